/*
 * Binds one image-picker row. Each bind creates a new ImagePickerItemViewModel from the row's
 * context, callback and section data, then runs the binding right away. This keeps a recycled row
 * from showing the previous field's image or capture state.
 */
package it.isplus.isplus.displayobjs.elements.imagepicker;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import it.isplus.isplus.data.CGSectionData;
import it.isplus.isplus.databinding.DsoLayoutImagePickerItemBinding;
import it.isplus.isplus.displayobjs.DisplayObjsVMCallback;

public class ImagePickerItemViewHolder extends RecyclerView.ViewHolder {

    private DsoLayoutImagePickerItemBinding mBinding;

    public ImagePickerItemViewHolder(@NonNull DsoLayoutImagePickerItemBinding itemBinding) {
        super(itemBinding.getRoot());
        this.mBinding = itemBinding;
    }

    public void bind(DisplayObjsVMCallback displayObjsVMCallback, CGSectionData sectionData) {

        mBinding.setViewModel(new ImagePickerItemViewModel(this.itemView.getContext(),  displayObjsVMCallback, sectionData));


        mBinding.executePendingBindings();
    }
}
