/*
 * Holds one card's details as read from an XML-RPC data block, can travel between Android
 * components as a Parcelable, and can draw its code as a barcode bitmap using ZXing. A Card can
 * only be created in two ways: by fromCXRDataBlock from server data, or by the Parcel constructor
 * when it is restored. Its nested CardType is parsed from a sub-block and is written inside the
 * same parcel as the Card. Because writeToParcel and Card(Parcel) have to process the fields in
 * the same order, any field added must go into both at the same position.
 */
package it.isplus.isplus.fidygest.models;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.britevo.xmlrpc.data.CXRDataBlock;
import com.google.zxing.BarcodeFormat;
import com.journeyapps.barcodescanner.BarcodeEncoder;

public class Card implements Parcelable {

    /**
     * getBarcode compares these keys to barcodeSymbology with String equality, so the match is
     * case-sensitive, and a symbology that matches none of them produces no bitmap.
     */
    public static final String BARCODE_EAN8 = "ean8";
    public static final String BARCODE_EAN13 = "ean13";
    public static final String BARCODE_39 = "code39";
    public static final String BARCODE_128 = "code128";
    public static final String BARCODE_QR = "qrcode";

    private Card() {
    }

    /**
     * Reads each field by its server key. cardType is left null when the nested "cardtype" block
     * comes back null, because CardType.fromCXRDataBlock returns null for a null block.
     */
    public static Card fromCXRDataBlock(CXRDataBlock dataBlock) {
        Card instance = new Card();
        instance.id = dataBlock.getInteger("id");
        instance.code = dataBlock.getString("code");
        instance.barcodeSymbology = dataBlock.getString("barcode_symbology");
        instance.name = dataBlock.getString("name");
        instance.id_logo = dataBlock.getInteger("id_logo");
        instance.url_logo = dataBlock.getString("logo_url");
        instance.cardholderName = dataBlock.getString("cardholder_name");
        instance.idCardType = dataBlock.getInteger("id_cardtype");
        instance.cardType = CardType.fromCXRDataBlock(dataBlock.getCXRDataBlock("cardtype"));
        instance.statusCode = dataBlock.getString("status_code");
        instance.regulationText = dataBlock.getString("regulation_text");
        instance.beginDate = dataBlock.getString("valid_begin_date");
        instance.endDate = dataBlock.getString("valid_end_date");
        instance.backgroundColor = dataBlock.getString("background_color");
        instance.backgroundImageUrl = dataBlock.getString("background_image_url");
        // The key is checked with get() first, so a card whose data has no "fl_multilevel" entry
        // defaults to false and getBoolean is never reached for it.
        instance.fl_multilevel = dataBlock.get("fl_multilevel") != null ? dataBlock.getBoolean("fl_multilevel") : false;
        return instance;
    }

    private int id;
    private String code;
    private String barcodeSymbology;
    private String name;
    /**
     * Boxed so that an absent value can be stored as null; the parcel code writes a presence byte
     * in front of it for the same reason.
     */
    private Integer id_logo;
    private String url_logo;
    private String cardholderName;
    private Integer idCardType;
    private CardType cardType;
    private String statusCode;
    private String regulationText;
    private String beginDate;
    private String endDate;
    private String backgroundColor;
    private String backgroundImageUrl;
    private boolean fl_multilevel;

    public int getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public String getBarcodeSymbology() {
        return barcodeSymbology;
    }

    public String getName() {
        return name;
    }

    public Integer getId_logo() {
        return id_logo;
    }

    public String getUrl_logo() {
        return url_logo;
    }

    public String getCardholderName() {
        return cardholderName;
    }

    /**
     * A null card type id is returned as 0, so callers cannot tell a missing id from an id of 0.
     */
    public int getIdCardType() {
        return idCardType != null ? idCardType : 0;
    }

