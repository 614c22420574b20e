/*
 * Carries map state between a map fragment and its host. The four call values round-trip through a
 * parcel in writeToParcel order, while the two marker maps live only in this instance. There are
 * no setters for the maps, so callers fill and clear them through the returned references.
 */
package it.isplus.isplus.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.britevo.xmlrpc.data.CXRDataBlock;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import java.util.HashMap;

/**
 * State shared by a map fragment and its host: the markers shown (by position, and their data)
 * and the centre and radius of the last area asked for. Markers cannot be parcelled, so a
 * rebuilt copy starts with empty maps.
 */
public class CGDataForMaps implements Parcelable
{
    private String activityCalling;
    /**
     * Latitude, longitude and radius are 0 until set, and they are stored as given with no range
     * check.
     */
    private double callLatitudine;
    private double callLongitudine;
    private float callRadius;
    /**
     * Final, and handed out as the same instances, so changes made through the getters are seen by
     * every holder of this object. LatLng keys match only on equal latitude and longitude.
     */
    private final HashMap<LatLng, Marker> latLngMarker = new HashMap<>();
    private final HashMap<Marker, CXRDataBlock> markerData = new HashMap<>();

    public CGDataForMaps() {
    }

    /**
     * Reads the four values in the order writeToParcel writes them.
     */
    protected CGDataForMaps(Parcel in) {
        activityCalling = in.readString();
        callLatitudine = in.readDouble();
        callLongitudine = in.readDouble();
        callRadius = in.readFloat();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(activityCalling);
        dest.writeDouble(callLatitudine);
        dest.writeDouble(callLongitudine);
        dest.writeFloat(callRadius);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CGDataForMaps> CREATOR = new Creator<CGDataForMaps>() {
        @Override
        public CGDataForMaps createFromParcel(Parcel in) {
            return new CGDataForMaps(in);
        }

        @Override
        public CGDataForMaps[] newArray(int size) {
            return new CGDataForMaps[size];
        }
    };

    public void setActivityCalling(String activityCalling) { this.activityCalling = activityCalling; }

    public HashMap<LatLng, Marker> getLatLngMarker() { return latLngMarker; }
    public HashMap<Marker, CXRDataBlock> getMarkerData() { return markerData; }

    public double getCallLatitudine() { return callLatitudine; }
    public void setCallLatitudine(double callLatitudine) { this.callLatitudine = callLatitudine; }

    public double getCallLongitudine() { return callLongitudine; }
    public void setCallLongitudine(double callLongitudine) { this.callLongitudine = callLongitudine; }

    public float getCallRadius() { return callRadius; }
    public void setCallRadius(float callRadius) { this.callRadius = callRadius; }
}
