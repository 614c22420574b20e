/*
 * fromCXRResponse fills every map once from a response, and updateCardRegisterValues can later
 * replace just the registration flag and registered types from another response. Callers then look
 * entries up by code through the getters. The object moves between components as a Parcelable:
 * writeToParcel writes each map as a count followed by its entries, and the Parcel constructor
 * reads them back in the same sequence, so both must change together.
 */
package it.isplus.isplus.fidygest.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.britevo.xmlrpc.data.CXRDataBlock;
import com.britevo.xmlrpc.data.CXRDataTable;
import com.britevo.xmlrpc.data.CXRResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Lookup data for loyalty cards, built from one getdefault response: card, movement and campaign
 * statuses, unit codes and the card types the user can register. Each table is kept in a map keyed
 * by code (by id as text for registered types), in row order.
 */
public class CardDefault implements Parcelable {

    /**
     * A code and label pair from one row of a status table.
     */
    public static class CodeLabel {
        /**
         * The code is also the key under which the entry is stored in its map, both when built
         * from a response and when read from a parcel.
         */
        private String code;
        private String label;

        /**
         * Entries are built only inside CardDefault, from response rows or from a parcel.
         */
        private CodeLabel(String code, String label) {
            this.code = code;
            this.label = label;
        }

        public String getCode() {
            return code;
        }

        public String getLabel() {
            return label;
        }
    }

    /** One row of "status_list_card". */
    public static class CardStatus extends CodeLabel {
        private CardStatus(String code, String label) {
            super(code, label);
        }
    }

    /** One row of "status_list_movs", keyed by the movement's causality code. */
    public static class MovementsStatus extends CodeLabel {
        private MovementsStatus(String code, String label) {
            super(code, label);
        }
    }

    /** One row of "status_list_campaign". */
    public static class CampaignStatus extends CodeLabel {
        private CampaignStatus(String code, String label) {
            super(code, label);
        }
    }

    /**
     * One row of "unit_code_list": how an amount in this unit is shown, as label, prefix, value
     * with decimals_out digits, then suffix.
     */
    public static class UnitCode {
        private String code;
        private String label;
        private String preValue;
        private String postValue;
        private int decimals_out;

        private UnitCode() {
        }

        /** "label: ", or "" without a label. */
        public String getFormattedLabel() {
            // For example, label "Points" gives "Points: ". OperationAdapter uses this as the hint
            // of an amount field.
            return TextUtils.isEmpty(label) ? "" : label + ": ";
        }

        public String getFormattedPreValue() {
            // The space keeps a prefix apart from the number; for example, "EUR" becomes "EUR ".
            return TextUtils.isEmpty(preValue) ? "" : preValue + " ";
        }

        public String getFormattedPostValue() {
            // Here the space goes before the suffix, so "pts" becomes " pts".
            return TextUtils.isEmpty(postValue) ? "" : " " + postValue;
        }

        /**
         * Zero when the row had no decimals_out. OperationAdapter treats a negative value as 0
         * when checking typed amounts.
         */
        public int getDecimals_out() {
            return decimals_out;
        }
    }

    /**
     * One row of "card_types_reg". toString gives the name, which is what the type selection
     * shows.
     */
    public static class CardRegisteredType {
        private int id;
        private String name;
        private String descr;
        private String registrationText;
        private boolean flMultiLevel;
        private boolean mlevPresenterRequired;

        private CardRegisteredType() {
        }

