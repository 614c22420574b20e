/*
 * Groups the component rows of a bill of materials into one DistintaBaseList per version, and
 * carries the groups and their items through a Parcel. The constructor walks the rows once. For
 * each row it finds the row's version among the groups made so far with a linear search, then
 * appends the row's item to that group. The Parcel constructor and writeToParcel must read and
 * write the same single typed list.
 */
package it.isplus.isplus.ecommerce.product.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.britevo.xmlrpc.data.CXRDataBlock;
import com.britevo.xmlrpc.data.CXRDataTable;

import java.util.ArrayList;
import java.util.List;

/**
 * Bill of materials of a combined article: the rows of obj_tab_distintabase grouped by their
 * "versione", in the order the versions first appear.
 */
public class DistintaBase implements Parcelable {

    private List<DistintaBaseList> mDistinteList = new ArrayList<>();

    public DistintaBase(CXRDataTable objTabDistintabase) {
        if (objTabDistintabase == null) {
            return;
        }
        for (CXRDataBlock row : objTabDistintabase.getRows()) {
            String versione = row.getString("versione");
            DistintaBaseList list = null;
            for (DistintaBaseList l : mDistinteList) {
                // The comparison handles null, so rows with no version form their own group, apart
                // from any named version. Example: versions A, null, A, B give groups A with 2
                // items, null with 1 and B with 1.
                if (l.getVersione() == null ? versione == null : l.getVersione().equals(versione)) {
                    list = l;
                    break;
                }
            }
            if (list == null) {
                list = new DistintaBaseList(versione);
                mDistinteList.add(list);
            }
            list.getItems().add(new DistintaBaseItem(row));
        }
    }

    public List<DistintaBaseList> getDistinteList() {
        return mDistinteList;
    }

    protected DistintaBase(Parcel in) {
        mDistinteList = in.createTypedArrayList(DistintaBaseList.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(mDistinteList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DistintaBase> CREATOR = new Creator<DistintaBase>() {
        @Override
        public DistintaBase createFromParcel(Parcel in) {
            return new DistintaBase(in);
        }

        @Override
        public DistintaBase[] newArray(int size) {
            return new DistintaBase[size];
        }
    };
}
