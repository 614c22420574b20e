/*
 * Feeds a RecyclerView with one row per badge movement, showing its type label, date, time and an
 * anomaly marker. Each row's type code is looked up in the BadgeDefault for a display label, and
 * its timestamp goes through BadgeDetectionConversionUtils to produce the date and time texts.
 * Whether rows open BadgeMovementDetailActivity is decided once, when the adapter is built, from
 * the "cxr.bd.movs.detail" function check. The constructor stores the caller's list itself, and
 * addItems appends to that same list.
 */
package it.isplus.isplus.badgedetection.adapters;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import it.isplus.isplus.R;
import it.isplus.isplus.badgedetection.BadgeDetectionConversionUtils;
import it.isplus.isplus.badgedetection.models.Badge;
import it.isplus.isplus.badgedetection.models.BadgeDefault;
import it.isplus.isplus.badgedetection.models.BadgeMovement;
import it.isplus.isplus.badgedetection.view.BadgeMovementDetailActivity;
import it.isplus.isplus.utility.IsApplication;

import java.util.Calendar;
import java.util.List;

public class BadgeMovementsAdapter extends RecyclerView.Adapter<BadgeMovementsAdapter.MovementViewHolder> {

    private List<BadgeMovement> movements;
    private boolean enableClick = false;
    private BadgeDefault badgeDefault;
    private Badge badge;
    private Activity activity;

    public BadgeMovementsAdapter(Activity activity, BadgeDefault badgeDefault, Badge badge, List<BadgeMovement> movements) {
        this.activity = activity;
        this.badgeDefault = badgeDefault;
        this.badge = badge;
        // This is read once here, so a change in the function's availability only affects adapters
        // created afterwards.
        this.enableClick = IsApplication.getInstance().getCXR().isFunctionAvailable("cxr.bd.movs.detail");
        this.movements = movements;
    }

    @Override
    public MovementViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.badgedetection_movement_item, parent, false);
        return new MovementViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MovementViewHolder holder, int position) {
        final BadgeMovement movement = movements.get(position);

        // An unmapped type code gives null from the lookup, and the raw code is then shown in
        // place of a label.
        BadgeDefault.MovementType movs = badgeDefault.getMovementsType(movement.getType());
        if(movs != null) {
            holder.type.setText(movs.getLabel());
        } else {
            holder.type.setText(movement.getType());
        }
        // Both colors are set explicitly because a recycled holder still carries the previous
        // row's background.
        holder.anomaly.setBackgroundColor(movement.isAnomaly() ? Color.RED : Color.TRANSPARENT);

        // A null result blanks the date and time fields, so a recycled row never shows the prior
        // movement's values.
        final Calendar date = BadgeDetectionConversionUtils.fromMovementTimestamp(movement.getTs());
        holder.date.setText(date != null ? BadgeDetectionConversionUtils.toShortDate(date) : "");
        holder.time.setText(date != null ? BadgeDetectionConversionUtils.toLongTime(date) : "");

        // Passing null removes any listener left from an earlier bind, so taps do nothing when the
        // detail function is off. The movement captured here is the one bound at this position, so
        // a click opens that row's detail.
        holder.itemView.setOnClickListener(enableClick ? view -> {
            activity.startActivity(BadgeMovementDetailActivity.getStartIntent(activity, badgeDefault, badge, movement));
        } : null);

    }

    @Override
    public int getItemCount() {
        return movements.size();
    }

    public void addItems(List<BadgeMovement> movements) {
        // The start index is taken before addAll so that it equals the first new position. For
        // example, 20 existing rows plus 10 new ones notifies an insertion at positions 20 to 29
        // without rebinding the old rows.
        int lastIndex = this.movements.size();
        this.movements.addAll(movements);
        notifyItemRangeInserted(lastIndex, movements.size());
    }

    /**
     * Caches the four row views, found once per inflated layout, so each bind avoids repeated
     * findViewById calls.
     */
    public static class MovementViewHolder extends RecyclerView.ViewHolder {

        View anomaly;
        TextView date;
        TextView time;
        TextView type;

        public MovementViewHolder(View itemView) {
            super(itemView);
            anomaly = itemView.findViewById(R.id.anomaly);
            date = (TextView)itemView.findViewById(R.id.date);
            time = (TextView)itemView.findViewById(R.id.time);
            type = (TextView)itemView.findViewById(R.id.type);
        }
    }

}
