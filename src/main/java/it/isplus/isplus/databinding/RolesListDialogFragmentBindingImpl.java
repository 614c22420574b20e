/*
 * Binds a layout made of a root LinearLayout, a RecyclerView and a Button to a RolesListViewModel
 * and a RolesListHandler. The setters and the view model's observed property changes set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * object lock, then passes the view model's list and activity to RolesListViewModel.setAdapter for
 * the RecyclerView. The button gets a single click callback, and the handler is read only when a
 * click arrives, so replacing it needs no rebind.
 */
package it.isplus.isplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implements the click-listener contract so that mCallback18, created with source id 1, sends
 * button clicks back into _internalCallbackOnClick.
 */
public class RolesListDialogFragmentBindingImpl extends RolesListDialogFragmentBinding  implements it.isplus.isplus.generated.callback.OnClickListener.Listener {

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
    private final android.view.View.OnClickListener mCallback18;

    public RolesListDialogFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the layout's three views into an array indexed 0 to 2, and the
        // private constructor casts them into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RolesListDialogFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 1 reserves one observed field slot, slot 0, which setRoleListViewModel uses
        // for the view model.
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
        mCallback18 = new it.isplus.isplus.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones starting flag value with bit 0x10 alone, so the first pass both
        // attaches the click listener and calls setAdapter, even before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the handler bit 0x2, which executeBindings
            // never acts on.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id leaves the state unchanged and returns false, so the caller can tell that
        // this layout has no such variable.
        if (83 == variableId) {
            setHandler((it.isplus.isplus.login.registration.roles_list_dialog_fragment.RolesListHandler) variable);
        }
        else if (149 == variableId) {
            setRoleListViewModel((it.isplus.isplus.login.registration.roles_list_dialog_fragment.RolesListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable it.isplus.isplus.login.registration.roles_list_dialog_fragment.RolesListHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x2 lies outside both masks used in executeBindings, so flags of 0x2 alone
            // update no view; the new handler takes effect on the next click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }
    public void setRoleListViewModel(@Nullable it.isplus.isplus.login.registration.roles_list_dialog_fragment.RolesListViewModel RoleListViewModel) {
        // Slot 0 starts observing the new view model, replacing any earlier registration in that
        // slot, so its property changes reach onFieldChange.
        updateRegistration(0, RoleListViewModel);
        this.mRoleListViewModel = RoleListViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(149);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed slot, so any other slot returns false and triggers
                // nothing.
                return onChangeRoleListViewModel((it.isplus.isplus.login.registration.roles_list_dialog_fragment.RolesListViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRoleListViewModel(it.isplus.isplus.login.registration.roles_list_dialog_fragment.RolesListViewModel RoleListViewModel, int fieldId) {
        // A change to all properties marks bit 0x1, and ids 150 and 2 mark bits 0x4 and 0x8.
        // Returning true tells the base class a rebind is needed; any other property id is
        // ignored.
        if (fieldId == it.isplus.isplus.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 150) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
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
        synchronized(this) {
            // The flags are copied and zeroed in one locked step, so a change that arrives during
            // this pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        it.isplus.isplus.login.registration.roles_list_dialog_fragment.RolesListHandler Handler = mHandler;
        java.util.List<it.isplus.isplus.login.registration.recyclerview_rows.checked_textview_row.CheckedTextviewRowViewModel> rolesListGetRolesList = null;
        it.isplus.isplus.login.registration.roles_list_dialog_fragment.RolesListViewModel roleListViewModel = mRoleListViewModel;
        android.app.Activity roleListViewModelActivity = null;

        // Mask 0x1d covers bits 0x1, 0x4, 0x8 and 0x10 but not the handler bit 0x2; for example,
        // flags of 0x12 still match through 0x10.
        if ((dirtyFlags & 0x1dL) != 0) {



                // With no view model, the list and the activity stay null and are passed to
                // setAdapter as null.
                if (roleListViewModel != null) {
                    // read roleListViewModel.rolesList
                    rolesListGetRolesList = roleListViewModel.getRolesList();
                    // read roleListViewModel.activity
                    roleListViewModelActivity = roleListViewModel.getActivity();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x1dL) != 0) {
            // api target 1

            it.isplus.isplus.login.registration.roles_list_dialog_fragment.RolesListViewModel.setAdapter(this.mboundView1, rolesListGetRolesList, roleListViewModelActivity);
        }
        // Only invalidateAll sets bit 0x10, so the listener is attached once per full
        // invalidation.
        if ((dirtyFlags & 0x10L) != 0) {
            // api target 1

            this.mboundView2.setOnClickListener(mCallback18);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // Handler != null
        boolean HandlerJavaLangObjectNull = false;
        // Handler
        it.isplus.isplus.login.registration.roles_list_dialog_fragment.RolesListHandler Handler = mHandler;
        // Handler != null
        HandlerJavaLangObjectNull = (Handler) != (null);
        // Handler.onClickAddRoles(roleListViewModel)
        if (HandlerJavaLangObjectNull) {
            // roleListViewModel
            it.isplus.isplus.login.registration.roles_list_dialog_fragment.RolesListViewModel roleListViewModel = mRoleListViewModel;


            // sourceId is not checked because only callback id 1 exists. The view model is read at
            // click time and may be null, and a null handler turns the click into a no-op.
            Handler.onClickAddRoles(roleListViewModel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): roleListViewModel
        flag 1 (0x2L): handler
        flag 2 (0x4L): roleListViewModel.rolesList
        flag 3 (0x8L): roleListViewModel.activity
        flag 4 (0x10L): null
      flag mapping end*/
}
