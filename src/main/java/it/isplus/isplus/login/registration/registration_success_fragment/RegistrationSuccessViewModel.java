package it.isplus.isplus.login.registration.registration_success_fragment;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import it.isplus.isplus.R;
import it.isplus.isplus.login.registration.recyclerview_rows.text_drawable_right_row.TextDrawableRightListAdapter;
import it.isplus.isplus.login.registration.recyclerview_rows.text_drawable_right_row.TextDrawableRightRowViewModel;
import it.isplus.isplus.login.registration.recyclerview_rows.title_subtitle_row.TitleSubtitleRowViewModel;
import it.isplus.isplus.login.registration.roles_list_dialog_fragment.RolesListDialogFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns three role lists into a summary list with at most three rows, one per non-empty list, in
 * the order confirmed, waiting, error. Each row has a string-resource title and a chevron
 * drawable. Selecting a row opens a RolesListDialogFragment that shows that row's roles. The
 * static setAdapter gives a RecyclerView a vertical layout and a TextDrawableRightListAdapter over
 * the summary list.
 */
public class RegistrationSuccessViewModel extends BaseObservable {

    private Activity mActivity;
    private ViewGroup mContainer;
    /**
     * This list is filled only in the constructor, and nothing notifies the binding of later
     * changes.
     */
    private List<TextDrawableRightRowViewModel> mSuccessList = new ArrayList<>();

    /**
     * These are the caller's lists, kept by reference, so a dialog shows their contents as they
     * are when the row is tapped.
     */
    private List<TitleSubtitleRowViewModel> mRolesConfirmed;
    private List<TitleSubtitleRowViewModel> mRolesWaiting;
    private List<TitleSubtitleRowViewModel> mRolesError;

    RegistrationSuccessViewModel(Activity activity, ViewGroup container, List<TitleSubtitleRowViewModel> rolesConfirmed, List<TitleSubtitleRowViewModel> rolesWaiting, List<TitleSubtitleRowViewModel> rolesError) {
        mActivity = activity;
        mContainer = container;
        mRolesConfirmed = rolesConfirmed;
        mRolesWaiting = rolesWaiting;
        mRolesError = rolesError;

        // Example: two confirmed, zero waiting and one error role give two rows, confirmed then
        // error, and the waiting row is skipped.
        if(mRolesConfirmed.size() > 0) {
            mSuccessList.add(new TextDrawableRightRowViewModel(mActivity.getString(R.string.title_list_registrati), AppCompatResources.getDrawable(activity, R.drawable.android_ic_chevron_right_black),
                    () -> {
                        // A new dialog is built on each selection, so each tap opens a separate
                        // instance.
                        RolesListDialogFragment fragment = new RolesListDialogFragment();
                        fragment.setContainer(mContainer);
                        fragment.setSuccessRolesList(mRolesConfirmed);
                        // The Activity's fragment manager is used because the dialog is shown
                        // through the platform fragment API, the same one
                        // RegistrationSuccessFragment uses. No tag is given.
                        fragment.show(mActivity.getFragmentManager(), null);
                    }
            ));
        }

        if(mRolesWaiting.size() > 0) {
            mSuccessList.add(new TextDrawableRightRowViewModel(mActivity.getString(R.string.title_list_attesa), AppCompatResources.getDrawable(activity, R.drawable.android_ic_chevron_right_black),
                    () -> {
                        RolesListDialogFragment fragment = new RolesListDialogFragment();
                        fragment.setContainer(mContainer);
                        fragment.setSuccessRolesList(mRolesWaiting);
                        fragment.show(mActivity.getFragmentManager(), null);
                    }
            ));
        }

        if(mRolesError.size() > 0) {
            mSuccessList.add(new TextDrawableRightRowViewModel(mActivity.getString(R.string.title_list_errore), AppCompatResources.getDrawable(activity, R.drawable.android_ic_chevron_right_black),
                    () -> {
                        RolesListDialogFragment fragment = new RolesListDialogFragment();
                        fragment.setContainer(mContainer);
                        fragment.setSuccessRolesList(mRolesError);
                        fragment.show(mActivity.getFragmentManager(), null);
                    }
            ));
        }
    }

    /**
     * The container is the same ViewGroup the fragment received in onCreateView, and it may be
     * null.
     */
    public ViewGroup getContainer() {
        return mContainer;
    }

    @Bindable
    public List<TextDrawableRightRowViewModel> getSuccessList() {
        return mSuccessList;
    }

    @Bindable
    public Activity getActivity() {
        return mActivity;
    }

    /**
     * The static helper takes the RecyclerView, the summary rows and the activity, and it builds a
     * new adapter on every call.
     */
    public static void setAdapter(RecyclerView view, List<TextDrawableRightRowViewModel> list, Activity activity) {
        view.setLayoutManager(new LinearLayoutManager(activity));
        // Tells the RecyclerView that adapter changes don't change its own size, so it can skip a
        // full relayout.
        view.setHasFixedSize(true);
        TextDrawableRightListAdapter adapter = new TextDrawableRightListAdapter(list);
        view.setAdapter(adapter);
    }
}
