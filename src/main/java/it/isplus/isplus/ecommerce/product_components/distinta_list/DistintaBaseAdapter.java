/*
 * Binds a list of DistintaBaseItem entries to rows, one view holder per item, with no sorting or
 * section grouping; the list is kept by reference, so its contents at layout time decide what is
 * shown.
 */
package it.isplus.isplus.ecommerce.product_components.distinta_list;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import it.isplus.isplus.ecommerce.product.model.DistintaBaseItem;

import java.util.List;

public class DistintaBaseAdapter extends RecyclerView.Adapter<DistintaBaseViewHolder> {
    private List<DistintaBaseItem> distintaBase;

    public DistintaBaseAdapter(List<DistintaBaseItem> distintaBase) {
        this.distintaBase = distintaBase;
    }

    @Override
    public DistintaBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DistintaBaseViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(DistintaBaseViewHolder holder, int position) {
        holder.bind(distintaBase.get(position));
    }

    @Override
    public int getItemCount() {
        return distintaBase.size();
    }
}
