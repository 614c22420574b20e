/*
 * Exposes the editable role rows and the host activity as bindable properties for the roles list
 * layout. A static helper gives a RecyclerView a vertical LinearLayoutManager and a checkable-row
 * adapter built over the given list.
 */
package it.isplus.isplus.login.registration.roles_list_dialog_fragment;

import android.app.Activity;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import it.isplus.isplus.login.registration.recyclerview_rows.checked_textview_row.CheckedTextViewAdapter;
import it.isplus.isplus.login.registration.recyclerview_rows.checked_textview_row.CheckedTextviewRowViewModel;

import java.util.ArrayList;
import java.util.List;

public class RolesListViewModel extends BaseObservable {

    private Activity mActivity;
    /**
     * The constructor overwrites this initial empty list with the caller's list object itself,
     * which is shared and not copied.
     */
    private List<CheckedTextviewRowViewModel> mRolesList = new ArrayList<>();

    RolesListViewModel (Activity activity, List<CheckedTextviewRowViewModel> rolesList) {
        this.mActivity = activity;
        this.mRolesList = rolesList;
    }

    @Bindable public List<CheckedTextviewRowViewModel> getRolesList() {
        return this.mRolesList;
    }
    @Bindable public Activity getActivity() {
        return this.mActivity;
    }

    /**
     * Each call creates a new adapter over the passed list, and the activity is used only as the
     * layout manager's context.
     */
    public static void setAdapter (RecyclerView view, List<CheckedTextviewRowViewModel> rolesList, Activity activity) {
        view.setLayoutManager(new LinearLayoutManager(activity));
        // Tells RecyclerView that its own size does not depend on the adapter's contents, so item
        // changes need no full relayout.
        view.setHasFixedSize(true);
        view.setAdapter(new CheckedTextViewAdapter(rolesList));
    }

}
