/*
 * Binds a root LinearLayout and a RecyclerView to a SuccessRolesListViewModel. Setting the view
 * model, or a change in one of its observed properties, sets bits in mDirtyFlags and requests a
 * rebind. executeBindings then clears the flags under the lock and passes the view model's list
 * and activity to RegistrationViewModel.setAdapter for the RecyclerView. There is one variable and
 * no click handling.
 */
package it.isplus.isplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SuccessRolesListDialogFragmentBindingImpl extends SuccessRolesListDialogFragmentBinding  {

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

    public SuccessRolesListDialogFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views, at indices 0 and 1, are gathered from the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private SuccessRolesListDialogFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed slot, slot 0, holds the view model once it is set.
        super(bindingComponent, root, 1
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets only bit 0x8, which lies inside the 0xf mask, so the first pass always calls
        // setAdapter, with nulls if no view model is set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only id 149, the same id that setRoleListViewModel notifies, is accepted; any other id
        // returns false and changes nothing.
        if (149 == variableId) {
            setRoleListViewModel((it.isplus.isplus.login.registration.roles_list_dialog_fragment.SuccessRolesListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRoleListViewModel(@Nullable it.isplus.isplus.login.registration.roles_list_dialog_fragment.SuccessRolesListViewModel RoleListViewModel) {
        // Registering in slot 0 makes the view model's property changes arrive at onFieldChange,
        // replacing any earlier registration.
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
                return onChangeRoleListViewModel((it.isplus.isplus.login.registration.roles_list_dialog_fragment.SuccessRolesListViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRoleListViewModel(it.isplus.isplus.login.registration.roles_list_dialog_fragment.SuccessRolesListViewModel RoleListViewModel, int fieldId) {
        // Bit 0x1 marks a change to all properties, 0x2 marks id 150 and 0x4 marks id 2; any other
        // id returns false and causes no rebind.
        if (fieldId == it.isplus.isplus.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 150) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 2) {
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
            // Copying and zeroing the flags in one locked step means that changes made during this
            // pass schedule a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<it.isplus.isplus.login.registration.recyclerview_rows.title_subtitle_row.TitleSubtitleRowViewModel> rolesListGetRolesList = null;
        it.isplus.isplus.login.registration.roles_list_dialog_fragment.SuccessRolesListViewModel roleListViewModel = mRoleListViewModel;
        android.app.Activity roleListViewModelActivity = null;

        // Mask 0xf spans all four bits this class sets, so any pending change reruns setAdapter;
        // for example, flags of 0x4 alone still rebuild the adapter with the current list and
        // activity.
        if ((dirtyFlags & 0xfL) != 0) {



                if (roleListViewModel != null) {
                    // read roleListViewModel.rolesList
                    rolesListGetRolesList = roleListViewModel.getRolesList();
                    // read roleListViewModel.activity
                    roleListViewModelActivity = roleListViewModel.getActivity();
                }
        }
        // batch finished
        if ((dirtyFlags & 0xfL) != 0) {
            // api target 1

            it.isplus.isplus.login.registration.RegistrationViewModel.setAdapter(this.mboundView1, rolesListGetRolesList, roleListViewModelActivity);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
