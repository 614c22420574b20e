/*
 * Parcelable holder passed between the domain screens as a fragment argument. It carries the list
 * type, the loaded domain table and the picked domain.
 */
package it.isplus.isplus.domain.model.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.britevo.xmlrpc.data.CXRDataBlock;
import com.britevo.xmlrpc.data.CXRDataTable;

/**
 * State shared by the domain screens: the kind of list ("search" or "mine"), the domains shown and
 * the one picked for the detail.
 */
public class DataManager implements Parcelable {
    private String type;
    private CXRDataTable domainList;
    private CXRDataBlock domainSelected;

    public DataManager() {
    }

    /**
     * Reads fields in the same order writeToParcel writes them; changing one order without the
     * other corrupts the data.
     */
    protected DataManager(Parcel in) {
        type = in.readString();
        domainList = (CXRDataTable) in.readSerializable();
        domainSelected = (CXRDataBlock) in.readSerializable();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        // Table and block go through Java serialization and come back by cast in the parcel
        // constructor.
        dest.writeSerializable(domainList);
        dest.writeSerializable(domainSelected);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the flags are 0.
        return 0;
    }

    public static final Creator<DataManager> CREATOR = new Creator<DataManager>() {
        @Override
        public DataManager createFromParcel(Parcel in) {
            return new DataManager(in);
        }

        @Override
        public DataManager[] newArray(int size) {
            return new DataManager[size];
        }
    };

    public String getType() { return type; }
    public void setType(String type) { this.type = type; }

    public CXRDataTable getDomainList() { return domainList; }
    public void setDomainList(CXRDataTable domainList) { this.domainList = domainList; }

    public CXRDataBlock getDomainSelected() { return domainSelected; }
    public void setDomainSelected(CXRDataBlock domainSelected) { this.domainSelected = domainSelected; }
}
