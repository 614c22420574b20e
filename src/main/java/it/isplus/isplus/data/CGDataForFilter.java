/*
 * Holds the filter dialog state in a form Android can pass between components. writeToParcel and
 * the Parcel constructor move the four fields as one int plus three serialized data objects. The
 * selected count is stored on its own and is never recomputed from the selected table, so callers
 * must update both together.
 */
package it.isplus.isplus.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.britevo.xmlrpc.data.CXRDataBlock;
import com.britevo.xmlrpc.data.CXRDataTable;

/**
 * State of a filter dialog: the filters offered (getdefault "filters"), the ones selected, their
 * merged request block and how many are selected. Both tables are never null.
 */
public class CGDataForFilter implements Parcelable
{
    private int numFiltriSelected;
    private CXRDataTable filtri = new CXRDataTable();
    private CXRDataTable filtriSelezionati = new CXRDataTable();
    private CXRDataBlock filtriPerRequest;

    public CGDataForFilter() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; changing one order without
     * the other mixes up the values.
     */
    protected CGDataForFilter(Parcel in) {
        numFiltriSelected = in.readInt();
        filtri = (CXRDataTable) in.readSerializable();
        filtriSelezionati = (CXRDataTable) in.readSerializable();
        filtriPerRequest = (CXRDataBlock) in.readSerializable();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(numFiltriSelected);
        dest.writeSerializable(filtri);
        dest.writeSerializable(filtriSelezionati);
        dest.writeSerializable(filtriPerRequest);
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel carries no file descriptors.
        return 0;
    }

    /**
     * Android uses CREATOR to rebuild the object, or an array of them, from a parcel.
     */
    public static final Creator<CGDataForFilter> CREATOR = new Creator<CGDataForFilter>() {
        @Override
        public CGDataForFilter createFromParcel(Parcel in) {
            return new CGDataForFilter(in);
        }

        @Override
        public CGDataForFilter[] newArray(int size) {
            return new CGDataForFilter[size];
        }
    };

    public int getNumFiltriSelected() { return numFiltriSelected; }
    public void setNumFiltriSelected(int numFiltriSelected) { this.numFiltriSelected = numFiltriSelected; }

    public CXRDataTable getFiltri() { return filtri; }
    /**
     * A null argument becomes an empty table, which keeps both table getters non-null.
     * filtriPerRequest has no such default and may be null.
     */
    public void setFiltri(CXRDataTable filtri) { this.filtri = filtri != null ? filtri : new CXRDataTable(); }

    public CXRDataTable getFiltriSelezionati() { return filtriSelezionati; }
    public void setFiltriSelezionati(CXRDataTable filtriSelezionati) { this.filtriSelezionati = filtriSelezionati != null ? filtriSelezionati : new CXRDataTable(); }

    public CXRDataBlock getFiltriPerRequest() { return filtriPerRequest; }
    public void setFiltriPerRequest(CXRDataBlock filtriPerRequest) { this.filtriPerRequest = filtriPerRequest; }
}
