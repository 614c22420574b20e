/*
 * Binds the task list row layout: each bind creates a new TaskItemViewModel for the section and
 * sets it on the generated binding.
 */
package it.isplus.isplus.displayobjs.elements.taskitem;

import androidx.recyclerview.widget.RecyclerView;

import it.isplus.isplus.data.CGSectionData;
import it.isplus.isplus.databinding.DsoLayoutTaskItemListBinding;
import it.isplus.isplus.displayobjs.DisplayObjsVMCallback;

public class TasktItemViewHolder extends RecyclerView.ViewHolder {

    private DsoLayoutTaskItemListBinding mBinding;

    public TasktItemViewHolder(DsoLayoutTaskItemListBinding binding) {
        super(binding.getRoot());
        this.mBinding = binding;
    }

    public void bind(DisplayObjsVMCallback diObjsVMCallback, CGSectionData sectionData) {
        // The view model is rebuilt from the section data on every bind, so its fields reflect the
        // item now shown in this row.
        mBinding.setViewModel(new TaskItemViewModel(itemView.getContext(), diObjsVMCallback, sectionData));
        // Flushes the bindings synchronously, so the row is filled in before RecyclerView lays it
        // out.
        mBinding.executePendingBindings();
    }

}