    public CardType getCardType() {
        return cardType;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public String getRegulationText() {
        return regulationText;
    }

    public String getBeginDate() {
        return beginDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public String getBackgroundImageUrl() {
        return backgroundImageUrl;
    }

    public boolean getFlMultilevel() {
        return fl_multilevel;
    }





    /**
     * Card type description taken from the nested "cardtype" block. It is parceled as its own
     * Parcelable inside Card's parcel.
     */
    public static class CardType implements Parcelable {
        public static CardType fromCXRDataBlock(CXRDataBlock dataBlock) {
            if(dataBlock == null)
                return null;

            CardType instance = new CardType();
            // The id is read as a String here, whereas Card stores its id_cardtype as an Integer.
            instance.id = dataBlock.getString("id");
            instance.name = dataBlock.getString("name");
            instance.backgroundColor = dataBlock.getString("background_color");
            instance.barcodeSymbology = dataBlock.getString("barcode_symbology");
            instance.codeRegexp = dataBlock.getString("code_regexp");
            return instance;
        }

        private String id;
        private String name;
        private String backgroundColor;
        private String barcodeSymbology;
        private String codeRegexp;


        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getBackgroundColor() {
            return backgroundColor;
        }

        public String getBarcodeSymbology() {
            return barcodeSymbology;
        }

        public String getCodeRegexp() {
            return codeRegexp;
        }

        private CardType() {
        }

        /**
         * Reads the five strings in exactly the order writeToParcel writes them; changing one
         * order without the other shifts every field.
         */
        protected CardType(Parcel in) {
            id = in.readString();
            name = in.readString();
            backgroundColor = in.readString();
            barcodeSymbology = in.readString();
            codeRegexp = in.readString();
        }

        public static final Creator<CardType> CREATOR = new Creator<CardType>() {
            @Override
            public CardType createFromParcel(Parcel in) {
                return new CardType(in);
            }

            @Override
            public CardType[] newArray(int size) {
                return new CardType[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(name);
            dest.writeString(backgroundColor);
            dest.writeString(barcodeSymbology);
            dest.writeString(codeRegexp);
        }
    }



    /**
     * Returns null in four cases: the code is empty, the symbology is empty, the symbology is not
     * one of the five keys, or the encoder throws. An example of the last case is an "ean13" card
     * whose code has the wrong number of digits. Linear formats are drawn at 600x200 and QR at
     * 400x400, so a QR code stays square.
     */
    public Bitmap getBarcode() {
        if(TextUtils.isEmpty(getCode()) || TextUtils.isEmpty(getBarcodeSymbology()))
            return null;
        else
            try {
                BarcodeEncoder barcodeEncoder = new BarcodeEncoder();
                // A switch on a null String would throw, but the isEmpty check above already
                // returns null for a null symbology before this point.
                switch (getBarcodeSymbology()) {
                    case BARCODE_EAN8:
                        return barcodeEncoder.encodeBitmap(code, BarcodeFormat.EAN_8, 600, 200);
                    case BARCODE_EAN13:
                        return barcodeEncoder.encodeBitmap(code, BarcodeFormat.EAN_13, 600, 200);
                    case BARCODE_39:
                        return barcodeEncoder.encodeBitmap(code, BarcodeFormat.CODE_39, 600, 200);
                    case BARCODE_128:
                        return barcodeEncoder.encodeBitmap(code, BarcodeFormat.CODE_128, 600, 200);
                    case BARCODE_QR:
                        return barcodeEncoder.encodeBitmap(code, BarcodeFormat.QR_CODE, 400, 400);
                    default:
                        return null;
                }

            } catch (Exception e) {
                return null;
            }
    }


    /**
     * Restores the fields in exactly the order writeToParcel writes them; both methods must be
     * changed together.
     */
    protected Card(Parcel in) {
        id = in.readInt();
        code = in.readString();
        barcodeSymbology = in.readString();
        name = in.readString();
        // A presence byte of 0 means writeToParcel saw null and wrote no int after it; any other
        // value means an int follows.
        if (in.readByte() == 0) {
            id_logo = null;
        } else {
            id_logo = in.readInt();
        }
        url_logo = in.readString();
        cardholderName = in.readString();
        if (in.readByte() == 0) {
            idCardType = null;
        } else {
            idCardType = in.readInt();
        }
        // writeParcelable records a null cardType in a way that readParcelable reads back as null,
        // so a card without a type survives the round trip. CardType's class loader is passed so
        // the nested class can be found.
        cardType = in.readParcelable(CardType.class.getClassLoader());
        statusCode = in.readString();
        regulationText = in.readString();
        beginDate = in.readString();
        endDate = in.readString();
        backgroundColor = in.readString();
        backgroundImageUrl = in.readString();
        // The boolean travels as a byte; only the value 1 is read back as true, which matches the
        // 1 or 0 that writeToParcel writes.
        fl_multilevel = in.readByte() == 1;
    }

    public static final Creator<Card> CREATOR = new Creator<Card>() {
        @Override
        public Card createFromParcel(Parcel in) {
            return new Card(in);
        }

        @Override
        public Card[] newArray(int size) {
            return new Card[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here defines the parcel layout that Card(Parcel) reads back.
        dest.writeInt(id);
        dest.writeString(code);
        dest.writeString(barcodeSymbology);
        dest.writeString(name);
        // Nullable Integers are written as a 0 byte when null, or as a 1 byte followed by the
        // value, so a null is not confused with 0.
        if (id_logo == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(id_logo);
        }
        dest.writeString(url_logo);
        dest.writeString(cardholderName);
        if (idCardType == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(idCardType);
        }
        // flags are passed through to CardType, which appends its own five strings at this point
        // in the stream.
        dest.writeParcelable(cardType, flags);
        dest.writeString(statusCode);
        dest.writeString(regulationText);
        dest.writeString(beginDate);
        dest.writeString(endDate);
        dest.writeString(backgroundColor);
        dest.writeString(backgroundImageUrl);
        dest.writeByte((byte) (fl_multilevel ? 1 : 0));
    }
}
