/*
 * Holds the form values of the attribute screen as bindable properties: quantity, secondary
 * quantity, ODL and whether the secondary quantity is shown. Quantity, secondary quantity and the
 * display flag are seeded from the recalculated movement. The ODL starts as null. When onNextStep
 * runs, it parses the typed values, writes them into the given MovMagInsertData and replaces the
 * screen with WarehouseFromBarcodeForReintegrateFragment.
 */
package it.isplus.isplus.warehouse.inventory_management.reintegrate_from_production;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.britevo.xmlrpc.utility.SM;

import it.isplus.isplus.R;
import it.isplus.isplus.warehouse.model.data.MovMagInsertData;

public class ReintegrateAttributesViewModel extends BaseObservable {
    private MovMagInsertData mMovMagInsertData;
    private String mQuantity;
    private String mSecondaryQuantity;
    private String mOdl;
    private boolean mVisuaQuantSecondaria;
    /**
     * Kept only to reach a fragment manager for navigation.
     */
    private AddAttributesForReintegrateFragment mFragment;

    ReintegrateAttributesViewModel(MovMagInsertData mMovMagInsertData, AddAttributesForReintegrateFragment fragment) {
        this.mMovMagInsertData = mMovMagInsertData;
        this.mQuantity = mMovMagInsertData.getObjMovMag().getQuantita();
        this.mSecondaryQuantity = mMovMagInsertData.getObjMovMag().getSecondaryQuantity();
        // Read once here, so later changes to the data do not reach the binding.
        this.mVisuaQuantSecondaria = mMovMagInsertData.visuaQuantSecondaria();
        this.mFragment = fragment;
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
    public String getOdl() {
        return mOdl;
    }

    @Bindable
    public MovMagInsertData getMovMagInsertData() {
        return mMovMagInsertData;
    }

    @Bindable
    public boolean isVisuaQuantSecondaria() {
        return mVisuaQuantSecondaria;
    }

    public void setQuantity(String quantity) {
        this.mQuantity = quantity;
        notifyPropertyChanged(142);
    }

    public void setSecondaryQuantity(String quantitySecondary) {
        this.mSecondaryQuantity = quantitySecondary;
        notifyPropertyChanged(153);
    }

    public void setOdl(String odl) {
        this.mOdl = odl;
        notifyPropertyChanged(128);
    }

    /**
     * Writes into the data object passed in, not into the stored field.
     */
    public void onNextStep(MovMagInsertData data) {
        double quantity = 0;
        // An empty or unparsable value leaves the quantity at 0. For example "2.5" gives 2.5,
        // while "abc" throws, the error is caught, and 0 is stored.
        if (!SM.isEmpty(getQuantity())) {
            try {
                quantity = Double.parseDouble(getQuantity());
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        data.setQuantity(quantity);
        // A null ODL becomes an empty string; otherwise surrounding spaces are removed, so " A12 "
        // is stored as "A12".
        data.setOdl(getOdl() != null ? getOdl().trim() : "");

        double quantity2 = 0;
        if (!SM.isEmpty(getSecondaryQuantity())) {
            try {
                quantity2 = Double.parseDouble(getSecondaryQuantity());
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        data.setSecondaryQuantity(quantity2);

        mFragment.getFragmentManager().beginTransaction()
            .replace(R.id.layout_for_fragment, WarehouseFromBarcodeForReintegrateFragment.newInstance(data))
            .commit();
    }
}
