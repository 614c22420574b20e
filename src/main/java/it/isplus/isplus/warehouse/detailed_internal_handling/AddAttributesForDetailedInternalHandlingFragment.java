/*
 * Attribute form of the detailed internal move. When its view is created it sends the current move
 * record for recalculation, then either binds a DetailedInternalHandlingAttributesViewModel or
 * returns to the UDM scan screen. The record arrives through the newInstance arguments under
 * "data". setInhibitionFragment must be called before the recalculation answers, because both
 * outcomes use that fragment. A successful answer replaces the record's data, and checkAnomaly
 * then lets the user continue or go back. The view is returned at once and gets its view model
 * only once the answer, and any warning, is settled.
 */
package it.isplus.isplus.warehouse.detailed_internal_handling;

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
import it.isplus.isplus.databinding.FragmentWarehouseDetailedInternalHandlingAttributesInsertBinding;
import it.isplus.isplus.utility.MyAppCompatActivity;
import it.isplus.isplus.utility.Util;
import it.isplus.isplus.warehouse.inhibition_manager.InhibitionFragment;
import it.isplus.isplus.warehouse.model.MovMagRecalculate;
import it.isplus.isplus.warehouse.model.data.MovMagInsertData;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

public class AddAttributesForDetailedInternalHandlingFragment extends Fragment {

    private MovMagInsertData mMovMagInsertData;
    private InhibitionFragment mInhibitionFragment;
    /**
     * Maps the anomaly codes read from the record to the HTML lines shown in the warning. It is
     * filled in onCreate.
     */
    private ConcurrentHashMap<String, String> anomalyLabels = new ConcurrentHashMap<>();

    public AddAttributesForDetailedInternalHandlingFragment() {
    }

    /**
     * Stores the record under the "data" argument that onCreate reads back.
     */
    public static AddAttributesForDetailedInternalHandlingFragment newInstance(MovMagInsertData mMovMagInsertData) {
        AddAttributesForDetailedInternalHandlingFragment fragment = new AddAttributesForDetailedInternalHandlingFragment();
        Bundle args = new Bundle();
        args.putParcelable("data", mMovMagInsertData);
        fragment.setArguments(args);
        return fragment;
    }

    public void setInhibitionFragment(InhibitionFragment mInhibitionFragment) {
        this.mInhibitionFragment = mInhibitionFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mMovMagInsertData = getArguments().getParcelable("data");
        anomalyLabels.put("ANOMALIA_COSTO_ZERO", "Costo di carico a zero.<br>");
        anomalyLabels.put("ANOMALIA_DISPONIBILIT\u00c0", "Quantità richiesta non disponibile in magazzino. <br>");
        anomalyLabels.put("", "");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentWarehouseDetailedInternalHandlingAttributesInsertBinding mFragmentWarehouseDetailedInternalHandlingAttributesInsertBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_warehouse_detailed_internal_handling_attributes_insert, container, false);

        // Non-cancelable, indeterminate dialog handed to the recalculation task. The success path
        // dismisses it here, and the failure path passes it to Util.showErrors.
        ProgressDialog pd = new ProgressDialog(getActivity());
        pd.setTitle(R.string.waiting_title);
        pd.setMessage(getActivity().getString(R.string.loading));
        pd.setCancelable(false);
        pd.setIndeterminate(true);

