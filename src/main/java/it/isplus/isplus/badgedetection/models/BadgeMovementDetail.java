package it.isplus.isplus.badgedetection.models;

import com.britevo.xmlrpc.data.CXRResponse;
import com.google.android.gms.maps.model.LatLng;

/**
 * The detail of one badge movement, with the GPS position where it was recorded and the map zoom
 * to show it at.
 */
public class BadgeMovementDetail {

    private String ts;
    private String type;
    private String note;
    private Double latitude;
    private Double longitude;
    private Float mapZoom;

    private BadgeMovementDetail() {
    }

    /**
     * A null response gives a null detail.
     */
    public static BadgeMovementDetail fromCXRResponse(CXRResponse cxrResponse) {
        if (cxrResponse == null) {
            return null;
        }
        BadgeMovementDetail detail = new BadgeMovementDetail();
        detail.ts = cxrResponse.getString("ts");
        detail.type = cxrResponse.getString("type");
        detail.note = cxrResponse.getString("note");
        detail.latitude = cxrResponse.getDouble("latitude");
        detail.longitude = cxrResponse.getDouble("longitude");
        detail.mapZoom = cxrResponse.getFloat("map_zoom");
        return detail;
    }

    /**
     * Null when the movement has no position.
     */
    public LatLng getGpsPosition() {
        if (latitude == null || longitude == null) {
            return null;
        }
        return new LatLng(latitude, longitude);
    }

    /**
     * A missing zoom gives 15, a street-level view.
     */
    public float getMapZoom() {
        return mapZoom != null ? mapZoom : 15f;
    }

    public String getTs() {
        return ts;
    }

    public String getType() {
        return type;
    }

    public String getNote() {
        return note;
    }
}
