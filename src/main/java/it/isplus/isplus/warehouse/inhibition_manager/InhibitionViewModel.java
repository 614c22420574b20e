/*
 * Holds the inhibition form state for data binding: the chosen reason, the note, the picture,
 * whether the picture can be deleted, and the showOther flag. Setters notify the matching BR
 * property. takePic and choosePic go through the fragment, which later returns the picture with
 * setImage. The static spinner methods fill the reason spinner from the list loaded by the latest
 * constructor and report selection changes back through inverse-binding listeners. onNextStep
 * copies image, reason and note into the movement data and swaps this fragment for the next step.
 */
package it.isplus.isplus.warehouse.inhibition_manager;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.databinding.InverseBindingListener;

import it.isplus.isplus.BR;
import it.isplus.isplus.R;
import it.isplus.isplus.login.registration.recyclerview_rows.checked_textview_row.CheckedTextviewRowViewModel;
import it.isplus.isplus.warehouse.detailed_internal_handling.WarehouseFromBarcodeForDetailedInternalHandlingFragment;
import it.isplus.isplus.warehouse.inhibition_manager.other_reason.OtherReasonListDialogFragment;
import it.isplus.isplus.warehouse.model.data.MovMagInsertData;

import java.util.List;

public class InhibitionViewModel extends BaseObservable {

    private InhibitionFragment mFragment;
    private MovMagInsertData mMovMagInsertData;
    private boolean mShowOther;
    private String mNote;
    private Drawable mImage;
    private Drawable mDrawableLeft;
    private boolean mCanDeleteImage;
    /**
     * Static, so all instances share it and each constructor overwrites it; the static spinner
     * method reads it, so a view model must be built before its spinner is bound.
     */
    private static List<Inhibition> mInhibitionReason;
    private Inhibition mInhibitionReasonSelected;
    /**
     * Also static and shared: selectOtherReason hands this list to the dialog, and setOtherReason
     * replaces it.
     */
    private static List<CheckedTextviewRowViewModel> mOtherReason;

    InhibitionViewModel(InhibitionFragment fragment, MovMagInsertData movMagInsertData){
        this.mFragment = fragment;
        // mShowOther already defaults to false, so this call returns early and notifies nothing.
        this.setShowOther(false);
        this.mMovMagInsertData = movMagInsertData;
        mInhibitionReason = this.mMovMagInsertData.getInhibitionResonFromDefault(fragment.getActivity());
        mOtherReason = this.mMovMagInsertData.getOtherResonFromDefault();
        // Placeholder shown until a picture is set; mCanDeleteImage stays false while it is shown.
        mImage =  AppCompatResources.getDrawable(fragment.getActivity(), R.drawable.empty_image);
        mDrawableLeft = AppCompatResources.getDrawable(fragment.getActivity(), R.drawable.android_ic_list_black);
    }

    @Bindable
    public boolean isShowOther() {
        return mShowOther;
    }

    @Bindable
    public String getNote() {
        return mNote;
    }

    @Bindable
    public Drawable getImage() {
        return mImage;
    }

    private List<CheckedTextviewRowViewModel> getOtherReason() {
        return mOtherReason;
    }

    @Bindable
    public Inhibition getInhibitionReasonSelected(){return mInhibitionReasonSelected;}

    @Bindable
    public boolean isCanDeleteImage() {
        return mCanDeleteImage;
    }

    @Bindable
    public MovMagInsertData getMovMagInsertData() {
        return mMovMagInsertData;
    }

    @Bindable
    public Drawable getDrawableLeft() {
        return mDrawableLeft;
    }

    public void setShowOther(boolean showOther) {
        // An unchanged value is not notified: every notification rebuilds the reason spinner,
        // whose selection event would set it again.
        if (mShowOther == showOther) return;
        mShowOther = showOther;
        notifyPropertyChanged(BR.showOther);
    }

    public void setNote(String note) {
        this.mNote = note;
        notifyPropertyChanged(BR.note);
    }

