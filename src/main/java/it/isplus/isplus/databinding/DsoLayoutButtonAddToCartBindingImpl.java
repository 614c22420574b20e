/*
 * Binds a ButtonAddToCartItemViewModel to a single Button, showing it only while the model's
 * canBuy is true and forwarding its clicks to the model's onSelectItem. The model sits in observer
 * slot 0, so a model-wide change or a canBuy property change comes back through onFieldChange as a
 * dirty bit. executeBindings snapshots the bits, re-reads canBuy and applies visibility, and
 * attaches the click listener only on a full invalidate.
 */
package it.isplus.isplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The single click callback is created with source id 1 and calls back into
 * _internalCallbackOnClick.
 */
public class DsoLayoutButtonAddToCartBindingImpl extends DsoLayoutButtonAddToCartBinding implements it.isplus.isplus.generated.callback.OnClickListener.Listener {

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
    private final android.widget.Button mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public DsoLayoutButtonAddToCartBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One bindings slot is enough because the button itself is the only view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private DsoLayoutButtonAddToCartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observer slot, used by the view model; canBuy is read through a plain getter, so it
        // has no slot of its own.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.Button) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new it.isplus.isplus.generated.callback.OnClickListener(this, 1);
        // Called last so the first bind is requested only once the button and the click callback
        // are assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate bit; it sits in the 0x7 mask as well, so a full invalidate
                // refreshes visibility and attaches the listener.
                mDirtyFlags = 0x4L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 220 is accepted; any other id returns false.
        if (220 == variableId) {
            setViewModel((it.isplus.isplus.displayobjs.elements.buttonitem.addtocart.ButtonAddToCartItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable it.isplus.isplus.displayobjs.elements.buttonitem.addtocart.ButtonAddToCartItemViewModel ViewModel) {
        // Registering the model in slot 0 routes its property changes to onChangeViewModel; a null
        // model drops the registration.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(220);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only one in use, so any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((it.isplus.isplus.displayobjs.elements.buttonitem.addtocart.ButtonAddToCartItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(it.isplus.isplus.displayobjs.elements.buttonitem.addtocart.ButtonAddToCartItemViewModel ViewModel, int fieldId) {
        // Id 0 means every property of the model changed, while id 20 marks only the canBuy
        // binding; both land in the 0x7 mask.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 20) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps a change that arrives mid-pass for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelCanBuy = false;
        int viewModelCanBuyAndroidDatabindingViewGONEViewVISIBLE = 0;
        it.isplus.isplus.displayobjs.elements.buttonitem.addtocart.ButtonAddToCartItemViewModel viewModel = mViewModel;

        // Example: the model notifies property 20, bit 0x2 is set, this block re-reads isCanBuy
        // and the visibility below is reapplied, while the listener block is skipped because 0x4
        // is clear.
        if ((dirtyFlags & 0x7L) != 0) {


                // With no model, canBuy stays false and the button is hidden.
                if (viewModel != null) {
                    // read viewModel.canBuy
                    viewModelCanBuy = viewModel.isCanBuy();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelCanBuy) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read viewModel.canBuy ? View.VISIBLE : View.GONE
                viewModelCanBuyAndroidDatabindingViewGONEViewVISIBLE = ((viewModelCanBuy) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener is set only on a full invalidate; it reads mViewModel at click time, so
            // it follows later model swaps.
            this.mboundView0.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.mboundView0.setVisibility(viewModelCanBuyAndroidDatabindingViewGONEViewVISIBLE);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        it.isplus.isplus.displayobjs.elements.buttonitem.addtocart.ButtonAddToCartItemViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Reading mViewModel into a local once prevents a concurrent model change from producing a
        // null call; with no model the click is ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onSelectItem();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.canBuy
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.canBuy ? View.VISIBLE : View.GONE
        flag 4 (0x10L): viewModel.canBuy ? View.VISIBLE : View.GONE
    flag mapping end*/
}
