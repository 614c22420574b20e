/*
 * Shows the registration result screen. The host sets the confirmed, waiting and error role lists,
 * and onCreateView inflates the layout and binds a RegistrationSuccessViewModel built from those
 * lists, plus a RegistrationSuccessHandler. Each list left unset stays empty.
 */
package it.isplus.isplus.login.registration.registration_success_fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import it.isplus.isplus.R;
import it.isplus.isplus.databinding.RegistrationSuccessFragmentBinding;
import it.isplus.isplus.login.registration.recyclerview_rows.title_subtitle_row.TitleSubtitleRowViewModel;

import java.util.ArrayList;
import java.util.List;

public class RegistrationSuccessFragment extends Fragment {

    /**
     * Each list starts empty, not null, because the view model calls size() on all three.
     */
    private List<TitleSubtitleRowViewModel> mRolesConfirmed = new ArrayList<>();
    private List<TitleSubtitleRowViewModel> mRolesWaiting = new ArrayList<>();
    private List<TitleSubtitleRowViewModel> mRolesError = new ArrayList<>();

    /**
     * The setters must run before onCreateView, since that call passes the lists on. Setting null
     * makes view creation throw NullPointerException.
     */
    public void setRolesConfirmed(List<TitleSubtitleRowViewModel> rolesConfirmed) {
        mRolesConfirmed = rolesConfirmed;
    }

    public void setRolesWaiting(List<TitleSubtitleRowViewModel> rolesWaiting) {
        mRolesWaiting = rolesWaiting;
    }

    public void setRolesError(List<TitleSubtitleRowViewModel> rolesError) {
        mRolesError = rolesError;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RegistrationSuccessFragmentBinding binding = DataBindingUtil.inflate(inflater, R.layout.registration_success_fragment, container, false);
        // The container goes to the view model, which hands it to each dialog it opens.
        binding.setViewModel(new RegistrationSuccessViewModel(getActivity(), container, mRolesConfirmed, mRolesWaiting, mRolesError));
        binding.setHandler(new RegistrationSuccessHandler(getActivity()));
        return binding.getRoot();
    }
}
