/*
 * Backs the reason list dialog. Data binding reads the rows and the owning fragment, and
 * setAdapter turns them into a vertical RecyclerView of checkable rows. onClickAdd copies the
 * selection into the shared InhibitionViewModel and closes the dialog. mList starts empty and is
 * replaced by the list given to the constructor.
 */
package it.isplus.isplus.warehouse.inhibition_manager.other_reason;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import it.isplus.isplus.login.registration.recyclerview_rows.checked_textview_row.CheckedTextViewAdapter;
import it.isplus.isplus.login.registration.recyclerview_rows.checked_textview_row.CheckedTextviewRowViewModel;
import it.isplus.isplus.warehouse.inhibition_manager.InhibitionViewModel;

import java.util.ArrayList;
import java.util.List;

public class OtherReasonListViewModel extends BaseObservable {

    private OtherReasonListDialogFragment mFragment;
    private InhibitionViewModel mInhibitionViewModel;
    private List<CheckedTextviewRowViewModel> mList = new ArrayList<>();

    OtherReasonListViewModel(OtherReasonListDialogFragment fragment, InhibitionViewModel inhibitionViewModel, List<CheckedTextviewRowViewModel> l) {
        mFragment = fragment;
        mInhibitionViewModel = inhibitionViewModel;
        mList = l;
    }

    @Bindable
    public List<CheckedTextviewRowViewModel> getList() {
        return mList;
    }

    @Bindable
    public OtherReasonListDialogFragment getActivity() {
        return mFragment;
    }

    @BindingAdapter({"app:adapter", "app:fragment"})
    public static void setAdapter(RecyclerView view, List<CheckedTextviewRowViewModel> l, OtherReasonListDialogFragment fragment) {
        view.setLayoutManager(new LinearLayoutManager(fragment.getActivity()));
        view.setHasFixedSize(true);
        view.setAdapter(new CheckedTextViewAdapter(l));

    }

    public void onClickAdd() {
        List<String> list = new ArrayList<>();

        for (CheckedTextviewRowViewModel viewModel : mList) {
            // Keeps each checked label once, in row order.
            if (!list.contains(viewModel.getLabel()) && viewModel.isChecked())
                list.add(viewModel.getLabel());
        }

        // The whole row list, checked and unchecked, goes to setOtherReason, while the note holds
        // only the checked labels joined by commas. For example, checked "A" and "B" give "[A,
        // B]", which is trimmed to "A, B"; with no checked row the note is empty.
        mInhibitionViewModel.setOtherReason(mList);
        mInhibitionViewModel.setNote(list.toString().replace("[", "").replace("]", ""));
        mFragment.dismiss();
    }

}
