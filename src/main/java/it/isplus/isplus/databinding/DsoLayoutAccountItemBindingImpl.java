/*
 * Concrete binding for the account item layout, whose root LinearLayout carries no bound
 * expressions. setViewModel only stores the reference. It sets no dirty bit and requests no
 * rebind. executeBindings only clears the flags. As a result, assigning or changing the model
 * never touches the view. The dirty-flag and change-callback plumbing follows the same pattern as
 * the other bindings. No call here registers an object on observation slot 0.
 */
package it.isplus.isplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DsoLayoutAccountItemBindingImpl extends DsoLayoutAccountItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DsoLayoutAccountItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One bound view is mapped, and the root sits at bindings[0].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private DsoLayoutAccountItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the root view to this binding so the static bind overloads can find it later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is not named in the flag mapping. Any nonzero value keeps hasPendingBindings
                // true until executeBindings runs.
                mDirtyFlags = 0x2L;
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
                setViewModel((it.isplus.isplus.displayobjs.elements.accountitem.AccountItemViewModel) variable);
            }
            else {
                // Unknown ids return false so the caller can tell that the variable was not
                // accepted.
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable it.isplus.isplus.displayobjs.elements.accountitem.AccountItemViewModel ViewModel) {
        // Because nothing is flagged here, hasPendingBindings is not raised by this call.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((it.isplus.isplus.displayobjs.elements.accountitem.AccountItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(it.isplus.isplus.displayobjs.elements.accountitem.AccountItemViewModel ViewModel, int fieldId) {
        // Sets 0x1, which the next executeBindings discards without reading the model.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to push to the view, so clearing the flags is the whole pass and
            // hasPendingBindings then reports false.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all bits set until the constructor's invalidateAll replaces it with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
    flag mapping end*/
}
