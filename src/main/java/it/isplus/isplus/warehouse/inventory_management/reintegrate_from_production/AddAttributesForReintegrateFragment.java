/*
 * Shows the attribute-entry step of the reintegrate flow, but only after the server has
 * recalculated the current stock movement. When the view is created it sends the movement's data
 * block to MovMagRecalculate, then replaces the block with the one the server returns. Next it
 * checks the zero-cost and availability anomaly flags. A ReintegrateAttributesViewModel is bound
 * to the layout once the user has accepted any anomalies. A failed recalculation, or declining the
 * anomaly warning, replaces this screen with ScanUDMForReintegrateFragment, carrying the same
 * MovMagInsertData. The inflated view is returned at once, and no view model is bound to it until
 * the callback runs.
 */
package it.isplus.isplus.warehouse.inventory_management.reintegrate_from_production;

import android.app.AlertDialog;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.britevo.xmlrpc.data.CXRRequest;
import com.britevo.xmlrpc.utility.SM;

import it.isplus.isplus.R;
import it.isplus.isplus.databinding.FragmentWarehouseReintegrateAttributesInsertBinding;
import it.isplus.isplus.utility.MyAppCompatActivity;
import it.isplus.isplus.utility.Util;
import it.isplus.isplus.warehouse.model.MovMagRecalculate;
import it.isplus.isplus.warehouse.model.data.MovMagInsertData;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

public class AddAttributesForReintegrateFragment extends Fragment {
    private MovMagInsertData mMovMagInsertData;
    /**
     * Maps anomaly codes, as stored in the movement block, to the HTML cause lines shown in the
     * warning dialog.
     */
    private ConcurrentHashMap<String, String> anomalyLabels = new ConcurrentHashMap<String, String>();

    public static AddAttributesForReintegrateFragment newInstance(MovMagInsertData movMagInsertData) {
        AddAttributesForReintegrateFragment fragment = new AddAttributesForReintegrateFragment();

        Bundle bundle = new Bundle();
        bundle.putParcelable("data", movMagInsertData);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Depends on newInstance having stored the data under the "data" key. A fragment built
        // with the plain constructor has no arguments, so this call would fail.
        mMovMagInsertData = getArguments().getParcelable("data");
        anomalyLabels.put("ANOMALIA_COSTO_ZERO", "Costo di carico a zero.<br>");
        anomalyLabels.put("ANOMALIA_DISPONIBILITÀ", "Quantità richiesta non disponibile in magazzino. <br>");
        anomalyLabels.put("", "");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final FragmentWarehouseReintegrateAttributesInsertBinding binding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_warehouse_reintegrate_attributes_insert,
                container,
                false
        );

        // Created here but shown by MovMagRecalculate in onPreExecute. That task never dismisses
        // it, so this fragment's callback must do so.
        ProgressDialog pdRecalculate = new ProgressDialog(getActivity());
        pdRecalculate.setTitle(R.string.waiting_title);
        pdRecalculate.setMessage(getActivity().getString(R.string.loading));
        pdRecalculate.setCancelable(false);
        pdRecalculate.setIndeterminate(true);

        CXRRequest reqRecalculate = new CXRRequest();
        // send obj_movmag block object to recalculate
        reqRecalculate.set("obj_movmag", mMovMagInsertData.getObjMovMag().getDati().getCXRDataBlock());

        // The callback runs from onPostExecute on the UI thread, so it may touch the binding and
        // the fragment manager. The thread-pool executor lets the request run in parallel with
        // other AsyncTasks instead of queuing behind them.
        new MovMagRecalculate(getActivity(), reqRecalculate, pdRecalculate, (response, success, resultMessage, resultCode) -> {
            // Wraps the single message (the error, or the warning when there is no error) in a
            // list, which is the form Util.showErrors takes.
            ArrayList<String> errors = new ArrayList<>();
            errors.add(resultMessage);

            if (success) {
                MyAppCompatActivity.dismissProgressDialog(pdRecalculate);

                // refresh the obj movmag block with returned block that include all changes
                mMovMagInsertData.getObjMovMag().setDati(response.getCXRDataBlock("obj_movmag"));
                // The display flag is only overwritten when the response carries a non-empty
                // value; otherwise the earlier setting is kept.
                if (!SM.isEmpty(response.getString("fl_visua_quant_secondaria"))) {
                    mMovMagInsertData.setVisuaQuantSecondaria(response.getBoolean("fl_visua_quant_secondaria"));
                }
                Log.w("*********************", "movmag after recalculate in attributes: " + mMovMagInsertData.getObjMovMag().getDati().getCXRDataBlock());

                // Must run after setDati above, because the anomaly flags and codes are read from
                // the refreshed block.
                checkAnomaly(pdRecalculate, binding);
            } else {
                Util.showErrors(errors, getActivity(), pdRecalculate);

                // On failure the user is sent back to the scan step with the data unchanged.
                getFragmentManager().beginTransaction()
                    .replace(R.id.layout_for_fragment, ScanUDMForReintegrateFragment.newInstance(mMovMagInsertData, false))
                    .commit();
            }
        }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        return binding.getRoot();
    }

    private void checkAnomaly(ProgressDialog pdRecalculate, FragmentWarehouseReintegrateAttributesInsertBinding binding) {
        // The message is always built from both codes, even when neither anomaly is set. Each
        // lookup appends that code's cause line, and the text is rendered later with
        // Html.fromHtml.
        String anomalyCausal = "Sono state rilevate anomalie nello scarico di magazzino <br/><br/><strong>Cause:</strong><br>" +
                anomalyLabels.get(mMovMagInsertData.getObjMovMag().getAnomaliaCostoZero());
        anomalyCausal += anomalyLabels.get(mMovMagInsertData.getObjMovMag().getAnomaliaDisponibilita());
        anomalyCausal += "<br/>Continuare con l'elaborazione?";

        // Either anomaly alone is enough to stop and ask for confirmation.
        if (mMovMagInsertData.getObjMovMag().hasAnomaliaCostoZero()
                || mMovMagInsertData.getObjMovMag().hasAnomaliaDisponibilita()
        ) {
            MyAppCompatActivity.dismissProgressDialog(pdRecalculate);

            new AlertDialog.Builder(getActivity())
                    .setTitle(R.string.warning)
                    .setMessage(Html.fromHtml(anomalyCausal))
                    .setPositiveButton("Si", (dialog, id) -> {
                        // Passing this fragment lets the view model use its fragment manager to
                        // move to the next step.
                        binding.setViewModel(new ReintegrateAttributesViewModel(mMovMagInsertData, this));
                        dialog.dismiss();
                    })
                    .setNegativeButton("No", (dialog, id) -> {
                        getFragmentManager().beginTransaction()
                                .replace(R.id.layout_for_fragment, ScanUDMForReintegrateFragment.newInstance(mMovMagInsertData, false))
                                .commit();
                        dialog.dismiss();
                    })
                    .create()
                    .show();
        } else {
            // With no anomalies, the form is bound directly and no dialog is shown.
            binding.setViewModel(new ReintegrateAttributesViewModel(mMovMagInsertData, this));
        }
    }
}
