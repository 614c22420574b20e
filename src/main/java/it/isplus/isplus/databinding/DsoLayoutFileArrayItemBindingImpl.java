/*
 * Keeps one file-list row in step with a FilesArrayViewModel. It holds the row's six views and
 * watches both the view model and its five observable fields. Field changes and setViewModel set
 * bits in mDirtyFlags under a lock. A later pass of executeBindings takes and clears those bits,
 * re-reads only the dirty fields, re-registers their observers and pushes text, image and
 * visibility to the views. Four click callbacks, attached on the first pass, route back through
 * _internalCallbackOnClick to the view model's methods.
 */
package it.isplus.isplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DsoLayoutFileArrayItemBindingImpl extends DsoLayoutFileArrayItemBinding implements it.isplus.isplus.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both stay null, so mapBindings gets no included layouts and no extra id-mapped views to
        // fill in.
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Views 0 to 5 are taken from the bindings array in index order; index 0 is the root
     * LinearLayout.
     */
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
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView5;
    /**
     * Each listener carries a source id that _internalCallbackOnClick switches on: mCallback79 is
     * 1, mCallback80 is 2, mCallback81 is 3 and mCallback82 is 4.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback79;
    @Nullable
    private final android.view.View.OnClickListener mCallback82;
    @Nullable
    private final android.view.View.OnClickListener mCallback80;
    @Nullable
    private final android.view.View.OnClickListener mCallback81;

    public DsoLayoutFileArrayItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 tells mapBindings how many view slots to fill; the private constructor then reads
        // indices 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DsoLayoutFileArrayItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // This 6 is the local field count, one observer slot for each updateRegistration id from 0
        // to 5.
        super(bindingComponent, root, 6
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each view's tag is cleared once the view has been read out of the array; setRootTag then
        // ties the root view back to this binding.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatImageView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback79 = new it.isplus.isplus.generated.callback.OnClickListener(this, 1);
        mCallback82 = new it.isplus.isplus.generated.callback.OnClickListener(this, 4);
        mCallback80 = new it.isplus.isplus.generated.callback.OnClickListener(this, 2);
        mCallback81 = new it.isplus.isplus.generated.callback.OnClickListener(this, 3);
        // This must come after the views and callbacks are assigned, since it schedules the first
        // executeBindings pass, which attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This sets only 0x40 rather than all bits. Every group mask in executeBindings
                // (0x61, 0x62, 0x64, 0x68, 0x70) includes 0x40, so a full invalidation re-reads
                // all five fields and also attaches the click listeners.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own dirty bits are checked, since it has no included layouts to
            // ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 220 (the view model) is accepted; any other id returns false and
        // changes nothing. A value that is not a FilesArrayViewModel throws ClassCastException
        // here.
        boolean variableSet = true;
        // viewModel
        if (220 == variableId) {
            setViewModel((it.isplus.isplus.displayobjs.elements.filepicker.FilesArrayViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable it.isplus.isplus.displayobjs.elements.filepicker.FilesArrayViewModel ViewModel) {
        // Slot 5 moves the observer onto the new view model, so its later property changes reach
        // onFieldChange case 5.
        updateRegistration(5, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is part of every group mask, so a new view model makes the next pass
            // re-read all five fields.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(220);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 to 4 are the view model's
        // ObservableFields, and 5 is the view model itself. Returning true marks the binding
        // dirty; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFilesizeLoaded((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelImageBitmap((androidx.databinding.ObservableField<android.graphics.Bitmap>) object, fieldId);
            case 2 :
                return onChangeViewModelFilenameLoaded((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelReadonly((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelShowImage((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModel((it.isplus.isplus.displayobjs.elements.filepicker.FilesArrayViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFilesizeLoaded(androidx.databinding.ObservableField<java.lang.String> ViewModelFilesizeLoaded, int fieldId) {
        // An ObservableField reports a change with fieldId 0 (all properties), so only that id
        // marks the filesize bit 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * The rule is the same as for filesize, here marking the image bit 0x2.
     */
    private boolean onChangeViewModelImageBitmap(androidx.databinding.ObservableField<android.graphics.Bitmap> ViewModelImageBitmap, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFilenameLoaded(androidx.databinding.ObservableField<java.lang.String> ViewModelFilenameLoaded, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelReadonly(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelReadonly, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowImage(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelShowImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * A whole change (id 0) marks 0x20. Each named property id sets the same bit that a change
     * inside that field would set. For example, notifying 99 after the imageBitmap field is
     * replaced re-reads it just as a set on the field does.
     */
    private boolean onChangeViewModel(it.isplus.isplus.displayobjs.elements.filepicker.FilesArrayViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // imageBitmap
        else if (fieldId == 99) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // showImage
        else if (fieldId == 166) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // filenameLoaded
        else if (fieldId == 69) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // filesizeLoaded
        else if (fieldId == 71) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // readonly
        else if (fieldId == 143) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so bits set during this pass are kept
        // for the next pass instead of being erased.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelFilesizeLoadedGet = null;
        int viewModelReadonlyViewVISIBLEViewGONE = 0;
        android.graphics.Bitmap viewModelImageBitmapGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelReadonly = null;
        int viewModelShowImageViewVISIBLEViewGONE = 0;
        java.lang.Boolean viewModelReadonlyGet = null;
        boolean viewModelShowImageGet = false;
        java.lang.Boolean viewModelShowImageGet_1 = null;
        int viewModelReadonlyViewGONEViewVISIBLE = 0;
        it.isplus.isplus.displayobjs.elements.filepicker.FilesArrayViewModel viewModel = mViewModel;
        java.lang.String viewModelFilenameLoadedGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelFilesizeLoaded = null;
        androidx.databinding.ObservableField<android.graphics.Bitmap> viewModelImageBitmap = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelFilenameLoaded = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelShowImage = null;
        boolean viewModelReadonlyGet_1 = false;

        // 0x7f covers bits 0 to 6; the higher bits are only set inside this block, so nothing is
        // read unless an input bit is dirty.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Mask 0x61 is filesize (0x1) plus viewModel (0x20) plus invalidate-all (0x40). Each
            // block below pairs its own field bit with those two in the same way.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.filesizeLoaded
                        viewModelFilesizeLoaded = viewModel.getFilesizeLoaded();
                    }
                    // Registration runs even when the field is null, so slot 0 stops watching a
                    // field that is no longer there.
                    updateRegistration(0, viewModelFilesizeLoaded);


                    if (viewModelFilesizeLoaded != null) {
                        // read viewModel.filesizeLoaded.get()
                        viewModelFilesizeLoadedGet = viewModelFilesizeLoaded.get();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.imageBitmap
                        viewModelImageBitmap = viewModel.getImageBitmap();
                    }
                    updateRegistration(1, viewModelImageBitmap);


                    if (viewModelImageBitmap != null) {
                        // read viewModel.imageBitmap.get()
                        viewModelImageBitmapGet = viewModelImageBitmap.get();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.filenameLoaded
                        viewModelFilenameLoaded = viewModel.getFilenameLoaded();
                    }
                    updateRegistration(2, viewModelFilenameLoaded);


                    if (viewModelFilenameLoaded != null) {
                        // read viewModel.filenameLoaded.get()
                        viewModelFilenameLoadedGet = viewModelFilenameLoaded.get();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.readonly
                        viewModelReadonly = viewModel.getReadonly();
                    }
                    updateRegistration(3, viewModelReadonly);


                    if (viewModelReadonly != null) {
                        // read viewModel.readonly.get()
                        viewModelReadonlyGet = viewModelReadonly.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.readonly.get())
                    viewModelReadonlyGet_1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelReadonlyGet);
                // safeUnbox above maps a null Boolean to false. For example, with no view model,
                // readonly counts as false, so mboundView4 is VISIBLE and mboundView5 is GONE.
                if((dirtyFlags & 0x68L) != 0) {
                    if(viewModelReadonlyGet_1) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.readonly.get()) ? View.VISIBLE : View.GONE
                    viewModelReadonlyViewVISIBLEViewGONE = ((viewModelReadonlyGet_1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.readonly.get()) ? View.GONE : View.VISIBLE
                    viewModelReadonlyViewGONEViewVISIBLE = ((viewModelReadonlyGet_1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showImage
                        viewModelShowImage = viewModel.getShowImage();
                    }
                    updateRegistration(4, viewModelShowImage);


                    if (viewModelShowImage != null) {
                        // read viewModel.showImage.get()
                        viewModelShowImageGet_1 = viewModelShowImage.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showImage.get())
                    viewModelShowImageGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowImageGet_1);
                // With showImage null or false the image view gets GONE; with true it gets
                // VISIBLE.
                if((dirtyFlags & 0x70L) != 0) {
                    if(viewModelShowImageGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showImage.get()) ? View.VISIBLE : View.GONE
                    viewModelShowImageViewVISIBLEViewGONE = ((viewModelShowImageGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Views are written only for groups whose bits are set. When a bit is clear, the matching
        // local keeps its default but is never applied.
        if ((dirtyFlags & 0x62L) != 0) {

            // The bitmap goes through the view model's static loadImage helper and may be null
            // when the view model or field is missing.
            it.isplus.isplus.displayobjs.elements.filepicker.FilesArrayViewModel.loadImage(this.mboundView1, viewModelImageBitmapGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            this.mboundView1.setVisibility(viewModelShowImageViewVISIBLEViewGONE);
        }
        // Listeners are attached only on an invalidate-all pass, which the constructor forces.
        // They read mViewModel at click time, so a new view model needs no reattachment.
        if ((dirtyFlags & 0x40L) != 0) {

            this.mboundView1.setOnClickListener(mCallback79);
            this.mboundView2.setOnClickListener(mCallback80);
            this.mboundView4.setOnClickListener(mCallback81);
            this.mboundView5.setOnClickListener(mCallback82);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // The text is null when the view model or its filenameLoaded field is missing or
            // empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelFilenameLoadedGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelFilesizeLoadedGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // The two icons are exclusive: readonly true shows mboundView5 and hides mboundView4,
            // and false does the reverse.
            this.mboundView4.setVisibility(viewModelReadonlyViewGONEViewVISIBLE);
            this.mboundView5.setVisibility(viewModelReadonlyViewVISIBLEViewGONE);
        }
    }
    /**
     * sourceId is the id each listener got in the constructor. 1 (mboundView1), 2 (mboundView2)
     * and 4 (mboundView5) call onClickFileView, and 3 (mboundView4) calls onDeleteLoaded. With no
     * view model a click does nothing, and an unlisted id also does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        it.isplus.isplus.displayobjs.elements.filepicker.FilesArrayViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        switch(sourceId) {
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.onClickFileView()
                    viewModel.onClickFileView();
                }



                return;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.onClickFileView()
                    viewModel.onClickFileView();
                }



                return;
            }
            case 3: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.onDeleteLoaded()
                    viewModel.onDeleteLoaded();
                }


                return;
            }
            case 4: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.onClickFileView()
                    viewModel.onClickFileView();
                }



                return;
            }
        }
    }
    /**
     * The field starts with every bit set; the constructor's invalidateAll then replaces it with
     * 0x40, because field initializers run before the constructor body.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.filesizeLoaded
        flag 1 (0x2L): viewModel.imageBitmap
        flag 2 (0x4L): viewModel.filenameLoaded
        flag 3 (0x8L): viewModel.readonly
        flag 4 (0x10L): viewModel.showImage
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
        flag 7 (0x80L): viewModel.showImage == false
        flag 8 (0x100L): viewModel.showImage == true
        flag 9 (0x200L): viewModel.readonly == false
        flag 10 (0x400L): viewModel.readonly == true
        flag 11 (0x800L): viewModel.readonly == false
        flag 12 (0x1000L): viewModel.readonly == true
    flag mapping end*/
}
