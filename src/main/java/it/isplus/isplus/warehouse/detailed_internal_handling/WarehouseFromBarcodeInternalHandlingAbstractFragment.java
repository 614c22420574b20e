/*
 * Base barcode screen that picks the load warehouse of an internal move and then performs the
 * move. For each scanned code it sends WarehouseScheda, recalculates the record with
 * MovMagRecalculate, lets the subclass add data through addData, warns about anomalies and finally
 * sends MovMagMuovi. Each step adds its message to mErrorMessages unless SM.isEmpty reports it
 * empty or the message is already there. A failed step shows the messages and clears the barcodes;
 * for codes in resultCodeRouter it also opens the subclass error screen. Subclasses supply the
 * error screen and the single or multiple success screen.
 */
package it.isplus.isplus.warehouse.detailed_internal_handling;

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
import it.isplus.isplus.warehouse.model.MovMagMuovi;
import it.isplus.isplus.warehouse.model.MovMagRecalculate;
import it.isplus.isplus.warehouse.model.WarehouseScheda;
import it.isplus.isplus.warehouse.model.data.MovMagInsertData;

import java.util.ArrayList;
import java.util.HashMap;

public abstract class WarehouseFromBarcodeInternalHandlingAbstractFragment extends BarcodeScanAbstractFragment {

    /**
     * Result codes that send the user to loadErrorReturnFragment after a failure. Any other code
     * keeps the user on the scan screen with its barcodes cleared.
     */
    private HashMap<String, ResultCode> resultCodeRouter = new HashMap<>();
    /**
     * Collects messages from every request of this fragment, without duplicates. It is cleared
     * when a new scan starts.
     */
    private ArrayList<String> mErrorMessages = new ArrayList<>();
    /**
     * Same code-to-HTML table as the attribute form, used to build the anomaly warning.
     */
    private HashMap<String, String> anomalyLabels = new HashMap<>();

    @Override
    protected void initialSetup(View rootView) {
        mPreferenceForSpinnerType = "barcode_type_mag";
        mPreferenceForSpinnerContact = "barcode_contact_mag";
        setTextIntro(getString(R.string.warehouse_for_unload_movmag));
        // All five codes share one handler. A code that needs another reaction only needs its own
        // ResultCode entry here.
        resultCodeRouter.put("ANOMALIA_SCADENZA", this::loadErrorReturnFragment);
        resultCodeRouter.put("KO_ERROR_INSERT_CARICO", this::loadErrorReturnFragment);
        resultCodeRouter.put("ANOMALIA_QUALITY_NOT_CHECKED_CARICO", this::loadErrorReturnFragment);
        resultCodeRouter.put("KO_ERROR_EXPIRED_INSERT_MOVMAG", this::loadErrorReturnFragment);
        resultCodeRouter.put("KO_ERROR_EREG_NOT_MATCHED", this::loadErrorReturnFragment);

        anomalyLabels.put("ANOMALIA_COSTO_ZERO", "Costo di carico a zero.<br>");
        anomalyLabels.put("ANOMALIA_DISPONIBILIT\u00c0", "Quantità richiesta non disponibile in magazzino. <br>");
        anomalyLabels.put("", "");
    }

