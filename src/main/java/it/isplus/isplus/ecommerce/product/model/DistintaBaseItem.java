/*
 * Holds the image url, name, quantity and unit of one bill-of-materials row, read from a data
 * block or restored from a Parcel.
 */
package it.isplus.isplus.ecommerce.product.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.britevo.xmlrpc.data.CXRDataBlock;
import com.britevo.xmlrpc.utility.SM;

/**
 * One component of a bill of materials version.
 */
public class DistintaBaseItem implements Parcelable {

    private String mImgUrl;
    private String mNome;
    /**
     * Kept boxed; writeValue and readValue carry it through a Parcel even when it is null, which
     * writeDouble could not.
     */
    private Double mQuant;
    private String mUnita;

    DistintaBaseItem(CXRDataBlock data) {
        // An empty image_url is stored as null, so one null check tells whether the row has an
        // image.
        mImgUrl = SM.isEmpty(data.getString("image_url")) ? null : data.getString("image_url");
        mNome = data.getString("nome");
        mQuant = data.getDouble("quantita");
        mUnita = data.getString("unita");
    }

    public String getImgUrl() {
        return mImgUrl;
    }

    public String getNome() {
        return mNome;
    }

    public Double getQuant() {
        return mQuant;
    }

    public String getUnita() {
        return mUnita;
    }

    /**
     * Fields are read in the same order writeToParcel writes them; changing one order without the
     * other scrambles the restored item.
     */
    protected DistintaBaseItem(Parcel in) {
        mImgUrl = in.readString();
        mNome = in.readString();
        mQuant = (Double) in.readValue(Double.class.getClassLoader());
        mUnita = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mImgUrl);
        dest.writeString(mNome);
        dest.writeValue(mQuant);
        dest.writeString(mUnita);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DistintaBaseItem> CREATOR = new Creator<DistintaBaseItem>() {
        @Override
        public DistintaBaseItem createFromParcel(Parcel in) {
            return new DistintaBaseItem(in);
        }

        @Override
        public DistintaBaseItem[] newArray(int size) {
            return new DistintaBaseItem[size];
        }
    };
}
