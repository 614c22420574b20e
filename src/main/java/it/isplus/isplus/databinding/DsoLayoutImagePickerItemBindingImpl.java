/*
 * Binds one image picker item layout to an ImagePickerItemViewModel: a title, a capture image,
 * info and description texts, and a RecyclerView of uploaded files. Setting the view model, or a
 * change reported by it or by one of its ObservableFields, ORs a bit into mDirtyFlags and asks for
 * a rebind. executeBindings then takes and clears those bits, reads only the values whose bits are
 * set, re-registers listeners on the fields it read, and writes the results into the views. A
 * click on the capture image goes through _internalCallbackOnClick to the view model's
 * onClickCapture.
 */
package it.isplus.isplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import it.isplus.isplus.BR;

/**
 * Implements the click callback interface so that the one OnClickListener built in the
 * constructor, with source id 1, calls back into _internalCallbackOnClick.
 */
public class DsoLayoutImagePickerItemBindingImpl extends DsoLayoutImagePickerItemBinding implements it.isplus.isplus.generated.callback.OnClickListener.Listener {

    /**
     * Both tables stay null, so the layout has no included layouts and no views looked up by id
     * alone; mapBindings finds every view through its binding tag.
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
    private final android.widget.TextView mboundView1;
    /**
     * The capture image view: its visibility follows showCapture, and it is the only view that
     * carries the click listener.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView5;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback45;

    /**
     * mapBindings walks root and fills an array of 6 views indexed by binding position; the
     * private constructor then takes each view by its index.
     */
    public DsoLayoutImagePickerItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DsoLayoutImagePickerItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 4 is the RecyclerView, passed up as boxRecyclerViewDSOImagePickerFilesUploaded.
        // The 6 here is the number of observable slots, 0 to 5, that updateRegistration uses
        // below.
        super(bindingComponent, root, 6
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        this.boxRecyclerViewDSOImagePickerFilesUploaded.setTag(null);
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
        // Stores this binding on root, so a later bind call on the same view returns this
        // instance.
        setRootTag(root);
        // listeners
        mCallback45 = new it.isplus.isplus.generated.callback.OnClickListener(this, 1);
        // Comes after every view field is assigned, because it starts the first full rebind that
        // writes into those views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing: 0x200 alone is enough, because every mask in
                // executeBindings contains it. For example, 0x200 & 0x3b0 = 0x200 is non-zero, so
                // one pass rebinds all views and also attaches the click listener.
                mDirtyFlags = 0x200L;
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

    /**
     * Accepts only variable id 220. Any other id leaves the binding unchanged and returns false,
     * so the caller can tell the variable was not taken.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (220 == variableId) {
            setViewModel((it.isplus.isplus.displayobjs.elements.imagepicker.ImagePickerItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable it.isplus.isplus.displayobjs.elements.imagepicker.ImagePickerItemViewModel ViewModel) {
        // Slot 4 watches the view model object itself, so its property notifications reach
        // onFieldChange as localFieldId 4. A null argument leaves no object in that slot.
        updateRegistration(4, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is in the masks for files, fileLoaded, showCapture, text, description and
            // info. A new view model therefore refreshes every bound value except the click
            // listener.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(220);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 showCapture, 1 text, 2
        // description, 3 info, 4 the view model, 5 type. Returning true tells the binding a rebind
        // is needed.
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
                return onChangeViewModel((it.isplus.isplus.displayobjs.elements.imagepicker.ImagePickerItemViewModel) object, fieldId);
            case 5 :
                return onChangeViewModelType((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowCapture(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelShowCapture, int fieldId) {
        // ObservableField.set notifies with BR._all, so replacing the showCapture value sets bit
        // 0x1; any other id is ignored.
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
    // field ids are the generated BR property ids of the view model
    private boolean onChangeViewModel(it.isplus.isplus.displayobjs.elements.imagepicker.ImagePickerItemViewModel ViewModel, int fieldId) {
        // Sends each property id to the same bit its ObservableField listener would set, so both
        // paths refresh the same views. 192 sets the text bit 0x2, 159 the showCapture bit 0x1,
        // 108 the info bit 0x8, 45 the description bit 0x4 and 206 the type bit 0x20. 68 sets
        // 0x40, which only the animation mask tests; 70 and 40 set 0x80 and 0x100, which only the
        // files adapter mask tests. Unlisted ids return false.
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
        return false;
    }
    /**
     * Bit 0x20 appears only in mask 0x3b0, so a type change re-feeds the file adapter and touches
     * nothing else.
     */
    private boolean onChangeViewModelType(androidx.databinding.ObservableField<java.lang.String> ViewModelType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes the flags in one locked step. A change that arrives while views are
        // being written sets fresh bits and causes another pass, so it is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stay in place when viewModel or a field is null: texts become null,
        // showCapture, info and description views become GONE, and the adapter gets null inputs.
        java.lang.String viewModelText = null;
        android.content.Context viewModelContext = null;
        java.lang.String viewModelInfo = null;
        int viewModelInfoViewVISIBLEViewGONE = 0;
        boolean viewModelFileLoaded = false;
        int viewModelDescriptionViewVISIBLEViewGONE = 0;
        int viewModelShowCaptureViewVISIBLEViewGONE = 0;
        java.lang.String viewModelType = null;
        java.lang.String viewModelDescription = null;
        it.isplus.isplus.displayobjs.elements.imagepicker.ImagePickerItemViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelShowCapture1 = null;
        java.util.List<com.britevo.xmlrpc.data.CXRDataBlob> viewModelFiles = null;
        it.isplus.isplus.data.CGSectionData viewModelSectionData = null;
        it.isplus.isplus.displayobjs.DisplayObjsVMCallback viewModelDso = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelType1 = null;
        java.lang.Boolean viewModelShowCaptureGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelText1 = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDescription1 = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelInfo1 = null;
        boolean viewModelInfoViewModelInfoJavaLangObjectNull = false;
        boolean viewModelDescriptionViewModelDescriptionJavaLangObjectNull = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelShowCapture = false;

        // 0x3ff covers bits 0x1 through 0x200, so the read phase runs whenever any tracked change
        // is pending.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // 0x3b0 = 0x200 | 0x100 | 0x80 | 0x20 | 0x10. A full invalidate, a new view model,
            // property ids 70 or 40, or a type change all re-read the five adapter inputs.
            if ((dirtyFlags & 0x3b0L) != 0) {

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

                    // Re-registers slot 5 on whichever type field is current. This moves the
                    // listener if the view model now returns another ObservableField, and leaves
                    // the slot empty when it is null.
                    updateRegistration(5, viewModelType1);


                    if (viewModelType1 != null) {
                        // read viewModel.type.get()
                        viewModelType = viewModelType1.get();
                    }
            }
            // 0x211 = 0x200 | 0x10 | 0x1: a full invalidate, the view model, or a showCapture
            // change.
            if ((dirtyFlags & 0x211L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.showCapture
                        viewModelShowCapture1 = viewModel.getShowCapture();
                    }

                    // Keeps slot 0 on the current showCapture field, so later set calls reach
                    // onChangeViewModelShowCapture.
                    updateRegistration(0, viewModelShowCapture1);


                    if (viewModelShowCapture1 != null) {
                        // read viewModel.showCapture.get()
                        viewModelShowCaptureGet = viewModelShowCapture1.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showCapture.get())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelShowCapture = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowCaptureGet);
                if((dirtyFlags & 0x211L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelShowCapture) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showCapture.get()) ? View.VISIBLE : View.GONE
                    viewModelShowCaptureViewVISIBLEViewGONE = androidxDatabindingViewDataBindingSafeUnboxViewModelShowCapture ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // fileLoaded is a plain getter with no ObservableField, so it is refreshed only
            // through bits 0x200, 0x40 and 0x10, and no listener is registered for it.
            if ((dirtyFlags & 0x250L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.fileLoaded
                        viewModelFileLoaded = viewModel.isFileLoaded();
                    }
            }
            // 0x212 gathers a full invalidate, the view model and text changes; slot 1 is
            // re-pointed at the current text field.
            if ((dirtyFlags & 0x212L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.text
                        viewModelText1 = viewModel.getText();
                    }

                    updateRegistration(1, viewModelText1);


                    if (viewModelText1 != null) {
                        // read viewModel.text.get()
                        viewModelText = viewModelText1.get();
                    }
            }
            // 0x214 gathers a full invalidate, the view model and description changes; slot 2
            // follows the current description field.
            if ((dirtyFlags & 0x214L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.description
                        viewModelDescription1 = viewModel.getDescription();
                    }

                    updateRegistration(2, viewModelDescription1);


                    if (viewModelDescription1 != null) {
                        // read viewModel.description.get()
                        viewModelDescription = viewModelDescription1.get();
                    }


                    // read viewModel.description.get() != null
                    viewModelDescriptionViewModelDescriptionJavaLangObjectNull = (viewModelDescription) != (null);
                if((dirtyFlags & 0x214L) != 0) {
                    if(viewModelDescriptionViewModelDescriptionJavaLangObjectNull) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }

                    // read viewModel.description.get() != null ? View.VISIBLE : View.GONE
                    viewModelDescriptionViewVISIBLEViewGONE = (viewModelDescriptionViewModelDescriptionJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            }
            // 0x218 gathers a full invalidate, the view model and info changes; slot 3 follows the
            // current info field.
            if ((dirtyFlags & 0x218L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.info
                        viewModelInfo1 = viewModel.getInfo();
                    }

                    updateRegistration(3, viewModelInfo1);


                    if (viewModelInfo1 != null) {
                        // read viewModel.info.get()
                        viewModelInfo = viewModelInfo1.get();
                    }


                    // read viewModel.info.get() != null
                    viewModelInfoViewModelInfoJavaLangObjectNull = (viewModelInfo) != (null);
                if((dirtyFlags & 0x218L) != 0) {
                    if(viewModelInfoViewModelInfoJavaLangObjectNull) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }

                    // read viewModel.info.get() != null ? View.VISIBLE : View.GONE
                    viewModelInfoViewVISIBLEViewGONE = (viewModelInfoViewModelInfoJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            }
        }
        if ((dirtyFlags & 0x250L) != 0) {

            // Without a view model, fileLoaded stays false and that is what reaches
            // setAnimationList.
            it.isplus.isplus.displayobjs.elements.filepicker.FilePickerItemViewModel.setAnimationList(this.boxRecyclerViewDSOImagePickerFilesUploaded, viewModelFileLoaded);
        }
        if ((dirtyFlags & 0x3b0L) != 0) {

            // Gets the six values exactly as read above, any of which may be null. viewModelType
            // is null whenever the type field or the view model is absent.
            it.isplus.isplus.displayobjs.elements.filepicker.FilePickerItemViewModel.setAdapterFiles(this.boxRecyclerViewDSOImagePickerFilesUploaded, viewModelFiles, viewModelContext, viewModelSectionData, viewModelDso, viewModelType);
        }
        if ((dirtyFlags & 0x212L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelText);
        }
        if ((dirtyFlags & 0x211L) != 0) {

            this.mboundView2.setVisibility(viewModelShowCaptureViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x200L) != 0) {

            // mCallback45 never changes after construction, so it is attached only on a full
            // invalidate and skipped on every other pass.
            this.mboundView2.setOnClickListener(mCallback45);
        }
        if ((dirtyFlags & 0x218L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelInfo);
            // Text and visibility are written together under the same mask, so a null info leaves
            // an empty, hidden view.
            this.mboundView3.setVisibility(viewModelInfoViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x214L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelDescription);
            this.mboundView5.setVisibility(viewModelDescriptionViewVISIBLEViewGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads mViewModel once, so a null check and the call see the same object. A click with no
        // view model does nothing. sourceId is not checked because only one callback, id 1,
        // exists.
        it.isplus.isplus.displayobjs.elements.imagepicker.ImagePickerItemViewModel viewModel = mViewModel;
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onClickCapture();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
