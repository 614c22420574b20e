/*
 * Binds one file-picker row to a FilePickerItemViewModel. The row has a text line, a capture icon,
 * an info line, a description line and a RecyclerView of uploaded files. Changes come in through
 * setViewModel or through observer callbacks routed by onFieldChange, and each one only ORs a bit
 * into mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits in one
 * locked step, re-reads only the view-model parts whose bits are set, re-registers observers on
 * the ObservableFields it reads, and pushes the values into the views. A click on the capture icon
 * goes through mCallback44 to _internalCallbackOnClick, which calls onClickCapture.
 */
package it.isplus.isplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import it.isplus.isplus.BR;

/**
 * Implements the click Listener interface so the one OnClickListener built in the constructor can
 * call back into _internalCallbackOnClick with its source id.
 */
public class DsoLayoutFilePickerItemBindingImpl extends DsoLayoutFilePickerItemBinding implements it.isplus.isplus.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout includes no other binding layouts; it is passed to mapBindings
     * together with sViewsWithIds.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null because no view is kept only for its id, so every slot mapBindings fills is a bound
     * view used below.
     */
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
    private final android.widget.TextView mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * Built once in the constructor with source id 1. It is attached to mboundView2, the capture
     * icon, only on a full-rebind pass.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback44;

    public DsoLayoutFilePickerItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns an array of 6 slots. Indices 0 to 5 are
        // the views cast below, and index 4 is the RecyclerView handed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DsoLayoutFilePickerItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        // Tags set during inflation are only needed so mapBindings can find the views, so each
        // view's tag is cleared once the view has been captured.
        this.boxRecyclerViewDSOFilePickerFilesUploaded.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback44 = new it.isplus.isplus.generated.callback.OnClickListener(this, 1);
        // Sets the full-rebind bit and requests a rebind, so the first pass fills every view from
        // the view model and attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x200 alone forces a full refresh because every mask tested in
                // executeBindings includes it. This assignment also replaces the all-ones start
                // value of mDirtyFlags.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work, including bits set only by
            // observer callbacks.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 220, the viewModel variable, is accepted. Any other id leaves the
        // binding untouched and returns false, so the caller knows the id was not handled.
        boolean variableSet = true;
        // viewModel
        if (220 == variableId) {
            setViewModel((it.isplus.isplus.displayobjs.elements.filepicker.FilePickerItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable it.isplus.isplus.displayobjs.elements.filepicker.FilePickerItemViewModel ViewModel) {
        // Registers the new view model as local field 4, so its property notifications reach
        // onFieldChange case 4. Passing null drops the old registration.
        updateRegistration(4, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is in the 0x3b0, 0x250, 0x211, 0x212, 0x214 and 0x218 masks, so swapping
            // the view model refreshes every view.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(220);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration: 0 showCapture, 1 text, 2
        // description, 3 info, 4 the view model itself, 5 type. These match the 6 local fields
        // passed to the superclass. Returning true tells the caller a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowCapture((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelDescription((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelInfo((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModel((it.isplus.isplus.displayobjs.elements.filepicker.FilePickerItemViewModel) object, fieldId);
            case 5 :
                return onChangeViewModelType((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowCapture(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelShowCapture, int fieldId) {
        // ObservableField.set notifies with BR._all, so only that id marks the field dirty and any
        // other id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelText(androidx.databinding.ObservableField<java.lang.String> ViewModelText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDescription(androidx.databinding.ObservableField<java.lang.String> ViewModelDescription, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInfo(androidx.databinding.ObservableField<java.lang.String> ViewModelInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(it.isplus.isplus.displayobjs.elements.filepicker.FilePickerItemViewModel ViewModel, int fieldId) {
        // BR._all means the whole view model changed, so bit 0x10 refreshes every block that reads
        // from it.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 192) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 159) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 108) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 68) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 70) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 40) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 206) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 45) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // Property ids not listed here feed no view, so no rebind is requested.
        return false;
    }
    private boolean onChangeViewModelType(androidx.databinding.ObservableField<java.lang.String> ViewModelType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x20 is only in the 0x3b0 mask, so a new type value rebuilds the files
                    // adapter with that value.
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the same lock the change handlers use. A
            // change that arrives while views are being updated therefore sets a fresh bit for the
            // next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These locals keep their defaults when their block is skipped. That does no harm, because
        // each view update below is guarded by the same mask as the block that computes its value.
        int viewModelShowCaptureViewVISIBLEViewGONE = 0;
        java.lang.String viewModelTextGet = null;
        int viewModelDescriptionViewVISIBLEViewGONE = 0;
        java.lang.String viewModelInfoGet = null;
        int viewModelInfoViewVISIBLEViewGONE = 0;
        android.content.Context viewModelContext = null;
        java.util.List<com.britevo.xmlrpc.data.CXRDataBlob> viewModelFiles = null;
        boolean viewModelFileLoaded = false;
        it.isplus.isplus.data.CGSectionData viewModelSectionData = null;
        java.lang.String viewModelType = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelType1 = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelText = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDescription = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelInfo1 = null;
        java.lang.String viewModelDescriptionGet = null;
        it.isplus.isplus.displayobjs.elements.filepicker.FilePickerItemViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelShowCapture = null;
        java.lang.Boolean viewModelShowCaptureGet = null;
        boolean viewModelDescriptionGetViewModelDescriptionGateBoolean0 = false;
        boolean viewModelInfoGetViewModelInfoGateBoolean0 = false;
        it.isplus.isplus.displayobjs.DisplayObjsVMCallback viewModelDso = null;

        if ((dirtyFlags & 0x3ffL) != 0) {


            // setAdapterFiles takes five view-model values in one call. Mask 0x3b0 covers bits 4,
            // 5, 7, 8 and 9, and a change to any of them re-reads all five values together.
            if ((dirtyFlags & 0x3b0L) != 0) {
                    // With a null view model every getter is skipped. The adapter is then set up
                    // with null files, context, section data, dso and type.
                    if (viewModel != null) {
                        // read viewModel.context
                        viewModelContext = viewModel.getContext();
                        // read viewModel.files
                        viewModelFiles = viewModel.getFiles();
                        // read viewModel.sectionData
                        viewModelSectionData = viewModel.getSectionData();
                        // read viewModel.type
                        viewModelType1 = viewModel.getType();
                        // read viewModel.dso
                        viewModelDso = viewModel.getDso();
                    }

                    // Registering on every pass moves the slot-5 observer to whichever type field
                    // the view model now returns, or drops it when that field is null.
                    updateRegistration(5, viewModelType1);


                    if (viewModelType1 != null) {
                        // read viewModel.type.get()
                        viewModelType = viewModelType1.get();
                    }
            }
            // Mask 0x211 combines bit 0 (showCapture), bit 4 (view model) and bit 9 (full rebind).
            // safeUnbox turns a null Boolean into false, so a missing view model or field hides
            // the icon with GONE.
            if ((dirtyFlags & 0x211L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showCapture
                        viewModelShowCapture = viewModel.getShowCapture();
                    }
                    updateRegistration(0, viewModelShowCapture);


                    if (viewModelShowCapture != null) {
                        // read viewModel.showCapture.get()
                        viewModelShowCaptureGet = viewModelShowCapture.get();
                    }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showCapture.get())
                        viewModelShowCaptureViewVISIBLEViewGONE = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowCaptureGet)
                            ? android.view.View.VISIBLE
                            : android.view.View.GONE;
                }
                // Mask 0x250 tests bits 4, 6 and 9. With a null view model, fileLoaded stays
                // false.
                if ((dirtyFlags & 0x250L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.fileLoaded
                            viewModelFileLoaded = viewModel.isFileLoaded();
                        }
                }
                // A null view model or null text field leaves viewModelTextGet null, and that null
                // is still handed to setText.
                if ((dirtyFlags & 0x212L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.text
                            viewModelText = viewModel.getText();
                        }
                        updateRegistration(1, viewModelText);


                        if (viewModelText != null) {
                            // read viewModel.text.get()
                            viewModelTextGet = viewModelText.get();
                        }
                }
                // The description line is shown only when its value is non-null. An empty string
                // still counts as present and stays VISIBLE, while null gives GONE.
                if ((dirtyFlags & 0x214L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.description
                            viewModelDescription = viewModel.getDescription();
                        }
                        updateRegistration(2, viewModelDescription);


                        if (viewModelDescription != null) {
                            // read viewModel.description.get()
                            viewModelDescriptionGet = viewModelDescription.get();
                        }


                        // read ((viewModel.description.get()) != (null))
                        viewModelDescriptionGetViewModelDescriptionGateBoolean0 = (viewModelDescriptionGet) != (null);
                    if((dirtyFlags & 0x214L) != 0) {
                        if(viewModelDescriptionGetViewModelDescriptionGateBoolean0) {
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                        }
                    }


                        // read ((viewModel.description.get()) != (null)) ? View.VISIBLE : View.GONE
                        viewModelDescriptionViewVISIBLEViewGONE = ((viewModelDescriptionGetViewModelDescriptionGateBoolean0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // Info follows the same rule as the description: any non-null string is VISIBLE
                // and null is GONE.
                if ((dirtyFlags & 0x218L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.info
                            viewModelInfo1 = viewModel.getInfo();
                        }
                        updateRegistration(3, viewModelInfo1);


                        if (viewModelInfo1 != null) {
                            // read viewModel.info.get()
                            viewModelInfoGet = viewModelInfo1.get();
                        }


                        // read ((viewModel.info.get()) != (null))
                        viewModelInfoGetViewModelInfoGateBoolean0 = (viewModelInfoGet) != (null);
                    if((dirtyFlags & 0x218L) != 0) {
                        if(viewModelInfoGetViewModelInfoGateBoolean0) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }


                        // read ((viewModel.info.get()) != (null)) ? View.VISIBLE : View.GONE
                        viewModelInfoViewVISIBLEViewGONE = ((viewModelInfoGetViewModelInfoGateBoolean0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }

        // View updates run only after every value for this pass has been read, so both
        // RecyclerView helpers see values from the same pass.
        if ((dirtyFlags & 0x250L) != 0) {

            it.isplus.isplus.displayobjs.elements.filepicker.FilePickerItemViewModel.setAnimationList(this.boxRecyclerViewDSOFilePickerFilesUploaded, viewModelFileLoaded);
        }
        if ((dirtyFlags & 0x3b0L) != 0) {

            it.isplus.isplus.displayobjs.elements.filepicker.FilePickerItemViewModel.setAdapterFiles(this.boxRecyclerViewDSOFilePickerFilesUploaded, viewModelFiles, viewModelContext, viewModelSectionData, viewModelDso, viewModelType);
        }
        if ((dirtyFlags & 0x212L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelTextGet);
        }
        if ((dirtyFlags & 0x211L) != 0) {

            this.mboundView2.setVisibility(viewModelShowCaptureViewVISIBLEViewGONE);
        }
        // The click listener depends on no view-model value, so it is attached only on a full
        // rebind (bit 0x200), such as the one started by the constructor.
        if ((dirtyFlags & 0x200L) != 0) {

            this.mboundView2.setOnClickListener(mCallback44);
        }
        if ((dirtyFlags & 0x218L) != 0) {

            // Text and visibility share mask 0x218, so they always change together.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelInfoGet);
            this.mboundView3.setVisibility(viewModelInfoViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x214L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelDescriptionGet);
            this.mboundView5.setVisibility(viewModelDescriptionViewVISIBLEViewGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        it.isplus.isplus.displayobjs.elements.filepicker.FilePickerItemViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // mViewModel is read at click time into a local. A click with no view model set does
        // nothing, and a view model set later is used without rebinding the listener.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onClickCapture();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.showCapture
        flag 1 (0x2L): viewModel.text
        flag 2 (0x4L): viewModel.description
        flag 3 (0x8L): viewModel.info
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): viewModel.type
        flag 6 (0x40L): viewModel.context
        flag 7 (0x80L): viewModel.dso
        flag 8 (0x100L): viewModel.fileLoaded
        flag 9 (0x200L): null
        flag 10 (0x400L): viewModel.showCapture?VISIBLE:GONE
        flag 11 (0x800L): viewModel.showCapture?VISIBLE:GONE
        flag 12 (0x1000L): viewModel.info?VISIBLE:GONE
        flag 13 (0x2000L): viewModel.info?VISIBLE:GONE
        flag 14 (0x4000L): viewModel.description?VISIBLE:GONE
        flag 15 (0x8000L): viewModel.description?VISIBLE:GONE
    flag mapping end*/
}
