/*
 * Shows a multi-select dialog of filters and turns the chosen ones into a query data block. The
 * filter set travels in a CGDataForFilter, taken from the saved state or from the arguments. Both
 * the list and the buttons change its selected-rows table in place. Apply stores the selected
 * count and the merged block built by getDataFromFilterSelected, then dismisses. Clear empties the
 * selection, stores an empty block and redraws the list while the dialog stays open. Each
 * dismissal recounts the selection and calls the host Activity, which must implement FilterResult.
 */
package it.isplus.isplus.utility;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.britevo.xmlrpc.data.CXRDataBlock;
import com.britevo.xmlrpc.data.CXRDataTable;
import com.britevo.xmlrpc.utility.SM;

import it.isplus.isplus.R;
import it.isplus.isplus.adapters.MultiselectListAdapter;
import it.isplus.isplus.data.CGDataForFilter;
import it.isplus.isplus.data.CGItemSelectedList;

import java.util.ArrayList;

public class FilterDialogFragment extends DialogFragment
{
    /**
     * The host Activity, set in onAttach; onDismiss calls it, so it must be set before the dialog
     * closes.
     */
    private FilterResult mCallback;

    private ListView mListaFiltri;
    /**
     * The current filter state, read and changed by the list handler, both buttons,
     * onSaveInstanceState and onDismiss.
     */
    private CGDataForFilter mDataForFilter;

