/*
 * Shows a list of cards in a RecyclerView, one row per Card with its holder name, code and name,
 * and can append further pages of cards to the same list. Tapping a row hands that card's code to
 * the host CardSearchActivity's openOperationActivity. Taps work only when the function check run
 * once in the constructor succeeds.
 */
package it.isplus.isplus.fidygest.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import it.isplus.isplus.R;
import it.isplus.isplus.fidygest.models.Card;
import it.isplus.isplus.fidygest.models.CardDefault;
import it.isplus.isplus.fidygest.models.CardDetail;
import it.isplus.isplus.fidygest.view.CardSearchActivity;
import it.isplus.isplus.utility.IsApplication;

import java.util.List;

public class CardSearchAdapter extends RecyclerView.Adapter<CardSearchAdapter.CardViewHolder> {

    private CardSearchActivity activity;

    private List<Card> cards;
    private CardDefault cardDefault;
    /**
     * Read once at construction, so later changes to function availability are not seen until a
     * new adapter is built.
     */
    boolean clickEnabled;

    public CardSearchAdapter(CardSearchActivity activity, List<Card> cards, CardDefault cardDefault){
        this.activity = activity;
        this.clickEnabled = IsApplication.getInstance().getCXR().isFunctionAvailable("cxr.fg.movs.list");

        this.cards = cards;
        this.cardDefault = cardDefault;
    }

    @Override
    public CardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        View card = inflater.inflate(R.layout.fidygest_card_search_list_item, parent, false);

        return new CardViewHolder(card);
    }

    @Override
    public void onBindViewHolder(CardViewHolder holder, int position) {
        final Card card = cards.get(position);

        holder.cardHolder.setText(card.getCardholderName());
        holder.cardCode.setText(card.getCode());
        holder.cardName.setText(card.getName());

        // A null listener is set when clicks are disabled, so a recycled row never keeps a
        // listener from an earlier binding.
        holder.itemView.setOnClickListener(clickEnabled ? new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                activity.openOperationActivity(card.getCode());
            }
        } : null);
    }

    private String getValueString(CardDetail.CardSummary summary){
        CardDefault.UnitCode unitCode = cardDefault.getUnitCode(summary.getUnitCode());
        if(unitCode == null)
            return String.valueOf(summary.getValue());
        int decimals_out = unitCode.getDecimals_out();
        if(decimals_out > 0)
            return String.format("%." + decimals_out, summary.getValue());

        int conversion = -(1 + decimals_out);
        return String.valueOf((summary.getValue().intValue() / conversion) * conversion);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the view shows no rows.
        return cards != null ? cards.size() : 0;
    }

    /**
     * Appends in place to the list given to the constructor, so that list must be non-null and
     * modifiable. The notified range starts at the old size: 20 existing cards plus 10 new ones
     * notifies an insertion at 20 with count 10.
     */
    public void addItems(List<Card> cards) {
        int index = this.cards.size();
        this.cards.addAll(cards);
        notifyItemRangeInserted(index, cards.size());
    }

    /**
     * Caches a row's three text views once per inflated layout, so binding avoids repeated
     * findViewById lookups.
     */
    public static class CardViewHolder extends RecyclerView.ViewHolder{

        TextView cardHolder;
        TextView cardCode;
        TextView cardName;

        public CardViewHolder(View itemView) {
            super(itemView);
            cardHolder = itemView.findViewById(R.id.holderName);
            cardCode = itemView.findViewById(R.id.cardCode);
            cardName = itemView.findViewById(R.id.cardName);

        }
    }
}
