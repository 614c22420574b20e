/*
 * Binds a task item row to a TaskItemViewModel. The constructor maps eight views once, and each of
 * nine observed sources (eight ObservableFields plus the view model itself) owns one bit of
 * mDirtyFlags. setViewModel and the onChange handlers only set bits and request a rebind.
 * executeBindings later takes and clears the bits in one locked step, then re-reads only the
 * fields whose bits are set, re-registers their listeners and pushes the values into the views.
 * Clicks on the checkbox and on the inner LinearLayout come back through _internalCallbackOnClick,
 * which forwards them to whichever view model is current at that moment.
 */
package it.isplus.isplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implements the click Listener so that the two OnClickListener objects built in the constructor
 * can call back into _internalCallbackOnClick, each with its own source id.
 */
public class DsoLayoutTaskItemListBindingImpl extends DsoLayoutTaskItemListBinding implements it.isplus.isplus.generated.callback.OnClickListener.Listener {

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
    /**
     * Shows the title; its text, visibility and text size are driven by three separate observed
     * fields.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * Checked state comes from the checked field, visibility from visibleCheck, and a click calls
     * onCheckItem.
     */
    @NonNull
    private final android.widget.CheckBox mboundView2;
    /**
     * Carries no bound value, only the click that calls onSelectItem.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView4;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView5;
    /**
     * Filled by TaskItemViewModel.createImproveView from the view model's dynamicViews list.
     */
    @NonNull
    private final com.google.android.material.chip.ChipGroup mboundView6;
    /**
     * Only follows the follow flag: VISIBLE when true, GONE when false or unset.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView7;
    // listeners
    private final android.view.View.OnClickListener mCallback94;
    private final android.view.View.OnClickListener mCallback95;
    // dirty flags: one bit per observed field, 0x100 for the view model, 0x200 for the initial bind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DsoLayoutTaskItemListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the 8 views of the layout into an array, and the indexes of that
        // array match the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DsoLayoutTaskItemListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the number of local observed slots, matching the localFieldIds 0 to 8 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 9
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each view's tag is cleared once the view has been mapped.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.CheckBox) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.google.android.material.chip.ChipGroup) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (androidx.appcompat.widget.AppCompatImageView) bindings[7];
        this.mboundView7.setTag(null);
        // Associates this binding with the root view so it can be found from that view later.
        setRootTag(root);
        // listeners
        mCallback94 = new it.isplus.isplus.generated.callback.OnClickListener(this, 1);
        // Source ids 1 and 2 choose the branch in _internalCallbackOnClick: 1 for the checkbox
        // (onCheckItem) and 2 for the inner LinearLayout (onSelectItem).
        mCallback95 = new it.isplus.isplus.generated.callback.OnClickListener(this, 2);
        // Replaces the all-ones start value with the initial-bind bit only. Every block in
        // executeBindings also tests 0x200, so the first pass reads all fields and attaches the
        // click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed: 0x200 alone already matches every mask in
                // executeBindings, so keeping other bits would change nothing.
                mDirtyFlags = 0x200L;
        }
        // Schedules executeBindings instead of running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the initial-bind bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only id 220 is accepted, the same id that setViewModel reports through
            // notifyPropertyChanged. Any other id returns false and leaves the binding unchanged,
            // and a variable of the wrong type fails at the cast.
            if (220 == variableId) {
                setViewModel((it.isplus.isplus.displayobjs.elements.taskitem.TaskItemViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable it.isplus.isplus.displayobjs.elements.taskitem.TaskItemViewModel ViewModel) {
        // Registers a listener on the new view model under local slot 8 in place of the previous
        // one, so its later property notifications reach onChangeViewModel. Passing null leaves no
        // listener in that slot.
        updateRegistration(8, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x100 is part of every mask in executeBindings, so replacing the view model
            // re-reads and re-registers all eight fields and also re-reads dynamicViews.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(220);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 to 7 for the fields read in
        // executeBindings and 8 for the view model. An unknown slot returns false and triggers no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelChecked((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelFollow((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelTitlesize((androidx.databinding.ObservableField<java.lang.Float>) object, fieldId);
            case 4 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelDescription((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelVisibleCheck((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModel((it.isplus.isplus.displayobjs.elements.taskitem.TaskItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelChecked(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelChecked, int fieldId) {
        // ObservableField.set notifies with property id 0, so only a whole-value change marks this
        // field's bit. Returning true tells the base class that a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern as the checked handler, each field with its own bit: follow 0x2, visible 0x4,
     * titlesize 0x8, title 0x10, description 0x20, visibleCheck 0x40, name 0x80.
     */
    private boolean onChangeViewModelFollow(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelFollow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVisible(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitlesize(androidx.databinding.ObservableField<java.lang.Float> ViewModelTitlesize, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDescription(androidx.databinding.ObservableField<java.lang.String> ViewModelDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVisibleCheck(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelVisibleCheck, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelName(androidx.databinding.ObservableField<java.lang.String> ViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(it.isplus.isplus.displayobjs.elements.taskitem.TaskItemViewModel ViewModel, int fieldId) {
        // Id 0 means the view model changed as a whole, so every binding reruns, just as after
        // setViewModel.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 224) {
            // Each further property id marks the same bit as that field's own listener; for
            // example, 224 sets 0x4 like onChangeViewModelVisible. A property notification from
            // the view model therefore re-reads only the matching field.
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 199) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 201) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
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
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 124) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 45) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 77) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // Property ids not listed here are ignored and cause no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits under the lock. A change that arrives while the views are
        // being updated then sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so that every block below works on the same view model, even if setViewModel
        // runs meanwhile.
        it.isplus.isplus.displayobjs.elements.taskitem.TaskItemViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelChecked = null;
        boolean viewModelCheck = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelFollow = null;
        boolean viewModelFollowGet = false;
        int viewModelFollowViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelVisible = null;
        boolean viewModelVisibleGet = false;
        int viewModelVisibleViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.Float> viewModelTitlesize = null;
        float viewModelTitlesizeGet = 0f;
        java.util.ArrayList viewModelDynamicViews = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        java.lang.String viewModelTitleGet = null;
        int viewModelTitleGetViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelDescription = null;
        java.lang.String viewModelDescriptionGet = null;
        int viewModelDescriptionGetViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelVisibleCheck = null;
        boolean viewModelVisibleCheckGet = false;
        int viewModelVisibleCheckViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelName = null;
        java.lang.String viewModelNameGet = null;
        int viewModelNameGetViewVISIBLEViewGONE = 0;

        // 0x3ff covers the eight field bits, the view model bit and the initial-bind bit.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // Each block's mask is its field bit plus 0x300, so it runs when that field changed,
            // when the view model was replaced, or on the initial bind. Example: a change only to
            // title leaves 0x10, so only the blocks masked with 0x310 run, and the text size is
            // left untouched.
            if (((dirtyFlags & 0x301L) != 0)) {

                        // With no view model the field stays null, the registration below drops
                        // any old listener, and the value falls back to false.
                        if (viewModel != null) {
                            // read viewModel.checked
                            viewModelChecked = viewModel.getChecked();
                        }
                        // Re-registering on every pass moves the listener onto whichever
                        // ObservableField the current view model returns.
                        updateRegistration(0, viewModelChecked);


                    // read viewModel.checked.get(), null counts as false
                    viewModelCheck = androidx.databinding.ViewDataBinding.safeUnbox(viewModelChecked != null ? viewModelChecked.get() : null);
            }
            if (((dirtyFlags & 0x302L) != 0)) {

                        if (viewModel != null) {
                            // read viewModel.follow
                            viewModelFollow = viewModel.getFollow();
                        }
                        // After this, a false or null follow value yields GONE for the image
                        // further down.
                        updateRegistration(1, viewModelFollow);


                    // read viewModel.follow.get(), null counts as false
                    viewModelFollowGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelFollow != null ? viewModelFollow.get() : null);
                if (((dirtyFlags & 0x302L) != 0)) {
                    if (viewModelFollowGet) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                    // read viewModel.follow.get() ? View.VISIBLE : View.GONE
                    viewModelFollowViewVISIBLEViewGONE = ((viewModelFollowGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if (((dirtyFlags & 0x304L) != 0)) {

                        if (viewModel != null) {
                            // read viewModel.visible
                            viewModelVisible = viewModel.getVisible();
                        }
                        updateRegistration(2, viewModelVisible);


                    // read viewModel.visible.get(), null counts as false
                    viewModelVisibleGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVisible != null ? viewModelVisible.get() : null);
                if (((dirtyFlags & 0x304L) != 0)) {
                    if (viewModelVisibleGet) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                    // read viewModel.visible.get() ? View.VISIBLE : View.GONE
                    viewModelVisibleViewVISIBLEViewGONE = ((viewModelVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if (((dirtyFlags & 0x308L) != 0)) {

                        if (viewModel != null) {
                            // read viewModel.titlesize
                            viewModelTitlesize = viewModel.getTitlesize();
                        }
                        // A null size unboxes to 0f, and that value is still passed to
                        // setTextSize.
                        updateRegistration(3, viewModelTitlesize);


                    // read viewModel.titlesize.get(), null counts as 0
                    viewModelTitlesizeGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTitlesize != null ? viewModelTitlesize.get() : null);
            }
            // dynamicViews is read but never registered, so changing the list alone does not
            // rebind. It is re-read only when the view model is replaced or on the initial bind.
            if (((dirtyFlags & 0x300L) != 0)) {

                        if (viewModel != null) {
                            // read viewModel.dynamicViews
                            viewModelDynamicViews = viewModel.getDynamicViews();
                        }
            }
            if (((dirtyFlags & 0x310L) != 0)) {

                        if (viewModel != null) {
                            // read viewModel.title
                            viewModelTitle = viewModel.getTitle();
                        }
                        updateRegistration(4, viewModelTitle);


                        // Only null hides the title; an empty string still leaves the TextView
                        // VISIBLE and empty.
                        if (viewModelTitle != null) {
                            // read viewModel.title.get()
                            viewModelTitleGet = viewModelTitle.get();
                        }
                if (((dirtyFlags & 0x310L) != 0)) {
                    if (viewModelTitleGet != null) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                    // read (viewModel.title.get() != null) ? View.VISIBLE : View.GONE
                    viewModelTitleGetViewGONEViewVISIBLE = ((viewModelTitleGet != null) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if (((dirtyFlags & 0x320L) != 0)) {

                        if (viewModel != null) {
                            // read viewModel.description
                            viewModelDescription = viewModel.getDescription();
                        }
                        updateRegistration(5, viewModelDescription);


                        // Description and name below follow the same rule: null text means GONE,
                        // any other string, even an empty one, means VISIBLE.
                        if (viewModelDescription != null) {
                            // read viewModel.description.get()
                            viewModelDescriptionGet = viewModelDescription.get();
                        }
                if (((dirtyFlags & 0x320L) != 0)) {
                    if (viewModelDescriptionGet != null) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
                    // read (viewModel.description.get() != null) ? View.VISIBLE : View.GONE
                    viewModelDescriptionGetViewGONEViewVISIBLE = ((viewModelDescriptionGet != null) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if (((dirtyFlags & 0x340L) != 0)) {

                        if (viewModel != null) {
                            // read viewModel.visibleCheck
                            viewModelVisibleCheck = viewModel.getVisibleCheck();
                        }
                        // A false or missing visibleCheck hides the checkbox but does not change
                        // its checked state.
                        updateRegistration(6, viewModelVisibleCheck);


                    // read viewModel.visibleCheck.get(), null counts as false
                    viewModelVisibleCheckGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVisibleCheck != null ? viewModelVisibleCheck.get() : null);
                if (((dirtyFlags & 0x340L) != 0)) {
                    if (viewModelVisibleCheckGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                    // read (viewModel.visibleCheck.get()) ? (View.VISIBLE) : (View.GONE)
                    viewModelVisibleCheckViewVISIBLEViewGONE = ((viewModelVisibleCheckGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if (((dirtyFlags & 0x380L) != 0)) {

                        if (viewModel != null) {
                            // read viewModel.name
                            viewModelName = viewModel.getName();
                        }
                        updateRegistration(7, viewModelName);


                        if (viewModelName != null) {
                            // read viewModel.name.get()
                            viewModelNameGet = viewModelName.get();
                        }
                if (((dirtyFlags & 0x380L) != 0)) {
                    if (viewModelNameGet != null) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                    // read (viewModel.name.get() != null) ? View.VISIBLE : View.GONE
                    viewModelNameGetViewVISIBLEViewGONE = ((viewModelNameGet != null) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Each view update uses the same mask as the block that computed its value, so a view is
        // touched only when its source changed.
        if ((dirtyFlags & 0x304L) != 0) {

            this.mboundView0.setVisibility(viewModelVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            // Title text and visibility are set together from the same value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelTitleGet);
            this.mboundView1.setVisibility(viewModelTitleGetViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.mboundView1, viewModelTitlesizeGet);
        }
        // The checkbox is set only when checked or the view model changed; rebinds caused by other
        // fields leave whatever state a click produced.
        if ((dirtyFlags & 0x301L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView2, viewModelCheck);
        }
        // Listeners are attached only on a pass that carries the initial-bind bit. They are the
        // same two objects each time, so a repeated invalidateAll just sets them again.
        if ((dirtyFlags & 0x200L) != 0) {

            this.mboundView2.setOnClickListener(mCallback94);
            this.mboundView3.setOnClickListener(mCallback95);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            this.mboundView2.setVisibility(viewModelVisibleCheckViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelNameGet);
            this.mboundView4.setVisibility(viewModelNameGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelDescriptionGet);
            this.mboundView5.setVisibility(viewModelDescriptionGetViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x300L) != 0) {

            // The static helper on TaskItemViewModel fills the ChipGroup from the list, and it
            // receives null when there is no view model.
            it.isplus.isplus.displayobjs.elements.taskitem.TaskItemViewModel.createImproveView(mboundView6, viewModelDynamicViews);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            this.mboundView7.setVisibility(viewModelFollowViewVISIBLEViewGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectnull = false;
        // viewModel
        it.isplus.isplus.displayobjs.elements.taskitem.TaskItemViewModel viewModel = mViewModel;



        // sourceId is the id given to each OnClickListener in the constructor. mViewModel is read
        // at click time, so the click reaches the current view model; with none set, the click is
        // dropped.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectnull = (viewModel) != (null);
                if (viewModelJavaLangObjectnull) {
                    // viewModel.onCheckItem()
                    viewModel.onCheckItem();
                }
                break;
            }
            // Source 2 belongs to the inner LinearLayout, whose click selects the item.
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectnull = (viewModel) != (null);
                if (viewModelJavaLangObjectnull) {
                    // viewModel.onSelectItem()
                    viewModel.onSelectItem();
                }
                break;
            }
        }
    }
}
