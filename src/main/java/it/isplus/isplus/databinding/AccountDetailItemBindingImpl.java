/*
 * Keeps the email field's text and the root layout's visibility in step with a LoginItemViewModel.
 * Setting the model, or a change callback from it, sets bits in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits under the lock, reads only the model values the
 * bits call for, and writes them into the views. Two observed sources are tracked by local field
 * id: 0 is the email ObservableField and 1 is the view model itself.
 */
package it.isplus.isplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import it.isplus.isplus.displayobjs.elements.loginitem.LoginItemViewModel;

public class AccountDetailItemBindingImpl extends AccountDetailItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public AccountDetailItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings locates 2 views; the private constructor casts index 0 to the root
        // LinearLayout and index 1 to the email EditText.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private AccountDetailItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (EditText) bindings[1]
            );
        // The views have been located by now, so their tags are cleared before the root gets the
        // binding's own tag.
        this.email.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The first executeBindings pass must write every bound view, even before any model is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Flag 0x8 stands for no model property, but the masks 0xb and 0xe both include it, so
            // a full invalidation passes both checks and refreshes the email text and the
            // visibility.
            mDirtyFlags = 0x8L;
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
        // viewModel
        if (220 == variableId) {
            setViewModel((LoginItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable LoginItemViewModel ViewModel) {
        // Registering under local id 0x1… rather, local id 1 means later property changes of this
        // model reach onChangeViewModel. Bit 0x2 lies in both 0xb and 0xe, so a new model
        // refreshes the email text and the visibility.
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
                return onChangeViewModelEmail((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModel((LoginItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEmail(ObservableField<String> ViewModelEmail, int fieldId) {
        // any property
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Bit 0x1 lies in 0xb but not in 0xe, so when the ObservableField's value changes only
            // the email text is rewritten.
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(LoginItemViewModel ViewModel, int fieldId) {
        // any property
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // logged
        else if (fieldId == 119) {
            synchronized(this) {
                    // Bit 0x4 lies only in 0xe, so a change to logged recomputes visibility
                    // without touching the email field.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // email
        else if (fieldId == 56) {
            synchronized(this) {
                    // When the model's email property is replaced, the field is read again and the
                    // new ObservableField is re-registered in executeBindings.
                    mDirtyFlags |= 0x1L;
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
            // Taking a copy and zeroing the flags under the lock means changes that arrive during
            // this pass set fresh bits for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        String viewModelEmailGet = null;
        LoginItemViewModel viewModel = mViewModel;
        int viewModelLoggedViewVISIBLEViewINVISIBLE = 0;
        ObservableField<String> viewModelEmail = null;
        boolean viewModelLogged = false;

        if ((dirtyFlags & 0xfL) != 0) {


                if ((dirtyFlags & 0xbL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.email
                        viewModelEmail = viewModel.getEmail();
                    }
                    // Registering the current ObservableField under local id 0 lets its set()
                    // calls reach onChangeViewModelEmail; this runs again whenever the model or
                    // its email field is replaced.
                    updateRegistration(0, viewModelEmail);
                    if (viewModelEmail != null) {
                        // read viewModel.email.get()
                        viewModelEmailGet = viewModelEmail.get();
                    }
                }
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.logged
                    viewModelLogged = viewModel.getLogged();
                }
                if(viewModelLogged) {
                        // Bits 0x20 and 0x10 record which side of the condition was taken; neither
                        // later mask, 0xb nor 0xe, tests them.
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
                    // read viewModel.logged ? View.VISIBLE : View.INVISIBLE
                    viewModelLoggedViewVISIBLEViewINVISIBLE = ((viewModelLogged) ? (View.VISIBLE) : (View.INVISIBLE));
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // With no model, or a null ObservableField, viewModelEmailGet stays null and null is
            // passed as the text.
            TextViewBindingAdapter.setText(this.email, viewModelEmailGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.mboundView0.setVisibility(viewModelLoggedViewVISIBLEViewINVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.email
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): viewModel.logged
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.logged ? View.VISIBLE : View.INVISIBLE
        flag 5 (0x20L): viewModel.logged ? View.VISIBLE : View.INVISIBLE
    flag mapping end*/
}
