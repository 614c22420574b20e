/*
 * Lays out a card's detail screen as one list. Position 0 is a header with the card's color, logo,
 * background image, barcode and texts. Each later position shows one campaign summary, with its
 * value formatted through the card defaults' unit codes. getItemViewType maps positions to row
 * kinds, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it, reading
 * summaries at position minus one to skip the header. Tapping a summary opens the movements list
 * for that card and summary, but only when the function check made at construction succeeds.
 */
package it.isplus.isplus.fidygest.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import it.isplus.isplus.R;
import it.isplus.isplus.fidygest.FidygestConversionUtils;
import it.isplus.isplus.fidygest.models.Card;
import it.isplus.isplus.fidygest.models.CardDefault;
import it.isplus.isplus.fidygest.models.CardDetail;
import it.isplus.isplus.fidygest.view.MovementsListActivity;
import it.isplus.isplus.utility.IsApplication;

import java.util.List;

public class CardSummaryAdapter extends RecyclerView.Adapter {

    private Activity activity;
    private List<CardDetail.CardSummary> summaryList;
    private Card card;
    private CardDefault cardDefault;
    boolean clickEnabled;

    /**
     * These are the row kinds returned by getItemViewType. TYPE_HEADER also serves as the header's
     * position, since getItemViewType compares the position against it.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_SUMMARY = 1;
    private static final int TYPE_EMPTY = 2;

    public CardSummaryAdapter(Activity activity, Card card, List<CardDetail.CardSummary> summaryList, CardDefault cardDefault){
        this.card = card;
        this.activity = activity;
        this.clickEnabled = IsApplication.getInstance().getCXR().isFunctionAvailable("cxr.fg.movs.list");

        this.summaryList = summaryList;
        this.cardDefault = cardDefault;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View cardSummary;
        switch (viewType) {
            case TYPE_HEADER:
                cardSummary = inflater.inflate(R.layout.fidygest_card_item, parent, false);
                return new CardHeader(cardSummary);
            case TYPE_SUMMARY:
                cardSummary = inflater.inflate(R.layout.fidygest_card_summary_item, parent, false);
                return new CardSummaryViewHolder(cardSummary);
            case TYPE_EMPTY:
                // Empty rows get a bare View created in code, with no layout to inflate.
                return new EmptyView(new View(parent.getContext()));
        }
        return null;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed from the position rather than read from the holder, so it must
        // agree with the type onCreateViewHolder received for that position.
        int type = getItemViewType(position);
        switch (type) {
            case TYPE_HEADER:
                CardHeader cardHeader = (CardHeader) holder;

                // Color.parseColor throws IllegalArgumentException on a string it does not
                // recognise, so a non-empty background color must be in a form it accepts, such as
                // "#RRGGBB".
                if (!TextUtils.isEmpty(card.getBackgroundColor())) {
                    cardHeader.cardColor.setBackgroundColor(Color.parseColor(card.getBackgroundColor()));
                    cardHeader.cardColor.setVisibility(View.VISIBLE);
                } else {
                    // Resetting to transparent and hiding the strip keeps it from showing a color
                    // when the card has none.
                    cardHeader.cardColor.setBackgroundColor(Color.TRANSPARENT);
                    cardHeader.cardColor.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(card.getUrl_logo())) {
                    // Picasso loads the logo asynchronously into the view, and the view is shown
                    // right away, before the image arrives.
                    Picasso.get().load(card.getUrl_logo()).into(cardHeader.logo);
                    cardHeader.logo.setVisibility(View.VISIBLE);
                } else {
                    cardHeader.logo.setVisibility(View.GONE);
                }

                // Without a URL the background image view is left as it is.
                if (!TextUtils.isEmpty(card.getBackgroundImageUrl())) {
                    Picasso.get().load(card.getBackgroundImageUrl()).into(cardHeader.imageBackground);
                }

                Bitmap barcode = card.getBarcode();
                // The bitmap is set only when present. Visibility is then set in both cases, so a
                // missing barcode hides the view.
                if(barcode != null)
                    cardHeader.barcode.setImageBitmap(barcode);
                cardHeader.barcode.setVisibility(barcode != null ? View.VISIBLE : View.GONE);

                // Each text is set and then hidden when empty or null, so no blank line takes
                // space in the header.
                cardHeader.cardHolder.setText(card.getCardholderName());
                cardHeader.cardHolder.setVisibility(TextUtils.isEmpty(card.getCardholderName()) ? View.GONE : View.VISIBLE);
                cardHeader.cardName.setText(card.getName());
                cardHeader.cardName.setVisibility(TextUtils.isEmpty(card.getName()) ? View.GONE : View.VISIBLE);
                cardHeader.cardCode.setText(card.getCode());
                cardHeader.cardCode.setVisibility(TextUtils.isEmpty(card.getCode()) ? View.GONE : View.VISIBLE);

                break;
            case TYPE_SUMMARY:
                // Summaries start at adapter position 1, so position 3 reads summaryList index 2.
                final CardDetail.CardSummary summary = summaryList.get(position - 1);
                CardDefault.UnitCode unitCode = cardDefault.getUnitCode(summary.getUnitCode());

                CardSummaryViewHolder summaryViewHolder = (CardSummaryViewHolder) holder;
                summaryViewHolder.campaignName.setText(summary.getCampaignName());
                String valueLabel = "";
                // Without a matching unit, the text is the raw unit code, a colon and the value.
                // With a matching unit, it joins the label, the prefix, the value formatted to the
                // unit's output decimals and the suffix, with no separators.
                if(unitCode == null)
                    valueLabel = summary.getUnitCode() + ": " + summary.getValue();
                else
                    valueLabel = unitCode.getFormattedLabel() + unitCode.getFormattedPreValue() + FidygestConversionUtils.getValueString(summary.getValue(), unitCode.getDecimals_out()) + unitCode.getFormattedPostValue();
                summaryViewHolder.value.setText(valueLabel);
                // The arrow follows the same flag as the click listener, so it appears only on
                // rows that respond to taps.
                summaryViewHolder.nextArrow.setVisibility(clickEnabled ? View.VISIBLE : View.GONE);

                summaryViewHolder.itemView.setOnClickListener(clickEnabled ? view -> {
                                                                // summary is final, so the lambda captures the item
                                                                // bound to this row.
                                                                activity.startActivity(MovementsListActivity.getStartIntent(activity, cardDefault, card, summary));
                                                            } : null);
                break;
            default:
                break;
        }
    }

    @Override
    public int getItemCount() {
        // One extra slot is counted for the header, and with a null list only the header is
        // counted.
        return summaryList != null ? summaryList.size() + 1 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the header, and positions 1 to size map to summaries.
        if (position == TYPE_HEADER) {
            return TYPE_HEADER;
        } else if(summaryList == null || position >= summaryList.size() + 1)
            return TYPE_EMPTY;
        return TYPE_SUMMARY;
    }

    /**
     * nextArrow is a plain View because only its visibility changes.
     */
    public static class CardSummaryViewHolder extends RecyclerView.ViewHolder{

