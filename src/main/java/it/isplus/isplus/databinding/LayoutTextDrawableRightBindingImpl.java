/*
 * Binds a single TextView row to a TextDrawableRightRowViewModel: it shows the view model's text
 * and end drawable, and a tap calls onSelect. Setting the view model or any change to it sets bit
 * 0x1, and a full invalidation sets 0x2. executeBindings reads both getters whenever either bit is
 * set, but it attaches the click listener only on a full pass.
 */
package it.isplus.isplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Acts as the listener handed to mCallback1, which is built with source id 1.
 */
public class LayoutTextDrawableRightBindingImpl extends LayoutTextDrawableRightBinding implements it.isplus.isplus.generated.callback.OnClickListener.Listener {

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
    private final android.widget.TextView mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public LayoutTextDrawableRightBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One view to map: the root TextView at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private LayoutTextDrawableRightBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new it.isplus.isplus.generated.callback.OnClickListener(this, 1);
        // Runs after mCallback1 is built, so the first full pass has a listener to attach.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with the full-rebind bit alone.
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
        // 223 is the only variable id accepted; other ids leave the binding unchanged and return
        // false.
        if (223 == variableId) {
            setViewmodel((it.isplus.isplus.login.registration.recyclerview_rows.text_drawable_right_row.TextDrawableRightRowViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable it.isplus.isplus.login.registration.recyclerview_rows.text_drawable_right_row.TextDrawableRightRowViewModel Viewmodel) {
        // Observes the new view model in slot 0 and stops observing the previous one.
        updateRegistration(0, Viewmodel);
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(223);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            synchronized(this) {
                // Every property change, whatever its field id, marks 0x1, so both the text and
                // the drawable are read again.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taken and cleared under the lock, so flags set during binding wait for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        it.isplus.isplus.login.registration.recyclerview_rows.text_drawable_right_row.TextDrawableRightRowViewModel Viewmodel = mViewmodel;
        java.lang.String viewmodelText = null;
        android.graphics.drawable.Drawable viewmodelDrawable = null;

        // Either bit triggers a read of both values; with no view model both stay null, and the
        // row loses its text and icon.
        if ((dirtyFlags & 0x3L) != 0) {
                if (Viewmodel != null) {
                    viewmodelText = Viewmodel.getText();
                    viewmodelDrawable = Viewmodel.getDrawable();
                }
        }
        // Only a full pass sets the listener; the callback reads mViewmodel at tap time, so
        // swapping the view model needs no new listener.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The drawable is set first, then the text; a null drawable removes the end icon.
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableEnd(this.mboundView0, viewmodelDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, viewmodelText);
        }
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        it.isplus.isplus.login.registration.recyclerview_rows.text_drawable_right_row.TextDrawableRightRowViewModel Viewmodel = mViewmodel;
        // sourceId is ignored because mCallback1 is the only callback; a tap with no view model
        // does nothing.
        if ((Viewmodel) != (null)) {
            Viewmodel.onSelect();
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel
        flag 1 (0x2L): full rebind
    flag mapping end*/
}
