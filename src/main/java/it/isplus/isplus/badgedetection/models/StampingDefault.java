/*
 * Turns a CXR response into stamping settings: company name, badge-holder name, logo URL,
 * auto-confirm time, GPS-position flag and detection message. It also holds the movement status
 * and type tables as lists plus code-keyed maps. fromCXRResponse reads the scalar keys first, then
 * each table through the nested types' fromCXRDataBlock factories. The object is Parcelable: only
 * the lists go into the parcel and the maps are rebuilt on reading. The ints -1 and 0/1 stand in
 * the parcel for a missing auto-confirm time and for the flag.
 */
package it.isplus.isplus.badgedetection.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.britevo.xmlrpc.data.CXRDataBlock;
import com.britevo.xmlrpc.data.CXRDataTable;
import com.britevo.xmlrpc.data.CXRResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class StampingDefault implements Parcelable {

    public static final String BADGE_DETECTION_VOICE = "VOICE";
    public static final String BADGE_DETECTION_SOUND = "SOUND";

    /**
     * A separate type from BadgeDefault.CardStatus despite identical fields, so an instance of one
     * is not accepted where the other is expected; each has its own CREATOR.
     */
    public static class CardStatus implements Parcelable {
        private String code;
        private String label;

        private CardStatus() {
        }

        /**
         * Copies the "code" and "label" cells of one row.
         */
        public static CardStatus fromCXRDataBlock(CXRDataBlock cxrDataBlock) {
            CardStatus cardStatus = new CardStatus();

            cardStatus.code = cxrDataBlock.getString("code");
            cardStatus.label = cxrDataBlock.getString("label");

            return cardStatus;
        }

        public String getCode() {
            return code;
        }

        public String getLabel() {
            return label;
        }

        /**
         * Same order as writeToParcel: code, then label.
         */
        protected CardStatus(Parcel in) {
            code = in.readString();
            label = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(code);
            dest.writeString(label);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<CardStatus> CREATOR = new Creator<CardStatus>() {
            @Override
            public CardStatus createFromParcel(Parcel in) {
                return new CardStatus(in);
            }

            @Override
            public CardStatus[] newArray(int size) {
                return new CardStatus[size];
            }
        };
    }

    /**
     * Same shape as BadgeDefault.CardRegisteredType but a distinct class.
     */
    public static class CardRegisteredType implements Parcelable {
        private int id;
        private String name;
        private String descr;
        private String registrationText;

        private CardRegisteredType() {
        }

        /**
         * id comes from the "id" cell and registrationText from "regulation_text".
         */
        public static CardRegisteredType fromCXRDataBlock(CXRDataBlock cxrDataBlock) {
            CardRegisteredType cardStatus = new CardRegisteredType();

            cardStatus.id = cxrDataBlock.getInteger("id");
            cardStatus.name = cxrDataBlock.getString("name");
            cardStatus.descr = cxrDataBlock.getString("descr");
            cardStatus.registrationText = cxrDataBlock.getString("regulation_text");

            return cardStatus;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getDescr() {
            return descr;
        }

        public String getRegistrationText() {
            return registrationText;
        }

        /**
         * Returns only the name, so any text rendering of the object shows just the name.
         */
        @Override
        public String toString() {
            return name;
        }

        /**
         * Reads id, name, descr, registrationText in writeToParcel's order.
         */
        protected CardRegisteredType(Parcel in) {
            id = in.readInt();
            name = in.readString();
            descr = in.readString();
            registrationText = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeString(name);
            dest.writeString(descr);
            dest.writeString(registrationText);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<CardRegisteredType> CREATOR = new Creator<CardRegisteredType>() {
            @Override
            public CardRegisteredType createFromParcel(Parcel in) {
                return new CardRegisteredType(in);
            }

            @Override
            public CardRegisteredType[] newArray(int size) {
                return new CardRegisteredType[size];
            }
        };
    }

    /**
     * Code/label pair for one row of "status_list_movs"; fromCXRResponse keys movementsStatusMap
     * by its code.
     */
    public static class MovementStatus implements Parcelable {
        private String code;
        private String label;

        private MovementStatus() {
        }

        public static MovementStatus fromCXRDataBlock(CXRDataBlock cxrDataBlock) {
            MovementStatus movementStatus = new MovementStatus();

            movementStatus.code = cxrDataBlock.getString("code");
            movementStatus.label = cxrDataBlock.getString("label");

            return movementStatus;
        }

        public String getCode() {
            return code;
        }

        public String getLabel() {
            return label;
        }

        /**
         * Same order as writeToParcel: code, then label.
         */
        protected MovementStatus(Parcel in) {
            code = in.readString();
            label = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(code);
            dest.writeString(label);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<MovementStatus> CREATOR = new Creator<MovementStatus>() {
            @Override
            public MovementStatus createFromParcel(Parcel in) {
                return new MovementStatus(in);
            }

            @Override
            public MovementStatus[] newArray(int size) {
                return new MovementStatus[size];
            }
        };
    }

    /**
     * Code/label pair for one row of "types_list_movs", keyed by code in movementTypesMap.
     */
    public static class MovementType implements Parcelable {
        /**
         * Movement type codes. A lookup in movementTypesMap with one of them finds a row only if
         * the server sent that exact code.
         */
        public static final String DETECT_IN = "DETECT_IN";
        public static final String DETECT_OUT = "DETECT_OUT";
        private String code;
        private String label;

        private MovementType() {
        }

        public static MovementType fromCXRDataBlock(CXRDataBlock cxrDataBlock) {
            MovementType movementType = new MovementType();

            movementType.code = cxrDataBlock.getString("code");
            movementType.label = cxrDataBlock.getString("label");

            return movementType;
        }

        public String getCode() {
            return code;
        }

        public String getLabel() {
            return label;
        }

        /**
         * Same order as writeToParcel: code, then label.
         */
        protected MovementType(Parcel in) {
            code = in.readString();
            label = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(code);
            dest.writeString(label);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<MovementType> CREATOR = new Creator<MovementType>() {
            @Override
            public MovementType createFromParcel(Parcel in) {
                return new MovementType(in);
            }

            @Override
            public MovementType[] newArray(int size) {
                return new MovementType[size];
            }
        };
    }

    private String companyName;
    private String visualBadgeHolderName;
    private String logoUrl;
    /**
     * Nullable, and parceled as -1 when null.
     */
    private Integer timeAutoConfirm;
    /**
     * Nullable Boolean read from "fl_gps_position"; isFlagPosition reads null as false.
     */
    private Boolean flagPosition;
    private String badgeMessageDetection;
    /**
     * Initialized here so the getters return empty collections rather than null, even when
     * fromCXRResponse finds no table.
     */
    private List<MovementType> movementTypesList = new ArrayList<>();
    private HashMap<String, MovementType> movementTypesMap = new HashMap<>();
    private List<MovementStatus> movementsStatusList = new ArrayList<>();
    private HashMap<String, MovementStatus> movementsStatusMap = new HashMap<>();

    /**
     * Private, so instances come only from fromCXRResponse or the Parcel constructor.
     */
    private StampingDefault() {
    }

    /**
     * Returns null for a null response. Scalars are read from fixed keys, including
     * "visua_badgeholder_name" as spelled. Each table is optional, and when a table is absent its
     * list and map stay empty.
     */
    public static StampingDefault fromCXRResponse(CXRResponse cxrResponse) {
        if (cxrResponse == null) {
            return null;
        }

        StampingDefault stampingDefault = new StampingDefault();

        stampingDefault.companyName =  cxrResponse.getString("company_name");
        stampingDefault.visualBadgeHolderName =  cxrResponse.getString("visua_badgeholder_name");
        stampingDefault.logoUrl =  cxrResponse.getString("logo_url");
        stampingDefault.timeAutoConfirm = cxrResponse.getInteger("time_auto_confirm");
        stampingDefault.flagPosition = cxrResponse.getBoolean("fl_gps_position");
        stampingDefault.badgeMessageDetection = cxrResponse.getString("message_badge_detection");

        // associazione tabella "status_list_movs" -> stampingDefault.movementsStatusList/MAP
        stampingDefault.movementsStatusMap = new HashMap<>();
        // Only the map is replaced here. Rows go into the empty list that the field initializer
        // made for this new instance.
        CXRDataTable cxrDataTable = cxrResponse.getTable("status_list_movs");
        if (cxrDataTable != null) {
            for (CXRDataBlock cxrDataBlock : cxrDataTable.getRows()) {
                MovementStatus movementStatus = MovementStatus.fromCXRDataBlock(cxrDataBlock);
                stampingDefault.movementsStatusList.add(movementStatus);
                // On a repeated code the map keeps the later row while the list keeps both.
                stampingDefault.movementsStatusMap.put(movementStatus.code, movementStatus);
            }
        }

        // associazione tabella "types_list_movs" -> stampingDefault.movementTypesList/MAP
        stampingDefault.movementTypesList = new ArrayList<>();
        // Fresh collections for the types table; together with the initializers, this keeps the
        // getters non-null.
        stampingDefault.movementTypesMap = new HashMap<>();

        cxrDataTable = cxrResponse.getTable("types_list_movs");
        if (cxrDataTable != null) {
            for (CXRDataBlock cxrDataBlock : cxrDataTable.getRows()) {
                MovementType movementType = MovementType.fromCXRDataBlock(cxrDataBlock);
                stampingDefault.movementTypesList.add(movementType);
                stampingDefault.movementTypesMap.put(movementType.code, movementType);
            }
        }

        return stampingDefault;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getVisualBadgeHolderName() {
        return visualBadgeHolderName;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public Integer getTimeAutoConfirm() {
        return timeAutoConfirm;
    }

    /**
     * Unboxes with null treated as false, so a response that omits the flag and one that sends
     * false look the same to callers.
     */
    public boolean isFlagPosition() {
        return flagPosition != null ? flagPosition : false;
    }

    public String getBadgeMessageDetection() {
        return badgeMessageDetection;
    }

    /**
     * The getters return the live collections, so changing them changes this object and what it
     * parcels next.
     */
    public List<MovementType> getMovementTypesList() {
        return movementTypesList;
    }

    public HashMap<String, MovementType> getMovementTypesMap() {
        return movementTypesMap;
    }

    public List<MovementStatus> getMovementsStatusList() {
        return movementsStatusList;
    }

    public HashMap<String, MovementStatus> getMovementsStatusMap() {
        return movementsStatusMap;
    }

    /**
     * Reads values in writeToParcel's order: three strings, the auto-confirm int, the flag int,
     * the message, the types list, then the statuses list. The two maps are rebuilt from the lists
     * by code.
     */
    protected StampingDefault(Parcel in) {
        companyName = in.readString();
        visualBadgeHolderName = in.readString();
        logoUrl = in.readString();
        timeAutoConfirm = in.readInt();
        // -1 is the marker writeToParcel uses for a null time, so null is restored here. Example:
        // null is written as -1 and read back as null; 30 is written and read as 30. A real time
        // of -1 also comes back as null.
        if (timeAutoConfirm == -1) {
            timeAutoConfirm = null;
        }
        // Only 1 reads as true. A null flag was written as 0 and comes back as false, not null.
        flagPosition = in.readInt() == 1;
        badgeMessageDetection = in.readString();
        // Types come before statuses in the parcel, the reverse of the order fromCXRResponse
        // parses the tables. Reading must follow writeToParcel, not the parsing order.
        movementTypesList = in.readArrayList(MovementType.class.getClassLoader());
        movementTypesMap = new HashMap<>();
        for (MovementType movementType : movementTypesList) {
            movementTypesMap.put(movementType.code, movementType);
        }
        movementsStatusList = in.readArrayList(MovementStatus.class.getClassLoader());
        movementsStatusMap = new HashMap<>();
        for (MovementStatus movementStatus : movementsStatusList) {
            movementsStatusMap.put(movementStatus.code, movementStatus);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(companyName);
        dest.writeString(visualBadgeHolderName);
        dest.writeString(logoUrl);
        // The Integer is unboxed only when non-null; null becomes the -1 marker.
        dest.writeInt(timeAutoConfirm != null ? timeAutoConfirm : -1);
        dest.writeInt(isFlagPosition() ? 1 : 0);
        dest.writeString(badgeMessageDetection);
        // writeList stores each element with its class name. readArrayList therefore needs
        // MovementType's and MovementStatus's class loader to find their CREATORs.
        dest.writeList(movementTypesList);
        dest.writeList(movementsStatusList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The public static CREATOR that Android requires to rebuild a StampingDefault from a Parcel.
     */
    public static final Parcelable.Creator<StampingDefault> CREATOR = new Parcelable.Creator<StampingDefault>() {
        @Override
        public StampingDefault createFromParcel(Parcel in) {
            return new StampingDefault(in);
        }

        @Override
        public StampingDefault[] newArray(int size) {
            return new StampingDefault[size];
        }
    };
}
