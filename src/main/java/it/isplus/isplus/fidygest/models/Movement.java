/*
 * Holds one card movement read from a server data block and makes it parcelable. The static
 * factory creates an empty instance and fills it through read, which is protected so
 * MovementDetail can fill itself from a whole response before adding its note. writeToParcel and
 * the Parcel constructor must list the seven fields in the same order.
 */
package it.isplus.isplus.fidygest.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.britevo.xmlrpc.data.CXRDataBlock;

/**
 * One movement of a card in a campaign: its cost in the main unit and its value in the campaign's
 * unit.
 */
public class Movement implements Parcelable {

    private int id;
    private String ts;
    private String causalityCode;
    private String mainUnitCode;
    private Double mainValue;
    private String unitCode;
    private Double value;

    /**
     * Protected so subclasses can start empty and then call read themselves.
     */
    protected Movement() {
    }

    public static Movement fromCXRDataBlock(CXRDataBlock block) {
        Movement movement = new Movement();
        movement.read(block);
        return movement;
    }

    /**
     * Reads every key of the block; MovementDetail passes its CXRResponse here, so the same keys
     * are then read at the top level of that response.
     */
    protected void read(CXRDataBlock block) {
        id = block.getInteger("id");
        ts = block.getString("ts");
        causalityCode = block.getString("causality_code");
        mainUnitCode = block.getString("main_unit_code");
        mainValue = block.getDouble("main_value");
        unitCode = block.getString("unit_code");
        value = block.getDouble("value");
    }

    public int getId() {
        return id;
    }

    public String getTs() {
        return ts;
    }

    public String getCausalityCode() {
        return causalityCode;
    }

    public String getMainUnitCode() {
        return mainUnitCode;
    }

    public Double getMainValue() {
        return mainValue;
    }

    public String getUnitCode() {
        return unitCode;
    }

    public Double getValue() {
        return value;
    }

    protected Movement(Parcel in) {
        id = in.readInt();
        ts = in.readString();
        causalityCode = in.readString();
        mainUnitCode = in.readString();
        // Both Double fields go through readValue and writeValue, which keep a null amount as null
        // instead of turning it into 0.0.
        mainValue = (Double) in.readValue(Double.class.getClassLoader());
        unitCode = in.readString();
        value = (Double) in.readValue(Double.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(ts);
        dest.writeString(causalityCode);
        dest.writeString(mainUnitCode);
        dest.writeValue(mainValue);
        dest.writeString(unitCode);
        dest.writeValue(value);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Movement> CREATOR = new Creator<Movement>() {
        @Override
        public Movement createFromParcel(Parcel in) {
            return new Movement(in);
        }

        @Override
        public Movement[] newArray(int size) {
            return new Movement[size];
        }
    };
}
