/*
 * After barcodes are scanned, builds and stores a warehouse movement for each code through a chain
 * of three requests. WarehouseScheda looks up the code, MovMagRecalculate has the movement
 * recomputed, and MovMagInsert stores it. In between, checkAnomaly asks the user whenever a cost
 * or availability anomaly is flagged. Every step adds its error text to mErrorMessages; on failure
 * the messages are shown, the barcodes are cleared and, for result codes in resultCodeRouter, the
 * error return fragment opens. Subclasses add their own fields through addData and supply the
 * success and error screens.
 */
package it.isplus.isplus.warehouse.inventory_management;

import android.app.AlertDialog;
import android.os.AsyncTask;
import android.text.Html;
import android.util.Log;
import android.view.View;

import com.britevo.xmlrpc.data.CXRDataBlock;
import com.britevo.xmlrpc.data.CXRDataTable;
import com.britevo.xmlrpc.data.CXRRequest;
import com.britevo.xmlrpc.utility.SM;

import it.isplus.isplus.R;
import it.isplus.isplus.utility.MyAppCompatActivity;
import it.isplus.isplus.utility.Util;
import it.isplus.isplus.warehouse.BarcodeScanAbstractFragment;
import it.isplus.isplus.warehouse.model.MovMagInsert;
import it.isplus.isplus.warehouse.model.MovMagRecalculate;
import it.isplus.isplus.warehouse.model.WarehouseScheda;
import it.isplus.isplus.warehouse.model.data.MovMagInsertData;

import java.util.ArrayList;
import java.util.HashMap;

public abstract class WarehouseFromBarcodeAbstractFragment extends BarcodeScanAbstractFragment {

    /**
     * Errors from every request pile up here, each text once. The list is cleared when a new
     * scan starts, so earlier scans' messages are not shown again.
     */
    private ArrayList<String> mErrorMessages = new ArrayList<>();

    /**
     * Maps result codes to handlers. Every registered code opens the error return fragment; any
     * other code stops after the errors are shown and the barcodes cleared.
     */
    private HashMap<String, ResultCode> resultCodeRouter = new HashMap<>();
    /**
     * Maps anomaly values from the movement to HTML lines for the warning. The empty key gives
     * empty text, so a value of "" adds no cause line.
     */
    private HashMap<String, String> anomalyLabels = new HashMap<>();

    @Override
    protected void initialSetup(View myView) {
        mPreferenceForSpinnerType = "barcode_type_mag";
        mPreferenceForSpinnerContact = "barcode_contact_mag";
        setTextIntro(getString(R.string.warehouse_for_unload_movmag));
        resultCodeRouter.put("ANOMALIA_SCADENZA", this::loadErrorReturnFragment);
        resultCodeRouter.put("KO_ERROR_INSERT_CARICO", this::loadErrorReturnFragment);
        resultCodeRouter.put("ANOMALIA_QUALITY_NOT_CHECKED_CARICO", this::loadErrorReturnFragment);
        resultCodeRouter.put("KO_ERROR_EXPIRED_INSERT_MOVMAG", this::loadErrorReturnFragment);
        resultCodeRouter.put("KO_ERROR_EREG_NOT_MATCHED", this::loadErrorReturnFragment);

        anomalyLabels.put("ANOMALIA_COSTO_ZERO", "Costo di carico a zero.<br>");
        anomalyLabels.put("ANOMALIA_DISPONIBILITÀ", "Quantità richiesta non disponibile in magazzino. <br>");
        anomalyLabels.put("", "");
    }

    /**
     * If either anomaly is set, the progress dialog is closed and the user decides. Yes inserts
     * the movement checked here anyway, even if another code's chain has changed the shared data
     * meanwhile, and No opens the error return fragment.
     */
    private void checkAnomaly() {
        // The message is built before the check; each cause line is looked up in anomalyLabels by
        // that flag's value.
        String anomaly = "Sono state rilevate anomalie nello scarico di magazzino <br/><br/><strong>Cause:</strong><br>" + anomalyLabels.get(mMovMagInsertData.getObjMovMag().getAnomaliaCostoZero()) +
                anomalyLabels.get(mMovMagInsertData.getObjMovMag().getAnomaliaDisponibilita()) + "<br/>Continuare con l'elaborazione?";

        if (!mMovMagInsertData.getObjMovMag().hasAnomaliaCostoZero() && !mMovMagInsertData.getObjMovMag().hasAnomaliaDisponibilita()) {
            insertMovMag();
        } else {
            CXRDataBlock checked = mMovMagInsertData.getObjMovMag().getDati().clone();
            // The progress dialog is closed while the user decides; on Yes, insertMovMag passes
            // mPd to its request again.
            MyAppCompatActivity.dismissProgressDialog(mPd);
            new AlertDialog.Builder(getActivity())
                    .setTitle(R.string.warning)
                    .setMessage(Html.fromHtml(anomaly))
                    .setPositiveButton("Si", (dialog, which) -> {
                        mMovMagInsertData.getObjMovMag().setDati(checked);
                        insertMovMag();
                        dialog.dismiss();
                    }).setNegativeButton("No", (dialog, which) -> {
                loadErrorReturnFragment();
                dialog.dismiss();
            }).create().show();
        }
    }

