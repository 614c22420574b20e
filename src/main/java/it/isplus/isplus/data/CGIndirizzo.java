/*
 * Exposes an address record stored in a data block held through CGData, with most accessors
 * reading or writing one named key via getString, getDouble or set. Besides the street, postcode,
 * town, province and country fields, it carries GPS coordinates, a polygon table whose rows each
 * hold a geom table, and a props block giving the polygon's line size and colours. Missing
 * optional values come back as null, an empty table or an empty string, depending on the accessor.
 */
package it.isplus.isplus.data;

import com.britevo.xmlrpc.data.CXRDataBlock;
import com.britevo.xmlrpc.data.CXRDataTable;
import com.britevo.xmlrpc.utility.SM;

public class CGIndirizzo extends CGData {
	/**
	 * Hands the given block to setDataBlock, so the accessors below work on its keys.
	 */
	public CGIndirizzo(CXRDataBlock dblock) {
		super();
		setDataBlock(dblock);
	}
	public CGIndirizzo() {
		super();
	}

	public String getCode() {
		return getString("code");
	}
	public void setCode(String code) {
		set("code", code);
	}

	public String getIndirizzo() {
		return getString("indirizzo");
	}
	public void setIndirizzo(String indirizzo) {
		set("indirizzo", indirizzo);
	}
	
	public String getCap() {
		return getString("cap");
	}
	public void setCap(String cap) {
		set("cap", cap);
	}
	
	public String getComune() {
		return getString("comune");
	}
	public void setComune(String comune) {
		set("comune", comune);
	}
	
	public String getProv() {
		return getString("prov");
	}
	public void setProv(String prov) {
		set("prov", prov);
	}
	
	public String getNazione() {
		return getString("nazione");
	}
	public void setNazione(String nazione) {
		set("nazione", nazione);
	}
	
	public String getDescrizione() {
		return getString("descrizione");
	}
	public void setDescrizione(String descrizione) {
		set("descrizione", descrizione);
	}
	/*GPS LATITUDE*/
	public Double getGPSLatitude() {
		// A missing latitude yields null rather than a default number.
		if (getDouble("gps_latitude") == null)
			return null;
		return getDouble("gps_latitude");
	}
	public void setGPSLatitude(double gps_latitude) {
		set("gps_latitude", gps_latitude);
	}
	/**
	 * Reads the same gps_latitude key as text instead of as a Double.
	 */
	public String getGPSLatitudeString() {
		return getString("gps_latitude");
	}
	/*GPS LONGITUDE*/
	public Double getGPSLongitude() {
		if (getDouble("gps_longitude") == null)
			return null;
		return getDouble("gps_longitude");
	}
	public void setGPSLongitude(double gps_longitude) {
		set("gps_longitude", gps_longitude);
	}
	public String getGPSLongitudeString() {
		return getString("gps_longitude");
	}
	
	/*GPS POLYGON*/
	public CXRDataTable getTableGPSPolygon() {
		// Never returns null, so callers get an empty table when no polygon is stored.
		if (getCXRDataTable("gps_polygon") == null)
			return new CXRDataTable();
		return getCXRDataTable("gps_polygon");
	}
	public void setTableGPSPolygon(CXRDataTable gps_polygon) {
		set("gps_polygon", gps_polygon);
	}
	
	public int getNumGPSPolygon(){
		// Because getTableGPSPolygon falls back to an empty table, this gives 0 when no polygon
		// exists.
		CXRDataTable gps_array = getTableGPSPolygon();
		return gps_array.getNumRows();
		
	}
	public CXRDataTable getSingleGPSPolygon(int i){
		CXRDataTable gps_array = getTableGPSPolygon();
		if(gps_array==null)
			return null;
		// Each polygon row keeps its coordinates under geom; row i is looked up directly.
		CXRDataBlock db = gps_array.getRow(i);
		if(db==null)
			return null;
		return db.getCXRDataTable( "geom");
		
	}
	
	public CXRDataBlock getGPSPolygonProps() {
		return getCXRDataBlock("gps_polygon_props");
	}
	public void setGPSPolygonProps(CXRDataBlock gps_polygon_props) {
		set("gps_polygon_props", gps_polygon_props);
	}
	public Float getGPSPolygonLineSize() {
		// Without a props block there is no line size, so null is returned.
		if(getGPSPolygonProps()==null)
			return null;
		Float size = null;
		// If reading line_size throws, the stack trace is printed and null is returned.
		try{
			size = getGPSPolygonProps().getFloat("line_size");
		}catch(Exception e){
			e.printStackTrace();
		}
		
		return size;
	}
	
	
	public String getGPSPolygonAreaColor(){
		// Both colour getters return an empty string, not null, when there is no props block.
		if(getGPSPolygonProps()==null)
			return "";
		return getGPSPolygonProps().getString( "area_color");
	}
	public String getGPSPolygonLineColor(){
		if(getGPSPolygonProps()==null)
			return "";
		return getGPSPolygonProps().getString( "line_color");
	}
	
	public String getGPSPolygonName() {
		return getString("gps_polygon_name");
	}
	public void setGPSPolygonName(String gps_polygon_name) {
		set("gps_polygon_name", gps_polygon_name);
	}
	
	public String getGPSPolygonType() {
		return getString("gps_polygon_type");
	}
	public void setGPSPolygonType(String gps_polygon_type) {
		set("gps_polygon_type", gps_polygon_type);
	}
	
	public String getTitleToShow() {
		return getString("title_to_show");
	}
	public void setTitleToShow(String title_to_show) {
		set("title_to_show", title_to_show);
	}
	
	
	public boolean isValid(){
		// Only the street, postcode and town must be non-empty; province and country are not
		// checked here.
		if(SM.isEmpty(getIndirizzo()))
			return false;
		if(SM.isEmpty(getCap()))
			return false;
		if(SM.isEmpty(getComune()))
			return false;
		
		return true;
	}
	
	public boolean addressIsCompleted(){
		if (SM.isEmpty(getIndirizzo()))
			return false;
		if (!SM.isEmpty(getCap()))
			return false;
		if (!SM.isEmpty(getComune()))
			return false;
		if (!SM.isEmpty(getProv()))
			return false;
		if (!SM.isEmpty(getNazione()))
			return false;
		
		return true;
	}
}
