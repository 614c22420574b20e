/*
 * Lists badges in a RecyclerView, each row showing a colored strip, the badge name, its code and a
 * label for its last movement type. Tapping a row starts BadgeScreenActivity for that badge's code
 * and passes along the shared BadgeDefault, which also supplies the movement labels here. The list
 * given to the constructor is stored as is and extended in place by addItems.
 */
package it.isplus.isplus.badgedetection.adapters;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import it.isplus.isplus.R;
import it.isplus.isplus.badgedetection.models.Badge;
import it.isplus.isplus.badgedetection.models.BadgeDefault;
import it.isplus.isplus.badgedetection.view.BadgeScreenActivity;

import java.util.List;

public class BadgesAdapter extends RecyclerView.Adapter<BadgesAdapter.BadgeViewHolder> {

    private List<Badge> badges;
    private Activity activity;
    private BadgeDefault badgeDefault;

    public BadgesAdapter(Activity activity, List<Badge> badges, BadgeDefault badgeDefault) {
        this.activity = activity;
        this.badges = badges;
        this.badgeDefault = badgeDefault;
    }

    @Override
    public BadgesAdapter.BadgeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.badgedetection_badge_list_item, parent, false);
        return new BadgesAdapter.BadgeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BadgesAdapter.BadgeViewHolder holder, int position) {
        final Badge badge = badges.get(position);

        final String hexColor = badge.getBackgroundColor();
        // A null or empty color hides the strip with INVISIBLE rather than GONE, so its space is
        // kept and rows stay aligned. The else branch must restore visibility because a recycled
        // holder may have been hidden.
        if(TextUtils.isEmpty(hexColor)) {
            holder.badgeStrip.setVisibility(View.INVISIBLE);
        } else {
            // The string must be in a form that Color.parseColor accepts, such as #RRGGBB or
            // #AARRGGBB.
            holder.badgeStrip.setBackgroundColor(Color.parseColor(hexColor));
            holder.badgeStrip.setVisibility(View.VISIBLE);
        }
        holder.badgeName.setText(badge.getName());
        holder.cardCode.setText(badge.getCode());

        BadgeDefault.MovementType movs = badgeDefault.getMovementsType(badge.getLastTypeMovs());
        // This falls back to the raw last-movement code when BadgeDefault has no label for it.
        holder.cardStatus.setText(movs != null ? movs.getLabel() : badge.getLastTypeMovs());

        holder.itemView.setOnClickListener((View.OnClickListener) view -> {
            // Only the badge code and the BadgeDefault are handed to the next screen, not the
            // Badge object itself.
            activity.startActivity(BadgeScreenActivity.getStartIntent(activity, badge.getCode(), badgeDefault));
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return badges != null ? badges.size() : 0;
    }

    public void addItems(List<Badge> badges) {
        // The start position is read before addAll. For example, 5 existing badges plus 3 new ones
        // notifies an insertion at positions 5 to 7.
        int lastIndex = this.badges.size();
        this.badges.addAll(badges);
        notifyItemRangeInserted(lastIndex, badges.size());
    }

    /**
     * Caches the row views when the layout is inflated. cardCode and cardStatus are bound to the
     * badge_code and badge_status ids.
     */
    public static class BadgeViewHolder extends RecyclerView.ViewHolder {

        View badgeStrip;
        TextView badgeName;
        TextView cardCode;
        TextView cardStatus;

        public BadgeViewHolder(View itemView) {
            super(itemView);
            badgeStrip = itemView.findViewById(R.id.badge_strip);
            badgeName = (TextView)itemView.findViewById(R.id.badge_name);
            cardCode = (TextView)itemView.findViewById(R.id.badge_code);
            cardStatus = (TextView)itemView.findViewById(R.id.badge_status);
        }
    }

}
