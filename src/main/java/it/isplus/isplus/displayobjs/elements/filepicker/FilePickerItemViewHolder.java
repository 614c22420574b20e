/*
 * Binds one file-picker row. Each bind call builds a new FilePickerItemViewModel from the row
 * view's context, the callback and the section data. It sets that model on the generated binding
 * and flushes pending bindings, so the row shows its values at once.
 */
package it.isplus.isplus.displayobjs.elements.filepicker;

import androidx.recyclerview.widget.RecyclerView;

import it.isplus.isplus.data.CGSectionData;
import it.isplus.isplus.databinding.DsoLayoutFilePickerItemBinding;
import it.isplus.isplus.displayobjs.DisplayObjsVMCallback;

public class FilePickerItemViewHolder extends RecyclerView.ViewHolder {

    private DsoLayoutFilePickerItemBinding mBinding;

    public FilePickerItemViewHolder(final DsoLayoutFilePickerItemBinding binding) {
        super(binding.getRoot());
        mBinding = binding;
    }

    public void bind(final DisplayObjsVMCallback dso, final CGSectionData sectiondata) {
        mBinding.setViewModel(new FilePickerItemViewModel(itemView.getContext(), dso,sectiondata));
        mBinding.executePendingBindings();
    }


}
