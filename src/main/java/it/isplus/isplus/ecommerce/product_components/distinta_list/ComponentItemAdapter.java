/*
 * Lists component items grouped by section: the constructor sorts them by section, and each bind
 * tells the view holder whether its row opens a new section, so only the first row of a group
 * shows the section header.
 */
package it.isplus.isplus.ecommerce.product_components.distinta_list;

import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import it.isplus.isplus.ecommerce.product_components.model.ComponentItem;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ComponentItemAdapter extends RecyclerView.Adapter<ComponentItemViewHolder> {
    private List<ComponentItem> distintaBase;

    public ComponentItemAdapter(List<ComponentItem> distintaBase) {
        this.distintaBase = distintaBase;
        // Sorts the caller's list in place; the sort is stable, so items of one section keep the
        // order they arrived in.
        Collections.sort(distintaBase, new Comparator<ComponentItem>() {
            public int compare(ComponentItem o1, ComponentItem o2) {
                return o1.getSection().compareTo(o2.getSection());
            }
        });
    }

    @Override
    public ComponentItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ComponentItemViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(ComponentItemViewHolder holder, int position) {
        // Sections A, A, B give headers at positions 0 and 2; position 0 is tested first, so
        // position - 1 never reaches -1.
        holder.bind(distintaBase.get(position), position == 0 || !TextUtils.equals(distintaBase.get(position).getSection(), distintaBase.get(position -1).getSection()));
    }

    @Override
    public int getItemCount() {
        return distintaBase.size();
    }
}
