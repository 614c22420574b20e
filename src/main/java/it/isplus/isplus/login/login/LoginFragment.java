/*
 * Builds the login screen by inflating its data-binding layout and attaching a new LoginViewModel
 * and LoginHandler, so each new view starts with fresh form state.
 */
package it.isplus.isplus.login.login;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import it.isplus.isplus.R;
import it.isplus.isplus.databinding.LoginFragmentBinding;
import it.isplus.isplus.utility.IsApplication;

public class LoginFragment extends Fragment {

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        LoginFragmentBinding binding = DataBindingUtil.inflate(
                inflater, R.layout.login_fragment, container, false);

        // The parent container goes to the view model, and the handler passes it from there to the
        // recovery dialog.
        LoginViewModel loginViewModel = new LoginViewModel(getActivity(), container);

        binding.setLoginViewModel(loginViewModel);
        LoginHandler loginH = new LoginHandler(
                this.getActivity(),
                IsApplication.getInstance().getCXR());
        binding.setHandler(loginH);

        return binding.getRoot();
    }
}
