/*
 * View model of the attribute form. It copies the quantity, warehouse description and
 * secondary-quantity flag out of the move record, exposes them as bindable properties, and opens
 * the warehouse barcode screen on changeWarehouse. Creating it also writes the quantity and data
 * block into the record held by the inhibition fragment's view model, so that fragment works on
 * the same move.
 */
package it.isplus.isplus.warehouse.detailed_internal_handling;

import android.app.Fragment;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import it.isplus.isplus.BR;
import it.isplus.isplus.R;
import it.isplus.isplus.warehouse.inhibition_manager.InhibitionFragment;
import it.isplus.isplus.warehouse.model.data.MovMagInsertData;

public class DetailedInternalHandlingAttributesViewModel extends BaseObservable {

    /**
     * Used only to reach the fragment manager in changeWarehouse.
     */
    private Fragment mFragment;
    private MovMagInsertData mMovMagInsertData;
    private String mQuantity;
    private String mSecondaryQuantity;
    private String mWarehouseLabel;
    private boolean mVisuaQuantSecondaria;

    DetailedInternalHandlingAttributesViewModel(Fragment fragment, InhibitionFragment mInhibitionFragment, MovMagInsertData mMovMagInsertData) {
        this.mFragment = fragment;
        this.mMovMagInsertData = mMovMagInsertData;
        mQuantity = mMovMagInsertData.getObjMovMag().getQuantita();
        mVisuaQuantSecondaria = mMovMagInsertData.visuaQuantSecondaria();
        mWarehouseLabel = mMovMagInsertData.getObjMovMag().getDescrizioneMagazzino();
        // The quantity string must parse with Double.parseDouble, otherwise construction throws.
        // The inhibition record then receives this record's data block through setDati.
        mInhibitionFragment.getViewModel().getMovMagInsertData().setQuantity(Double.parseDouble(mQuantity));
        mInhibitionFragment.getViewModel().getMovMagInsertData().getObjMovMag().setDati(mMovMagInsertData.getObjMovMag().getDati());
    }

    @Bindable
    public String getQuantity() {
        return mQuantity;
    }

    @Bindable
    public String getSecondaryQuantity() {
        return mSecondaryQuantity;
    }

    @Bindable
    public String getWarehouseLabel() {
        return mWarehouseLabel;
    }

    @Bindable
    public MovMagInsertData getMovMagInsertData() {
        return mMovMagInsertData;
    }

    @Bindable
    public boolean isVisuaQuantSecondaria() {
        return mVisuaQuantSecondaria;
    }

    @SuppressWarnings("unused")
    public void setQuantity(String mQuantity) {
        this.mQuantity = mQuantity;
        notifyPropertyChanged(142);
    }

    @SuppressWarnings("unused")
    public void setSecondaryQuantity(String mSecondaryQuantity) {
        this.mSecondaryQuantity = mSecondaryQuantity;
        notifyPropertyChanged(153);
    }

    @SuppressWarnings("unused")
    public void setWarehouseLabel(String mWarehouseLabel) {
        this.mWarehouseLabel = mWarehouseLabel;
        // The generated BR id lets bound views refresh the warehouse label.
        notifyPropertyChanged(BR.warehouseLabel);
    }

    /**
     * Replaces the form with UpdateWarehouseFromBarcodeFragment carrying this same record. After a
     * successful lookup, that fragment opens a new attribute form with the changed warehouse.
     */
    public void changeWarehouse() {
        mFragment.getFragmentManager().beginTransaction()
                .replace(R.id.layout_for_fragment, UpdateWarehouseFromBarcodeFragment.newInstance(mMovMagInsertData))
                .commit();
    }
}
