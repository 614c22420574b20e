/*
 * Keeps a products list container layout in step with a ProductsListViewModel. Three image buttons
 * show drawables from the view model and pass clicks back to it, while a progress bar and a
 * recycler view swap visibility on its products-visible flag. setViewModel and the property
 * callbacks routed through onFieldChange to onChangeViewModel only set bits in mDirtyFlags and ask
 * for a rebind. executeBindings then takes and clears those bits under the lock and updates only
 * the views whose bits are set. Click listeners are attached on passes that carry the
 * invalidate-all bit 0x20, and they read the view model at click time.
 */
package it.isplus.isplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class EcommerceProductsListContainerBindingImpl extends EcommerceProductsListContainerBinding implements it.isplus.isplus.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts and no id-only views are declared, so mapBindings receives null for
     * both.
     */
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
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageButton mboundView1;
    @NonNull
    private final android.widget.ImageButton mboundView2;
    @NonNull
    private final android.widget.ImageButton mboundView3;
    @NonNull
    private final android.widget.ProgressBar mboundView4;
    /**
     * mCallback71, mCallback72 and mCallback73 are built with ids 1, 2 and 3. These are the
     * sourceId values that _internalCallbackOnClick switches on for mboundView1, mboundView2 and
     * mboundView3.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback72;
    @Nullable
    private final android.view.View.OnClickListener mCallback73;
    @Nullable
    private final android.view.View.OnClickListener mCallback71;

    /**
     * mapBindings walks root and fills a six-slot array. Indexes 0 to 4 hold the root layout, the
     * three buttons and the progress bar, and index 5 holds the recycler view handed to the
     * superclass.
     */
    public EcommerceProductsListContainerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private EcommerceProductsListContainerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields. Slot 0 is the view model, which matches
        // updateRegistration(0, ...) and case 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (it.isplus.isplus.utility.IsplusRecyclerView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each view's tag is cleared once the view is held in a field, and setRootTag then links
        // the root to this binding.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageButton) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ProgressBar) bindings[4];
        this.mboundView4.setTag(null);
        this.productsListRecyclerView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback72 = new it.isplus.isplus.generated.callback.OnClickListener(this, 2);
        mCallback73 = new it.isplus.isplus.generated.callback.OnClickListener(this, 3);
        mCallback71 = new it.isplus.isplus.generated.callback.OnClickListener(this, 1);
        // Schedules the first full bind; until it runs, hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing them. 0x20 alone passes every mask test in
                // executeBindings (0x3f, 0x31, 0x25, 0x29, 0x23 and 0x20), so every view and
                // listener is bound.
                mDirtyFlags = 0x20L;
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

    /**
     * Only variable id 220 is accepted. Any other id returns false and leaves the binding
     * unchanged, and a value of the wrong type fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 220: viewModel
        if (220 == variableId) {
            setViewModel((it.isplus.isplus.ecommerce.product.list.ProductsListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable it.isplus.isplus.ecommerce.product.list.ProductsListViewModel ViewModel) {
        // Registers the view model in observer slot 0 so that its property changes reach
        // onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is inside every view-model mask, so a new view model refreshes all three
            // drawables and both visibilities. It does not reattach the listeners, which need
            // 0x20.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that its viewModel property changed.
        notifyPropertyChanged(220);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((it.isplus.isplus.ecommerce.product.list.ProductsListViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a view-model property id into a dirty bit and returns true to request a rebind.
     * fieldId 0 maps to 0x1, 18 to 0x2, 17 to 0x4, 19 to 0x8 and 140 to 0x10; unknown ids return
     * false and change nothing.
     */
    private boolean onChangeViewModel(it.isplus.isplus.ecommerce.product.list.ProductsListViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 18) {
            // 0x2 enters only the 0x23 mask, so this change rereads getButtonModule and redraws
            // mboundView1 alone.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 17) {
            synchronized(this) {
                    // 0x4 enters only the 0x25 mask, so only getButtonList and mboundView2 are
                    // refreshed.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 19) {
            synchronized(this) {
                    // 0x8 enters only the 0x29 mask, so only getButtonStream and mboundView3 are
                    // refreshed.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 140) {
            synchronized(this) {
                    // 0x10 falls only under 0x31, so a productsVisible change reruns the animation
                    // and visibility steps without touching the buttons.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing happen under the same lock the setters use. A bit set while
            // this pass runs is therefore kept for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelProductsVisibleViewVISIBLEViewGONE = 0;
        int viewModelProductsVisibleViewGONEViewVISIBLE = 0;
        it.isplus.isplus.ecommerce.product.list.ProductsListViewModel viewModel = mViewModel;
        android.graphics.drawable.Drawable viewModelButtonList = null;
        boolean viewModelProductsVisible = false;
        android.graphics.drawable.Drawable viewModelButtonStream = null;
        android.graphics.drawable.Drawable viewModelButtonModule = null;

        // 0x3f covers bits 0 to 5; when none of them is set, no view-model getter is called.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {
                    // A null view model counts as not visible, so the progress bar is shown and
                    // the list is gone.
                    viewModelProductsVisible = ((viewModel != null) ? viewModel.isProductsVisible() : false);
                if((dirtyFlags & 0x31L) != 0) {
                    if(viewModelProductsVisible) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                }
                    // For example, true gives VISIBLE for the recycler view and GONE for the
                    // progress bar, and false swaps them, so exactly one of the two is shown.
                    viewModelProductsVisibleViewVISIBLEViewGONE = ((viewModelProductsVisible) ? (View.VISIBLE) : (View.GONE));
                    viewModelProductsVisibleViewGONEViewVISIBLE = ((viewModelProductsVisible) ? (View.GONE) : (View.VISIBLE));
            }


            if ((dirtyFlags & 0x25L) != 0) {
                    // A null view model yields a null drawable, which is still passed to
                    // setImageDrawable below.
                    viewModelButtonList = ((viewModel != null) ? viewModel.getButtonList() : null);
            }

            if ((dirtyFlags & 0x29L) != 0) {
                    viewModelButtonStream = ((viewModel != null) ? viewModel.getButtonStream() : null);
            }

            if ((dirtyFlags & 0x23L) != 0) {
                    viewModelButtonModule = ((viewModel != null) ? viewModel.getButtonModule() : null);
            }
        }
        // Listeners are set only when 0x20 is present, because they look up mViewModel at click
        // time and need no rebinding when the view model changes.
        if ((dirtyFlags & 0x20L) != 0) {

            this.mboundView1.setOnClickListener(mCallback71);
            this.mboundView2.setOnClickListener(mCallback72);
            this.mboundView3.setOnClickListener(mCallback73);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView1, viewModelButtonModule);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView2, viewModelButtonList);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView3, viewModelButtonStream);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Each helper is called with the raw flag before setVisibility applies the computed
            // value to the same view.
            it.isplus.isplus.displayobjs.elements.articoloitem.ArticoloItemViewModel.setAnimationBar(this.mboundView4, viewModelProductsVisible);
            this.mboundView4.setVisibility(viewModelProductsVisibleViewGONEViewVISIBLE);
            it.isplus.isplus.displayobjs.elements.filepicker.FilePickerItemViewModel.setAnimationList(this.productsListRecyclerView, viewModelProductsVisible);
            this.productsListRecyclerView.setVisibility(viewModelProductsVisibleViewVISIBLEViewGONE);
        }
    }
    /**
     * Reads mViewModel at click time and ignores the click if it is null. Otherwise the view
     * model's context goes to the handler chosen by sourceId: 1 calls onClickModule, 2 onClickList
     * and 3 onClickStream, and any other id does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        it.isplus.isplus.ecommerce.product.list.ProductsListViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            switch(sourceId) {
                case 1: {
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {
                        viewModel.onClickModule(viewModel.getContext());
                    }
                    break;
                }
                case 2: {
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {
                        viewModel.onClickList(viewModel.getContext());
                    }
                    break;
                }
                case 3: {
                    viewModel.onClickStream(viewModel.getContext());
                    break;
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel._all
        flag 1 (0x2L): viewModel.buttonModule
        flag 2 (0x4L): viewModel.buttonList
        flag 3 (0x8L): viewModel.buttonStream
        flag 4 (0x10L): viewModel.productsVisible
        flag 5 (0x20L): invalidate all
        flags 6-9 (0x40L-0x200L): viewModel.productsVisible branches
    flag mapping end*/
}
