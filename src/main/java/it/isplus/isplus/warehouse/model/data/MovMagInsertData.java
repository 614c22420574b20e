/*
 * Holds the values for one warehouse movement entry: reason code and name, timestamp, quantities,
 * the display flag for the secondary quantity, the odl string, the inhibition image, reason and
 * note, a movement object and a block of defaults. It implements Parcelable, but only the three
 * strings, the flag and odl go into a parcel; every other field is lost when the object is
 * recreated from one. The two list builders read the tables "motivo_inibizione_m" and
 * "motivo_inibizione_d" from defaultValue, so defaultValue must be set before either is called.
 */
package it.isplus.isplus.warehouse.model.data;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;

import com.britevo.xmlrpc.data.CXRDataBlock;

import it.isplus.isplus.data.CGMovimentoMagazzino;
import it.isplus.isplus.login.registration.recyclerview_rows.checked_textview_row.CheckedTextviewRowViewModel;
import it.isplus.isplus.warehouse.inhibition_manager.Inhibition;

import java.util.ArrayList;
import java.util.List;

public class MovMagInsertData implements Parcelable {
    /**
     * Source of both inhibition tables read by the list builders; it is not parcelled, so it is
     * null after unparceling until setDefaultValue runs.
     */
    private CXRDataBlock defaultValue;
    private String reason_code;
    private String reason_name;
    private String timeStamp;
    private CGMovimentoMagazzino objMovMag;
    private Boolean multiInsert;
    private Double quantity;
    private Double secondaryQuantity;
    private boolean visuaQuantSecondaria;
    private String odl;

    private Drawable imageInhibition;
    private Inhibition inhibitionReason;
    private String noteInhibition;

    /**
     * Standard Parcelable factory; createFromParcel delegates to the protected Parcel constructor,
     * so the read order there decides what each field receives.
     */
    public static final Creator<MovMagInsertData> CREATOR = new Creator<MovMagInsertData>() {
        @Override
        public MovMagInsertData createFromParcel(Parcel in) {
            return new MovMagInsertData(in);
        }

        @Override
        public MovMagInsertData[] newArray(int size) {
            return new MovMagInsertData[size];
        }
    };

    /**
     * Starts with empty strings, both quantities at 0.0, both flags false and a fresh defaults
     * block and movement object; odl and the three inhibition fields stay null.
     */
    public MovMagInsertData() {
        reason_code = "";
        reason_name = "";
        timeStamp = "";
        quantity = secondaryQuantity = 0.0d;
        visuaQuantSecondaria = false;
        multiInsert = false;

        defaultValue = new CXRDataBlock();
        objMovMag = new CGMovimentoMagazzino();
    }

    /**
     * Reads in exactly the order writeToParcel writes, since a Parcel has no field names; swapping
     * two reads would silently swap values, for example reason code and name. Quantities,
     * multiInsert, defaultValue, objMovMag and the inhibition fields are left null here.
     */
    protected MovMagInsertData(Parcel in) {
        reason_code = in.readString();
        reason_name = in.readString();
        timeStamp = in.readString();
        visuaQuantSecondaria = in.readByte() != 0;
        odl = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(reason_code);
        dest.writeString(reason_name);
        dest.writeString(timeStamp);
        // The boolean is stored as one byte, 1 or 0; the reader treats any non-zero byte as true.
        dest.writeByte((byte) (visuaQuantSecondaria ? 1 : 0));
        dest.writeString(odl);
    }

    public String getReasonCode() {
        return reason_code;
    }

    public void setReasonCode(String reason_code) {
        this.reason_code = reason_code;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getReasonName() {
        return reason_name;
    }

    public void setReasonName(String reason_name) {
        this.reason_name = reason_name;
    }

    public CXRDataBlock getDefaultValue() {
        return defaultValue;
    }

    public void setDefaultValue(CXRDataBlock defaultValue) {
        this.defaultValue = defaultValue;
    }

    public CGMovimentoMagazzino getObjMovMag() {
        return objMovMag;
    }

    public void setObjMovMag(CGMovimentoMagazzino objMovMag) {
        this.objMovMag = objMovMag;
    }

    public Boolean getMultiInsert() {
        return multiInsert;
    }

    public void setMultiInsert(Boolean multiInsert) {
        this.multiInsert = multiInsert;
    }

    public Double getQuantity() {
        return quantity;
    }

    public void setQuantity(Double quantity) {
        this.quantity = quantity;
    }

    public String getOdl() {
        return odl;
    }

    public void setOdl(String odl) {
        this.odl = odl;
    }

    public boolean visuaQuantSecondaria() {
        return visuaQuantSecondaria;
    }

    public void setVisuaQuantSecondaria(boolean visuaQuantSecondaria) {
        this.visuaQuantSecondaria = visuaQuantSecondaria;
    }

    public Double getSecondaryQuantity() {
        return secondaryQuantity;
    }

    public void setSecondaryQuantity(Double secondaryQuantity) {
        this.secondaryQuantity = secondaryQuantity;
    }

    public Drawable getImageInhibition() {
        return imageInhibition;
    }

    public void setImageInhibition(Drawable imageInhibition) {
        this.imageInhibition = imageInhibition;
    }

    public Inhibition getInhibitionReason() {
        return inhibitionReason;
    }

    public void setInhibitionReason(Inhibition inhibitionReason) {
        this.inhibitionReason = inhibitionReason;
    }

    public String getNoteInhibition() {
        return noteInhibition;
    }

    public void setNoteInhibition(String noteInhibition) {
        this.noteInhibition = noteInhibition;
    }

    /**
     * Builds the inhibition reason list: one entry made from the context comes first, then one
     * entry per row of "motivo_inibizione_m". With three rows in the table the list has four
     * items, and the first one never comes from the table.
     */
    public List<Inhibition> getInhibitionResonFromDefault(Context context) {
        List<Inhibition> reasonOfInhibitions = new ArrayList<>();

        reasonOfInhibitions.add(new Inhibition(context));

        for (CXRDataBlock row: defaultValue.getCXRDataTable("motivo_inibizione_m").getRows())
            reasonOfInhibitions.add(new Inhibition(row));

        return reasonOfInhibitions;
    }

    /**
     * Builds one row model per row of "motivo_inibizione_d", passing the column names "code" and
     * "descrizione"; an empty table gives an empty list, with no leading entry as in the
     * inhibition list.
     */
    public List<CheckedTextviewRowViewModel> getOtherResonFromDefault() {
        List<CheckedTextviewRowViewModel> otherReasonOfInhibitions = new ArrayList<>();

        for (CXRDataBlock row: defaultValue.getCXRDataTable("motivo_inibizione_d").getRows())
            otherReasonOfInhibitions.add(new CheckedTextviewRowViewModel(row, "code", "descrizione"));

        return otherReasonOfInhibitions;
    }
}
