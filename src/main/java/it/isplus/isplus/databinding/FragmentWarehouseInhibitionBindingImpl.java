/*
 * Binds an InhibitionViewModel to a card. The card holds three buttons wired to takePic, choosePic
 * and deleteImage, an image view, a reason spinner, an "other" row with a note field, and a button
 * that calls onNextStep. When the view model reports a change, onFieldChange sets a bit in
 * mDirtyFlags. executeBindings then copies and clears those bits, calls only the matching getters
 * and writes only the matching views. Five click callbacks reach _internalCallbackOnClick by
 * source id. Three InverseBindingListener fields write the spinner selection, the "other" flag and
 * the note text back into the view model.
 */
package it.isplus.isplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Implements the generated OnClickListener.Listener so that each mCallback field can report its
 * source id back to this instance.
 */
public class FragmentWarehouseInhibitionBindingImpl extends FragmentWarehouseInhibitionBinding implements it.isplus.isplus.generated.callback.OnClickListener.Listener {

    /**
     * Both tables stay null, so mapBindings finds all ten views through their binding tags alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    /**
     * Slots 1 to 3 are buttons for source ids 1, 2 and 3 (takePic, choosePic, deleteImage). Slot 3
     * is shown only while isCanDeleteImage is true.
     */
    @NonNull
    private final android.widget.Button mboundView1;
    @NonNull
    private final android.widget.Button mboundView2;
    @NonNull
    private final android.widget.Button mboundView3;
    /**
     * Shows the drawable returned by getImage; it is set to null when no view model is bound.
     */
    @NonNull
    private final android.widget.ImageView mboundView4;
    /**
     * The static InhibitionViewModel.setInhibitionReasonSelected sets this spinner's state. The
     * static getInhibitionReasonSelected and getShow read it back.
     */
    @NonNull
    private final android.widget.Spinner mboundView5;
    /**
     * Clickable text for source id 4 (selectOtherReason). Its start drawable comes from
     * getDrawableLeft, and it is visible only while isShowOther is true.
     */
    @NonNull
    private final android.widget.TextView mboundView6;
    /**
     * Uses the same isShowOther visibility as mboundView6, so the two always show and hide
     * together.
     */
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mboundView7;
    /**
     * Note field: its text comes from getNote, and edits go back through setNote.
     */
    @NonNull
    private final android.widget.EditText mboundView8;
    /**
     * Button for source id 5, which passes getMovMagInsertData into onNextStep.
     */
    @NonNull
    private final android.widget.Button mboundView9;
    // listeners
    private final View.OnClickListener mCallback25;
    /**
     * The number in each field name is not the source id; the ids are assigned in the constructor,
     * from mCallback21→1 to mCallback25→5.
     */
    private final View.OnClickListener mCallback23;
    private final View.OnClickListener mCallback24;
    private final View.OnClickListener mCallback21;
    private final View.OnClickListener mCallback22;

    public FragmentWarehouseInhibitionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentWarehouseInhibitionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only the observed-slot count is passed up; all ten views stay in the private mboundView
        // fields.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.Spinner) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.google.android.material.textfield.TextInputLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.EditText) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.Button) bindings[9];
        this.mboundView9.setTag(null);
        // Stores this binding on the root view so that a later lookup from that view returns this
        // instance.
        setRootTag(root);
        // listeners
        mCallback25 = new it.isplus.isplus.generated.callback.OnClickListener(this, 5);
        mCallback23 = new it.isplus.isplus.generated.callback.OnClickListener(this, 3);
        mCallback24 = new it.isplus.isplus.generated.callback.OnClickListener(this, 4);
        mCallback21 = new it.isplus.isplus.generated.callback.OnClickListener(this, 1);
        mCallback22 = new it.isplus.isplus.generated.callback.OnClickListener(this, 2);
        // The all-ones field initializer has already run at this point; invalidateAll narrows it
        // to 0x80 and schedules the first full binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the full-rebind bit: every write mask in executeBindings contains it
                // (0x83, 0x85, 0x99, 0xa1, 0x91, 0xc1 and 0x80 itself).
                mDirtyFlags = 0x80L;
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
        // 220 is the only variable id this binding accepts; any other id returns false and changes
        // nothing.
        if (220 == variableId) {
            setViewModel((it.isplus.isplus.warehouse.inhibition_manager.InhibitionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable it.isplus.isplus.warehouse.inhibition_manager.InhibitionViewModel ViewModel) {
        // Registers the new view model in slot 0 so that its property notifications reach
        // onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is part of every read mask, so a new view model, or null, refreshes every
            // bound view on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(220);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((it.isplus.isplus.warehouse.inhibition_manager.InhibitionViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(it.isplus.isplus.warehouse.inhibition_manager.InhibitionViewModel ViewModel, int fieldId) {
        // Field id 0 sets 0x1, meaning everything changed. Each other id sets one bit tested in
        // executeBindings: 21→0x2 (canDeleteImage), 98→0x4 (image), 109→0x8 (reason selected),
        // 172→0x10 (showOther), 54→0x20 (drawableLeft) and 126→0x40 (note). Unknown ids return
        // false and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 21) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 98) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 109) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 172) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 54) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock, so a change made while the views are
        // written sets fresh bits for another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With no view model these defaults stay in place: null drawables, reason and note, and
        // false flags, which map to GONE.
        int viewModelCanDeleteImageViewGONEViewVISIBLE = 0;
        android.graphics.drawable.Drawable viewModelImage = null;
        it.isplus.isplus.warehouse.inhibition_manager.Inhibition viewModelGetInhibitionReasonSelected = null;
        int viewModelShowOtherViewGONEViewVISIBLE = 0;
        boolean viewModelCanDeleteImage = false;
        boolean viewModelShowOther = false;
        java.lang.String viewModelNote = null;
        android.graphics.drawable.Drawable viewModelDrawableLeft = null;
        it.isplus.isplus.warehouse.inhibition_manager.InhibitionViewModel viewModel = mViewModel;

        // 0xff covers the bits 0x1 through 0x80; when none is set nothing is read.
        if ((dirtyFlags & 0xffL) != 0) {


            // Example: if canDeleteImage alone changed, the flags are 0x2. 0x2 & 0x83 = 0x2, so
            // isCanDeleteImage is read and mboundView3's visibility is set, while 0x85, 0xa1, 0xc1
            // and 0x99 all mask to zero.
            if ((dirtyFlags & 0x83L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.canDeleteImage
                        viewModelCanDeleteImage = viewModel.isCanDeleteImage();
                    }
                if((dirtyFlags & 0x83L) != 0) {
                    if(viewModelCanDeleteImage) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                    // read viewModel.canDeleteImage ? View.VISIBLE : View.GONE
                    viewModelCanDeleteImageViewGONEViewVISIBLE = ((viewModelCanDeleteImage) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x85L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.image
                        viewModelImage = viewModel.getImage();
                    }
            }
            if ((dirtyFlags & 0xa1L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.drawableLeft
                        viewModelDrawableLeft = viewModel.getDrawableLeft();
                    }
            }
            if ((dirtyFlags & 0xc1L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.note
                        viewModelNote = viewModel.getNote();
                    }
            }
            // The 0x99 mask (0x80|0x10|0x8|0x1) reads both the selected reason and showOther,
            // because the spinner adapter takes both. A change to either one pushes the current
            // value of the other as well.
            if ((dirtyFlags & 0x99L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getInhibitionReasonSelected
                        viewModelGetInhibitionReasonSelected = viewModel.getInhibitionReasonSelected();
                    }
                    if (viewModel != null) {
                        // read viewModel.showOther
                        viewModelShowOther = viewModel.isShowOther();
                    }
                if((dirtyFlags & 0x91L) != 0) {
                    if(viewModelShowOther) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                    // read viewModel.showOther ? View.VISIBLE : View.GONE
                    viewModelShowOtherViewGONEViewVISIBLE = ((viewModelShowOther) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Click listeners and the note text watcher are attached only on a full rebind, not on
        // each property change.
        if ((dirtyFlags & 0x80L) != 0) {

            this.mboundView1.setOnClickListener(mCallback21);
            this.mboundView2.setOnClickListener(mCallback22);
            this.mboundView3.setOnClickListener(mCallback23);
            this.mboundView6.setOnClickListener(mCallback24);
            // After each edit, the watcher calls mboundView8androidTextAttrChanged, which stores
            // the text with setNote.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView8, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView8androidTextAttrChanged);
            this.mboundView9.setOnClickListener(mCallback25);
        }
        if ((dirtyFlags & 0x83L) != 0) {

            // The delete button follows canDeleteImage: VISIBLE when true, GONE when false or when
            // no view model is set.
            this.mboundView3.setVisibility(viewModelCanDeleteImageViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x85L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView4, viewModelImage);
        }
        if ((dirtyFlags & 0x99L) != 0) {

            // The adapter receives both inverse listeners; their onChange methods copy the
            // spinner's selection and its "other" flag back into the view model.
            it.isplus.isplus.warehouse.inhibition_manager.InhibitionViewModel.setInhibitionReasonSelected(this.mboundView5, viewModelGetInhibitionReasonSelected, viewModelShowOther, mboundView5androidSelectedAttrChanged, mboundView5visibilityModify);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.mboundView6, viewModelDrawableLeft);
        }
        // This block uses 0x91 rather than 0x99, so a change to the selected reason alone (0x8)
        // leaves these two visibilities untouched.
        if ((dirtyFlags & 0x91L) != 0) {

            this.mboundView6.setVisibility(viewModelShowOtherViewGONEViewVISIBLE);
            this.mboundView7.setVisibility(viewModelShowOtherViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelNote);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        it.isplus.isplus.warehouse.inhibition_manager.InhibitionViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;




        // sourceId picks the action: 1 takePic, 2 choosePic, 3 deleteImage, 4 selectOtherReason, 5
        // onNextStep. Each case does nothing when no view model is set.
        switch(sourceId) {
            case 5: {

                // Both calls go to the same local view model: whatever getMovMagInsertData returns
                // is passed straight into onNextStep.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // viewModel.onNextStep(viewModel.getMovMagInsertData())
                    viewModel.onNextStep(viewModel.getMovMagInsertData());
                }
                break;
            }
            case 3: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // viewModel.deleteImage()
                    viewModel.deleteImage();
                }
                break;
            }
            case 4: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // viewModel.selectOtherReason()
                    viewModel.selectOtherReason();
                }
                break;
            }
            case 1: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // viewModel.takePic()
                    viewModel.takePic();
                }
                break;
            }
            case 2: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // viewModel.choosePic()
                    viewModel.choosePic();
                }
                break;
            }
        }
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView5visibilityModify = new androidx.databinding.InverseBindingListener() {
        // Reads the spinner's flag with the static getShow and stores it with setShowOther. If the
        // view model then reports field 172, bit 0x10 re-runs the 0x91 visibility block and the
        // 0x99 spinner block.
        @Override
        public void onChange() {
            // Inverse of viewModel.showOther
            //         is viewModel.setShowOther((boolean) callbackArg_0)
            boolean callbackArg_0 = it.isplus.isplus.warehouse.inhibition_manager.InhibitionViewModel.getShow(mboundView5);
            // localize variables for thread safety
            // viewModel
            it.isplus.isplus.warehouse.inhibition_manager.InhibitionViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setShowOther(((boolean) callbackArg_0));
            }
        }
    };
    private androidx.databinding.InverseBindingListener mboundView8androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Reads the current text of mboundView8 with getTextString and passes it to setNote; it
        // skips the write when there is no view model.
        @Override
        public void onChange() {
            // Inverse of viewModel.note
            //         is viewModel.setNote((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView8);
            // localize variables for thread safety
            // viewModel
            it.isplus.isplus.warehouse.inhibition_manager.InhibitionViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setNote(((java.lang.String) callbackArg_0));
            }
        }
    };
    private androidx.databinding.InverseBindingListener mboundView5androidSelectedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Reads the selected Inhibition through the static getInhibitionReasonSelected and stores
        // it with setInhibitionReasonSelected. If the view model reports field 109, bit 0x8
        // re-runs the 0x99 spinner block.
        @Override
        public void onChange() {
            // Inverse of viewModel.inhibitionReasonSelected
            //         is viewModel.setInhibitionReasonSelected((it.isplus.isplus.warehouse.inhibition_manager.Inhibition) callbackArg_0)
            it.isplus.isplus.warehouse.inhibition_manager.Inhibition callbackArg_0 = it.isplus.isplus.warehouse.inhibition_manager.InhibitionViewModel.getInhibitionReasonSelected(mboundView5);
            // localize variables for thread safety
            // viewModel
            it.isplus.isplus.warehouse.inhibition_manager.InhibitionViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setInhibitionReasonSelected(callbackArg_0);
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
