/*
 * Binds one AziendaItemViewModel to an eight-view row: a checkbox whose checked state and
 * visibility come from the model, a logo image shown only when a logo value exists, name and
 * description text, and an info block shown only when info is present. Every observable field of
 * the model, and the model itself, is registered in a numbered slot, so a change comes back
 * through onFieldChange. That call sets a bit in mDirtyFlags, and executeBindings later snapshots
 * those bits and refreshes only the views whose mask they hit. A click on the row layout is routed
 * back through _internalCallbackOnClick to the model's onSelectItem.
 */
package it.isplus.isplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implementing the click Listener interface lets the single OnClickListener built in the
 * constructor call back into _internalCallbackOnClick with source id 1.
 */
public class DsoLayoutAziendaItemBindingImpl extends DsoLayoutAziendaItemBinding implements it.isplus.isplus.generated.callback.OnClickListener.Listener {

    /**
     * Both tables stay null because the views are located only by the binding tags in the layout,
     * with no included layouts and no extra id lookup.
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
    private final android.widget.LinearLayout itemLayout;
    @NonNull
    private final android.widget.CheckBox mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public DsoLayoutAziendaItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 is the size of the bindings array that mapBindings fills; indexes 0 to 7 are
        // unpacked into the view fields in the order below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DsoLayoutAziendaItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observer slots, 0 to 6, used by updateRegistration; it must match
        // the cases handled in onFieldChange.
        super(bindingComponent, root, 7
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing each tag once the view is captured removes the lookup marker so it does not
        // linger as the view's tag.
        this.mboundView0.setTag(null);
        this.itemLayout = (android.widget.LinearLayout) bindings[1];
        this.itemLayout.setTag(null);
        this.mboundView1 = (android.widget.CheckBox) bindings[2];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[3];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[4];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[5];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[6];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[7];
        this.mboundView6.setTag(null);
        // Ties this binding to the root view so a later lookup from that view returns this
        // instance.
        setRootTag(root);
        // listeners
        mCallback1 = new it.isplus.isplus.generated.callback.OnClickListener(this, 1);
        // Runs last so the first bind is requested only after every view field and the click
        // callback are assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the 0x80 bit is set, but every refresh mask in executeBindings includes
                // 0x80, so a full invalidate refreshes all views and also installs the click
                // listener.
                mDirtyFlags = 0x80L;
        }
        // Schedules executeBindings for later instead of running it here.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 220, the same id setViewModel announces, is accepted; any other id
        // returns false so the caller knows the variable does not belong to this layout.
        if (220 == variableId) {
            setViewModel((it.isplus.isplus.displayobjs.elements.aziendaitem.AziendaItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable it.isplus.isplus.displayobjs.elements.aziendaitem.AziendaItemViewModel ViewModel) {
        // Slot 6 makes property changes on the new model arrive as localFieldId 6; a null model
        // clears the slot.
        updateRegistration(6, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 is in every refresh mask, so swapping the model re-reads every field on the
            // next pass.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(220);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case numbers are the slot numbers passed to updateRegistration in executeBindings,
        // so each observable reaches its own dirty bit.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelChecked((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelLogo((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelDescr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelInfo((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelVisibleCheck((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModel((it.isplus.isplus.displayobjs.elements.aziendaitem.AziendaItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelChecked(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelChecked, int fieldId) {
        // An ObservableField reports a new value with field id 0, so only that id marks the
        // checked binding dirty.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLogo(androidx.databinding.ObservableField<java.lang.String> ViewModelLogo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDescr(androidx.databinding.ObservableField<java.lang.String> ViewModelDescr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInfo(androidx.databinding.ObservableField<java.lang.String> ViewModelInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVisibleCheck(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelVisibleCheck, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelName(androidx.databinding.ObservableField<java.lang.String> ViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(it.isplus.isplus.displayobjs.elements.aziendaitem.AziendaItemViewModel ViewModel, int fieldId) {
        // Id 0 means the whole model changed and sets the model bit, which refreshes everything;
        // any other accepted id marks just the one binding tied to that property.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 29) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 225) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 121) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 124) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 44) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 108) {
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
        // The bits are copied and cleared under the lock, so a change that lands while views are
        // being updated sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelChecked = null;
        boolean viewModelCheckedSafeUnbox = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelLogo = null;
        java.lang.String logo = null;
        int logoVisibility = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelDescr = null;
        java.lang.String descr = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelInfo = null;
        java.lang.String info = null;
        int infoVisibility = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelVisibleCheck = null;
        boolean viewModelVisibleCheckSafeUnbox = false;
        int visibleCheckVisibility = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelName = null;
        java.lang.String name = null;
        it.isplus.isplus.displayobjs.elements.aziendaitem.AziendaItemViewModel viewModel = mViewModel;

        // Mask 0xc1 joins the checked bit, the model bit and the invalidate bit; for example,
        // after only the logo changes (0x2) this block is skipped.
        if ((dirtyFlags & 0xc1L) != 0) {


                // With no model the field reference stays null, the slot-0 registration is cleared
                // and safeUnbox turns the missing value into false, leaving the box unchecked.
                if (viewModel != null) {
                    // read viewModel.checked
                    viewModelChecked = viewModel.getChecked();
                }
                updateRegistration(0, viewModelChecked);


                // read safeUnbox(viewModel.checked.get())
                viewModelCheckedSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelChecked != null ? viewModelChecked.get() : null);
        }
        // The logo is re-read on a full invalidate (0x80), a new model (0x40) or a logo change
        // (0x2).
        if ((dirtyFlags & 0xc2L) != 0) {


                // A null model or logo leaves logo null, which hides the image view.
                if (viewModel != null) {
                    // read viewModel.logo
                    viewModelLogo = viewModel.getLogo();
                }
                updateRegistration(1, viewModelLogo);


                if (viewModelLogo != null) {
                    // read viewModel.logo.get()
                    logo = viewModelLogo.get();
                }
            if((dirtyFlags & 0xc2L) != 0) {
                if(logo != null) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            // read viewModel.logo.get() != null ? View.VISIBLE : View.GONE
            logoVisibility = (logo != null) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Description text follows the same pattern through mask 0xc4 and slot 2; a missing value
        // passes null text to the view.
        if ((dirtyFlags & 0xc4L) != 0) {


                if (viewModel != null) {
                    // read viewModel.descr
                    viewModelDescr = viewModel.getDescr();
                }
                updateRegistration(2, viewModelDescr);


                if (viewModelDescr != null) {
                    // read viewModel.descr.get()
                    descr = viewModelDescr.get();
                }
        }
        // Info uses mask 0xc8 and slot 3; its value drives both the text and whether the enclosing
        // layout is shown.
        if ((dirtyFlags & 0xc8L) != 0) {


                if (viewModel != null) {
                    // read viewModel.info
                    viewModelInfo = viewModel.getInfo();
                }
                updateRegistration(3, viewModelInfo);


                if (viewModelInfo != null) {
                    // read viewModel.info.get()
                    info = viewModelInfo.get();
                }
            if((dirtyFlags & 0xc8L) != 0) {
                if(info != null) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            // read viewModel.info.get() != null ? View.VISIBLE : View.GONE
            infoVisibility = (info != null) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // The checkbox visibility comes from visibleCheck through mask 0xd0; a null field unboxes
        // to false and hides the checkbox.
        if ((dirtyFlags & 0xd0L) != 0) {


                if (viewModel != null) {
                    // read viewModel.visibleCheck
                    viewModelVisibleCheck = viewModel.getVisibleCheck();
                }
                updateRegistration(4, viewModelVisibleCheck);


                // read safeUnbox(viewModel.visibleCheck.get())
                viewModelVisibleCheckSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVisibleCheck != null ? viewModelVisibleCheck.get() : null);
            if((dirtyFlags & 0xd0L) != 0) {
                if(viewModelVisibleCheckSafeUnbox) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            // read viewModel.visibleCheck.get() ? View.VISIBLE : View.GONE
            visibleCheckVisibility = (viewModelVisibleCheckSafeUnbox) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Name text uses mask 0xe0 and slot 5.
        if ((dirtyFlags & 0xe0L) != 0) {


                if (viewModel != null) {
                    // read viewModel.name
                    viewModelName = viewModel.getName();
                }
                updateRegistration(5, viewModelName);


                if (viewModelName != null) {
                    // read viewModel.name.get()
                    name = viewModelName.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x80L) != 0) {

            // The listener is attached only on a full invalidate, not on each model swap; the
            // callback reads mViewModel at click time, so it still reaches the current model.
            this.itemLayout.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // This adapter is used rather than calling setChecked directly, so that an unchanged
            // value does not fire the checkbox's change listener again.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView1, viewModelCheckedSafeUnbox);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // Shares the 0xd0 mask with the computation above, so visibility is applied only when
            // visibleCheck or the model changed.
            this.mboundView1.setVisibility(visibleCheckVisibility);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // Visibility is applied before loadImage; loadImage is called even when logo is null,
            // while the view is being hidden.
            this.mboundView2.setVisibility(logoVisibility);
            it.isplus.isplus.displayobjs.elements.aziendaitem.AziendaItemViewModel.loadImage(this.mboundView2, logo);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, name);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, descr);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // The info container and its text change together under one mask, so a missing info
            // both hides the block and clears the text.
            this.mboundView5.setVisibility(infoVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, info);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        it.isplus.isplus.displayobjs.elements.aziendaitem.AziendaItemViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The model is copied into a local first, so a concurrent setViewModel cannot make it null
        // between this check and the call.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // The source id is ignored because this binding creates only one callback; a click with no
        // model bound does nothing.
        if (viewModelJavaLangObjectNull) {




            viewModel.onSelectItem();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.checked
        flag 1 (0x2L): viewModel.logo
        flag 2 (0x4L): viewModel.descr
        flag 3 (0x8L): viewModel.info
        flag 4 (0x10L): viewModel.visibleCheck
        flag 5 (0x20L): viewModel.name
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
        flag 8 (0x100L): viewModel.visibleCheck.get() ? View.VISIBLE : View.GONE
        flag 9 (0x200L): viewModel.visibleCheck.get() ? View.VISIBLE : View.GONE
        flag 10 (0x400L): viewModel.info.get() != null ? View.VISIBLE : View.GONE
        flag 11 (0x800L): viewModel.info.get() != null ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): viewModel.logo.get() != null ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): viewModel.logo.get() != null ? View.VISIBLE : View.GONE
    flag mapping end*/
}
