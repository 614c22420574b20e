/*
 * Shows the url of an ArticleUrlsViewModel in the label of a list row, refreshing it when the
 * model is replaced or reports a url change. Setters and change callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings takes and clears those bits under the lock and
 * then updates the label.
 */
package it.isplus.isplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class EcommerceProductUrlsListItemBindingImpl extends EcommerceProductUrlsListItemBinding {;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public EcommerceProductUrlsListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views are tagged in this layout: the root LinearLayout at index 0 and the label at
        // index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private EcommerceProductUrlsListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, slot 0, which setViewModel uses for the model.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            );
        this.itemLabel.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 marks a full refresh, 0x1 a new model and 0x2 a url change, so the three
                // bits together make 0x7.
                mDirtyFlags = 0x4L;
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
    @androidx.annotation.RestrictTo(androidx.annotation.RestrictTo.Scope.LIBRARY_GROUP)
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // viewModel
        if (220 == variableId) {
            setViewModel((it.isplus.isplus.ecommerce.product.scheda.urls_list.ArticleUrlsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable it.isplus.isplus.ecommerce.product.scheda.urls_list.ArticleUrlsViewModel ViewModel) {
        // Registers for the new model's notifications in slot 0, replacing whatever was registered
        // there before, so onChangeViewModel hears from the current model.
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
                return onChangeViewModel((it.isplus.isplus.ecommerce.product.scheda.urls_list.ArticleUrlsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(it.isplus.isplus.ecommerce.product.scheda.urls_list.ArticleUrlsViewModel ViewModel, int fieldId) {
        // whole view model
        if (fieldId == 0) {
            // Field id 0 means the whole model changed; it is handled like a new model.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // url
        else if (fieldId == 208) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the bits and zeroing them in one locked step keeps a change made during
            // binding for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelUrl = null;
        it.isplus.isplus.ecommerce.product.scheda.urls_list.ArticleUrlsViewModel viewModel = mViewModel;

        // Every bit leads to the same work here, so any of 0x1, 0x2 or 0x4 re-reads the url; for
        // example, a url notification sets 0x2, and 0x2 & 0x7 is non-zero.
        if ((dirtyFlags & 0x7L) != 0) {


                // With a null model the url stays null and the label gets null text.
                if (viewModel != null) {
                    // read viewModel.url
                    viewModelUrl = viewModel.getUrl();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemLabel, viewModelUrl);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