    @Override
    protected void onPostScan() {
        mErrorMessages.clear();
        CXRDataTable arrayBarcode = createArrayBarcode();
        for (int i = 0; i < arrayBarcode.getNumRows(); i++) {
            CXRRequest req = new CXRRequest();
            req.set("code", arrayBarcode.getRow(i).getString("valore"));
            req.set("tipo_code", arrayBarcode.getRow(i).getString("tipo_code"));
            req.set("fl_simple", true);
            new WarehouseScheda(getActivity(), req, mPd, ((result, isSuccess, errorMessage, code) -> {
                if (!SM.isEmpty(errorMessage) && !mErrorMessages.contains(errorMessage))
                    mErrorMessages.add(errorMessage);
                if (isSuccess) {
                    // Each code works on its own copy of the record, so a request still on its way
                    // for another code keeps that code's data. Only the load warehouse is set
                    // locally. The recalculated block then replaces the whole data.
                    mMovMagInsertData.getObjMovMag().setDati(mMovMagInsertData.getObjMovMag().getDati().clone());
                    mMovMagInsertData.getObjMovMag().setCodeInternalMagazzinoCarico(result.getString("code_internal"));
                    Log.w("*********************", "movmag after warehouse scheda: " + mMovMagInsertData.getObjMovMag().getDati().getCXRDataBlock());
                    CXRRequest req2 = new CXRRequest();
                    req2.set("obj_movmag", mMovMagInsertData.getObjMovMag().getDati().getCXRDataBlock());
                    // The recalculation shares mPd and mErrorMessages with the lookup, so its
                    // message joins the same deduplicated list.
                    new MovMagRecalculate(getActivity(), req2, mPd, (((result2, isSuccess2, errorMessage2, code2) -> {
                        if (!SM.isEmpty(errorMessage2) && !mErrorMessages.contains(errorMessage2))
                            mErrorMessages.add(errorMessage2);
                        if (isSuccess2) {
                            mMovMagInsertData.getObjMovMag().setDati(result2.getCXRDataBlock("obj_movmag"));
                            Log.w("*********************", "movmag after recalculate: " + mMovMagInsertData.getObjMovMag().getDati().getCXRDataBlock());
                            // The record returned by addData replaces the field before the anomaly
                            // check, so checkAnomaly and muovi work on what the subclass returned.
                            mMovMagInsertData = addData(mMovMagInsertData);
                            checkAnomaly();
                        } else {
                            Util.showErrors(mErrorMessages, getActivity(), mPd);
                            cleanBarcodes();
                            // Each failure is routed by the code of the step that failed: code2
                            // here, code for the lookup, and MovMagMuovi's code2 in muovi.
                            if (resultCodeRouter.containsKey(code2))
                                resultCodeRouter.get(code2).onResultCode();
                        }
                    }))).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

                } else {
                    // A failed lookup ends that code's chain before any recalculation.
                    Util.showErrors(mErrorMessages, getActivity(), mPd);
                    cleanBarcodes();
                    if (resultCodeRouter.containsKey(code))
                        resultCodeRouter.get(code).onResultCode();
                }
            })).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    /**
     * Same anomaly message as the attributes form. "Si" executes the move checked here anyway, even
     * if another code's chain has changed the shared record meanwhile. "No" goes to the error
     * screen without moving.
     */
    private void checkAnomaly() {
        String msg = "Sono state rilevate anomalie nello scarico di magazzino <br/><br/><strong>Cause:</strong><br>";
        msg += anomalyLabels.get(mMovMagInsertData.getObjMovMag().getAnomaliaCostoZero());
        msg += anomalyLabels.get(mMovMagInsertData.getObjMovMag().getAnomaliaDisponibilita());
        msg += "<br/>Continuare con l'elaborazione?";

        if (mMovMagInsertData.getObjMovMag().hasAnomaliaCostoZero() || mMovMagInsertData.getObjMovMag().hasAnomaliaDisponibilita()) {

            CXRDataBlock checked = mMovMagInsertData.getObjMovMag().getDati().clone();
            MyAppCompatActivity.dismissProgressDialog(mPd);
            new AlertDialog.Builder(getActivity())
                    .setTitle(R.string.warning)
                    .setMessage(Html.fromHtml(msg))
                    .setPositiveButton(
                            "Si",
                            (dialog, which) -> {
                                mMovMagInsertData.getObjMovMag().setDati(checked);
                                muovi();
                                dialog.dismiss();
                            }

                    )
                    .setNegativeButton(
                            "No",
                            (dialog, which) -> {
                                loadErrorReturnFragment();
                                dialog.dismiss();
                            }

                    )
                    .create().show();

        } else {
            // Without anomalies the move is sent straight away, with no question.
            muovi();
        }
    }

    /**
     * Sends the record's current data block to MovMagMuovi. It runs after checkAnomaly, either at
     * once or after "Si".
     */
    private void muovi() {
        CXRRequest req = new CXRRequest();
        req.set("obj_movmag", mMovMagInsertData.getObjMovMag().getDati().getCXRDataBlock());
        new MovMagMuovi(getActivity(), req, mPd, (((result2, isSuccess2, errorMessage2, code2) -> {
            if (!SM.isEmpty(errorMessage2) && !mErrorMessages.contains(errorMessage2))
                mErrorMessages.add(errorMessage2);
            if (isSuccess2) {
                // On success the collected messages are still passed to Util.showErrors before the
                // success screen, so messages from the lookup or recalculation are not dropped.
                // getMultiInsert picks which success screen opens.
                Util.showErrors(mErrorMessages, getActivity(), mPd);
                MyAppCompatActivity.dismissProgressDialog(mPd);
                if (mMovMagInsertData.getMultiInsert())
                    loadMultiSuccessFragment();
                else loadSingleSuccessFragment();
            } else {
                Util.showErrors(mErrorMessages, getActivity(), mPd);
                cleanBarcodes();
                if (resultCodeRouter.containsKey(code2))
                    resultCodeRouter.get(code2).onResultCode();
            }
        }))).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * No-argument handler stored in resultCodeRouter, filled here with method references to
     * loadErrorReturnFragment.
     */
    private interface ResultCode {
        void onResultCode();
    }

    /**
     * Called after each successful recalculation with the current record. Its return value becomes
     * the record used by the anomaly check and the move.
     */
    protected abstract MovMagInsertData addData(MovMagInsertData mMovMagInsertData);

    /**
     * Error screen opened for routed result codes and for "No" in the anomaly warning.
     */
    protected abstract void loadErrorReturnFragment();

    /**
     * Opened after a successful move when getMultiInsert is true; loadSingleSuccessFragment is
     * opened when it is false.
     */
    protected abstract void loadMultiSuccessFragment();

    protected abstract void loadSingleSuccessFragment();
}
