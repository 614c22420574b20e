package it.isplus.isplus.data;

import java.util.Locale;

/**
 * News item; like the other follownews objects its fields live in getDati(), the block stored
 * under "news".
 */
public class CGNews extends CGDataWithLinks
{
	private static final long serialVersionUID = 2871609386412519431L;

	public CGNews() {
		super();
		this.data_name = "news";
	}

	/**
	 * The id lives in the news block, not on this wrapper.
	 */
	@Override
	public String getId() { return getDati().getString("id"); }

	public String getTitle() { return getDati().getString("title"); }
	public String getSubtitle() { return getDati().getString("subtitle"); }
	public String getSubtype() { return getDati().getString("subtype"); }
	public String getUrl() { return getDati().getString("url"); }
	public String getImageUrl() { return getDati().getString("image_url"); }
	public String getPostedBy() { return getDati().getString("posted_by"); }
	public String getTimestampNotizia() { return getDati().getString("ts_notizia"); }

	/**
	 * A missing flag reads as false.
	 */
	public boolean getFlUrlExternalOpen() { return Boolean.TRUE.equals(getDati().getBoolean("fl_url_external_open")); }
	public boolean getShowDateInList() { return Boolean.TRUE.equals(getDati().getBoolean("fl_show_date_in_list")); }
	public boolean getShowAuthorInList() { return Boolean.TRUE.equals(getDati().getBoolean("fl_show_author_in_list")); }

	/**
	 * Distance in km from the point of the request, one decimal in the given locale; null when
	 * the server sent none.
	 */
	public String getGpsDistanceString(Locale locale) {
		Double dist = getDati().getDouble("gps_distance");
		if (dist == null)
			return null;
		return String.format(locale, "%.1f", dist);
	}
}
