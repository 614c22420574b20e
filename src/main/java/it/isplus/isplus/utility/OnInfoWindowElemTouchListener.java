package it.isplus.isplus.utility;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.maps.model.Marker;

/**
 * Touch listener for a view inside a marker's info window. The info window is a picture drawn by
 * the map, so the pressed state is shown by swapping the background and redrawing the window;
 * a release inside the view confirms the click.
 */
public abstract class OnInfoWindowElemTouchListener implements View.OnTouchListener
{
	private final View view;
	private final Drawable bgDrawableNormal;
	private final Drawable bgDrawablePressed;
	private final Handler handler = new Handler(Looper.getMainLooper());

	private Marker marker;
	private boolean pressed = false;

	public OnInfoWindowElemTouchListener(View view, Drawable bgDrawableNormal, Drawable bgDrawablePressed) {
		this.view = view;
		this.bgDrawableNormal = bgDrawableNormal;
		this.bgDrawablePressed = bgDrawablePressed;
	}

	public void setMarker(Marker marker) {
		this.marker = marker;
	}

	@Override
	public boolean onTouch(View vv, MotionEvent event) {
		if (0 <= event.getX() && event.getX() <= view.getWidth() &&
				0 <= event.getY() && event.getY() <= view.getHeight()) {
			switch (event.getActionMasked()) {
				case MotionEvent.ACTION_DOWN:
					startPress();
					break;
				// the click is confirmed a little later so the pressed state can be seen
				case MotionEvent.ACTION_UP:
					handler.postDelayed(confirmClickRunnable, 150);
					break;
				case MotionEvent.ACTION_CANCEL:
					endPress();
					break;
				default:
					break;
			}
		} else {
			// a finger moved out of the view cancels the press
			endPress();
		}
		return false;
	}

	private void startPress() {
		if (!pressed) {
			pressed = true;
			handler.removeCallbacks(confirmClickRunnable);
			view.setBackground(bgDrawablePressed);
			if (marker != null)
				marker.showInfoWindow();
		}
	}

	private boolean endPress() {
		if (pressed) {
			this.pressed = false;
			handler.removeCallbacks(confirmClickRunnable);
			view.setBackground(bgDrawableNormal);
			if (marker != null)
				marker.showInfoWindow();
			return true;
		}
		return false;
	}

	private final Runnable confirmClickRunnable = new Runnable() {
		public void run() {
			if (endPress()) {
				onClickConfirmed(view, marker);
			}
		}
	};

	protected abstract void onClickConfirmed(View v, Marker marker);
}
