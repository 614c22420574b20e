/*
 * Turns a CXR (XML-RPC) response into badge lookup data. It holds lists of card statuses, movement
 * statuses, movement types and registrable card types, plus a registration flag, a card code and a
 * card count. fromCXRResponse reads each named table row by row through the nested types'
 * fromCXRDataBlock factories. It fills one list in server order and one companion map keyed by
 * code, or by id as text for registrable types. updateCardRegisterValues later refreshes only the
 * registration part. The object is Parcelable: only the lists go into the parcel, and the maps are
 * rebuilt from them when it is read back.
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

public class BadgeDefault implements Parcelable {

    /**
     * Code/label pair for one row of the "status_list_card" table. The no-arg constructor is
     * private, so instances come only from fromCXRDataBlock or from a Parcel.
     */
    public static class CardStatus implements Parcelable {
        private String code;
        private String label;

        private CardStatus() {
        }

        /**
         * Copies the "code" and "label" cells of one row. The caller uses code as the map key, so
         * two rows with the same code leave only the later one in cardStatusMap.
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
         * Reads fields in the same order writeToParcel writes them, code then label; changing one
         * order without the other swaps the two values.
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

        /**
         * 0 means the parcel carries no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Android looks up this public static CREATOR field to rebuild instances; readArrayList in
         * the outer class relies on it when it meets CardStatus entries.
         */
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
     * One row of "card_types_reg": a registrable card type with a numeric id, a name, a
     * description and a text read from the "regulation_text" cell.
     */
    public static class CardRegisteredType implements Parcelable {
        private int id;
        private String name;
        private String descr;
        private String registrationText;

        private CardRegisteredType() {
        }

        /**
         * The outer class keys these by String.valueOf(id), so a row with id 3 is found with
         * getCardRegisterType("3"), not with the int.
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
         * Returns only the name, so anything that turns this object into text, such as string
         * concatenation, shows just the name.
         */
        @Override
        public String toString() {
            return name;
        }

        /**
         * Read order id, name, descr, registrationText must mirror writeToParcel exactly, since a
         * Parcel has no field names.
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
     * Code/label pair for one row of "status_list_movs", looked up by code through
     * getMovementsStatus.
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
     * Code/label pair for one row of "types_list_movs", looked up by code through
     * getMovementsType.
     */
    public static class MovementType implements Parcelable {
        /**
         * Movement type codes. getMovementsType(DETECT_IN) returns a row only when the server
         * table contained that exact code.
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

    /**
     * Each map is keyed by the code of the rows in its companion list, and cardRegisteredMap by id
     * as text. The lists keep server order and any duplicates, while the maps hold the last row
     * per key.
     */
    private HashMap<String, CardStatus> cardStatusMap;
    private List<CardStatus> cardStatusList;
    private List<MovementStatus> movementsStatusList;
    private HashMap<String, MovementStatus> movementsStatusMap;
    private List<MovementType> movementTypesList;
    private HashMap<String, MovementType> movementTypesMap;
    /**
     * Set from "card_registration_enabled" at creation and again by updateCardRegisterValues.
     */
    private boolean cardRegistrationEnabled;
    private List<CardRegisteredType> cardRegisteredList;
    private HashMap<String, CardRegisteredType> cardRegisteredMap;
    private String cardCode;
    private int totalCards;

    /**
     * Private, so instances come only from fromCXRResponse or the Parcel constructor, and both of
     * them set every list and map.
     */
    private BadgeDefault() {
    }

    /**
     * Returns null for a null response. Otherwise each table is optional: when getTable yields
     * null, the matching list and map stay empty rather than null. Example: a response with only
     * "status_list_card", holding codes "A" and "B", gives a two-item cardStatusList and a map
     * with keys "A" and "B". The movement and registration collections stay empty.
     */
    public static BadgeDefault fromCXRResponse(CXRResponse cxrResponse) {
        if (cxrResponse == null) {
            return null;
        }

        BadgeDefault badgeDefault = new BadgeDefault();

        // associazione tabella "status_list_card" -> badgeDefault.cardStatusList/MAP
        badgeDefault.cardStatusList = new ArrayList<>();
        badgeDefault.cardStatusMap = new HashMap<>();

        CXRDataTable cxrDataTable = cxrResponse.getTable("status_list_card");
        if (cxrDataTable != null) {
            for (CXRDataBlock cxrDataBlock : cxrDataTable.getRows()) {
                CardStatus cardStatus = CardStatus.fromCXRDataBlock(cxrDataBlock);
                badgeDefault.cardStatusList.add(cardStatus);
                // put overwrites on a repeated code, so the map can hold fewer entries than the
                // list.
                badgeDefault.cardStatusMap.put(cardStatus.code, cardStatus);
            }
        }

        // associazione tabella "status_list_movs" -> badgeDefault.movementsStatusList/MAP
        badgeDefault.movementsStatusList = new ArrayList<>();
        badgeDefault.movementsStatusMap = new HashMap<>();

        cxrDataTable = cxrResponse.getTable("status_list_movs");
        if (cxrDataTable != null) {
            for (CXRDataBlock cxrDataBlock : cxrDataTable.getRows()) {
                MovementStatus movementStatus = MovementStatus.fromCXRDataBlock(cxrDataBlock);
                badgeDefault.movementsStatusList.add(movementStatus);
                badgeDefault.movementsStatusMap.put(movementStatus.code, movementStatus);
            }
        }

        // associazione tabella "types_list_movs" -> badgeDefault.movementTypesList/MAP
        badgeDefault.movementTypesList = new ArrayList<>();
        badgeDefault.movementTypesMap = new HashMap<>();

        cxrDataTable = cxrResponse.getTable("types_list_movs");
        if (cxrDataTable != null) {
            for (CXRDataBlock cxrDataBlock : cxrDataTable.getRows()) {
                MovementType movementType = MovementType.fromCXRDataBlock(cxrDataBlock);
                badgeDefault.movementTypesList.add(movementType);
                badgeDefault.movementTypesMap.put(movementType.code, movementType);
            }
        }

        // associazione campo "card_registration_enabled" -> badgeDefault.cardRegistrationEnabled
        badgeDefault.cardRegistrationEnabled = cxrResponse.getBoolean("card_registration_enabled");

        // associazione tabella "card_types_reg" -> badgeDefault.cardRegisteredList/MAP
        badgeDefault.cardRegisteredList = new ArrayList<>();
        badgeDefault.cardRegisteredMap = new HashMap<>();

        cxrDataTable = cxrResponse.getTable("card_types_reg");
        if (cxrDataTable != null) {
            for (CXRDataBlock cxrDataBlock : cxrDataTable.getRows()) {
                CardRegisteredType cardRegisteredType = CardRegisteredType.fromCXRDataBlock(cxrDataBlock);
                badgeDefault.cardRegisteredList.add(cardRegisteredType);
                // The int id becomes its decimal string, e.g. 12 becomes "12", so the key matches
                // getCardRegisterType's String parameter.
                badgeDefault.cardRegisteredMap.put(String.valueOf(cardRegisteredType.id), cardRegisteredType);
            }
        }

        // Read after the tables; these two scalars are also the last two values written to and
        // read from the parcel.
        badgeDefault.totalCards = cxrResponse.getInteger("total_cards");
        badgeDefault.cardCode = cxrResponse.getString("card_code");

        return badgeDefault;
    }

    /**
     * Refreshes only the registration flag and the card_types_reg collections from a new response;
     * statuses, types, cardCode and totalCards stay as they were. The response is used without a
     * null check, so callers must pass a non-null one. The list and map are replaced with new
     * objects rather than cleared, so any list or map obtained earlier from the getters keeps the
     * old rows.
     */
    public void updateCardRegisterValues(CXRResponse cxrResponse) {
        // associazione campo "card_registration_enabled" -> this.cardRegistrationEnabled
        this.cardRegistrationEnabled = cxrResponse.getBoolean("card_registration_enabled");

        // associazione tabella "card_types_reg" -> this.cardRegisteredList/MAP
        this.cardRegisteredList = new ArrayList<CardRegisteredType>();
        this.cardRegisteredMap = new HashMap<String, CardRegisteredType>();
        CXRDataTable cxrDataTable = cxrResponse.getTable("card_types_reg");
        if (cxrDataTable != null) {
            for (CXRDataBlock cxrDataBlock : cxrDataTable.getRows()) {
                CardRegisteredType cardRegisteredType = CardRegisteredType.fromCXRDataBlock(cxrDataBlock);
                this.cardRegisteredList.add(cardRegisteredType);
                this.cardRegisteredMap.put(String.valueOf(cardRegisteredType.id), cardRegisteredType);
            }
        }
    }

    /**
     * Returns null for a code not present in status_list_card, including when that table was
     * absent from the response.
     */
    public CardStatus getCardStatus(String cardStatusCode) {
        return this.cardStatusMap.get(cardStatusCode);
    }

    public MovementStatus getMovementsStatus(String movementsStatusCode) {
        return this.movementsStatusMap.get(movementsStatusCode);
    }

    public MovementType getMovementsType(String movementTypeCode) {
        return this.movementTypesMap.get(movementTypeCode);
    }

    /**
     * Takes the id as text, e.g. "12" for a row whose id is 12.
     */
    public CardRegisteredType getCardRegisterType(String cardRegisteredTypeId) {
        return this.cardRegisteredMap.get(cardRegisteredTypeId);
    }

    //region Getters

    public HashMap<String, CardStatus> getCardStatusMap() {
        // The getters hand out the live collections, so changes a caller makes to them change this
        // object and, for the lists, what is parceled next.
        return cardStatusMap;
    }

    public HashMap<String, MovementStatus> getMovementsStatusMap() {
        return movementsStatusMap;
    }

    public HashMap<String, MovementType> getMovementsTypeMap() {
        return movementTypesMap;
    }

    public HashMap<String, CardRegisteredType> getCardRegisteredMap() {
        return cardRegisteredMap;
    }

    public List<CardStatus> getCardStatusList() {
        return cardStatusList;
    }

    public List<MovementStatus> getMovementsStatusList() {
        return movementsStatusList;
    }

    public List<MovementType> getMovementsTypesList() {
        return movementTypesList;
    }

    public boolean isCardRegistrationEnabled() {
        return cardRegistrationEnabled;
    }

    public List<CardRegisteredType> getCardRegisteredList() {
        return cardRegisteredList;
    }

    public int getTotalCards() {
        return totalCards;
    }

    public String getCardCode() {
        return cardCode;
    }

    //endregion

    protected BadgeDefault(Parcel in) {
        // Reads values in writeToParcel's order: three lists, the flag byte, the registration
        // list, cardCode, then totalCards. The maps are not in the parcel. Each is rebuilt right
        // after its list from the rows' codes, or ids as text, giving the same keys
        // fromCXRResponse would.
        cardStatusList = in.readArrayList(CardStatus.class.getClassLoader());
        cardStatusMap = new HashMap<>();
        for (CardStatus cardStatus : cardStatusList) {
            cardStatusMap.put(cardStatus.code, cardStatus);
        }
        movementsStatusList = in.readArrayList(MovementStatus.class.getClassLoader());
        movementsStatusMap = new HashMap<>();
        for (MovementStatus movementStatus : movementsStatusList) {
            movementsStatusMap.put(movementStatus.code, movementStatus);
        }
        movementTypesList = in.readArrayList(MovementType.class.getClassLoader());
        movementTypesMap = new HashMap<>();
        for (MovementType movementType : movementTypesList) {
            movementTypesMap.put(movementType.code, movementType);
        }
        // Any non-zero byte counts as true; writeToParcel only writes 1 or 0.
        cardRegistrationEnabled = in.readByte() != 0;
        cardRegisteredList = in.readArrayList(CardRegisteredType.class.getClassLoader());
        cardRegisteredMap = new HashMap<>();
        for (CardRegisteredType cardTypeRegistered : cardRegisteredList) {
            cardRegisteredMap.put(String.valueOf(cardTypeRegistered.id), cardTypeRegistered);
        }
        cardCode = in.readString();
        totalCards = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeList stores each Parcelable element with its class name, which is why the reading
        // side passes a class loader to readArrayList. The order of these writes is the contract
        // with the Parcel constructor.
        dest.writeList(cardStatusList);
        dest.writeList(movementsStatusList);
        dest.writeList(movementTypesList);
        dest.writeByte((byte) (cardRegistrationEnabled ? 1 : 0));
        dest.writeList(cardRegisteredList);
        dest.writeString(cardCode);
        dest.writeInt(totalCards);
    }

    /**
     * The public static CREATOR that Android requires to rebuild a BadgeDefault from a Parcel.
     */
    public static final Creator<BadgeDefault> CREATOR = new Creator<BadgeDefault>() {
        @Override
        public BadgeDefault createFromParcel(Parcel in) {
            return new BadgeDefault(in);
        }

        @Override
        public BadgeDefault[] newArray(int size) {
            return new BadgeDefault[size];
        }
    };
}
