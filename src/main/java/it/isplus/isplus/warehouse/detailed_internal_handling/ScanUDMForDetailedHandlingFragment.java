/*
 * Opens the detailed internal handling. newInstance puts the movement and a success flag into the
 * arguments, and movmagType answers "S" to the base class. loadFragment then swaps in the nested
 * scanner, which carries the same MovMagInsertData. After a scan, the nested fragment stores the
 * barcodes on the movement. It then fills two containers in a single transaction: the attributes
 * form and the inhibition form, which are linked before they are shown.
 */
package it.isplus.isplus.warehouse.detailed_internal_handling;

import android.app.Fragment;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import it.isplus.isplus.R;
import it.isplus.isplus.utility.ImageToast;
import it.isplus.isplus.warehouse.BarcodeScanAbstractFragment;
import it.isplus.isplus.warehouse.inhibition_manager.InhibitionFragment;
import it.isplus.isplus.warehouse.inventory_management.MovMagFromUDMAbstractFragment;
import it.isplus.isplus.warehouse.model.data.MovMagInsertData;

/**
 * First step of a detailed internal handling: date, time and an unload (S) causale, then the UDM
 * scan, then the attributes form shown together with the inhibition form.
 */
public class ScanUDMForDetailedHandlingFragment extends MovMagFromUDMAbstractFragment {

    /**
     * The flag is false when the activity starts and when the last step hits an error. It is true
     * only when the last step returns after a multi move.
     */
    public static Fragment newInstance(MovMagInsertData data, boolean success) {
        ScanUDMForDetailedHandlingFragment fragment = new ScanUDMForDetailedHandlingFragment();
        Bundle args = new Bundle();
        args.putParcelable("data", data);
        args.putBoolean("success", success);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void successToast() {
        ImageToast.makeSuccessText(getActivity(), getString(R.string.handling_performed_correctly), Toast.LENGTH_LONG).show();
    }

    @Override
    protected void loadFragment() {
        // The movement travels under the key "data", the same key every factory here uses, so the
        // scanner works on the object this step holds.
        Bundle args = new Bundle();
        args.putParcelable("data", mMovMagInsertData);
        Fragment fragment = new UDMFromBarcodeFragment();
        fragment.setArguments(args);
        getFragmentManager().beginTransaction()
                .replace(R.id.layout_for_fragment, fragment)
                .commit();
    }

    @Override
    protected String movmagType() {
        return "S";
    }

    /**
     * Scans the UDM to move; its barcodes go into the movement as arr_barcode for the
     * recalculation of the attributes form.
     */
    public static class UDMFromBarcodeFragment extends BarcodeScanAbstractFragment {

        @Override
        protected void initialSetup(View view) {
            // These are preference keys for the saved barcode type and contact choices of the
            // scanner's spinners.
            mPreferenceForSpinnerType = "barcode_type";
            mPreferenceForSpinnerContact = "barcode_contact";
            setTextIntro(getString(R.string.scan_udm));
        }

        @Override
        protected void onPostScan() {
            // The barcodes are stored first, so both forms built below receive a movement that
            // already holds the scanned arr_barcode.
            mMovMagInsertData.getObjMovMag().setArrBarcode(createArrayBarcode());
            InhibitionFragment inhibitionFragment = InhibitionFragment.newInstance(mMovMagInsertData);
            AddAttributesForDetailedInternalHandlingFragment attributesFragment = AddAttributesForDetailedInternalHandlingFragment.newInstance(mMovMagInsertData);
            // The link is made before the commit. The attributes form then holds the very instance
            // that is placed in the inhibition container.
            attributesFragment.setInhibitionFragment(inhibitionFragment);
            // Both containers are replaced in one commit, so the two forms appear together.
            getFragmentManager().beginTransaction()
                    .replace(R.id.layout_for_fragment, attributesFragment)
                    .replace(R.id.layout_for_inhibition_fragment, inhibitionFragment)
                    .commit();
        }
    }
}
