/*
 * Keeps one text entry per campaign row in values, indexed like summaries. Each holder's watcher
 * writes what the user types into the slot of the row that holder is currently bound to, so
 * entries survive view recycling. isAllDataValid and getModifiedValues read only that array. They
 * parse each non-empty entry against the decimals of its unit in cardDefault, and
 * getModifiedValues turns the valid entries into OperationValue objects.
 */
package it.isplus.isplus.fidygest.adapters;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import it.isplus.isplus.R;
import it.isplus.isplus.fidygest.models.CardDefault;
import it.isplus.isplus.fidygest.models.CardDetail;
import it.isplus.isplus.fidygest.models.OperationValue;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * One row per campaign of the card, with a field for the amount to assign (type 0) or discharge
 * (type 1). Empty fields are left out of the operation.
 */
public class OperationAdapter extends RecyclerView.Adapter<OperationAdapter.OperationViewHolder> {

    private FragmentActivity activity;
    private CardDefault cardDefault;
    private List<CardDetail.CardSummary> summaries;
    private int type;
    /**
     * Same length as summaries. A slot stays null until its row is first bound or typed in, and
     * null counts as empty.
     */
    private String[] values;

    public OperationAdapter(FragmentActivity activity, CardDefault cardDefault, CardDetail cardDetail, int type) {
        this.activity = activity;
        this.cardDefault = cardDefault;
        // A null summary list becomes an empty one, so the item count, the values array and both
        // loops all see zero rows.
        this.summaries = cardDetail.getCardSummaryList() != null ? cardDetail.getCardSummaryList() : new ArrayList<>();
        this.type = type;
        this.values = new String[summaries.size()];
    }

    @Override
    public OperationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fidygest_operation_item, parent, false);
        return new OperationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(OperationViewHolder holder, int position) {
        CardDetail.CardSummary summary = summaries.get(position);
        CardDefault.UnitCode unitCode = cardDefault.getUnitCode(summary.getUnitCode());
        holder.campaignName.setText(summary.getCampaignName());
        // When the unit code is not in cardDefault, the raw unit code is shown as the hint.
        holder.value.setHint(unitCode != null ? unitCode.getFormattedLabel() : summary.getUnitCode());
        // The position is set before the text, so the watcher stores the text under this row.
        holder.position = position;
        // For a row with no entry yet, setting null shows an empty field. The watcher then stores
        // "", which still counts as empty.
        holder.value.setText(values[position]);
    }

    @Override
    public int getItemCount() {
        return summaries.size();
    }

    /**
     * Every filled field must hold a positive number with no more decimals than its unit shows.
     */
    public boolean isAllDataValid() {
        // The loop runs over values rather than over visible rows, so fields scrolled off screen
        // are checked too.
        for (int i = 0; i < values.length; i++) {
            if (!TextUtils.isEmpty(values[i]) && parse(i) == null) {
                return false;
            }
        }
        return true;
    }

    public List<OperationValue> getModifiedValues() {
        List<OperationValue> modified = new ArrayList<>();
        for (int i = 0; i < values.length; i++) {
            // An invalid entry is dropped here rather than reported; only isAllDataValid tells it
            // apart from an empty one.
            BigDecimal amount = TextUtils.isEmpty(values[i]) ? null : parse(i);
            if (amount != null) {
                CardDetail.CardSummary summary = summaries.get(i);
                // The amount is passed on as a double; for example, "1,50" becomes 1.5.
                modified.add(new OperationValue(summary.getIdCampaign(), summary.getUnitCode(), amount.doubleValue()));
            }
        }
        return modified;
    }

    /**
     * Null when the text is not a valid amount for its unit.
     */
    private BigDecimal parse(int position) {
        try {
            // Spaces are trimmed and a comma is accepted as the decimal separator, so " 1,50 "
            // parses as 1.50. Text such as "abc" throws NumberFormatException, which gives null.
            BigDecimal amount = new BigDecimal(values[position].trim().replace(',', '.'));
            CardDefault.UnitCode unitCode = cardDefault.getUnitCode(summaries.get(position).getUnitCode());
            // For a known unit, a negative decimals_out counts as 0, so only whole amounts pass.
            // Without a unit, the amount's own scale is the limit, and any positive number meets
            // it.
            int decimals = unitCode != null ? Math.max(unitCode.getDecimals_out(), 0) : amount.scale();
            // Trailing zeros are stripped before the scale is compared. With 1 decimal, "2.50"
            // strips to scale 1 and passes, while "2.55" has scale 2 and fails. Zero and negative
            // amounts always fail.
            return amount.signum() > 0 && amount.stripTrailingZeros().scale() <= decimals ? amount : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public class OperationViewHolder extends RecyclerView.ViewHolder {

        TextView campaignName;
        EditText value;
        /**
         * The watcher is created once in the constructor and reads this field on every change, so
         * rebinding sends later input to the new row.
         */
        int position;

        public OperationViewHolder(View itemView) {
            super(itemView);
            campaignName = itemView.findViewById(R.id.campaignName);
            value = itemView.findViewById(R.id.value);
            value.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // This also runs for the setText call in onBindViewHolder, storing the bound
                    // text back into the same slot.
                    values[position] = s.toString();
                }
            });
        }
    }
}
