/*
 * Wraps the camera-reader row layout. Each bind creates a CameraReaderItemViewModel from the
 * callback and section data and applies it to the binding immediately.
 */
package it.isplus.isplus.displayobjs.elements.camerareaderitem;

import androidx.recyclerview.widget.RecyclerView;

import it.isplus.isplus.data.CGSectionData;
import it.isplus.isplus.databinding.DsoLayoutCameraReaderItemBinding;
import it.isplus.isplus.displayobjs.DisplayObjsVMCallback;

public class CameraReaderItemViewHolder extends RecyclerView.ViewHolder {

    private DsoLayoutCameraReaderItemBinding mBinding;

    public CameraReaderItemViewHolder(DsoLayoutCameraReaderItemBinding binding) {
        super(binding.getRoot());
        mBinding = binding;
    }

    public void bind(DisplayObjsVMCallback callback, CGSectionData data) {
        // The model is rebuilt on every bind, so the textEdited state from a previous item never
        // carries over to a recycled row.
        mBinding.setViewModel(new CameraReaderItemViewModel(itemView.getContext(), callback, data));
        mBinding.executePendingBindings();
    }
}
