package it.isplus.isplus.utility;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

/**
 * Layout around the map that hands touches to the info window shown for a marker, so the
 * buttons inside the info window can be pressed.
 */
public class MapWrapperLayout extends RelativeLayout
{
	private GoogleMap map;

	/** vertical distance in pixels between the bottom edge of the info window and the marker point */
	private int bottomOffsetPixels;

	private Marker marker;

	private View infoWindow;

	public MapWrapperLayout(Context context) {
		super(context);
	}

	public MapWrapperLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MapWrapperLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void init(GoogleMap map, int bottomOffsetPixels) {
		this.map = map;
		this.bottomOffsetPixels = bottomOffsetPixels;
	}

	public void setMarkerWithInfoWindow(Marker marker, View infoWindow) {
		this.marker = marker;
		this.infoWindow = infoWindow;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		boolean ret = false;
		// The event goes to the info window only while it is shown for the current marker.
		if (marker != null && marker.isInfoWindowShown() && map != null && infoWindow != null) {
			Point point = map.getProjection().toScreenLocation(marker.getPosition());

			// The info window is centred over the marker point and sits bottomOffsetPixels above it.
			MotionEvent copyEv = MotionEvent.obtain(ev);
			copyEv.offsetLocation(
					-point.x + (infoWindow.getWidth() / 2),
					-point.y + infoWindow.getHeight() + bottomOffsetPixels);

			ret = infoWindow.dispatchTouchEvent(copyEv);
			copyEv.recycle();
		}
		return ret || super.dispatchTouchEvent(ev);
	}
}