    /**
     * Stores the filter data under the key filtri, the same key that onCreateDialog and
     * onSaveInstanceState use.
     */
    public static FilterDialogFragment newInstance(CGDataForFilter dataForFilter) {

        FilterDialogFragment f = new FilterDialogFragment();
        Bundle args = new Bundle();
        args.putParcelable("filtri", dataForFilter);
        f.setArguments(args);

        return f;
    }

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState)
    {
        // Saved state wins over the arguments, so selections made before a recreation are kept
        // rather than reset to the ones first passed in.
        if (savedInstanceState != null) {
            mDataForFilter = savedInstanceState.getParcelable("filtri");
        }
        else
        {
            mDataForFilter = getArguments().getParcelable("filtri");
        }

        // Falls back to an empty CGDataForFilter when neither source holds one, so the field
        // itself is never null after this point.
        if ( mDataForFilter == null )
        {
            mDataForFilter = new CGDataForFilter();
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Get the layout inflater
        LayoutInflater inflater = getActivity().getLayoutInflater();

        View view = inflater.inflate(R.layout.fragment_filter_dialog, null);
        mListaFiltri = (ListView) view.findViewById(R.id.lista_filtri);

        // The list is built and bound here so that it already shows the current selection when the
        // dialog first appears.
        ArrayList<CGItemSelectedList> listaVista = createLista();
        setAdapter(listaVista);

        builder.setView(view);
        builder.setTitle("Seleziona uno o più filtri");
        builder.setCancelable(true);
        // Null listeners only create the buttons; onStart then sets click handlers directly on
        // them, so tapping them does not close the dialog by default.
        builder.setPositiveButton("Applica", null);
        builder.setNegativeButton("Pulisci filtri", null);
        return builder.create();
    }

    @Override
    public void onStart()
    {
        super.onStart();

        // The buttons of an AlertDialog exist only once it has been shown, which is why their
        // handlers are set here, after super.onStart, rather than in onCreateDialog.
        final AlertDialog dialogFiltri = (AlertDialog)getDialog();
        if(dialogFiltri != null)
        {
            Button b = dialogFiltri.getButton(Dialog.BUTTON_POSITIVE);
            b.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v)
                {
                    mDataForFilter.setNumFiltriSelected(mDataForFilter.getFiltriSelezionati().getNumRows()); //salvo il numero di filtri selezionati
                    // The merged block is built from the selection as it stands at click time; the
                    // dismiss below also triggers onDismiss, which recounts and notifies the host.
                    CXRDataBlock dataBlock = getDataFromFilterSelected();
                    mDataForFilter.setFiltriPerRequest(dataBlock);

                    dialogFiltri.dismiss();
                }
            });

            // Rebinds the field to the list held by the shown dialog, which is the list the clear
            // button redraws.
            mListaFiltri = (ListView)dialogFiltri.findViewById(R.id.lista_filtri);

            Button negativeButton = dialogFiltri.getButton(Dialog.BUTTON_NEGATIVE);

            // Clearing keeps the dialog open, because this handler never calls dismiss.
            negativeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A fresh empty table replaces the selection, so the next createLista marks no
                    // row and getDataFromFilterSelected loops zero times.
                    mDataForFilter.setFiltriSelezionati(new CXRDataTable());

                    // With nothing selected, this yields five empty tables, with statics and
                    // conditions each carrying an empty formula.
                    CXRDataBlock nullBlock = getDataFromFilterSelected();
                    mDataForFilter.setFiltriPerRequest(nullBlock);
                    mDataForFilter.setNumFiltriSelected(0);
                    // A new adapter built from the emptied selection redraws every row as
                    // unselected.
                    ArrayList<CGItemSelectedList> listaVuota = createLista();
                    setAdapter(listaVuota);
                }
            });
        }
    }

    /**
     * Builds one list item per available filter, in the same order, flagged as selected when its
     * id appears anywhere in the selected table, with ids compared as strings. Example: filters
     * with ids 1, 2 and 3 and a selected id of 2 give items flagged false, true, false.
     */
    private ArrayList<CGItemSelectedList> createLista()
    {
        ArrayList<CGItemSelectedList> listaVista = new ArrayList<>();
        boolean trovato;
        for (int i=0; i<mDataForFilter.getFiltri().getNumRows(); i++)
        {
            trovato= false;
            // The inner scan does not stop at the first match, so it costs filters times selected
            // comparisons; a duplicate id just sets the flag again.
            for(int j=0; j<mDataForFilter.getFiltriSelezionati().getNumRows(); j++)
            {
                if(mDataForFilter.getFiltri().getRow(i).getString("id").equals(mDataForFilter.getFiltriSelezionati().getRow(j).getString("id")))
                {
                    trovato= true;
                    Log.d("", "listaRuoli: " + mDataForFilter.getFiltri().getRow(i).getString("id"));
                    Log.d("", "listaRuoliSelezionati: " + mDataForFilter.getFiltriSelezionati().getRow(j).getString("id"));
                }
            }
            CGItemSelectedList item = new CGItemSelectedList(mDataForFilter.getFiltri().getRow(i).getString("id"), mDataForFilter.getFiltri().getRow(i).getString("title"), trovato);
            listaVista.add(item);
        }
        return listaVista;
    }

    /**
     * Each call installs a new adapter and click listener over the given list. The listener maps a
     * tapped position to that list's item id, so the list passed here must match what is shown.
     */
    private void setAdapter(final ArrayList<CGItemSelectedList> listaFiltriVista)
    {
        MultiselectListAdapter adapter = new MultiselectListAdapter(listaFiltriVista, getActivity());
        mListaFiltri.setAdapter(adapter);
        mListaFiltri.setItemsCanFocus(false);
        // Multiple-choice mode lets the ListView toggle a row's checked state on tap, before the
        // click listener reads it.
        mListaFiltri.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        mListaFiltri.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Checked means the tap just selected the row, so the matching full row from the
                // filter table is appended to the selection. Otherwise the first selected row with
                // that id is removed.
                if (((CheckedTextView) view).isChecked())
                {
                    for (int r = 0; r < mDataForFilter.getFiltri().getNumRows(); r++)
                    {
                        if (listaFiltriVista.get(position).getId().equals(mDataForFilter.getFiltri().getRow(r).getString("id")))
                        {
                            // The whole filter row is appended, so its statics, conditions,
                            // havings, orders and groups tables go with the selection into
                            // getDataFromFilterSelected.
                            mDataForFilter.getFiltriSelezionati().addRow(mDataForFilter.getFiltri().getRow(r));
                            break;
                        }
                    }
                }
                else
                    {
                        for (int d = 0; d < mDataForFilter.getFiltri().getNumRows(); d++)
                        {
                            if (listaFiltriVista.get(position).getId().equals(mDataForFilter.getFiltriSelezionati().getRow(d).getString("id")))
                            {
                                // Because of the break, only the first selected row with this id
                                // is removed.
                                mDataForFilter.getFiltriSelezionati().removeRow(d);
                                Log.d("", "listaRuoliSelezionati: " + mDataForFilter.getFiltriSelezionati());
                                break;
                            }
                        }
                    }
            }
        });
    }

    /**
     * Merges one filter's condition rows into a running table and returns the running formula with
     * this filter's formula joined on by AND. An empty formula means AND_ALL. AND_ALL and OR_ALL,
     * matched ignoring case, become generated formulas over every row; any other text is kept as
     * written. The placeholders c_N in the formula are renumbered to the index each row gets in
     * conditionsTotal, which this method appends to.
     */
    public String gestioneTableConditionsFromFiltro(CXRDataTable conditionsTotal, String  totalFormula, CXRDataTable rowConditions, String formulaConditionsFiltro)
    {
        String formulaConditions = "";
        if ( SM.isEmpty(formulaConditionsFiltro) )
            formulaConditions = "AND_ALL";
        else
            formulaConditions = formulaConditionsFiltro;

        if ( ! SM.isEmpty(formulaConditions) )
        {
            // Example: two rows give ({{ c_0 }}) AND ({{ c_1 }}). With no rows the formula becomes
            // empty, and totalFormula is returned unchanged.
            if (formulaConditions.equalsIgnoreCase("AND_ALL")) {
                formulaConditions = "";
                for (int q = 0; q < rowConditions.getNumRows(); q++)
                {
                    final String value = "{{ c_" + q + " }}";
                    if (q == 0) {
                        formulaConditions = "(" + value + ")";
                    } else {
                        formulaConditions += " AND (" + value + ")";
                    }
                }
            }
            // Builds the OR form, for example ({{ c_0 }}) OR ({{ c_1 }}) for two rows.
            if (formulaConditions.equalsIgnoreCase("OR_ALL")) {
                formulaConditions = "";
                for (int q = 0; q < rowConditions.getNumRows(); q++)
                {
                    final String value = "{{ c_" + q + " }}";
                    if (q == 0)
                    {
                        formulaConditions = "(" + value + ")";
                    }
                    else {
                        formulaConditions += " OR (" + value + ")";
                    }
                }
            }

            // Each local index i is renamed to the current row count before its row is appended,
            // which is exactly the position that row takes. Example: with 3 rows already in
            // conditionsTotal, c_0 becomes c__3 and c_1 becomes c__4, and the final formula reads
            // ({{ c_3 }}) AND ({{ c_4 }}).
            for ( int i = 0; i < rowConditions.getNumRows(); i++ )
            {
                Log.d("", "***********************");
                Log.d("", "Vecchia formula = " + formulaConditions);
                Log.d("", "c_"+i);
                Log.d("", "c_"+conditionsTotal.getNumRows());
                // The double underscore keeps renamed names from being matched again by a later i:
                // with one earlier row, c_0 would become c_1 and then be caught when i is 1. The
                // word boundaries stop c_1 from matching inside c_10.
                formulaConditions = formulaConditions.replaceAll("\\bc_" + i + "\\b", "c__" + conditionsTotal.getNumRows());
                Log.d("", "Nuova formula = "+formulaConditions);

                conditionsTotal.addRow(rowConditions.getRow(i));
            }
            // Removes the temporary marker once every row has been numbered.
            formulaConditions = formulaConditions.replace("c__", "c_");

            // Joins this filter's formula to those of earlier filters with AND, wrapping each one
            // in its own parentheses.
            if ( ! SM.isEmpty(formulaConditions) )
            {
                if ( SM.isEmpty(totalFormula) )
                {
                    totalFormula = "(" + formulaConditions + ")";
                }
                else
                    {
                    totalFormula = totalFormula + " AND (" + formulaConditions + ")";
                }
            }

            Log.d("", "ALLA FINE");
            Log.d("", "formula_lim = "+ formulaConditions);
            Log.d("", "formula_totale = "+ totalFormula);
        }
        return totalFormula;
    }

    /**
     * Builds the request block from the selected filters, in selection order. Statics and
     * conditions are merged through gestioneTableConditionsFromFiltro, so their formulas refer to
     * the merged row indexes. Havings, orders and groups rows are simply appended. With no
     * selection, every table is empty and both formulas are empty strings.
     */
    public CXRDataBlock getDataFromFilterSelected()
    {
        CXRDataBlock dataBlock = new CXRDataBlock();
        CXRDataTable statics = new CXRDataTable();
        CXRDataTable conditions = new CXRDataTable();
        CXRDataTable havings = new CXRDataTable();
        CXRDataTable orderByArray = new CXRDataTable();
        CXRDataTable groupBy = new CXRDataTable();

        String formula_static = "";
        String formula = "";
        CXRDataBlock staticsRow;
        CXRDataTable statics_row;
        CXRDataBlock conditionsRow;
        CXRDataTable conditions_row;
        CXRDataBlock havingsRow;
        CXRDataTable havings_row;
        CXRDataBlock orderByRow;
        CXRDataTable orderBy_row;
        CXRDataBlock groupByRow;
        CXRDataTable groupBy_row;

        for ( int z = 0; z < mDataForFilter.getFiltriSelezionati().getNumRows(); z++ )
        {
            staticsRow = mDataForFilter.getFiltriSelezionati().getRow(z);
            statics_row = staticsRow.getTable("statics");
            // Each filter keeps its formula as a value on its own statics or conditions table,
            // just as the merged tables get theirs at the end.
            formula_static = gestioneTableConditionsFromFiltro(statics, formula_static, statics_row, statics_row.getString("formula"));

            conditionsRow = mDataForFilter.getFiltriSelezionati().getRow(z);
            conditions_row = conditionsRow.getTable("conditions");
            formula = gestioneTableConditionsFromFiltro(conditions, formula, conditions_row, conditions_row.getString("formula"));

            havingsRow = mDataForFilter.getFiltriSelezionati().getRow(z);
            havings_row = havingsRow.getTable("havings");

            // Havings, orders and groups carry no formula, so their rows are copied without
            // renumbering.
            for ( int f = 0; f < havings_row.getNumRows(); f++ )
            {
                havings.addRow(havings_row.getRow(f));
            }

            orderByRow = mDataForFilter.getFiltriSelezionati().getRow(z);
            orderBy_row = orderByRow.getTable("orders");

            for ( int g = 0; g < orderBy_row.getNumRows(); g++ )
            {
                orderByArray.addRow(orderBy_row.getRow(g));
            }

            groupByRow = mDataForFilter.getFiltriSelezionati().getRow(z);
            groupBy_row = groupByRow.getTable("groups");

            for ( int u = 0; u < groupBy_row.getNumRows(); u++ )
            {
                groupBy.addRow(groupBy_row.getRow(u));
            }
        }
        Log.d("", "FORMULA DOPO LISTA FILTRI = "+formula);
        // The merged formulas are stored on the merged tables under the key formula, the same key
        // each filter's own tables use.
        statics.set("formula", formula_static);
        conditions.set("formula", formula);

        dataBlock.set("statics", statics);
        dataBlock.set("conditions", conditions);
        dataBlock.set("havings", havings);
        dataBlock.set("orders", orderByArray);
        dataBlock.set("groups", groupBy);
        return dataBlock;
    }


    /**
     * Salva le modifiche nello stato
     */
    @Override
    public void onSaveInstanceState(Bundle saveData) {
        // Stores the current selection under filtri, so onCreateDialog restores it after a
        // recreation instead of using the original arguments.
        saveData.putParcelable("filtri", mDataForFilter);
        super.onSaveInstanceState(saveData);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Only a host Activity that implements FilterResult is accepted; any other host fails at
        // attach time with a RuntimeException.
        if (activity instanceof FilterResult) {
            mCallback = (FilterResult) activity;
        } else {
            throw new RuntimeException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog)
    {
        mDataForFilter.setNumFiltriSelected(mDataForFilter.getFiltriSelezionati().getNumRows()); //salvo il numero di filtri selezionati
        // This runs on every dismissal, whether by apply, cancel or back, so the host is notified
        // even when nothing changed.
        mCallback.filterSelected();
        super.onDismiss(dialog);
    }

    /**
     * Implemented by the host Activity; filterSelected takes no arguments and only signals that
     * the dialog has closed.
     */
    public interface FilterResult
    {
        void filterSelected();
    }

}
