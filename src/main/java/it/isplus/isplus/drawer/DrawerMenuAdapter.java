/*
 * Builds the whole drawer menu as views in a LinearLayout, with no RecyclerView, each time
 * createMenuDrawer runs. Plain entries get a click that closes the drawer and routes by name
 * through DrawerRouter. An entry found in the children map gets a hidden sub-container of indented
 * rows and an arrow that toggles it.
 */
package it.isplus.isplus.drawer;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.GravityCompat;

import it.isplus.isplus.R;
import it.isplus.isplus.drawer.Model.ItemMenuDrawer;

import java.util.HashMap;
import java.util.List;

/**
 * Writes the drawer menu into its container: one row per entry, in list order. An entry with
 * children opens and closes its sub-rows; any other row closes the drawer and opens its screen.
 */
public class DrawerMenuAdapter {

    public static void createMenuDrawer(final IsplusDrawerLayoutAppCompatActivity activity, List<ItemMenuDrawer> items,
                                        HashMap<Integer, List<ItemMenuDrawer>> children, LinearLayout container) {
        // Clearing first lets the menu be rebuilt without duplicating rows.
        container.removeAllViews();
        final DrawerRouter router = new DrawerRouter(activity);
        LayoutInflater inflater = LayoutInflater.from(activity);
        int childIndent = activity.getResources().getDimensionPixelSize(R.dimen.drawer_child_indent);

        for (final ItemMenuDrawer item : items) {
            View row = createRow(inflater, container, item);
            container.addView(row);
            // Children are looked up by the entry's name value, the same value passed to setText
            // and the router.
            List<ItemMenuDrawer> subItems = children.get(item.getName());
            if (subItems == null) {
                row.setOnClickListener(v -> route(activity, router, item));
                continue;
            }
            // Hidden at first and added just after its parent row, so the sub-rows appear beneath
            // it when opened.
            final LinearLayout subContainer = new LinearLayout(activity);
            subContainer.setOrientation(LinearLayout.VERTICAL);
            subContainer.setVisibility(View.GONE);
            for (final ItemMenuDrawer subItem : subItems) {
                View subRow = createRow(inflater, subContainer, subItem);
                // Only the start padding changes, to the child indent; top, end and bottom keep
                // the layout's values.
                subRow.setPaddingRelative(childIndent, subRow.getPaddingTop(), subRow.getPaddingEnd(), subRow.getPaddingBottom());
                subRow.setOnClickListener(v -> route(activity, router, subItem));
                subContainer.addView(subRow);
            }
            container.addView(subContainer);
            final ImageView arrow = row.findViewById(R.id.img_arrow_menu_drawer);
            arrow.setVisibility(View.VISIBLE);
            row.setOnClickListener(v -> {
                // Each tap flips the sub-container; the arrow is rotated 180 degrees while open
                // and 0 while closed.
                boolean expand = subContainer.getVisibility() != View.VISIBLE;
                subContainer.setVisibility(expand ? View.VISIBLE : View.GONE);
                arrow.setRotation(expand ? 180f : 0f);
            });
        }
    }

    private static View createRow(LayoutInflater inflater, LinearLayout parent, ItemMenuDrawer item) {
        View row = inflater.inflate(R.layout.layout_item_menu_drawer, parent, false);
        ((ImageView) row.findViewById(R.id.img_item_menu_drawer)).setImageResource(item.getImgId());
        ((TextView) row.findViewById(R.id.txt_item_menu_drawer)).setText(item.getName());
        // The name is also kept as the row's tag.
        row.setTag(item.getName());
        return row;
    }

    private static void route(IsplusDrawerLayoutAppCompatActivity activity, DrawerRouter router, ItemMenuDrawer item) {
        // The drawer field may be null; the route still runs.
        if (activity.drawer != null)
            activity.drawer.closeDrawer(GravityCompat.START);
        router.goToRoute(item.getName());
    }
}
