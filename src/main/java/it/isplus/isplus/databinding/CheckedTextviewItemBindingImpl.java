/*
 * Binds one CheckedTextView to two row view models: "viewmodel" supplies the label and checked
 * state, and "handler" receives clicks. Setters and change callbacks only set bits in mDirtyFlags
 * and request a rebind. executeBindings later copies and clears those bits under the lock, rereads
 * only the properties whose bits are set, and pushes them to the view. The click listener is
 * created once in the constructor and attached only on a full pass (bit 0x10). Each click looks up
 * the current handler.
 */
package it.isplus.isplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CheckedTextviewItemBindingImpl extends CheckedTextviewItemBinding  implements it.isplus.isplus.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback35;

    public CheckedTextviewItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings with a count of 1 collects the single bound view into bindings[0], which the
        // private constructor casts to the CheckedTextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private CheckedTextviewItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed slots: slot 0 holds handler and slot 1 holds viewmodel,
        // matching the updateRegistration calls and the onFieldChange cases.
        super(bindingComponent, root, 2
            , (android.widget.CheckedTextView) bindings[0]
            );
        this.ckTxt.setTag(null);
        setRootTag(root);
        // The source id 1 comes back to _internalCallbackOnClick, which does not read it because
        // this binding has only one callback.
        mCallback35 = new it.isplus.isplus.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Because the masks 0x16 and 0x1a both include 0x10,
                // this single bit still makes executeBindings rewrite the checked state, the text
                // and the listener.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones value the field starts with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 83: handler, 223: viewmodel
            if (83 == variableId) {
                setHandler((it.isplus.isplus.login.registration.recyclerview_rows.checked_textview_row.CheckedTextviewRowViewModel) variable);
            }
            else if (223 == variableId) {
                setViewmodel((it.isplus.isplus.login.registration.recyclerview_rows.checked_textview_row.CheckedTextviewRowViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setHandler(@Nullable it.isplus.isplus.login.registration.recyclerview_rows.checked_textview_row.CheckedTextviewRowViewModel Handler) {
        // updateRegistration moves the slot 0 observer to the new object, so its property changes
        // reach onFieldChange with localFieldId 0.
        updateRegistration(0, Handler);
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(83);
        // requestRebind schedules executeBindings instead of running it, so several setter calls
        // in a row collapse into one pass.
        super.requestRebind();
    }
    @Override
    public void setViewmodel(@Nullable it.isplus.isplus.login.registration.recyclerview_rows.checked_textview_row.CheckedTextviewRowViewModel Viewmodel) {
        updateRegistration(1, Viewmodel);
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(223);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHandler((it.isplus.isplus.login.registration.recyclerview_rows.checked_textview_row.CheckedTextviewRowViewModel) object, fieldId);
            case 1 :
                return onChangeViewmodel((it.isplus.isplus.login.registration.recyclerview_rows.checked_textview_row.CheckedTextviewRowViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHandler(it.isplus.isplus.login.registration.recyclerview_rows.checked_textview_row.CheckedTextviewRowViewModel Handler, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodel(it.isplus.isplus.login.registration.recyclerview_rows.checked_textview_row.CheckedTextviewRowViewModel Viewmodel, int fieldId) {
        // fieldId 0 marks the whole object dirty. 29 and 115 mark only isChecked or label, for
        // example 115 sets 0x8, which passes the 0x1a test but not 0x16, so only the text is
        // reread.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 29) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 115) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing in one locked step means a change arriving during this pass sets
        // fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        it.isplus.isplus.login.registration.recyclerview_rows.checked_textview_row.CheckedTextviewRowViewModel handler = mHandler;
        java.lang.String viewmodelLabel = null;
        boolean viewmodelIsChecked = false;
        it.isplus.isplus.login.registration.recyclerview_rows.checked_textview_row.CheckedTextviewRowViewModel viewmodel = mViewmodel;

        // 0x1e is every bit except handler, so a handler-only change (0x1) skips all view-model
        // reads.
        if ((dirtyFlags & 0x1eL) != 0) {
            if ((dirtyFlags & 0x1aL) != 0) {
                // With a null viewmodel the label stays null and checked stays false, so the view
                // is cleared rather than keeping old values.
                if (viewmodel != null) {
                    // read viewmodel.label
                    viewmodelLabel = viewmodel.getLabel();
                }
            }
            if ((dirtyFlags & 0x16L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.isChecked
                    viewmodelIsChecked = viewmodel.isChecked();
                }
            }
        }
        if ((dirtyFlags & 0x16L) != 0) {
            this.ckTxt.setChecked(viewmodelIsChecked);
        }
        // The listener reads mHandler at click time, so swapping handlers needs no reattachment.
        if ((dirtyFlags & 0x10L) != 0) {
            this.ckTxt.setOnClickListener(mCallback35);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ckTxt, viewmodelLabel);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        it.isplus.isplus.login.registration.recyclerview_rows.checked_textview_row.CheckedTextviewRowViewModel handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;

        handlerJavaLangObjectNull = (handler) != (null);
        // A click with no handler set does nothing.
        if (handlerJavaLangObjectNull) {
            handler.onClickRow();
        }
    }
    /**
     * Starts with all bits set until the constructor's invalidateAll narrows it to 0x10.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): viewmodel
        flag 2 (0x4L): viewmodel.isChecked
        flag 3 (0x8L): viewmodel.label
        flag 4 (0x10L): null
    flag mapping end*/
}