    private void insertMovMag() {
        CXRRequest request = new CXRRequest();
        // Sends the movement as it stands after recalculation and addData, or, on Yes, the copy
        // restored in checkAnomaly.
        request.set("obj_movmag", mMovMagInsertData.getObjMovMag().getDati().getCXRDataBlock());

        new MovMagInsert(getActivity(), request, mPd,(block, success, error, resultCode) -> {
            if (!SM.isEmpty(error) && !mErrorMessages.contains(error))
                mErrorMessages.add(error);

            if (success) {
                // Errors gathered by earlier steps of this scan are shown even when the insert
                // succeeds.
                Util.showErrors(mErrorMessages, getActivity(),  mPd);
                MyAppCompatActivity.dismissProgressDialog(mPd);
                // The multi-insert flag of the shared data decides which success screen follows.
                if (mMovMagInsertData.getMultiInsert()) {
                    loadMultiSuccessFragment();
                } else {
                    loadSingleSuccessFragment();
                }
            } else {
                Util.showErrors(mErrorMessages, getActivity(),  mPd);
                cleanBarcodes();
                if (resultCodeRouter.containsKey(resultCode))
                    resultCodeRouter.get(resultCode).onResultCode();
            }
        }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    protected abstract MovMagInsertData addData(MovMagInsertData movMagInsertData);

    protected abstract void loadSingleSuccessFragment();

    protected abstract void loadMultiSuccessFragment();

    protected abstract void loadErrorReturnFragment();

    @Override
    protected void onPostScan() {
        // Messages start afresh for this scan.
        mErrorMessages.clear();
        CXRDataTable codes = createArrayBarcode();
        // Each code gets its own request chain. The chains are started in turn without waiting for
        // one another, so their callbacks may interleave, and all of them write to
        // mMovMagInsertData.
        for (int i = 0; i < codes.getNumRows(); i ++) {
            CXRRequest req = new CXRRequest();
            req.set("code", codes.getRow(i).getString("valore"));
            req.set("tipo_code", codes.getRow(i).getString("tipo_code"));
            req.set("fl_simple", true);
            new WarehouseScheda(getActivity(), req, mPd,(block, success, error, resultCode) -> {
                if (!SM.isEmpty(error) && !mErrorMessages.contains(error))
                    mErrorMessages.add(error);

                if (success) {
                    // Each code works on its own copy of the movement, so a request still on its way
                    // for another code keeps that code's data. The internal code is stored before
                    // the recalculate request so that request includes it.
                    mMovMagInsertData.getObjMovMag().setDati(mMovMagInsertData.getObjMovMag().getDati().clone());
                    mMovMagInsertData.getObjMovMag().setCodeInternalMagazzino(block.getString("code_internal"));
                    Log.w("*********************", "movmag after warehouse scheda: " + mMovMagInsertData.getObjMovMag().getDati().getCXRDataBlock());
                    CXRRequest reqCspr = new CXRRequest();
                    reqCspr.set("obj_movmag", mMovMagInsertData.getObjMovMag().getDati().getCXRDataBlock());
                    new MovMagRecalculate(getActivity(), reqCspr, mPd,(block1, success1, error1, resultCode1) -> {
                        if (!SM.isEmpty(error1) && !mErrorMessages.contains(error1))
                            mErrorMessages.add(error1);

                        if (success1) {
                            // The recalculated movement from the "obj_movmag" block replaces the
                            // local one before addData and the anomaly check read it.
                            mMovMagInsertData.getObjMovMag().setDati(block1.getCXRDataBlock("obj_movmag"));
                            Log.w("*********************", "movmag after recalculate: " + mMovMagInsertData.getObjMovMag().getDati().getCXRDataBlock());
                            // addData may return a different object, which then becomes the shared
                            // data for the rest of the chain.
                            mMovMagInsertData = addData(mMovMagInsertData);
                            checkAnomaly();
                        } else {
                            Util.showErrors(mErrorMessages, getActivity(), mPd);
                            cleanBarcodes();
                            if (resultCodeRouter.containsKey(resultCode1))
                                resultCodeRouter.get(resultCode1).onResultCode();
                        }
                    }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                } else {
                    Util.showErrors(mErrorMessages, getActivity(), mPd);
                    cleanBarcodes();
                    if (resultCodeRouter.containsKey(resultCode))
                        resultCodeRouter.get(resultCode).onResultCode();
                }
            }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    /**
     * Handler run for a result code found in resultCodeRouter.
     */
    private interface ResultCode {
        void onResultCode();
    }
}
