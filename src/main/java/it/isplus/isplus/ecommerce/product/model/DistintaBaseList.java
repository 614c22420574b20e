/*
 * Pairs a version label with the items of that version and carries both through a Parcel.
 */
package it.isplus.isplus.ecommerce.product.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * The components of one version of a bill of materials.
 */
public class DistintaBaseList implements Parcelable {

    private String mVersione;
    /**
     * DistintaBase fills this list by adding to what getItems returns, so getItems must keep
     * returning the same mutable list.
     */
    private List<DistintaBaseItem> mItems = new ArrayList<>();

    DistintaBaseList(String versione) {
        mVersione = versione;
    }

    public String getVersione() {
        return mVersione;
    }

    public List<DistintaBaseItem> getItems() {
        return mItems;
    }

    /**
     * Reads the version and then the item list, the same order writeToParcel uses; a mismatch
     * would misread the Parcel.
     */
    protected DistintaBaseList(Parcel in) {
        mVersione = in.readString();
        mItems = in.createTypedArrayList(DistintaBaseItem.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mVersione);
        dest.writeTypedList(mItems);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DistintaBaseList> CREATOR = new Creator<DistintaBaseList>() {
        @Override
        public DistintaBaseList createFromParcel(Parcel in) {
            return new DistintaBaseList(in);
        }

        @Override
        public DistintaBaseList[] newArray(int size) {
            return new DistintaBaseList[size];
        }
    };
}
