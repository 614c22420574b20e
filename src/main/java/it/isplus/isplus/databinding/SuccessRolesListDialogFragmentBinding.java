/*
 * Declares the abstract binding for the success_roles_list_dialog_fragment layout, which holds one
 * SuccessRolesListViewModel variable whose setter a subclass supplies. The static inflate and bind
 * methods build new instances or wrap an existing view. Each non-deprecated overload fills in
 * DataBindingUtil's default component and then delegates to the matching deprecated overload.
 */
package it.isplus.isplus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.isplus.isplus.R;

// Generated Code
public abstract class SuccessRolesListDialogFragmentBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected it.isplus.isplus.login.registration.roles_list_dialog_fragment.SuccessRolesListViewModel mRoleListViewModel;
    /**
     * The local field count is passed straight to ViewDataBinding, which sizes its table of
     * observed fields from it.
     */
    protected SuccessRolesListDialogFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setRoleListViewModel(@Nullable it.isplus.isplus.login.registration.roles_list_dialog_fragment.SuccessRolesListViewModel RoleListViewModel);
    @Nullable
    public it.isplus.isplus.login.registration.roles_list_dialog_fragment.SuccessRolesListViewModel getRoleListViewModel() {
         return mRoleListViewModel;
    }

    @NonNull
    public static SuccessRolesListDialogFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater)
    {
        // Inflates with no parent and no attachment, so the caller must add the returned root view
        // itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SuccessRolesListDialogFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component)
    {
        return ViewDataBinding.<SuccessRolesListDialogFragmentBinding>inflateInternal(inflater, R.layout.success_roles_list_dialog_fragment, null, false, component);
    }
    @NonNull
    public static SuccessRolesListDialogFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot)
    {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    @NonNull
    public static SuccessRolesListDialogFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, @Nullable Object component)
    {
        // inflateInternal inflates the success_roles_list_dialog_fragment layout and returns its
        // binding, typed as this class.
        return ViewDataBinding.<SuccessRolesListDialogFragmentBinding>inflateInternal(inflater, R.layout.success_roles_list_dialog_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static SuccessRolesListDialogFragmentBinding bind(@NonNull View root)
    {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SuccessRolesListDialogFragmentBinding bind(View root, Object bindingComponent)
    {
        // The layout id selects the binding that wraps root, and the result is cast to this type,
        // so root must come from this layout.
        return (SuccessRolesListDialogFragmentBinding)bind(bindingComponent, root, R.layout.success_roles_list_dialog_fragment);
    }
}
