/*
 * Binds the item layout to a DatetimeItemViewModel. mboundView1 shows the title, mboundView2 the
 * date and mboundView3 the time. The date and time views are shown or hidden from two Boolean
 * fields, and taps on those two views are forwarded to the model. Changes to the model or any of
 * its five observable fields only set bits in mDirtyFlags, through setViewModel and onFieldChange,
 * and request a rebind. executeBindings then takes and clears the bits, re-reads and re-registers
 * only the affected fields and pushes their values into the views. Two listener objects share one
 * callback method and are told apart by a source id.
 */
package it.isplus.isplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implements the click Listener interface; mCallback5 and mCallback6 both call
 * _internalCallbackOnClick with their own source id.
 */
public class DsoLayoutDatetimeItemBindingImpl extends DsoLayoutDatetimeItemBinding implements it.isplus.isplus.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no id-only views, so mapBindings gathers just the tagged views.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    public DsoLayoutDatetimeItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the 4 tagged views indexed 0 to 3, which the private constructor
        // unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DsoLayoutDatetimeItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 6, one listener slot for the model and one for each of its five
        // observable fields, independent of the 4 views collected above.
        super(bindingComponent, root, 6
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The binding tags are cleared from each captured view; setRootTag ties the root to this
        // binding so bind can find it again.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new it.isplus.isplus.generated.callback.OnClickListener(this, 2);
        mCallback5 = new it.isplus.isplus.generated.callback.OnClickListener(this, 1);
        // Leaves only the full-rebind flag 0x40, which overrides the all-ones start value. 0x40 is
        // part of every mask in executeBindings, so the first pass sets every view and attaches
        // both click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, the full-rebind one included, means a binding pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 220: viewModel variable id
        if (220 == variableId) {
            setViewModel((it.isplus.isplus.displayobjs.elements.datetimeitem.DatetimeItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable it.isplus.isplus.displayobjs.elements.datetimeitem.DatetimeItemViewModel ViewModel) {
        // Slot 5 is the model's own listener; swapping models moves it so onFieldChange case 5
        // hears the new model's property changes, and a null model just drops it.
        updateRegistration(5, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 is in every field mask (0x61, 0x62, 0x64, 0x68, 0x70), so a new model re-reads
            // all five fields.
            mDirtyFlags |= 0x20L;
        }
        // Notifies observers of this binding that its viewModel variable, id 220, changed.
        notifyPropertyChanged(220);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots: 0 timeVisible, 1 date, 2 title, 3 time, 4 dateVisible, 5 the model. An unknown
        // slot returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTimeVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelDate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelDateVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModel((it.isplus.isplus.displayobjs.elements.datetimeitem.DatetimeItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTimeVisible(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelTimeVisible, int fieldId) {
        // An ObservableField reports its value change with field id 0; this and the four field
        // handlers below each map only that id to their field's bit.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDate(androidx.databinding.ObservableField<java.lang.String> ViewModelDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTime(androidx.databinding.ObservableField<java.lang.String> ViewModelTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDateVisible(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelDateVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(it.isplus.isplus.displayobjs.elements.datetimeitem.DatetimeItemViewModel ViewModel, int fieldId) {
        // Id 0 marks the whole model with 0x20. The other ids are property notifications from the
        // model, each mapped to one field bit: 43 to 0x10, 42 to 0x2, 196 to 0x8, 197 to 0x1 and
        // 199 to 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 43) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 42) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 196) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 197) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 199) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock, so changes arriving during this pass set new bits and
        // cause another pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelTimeVisibleBooleanViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> ViewModelDateVisible = null;
        androidx.databinding.ObservableField<java.lang.String> ViewModelDate = null;
        java.lang.String dateButtonText = null;
        boolean viewModelDateVisibleBooleanPrimitive = false;
        androidx.databinding.ObservableField<java.lang.String> ViewModelTitle = null;
        java.lang.String titleButtonText = null;
        int viewModelDateVisibleBooleanViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> ViewModelTimeVisible = null;
        boolean viewModelTimeVisibleBooleanPrimitive = false;
        java.lang.String timeButtonText = null;
        it.isplus.isplus.displayobjs.elements.datetimeitem.DatetimeItemViewModel ViewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> ViewModelTime = null;


        // 0x7f spans flags 0 to 6, the field, model and full-rebind bits.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 is timeVisible 0x1, model 0x20 or full rebind 0x40. For example, a title-only
            // change (0x4) skips this block, so mboundView3 keeps its visibility.
            if ((dirtyFlags & 0x61L) != 0) {
                    if (ViewModel != null) {
                        // read ViewModel.timeVisible
                        ViewModelTimeVisible = ViewModel.getTimeVisible();
                    }
                    // Registering each pass follows the field if the model returns a different
                    // ObservableField, and unregisters slot 0 when there is none.
                    updateRegistration(0, ViewModelTimeVisible);


                    // safeUnbox turns a null Boolean into false, and a null model or field leaves
                    // the primitive false, so in each of these cases mboundView3 becomes GONE.
                    if (ViewModelTimeVisible != null) {
                        // read ViewModel.timeVisible.get(), null counts as false
                        viewModelTimeVisibleBooleanPrimitive = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelTimeVisible.get());
                    }
                if((dirtyFlags & 0x61L) != 0) {
                    if(viewModelTimeVisibleBooleanPrimitive) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read ViewModel.timeVisible.get() ? View.VISIBLE : View.GONE
                    viewModelTimeVisibleBooleanViewVISIBLEViewGONE = ((viewModelTimeVisibleBooleanPrimitive) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x62 is date 0x2, model 0x20 or full rebind 0x40.
            if ((dirtyFlags & 0x62L) != 0) {


                if ((dirtyFlags & 0x62L) != 0) {
                        if (ViewModel != null) {
                            // read ViewModel.date
                            ViewModelDate = ViewModel.getDate();
                        }
                        updateRegistration(1, ViewModelDate);


                        if (ViewModelDate != null) {
                            // read ViewModel.date.get()
                            dateButtonText = ViewModelDate.get();
                        }
                }
            }
            // 0x64 is title 0x4, model 0x20 or full rebind 0x40.
            if ((dirtyFlags & 0x64L) != 0) {


                if ((dirtyFlags & 0x64L) != 0) {
                        if (ViewModel != null) {
                            // read ViewModel.title
                            ViewModelTitle = ViewModel.getTitle();
                        }
                        updateRegistration(2, ViewModelTitle);


                        if (ViewModelTitle != null) {
                            // read ViewModel.title.get()
                            titleButtonText = ViewModelTitle.get();
                        }
                }
            }
            // 0x68 is time 0x8, model 0x20 or full rebind 0x40.
            if ((dirtyFlags & 0x68L) != 0) {


                if ((dirtyFlags & 0x68L) != 0) {
                        if (ViewModel != null) {
                            // read ViewModel.time
                            ViewModelTime = ViewModel.getTime();
                        }
                        updateRegistration(3, ViewModelTime);


                        if (ViewModelTime != null) {
                            // read ViewModel.time.get()
                            timeButtonText = ViewModelTime.get();
                        }
                }
            }
            // 0x70 is dateVisible 0x10, model 0x20 or full rebind 0x40; as with timeVisible, a
            // null or false value hides mboundView2.
            if ((dirtyFlags & 0x70L) != 0) {


                if ((dirtyFlags & 0x70L) != 0) {
                        if (ViewModel != null) {
                            // read ViewModel.dateVisible
                            ViewModelDateVisible = ViewModel.getDateVisible();
                        }
                        updateRegistration(4, ViewModelDateVisible);


                        if (ViewModelDateVisible != null) {
                            // read ViewModel.dateVisible.get(), null counts as false
                            viewModelDateVisibleBooleanPrimitive = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelDateVisible.get());
                        }
                    if((dirtyFlags & 0x70L) != 0) {
                        if(viewModelDateVisibleBooleanPrimitive) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }


                        // read ViewModel.dateVisible.get() ? View.VISIBLE : View.GONE
                        viewModelDateVisibleBooleanViewVISIBLEViewGONE = ((viewModelDateVisibleBooleanPrimitive) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            }
        }
        // Each view is written only when its mask matched, because locals of unmatched fields
        // still hold their null, false or 0 defaults.
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, titleButtonText);
        }
        // Listeners are attached only on the full-rebind pass; the callbacks read mViewModel when
        // tapped, so they keep working after setViewModel.
        if ((dirtyFlags & 0x40L) != 0) {

            this.mboundView2.setOnClickListener(mCallback5);
            this.mboundView3.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dateButtonText);
        }
        // Date visibility has its own mask 0x70, so a date text change alone (0x62) leaves the
        // visibility of mboundView2 as it was.
        if ((dirtyFlags & 0x70L) != 0) {

            this.mboundView2.setVisibility(viewModelDateVisibleBooleanViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, timeButtonText);
        }
        // Time visibility likewise uses 0x61, separate from the time text mask 0x68.
        if ((dirtyFlags & 0x61L) != 0) {

            this.mboundView3.setVisibility(viewModelTimeVisibleBooleanViewVISIBLEViewGONE);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source 2 comes from mCallback6 on mboundView3 and source 1 from mCallback5 on
        // mboundView2; any other id does nothing.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // ViewModel
                it.isplus.isplus.displayobjs.elements.datetimeitem.DatetimeItemViewModel ViewModel = mViewModel;
                // ViewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // The model is read once into a local so the null check and the call see the same
                // object; a tap with no model set is ignored.
                viewModelJavaLangObjectNull = (ViewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    ViewModel.onSelectTimeItem();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // ViewModel
                it.isplus.isplus.displayobjs.elements.datetimeitem.DatetimeItemViewModel ViewModel = mViewModel;
                // ViewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // The same single read applies for the date view; with no model set, the tap does
                // nothing.
                viewModelJavaLangObjectNull = (ViewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    ViewModel.onSelectDateItem();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ViewModel.timeVisible
        flag 1 (0x2L): ViewModel.date
        flag 2 (0x4L): ViewModel.title
        flag 3 (0x8L): ViewModel.time
        flag 4 (0x10L): ViewModel.dateVisible
        flag 5 (0x20L): ViewModel
        flag 6 (0x40L): full rebind
        flag 7 (0x80L): ViewModel.dateVisible.get() ? View.VISIBLE : View.GONE
        flag 8 (0x100L): ViewModel.dateVisible.get() ? View.VISIBLE : View.GONE
        flag 9 (0x200L): ViewModel.timeVisible.get() ? View.VISIBLE : View.GONE
        flag 10 (0x400L): ViewModel.timeVisible.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
