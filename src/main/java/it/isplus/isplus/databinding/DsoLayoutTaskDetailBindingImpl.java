/*
 * Keeps a task row's views in step with a TaskItemViewModel and sends three kinds of click back to
 * it. Each observable field of the model, and the model itself, owns one bit in mDirtyFlags. The
 * onChange handlers set that bit when a value changes. executeBindings takes and clears the bits
 * under the lock, re-reads only the fields whose bits are set, and pushes the new values to the
 * views. setViewModel and invalidateAll also only mark bits and request a rebind, so the views
 * change later, in executeBindings, not inside the setters. Clicks arrive in
 * _internalCallbackOnClick and call the current model if there is one.
 */
package it.isplus.isplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implements the click Listener interface so that the three OnClickListener objects built in the
 * constructor can call back into _internalCallbackOnClick.
 */
public class DsoLayoutTaskDetailBindingImpl extends DsoLayoutTaskDetailBinding implements it.isplus.isplus.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both lookups stay null, so mapBindings collects only the twelve tagged views and no
        // included layouts or id-only views.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Each mboundViewN holds the view at index N of the array from mapBindings; the casts in the
     * constructor tie each field to the view type at that index in the layout.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.CheckBox mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback52;
    /**
     * These listeners are built once and kept for the binding's lifetime; since they read
     * mViewModel only at click time, swapping the model does not require new listeners.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback50;
    @Nullable
    private final android.view.View.OnClickListener mCallback51;

    /**
     * Asks mapBindings for 12 slots, indexes 0 to 11, which must cover the highest mboundView
     * index used below.
     */
    public DsoLayoutTaskDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    /**
     * 11 is the number of observable slots, 0 to 10, that updateRegistration and onFieldChange
     * use; slot 9 is the model itself and the rest are its fields.
     */
    private DsoLayoutTaskDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 11
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each tag is cleared right after the view is picked up; a layout change that alters a
        // view's type at an index makes the matching cast throw ClassCastException here.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (android.widget.CheckBox) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // Links this binding to the root view so the data binding library can find it from that
        // view later.
        setRootTag(root);
        // listeners
        mCallback52 = new it.isplus.isplus.generated.callback.OnClickListener(this, 3);
        mCallback50 = new it.isplus.isplus.generated.callback.OnClickListener(this, 1);
        mCallback51 = new it.isplus.isplus.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 11 (0x800), which every group mask in executeBindings includes, so
                // this single bit makes every field be re-read and the click listeners attached
                // again; it assigns rather than ORs, which is enough because 0x800 already covers
                // every other group.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, even one for a field whose value has not visibly changed, counts as a
        // pending binding.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 220 is accepted; any other id returns false so the caller can tell the
        // variable does not belong to this layout, and the value is cast without a type check.
        boolean variableSet = true;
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
        // Moves the slot 9 listener onto the new model so the model's own property notifications
        // reach onChangeViewModel; passing null only drops the old listener.
        updateRegistration(9, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 9 (0x200) is part of every group mask, so a new model makes every field be
            // re-read on the next pass; the click listeners are left as they are.
            mDirtyFlags |= 0x200L;
        }
        // Tells anyone observing this binding that variable 220 changed, then schedules
        // executeBindings.
        notifyPropertyChanged(220);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by the slot number given to updateRegistration; each case must match the slot
        // used for the same field in executeBindings (slot 3 is title in both places). A true
        // result tells the base class a rebind is needed, and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelChecked((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelShowFlag((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelDescription((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelFlag((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeViewModelNote((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelVisibleCheck((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelStarted((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModel((it.isplus.isplus.displayobjs.elements.taskitem.TaskItemViewModel) object, fieldId);
            case 10 :
                return onChangeViewModelCompleted((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * An ObservableField reports a new value with fieldId 0; that sets this field's own bit, 0x1
     * for checked. Any other id returns false and causes no rebind. The handlers below follow the
     * same pattern, each with its own bit.
     */
    private boolean onChangeViewModelChecked(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVisible(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowFlag(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelShowFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDescription(androidx.databinding.ObservableField<java.lang.String> ViewModelDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFlag(androidx.databinding.ObservableField<java.lang.Integer> ViewModelFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNote(androidx.databinding.ObservableField<java.lang.String> ViewModelNote, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVisibleCheck(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelVisibleCheck, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStarted(androidx.databinding.ObservableField<java.lang.String> ViewModelStarted, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles notifications raised by the model object itself. fieldId 0 marks the model bit,
     * which refreshes every field. Each listed id marks the same bit as one of the field slots.
     * For example, 224 sets 0x2 and re-reads visible exactly as a change in the visible field
     * would, and 36 sets 0x400, the completed bit. Ids not listed return false.
     */
    private boolean onChangeViewModel(it.isplus.isplus.displayobjs.elements.taskitem.TaskItemViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 224) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 199) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 75) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 163) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 45) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 186) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 36) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 126) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCompleted(androidx.databinding.ObservableField<java.lang.String> ViewModelCompleted, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the bits under the lock, so a change arriving while this method runs
        // sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads mViewModel once, so every value below comes from the same model even if
        // setViewModel runs meanwhile.
        it.isplus.isplus.displayobjs.elements.taskitem.TaskItemViewModel viewModel = mViewModel;
        // These defaults are written to views only when their group's bit is set, and in that case
        // each one is recomputed first.
        boolean viewModelCheckedGet = false;
        int viewModelVisibleVisibility = 0;
        int viewModelShowFlagVisibility = 0;
        java.lang.String viewModelTitleGet = null;
        java.lang.String viewModelDescriptionGet = null;
        int viewModelFlagGet = 0;
        java.lang.String viewModelNoteGet = null;
        int viewModelNoteVisibility = 0;
        int viewModelVisibleCheckVisibility = 0;
        java.lang.String viewModelStartedGet = null;
        int viewModelStartedVisibility = 0;
        java.lang.String viewModelCompletedGet = null;
        int viewModelCompletedVisibility = 0;

        // 0xfff covers bits 0 to 11, every field bit plus the model and full-rebind bits.
        if ((dirtyFlags & 0xfffL) != 0) {


            // Each group's mask is its own bit plus 0x200 (model replaced) and 0x800 (full
            // rebind); for checked, 0xa01 = 0x800 | 0x200 | 0x1.
            if ((dirtyFlags & 0xa01L) != 0) {
                    androidx.databinding.ObservableField<java.lang.Boolean> viewModelChecked = null;

                    if (viewModel != null) {
                        // read viewModel.checked
                        viewModelChecked = viewModel.getChecked();
                    }
                    // Registration runs even when the field is null, which removes the listener
                    // left on a previous model's field.
                    updateRegistration(0, viewModelChecked);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.checked.get())
                    viewModelCheckedGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelChecked != null ? viewModelChecked.get() : null);
            }
            if ((dirtyFlags & 0xa02L) != 0) {
                    androidx.databinding.ObservableField<java.lang.Boolean> viewModelVisible = null;

                    if (viewModel != null) {
                        // read viewModel.visible
                        viewModelVisible = viewModel.getVisible();
                    }
                    updateRegistration(1, viewModelVisible);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.visible.get())
                    boolean viewModelVisibleGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVisible != null ? viewModelVisible.get() : null);
                if((dirtyFlags & 0xa02L) != 0) {
                    if(viewModelVisibleGet) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }


                    // read viewModel.visible.get() ? View.VISIBLE : View.GONE
                    viewModelVisibleVisibility = ((viewModelVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xa04L) != 0) {
                    androidx.databinding.ObservableField<java.lang.Boolean> viewModelShowFlag = null;

                    if (viewModel != null) {
                        // read viewModel.showFlag
                        viewModelShowFlag = viewModel.getShowFlag();
                    }
                    updateRegistration(2, viewModelShowFlag);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showFlag.get())
                    boolean viewModelShowFlagGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowFlag != null ? viewModelShowFlag.get() : null);
                if((dirtyFlags & 0xa04L) != 0) {
                    if(viewModelShowFlagGet) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                    // read viewModel.showFlag.get() ? View.VISIBLE : View.GONE
                    viewModelShowFlagVisibility = ((viewModelShowFlagGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xa08L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    updateRegistration(3, viewModelTitle);


                    // When the model or its title field is null, the title text is set to null.
                    if (viewModelTitle != null) {
                        // read viewModel.title.get()
                        viewModelTitleGet = viewModelTitle.get();
                    }
            }
            if ((dirtyFlags & 0xa10L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> viewModelDescription = null;

                    if (viewModel != null) {
                        // read viewModel.description
                        viewModelDescription = viewModel.getDescription();
                    }
                    updateRegistration(4, viewModelDescription);


                    if (viewModelDescription != null) {
                        // read viewModel.description.get()
                        viewModelDescriptionGet = viewModelDescription.get();
                    }
            }
            if ((dirtyFlags & 0xa20L) != 0) {
                    androidx.databinding.ObservableField<java.lang.Integer> viewModelFlag = null;

                    if (viewModel != null) {
                        // read viewModel.flag
                        viewModelFlag = viewModel.getFlag();
                    }
                    updateRegistration(5, viewModelFlag);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.flag.get())
                    viewModelFlagGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelFlag != null ? viewModelFlag.get() : null);
            }
            if ((dirtyFlags & 0xa40L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> viewModelNote = null;

                    if (viewModel != null) {
                        // read viewModel.note
                        viewModelNote = viewModel.getNote();
                    }
                    updateRegistration(6, viewModelNote);


                    if (viewModelNote != null) {
                        // read viewModel.note.get()
                        viewModelNoteGet = viewModelNote.get();
                    }


                    // read (viewModel.note.get()) != (null)
                    boolean viewModelNoteNotNull = ((viewModelNoteGet) != (null));
                if((dirtyFlags & 0xa40L) != 0) {
                    if(viewModelNoteNotNull) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }


                    // read (viewModel.note.get()) != (null) ? View.VISIBLE : View.GONE
                    viewModelNoteVisibility = ((viewModelNoteNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xa80L) != 0) {
                    androidx.databinding.ObservableField<java.lang.Boolean> viewModelVisibleCheck = null;

                    if (viewModel != null) {
                        // read viewModel.visibleCheck
                        viewModelVisibleCheck = viewModel.getVisibleCheck();
                    }
                    updateRegistration(7, viewModelVisibleCheck);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.visibleCheck.get())
                    boolean viewModelVisibleCheckGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVisibleCheck != null ? viewModelVisibleCheck.get() : null);
                if((dirtyFlags & 0xa80L) != 0) {
                    if(viewModelVisibleCheckGet) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read viewModel.visibleCheck.get() ? View.VISIBLE : View.GONE
                    viewModelVisibleCheckVisibility = ((viewModelVisibleCheckGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Started uses mask 0xb00 = 0x800 | 0x200 | 0x100, its own bit being 0x100.
            if ((dirtyFlags & 0xb00L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> viewModelStarted = null;

                    if (viewModel != null) {
                        // read viewModel.started
                        viewModelStarted = viewModel.getStarted();
                    }
                    updateRegistration(8, viewModelStarted);


                    if (viewModelStarted != null) {
                        // read viewModel.started.get()
                        viewModelStartedGet = viewModelStarted.get();
                    }


                    // read (viewModel.started.get()) != (null)
                    boolean viewModelStartedNotNull = ((viewModelStartedGet) != (null));
                if((dirtyFlags & 0xb00L) != 0) {
                    if(viewModelStartedNotNull) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }


                    // read (viewModel.started.get()) != (null) ? View.VISIBLE : View.GONE
                    viewModelStartedVisibility = ((viewModelStartedNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Completed uses mask 0xe00 = 0x800 | 0x400 | 0x200, its own bit being 0x400.
            if ((dirtyFlags & 0xe00L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> viewModelCompleted = null;

                    if (viewModel != null) {
                        // read viewModel.completed
                        viewModelCompleted = viewModel.getCompleted();
                    }
                    updateRegistration(10, viewModelCompleted);


                    if (viewModelCompleted != null) {
                        // read viewModel.completed.get()
                        viewModelCompletedGet = viewModelCompleted.get();
                    }


                    // read (viewModel.completed.get()) != (null)
                    boolean viewModelCompletedNotNull = ((viewModelCompletedGet) != (null));
                if((dirtyFlags & 0xe00L) != 0) {
                    if(viewModelCompletedNotNull) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }


                    // read (viewModel.completed.get()) != (null) ? View.VISIBLE : View.GONE
                    viewModelCompletedVisibility = ((viewModelCompletedNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0xa02L) != 0) {

            // Both layouts follow the same visible value, so false hides them together.
            this.mboundView0.setVisibility(viewModelVisibleVisibility);
            this.mboundView1.setVisibility(viewModelVisibleVisibility);
        }
        // Listeners are attached only on a full rebind (0x800), not each time a field changes,
        // since they never depend on field values.
        if ((dirtyFlags & 0x800L) != 0) {

            this.mboundView1.setOnClickListener(mCallback50);
            this.mboundView2.setOnClickListener(mCallback51);
            this.mboundView4.setOnClickListener(mCallback52);
        }
        if ((dirtyFlags & 0xa40L) != 0) {

            this.mboundView10.setVisibility(viewModelNoteVisibility);
            // The note's container and its text are updated together from the same read, so a
            // hidden container never keeps stale text once the note returns.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, viewModelNoteGet);
        }
        if ((dirtyFlags & 0xa01L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView2, viewModelCheckedGet);
        }
        if ((dirtyFlags & 0xa80L) != 0) {

            // The check box's checked state and its visibility come from different fields and so
            // are updated under different masks.
            this.mboundView2.setVisibility(viewModelVisibleCheckVisibility);
        }
        if ((dirtyFlags & 0xa08L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelTitleGet);
        }
        if ((dirtyFlags & 0xa20L) != 0) {

            // The flag value, 0 when null, goes to the model's static setSrcVector for the image;
            // the image's visibility is set separately below from showFlag.
            it.isplus.isplus.displayobjs.elements.taskitem.TaskItemViewModel.setSrcVector(this.mboundView4, viewModelFlagGet);
        }
        if ((dirtyFlags & 0xa04L) != 0) {

            this.mboundView4.setVisibility(viewModelShowFlagVisibility);
        }
        if ((dirtyFlags & 0xa10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelDescriptionGet);
        }
        if ((dirtyFlags & 0xb00L) != 0) {

            // Started and completed each drive a container's visibility and a text, both hidden
            // when their value is null.
            this.mboundView6.setVisibility(viewModelStartedVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelStartedGet);
        }
        if ((dirtyFlags & 0xe00L) != 0) {

            this.mboundView8.setVisibility(viewModelCompletedVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewModelCompletedGet);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number each listener received in the constructor: 1 for mboundView1, 2
        // for the check box, 3 for the image; any other number does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                it.isplus.isplus.displayobjs.elements.taskitem.TaskItemViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.onSelectItem()
                    viewModel.onSelectItem();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                it.isplus.isplus.displayobjs.elements.taskitem.TaskItemViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.onCheckItem()
                    viewModel.onCheckItem();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                it.isplus.isplus.displayobjs.elements.taskitem.TaskItemViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.onClickFlagPriority()
                    viewModel.onClickFlagPriority();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.checked
        flag 1 (0x2L): viewModel.visible
        flag 2 (0x4L): viewModel.showFlag
        flag 3 (0x8L): viewModel.title
        flag 4 (0x10L): viewModel.description
        flag 5 (0x20L): viewModel.flag
        flag 6 (0x40L): viewModel.note
        flag 7 (0x80L): viewModel.visibleCheck
        flag 8 (0x100L): viewModel.started
        flag 9 (0x200L): viewModel
        flag 10 (0x400L): viewModel.completed
        flag 11 (0x800L): null
        flag 12 (0x1000L): viewModel.visibleCheck ? View.VISIBLE : View.GONE false
        flag 13 (0x2000L): viewModel.visibleCheck ? View.VISIBLE : View.GONE true
        flag 14 (0x4000L): viewModel.showFlag ? View.VISIBLE : View.GONE false
        flag 15 (0x8000L): viewModel.showFlag ? View.VISIBLE : View.GONE true
        flag 16 (0x10000L): viewModel.note != null ? View.VISIBLE : View.GONE false
        flag 17 (0x20000L): viewModel.note != null ? View.VISIBLE : View.GONE true
        flag 18 (0x40000L): viewModel.visible ? View.VISIBLE : View.GONE false
        flag 19 (0x80000L): viewModel.visible ? View.VISIBLE : View.GONE true
        flag 20 (0x100000L): viewModel.completed != null ? View.VISIBLE : View.GONE false
        flag 21 (0x200000L): viewModel.completed != null ? View.VISIBLE : View.GONE true
        flag 22 (0x400000L): viewModel.started != null ? View.VISIBLE : View.GONE false
        flag 23 (0x800000L): viewModel.started != null ? View.VISIBLE : View.GONE true
    flag mapping end*/
}
