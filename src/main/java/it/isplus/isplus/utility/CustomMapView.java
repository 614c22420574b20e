/*
 * A MapView that keeps its touch gestures from being taken over by scrolling parents, and that
 * holds a zoom level for callers. Each dispatched touch event first asks the parent to stop
 * intercepting and is then handled by the map as usual. The zoom starts at 16 and changes only
 * when cameraZoom copies the current value of an observable field.
 */
package it.isplus.isplus.utility;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.databinding.ObservableField;

import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.MapView;

/**
 * Classe creata per gestire l'intercetta e il comportamento sui touch event
 * sulle mappe presenti all'interno degli scrollview.
 */
public class CustomMapView extends MapView
{
    private Float mZoom = new Float(16);

    public CustomMapView(Context context)
    {
        super(context);
    }

    public CustomMapView(Context context, GoogleMapOptions options)
    {
        super(context, options);
    }

    public CustomMapView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public CustomMapView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        this.getParent().requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(ev);
    }

    public Float getZoom()
    {
        return mZoom;
    }

    /**
     * Copies the value at call time; later changes to the field are not followed, and a null value
     * is stored as is.
     */
    public void cameraZoom(ObservableField<Float> mZoom)
    {
        this.mZoom = mZoom.get();
    }
}
