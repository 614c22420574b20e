package it.isplus.isplus.utility;

public class MapsUtil
{
	/**
	 * Zoom level at which a circle of the given radius (metres) fills the map: zoom 16 shows about
	 * 500 m, each step out doubles it.
	 */
	public static float getZoomLevel(float radius) {
		double scale = radius / 500d;
		return (float) (16 - Math.log(scale) / Math.log(2));
	}
}
