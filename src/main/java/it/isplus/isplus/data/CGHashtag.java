/*
 * Represents a hashtag as values in the block returned by the inherited getDati(), with link
 * support from CGDataWithLinks. Each getter and setter reads or writes one key of that block,
 * including type, whose accessors are overridden to keep it there too. Display options sit in a
 * nested "list_style_properties" map, read by three typed getters that fall back to false or ""
 * when a value is missing or of the wrong type. Visibility and publishing permissions are role
 * tables held among the links under fixed keys.
 */
package it.isplus.isplus.data;

import com.britevo.xmlrpc.data.CXRDataTable;

import java.util.HashMap;

public class CGHashtag extends CGDataWithLinks
{
	private static final long serialVersionUID = 7378388783302688078L;
	
	/**
	 * The setType call here dispatches to the override below, so "HASHTAG" is written into
	 * getDati() during construction, after data_name is set.
	 */
	public CGHashtag() {
		super();
		this.data_name="hashtag";
		this.setType("HASHTAG");
	}
	
	public String getName() { return this.getDati().getString("name"); }
	public void setName(String name) { this.getDati().set("name", name); }
	
	public String getLabel() { return this.getDati().getString("label"); }
	public void setLabel(String label) { this.getDati().set("label", label); }
	
	public String getFullname() { return this.getDati().getString("full_name"); }
	public void setFullname(String fullname) { this.getDati().set("full_name", fullname); }

	public String getRSSAtomUrl() { return getDati().getString("rssurl_atom"); }
	public void setRSSAtomUrl(String value) { getDati().set("rssurl_atom", value); }

	public String getRSS1Url() { return getDati().getString("rssurl_rss1"); }
	public void setRSS1Url(String value) { getDati().set("rssurl_rss1", value); }
	
	public String getRSS2Url() { return getDati().getString("rssurl_rss2"); }
	public void setRSS2Url(String value)  { getDati().set("rssurl_rss2", value); }
	
	public String getDescrizione() { return this.getDati().getString("descr"); }
	public void setDescrizione(String descr) {  this.getDati().set("descr", descr); }
	
	public String getOrderNumber() { return this.getDati().getString("order_number"); }
	public void setOrderNumber(String number) { this.getDati().set("order_number", number); }
	
	public String getVisibleBy() { return this.getDati().getString("visible_by"); }
	public void setVisibleBy(String value) { this.getDati().set("visible_by", value); }
	
	public String getPublishableBy() { return this.getDati().getString("publishable_by"); }
	public void setPublishableBy(String value) { this.getDati().set("publishable_by", value); }
	
	public String getFollownewsNewsIdNews() { return this.getDati().getString("follownews_news_id_news"); }
	public void setFollownewsNewsIdNews(String value) { this.getDati().set("follownews_news_id_news", value); }
	
	/**
	 * Read through getInteger, unlike the other values, which are strings.
	 */
	public Integer getFollownewsNewsCount() { return this.getDati().getInteger("follownews_news_count"); }
	public void setFollownewsNewsCount(Integer value) { this.getDati().set("follownews_news_count", value); }
	
	public String getHomeDefault() { return this.getDati().getString("home_default"); }
	public void setHomeDefault(String value) { this.getDati().set("home_default", value); }
	
	public String getColor() { return this.getDati().getString("color"); }
	public void setColor(String value) { this.getDati().set("color", value); }
	
	
	@SuppressWarnings("unchecked")
	public HashMap<String,Object> getListStyleProperties() { 
		if (this.getDati().get("list_style_properties") instanceof HashMap) {
			return (HashMap<String, Object>) this.getDati().get("list_style_properties");
		}
		
		return new HashMap<String, Object>();
	}
	
	public void setListStyleProperties(HashMap<String,Object> values) { this.getDati().set("list_style_properties", values); }
	
	/**
	 * A stored value that is not a Boolean makes the cast throw. The exception is printed and
	 * false is returned, the same result as for a missing key.
	 */
	public boolean getFlGeolocalizza() {
		HashMap<String,Object> stylePrtop=this.getListStyleProperties();
		if( stylePrtop != null && stylePrtop.get("geolocalizza")!=null ) {
	        try {
				return (Boolean) stylePrtop.get("geolocalizza");
			} catch (Exception e) {
				e.printStackTrace();
			}
        }
		return false;
	}
	
	/**
	 * Same pattern as getFlGeolocalizza, with "" as the result for a missing or non-string value;
	 * getTipoGeolocalizza below works the same way.
	 */
	public String getTipoVisualizzazione() {
		HashMap<String,Object> stylePrtop=this.getListStyleProperties();
		if( stylePrtop != null && stylePrtop.get("tipoVisualizzazione")!=null ) {
	        try {
				return (String) stylePrtop.get("tipoVisualizzazione");
			} catch (Exception e) {
				e.printStackTrace();
			}
        }
		return "";
	}
	
	public String getTipoGeolocalizza() {
		HashMap<String,Object> stylePrtop=this.getListStyleProperties();
		if( stylePrtop != null && stylePrtop.get("tipoGeolocalizza")!=null) {
	        try {
				return (String) stylePrtop.get("tipoGeolocalizza");
			} catch (Exception e) {
				e.printStackTrace();
			}
        }
		return "";
	}
	
	
	
	// LINK METHODS
	
	@Override
	public String getType() {
		// Type is kept in getDati() alongside the other hashtag fields, so getType returns the
		// value the constructor wrote.
		return getDati().getString("type");
	}

	@Override
	public void setType(String type) {
		getDati().set("type",type);
	}
	
	public String getLinkType() { return getDati().getString("lnk_type"); }
	public void setLinkType(String lnkType) { getDati().set("lnk_type", lnkType);	}
	
	
	public void setLinkUpdable(boolean flag) { getDati().set("lnk_updatable", flag); }
	public void setLinkDeletable(boolean flag) { getDati().set("lnk_deletable", flag);	}
	
	/**
	 * Each permission table is read and written through the inherited link helpers under one fixed
	 * role key, so the getter and setter of a pair address the same entry.
	 */
	public CXRDataTable getTableVisibility() { return getSpecificTableFromLinks("permission.visible.role"); }
	public void setTableVisibility(CXRDataTable table) { setSpecificTableFromLinks(table, "permission.visible.role");	}
	
	public CXRDataTable getTablePublishable() { return getSpecificTableFromLinks("permission.publishable.role"); }
	public void setTablePublishable(CXRDataTable table){ setSpecificTableFromLinks(table, "permission.publishable.role");	}
}
