/*
 * Shows a card's movements, one row each. A row has a cost in the main unit, a value in the
 * movement's own unit, a causality label and a short date-time. Each is resolved through
 * CardDefault lookups, with a raw-code fallback when a lookup fails. When the detail function
 * check made at construction succeeds, tapping a row starts MovementsDetailActivity for a result
 * under REQUEST_DETAIL, passing the defaults, the constructor's summary and the movement. addItems
 * appends pages to the same list.
 */
package it.isplus.isplus.fidygest.adapters;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import it.isplus.isplus.R;
import it.isplus.isplus.fidygest.FidygestConversionUtils;
import it.isplus.isplus.fidygest.models.CardDefault;
import it.isplus.isplus.fidygest.models.CardDetail;
import it.isplus.isplus.fidygest.models.Movement;
import it.isplus.isplus.fidygest.view.MovementsDetailActivity;
import it.isplus.isplus.utility.IsApplication;

import java.util.Calendar;
import java.util.List;

public class MovementsAdapter extends RecyclerView.Adapter<MovementsAdapter.MovementViewHolder> {

    /**
     * Request code for the detail screen, so the host activity's onActivityResult can tell that
     * result apart from others.
     */
    public static final int REQUEST_DETAIL = 5100;

    private List<Movement> movements;
    private Activity activity;
    private CardDefault cardDefault;
    private CardDetail.CardSummary cardSummary;
    /**
     * Fixed at construction and governs only the row click.
     */
    private boolean enableClick;

    public MovementsAdapter(Activity activity, CardDefault cardDefault, CardDetail.CardSummary cardSummary, List<Movement> movements){
        this.activity = activity;
        this.cardDefault = cardDefault;
        this.cardSummary = cardSummary;
        this.enableClick = IsApplication.getInstance().getCXR().isFunctionAvailable("cxr.fg.movs.detail");

        this.movements = movements;
    }

    @Override
    public MovementViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        View movement = inflater.inflate(R.layout.fidygest_card_movement_item, parent, false);
        return new MovementViewHolder(movement);
    }

    @Override
    public void onBindViewHolder(MovementViewHolder holder, int position) {
        Movement movement = movements.get(position);
        // Each lookup can return null for an unknown code, and each null takes its fallback branch
        // below.
        CardDefault.UnitCode mainUnit = cardDefault.getUnitCode(movement.getMainUnitCode());
        CardDefault.UnitCode unit = cardDefault.getUnitCode(movement.getUnitCode());
        CardDefault.MovementsStatus causality = cardDefault.getMovementsStatus(movement.getCausalityCode());

        // With a known unit, getMainValue is dereferenced, so the movement must carry a main
        // value. The text joins the label, the prefix, the value at the unit's output decimals and
        // the suffix.
        if(mainUnit != null){
            holder.cost.setText(mainUnit.getFormattedLabel() + mainUnit.getFormattedPreValue() + FidygestConversionUtils.getValueString(movement.getMainValue().doubleValue(), mainUnit.getDecimals_out()) + mainUnit.getFormattedPostValue());
        } else {
            // The fallback leaves out the prefix for an empty code and the number for a null
            // value, so an empty code with a null value shows an empty string.
            String label = TextUtils.isEmpty(movement.getMainUnitCode()) ? "" : movement.getMainUnitCode() + ": ";
            String value = movement.getMainValue() != null ? String.valueOf(movement.getMainValue()) : "";
            holder.cost.setText(label + value);
        }

        // Uses the same formatting as the cost, applied to the movement's own unit and value.
        if(unit != null){
            holder.value.setText(unit.getFormattedLabel() + unit.getFormattedPreValue() + FidygestConversionUtils.getValueString(movement.getValue().doubleValue(), unit.getDecimals_out()) + unit.getFormattedPostValue());
        } else {
            String label = TextUtils.isEmpty(movement.getUnitCode()) ? "" : movement.getUnitCode() + ": ";
            String value = movement.getValue() != null ? String.valueOf(movement.getValue()) : "";
            holder.value.setText(label + value);
        }

        // Unknown causality codes are shown as the raw code.
        if(causality != null){
            holder.causality.setText(causality.getLabel());
        } else{
            holder.causality.setText(movement.getCausalityCode());
        }

        // A timestamp that cannot be converted yields null, and the date is then left blank
        // instead of failing.
        Calendar timestamp = FidygestConversionUtils.fromMovementsTimestamp(movement.getTs());
        holder.date.setText(timestamp != null ? FidygestConversionUtils.toShortDateTime(activity, timestamp) : "");
        // movement is effectively final, so the lambda captures this row's item. A null listener
        // clears any listener left on a recycled holder.
        holder.itemView.setOnClickListener(enableClick ? view -> {
            activity.startActivityForResult(MovementsDetailActivity.getStartIntent(activity, cardDefault, cardSummary, movement), REQUEST_DETAIL);
        } : null);
    }

    @Override
    public int getItemCount() {
        // There is no null guard here, so the list passed to the constructor must not be null.
        return movements.size();
    }

    /**
     * Appends to the constructor's list in place and notifies from the old size. For example, 30
     * movements plus 10 new ones signals 10 inserted at 30.
     */
    public void addItems(List<Movement> movements) {
        int index = this.movements.size();
        this.movements.addAll(movements);
        notifyItemRangeInserted(index, movements.size());
    }

    /**
     * Looks up the four text views once per inflated row.
     */
    public static class MovementViewHolder extends RecyclerView.ViewHolder {

        TextView cost;
        TextView value;
        TextView causality;
        TextView date;

        public MovementViewHolder(View itemView) {
            super(itemView);
            cost = itemView.findViewById(R.id.cost);
            causality = itemView.findViewById(R.id.causality);
            date = itemView.findViewById(R.id.date);
            value = itemView.findViewById(R.id.value);
        }
    }

}
