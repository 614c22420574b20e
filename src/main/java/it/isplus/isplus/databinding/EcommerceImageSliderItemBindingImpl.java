/*
 * Binds an image slider view model to a single ImageView: it sets the scale type, loads the image
 * from a URL and sends clicks on the image back to the view model along with its product.
 * setViewModel observes the view model in slot 0, onChangeViewModel maps property changes to dirty
 * bits, and executeBindings applies only the bindings whose bits are set. Two classes named
 * ImageSliderViewModel meet here: the bound one comes from the product sheet package, while the
 * image is loaded through the one in displayobjs.
 */
package it.isplus.isplus.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.isplus.isplus.ecommerce.product.scheda.image_slider.ImageSliderViewModel;

public class EcommerceImageSliderItemBindingImpl extends EcommerceImageSliderItemBinding implements it.isplus.isplus.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ImageView imageView;
    // listeners
    private final View.OnClickListener mCallback3;

    public EcommerceImageSliderItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private EcommerceImageSliderItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            );
        // The ImageView is bindings[0], the root itself, so this item layout is that single view.
        this.imageView = (android.widget.ImageView) bindings[0];
        this.imageView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new it.isplus.isplus.generated.callback.OnClickListener(this, 1);
        // Bit 0x8 is the one-time bit: it is part of both read masks and is the only bit that
        // attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 220: viewModel
        if (220 == variableId) {
            setViewModel((ImageSliderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ImageSliderViewModel ViewModel) {
        // Moves observation in slot 0 to the new view model; bit 0x1 then makes the next pass
        // reread both properties.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(220);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ImageSliderViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(ImageSliderViewModel ViewModel, int fieldId) {
        // Id 0 marks the whole view model, ids 152 and 101 mark the scale type and the image URL,
        // and any other id is ignored with no rebind.
        if (fieldId == 0) {
            // viewModel._all
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 152) {
            // viewModel.scaleTypeImage
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 101) {
            // viewModel.imageUrl
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ImageView.ScaleType viewModelScaleTypeImage = null;
        java.lang.String viewModelImageUrl = null;
        it.isplus.isplus.ecommerce.product.scheda.image_slider.ImageSliderViewModel viewModel = mViewModel;

        // 0xf covers all four bits. For example, a change to imageUrl alone sets 0x4: 0x4 & 0xd is
        // non-zero, so the image reloads, while 0x4 & 0xb is zero, so the scale type is left
        // alone.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.imageUrl
                        viewModelImageUrl = viewModel.getImageUrl();
                    }
            }
            if ((dirtyFlags & 0xbL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.scaleTypeImage
                        viewModelScaleTypeImage = viewModel.getScaleTypeImage();
                    }
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            this.imageView.setScaleType(viewModelScaleTypeImage);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Attached once, on the first pass; the same listener object serves for the whole life
            // of the binding.
            this.imageView.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            it.isplus.isplus.displayobjs.elements.imagesitem.ImageSliderViewModel.loadImage(this.imageView, viewModelImageUrl);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        ImageSliderViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The local copy keeps the null check and the call on the same object; without a view
        // model the click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            // mProduct is read straight from the field at click time.
            viewModel.onClickImageView(viewModel.mProduct);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.scaleTypeImage
        flag 2 (0x4L): viewModel.imageUrl
        flag 3 (0x8L): null
    flag mapping end*/
}
