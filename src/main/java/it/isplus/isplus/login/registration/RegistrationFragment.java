/*
 * Shows the registration screen. onCreateView inflates the bound layout and builds one
 * RegistrationViewModel from the activity, container and unprotected info. That view model goes to
 * both the layout and a RegistrationHandler, which also gets the public-roles-end flag. Both
 * setters must run before the view is created, since later values never reach the view model or
 * handler. Fields left unset arrive as null and false.
 */
package it.isplus.isplus.login.registration;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.britevo.xmlrpc.data.CXRResponse;

import it.isplus.isplus.R;
import it.isplus.isplus.databinding.RegistrationFragmentBinding;

public class RegistrationFragment extends Fragment {

    private CXRResponse mUnprotectedInfo;
    private boolean mPublicRolesEnd;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        RegistrationFragmentBinding registrationFragmentBinding = DataBindingUtil.inflate(
                inflater,
                R.layout.registration_fragment,
                container,
                false);
        RegistrationViewModel registrationViewModel = new RegistrationViewModel(getActivity(), container, mUnprotectedInfo);
        registrationFragmentBinding.setRegistrationViewModel(registrationViewModel);
        registrationFragmentBinding.setHandler(new RegistrationHandler(getActivity(), registrationViewModel, mPublicRolesEnd));
        return registrationFragmentBinding.getRoot();
    }

    public void setUnprotectedInfo (CXRResponse unprotectedInfo) {
        mUnprotectedInfo = unprotectedInfo;
    }

    public void setPublicRolesEnd (boolean publicRolesEnd) {
        mPublicRolesEnd = publicRolesEnd;
    }
}
