/*
 * Binds a choose-list row made of a label and a value text view to a
 * ChooseListContattoItemViewModel and forwards taps on the value to the view model. Changes only
 * set bits in mDirtyFlags; executeBindings later reads the affected view-model fields and writes
 * the label text, the value text, its end drawable and its style flag. Bits 0x1 to 0x10 stand for
 * label, view model, value, drawableEnd and textStileItalic, and 0x20 for a full refresh.
 * Observable slots 0, 1 and 2 hold label, the view model and value.
 */
package it.isplus.isplus.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.isplus.isplus.displayobjs.elements.chooselistitem.ChooseListItemViewModel;

public class DsoLayoutChooseListContattoItemBindingImpl extends DsoLayoutChooseListContattoItemBinding implements it.isplus.isplus.generated.callback.OnClickListener.Listener {

    /**
     * Both tables are null, so mapBindings maps no included layouts and no views found only by id.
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
    private final android.widget.LinearLayout boundLayout;
    @NonNull
    private final android.widget.TextView boundLabel;
    @NonNull
    private final android.widget.TextView boundValue;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback1;

    public DsoLayoutChooseListContattoItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the three bound views ordered layout, label, value, which the
        // private constructor reads by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DsoLayoutChooseListContattoItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 local observable slots: label, view model and value.
        super(bindingComponent, root, 3
        );
        this.boundLayout = (android.widget.LinearLayout) bindings[0];
        this.boundLayout.setTag(null);
        this.boundLabel = (android.widget.TextView) bindings[1];
        this.boundLabel.setTag(null);
        this.boundValue = (android.widget.TextView) bindings[2];
        this.boundValue.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new it.isplus.isplus.generated.callback.OnClickListener(this, 1);
        // Runs after mCallback1 is created because the full pass it schedules attaches that
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the pending bits with 0x20 alone; every mask below includes 0x20, so
                // all views are written again.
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
        // 220 is the variable id for viewModel; other ids return false.
        if (220 == variableId) {
            setViewModel((it.isplus.isplus.displayobjs.elements.chooselistitem.contatto.ChooseListContattoItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable it.isplus.isplus.displayobjs.elements.chooselistitem.contatto.ChooseListContattoItemViewModel ViewModel) {
        // Slot 1 listens for the view model's own property changes, which reach onChangeViewModel.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 is in every read mask except the click-listener one, so a new view model
            // refreshes all shown values.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(220);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModel((it.isplus.isplus.displayobjs.elements.chooselistitem.contatto.ChooseListContattoItemViewModel) object, fieldId);
            case 2 :
                return onChangeViewModelValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLabel(androidx.databinding.ObservableField<java.lang.String> ViewModelLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(it.isplus.isplus.displayobjs.elements.chooselistitem.contatto.ChooseListContattoItemViewModel ViewModel, int fieldId) {
        // Maps property ids to bits: 115 to label (0x1), 214 to value (0x4), 53 to drawableEnd
        // (0x8) and 194 to textStileItalic (0x10); for example, notifying 53 makes the next pass
        // call getDrawableEnd and set only the end drawable.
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
            // Taking and clearing the bits under the lock keeps changes made during this pass for
            // the next rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        it.isplus.isplus.displayobjs.elements.chooselistitem.contatto.ChooseListContattoItemViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelLabel = null;
        Drawable viewModelDrawableEnd = null;
        java.lang.String viewModelLabelValue = null;
        java.lang.String viewModelValueValue = null;
        boolean viewModelTextStileItalic = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelValue = null;

        if ((dirtyFlags & 0x3fL) != 0) {


                // 0x23 is label, view model or full refresh; a null label field clears slot 0 and
                // leaves the label text null.
                if ((dirtyFlags & 0x23L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.label
                            viewModelLabel = viewModel.getLabel();
                        }
                        updateRegistration(0, viewModelLabel);

                        if (viewModelLabel != null) {
                            // read viewModel.label.get()
                            viewModelLabelValue = viewModelLabel.get();
                        }
                }


                // drawableEnd and textStileItalic are plain getters with no observable slot, so
                // they refresh only through bits 0x8, 0x10, 0x2 or 0x20.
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


                // 0x26 is value, view model or full refresh.
                if ((dirtyFlags & 0x26L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.value
                            viewModelValue = viewModel.getValue();
                        }
                        updateRegistration(2, viewModelValue);

                        if (viewModelValue != null) {
                            // read viewModel.value.get()
                            viewModelValueValue = viewModelValue.get();
                        }
                }
        }
        if ((dirtyFlags & 0x23L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.boundLabel, viewModelLabelValue);
        }
        if ((dirtyFlags & 0x26L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.boundValue, viewModelValueValue);
        }
        // Only a full refresh (0x20) attaches the click listener, since mCallback1 never changes
        // after construction.
        if ((dirtyFlags & 0x20L) != 0) {
            this.boundValue.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableEnd(this.boundValue, viewModelDrawableEnd);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // Set when bit 0x10, 0x2 or 0x20 is present; a null view model passes false.
            ChooseListItemViewModel.setBold(this.boundValue, viewModelTextStileItalic);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        boolean viewModelJavaLangObjectNull = false;
        it.isplus.isplus.displayobjs.elements.chooselistitem.contatto.ChooseListContattoItemViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A tap with no view model set does nothing.
        if (viewModelJavaLangObjectNull) {



            viewModel.onSelectItem();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
