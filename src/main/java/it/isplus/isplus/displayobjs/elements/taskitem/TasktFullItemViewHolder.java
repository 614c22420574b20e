/*
 * Binds the task detail layout of a RecyclerView row: each bind gives the generated binding a new
 * TaskItemViewModel, built from the callback and section data, and flushes it at once.
 */
package it.isplus.isplus.displayobjs.elements.taskitem;

import androidx.recyclerview.widget.RecyclerView;

import it.isplus.isplus.data.CGSectionData;
import it.isplus.isplus.databinding.DsoLayoutTaskDetailBinding;
import it.isplus.isplus.displayobjs.DisplayObjsVMCallback;

public class TasktFullItemViewHolder extends RecyclerView.ViewHolder {

    private DsoLayoutTaskDetailBinding mBinding;

    public TasktFullItemViewHolder(DsoLayoutTaskDetailBinding binding) {
        super(binding.getRoot());
        this.mBinding = binding;
    }

    public void bind(DisplayObjsVMCallback diObjsVMCallback, CGSectionData sectionData) {
        mBinding.setViewModel(new TaskItemViewModel(itemView.getContext(), diObjsVMCallback, sectionData));
        // Applies the values immediately rather than on the next frame, so a reused row does not
        // first show the previous task.
        mBinding.executePendingBindings();
    }

}
