/*
 * Concrete binding for the chip list layout that only locates its RecyclerView and keeps the usual
 * dirty-flag bookkeeping. It declares no variables, so setVariable rejects every id and
 * onFieldChange ignores every callback. executeBindings just clears the pending flags.
 */
package it.isplus.isplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The chip list has no bound values; its adapter is set by TypeChipViewHolder.
 */
public class EcommerceHomeChipListBindingImpl extends EcommerceHomeChipListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;


    public EcommerceHomeChipListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the count of mapped views; index 0 is the RecyclerView handed to the base
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private EcommerceHomeChipListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 0 observed local fields, since nothing is bound.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[0]
            );
        this.ecommerceHomeFilterChipsList.setTag(null);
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
        // No variable exists, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags makes hasPendingBindings report false after a pass; no views are
            // touched.
            mDirtyFlags = 0;
        }

    }
    // dirty flags: 0x1 variable set, 0x2 one of its properties changed, 0x4 everything
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
