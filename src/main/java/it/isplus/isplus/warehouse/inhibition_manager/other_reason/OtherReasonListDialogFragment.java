/*
 * Shows the given checkable rows in a full-screen dialog whose content is bound to an
 * OtherReasonListViewModel. setList inflates nothing: it stores a ConnectBinding step that
 * onCreateDialog later runs against the new Dialog. That step reads mContainer and
 * mInhibitionViewModel only when it runs. So setContainer, setInhibitionViewModel and setList must
 * all be called before the dialog is shown, in any order among themselves.
 */
package it.isplus.isplus.warehouse.inhibition_manager.other_reason;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import it.isplus.isplus.R;
import it.isplus.isplus.databinding.OtherReasonListDialogFragmentBinding;
import it.isplus.isplus.login.registration.recyclerview_rows.checked_textview_row.CheckedTextviewRowViewModel;
import it.isplus.isplus.warehouse.inhibition_manager.InhibitionViewModel;

import java.util.List;

public class OtherReasonListDialogFragment extends DialogFragment {

    private ConnectBinding mBinding;
    private ViewGroup mContainer;
    private InhibitionViewModel mInhibitionViewModel;

    public OtherReasonListDialogFragment() { }

    public void setContainer(ViewGroup container) {
        mContainer = container;
    }

    public void setInhibitionViewModel(InhibitionViewModel inhibitionViewModel) {
        mInhibitionViewModel = inhibitionViewModel;
    }

    public void setList (List<CheckedTextviewRowViewModel> l) {
        // The lambda also captures this fragment, which the view model dismisses once the choice
        // has been applied.
        mBinding = dialog -> {
            OtherReasonListDialogFragmentBinding binding =
                    DataBindingUtil.inflate((getActivity()).getLayoutInflater(), R.layout.other_reason_list_dialog_fragment, mContainer, false);
            binding.setViewModel(new OtherReasonListViewModel(this, mInhibitionViewModel, l));
            dialog.setContentView(binding.getRoot());
        };
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // When the system recreates this fragment, for example after a rotation, setList was
        // never called: there is no list to show, so the dialog is dismissed.
        Dialog dialog = new Dialog(getActivity());
        if (mBinding != null)
            mBinding.connect(dialog);
        else
            dismiss();
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            // This runs in onStart, once the dialog window exists, so the dialog fills the screen
            // instead of sizing to its content.
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    /**
     * Holds one deferred step that inflates the layout into the given dialog; it is null until
     * setList is called.
     */
    interface ConnectBinding {
        void connect(Dialog d);
    }
}
