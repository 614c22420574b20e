/*
 * Holds one badge movement row (id, timestamp, type, causality code, note, anomaly flag) read from
 * a CXR response, and converts it to and from an Android Parcel. fromCXRResponseList walks the
 * "movs_list" table and builds one object per row via fromCXRDataBlock.
 */
package it.isplus.isplus.badgedetection.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.britevo.xmlrpc.data.CXRDataBlock;
import com.britevo.xmlrpc.data.CXRResponse;

import java.util.ArrayList;
import java.util.List;

public class BadgeMovement implements Parcelable {

    private int id;
    private String ts;
    private String type;
    private String causalityCode;
    private String note;
    private Boolean anomaly;

    public BadgeMovement() {
    }

    /**
     * Never returns null: a null response, or one without a "movs_list" table, yields an empty
     * list. Otherwise the rows keep server order.
     */
    public static List<BadgeMovement> fromCXRResponseList(CXRResponse cxrdrDoc) {
        List<BadgeMovement> badgeMovementList = new ArrayList<BadgeMovement>();
        if (cxrdrDoc != null && cxrdrDoc.getCXRDataTable("movs_list") != null) {
            List<CXRDataBlock> cxrDataBlocks = cxrdrDoc.getCXRDataTable("movs_list").getRows();
            for (CXRDataBlock cxrDataBlock :cxrDataBlocks) {
                BadgeMovement movement = fromCXRDataBlock(cxrDataBlock);
                badgeMovementList.add(movement);
            }
        }
        return badgeMovementList;
    }

    public static BadgeMovement fromCXRDataBlock(CXRDataBlock cxrDataBlock) {
        BadgeMovement badgeMovement = new BadgeMovement();

        badgeMovement.id = cxrDataBlock.getInteger("id");
        badgeMovement.ts = cxrDataBlock.getString("ts");
        badgeMovement.type = cxrDataBlock.getString("type");
        badgeMovement.causalityCode = cxrDataBlock.getString("causality_code");
        badgeMovement.note = cxrDataBlock.getString("note");
        // Kept as a Boolean so it can hold null; isAnomaly reads null as false.
        badgeMovement.anomaly = cxrDataBlock.getBoolean("fl_anomaly");

        return badgeMovement;
    }

    public int getId() {
        return id;
    }

    public String getTs() {
        return ts;
    }

    public String getType() {
        return type;
    }

    public String getCausalityCode() {
        return causalityCode;
    }

    public String getNote() {
        return note;
    }

    public boolean isAnomaly() {
        return anomaly != null ? anomaly : false;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(ts);
        dest.writeString(type);
        dest.writeString(causalityCode);
        dest.writeString(note);
        // A null anomaly is written as 0, so after a parcel round trip it reads back as false, not
        // null.
        dest.writeInt(isAnomaly() ? 1 : 0);
    }

    protected BadgeMovement(Parcel in) {
        id = in.readInt();
        ts = in.readString();
        type = in.readString();
        causalityCode = in.readString();
        note = in.readString();
        // Only the value 1 reads as true, matching the 1 or 0 that writeToParcel writes.
        anomaly = in.readInt() == 1;
    }

    public static final Creator<BadgeMovement> CREATOR = new Creator<BadgeMovement>() {
        @Override
        public BadgeMovement createFromParcel(Parcel in) {
            return new BadgeMovement(in);
        }

        @Override
        public BadgeMovement[] newArray(int size) {
            return new BadgeMovement[size];
        }
    };
}
