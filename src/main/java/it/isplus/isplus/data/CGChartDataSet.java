/*
 * Reads one chart data set from a data block: label and colour strings, a border width, and
 * several tables whose rows carry a "color" or a "value" field. Each table getter falls back to a
 * new empty table when its key is absent. Each index getter checks the index against that table's
 * row count and returns "" or 0 past the end, so callers can walk indexes without null checks.
 */
package it.isplus.isplus.data;

import com.britevo.xmlrpc.data.CXRDataTable;

public class CGChartDataSet extends  CGData
{
	public String getLabel()       		 	  { return getString("label");     }
	public String getColor()       		 	  { return getString("color");     }
	public String getHighlight()   		 	  { return getString("highlight"); }

	public CXRDataTable getBackgroundColor ()
	{
		CXRDataTable e = getCXRDataTable ( "backgroundColor" );
		return (e == null) ? new CXRDataTable() : e;
	}

	public String getBackgroundColorFromIndex (int idx )
	{
		CXRDataTable	tbl = getBackgroundColor();
		// idx must be non-negative, since only the upper bound is tested; with two rows, idx 1
		// yields row 1's "color" and idx 2 yields "".
		return (idx < tbl.getNumRows() ) ? tbl.getRow(idx).getString("color") : "";
    }

	public CXRDataTable getBackgroundColorHex ()
	{
		CXRDataTable e = getCXRDataTable ( "backgroundColorHex" );
		return (e == null) ? new CXRDataTable() : e;
	}

	public String getBackgroundColorHexFromIndex (int idx )
	{
		CXRDataTable	tbl = getBackgroundColorHex();
		return (idx < tbl.getNumRows() ) ? tbl.getRow(idx).getString("color") : "";
    }

	public CXRDataTable getBorderColor ()
	{
		CXRDataTable e = getCXRDataTable ( "borderColor" );
		return (e == null) ? new CXRDataTable() : e;
	}

	public String getBorderColorFromIndex (int idx )
	{
		CXRDataTable	tbl = getBorderColor();
		return (idx < tbl.getNumRows() ) ? tbl.getRow(idx).getString("color") : "";
    }

	public CXRDataTable getBorderColorHex ()
	{
		CXRDataTable e = getCXRDataTable ( "borderColorHex" );
		return (e == null) ? new CXRDataTable() : e;
	}

	public String getBorderColorHexFromIndex (int idx )
	{
		CXRDataTable	tbl = getBorderColorHex();
		return (idx < tbl.getNumRows() ) ? tbl.getRow(idx).getString("color") : "";
    }

	public double getBorderWidth()       	 	  { return getDouble("borderWidth");     }
	public String getLabelType()   		 	  { return getString("label_type"); }
	public String getDataType()   		 	  { return getString("data_type"); }

	public CXRDataTable getData ()
	{
		CXRDataTable e = getCXRDataTable ( "data" );
		return (e == null) ? new CXRDataTable() : e;
	}

   public float 	getDataValueFloatFromIndex ( int idx )
   {
       // getData() is called once for the bound and again for the row; with no "data" key both see
       // an empty table, so the result is 0.
       return	( idx < getData().getNumRows() ) ? getData().getRow(idx).getFloat("value").floatValue() : 0;
   }

}