        TextView campaignName;
        TextView value;
        View nextArrow;

        public CardSummaryViewHolder(View itemView) {
            super(itemView);
            campaignName = itemView.findViewById(R.id.campaignName);
            value = itemView.findViewById(R.id.value);
            nextArrow = itemView.findViewById(R.id.next);
        }
    }

    /**
     * Holds every view the header binding touches, looked up once per inflated header.
     */
    public static class CardHeader extends RecyclerView.ViewHolder{

        View cardColor;

        TextView cardHolder;
        TextView cardName;
        TextView cardCode;

        ImageView imageBackground;
        ImageView logo;
        ImageView barcode;

        public CardHeader(View itemView) {
            super(itemView);
            cardColor = itemView.findViewById(R.id.cardColor);
            cardHolder = itemView.findViewById(R.id.card_holder);
            cardName = itemView.findViewById(R.id.card_name);
            cardCode = itemView.findViewById(R.id.card_code);
            imageBackground = itemView.findViewById(R.id.card_background);
            logo = itemView.findViewById(R.id.logo);
            barcode = itemView.findViewById(R.id.card_barcode);
        }
    }

    /**
     * Carries no views of its own, and onBindViewHolder leaves it untouched through its default
     * branch.
     */
    public static class EmptyView extends RecyclerView.ViewHolder {
        public EmptyView(View itemView) {
            super(itemView);
        }
    }
}
