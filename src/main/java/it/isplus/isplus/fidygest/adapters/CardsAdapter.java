/*
 * Lists cards as rows with a color strip, a name, a code and a status label, resolving the status
 * label through the CardDefault's status lookup. When the function check done at construction
 * succeeds, tapping a row starts CardScreenActivity for that card's code. addItems appends further
 * cards to the shared list and notifies only the new range.
 */
package it.isplus.isplus.fidygest.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import it.isplus.isplus.R;
import it.isplus.isplus.fidygest.models.Card;
import it.isplus.isplus.fidygest.models.CardDefault;
import it.isplus.isplus.fidygest.view.CardScreenActivity;
import it.isplus.isplus.utility.IsApplication;

import java.util.List;

public class CardsAdapter extends RecyclerView.Adapter<CardsAdapter.CardViewHolder> {

    private Activity activity;

    private List<Card> cards;
    private CardDefault cardDefault;
    /**
     * Fixed at construction from the function availability check.
     */
    boolean clickEnabled;

    public CardsAdapter(Activity activity, List<Card> cards, CardDefault cardDefault){
        this.activity = activity;
        this.clickEnabled = IsApplication.getInstance().getCXR().isFunctionAvailable("cxr.fg.movs.list");

        this.cards = cards;
        this.cardDefault = cardDefault;
    }

    @Override
    public CardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        View card = inflater.inflate(R.layout.fidygest_card_list_item, parent, false);

        return new CardViewHolder(card);
    }

    @Override
    public void onBindViewHolder(CardViewHolder holder, int position) {
        final Card card = cards.get(position);
        // May be null when the status code is not in the defaults, and the status text then falls
        // back to the raw code.
        CardDefault.CardStatus cardStatus = cardDefault.getCardStatus(card.getStatusCode());

        String backgroundColor = card.getBackgroundColor();
        // INVISIBLE rather than GONE keeps the strip's space in the row. A non-empty color must be
        // parseable by Color.parseColor, which throws otherwise.
        if(TextUtils.isEmpty(backgroundColor)){
            holder.cardColor.setVisibility(View.INVISIBLE);
        } else {
            holder.cardColor.setBackgroundColor(Color.parseColor(backgroundColor));
            holder.cardColor.setVisibility(View.VISIBLE);
        }
        holder.cardName.setText(card.getName());
        holder.cardCode.setText(card.getCode());
        holder.cardStatus.setText(cardStatus != null ? cardStatus.getLabel() : card.getStatusCode());

        // Clearing the listener when clicks are disabled matters because holders are recycled
        // between cards.
        holder.itemView.setOnClickListener(clickEnabled ? new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                activity.startActivity(CardScreenActivity.getStartIntent(activity, 1, card.getCode(), cardDefault));
            }
        } : null);
    }

    @Override
    public int getItemCount() {
        return cards != null ? cards.size() : 0;
    }

    /**
     * Changes the constructor's list in place, so that list must be non-null and modifiable. For
     * example, 15 cards plus 5 new ones notifies an insertion at 15 for 5 items.
     */
    public void addItems(List<Card> cards) {
        int index = this.cards.size();
        this.cards.addAll(cards);
        notifyItemRangeInserted(index, cards.size());
    }

    public static class CardViewHolder extends RecyclerView.ViewHolder{

        View cardColor;

        TextView cardName;
        TextView cardCode;
        TextView cardStatus;

        public CardViewHolder(View itemView) {
            super(itemView);
            cardColor = itemView.findViewById(R.id.cardColor);
            cardName = itemView.findViewById(R.id.cardName);
            cardCode = itemView.findViewById(R.id.cardCode);
            cardStatus = itemView.findViewById(R.id.cardStatus);

        }
    }
}
