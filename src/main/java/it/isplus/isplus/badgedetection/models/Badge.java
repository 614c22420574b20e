/*
 * Holds one badge's data as received in a CXRDataBlock and lets it travel between Android
 * components as a Parcelable. Instances come only from fromCXRDataBlock or from the parcel
 * constructor, because the no-argument constructor is private and there are no setters, so fields
 * stay fixed after creation. getBarcode renders the code as a bitmap in the symbology the data
 * names. The two anomaly flags are nullable Booleans, and their getters treat null as false. A
 * parcel round trip stores each flag as 0 or 1, so a null flag comes back as false.
 */
package it.isplus.isplus.badgedetection.models;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.britevo.xmlrpc.data.CXRDataBlock;
import com.google.zxing.BarcodeFormat;
import com.journeyapps.barcodescanner.BarcodeEncoder;

public class Badge implements Parcelable {

    /**
     * These are the symbology names that getBarcode switches on. The match is exact and
     * case-sensitive, so any other spelling yields no barcode.
     */
    public static final String BARCODE_128 = "code128";
    public static final String BARCODE_39 = "code39";
    public static final String BARCODE_EAN13 = "ean13";
    public static final String BARCODE_EAN8 = "ean8";
    public static final String BARCODE_QR = "qrcode";

    private String backgroundColor;
    private String holderName;
    private String logoUrl;
    private String backgroundImageUrl;
    private String name;
    private String barcodeSymbology;
    private String code;
    private String lastDateTimeMov;
    private String lastTypeMovs;
    /**
     * Both anomaly flags are boxed so that an absent value can stay null until the getters map it
     * to false.
     */
    private Boolean last_fl_anomaly;
    private String nextTypeMovs;
    private Boolean anomaly;
    private String idAzie;
    private String idCardType;
    private String idCard;
    private String idUser;
    private String idContatto;
    private String idRisorsa;