        private static CardRegisteredType fromCXRDataBlock(CXRDataBlock block) {
            CardRegisteredType type = new CardRegisteredType();
            // Every row must carry an id, since the Integer read here is unboxed into an int
            // field.
            type.id = block.getInteger("id");
            type.name = block.getString("name");
            type.descr = block.getString("descr");
            type.registrationText = block.getString("regulation_text");
            // Boolean.TRUE.equals turns a missing or null flag into false instead of failing on
            // unboxing.
            type.flMultiLevel = Boolean.TRUE.equals(block.getBoolean("fl_multilevel"));
            type.mlevPresenterRequired = Boolean.TRUE.equals(block.getBoolean("mlev_presenter_required"));
            return type;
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

        public boolean getFlMultiLevel() {
            return flMultiLevel;
        }

        public boolean getMlevPresenterRequired() {
            return mlevPresenterRequired;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    /**
     * LinkedHashMap keeps the server's row order, so getCardRegisteredList and writeToParcel
     * iterate in that order.
     */
    private Map<String, CardStatus> cardStatusMap = new LinkedHashMap<>();
    private Map<String, MovementsStatus> movementsStatusMap = new LinkedHashMap<>();
    private Map<String, CampaignStatus> campaignStatusMap = new LinkedHashMap<>();
    private Map<String, UnitCode> unitCodeMap = new LinkedHashMap<>();
    private Map<String, CardRegisteredType> cardRegisteredMap = new LinkedHashMap<>();
    private boolean cardRegistrationEnabled;
    private int totalCards;

    private CardDefault() {
    }

    /**
     * Null only for a null response. A missing table leaves its map empty.
     */
    public static CardDefault fromCXRResponse(CXRResponse cxrResponse) {
        if (cxrResponse == null) {
            return null;
        }
        CardDefault cardDefault = new CardDefault();
        for (CXRDataBlock row : rows(cxrResponse, "status_list_card")) {
            // When a code repeats, the later row's label replaces the earlier one but keeps the
            // earlier row's place in the order.
            cardDefault.cardStatusMap.put(row.getString("code"), new CardStatus(row.getString("code"), row.getString("label")));
        }
        for (CXRDataBlock row : rows(cxrResponse, "status_list_movs")) {
            cardDefault.movementsStatusMap.put(row.getString("code"), new MovementsStatus(row.getString("code"), row.getString("label")));
        }
        for (CXRDataBlock row : rows(cxrResponse, "status_list_campaign")) {
            cardDefault.campaignStatusMap.put(row.getString("code"), new CampaignStatus(row.getString("code"), row.getString("label")));
        }
        for (CXRDataBlock row : rows(cxrResponse, "unit_code_list")) {
            UnitCode unitCode = new UnitCode();
            unitCode.code = row.getString("code");
            unitCode.label = row.getString("label");
            unitCode.preValue = row.getString("pre_value");
            unitCode.postValue = row.getString("post_value");
            // A missing decimals_out becomes 0, so the unit shows and accepts whole amounts only.
            Integer decimals = row.getInteger("decimals_out");
            unitCode.decimals_out = decimals != null ? decimals : 0;
            cardDefault.unitCodeMap.put(unitCode.code, unitCode);
        }
        Integer totalCards = cxrResponse.getInteger("total_cards");
        // A missing total_cards counts as 0.
        cardDefault.totalCards = totalCards != null ? totalCards : 0;
        // Registration values are read by the same method used for later refreshes, so both paths
        // fill them the same way.
        cardDefault.updateCardRegisterValues(cxrResponse);
        return cardDefault;
    }

    private static List<CXRDataBlock> rows(CXRResponse cxrResponse, String table) {
        CXRDataTable cxrDataTable = cxrResponse.getTable(table);
        return cxrDataTable != null ? cxrDataTable.getRows() : new ArrayList<>();
    }

    /**
     * Refreshes the registration flag and the registered card types only.
     */
    public void updateCardRegisterValues(CXRResponse cxrResponse) {
        // A missing flag counts as disabled.
        cardRegistrationEnabled = Boolean.TRUE.equals(cxrResponse.getBoolean("card_registration_enabled"));
        // A new map replaces the old one instead of being cleared, so a map obtained earlier from
        // getCardRegisteredMap still holds the previous types.
        cardRegisteredMap = new LinkedHashMap<>();
        for (CXRDataBlock row : rows(cxrResponse, "card_types_reg")) {
            CardRegisteredType type = CardRegisteredType.fromCXRDataBlock(row);
            // Types are keyed by id as text; for example, id 7 is stored under "7".
            cardRegisteredMap.put(String.valueOf(type.id), type);
        }
    }

    // The lookups return null for an unknown code.

    public CardStatus getCardStatus(String code) {
        return cardStatusMap.get(code);
    }

    public MovementsStatus getMovementsStatus(String code) {
        return movementsStatusMap.get(code);
    }

    public CampaignStatus getCampaignStatus(String code) {
        return campaignStatusMap.get(code);
    }

    public UnitCode getUnitCode(String code) {
        return unitCodeMap.get(code);
    }

    public boolean isCardRegistrationEnabled() {
        return cardRegistrationEnabled;
    }

    public Map<String, CardRegisteredType> getCardRegisteredMap() {
        // Returns the live map, so changes made by a caller reach this object.
        return cardRegisteredMap;
    }

    public List<CardRegisteredType> getCardRegisteredList() {
        // Returns a new list on each call, in map order, so changes to the list leave the map
        // untouched.
        return new ArrayList<>(cardRegisteredMap.values());
    }

    public int getTotalCards() {
        return totalCards;
    }

    /**
     * Field initializers have already created the empty maps before this body runs, so entries go
     * straight into them.
     */
    protected CardDefault(Parcel in) {
        // Reads in the order writeToParcel writes.
        int n = in.readInt();
        for (int i = 0; i < n; i++) {
            CardStatus s = new CardStatus(in.readString(), in.readString());
            cardStatusMap.put(s.getCode(), s);
        }
        n = in.readInt();
        for (int i = 0; i < n; i++) {
            MovementsStatus s = new MovementsStatus(in.readString(), in.readString());
            movementsStatusMap.put(s.getCode(), s);
        }
        n = in.readInt();
        for (int i = 0; i < n; i++) {
            CampaignStatus s = new CampaignStatus(in.readString(), in.readString());
            campaignStatusMap.put(s.getCode(), s);
        }
        n = in.readInt();
        for (int i = 0; i < n; i++) {
            UnitCode u = new UnitCode();
            u.code = in.readString();
            u.label = in.readString();
            u.preValue = in.readString();
            u.postValue = in.readString();
            u.decimals_out = in.readInt();
            // Each entry is keyed by its code as read back, which gives the same keys the maps had
            // when written.
            unitCodeMap.put(u.code, u);
        }
        n = in.readInt();
        for (int i = 0; i < n; i++) {
            CardRegisteredType t = new CardRegisteredType();
            t.id = in.readInt();
            t.name = in.readString();
            t.descr = in.readString();
            t.registrationText = in.readString();
            // Booleans travel as single bytes, 1 for true and anything else read as false,
            // matching the 1 or 0 written by writeToParcel.
            t.flMultiLevel = in.readByte() == 1;
            t.mlevPresenterRequired = in.readByte() == 1;
            // The id-as-text key matches the one updateCardRegisterValues builds, so lookups by id
            // string still work after a parcel round trip.
            cardRegisteredMap.put(String.valueOf(t.id), t);
        }
        cardRegistrationEnabled = in.readByte() == 1;
        totalCards = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write sequence is card, movement and campaign statuses, then units, registered
        // types, the registration flag and the total. A change on one side only would misread
        // every later field.
        writeCodeLabels(dest, cardStatusMap);
        writeCodeLabels(dest, movementsStatusMap);
        writeCodeLabels(dest, campaignStatusMap);
        dest.writeInt(unitCodeMap.size());
        for (UnitCode u : unitCodeMap.values()) {
            dest.writeString(u.code);
            dest.writeString(u.label);
            dest.writeString(u.preValue);
            dest.writeString(u.postValue);
            dest.writeInt(u.decimals_out);
        }
        dest.writeInt(cardRegisteredMap.size());
        for (CardRegisteredType t : cardRegisteredMap.values()) {
            dest.writeInt(t.id);
            dest.writeString(t.name);
            dest.writeString(t.descr);
            dest.writeString(t.registrationText);
            dest.writeByte((byte) (t.flMultiLevel ? 1 : 0));
            dest.writeByte((byte) (t.mlevPresenterRequired ? 1 : 0));
        }
        dest.writeByte((byte) (cardRegistrationEnabled ? 1 : 0));
        dest.writeInt(totalCards);
    }

    /**
     * Shared by the three status maps because they hold only a code and a label. The size is
     * written first so the reader knows how many pairs follow.
     */
    private static void writeCodeLabels(Parcel dest, Map<String, ? extends CodeLabel> map) {
        dest.writeInt(map.size());
        for (CodeLabel codeLabel : map.values()) {
            dest.writeString(codeLabel.code);
            dest.writeString(codeLabel.label);
        }
    }

    @Override
    public int describeContents() {
        // 0 declares no special contents such as file descriptors.
        return 0;
    }

    /**
     * Android finds this static field by name to rebuild the object from a parcel, for example
     * from an Intent extra.
     */
    public static final Creator<CardDefault> CREATOR = new Creator<CardDefault>() {
        @Override
        public CardDefault createFromParcel(Parcel in) {
            return new CardDefault(in);
        }

        @Override
        public CardDefault[] newArray(int size) {
            // Used when a parcel holds an array of these objects; the slots start null.
            return new CardDefault[size];
        }
    };
}