        CXRRequest req = new CXRRequest();
        // Only the record's data block is sent. The block returned under obj_movmag then replaces
        // it, so the form shows the recalculated values.
        req.set("obj_movmag", mMovMagInsertData.getObjMovMag().getDati().getCXRDataBlock());
        new MovMagRecalculate(getActivity(), req, pd, (((result, isSuccess, errorMessage, code) -> {
            // Util.showErrors takes a list, so the single message of this answer is wrapped in
            // one. The list is used only on failure.
            ArrayList<String> mErrorMessages = new ArrayList<>();
            mErrorMessages.add(errorMessage);
            if (isSuccess) {
                MyAppCompatActivity.dismissProgressDialog(pd);
                mMovMagInsertData.getObjMovMag().setDati(result.getCXRDataBlock("obj_movmag"));
                // The secondary-quantity flag is overwritten only when SM.isEmpty reports false
                // for it; otherwise the value already in the record stays.
                if (!SM.isEmpty(result.getString("fl_visua_quant_secondaria"))) {
                    mMovMagInsertData.setVisuaQuantSecondaria(result.getBoolean("fl_visua_quant_secondaria"));
                }
                Log.w("*********************", "movmag after recalculate in attributes: " + mMovMagInsertData.getObjMovMag().getDati().getCXRDataBlock());
                checkAnomaly(pd, mFragmentWarehouseDetailedInternalHandlingAttributesInsertBinding);

            } else {
                // On failure the form is swapped for ScanUDMForDetailedHandlingFragment, built
                // with the current record and false. The inhibition fragment is removed in a
                // separate transaction, so the user starts the scan again.
                Util.showErrors(mErrorMessages, getActivity(), pd);
                getFragmentManager().beginTransaction()
                        .replace(R.id.layout_for_fragment, ScanUDMForDetailedHandlingFragment.newInstance(mMovMagInsertData, false))
                        .commit();
                getFragmentManager().beginTransaction().remove(mInhibitionFragment).commit();

            }
        }))).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        return mFragmentWarehouseDetailedInternalHandlingAttributesInsertBinding.getRoot();
    }

    /**
     * The warning text is built from the labels of both anomaly codes before checking whether
     * either is set. The dialog appears only if hasAnomaliaCostoZero or hasAnomaliaDisponibilita
     * is true.
     */
    private void checkAnomaly(ProgressDialog pd, FragmentWarehouseDetailedInternalHandlingAttributesInsertBinding mFragmentWarehouseDetailedInternalHandlingAttributesInsertBinding) {
        String msg = "Sono state rilevate anomalie nello scarico di magazzino <br/><br/><strong>Cause:</strong><br>";
        msg += anomalyLabels.get(mMovMagInsertData.getObjMovMag().getAnomaliaCostoZero());
        msg += anomalyLabels.get(mMovMagInsertData.getObjMovMag().getAnomaliaDisponibilita());
        msg += "<br/>Continuare con l'elaborazione?";


        if (mMovMagInsertData.getObjMovMag().hasAnomaliaCostoZero() || mMovMagInsertData.getObjMovMag().hasAnomaliaDisponibilita()) {
            MyAppCompatActivity.dismissProgressDialog(pd);
            // "Si" binds the view model as if there were no anomaly. "No" takes the same route as
            // a failed recalculation: back to the scan screen, without the inhibition fragment.
            new AlertDialog.Builder(getActivity())
                    .setTitle(R.string.warning)
                    .setMessage(Html.fromHtml(msg))
                    .setPositiveButton(
                            "Si",
                            (dialog, which) -> {
                                mFragmentWarehouseDetailedInternalHandlingAttributesInsertBinding.setViewModel(new DetailedInternalHandlingAttributesViewModel(AddAttributesForDetailedInternalHandlingFragment.this, mInhibitionFragment, mMovMagInsertData));
                                dialog.dismiss();
                            }
                    )
                    .setNegativeButton(
                            "No",
                            (dialog, which) -> {
                                getFragmentManager().beginTransaction()
                                        .replace(R.id.layout_for_fragment, ScanUDMForDetailedHandlingFragment.newInstance(mMovMagInsertData, false))
                                        .commit();
                                getFragmentManager().beginTransaction().remove(mInhibitionFragment).commit();
                                dialog.dismiss();
                            }

                    )
                    .create().show();

        } else {
            // Without anomalies the form is bound at once. The view model constructor also pushes
            // the quantity and data into the inhibition fragment.
            mFragmentWarehouseDetailedInternalHandlingAttributesInsertBinding.setViewModel(new DetailedInternalHandlingAttributesViewModel(AddAttributesForDetailedInternalHandlingFragment.this, mInhibitionFragment, mMovMagInsertData));
        }
    }
}
