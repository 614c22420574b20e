/*
 * Connects a multichoose list row to a MultiChooseListItemViewModel. The row has a label text and
 * a value text, the value having an end drawable and a style flag, and clicking the value calls
 * openSelector. Three observables are watched: slot 0 is the label's ObservableField, slot 1 the
 * view model, slot 2 the value's ObservableField. Each change only sets a bit in mDirtyFlags.
 * executeBindings takes and clears those bits and re-reads the affected properties. It also
 * re-registers the two ObservableFields when they may have been replaced, then updates only the
 * matching views.
 */
package it.isplus.isplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Implements the listener side of the single click callback created in the constructor.
 */
public class DsoLayoutMultichooseListItemBindingImpl extends DsoLayoutMultichooseListItemBinding implements it.isplus.isplus.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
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
     * mboundView1 shows the label; mboundView2 shows the value and also receives the click, the
     * end drawable and the style.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    private final android.view.View.OnClickListener mCallback75;

    public DsoLayoutMultichooseListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DsoLayoutMultichooseListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local slots, matching the three cases of onFieldChange.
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
        mCallback75 = new it.isplus.isplus.generated.callback.OnClickListener(this, 1);
        // Sets only flag 0x20, which every mask in executeBindings includes, so the first pass
        // fills every view and attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 220 is the only variable id accepted; any other id returns false.
        if (220 == variableId) {
            setViewModel((it.isplus.isplus.displayobjs.elements.multichooselistitem.MultiChooseListItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable it.isplus.isplus.displayobjs.elements.multichooselistitem.MultiChooseListItemViewModel ViewModel) {
        // The view model uses slot 1; slots 0 and 2 are filled later in executeBindings with its
        // label and value fields.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(220);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The unchecked casts rely on slots 0 and 2 being registered only with
                // ObservableField<String> values, which executeBindings ensures.
                return onChangeViewModelLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModel((it.isplus.isplus.displayobjs.elements.multichooselistitem.MultiChooseListItemViewModel) object, fieldId);
            case 2 :
                return onChangeViewModelValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLabel(androidx.databinding.ObservableField<java.lang.String> ViewModelLabel, int fieldId) {
        // fieldId 0 fires when the label field's string is set. It marks flag 0x1, the same bit
        // the view model sets when it reports its label property.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(it.isplus.isplus.displayobjs.elements.multichooselistitem.MultiChooseListItemViewModel ViewModel, int fieldId) {
        // fieldId 0 means the whole view model changed and sets 0x2, which is in every property
        // mask. Each other id sets the bit of one property, as in the mapping at the end.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 115) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 214) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 53) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 194) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelValue(androidx.databinding.ObservableField<java.lang.String> ViewModelValue, int fieldId) {
        if (fieldId == 0) {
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
            // Taking and clearing the bits under the lock keeps changes that arrive during this
            // pass for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelLabelGet = null;
        android.graphics.drawable.Drawable viewModelDrawableEnd = null;
        java.lang.String viewModelValueGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelLabel = null;
        boolean viewModelTextStileItalic = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelValue = null;
        // localize variables for thread safety
        it.isplus.isplus.displayobjs.elements.multichooselistitem.MultiChooseListItemViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3fL) != 0) {
                if ((dirtyFlags & 0x23L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.label
                        viewModelLabel = viewModel.getLabel();
                    }
                    // Re-registering moves the watch to the label field the view model holds now.
                    // A replaced ObservableField is then observed and the old one no longer
                    // triggers rebinds; a null view model clears slot 0.
                    updateRegistration(0, viewModelLabel);

                    if (viewModelLabel != null) {
                        // read viewModel.label.get()
                        viewModelLabelGet = viewModelLabel.get();
                    }
                }
                // Mask 0x2a is the full rebind 0x20, plus 0x2 for the view model, plus 0x8 for
                // drawableEnd.
                if ((dirtyFlags & 0x2aL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.drawableEnd
                        viewModelDrawableEnd = viewModel.getDrawableEnd();
                    }
                }
                if ((dirtyFlags & 0x32L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.textStileItalic
                        viewModelTextStileItalic = viewModel.isTextStileItalic();
                    }
                }
                // Example: value.set on the current field calls onFieldChange(2, field, 0), which
                // sets 0x4. 0x26 & 0x4 is non-zero, so the value is re-read and mboundView2's text
                // is updated. 0x2a & 0x4 is 0, so the drawable is left alone.
                if ((dirtyFlags & 0x26L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.value
                        viewModelValue = viewModel.getValue();
                    }
                    // Same re-registration as for the label, using slot 2.
                    updateRegistration(2, viewModelValue);

                    if (viewModelValue != null) {
                        // read viewModel.value.get()
                        viewModelValueGet = viewModelValue.get();
                    }
                }
        }
        if ((dirtyFlags & 0x23L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelLabelGet);
        }
        if ((dirtyFlags & 0x26L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelValueGet);
        }
        // Only the full-rebind bit attaches the listener, so it is set once after construction or
        // after invalidateAll.
        if ((dirtyFlags & 0x20L) != 0) {
            this.mboundView2.setOnClickListener(mCallback75);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableEnd(this.mboundView2, viewModelDrawableEnd);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // The textStileItalic value is passed unchanged to the static setBold of
            // ChooseListItemViewModel together with the value view.
            it.isplus.isplus.displayobjs.elements.chooselistitem.ChooseListItemViewModel.setBold(this.mboundView2, viewModelTextStileItalic);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        it.isplus.isplus.displayobjs.elements.multichooselistitem.MultiChooseListItemViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // There is only one callback, so sourceId is not checked. The view model is read at click
        // time, and a null one makes the click do nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.openSelector();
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
