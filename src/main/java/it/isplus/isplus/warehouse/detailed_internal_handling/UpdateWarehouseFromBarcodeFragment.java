/*
 * Barcode screen that changes the warehouse of a detailed internal move. Each scanned code is sent
 * in a WarehouseScheda request. A successful answer writes the warehouse code and description into
 * the move record and reopens the attribute form with it.
 */
package it.isplus.isplus.warehouse.detailed_internal_handling;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;

import com.britevo.xmlrpc.data.CXRDataTable;
import com.britevo.xmlrpc.data.CXRRequest;

import it.isplus.isplus.R;
import it.isplus.isplus.utility.MyAppCompatActivity;
import it.isplus.isplus.warehouse.BarcodeScanAbstractFragment;
import it.isplus.isplus.warehouse.inhibition_manager.InhibitionFragment;
import it.isplus.isplus.warehouse.model.WarehouseScheda;
import it.isplus.isplus.warehouse.model.data.MovMagInsertData;

public class UpdateWarehouseFromBarcodeFragment extends BarcodeScanAbstractFragment {

    public static UpdateWarehouseFromBarcodeFragment newInstance(MovMagInsertData mMovMagData) {
        UpdateWarehouseFromBarcodeFragment fragment = new UpdateWarehouseFromBarcodeFragment();
        Bundle args = new Bundle();
        args.putParcelable("data", mMovMagData);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initialSetup(View rootView) {
        // Same preference keys and intro text as
        // WarehouseFromBarcodeInternalHandlingAbstractFragment.
        mPreferenceForSpinnerType = "barcode_type_mag";
        mPreferenceForSpinnerContact = "barcode_contact_mag";
        setTextIntro(getString(R.string.warehouse_for_unload_movmag));
    }

    @Override
    protected void onPostScan() {
        CXRDataTable arrayBarcode = createArrayBarcode();
        // One lookup per scanned row, all running in parallel. A success overwrites the warehouse
        // and replaces the fragment; answers that arrive once it has been replaced are dropped.
        for (int i = 0; i < arrayBarcode.getNumRows(); i++) {
            CXRRequest req = new CXRRequest();
            req.set("code", arrayBarcode.getRow(i).getString("valore"));
            req.set("tipo_code", arrayBarcode.getRow(i).getString("tipo_code"));
            req.set("fl_simple", true);
            // Every request of the loop shares the progress dialog mPd.
            new WarehouseScheda(getActivity(), req, mPd, ((result, isSuccess, errorMessage, code) -> {
                if (!isAdded())
                    return;
                if (isSuccess) {
                    MyAppCompatActivity.dismissProgressDialog(mPd);
                    // code_internal goes to setCodeInternalMagazzinoScarico. The description goes
                    // to the field that the attribute view model shows as the warehouse label.
                    mMovMagInsertData.getObjMovMag().setCodeInternalMagazzinoScarico(result.getString("code_internal"));
                    mMovMagInsertData.getObjMovMag().setDescrizioneMagazzino(result.getString("descrizione"));
                    // The new form recalculates the changed record as soon as its view is created.
                    // It needs the inhibition fragment found in layout_for_inhibition_fragment
                    // before that answer arrives.
                    AddAttributesForDetailedInternalHandlingFragment attributesFragment = AddAttributesForDetailedInternalHandlingFragment.newInstance(mMovMagInsertData);
                    attributesFragment.setInhibitionFragment((InhibitionFragment) getFragmentManager().findFragmentById(R.id.layout_for_inhibition_fragment));
                    getFragmentManager().beginTransaction()
                            .replace(R.id.layout_for_fragment, attributesFragment)
                            .commit();

                } else {
                    // A failed lookup closes the progress dialog, calls cleanBarcodes and stays on
                    // this screen.
                    MyAppCompatActivity.dismissProgressDialog(mPd);
                    cleanBarcodes();
                }
            })).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }
}
