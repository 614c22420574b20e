/*
 * Builds a parcelable model of one card and its balance in each campaign from a server response.
 * fromCXRResponse reads the card block through Card and turns each row of the summary table into a
 * CardSummary, so both fields are set only by that factory or by the Parcel constructor. Each
 * class writes its fields to a Parcel and reads them back in the same order, and its CREATOR
 * rebuilds instances when Android unparcels them.
 */
package it.isplus.isplus.fidygest.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.britevo.xmlrpc.data.CXRDataBlock;
import com.britevo.xmlrpc.data.CXRDataTable;
import com.britevo.xmlrpc.data.CXRResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * One card with its balance in each campaign, from a card detail response: block "card" and table
 * "summary_list".
 */
public class CardDetail implements Parcelable {

    /**
     * The balance of the card in one campaign, in the campaign's unit.
     */
    public static class CardSummary implements Parcelable {
        private String campaignName;
        private String campaignStatus;
        private int idCampaign;
        private String unitCode;
        private Double value;

        private CardSummary() {
        }

        /**
         * Fills a fresh summary from one table row; each getter later returns exactly what the
         * block gave for its key.
         */
        public static CardSummary fromCXRDataBlock(CXRDataBlock block) {
            CardSummary summary = new CardSummary();
            summary.campaignName = block.getString("campaign_name");
            summary.campaignStatus = block.getString("campaign_status");
            summary.idCampaign = block.getInteger("id_campaign");
            summary.unitCode = block.getString("unit_code");
            summary.value = block.getDouble("value");
            return summary;
        }

        public String getCampaignName() {
            return campaignName;
        }

        public String getCampaignStatus() {
            return campaignStatus;
        }

        public int getIdCampaign() {
            return idCampaign;
        }

        public String getUnitCode() {
            return unitCode;
        }

        public Double getValue() {
            return value;
        }

        /**
         * Reads fields in exactly the order writeToParcel writes them (campaignName,
         * campaignStatus, idCampaign, unitCode, value); reordering either side shifts every later
         * field.
         */
        protected CardSummary(Parcel in) {
            campaignName = in.readString();
            campaignStatus = in.readString();
            idCampaign = in.readInt();
            unitCode = in.readString();
            // value goes through readValue because writeValue stores a type tag, so a null Double
            // survives the round trip where a plain double could not hold it.
            value = (Double) in.readValue(Double.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(campaignName);
            dest.writeString(campaignStatus);
            dest.writeInt(idCampaign);
            dest.writeString(unitCode);
            dest.writeValue(value);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<CardSummary> CREATOR = new Creator<CardSummary>() {
            @Override
            public CardSummary createFromParcel(Parcel in) {
                return new CardSummary(in);
            }

            @Override
            public CardSummary[] newArray(int size) {
                return new CardSummary[size];
            }
        };
    }

    private Card card;
    private List<CardSummary> cardSummaryList;

    private CardDetail() {
    }

    /**
     * Null for a null response or one without a card.
     */
    public static CardDetail fromCXRResponse(CXRResponse cxrResponse) {
        // A response without a card block gives null rather than an empty CardDetail, so callers
        // must check the result.
        if (cxrResponse == null || cxrResponse.getCXRDataBlock("card") == null) {
            return null;
        }
        CardDetail cardDetail = new CardDetail();
        cardDetail.card = Card.fromCXRDataBlock(cxrResponse.getCXRDataBlock("card"));
        // The list is created before the table is read, so a response with no summary_list yields
        // an empty list, never null.
        cardDetail.cardSummaryList = new ArrayList<>();
        CXRDataTable table = cxrResponse.getTable("summary_list");
        if (table != null) {
            // Rows are added in table order; a card in three campaigns gives three CardSummary
            // entries at indexes 0 to 2.
            for (CXRDataBlock row : table.getRows()) {
                cardDetail.cardSummaryList.add(CardSummary.fromCXRDataBlock(row));
            }
        }
        return cardDetail;
    }

    public Card getCard() {
        return card;
    }

    public List<CardSummary> getCardSummaryList() {
        return cardSummaryList;
    }

    /**
     * Card is restored through its own parcelable form with its class loader; the list is rebuilt
     * through CardSummary.CREATOR, matching writeTypedList below.
     */
    protected CardDetail(Parcel in) {
        card = in.readParcelable(Card.class.getClassLoader());
        cardSummaryList = in.createTypedArrayList(CardSummary.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match the Parcel constructor: card first, then the typed list.
        dest.writeParcelable(card, flags);
        dest.writeTypedList(cardSummaryList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CardDetail> CREATOR = new Creator<CardDetail>() {
        @Override
        public CardDetail createFromParcel(Parcel in) {
            return new CardDetail(in);
        }

        @Override
        public CardDetail[] newArray(int size) {
            return new CardDetail[size];
        }
    };
}
