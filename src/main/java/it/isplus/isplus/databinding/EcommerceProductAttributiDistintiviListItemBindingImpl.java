/*
 * Binds one attribute row to an AttributiDistintiviViewModel. The text shows the name and the
 * value joined by ": ", and a tap on the row calls onClickAttribute. Setting the view model, or
 * any property change on it, sets dirty bits under the binding's lock and requests a rebind.
 * executeBindings then clears the bits and, whenever a view model is present, rewrites the whole
 * row regardless of which bits were set.
 */
package it.isplus.isplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Shows the attribute and its chosen value ("name: value"); a tap opens the values to choose from.
 */
public class EcommerceProductAttributiDistintiviListItemBindingImpl extends EcommerceProductAttributiDistintiviListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public EcommerceProductAttributiDistintiviListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 sizes the bindings array: index 0 is the row layout and index 1 its text view, as
        // the private constructor reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private EcommerceProductAttributiDistintiviListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x7L;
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
        // 220 is the only variable id this binding accepts; any other id returns false so the
        // caller knows nothing was set.
        if (220 == variableId) {
            setViewModel((it.isplus.isplus.ecommerce.product.scheda.attributi_distintivi_list.AttributiDistintiviViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable it.isplus.isplus.ecommerce.product.scheda.attributi_distintivi_list.AttributiDistintiviViewModel ViewModel) {
        // Moves change observation from the previous view model to this one in local slot 0, so
        // onFieldChange only hears the current instance.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(220);
        super.requestRebind();
    }

    /**
     * Any property change of the variable marks 0x2, so the next pass rereads its values.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            synchronized(this) {
                // Field id 0 is treated like a new view model (0x1); every other field id sets
                // 0x2.
                mDirtyFlags |= fieldId == 0 ? 0x1L : 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked step keeps any change that arrives
            // during binding for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        it.isplus.isplus.ecommerce.product.scheda.attributi_distintivi_list.AttributiDistintiviViewModel viewModel = mViewModel;

        // Without a view model the pass returns before touching a view, so the text and the click
        // listener stay as they were.
        if (viewModel == null) {
            return;
        }
        // With name "Size" and value "M" the text reads "Size: M"; a null from either getter
        // appears as "null" through string concatenation.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModel.getName() + ": " + viewModel.getValue());
        // The lambda captures this pass's view model; after a later setViewModel, the next pass
        // replaces the listener with one for the new instance.
        this.mboundView0.setOnClickListener(v -> viewModel.onClickAttribute());
    }
    // dirty flags: 0x1 variable set, 0x2 one of its properties changed, 0x4 everything
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
