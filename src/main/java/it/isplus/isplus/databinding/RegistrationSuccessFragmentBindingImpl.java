/*
 * Binds a RegistrationSuccessViewModel to a RecyclerView and a button. Setting the view model or
 * handler, or a change reported by the observed view model, sets a bit in mDirtyFlags and requests
 * a rebind. executeBindings then reads the success list and activity and hands both, with the
 * RecyclerView, to RegistrationSuccessViewModel.setAdapter. The button's click goes through
 * mCallback17 into _internalCallbackOnClick, which calls onClickLogin on the current handler.
 */
package it.isplus.isplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RegistrationSuccessFragmentBindingImpl extends RegistrationSuccessFragmentBinding implements it.isplus.isplus.generated.callback.OnClickListener.Listener {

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
    private final androidx.recyclerview.widget.RecyclerView mboundView1;
    @NonNull
    private final android.widget.Button mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    // one bit per bound variable and observed field
    private long mDirtyFlags = 0xffffffffffffffffL;

    public RegistrationSuccessFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 3 views, indexed as cast below: 0 root LinearLayout, 1
        // RecyclerView, 2 button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RegistrationSuccessFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, slot 0, used for the view model.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback17 = new it.isplus.isplus.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-bind bit; it lies inside 0x1d, so a full bind rebuilds the
                // adapter, and it alone attaches the click listener.
                mDirtyFlags = 0x10L;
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
     * Id 83 selects the handler and 220 the view model; any other id returns false, and a value of
     * the wrong type throws ClassCastException at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // handler
        if (83 == variableId) {
            setHandler((it.isplus.isplus.login.registration.registration_success_fragment.RegistrationSuccessHandler) variable);
        }
        // viewModel
        else if (220 == variableId) {
            setViewModel((it.isplus.isplus.login.registration.registration_success_fragment.RegistrationSuccessViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable it.isplus.isplus.login.registration.registration_success_fragment.RegistrationSuccessHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // 0x2 is in neither mask of executeBindings, so a new handler refreshes nothing; it is
            // only read when the button is clicked.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }
    public void setViewModel(@Nullable it.isplus.isplus.login.registration.registration_success_fragment.RegistrationSuccessViewModel ViewModel) {
        // Moves observation in slot 0 to the new view model, so its property changes reach
        // onFieldChange with localFieldId 0.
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
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((it.isplus.isplus.login.registration.registration_success_fragment.RegistrationSuccessViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a property id to its bit: 0 (whole object) to 0x1, 190 to 0x4, 2 to 0x8; any other id
     * returns false and sets nothing.
     */
    private boolean onChangeViewModel(it.isplus.isplus.login.registration.registration_success_fragment.RegistrationSuccessViewModel ViewModel, int fieldId) {
        // whole object
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // successList
        else if (fieldId == 190) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // activity
        else if (fieldId == 2) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock the setters use, so a change made during this
        // bind sets new bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<it.isplus.isplus.login.registration.recyclerview_rows.text_drawable_right_row.TextDrawableRightRowViewModel> viewModelSuccessList = null;
        android.app.Activity viewModelActivity = null;
        it.isplus.isplus.login.registration.registration_success_fragment.RegistrationSuccessHandler handler = mHandler;
        it.isplus.isplus.login.registration.registration_success_fragment.RegistrationSuccessViewModel viewModel = mViewModel;

        // 0x1d is 0x1 | 0x4 | 0x8 | 0x10, so a change to the list alone (0x4) still re-reads both
        // values, because setAdapter takes them together; with a null view model both stay null
        // and setAdapter still receives nulls.
        if ((dirtyFlags & 0x1dL) != 0) {



                if (viewModel != null) {
                    // read viewModel.successList
                    viewModelSuccessList = viewModel.getSuccessList();
                    // read viewModel.activity
                    viewModelActivity = viewModel.getActivity();
                }
        }
        if ((dirtyFlags & 0x1dL) != 0) {

            it.isplus.isplus.login.registration.registration_success_fragment.RegistrationSuccessViewModel.setAdapter(this.mboundView1, viewModelSuccessList, viewModelActivity);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Runs only on a full bind, so the listener is set once.
            this.mboundView2.setOnClickListener(mCallback17);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        it.isplus.isplus.login.registration.registration_success_fragment.RegistrationSuccessHandler handler = mHandler;



        // With no handler the click does nothing; onClickLogin takes no arguments, so the view
        // model is not read here.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {


            handler.onClickLogin();
        }
    }
}
