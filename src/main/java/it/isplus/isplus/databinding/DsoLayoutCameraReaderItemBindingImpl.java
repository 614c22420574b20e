/*
 * Binds a CameraReaderItemViewModel to the camera reader item views: a title TextView, an EditText
 * for the value and an image button. Changes arrive either through setViewModel or through
 * observers registered on the view model and its ObservableFields; each marks a bit in mDirtyFlags
 * and leads to a rebind. executeBindings then takes and clears those bits under the lock, re-reads
 * only the sources whose masks match, re-registers the observed fields and pushes the values into
 * the views. Clicks on the image button come back through _internalCallbackOnClick, and text edits
 * through an OnTextChangedImpl that forwards to the current view model.
 */
package it.isplus.isplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.isplus.isplus.displayobjs.elements.loginitem.LoginItemViewModel;
import it.isplus.isplus.displayobjs.elements.taskitem.TaskItemViewModel;

public class DsoLayoutCameraReaderItemBindingImpl extends DsoLayoutCameraReaderItemBinding implements it.isplus.isplus.generated.callback.OnClickListener.Listener {

    /**
     * Both are null, so mapBindings collects no included layouts and no views by id alone.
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
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.EditText mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageButton mboundView3;
    // listeners
    private it.isplus.isplus.databinding.DsoLayoutCameraReaderItemBindingImpl.OnTextChangedImpl mViewModelTextWatcher;
    /**
     * Click listener for the image button, created once in the constructor with source id 1 and
     * attached only when the 0x80 bit is set.
     */
    private final android.view.View.OnClickListener mCallback1;

    public DsoLayoutCameraReaderItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the number of views in the layout; the resulting array holds them at indexes 0
        // to 3 and is passed to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DsoLayoutCameraReaderItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the count of observable local fields, matching the registration ids 0 to 6 used
        // by updateRegistration and dispatched in onFieldChange; bindings[0] is the root
        // LinearLayout exposed as topContainer.
        super(bindingComponent, root, 7
            , (android.widget.LinearLayout) bindings[0]
            );
        this.mboundView1 = (android.widget.TextView) bindings[1];
        // Clears the marker tag that mapBindings used to find this view.
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatImageButton) bindings[3];
        this.mboundView3.setTag(null);
        this.topContainer.setTag(null);
        // Stores this binding on the root view so a later bind call on the same view finds it.
        setRootTag(root);
        // listeners
        mCallback1 = new it.isplus.isplus.generated.callback.OnClickListener(this, 1);
        // Runs only after the views and the callback exist, since the scheduled pass dereferences
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the bits with 0x80 alone instead of ORing. Every mask in
                // executeBindings includes 0x80, so the next pass refreshes every view and also
                // attaches the click listener.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a change has not yet reached the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id it does not know, so a caller can tell the variable was not
        // taken by this layout.
        boolean variableSet = true;
        // 220: binding id of viewModel
        if (220 == variableId) {
            setViewModel((it.isplus.isplus.displayobjs.elements.camerareaderitem.CameraReaderItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable it.isplus.isplus.displayobjs.elements.camerareaderitem.CameraReaderItemViewModel ViewModel) {
        // Moves the property observer from the old view model to the new one under local id 5, so
        // later notifications land in onChangeViewModel; a null view model only removes the old
        // observer.
        updateRegistration(5, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is part of every field mask, so swapping the view model re-reads all seven
            // sources in the next pass.
            mDirtyFlags |= 0x20L;
        }
        // Lets observers of this binding's own viewModel property learn of the change; the views
        // are refreshed later by the scheduled pass.
        notifyPropertyChanged(220);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id that was given to updateRegistration when the object was
        // observed. The return value says whether a dirty bit was set and a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelTextVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelIcon((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeViewModel((it.isplus.isplus.displayobjs.elements.camerareaderitem.CameraReaderItemViewModel) object, fieldId);
            case 6 :
                return onChangeViewModelTextEditable((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelValue(androidx.databinding.ObservableField<java.lang.String> ViewModelValue, int fieldId) {
        // The field observers only act on BR._all, which an ObservableField reports from set. Each
        // sets its own bit, so only the views fed by that field are rebound.
        if (fieldId == it.isplus.isplus.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLabel(androidx.databinding.ObservableField<java.lang.String> ViewModelLabel, int fieldId) {
        if (fieldId == it.isplus.isplus.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTextVisible(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelTextVisible, int fieldId) {
        if (fieldId == it.isplus.isplus.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == it.isplus.isplus.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIcon(androidx.databinding.ObservableField<java.lang.Integer> ViewModelIcon, int fieldId) {
        if (fieldId == it.isplus.isplus.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(it.isplus.isplus.displayobjs.elements.camerareaderitem.CameraReaderItemViewModel ViewModel, int fieldId) {
        // A change of all properties on the view model is treated like a new view model, marking
        // 0x20 so every field is re-read and re-registered.
        if (fieldId == it.isplus.isplus.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // title
        else if (fieldId == 199) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // label
        else if (fieldId == 115) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // value
        else if (fieldId == 214) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // textVisible
        else if (fieldId == 195) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // textEditable
        else if (fieldId == 193) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // icon
        else if (fieldId == 96) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTextEditable(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelTextEditable, int fieldId) {
        if (fieldId == it.isplus.isplus.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the bits under the lock. A change signalled while the views are being
        // updated then sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ViewModelValueGet = null;
        androidx.databinding.ObservableField<java.lang.String> value = null;
        int ViewModelTextVisibleViewVISIBLEViewGONE = 0;
        it.isplus.isplus.displayobjs.elements.camerareaderitem.CameraReaderItemViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.Boolean> ViewModelTextEditable = null;
        android.widget.TextView.OnEditorActionListener ViewModelOnEditorActionListenerFieldOnEditor = null;
        androidx.databinding.ObservableField<java.lang.String> ViewModelTitle = null;
        java.lang.String ViewModelTitleGet = null;
        android.view.View.OnFocusChangeListener ViewModelOnFocusChangeFieldOnFoc = null;
        androidx.databinding.ObservableField<java.lang.String> label = null;
        java.lang.String ViewModelLabelGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> ViewModelTextVisible = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelTextVis = false;
        it.isplus.isplus.databinding.DsoLayoutCameraReaderItemBindingImpl.OnTextChangedImpl ViewModelTextWatcherValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelTextEdi = false;
        androidx.databinding.ObservableField<java.lang.Integer> ViewModelIcon = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelIcon = 0;

        // 0xff covers all eight tracked bits; if none is set, no view model source needs reading.
        if ((dirtyFlags & 0xffL) != 0) {


                // Mask 0xa1 is the value bit 0x1 plus the view model bit 0x20 and the full-refresh
                // bit 0x80. For example, a set on the value field alone gives dirtyFlags 0x1, so
                // only this block and the matching setText below run.
                if ((dirtyFlags & 0xa1L) != 0) {

                        if (viewModel != null) {
                            // read CameraReaderItemViewModel.value
                            value = viewModel.getValue();
                        }
                        // Registering under id 0 even when value is null drops the observer on a
                        // previous field, so a stale field stops triggering rebinds.
                        updateRegistration(0, value);


                        if (value != null) {
                            // read CameraReaderItemViewModel.value.get()
                            ViewModelValueGet = value.get();
                        }
                }
                // The listeners and the text watcher depend only on the view model itself, so they
                // are refreshed on 0x20 or 0x80 and never on a field change.
                if ((dirtyFlags & 0xa0L) != 0) {
                        if (viewModel != null) {
                            // read CameraReaderItemViewModel.onEditorActionListener
                            ViewModelOnEditorActionListenerFieldOnEditor = viewModel.getOnEditorActionListener();
                            // read CameraReaderItemViewModel.onFocusChangeListener
                            ViewModelOnFocusChangeFieldOnFoc = viewModel.getOnFocusChangeListener();
                            // a single text watcher is kept and pointed at the current view model
                            ViewModelTextWatcherValue = (((mViewModelTextWatcher == null)) ? (mViewModelTextWatcher = new it.isplus.isplus.databinding.DsoLayoutCameraReaderItemBindingImpl.OnTextChangedImpl()) : (mViewModelTextWatcher)).setValue(viewModel);
                        }
                }
                if ((dirtyFlags & 0xe0L) != 0) {


                        if (viewModel != null) {
                            // read CameraReaderItemViewModel.textEditable
                            ViewModelTextEditable = viewModel.getTextEditable();
                        }
                        updateRegistration(6, ViewModelTextEditable);


                        // safeUnbox turns a missing field or a null Boolean into false, which
                        // leaves the EditText disabled.
                        androidxDatabindingViewDataBindingSafeUnboxViewModelTextEdi = androidx.databinding.ViewDataBinding.safeUnbox((ViewModelTextEditable != null) ? ViewModelTextEditable.get() : null);
                }
                if ((dirtyFlags & 0xa2L) != 0) {


                        if (viewModel != null) {
                            // read CameraReaderItemViewModel.label
                            label = viewModel.getLabel();
                        }
                        updateRegistration(1, label);


                        if (label != null) {
                            // read CameraReaderItemViewModel.label.get()
                            ViewModelLabelGet = label.get();
                        }
                }
                if ((dirtyFlags & 0xa4L) != 0) {


                        if (viewModel != null) {
                            // read CameraReaderItemViewModel.textVisible
                            ViewModelTextVisible = viewModel.getTextVisible();
                        }
                        updateRegistration(2, ViewModelTextVisible);


                        // A missing or null textVisible unboxes to false, so the EditText is
                        // hidden with GONE rather than INVISIBLE.
                        androidxDatabindingViewDataBindingSafeUnboxViewModelTextVis = androidx.databinding.ViewDataBinding.safeUnbox((ViewModelTextVisible != null) ? ViewModelTextVisible.get() : null);
                    if((dirtyFlags & 0xa4L) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxViewModelTextVis) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }


                        // read androidxDatabindingViewDataBindingSafeUnboxViewModelTextVis ? View.VISIBLE : View.GONE
                        ViewModelTextVisibleViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelTextVis) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                if ((dirtyFlags & 0xa8L) != 0) {


                        if (viewModel != null) {
                            // read CameraReaderItemViewModel.title
                            ViewModelTitle = viewModel.getTitle();
                        }
                        updateRegistration(3, ViewModelTitle);


                        if (ViewModelTitle != null) {
                            // read CameraReaderItemViewModel.title.get()
                            ViewModelTitleGet = ViewModelTitle.get();
                        }
                }
                if ((dirtyFlags & 0xb0L) != 0) {


                        if (viewModel != null) {
                            // read CameraReaderItemViewModel.icon
                            ViewModelIcon = viewModel.getIcon();
                        }
                        updateRegistration(4, ViewModelIcon);


                        // A missing icon field or a null Integer unboxes to 0, which is the value
                        // setSrcVector then receives.
                        androidxDatabindingViewDataBindingSafeUnboxViewModelIcon = androidx.databinding.ViewDataBinding.safeUnbox((ViewModelIcon != null) ? ViewModelIcon.get() : null);
                }
        }
        // Views are written only after all reads, each under the same mask as the read that fed
        // it, so a view is only set from a value read in this same pass.
        if ((dirtyFlags & 0xa8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, ViewModelTitleGet);
        }
        if ((dirtyFlags & 0xa2L) != 0) {

            // The label feeds the EditText hint, not a separate view.
            this.mboundView2.setHint(ViewModelLabelGet);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, ViewModelValueGet);
        }
        if ((dirtyFlags & 0xa4L) != 0) {

            this.mboundView2.setVisibility(ViewModelTextVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            // A disabled EditText still shows the value set above but takes no input.
            this.mboundView2.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelTextEdi);
        }
        if ((dirtyFlags & 0xa0L) != 0) {

            LoginItemViewModel.onEditorActionListener(this.mboundView2, ViewModelOnEditorActionListenerFieldOnEditor);
            LoginItemViewModel.onFocusChange(this.mboundView2, ViewModelOnFocusChangeFieldOnFoc);
            // Only the on-text-changed hook is passed. When the view model is null, setValue was
            // never called and null is passed here, so no forwarding watcher is added.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)ViewModelTextWatcherValue, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
        }
        if ((dirtyFlags & 0xb0L) != 0) {

            // The image button's icon goes through TaskItemViewModel's static adapter with the
            // unboxed int.
            TaskItemViewModel.setSrcVector(this.mboundView3, androidxDatabindingViewDataBindingSafeUnboxViewModelIcon);
        }
        // Only 0x80, set by invalidateAll, attaches the click listener. mCallback1 never changes
        // and looks up the current view model on each click.
        if ((dirtyFlags & 0x80L) != 0) {

            this.mboundView3.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        it.isplus.isplus.displayobjs.elements.camerareaderitem.CameraReaderItemViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // A click with no view model bound is ignored. sourceId is not checked because the
            // button is the only view using this callback.
            viewModel.onSelectItem();
        }
    }
    // Listener Stub Implementations
    public static class OnTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private it.isplus.isplus.displayobjs.elements.camerareaderitem.CameraReaderItemViewModel value;
        /**
         * Returns null for a null view model, so the caller hands no watcher to the EditText;
         * otherwise it returns itself for chaining into setTextWatcher.
         */
        public it.isplus.isplus.databinding.DsoLayoutCameraReaderItemBindingImpl.OnTextChangedImpl setValue(it.isplus.isplus.displayobjs.elements.camerareaderitem.CameraReaderItemViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence arg0, int arg1, int arg2, int arg3) {
            // Forwards the text, start, replaced length and new length unchanged to the view
            // model.
            this.value.onTextChanged(arg0, arg1, arg2, arg3);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.value
        flag 1 (0x2L): viewModel.label
        flag 2 (0x4L): viewModel.textVisible
        flag 3 (0x8L): viewModel.title
        flag 4 (0x10L): viewModel.icon
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): viewModel.textEditable
        flag 7 (0x80L): null
    flag mapping end*/
}
