/*
 * Carries the movement form's state between screens as a Parcelable: a search string, two
 * CXRDataBlock values and a Fragment reference. writeToParcel writes the string and then the two
 * blocks as Serializable, and CREATOR rebuilds an object by reading them back in that same order.
 * The fragment is never written, so a copy rebuilt from a parcel returns null from
 * getMovMagFragment until setMovMagFragment is called on it.
 */
package it.isplus.isplus.warehouse.model.data;

import android.app.Fragment;
import android.os.Parcel;
import android.os.Parcelable;

import com.britevo.xmlrpc.data.CXRDataBlock;

/**
 * State of the movement form shared with the product list: search word, chosen product, default
 * values and the form fragment to return to. The fragment is kept in memory only.
 */
public class MovMagData implements Parcelable {
    private String searchWord;
    private CXRDataBlock productSelected;
    private CXRDataBlock defaultValue;
    /**
     * Marked transient and left out of writeToParcel, so it is lost on any parcel round trip.
     */
    private transient Fragment movMagFragment;

    public static final Creator<MovMagData> CREATOR = new Creator<MovMagData>() {
        @Override
        public MovMagData createFromParcel(Parcel in) {
            return new MovMagData(in);
        }

        @Override
        public MovMagData[] newArray(int size) {
            return new MovMagData[size];
        }
    };

    /**
     * The reads must match writeToParcel's order (string, product block, default block); swapping
     * two of them would put a block in the wrong field.
     */
    protected MovMagData(Parcel in) {
        searchWord = in.readString();
        // readSerializable returns Serializable, so the cast assumes writeToParcel stored a
        // CXRDataBlock here; a null written there reads back as null.
        productSelected = (CXRDataBlock) in.readSerializable();
        defaultValue = (CXRDataBlock) in.readSerializable();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(searchWord);
        dest.writeSerializable(productSelected);
        dest.writeSerializable(defaultValue);
    }

    public String getSearchWord() {
        return searchWord;
    }

    public void setSearchWord(String searchWord) {
        this.searchWord = searchWord;
    }

    public CXRDataBlock getProductSelected() {
        return productSelected;
    }

    public void setProductSelected(CXRDataBlock productSelected) {
        this.productSelected = productSelected;
    }

    public CXRDataBlock getDefaultValue() {
        return defaultValue;
    }

    public void setDefaultValue(CXRDataBlock defaultValue) {
        this.defaultValue = defaultValue;
    }

    public Fragment getMovMagFragment() {
        return movMagFragment;
    }

    public void setMovMagFragment(Fragment movMagFragment) {
        this.movMagFragment = movMagFragment;
    }
}
