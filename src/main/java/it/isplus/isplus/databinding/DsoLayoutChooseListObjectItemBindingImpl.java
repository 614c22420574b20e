/*
 * Binds a LinearLayout row, holding a label TextView and a clickable value TextView, to a
 * ChooseListObjectItemViewModel. Three observable slots are watched: the view model and its label
 * and value ObservableFields. A change in any of them, or a new view model, sets bits in
 * mDirtyFlags and requests a rebind. executeBindings reads only the inputs whose bits are set and
 * updates the label text and the value view's text, end drawable and setBold style. A click on the
 * value view calls onSelectItem on the current view model.
 */
package it.isplus.isplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class DsoLayoutChooseListObjectItemBindingImpl extends DsoLayoutChooseListObjectItemBinding implements it.isplus.isplus.generated.callback.OnClickListener.Listener {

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
    private final android.view.View.OnClickListener mCallback83;

    public DsoLayoutChooseListObjectItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 views are collected. The constructor expects the LinearLayout, the label view and the
        // value view at indexes 0, 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DsoLayoutChooseListObjectItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 3 observable slots: 0 label field, 1 view model, 2 value field. This numbering
        // must match the updateRegistration calls and the onFieldChange switch.
        super(bindingComponent, root, 3
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback83 = new it.isplus.isplus.generated.callback.OnClickListener(this, 1);
        // Runs after mCallback83 exists, since the full pass attaches that listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 appears in every mask executeBindings tests (0x23, 0x2a, 0x32, 0x26 and the
                // 0x20-only listener test), so it forces a full redraw.
                mDirtyFlags = 0x20L;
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
        // 220 is the id used for viewModel. Any other id returns false.
        if (220 == variableId) {
            setViewModel((it.isplus.isplus.displayobjs.elements.chooselistitem.object.ChooseListObjectItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable it.isplus.isplus.displayobjs.elements.chooselistitem.object.ChooseListObjectItemViewModel ViewModel) {
        // Slot 1 follows the new view model, and its property changes arrive in onChangeViewModel.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 is in every read mask but not in the 0x20 test, so a new view model refreshes
            // all values while the click listener stays as it is.
            mDirtyFlags |= 0x2L;
        }
        // viewModel
        notifyPropertyChanged(220);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The casts rely on the slot numbering given to updateRegistration.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModel((it.isplus.isplus.displayobjs.elements.chooselistitem.object.ChooseListObjectItemViewModel) object, fieldId);
            case 2 :
                return onChangeViewModelValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLabel(androidx.databinding.ObservableField<java.lang.String> ViewModelLabel, int fieldId) {
        // A set() on the label field shares bit 0x1 with the view model's label property (115).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(it.isplus.isplus.displayobjs.elements.chooselistitem.object.ChooseListObjectItemViewModel ViewModel, int fieldId) {
        // all properties
        if (fieldId == 0) {
            synchronized(this) {
                    // Field id 0 means any property may have changed. Bit 0x2 reruns every read.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // label
        else if (fieldId == 115) {
            synchronized(this) {
                    // The view model now returns a different label field. The next pass fetches it
                    // and moves slot 0 onto it.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // value
        else if (fieldId == 214) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // drawableEnd
        else if (fieldId == 53) {
            synchronized(this) {
                    // drawableEnd has no slot of its own, so only this property id marks it dirty.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // textStileItalic
        else if (fieldId == 194) {
            synchronized(this) {
                    // textStileItalic is also a plain getter, marked only through this property
                    // id.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelValue(androidx.databinding.ObservableField<java.lang.String> ViewModelValue, int fieldId) {
        if (fieldId == 0) {
            // A set() on the value field shares bit 0x4 with the view model's value property
            // (214).
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock means a change flagged during this pass waits
            // for the next one.
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> viewModelLabeljava = null;
        java.lang.String viewModelLabel = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelValuejava = null;
        it.isplus.isplus.displayobjs.elements.chooselistitem.object.ChooseListObjectItemViewModel viewModel = mViewModel;
        boolean viewModelTextStileItalic = false;
        java.lang.String viewModelValue = null;
        android.graphics.drawable.Drawable viewModelDrawableEnd = null;

        // 0x3f is the union of every input bit. With none set, no view is touched.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Example: a change only to the value field sets 0x4. Since 0x4 & 0x23 is 0, the label
            // is skipped, while 0x26 matches and the value is reread.
            if((dirtyFlags & 0x23L) != 0) {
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
            // A null view model leaves the drawable null.
            if((dirtyFlags & 0x2aL) != 0) {
                if (viewModel != null) {
                    // read viewModel.drawableEnd
                    viewModelDrawableEnd = viewModel.getDrawableEnd();
                }
            }
            // A null view model leaves the flag false.
            if((dirtyFlags & 0x32L) != 0) {
                if (viewModel != null) {
                    // read viewModel.textStileItalic
                    viewModelTextStileItalic = viewModel.isTextStileItalic();
                }
            }
            // The same fetch, register and read sequence as for the label, using slot 2.
            if((dirtyFlags & 0x26L) != 0) {
                if (viewModel != null) {
                    // read viewModel.value
                    viewModelValuejava = viewModel.getValue();
                }
                updateRegistration(2, viewModelValuejava);


                if (viewModelValuejava != null) {
                    // read viewModel.value.get()
                    viewModelValue = viewModelValuejava.get();
                }
            }
        }
        if ((dirtyFlags & 0x23L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelLabel);
        }
        if ((dirtyFlags & 0x26L) != 0) {

            // No visibility rule is bound here, so this binding never hides the value view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelValue);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Reached only through the 0x20 bit from invalidateAll.
            this.mboundView2.setOnClickListener(mCallback83);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableEnd(this.mboundView2, viewModelDrawableEnd);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // Uses the static setBold of ChooseListItemViewModel, not of this row's own view model
            // type.
            it.isplus.isplus.displayobjs.elements.chooselistitem.ChooseListItemViewModel.setBold(this.mboundView2, viewModelTextStileItalic);
        }
    }
    /**
     * sourceId is not read, since the only callback is created with id 1. The single read of
     * mViewModel keeps the null check and the call on the same object, and a null view model makes
     * the click do nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        it.isplus.isplus.displayobjs.elements.chooselistitem.object.ChooseListObjectItemViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.onSelectItem();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.label
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): viewModel.value
        flag 3 (0x8L): viewModel.drawableEnd
        flag 4 (0x10L): viewModel.textStileItalic
        flag 5 (0x20L): null
    flag mapping end*/
}
