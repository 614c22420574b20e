/*
 * Binds a parent subcategory list item, a LinearLayout holding a name TextView and a Button, to a
 * SubCategoriesParentsListItemViewModel. setViewModel observes the model, and onChangeViewModel
 * turns its name and showButton changes into bits of mDirtyFlags. executeBindings takes and clears
 * those bits, then sets the text and the button's visibility, and on a full refresh also attaches
 * the click listeners. Clicks come back through _internalCallbackOnClick, where the listener's
 * source id selects loadParent for the row or onClickProduct for the button.
 */
package it.isplus.isplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class EcommerceSubcategoriesParentListItemBindingImpl extends EcommerceSubcategoriesParentListItemBinding implements it.isplus.isplus.generated.callback.OnClickListener.Listener {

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
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.Button mboundView2;
    // listeners
    private final android.view.View.OnClickListener mCallback27;
    /**
     * Each listener carries this binding and a source id, 1 or 2, that _internalCallbackOnClick
     * switches on.
     */
    private final android.view.View.OnClickListener mCallback28;

    public EcommerceSubcategoriesParentListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the count of bound views: the row, the text and the button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private EcommerceSubcategoriesParentListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used by the view model.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback27 = new it.isplus.isplus.generated.callback.OnClickListener(this, 1);
        // The listeners must exist before invalidateAll, since the first pass attaches them.
        mCallback28 = new it.isplus.isplus.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit and the only one that attaches the listeners, so
                // they are set on the first pass and after each invalidateAll, not on model
                // changes.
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
        // Any id other than the one setViewModel reports through notifyPropertyChanged returns
        // false, meaning the variable is not part of this layout.
        if (220 == variableId) {
            setViewModel((it.isplus.isplus.ecommerce.category.subcategories_list.parents_list.SubCategoriesParentsListItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable it.isplus.isplus.ecommerce.category.subcategories_list.parents_list.SubCategoriesParentsListItemViewModel ViewModel) {
        // Swaps the observed model in slot 0, so only the current one triggers onChangeViewModel.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 is in both view masks (0xb and 0xd), so a new model resets the text and the
            // button.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(220);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((it.isplus.isplus.ecommerce.category.subcategories_list.parents_list.SubCategoriesParentsListItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(it.isplus.isplus.ecommerce.category.subcategories_list.parents_list.SubCategoriesParentsListItemViewModel ViewModel, int fieldId) {
        // Field id 0 signals a change of the whole object, which is handled like a new model.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // name
        else if (fieldId == 124) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // showButton
        else if (fieldId == 157) {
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
            // Snapshot and clear under the lock, so a change during this pass starts another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With no model these defaults apply: null text and a hidden button.
        int viewModelShowButtonViewVISIBLEViewGONE = 0;
        java.lang.String viewModelName = null;
        boolean viewModelShowButton = false;
        it.isplus.isplus.ecommerce.category.subcategories_list.parents_list.SubCategoriesParentsListItemViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showButton
                        viewModelShowButton = viewModel.isShowButton();
                    }
                // 0x10 and 0x20 record the branch taken in the local copy only and never reach
                // mDirtyFlags.
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelShowButton) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                    // read viewModel.showButton ? View.VISIBLE : View.GONE
                    viewModelShowButtonViewVISIBLEViewGONE = ((viewModelShowButton) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xbL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.name
                        viewModelName = viewModel.getName();
                    }
            }
        }
        // Listeners read mViewModel at click time, so swapping the model needs no reattachment.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView0.setOnClickListener(mCallback27);
            this.mboundView2.setOnClickListener(mCallback28);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // TextViewBindingAdapter.setText returns early when the new text matches the current
            // one, sparing a redundant update.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelName);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Example: showButton false gives GONE, so the button takes no space in the row.
            this.mboundView2.setVisibility(viewModelShowButtonViewVISIBLEViewGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to the listener in the constructor: 1 for the row and 2 for the
        // button.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                it.isplus.isplus.ecommerce.category.subcategories_list.parents_list.SubCategoriesParentsListItemViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                // Reading mViewModel once means the null check and the call see the same object
                // even if setViewModel runs in between.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // A click before any model is set does nothing.
                if (viewModelJavaLangObjectNull) {

                    viewModel.loadParent();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                it.isplus.isplus.ecommerce.category.subcategories_list.parents_list.SubCategoriesParentsListItemViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                // Same single read as case 1, here leading to onClickProduct.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onClickProduct();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
