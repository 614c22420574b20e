package it.isplus.isplus.warehouse.inventory_management.reintegrate_from_production;

import android.app.Fragment;
import android.os.Bundle;
import android.widget.Toast;

import it.isplus.isplus.R;
import it.isplus.isplus.utility.ImageToast;
import it.isplus.isplus.warehouse.inventory_management.WarehouseFromBarcodeAbstractFragment;
import it.isplus.isplus.warehouse.model.data.MovMagInsertData;

/**
 * Last step of reintegration: scan the warehouse the goods go back into, then insert the load.
 * A single insert ends the screen; a multi insert or an error goes back to the first step.
 */
public class WarehouseFromBarcodeForReintegrateFragment extends WarehouseFromBarcodeAbstractFragment {

    public static Fragment newInstance(MovMagInsertData data) {
        WarehouseFromBarcodeForReintegrateFragment fragment = new WarehouseFromBarcodeForReintegrateFragment();
        Bundle args = new Bundle();
        args.putParcelable("data", data);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Quantity, secondary quantity and ODL typed in the attributes form go into the movement.
     */
    @Override
    protected MovMagInsertData addData(MovMagInsertData movMagInsertData) {
        movMagInsertData.getObjMovMag().setQuantity(String.valueOf(movMagInsertData.getQuantity()));
        movMagInsertData.getObjMovMag().setSecondaryQuantity(String.valueOf(movMagInsertData.getSecondaryQuantity()));
        movMagInsertData.getObjMovMag().setCodeODL(movMagInsertData.getOdl());
        return movMagInsertData;
    }

    @Override
    protected void loadSingleSuccessFragment() {
        ImageToast.makeSuccessText(getActivity(), getString(R.string.load_insert_ok), Toast.LENGTH_LONG).show();
        getActivity().finish();
    }

    @Override
    protected void loadMultiSuccessFragment() {
        back(true);
    }

    @Override
    protected void loadErrorReturnFragment() {
        back(false);
    }

    private void back(boolean success) {
        getFragmentManager().beginTransaction()
                .replace(R.id.layout_for_fragment, ScanUDMForReintegrateFragment.newInstance(mMovMagInsertData, success))
                .commit();
    }
}
