/*
 * Binds one image-carousel row. Each bind creates a new CaroselloImmaginiViewModel for the section
 * and executes the pending bindings right away. The layout's binding adapters then set up the
 * horizontal image list from that model.
 */
package it.isplus.isplus.displayobjs.elements.imagesitem;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import it.isplus.isplus.data.CGSectionData;
import it.isplus.isplus.databinding.DsoLayoutImagesItemCaroselloImmaginiBinding;
import it.isplus.isplus.displayobjs.DisplayObjsVMCallback;

public class CaroselloImmaginiViewHolder extends RecyclerView.ViewHolder {

    private DsoLayoutImagesItemCaroselloImmaginiBinding mBinding;

    public CaroselloImmaginiViewHolder(@NonNull DsoLayoutImagesItemCaroselloImmaginiBinding itemBinding) {
        super(itemBinding.getRoot());
        this.mBinding = itemBinding;
    }

    public void bind(DisplayObjsVMCallback displayObjsVMCallback, CGSectionData sectionData) {

        mBinding.setViewModel(new CaroselloImmaginiViewModel(this.itemView.getContext(), displayObjsVMCallback, sectionData));

        mBinding.executePendingBindings();
    }
}
