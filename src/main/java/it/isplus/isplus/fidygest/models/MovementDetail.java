package it.isplus.isplus.fidygest.models;

import com.britevo.xmlrpc.data.CXRResponse;

/**
 * A movement as returned by the detail call, with its note.
 */
public class MovementDetail extends Movement {

    private String note;

    private MovementDetail() {
    }

    /**
     * Null for a null response.
     */
    public static MovementDetail fromCXRResponse(CXRResponse cxrResponse) {
        if (cxrResponse == null) {
            return null;
        }
        MovementDetail detail = new MovementDetail();
        detail.read(cxrResponse);
        detail.note = cxrResponse.getString("note");
        return detail;
    }

    public String getNote() {
        return note;
    }
}