    private Badge() {
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public String getHolderName() {
        return holderName;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getBackgroundImageUrl() {
        return backgroundImageUrl;
    }

    public String getName() {
        return name;
    }

    public String getBarcodeSymbology() {
        return barcodeSymbology;
    }

    public String getCode() {
        return code;
    }

    public String getLastDateTimeMov() {
        return lastDateTimeMov;
    }

    public String getLastTypeMovs() {
        return lastTypeMovs;
    }

    public boolean isLastAnomaly() {
        return last_fl_anomaly != null ? last_fl_anomaly.booleanValue() : false;
    }

    public String getNextTypeMovs() {
        return nextTypeMovs;
    }

    public boolean isAnomaly() {
        return anomaly != null ? anomaly.booleanValue() : false;
    }

    public String getIdAzie() {
        return idAzie;
    }

    public String getIdCardType() {
        return idCardType;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getIdUser() {
        return idUser;
    }

    public String getIdContatto() {
        return idContatto;
    }

    public String getIdRisorsa() {
        return idRisorsa;
    }

    /**
     * Returns null when the code or the symbology is empty, when the symbology matches none of the
     * five constants, or when encoding throws, for instance because the chosen format rejects the
     * code's characters or length. Callers must handle null. A QR code is drawn 400 by 400 and the
     * linear formats 600 by 200, so symbology "ean13" with a valid code gives a 600x200 EAN-13
     * bitmap.
     */
    public Bitmap getBarcode() {
        if(!TextUtils.isEmpty(getCode()) && !TextUtils.isEmpty(getBarcodeSymbology())) {
            try {
                // A fresh encoder is created on every call and nothing is cached, so each call
                // redraws the bitmap.
                BarcodeEncoder barcodeEncoder = new BarcodeEncoder();

                switch(getBarcodeSymbology()) {
                    case BARCODE_QR: {
                        return barcodeEncoder.encodeBitmap(code, BarcodeFormat.QR_CODE, 400, 400);
                    }
                    case BARCODE_128: {
                        return barcodeEncoder.encodeBitmap(code, BarcodeFormat.CODE_128, 600, 200);
                    }
                    case BARCODE_39: {
                        return barcodeEncoder.encodeBitmap(code, BarcodeFormat.CODE_39, 600, 200);
                    }
                    case BARCODE_EAN13: {
                        return barcodeEncoder.encodeBitmap(code, BarcodeFormat.EAN_13, 600, 200);
                    }
                    case BARCODE_EAN8: {
                        return barcodeEncoder.encodeBitmap(code, BarcodeFormat.EAN_8, 600, 200);
                    }
                    default: {
                        return null;
                    }
                }

            } catch (Exception e) {
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Copies server keys into fields and returns null for a null block, while a missing key is
     * left to whatever the block's getters return. The key "id" fills idCard and "last_ts_movs"
     * fills lastDateTimeMov.
     */
    public static Badge fromCXRDataBlock(CXRDataBlock block) {
        if(block == null) {
            return null;
        }
        final Badge badge = new Badge();
        badge.backgroundColor = block.getString("background_color");
        badge.holderName = block.getString("holder_name");
        badge.logoUrl = block.getString("logo_url");
        badge.backgroundImageUrl = block.getString("background_image_url");
        badge.name = block.getString("name");
        badge.barcodeSymbology = block.getString("barcode_symbology");
        badge.code = block.getString("code");
        badge.lastDateTimeMov = block.getString("last_ts_movs");
        badge.lastTypeMovs = block.getString("last_type_movs");
        badge.last_fl_anomaly = block.getBoolean("last_fl_anomaly");
        badge.nextTypeMovs = block.getString("next_type_movs");
        badge.anomaly = block.getBoolean("anomaly");
        badge.idAzie = block.getString("id_azie");
        badge.idCardType = block.getString("id_cardtype");
        badge.idCard = block.getString("id");
        badge.idUser = block.getString("id_user");
        badge.idContatto = block.getString("id_contatto");
        badge.idRisorsa = block.getString("id_risorsa");
        return badge;
    }

    /**
     * Fields are read in exactly the order writeToParcel writes them. Adding, removing or
     * reordering a field in only one of the two methods shifts every later value.
     */
    protected Badge(Parcel in) {
        backgroundColor = in.readString();
        holderName = in.readString();
        logoUrl = in.readString();
        backgroundImageUrl = in.readString();
        name = in.readString();
        barcodeSymbology = in.readString();
        code = in.readString();
        lastDateTimeMov = in.readString();
        lastTypeMovs = in.readString();
        // Any int other than 1 becomes false, and after unparceling these Booleans are never null.
        last_fl_anomaly = in.readInt() == 1;
        nextTypeMovs = in.readString();
        anomaly = in.readInt() == 1;
        idAzie = in.readString();
        idCardType = in.readString();
        idCard = in.readString();
        idUser = in.readString();
        idContatto = in.readString();
        idRisorsa = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(backgroundColor);
        dest.writeString(holderName);
        dest.writeString(logoUrl);
        dest.writeString(backgroundImageUrl);
        dest.writeString(name);
        dest.writeString(barcodeSymbology);
        dest.writeString(code);
        dest.writeString(lastDateTimeMov);
        dest.writeString(lastTypeMovs);
        // Written through the null-safe getters, so a null flag is stored as 0.
        dest.writeInt(isLastAnomaly() ? 1 : 0);
        dest.writeString(nextTypeMovs);
        dest.writeInt(isAnomaly() ? 1 : 0);
        dest.writeString(idAzie);
        dest.writeString(idCardType);
        dest.writeString(idCard);
        dest.writeString(idUser);
        dest.writeString(idContatto);
        dest.writeString(idRisorsa);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static field by the name CREATOR to rebuild Badge objects and arrays
     * of them from a Parcel.
     */
    public static final Parcelable.Creator<Badge> CREATOR = new Parcelable.Creator<Badge>() {
        @Override
        public Badge createFromParcel(Parcel in) {
            return new Badge(in);
        }

        @Override
        public Badge[] newArray(int size) {
            return new Badge[size];
        }
    };
}
