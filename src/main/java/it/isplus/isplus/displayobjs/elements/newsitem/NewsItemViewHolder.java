/*
 * Holds the data binding of one news row and, on each bind, builds a fresh NewsItemViewModel from
 * that row's section data and applies it at once.
 */
package it.isplus.isplus.displayobjs.elements.newsitem;

import androidx.recyclerview.widget.RecyclerView;

import it.isplus.isplus.data.CGSectionData;
import it.isplus.isplus.databinding.DsoLayoutFnwNewsItemBinding;
import it.isplus.isplus.displayobjs.DisplayObjsVMCallback;

public class NewsItemViewHolder extends RecyclerView.ViewHolder {

    private DsoLayoutFnwNewsItemBinding mBinding;

    public NewsItemViewHolder(DsoLayoutFnwNewsItemBinding b) {
        super(b.getRoot());
        mBinding = b;
    }

    public void bind(DisplayObjsVMCallback callback, CGSectionData sectionData) {
        mBinding.setViewModel(new NewsItemViewModel(itemView.getContext(), callback, sectionData));
        // Runs the bindings now rather than on the next frame, so a recycled row never shows the
        // previous item's values.
        mBinding.executePendingBindings();
    }
}
