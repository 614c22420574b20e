/*
 * Binds one request row to a RequestItemViewModel: a clickable LinearLayout, an image loaded from
 * the url field, name and description texts and a follow icon. Changes arrive as bits in
 * mDirtyFlags, set by setViewModel, invalidateAll or the observable callbacks routed through
 * onFieldChange. requestRebind later runs executeBindings, which takes and clears the bits and
 * refreshes only the views whose bits are set. Reading each observable also re-registers it in
 * local slots 0 to 3, while slot 4 watches the view model itself, so both swapping the model and
 * changing one of its fields reach the views.
 */
package it.isplus.isplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DsoLayoutRequestItemListBindingImpl extends DsoLayoutRequestItemListBinding implements it.isplus.isplus.generated.callback.OnClickListener.Listener {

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
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView4;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public DsoLayoutRequestItemListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a five-entry array from the inflated root, indices 0 to 4 matching the
        // five mboundView fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DsoLayoutRequestItemListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 here is the count of local observable slots: 0 to 3 for the four fields and 4 for
        // the view model.
        super(bindingComponent, root, 5
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each view's binding tag is cleared once the view is captured, and setRootTag then ties
        // this binding to the root.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatImageView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new it.isplus.isplus.generated.callback.OnClickListener(this, 1);
        // Marks every bit, including 0x20, so the first executeBindings fills all views and
        // attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x3fL;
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
        // 220 is the same id setViewModel reports through notifyPropertyChanged; any other id
        // leaves the binding unchanged and returns false.
        if (220 == variableId) {
            setViewModel((it.isplus.isplus.displayobjs.elements.requestitem.RequestItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable it.isplus.isplus.displayobjs.elements.requestitem.RequestItemViewModel ViewModel) {
        // Slot 4 moves its listener to the new model so its changes reach onChangeViewModel; bit
        // 0x10 then makes all four field blocks in executeBindings run again.
        updateRegistration(4, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(220);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 to 3 hold the observable fields registered in executeBindings, each mapped to
        // one bit; slot 4 is the view model.
        switch (localFieldId) {
            case 0 :
                return onChangeField(0x1L, fieldId);
            case 1 :
                return onChangeField(0x2L, fieldId);
            case 2 :
                return onChangeField(0x4L, fieldId);
            case 3 :
                return onChangeField(0x8L, fieldId);
            case 4 :
                return onChangeViewModel(fieldId);
        }
        return false;
    }
    private boolean onChangeField(long flag, int fieldId) {
        // Only field id 0 marks the bit; a change reported under any other id is ignored and
        // returns false.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= flag;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(int fieldId) {
        long flag;
        // Id 0 sets 0x10 and so refreshes every field; the four listed ids set the same bits as
        // the field slots, e.g. 124 sets 0x1 and refreshes only the name text.
        if (fieldId == 0) flag = 0x10L;
        else if (fieldId == 124) flag = 0x1L;
        else if (fieldId == 45) flag = 0x2L;
        else if (fieldId == 208) flag = 0x4L;
        else if (fieldId == 77) flag = 0x8L;
        else return false;
        synchronized(this) {
            mDirtyFlags |= flag;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change arriving during the view updates sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        it.isplus.isplus.displayobjs.elements.requestitem.RequestItemViewModel ViewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> ViewModelName = null;
        androidx.databinding.ObservableField<java.lang.String> ViewModelDescription = null;
        androidx.databinding.ObservableField<java.lang.String> ViewModelUrl = null;
        androidx.databinding.ObservableField<java.lang.Boolean> ViewModelFollow = null;
        java.lang.String nameGet = null;
        java.lang.String descriptionGet = null;
        java.lang.String urlGet = null;
        boolean followGet = false;

        // Each mask pairs one field bit with the model bit 0x10, e.g. 0x11 runs when the name
        // field or the model changed. With a null model the slot is registered with null, dropping
        // any old listener, and the value stays null.
        if ((dirtyFlags & 0x11L) != 0) {
                if (ViewModel != null) {
                    ViewModelName = ViewModel.getName();
                }
                updateRegistration(0, ViewModelName);
                if (ViewModelName != null) {
                    nameGet = ViewModelName.get();
                }
        }
        if ((dirtyFlags & 0x12L) != 0) {
                if (ViewModel != null) {
                    ViewModelDescription = ViewModel.getDescription();
                }
                updateRegistration(1, ViewModelDescription);
                if (ViewModelDescription != null) {
                    descriptionGet = ViewModelDescription.get();
                }
        }
        if ((dirtyFlags & 0x14L) != 0) {
                if (ViewModel != null) {
                    ViewModelUrl = ViewModel.getUrl();
                }
                updateRegistration(2, ViewModelUrl);
                if (ViewModelUrl != null) {
                    urlGet = ViewModelUrl.get();
                }
        }
        if ((dirtyFlags & 0x18L) != 0) {
                if (ViewModel != null) {
                    ViewModelFollow = ViewModel.getFollow();
                }
                updateRegistration(3, ViewModelFollow);
                if (ViewModelFollow != null) {
                    // safeUnbox turns a null Boolean into false, so a missing follow value hides
                    // the icon.
                    followGet = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelFollow.get());
                }
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Bit 0x20 comes only from invalidateAll or the all-ones starting value, so the
            // listener is not reattached on every field change.
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            it.isplus.isplus.displayobjs.elements.requestitem.RequestItemViewModel.loadImage(this.mboundView1, urlGet);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, nameGet);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, descriptionGet);
            // Example: a null description hides the second text entirely, while an empty string
            // keeps it visible.
            this.mboundView3.setVisibility(((descriptionGet) != (null)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.mboundView4.setVisibility((followGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The model is read at click time, so a click while no model is set does nothing; sourceId
        // is not checked because the one callback created here has id 1.
        it.isplus.isplus.displayobjs.elements.requestitem.RequestItemViewModel ViewModel = mViewModel;
        if ((ViewModel) != (null)) {
            ViewModel.onSelectItem();
        }
    }
    /**
     * Starts with every bit set, so pending work is reported even before the constructor's
     * invalidateAll runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ViewModel.name
        flag 1 (0x2L): ViewModel.description
        flag 2 (0x4L): ViewModel.url
        flag 3 (0x8L): ViewModel.follow
        flag 4 (0x10L): ViewModel
        flag 5 (0x20L): full rebind
    flag mapping end*/
}