    public void setImage(Drawable image) {
        this.mImage = image;
        // Any image set here, even the placeholder, enables deletion; deleteImage clears the flag
        // afterwards.
        canDeleteImage(true);
        notifyPropertyChanged(BR.image);
    }

    public void setOtherReason(List<CheckedTextviewRowViewModel> otherReason){
        mOtherReason = otherReason;
    }

    public void setInhibitionReasonSelected(Inhibition inhibitionReasonSelected) {
        // A selection event that repeats the current reason sends no notification, so it does not
        // rebuild the spinner again; a null reason always notifies.
        if (inhibitionReasonSelected != null && inhibitionReasonSelected.equals(mInhibitionReasonSelected)) return;
        this.mInhibitionReasonSelected = inhibitionReasonSelected;
        notifyPropertyChanged(BR.inhibitionReasonSelected);
    }

    private void canDeleteImage(boolean canDeleteImage) {
        this.mCanDeleteImage = canDeleteImage;
        notifyPropertyChanged(BR.canDeleteImage);
    }
    
    public void takePic() {
        mFragment.takePic();
    }

    public void choosePic() {
        mFragment.choosePic();
    }

    public void deleteImage() {
        setImage(AppCompatResources.getDrawable(mFragment.getActivity(), R.drawable.empty_image));
        // Must follow setImage, which has just set the flag back to true.
        canDeleteImage(false);
    }

    public void selectOtherReason(){
        // Before the dialog is shown, it gets the fragment's container, this view model and the
        // shared other-reason list.
        OtherReasonListDialogFragment otherReason = new OtherReasonListDialogFragment();
        otherReason.setContainer(mFragment.getContainer());
        otherReason.setInhibitionViewModel(this);
        otherReason.setList(getOtherReason());
        otherReason.show(mFragment.getActivity().getFragmentManager(), null);
    }

    //region NAVIGATION
    public void onNextStep(MovMagInsertData data) {
        // The form values go into the data passed in, not into mMovMagInsertData, and the next
        // fragment is created with that data.
        data.setImageInhibition(getImage());
        data.setInhibitionReason(getInhibitionReasonSelected());
        data.setNoteInhibition(getNote());
        // The replace only removes this fragment if it sits in layout_for_fragment, so a second
        // commit removes it explicitly.
        mFragment.getFragmentManager().beginTransaction()
                .replace(R.id.layout_for_fragment, WarehouseFromBarcodeForDetailedInternalHandlingFragment.newInstance(data)).commit();
        mFragment.getFragmentManager().beginTransaction().remove(mFragment).commit();
    }
    //endregion

    //region BindingAdapter

    public static void setInhibitionReasonSelected(Spinner spinner, Inhibition inhibition, boolean changedAdapter, final InverseBindingListener sourceChangeListener, final InverseBindingListener sourceVisibilityChangeListener) {

        // Every call sets a new adapter over the shared static reason list, which resets the
        // spinner's items and selection.
        ArrayAdapter<Inhibition> adapter = new ArrayAdapter<Inhibition>(spinner.getContext(), android.R.layout.simple_spinner_dropdown_item, mInhibitionReason);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Each selection change fires both listeners, so the bound reason and the
                // visibility value are refreshed together.
                sourceChangeListener.onChange();
                sourceVisibilityChangeListener.onChange();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                sourceChangeListener.onChange();
                sourceVisibilityChangeListener.onChange();
            }
        });
        // Restores the bound reason after the adapter reset; a null reason leaves the spinner on
        // its default first item.
        if (inhibition != null) spinner.setSelection(adapter.getPosition(inhibition));
    }

    public static Inhibition getInhibitionReasonSelected(Spinner spinner) {
        // Returns null when the spinner has no items.
        return (Inhibition) spinner.getSelectedItem();
    }

    /**
     * No selected item, or a reason whose code is empty, gives false.
     */
    public static boolean getShow(Spinner spinner){
        Inhibition ins = (Inhibition) spinner.getSelectedItem();
        return ins != null && !"".equals(ins.getCode());
    }
    //endregion
}
