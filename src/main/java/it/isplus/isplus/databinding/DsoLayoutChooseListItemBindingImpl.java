/*
 * Binds a LinearLayout row, holding a label TextView and a clickable value TextView, to a
 * ChooseListItemViewModel. Four observable slots are watched: the view model itself and its label,
 * readonly and value ObservableFields. A change in any of them, or a new view model, sets bits in
 * mDirtyFlags and requests a rebind. executeBindings then reads only the inputs whose bits are set
 * and re-registers the ObservableFields it reads. It updates the text, end drawable, visibility
 * and setBold style of the value view. A click on the value view reaches _internalCallbackOnClick,
 * which calls openSelector on the current view model.
 */
package it.isplus.isplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class DsoLayoutChooseListItemBindingImpl extends DsoLayoutChooseListItemBinding implements it.isplus.isplus.generated.callback.OnClickListener.Listener {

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
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback74;

    public DsoLayoutChooseListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the count of views to collect. The constructor expects the LinearLayout, the label
        // view and the value view at indexes 0, 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DsoLayoutChooseListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 4 observable slots: 0 label field, 1 readonly field, 2 view model, 3 value
        // field. This numbering must match the updateRegistration calls and the onFieldChange
        // switch.
        super(bindingComponent, root, 4
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback74 = new it.isplus.isplus.generated.callback.OnClickListener(this, 1);
        // Runs after mCallback74 exists, because the full pass it requests attaches that listener
        // to the value view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the only bit shared by every mask in executeBindings. That includes the
                // 0x40-only test that attaches the click listener, so only a full invalidation
                // sets the listener.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 220 is the id used for viewModel. Any other id returns false.
        if (220 == variableId) {
            setViewModel((it.isplus.isplus.displayobjs.elements.chooselistitem.ChooseListItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable it.isplus.isplus.displayobjs.elements.chooselistitem.ChooseListItemViewModel ViewModel) {
        // Slot 2 follows the new view model, and its property changes come back through
        // onChangeViewModel.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in every read mask (0x45, 0x54, 0x46, 0x64, 0x4c) but not in the 0x40 test. A
            // new view model therefore refreshes every value without reattaching the click
            // listener. That listener reads mViewModel at click time, so it needs no update.
            mDirtyFlags |= 0x4L;
        }
        // viewModel
        notifyPropertyChanged(220);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The casts rely on the slot numbering. A wrong updateRegistration slot would send an
        // object to the wrong handler.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelReadonly((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModel((it.isplus.isplus.displayobjs.elements.chooselistitem.ChooseListItemViewModel) object, fieldId);
            case 3 :
                return onChangeViewModelValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLabel(androidx.databinding.ObservableField<java.lang.String> ViewModelLabel, int fieldId) {
        // Fires when the label ObservableField itself changes. It and the view model's label
        // property (115) set the same bit, 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelReadonly(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelReadonly, int fieldId) {
        // Same pattern for the readonly field. It shares bit 0x2 with property 143 of the view
        // model.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(it.isplus.isplus.displayobjs.elements.chooselistitem.ChooseListItemViewModel ViewModel, int fieldId) {
        // all properties
        if (fieldId == 0) {
            synchronized(this) {
                    // Field id 0 means any property may have changed. Bit 0x4 is in every read
                    // mask, so all inputs are read again.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // label
        else if (fieldId == 115) {
            synchronized(this) {
                    // The view model now returns a different label field. Bit 0x1 makes the next
                    // pass fetch it and move slot 0 onto it.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // value
        else if (fieldId == 214) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // drawableEnd
        else if (fieldId == 53) {
            synchronized(this) {
                    // drawableEnd is read with a plain getter and has no slot of its own, so only
                    // this property id marks it dirty.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // readonly
        else if (fieldId == 143) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // textStileItalic
        else if (fieldId == 194) {
            synchronized(this) {
                    // textStileItalic is likewise a plain getter read, marked only through this
                    // property id.
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // Any other id returns false, so no rebind is requested.
        return false;
    }
    private boolean onChangeViewModelValue(androidx.databinding.ObservableField<java.lang.String> ViewModelValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // A set() on the value field marks the same bit as the view model's value
                    // property (214).
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change flagged during this pass waits
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> viewModelLabeljava = null;
        java.lang.String viewModelLabel = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelReadonlyjava = null;
        java.lang.Boolean viewModelReadonly = null;
        it.isplus.isplus.displayobjs.elements.chooselistitem.ChooseListItemViewModel viewModel = mViewModel;
        int viewModelReadonlyViewGONEViewVISIBLE = 0;
        boolean viewModelReadonlyBoolean = false;
        java.lang.String viewModelValue = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelValuejava = null;
        android.graphics.drawable.Drawable viewModelDrawableEnd = null;
        boolean viewModelTextStileItalic = false;

        if ((dirtyFlags & 0x7fL) != 0) {


            // The label step fetches the field and points slot 0 at it, so later set() calls reach
            // onChangeViewModelLabel, then reads its value. A null view model or field leaves the
            // text null.
            if((dirtyFlags & 0x45L) != 0) {
                if (viewModel != null) {
                    // read viewModel.label
                    viewModelLabeljava = viewModel.getLabel();
                }
                updateRegistration(0, viewModelLabeljava);


                if (viewModelLabeljava != null) {
                    // read viewModel.label.get()
                    viewModelLabel = viewModelLabeljava.get();
                }
            }
            if((dirtyFlags & 0x54L) != 0) {
                if (viewModel != null) {
                    // read viewModel.drawableEnd
                    viewModelDrawableEnd = viewModel.getDrawableEnd();
                }
            }
            // Example: readonly.get() returning true gives GONE, hiding the value view and its
            // click target. false or null gives VISIBLE.
            if((dirtyFlags & 0x46L) != 0) {
                if (viewModel != null) {
                    // read viewModel.readonly
                    viewModelReadonlyjava = viewModel.getReadonly();
                }
                updateRegistration(1, viewModelReadonlyjava);


                if (viewModelReadonlyjava != null) {
                    // read viewModel.readonly.get()
                    viewModelReadonly = viewModelReadonlyjava.get();
                }
                // a missing value counts as false
                viewModelReadonlyBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelReadonly);
                if(viewModelReadonlyBoolean) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }

                // read viewModel.readonly.get() ? View.GONE : View.VISIBLE
                viewModelReadonlyViewGONEViewVISIBLE = ((viewModelReadonlyBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // A null view model leaves the flag false.
            if((dirtyFlags & 0x64L) != 0) {
                if (viewModel != null) {
                    // read viewModel.textStileItalic
                    viewModelTextStileItalic = viewModel.isTextStileItalic();
                }
            }
            // The same fetch, register and read sequence as for the label, using slot 3.
            if((dirtyFlags & 0x4cL) != 0) {
                if (viewModel != null) {
                    // read viewModel.value
                    viewModelValuejava = viewModel.getValue();
                }
                updateRegistration(3, viewModelValuejava);


                if (viewModelValuejava != null) {
                    // read viewModel.value.get()
                    viewModelValue = viewModelValuejava.get();
                }
            }
        }
        if ((dirtyFlags & 0x45L) != 0) {

            // Runs when the label field, the label property or the view model changes.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelLabel);
        }
        if ((dirtyFlags & 0x4cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelValue);
        }
        // Only the 0x40 bit from invalidateAll reaches here, so the listener is attached on full
        // passes only.
        if ((dirtyFlags & 0x40L) != 0) {

            this.mboundView2.setOnClickListener(mCallback74);
        }
        if ((dirtyFlags & 0x54L) != 0) {

            // Runs when drawableEnd or the view model changes, or on a full pass. A null drawable
            // is passed on as null.
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableEnd(this.mboundView2, viewModelDrawableEnd);
        }
        if ((dirtyFlags & 0x46L) != 0) {

            // Applies the GONE or VISIBLE value picked from readonly.
            this.mboundView2.setVisibility(viewModelReadonlyViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // Passes the isTextStileItalic result to the static ChooseListItemViewModel.setBold
            // for the value view.
            it.isplus.isplus.displayobjs.elements.chooselistitem.ChooseListItemViewModel.setBold(this.mboundView2, viewModelTextStileItalic);
        }
    }
    /**
     * sourceId is not read, since the only callback here is created with id 1. Copying mViewModel
     * once means the null check and the call see the same object. A null view model makes the
     * click do nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        it.isplus.isplus.displayobjs.elements.chooselistitem.ChooseListItemViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            // Opens the selector on the view model that was current at click time.
            viewModel.openSelector();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.label
        flag 1 (0x2L): viewModel.readonly
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): viewModel.value
        flag 4 (0x10L): viewModel.drawableEnd
        flag 5 (0x20L): viewModel.textStileItalic
        flag 6 (0x40L): null
        flag 7 (0x80L): viewModel.readonly.get() ? View.GONE : View.VISIBLE
        flag 8 (0x100L): viewModel.readonly.get() ? View.GONE : View.VISIBLE
    flag mapping end*/
}
