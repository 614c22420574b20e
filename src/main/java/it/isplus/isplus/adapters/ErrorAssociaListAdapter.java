/*
 * Shows each row of a CXRDataTable as a card with a date and article code, a description, two
 * quantities, SSCC and lot, expiry and serial number, and two warehouse codes, read by key from
 * the row's CXRDataBlock. onBindViewHolder hides each paired line group whose two fields are both
 * empty. It colours the first quantity and first warehouse by error flags. The table may start
 * null and be filled later through addRowsFromTableData, and getItemCount follows whichever table
 * is held.
 */
package it.isplus.isplus.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.britevo.xmlrpc.data.CXRDataBlock;
import com.britevo.xmlrpc.data.CXRDataTable;
import com.britevo.xmlrpc.utility.SM;

import it.isplus.isplus.R;

public class ErrorAssociaListAdapter extends RecyclerView.Adapter<ErrorAssociaListAdapter.MyViewHolder> {

    private Context mContext;
    /**
     * May be null until addRowsFromTableData supplies rows; the list then has zero items.
     */
    private CXRDataTable tableData;
    /**
     * Only the value "popup" changes anything: it gives every card a gray background.
     */
    private String tipo;

    public ErrorAssociaListAdapter(Context context, CXRDataTable tableData, String tipo) {
        this.mContext = context;
        this.tableData = tableData;
        this.tipo = tipo;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.fragment_main_item_error_associa,
                        viewGroup,
                        false);

        // Setting the background at creation rather than at bind is enough because tipo has no
        // setter and never changes after construction.
        if("popup".equals(tipo))
        {
            view.findViewById(R.id.cardlist_item).setBackgroundColor(ContextCompat.getColor(mContext, R.color.gray_cardview_background));
        }

        return new MyViewHolder(view);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int i) {

        // getItemCount is 0 for a null table, so bind is not normally reached without data; the
        // guard still keeps a stray call from dereferencing it.
        if (tableData != null) {
            Log.d("*****************", "row tab: " + tableData.getRow(i));
            CXRDataBlock block = tableData.getRow(i);

            // Date and article code share one line group. It stays visible if either has text, so
            // one of the two views may get an empty or null string. It is hidden only when both
            // are empty.
            if (!SM.isEmpty(block.getString("data")) || !SM.isEmpty(block.getString("codice_articolo"))) {
                ((TextView) myViewHolder.mitemView.findViewById(R.id.textViewData)).setText(block.getString("data"));
                ((TextView) myViewHolder.mitemView.findViewById(R.id.txt_art_code_list)).setText(block.getString("codice_articolo"));

            } else {
                myViewHolder.mitemView.findViewById(R.id.ll_data_cod_art).setVisibility(View.GONE);
            }
            if (!SM.isEmpty(block.getString("descrizione"))) {
                ((TextView) myViewHolder.mitemView.findViewById(R.id.textViewDescrizione)).setText(block.getString("descrizione"));
            }
            // Both quantities default to "0" so a missing value still shows a number before the
            // unit.
            String quantitaMovmag = "0";
            String quantitaMov = "0";
            // The unit check that follows is a separate if, so the unit is appended whether or not
            // a quantity was found: qta_movmag "12" with unita "pz" gives "12 pz", an empty
            // qta_movmag gives "0 pz", and a null unita gives just "12".
            if (!SM.isEmpty(block.getString("qta_movmag"))) {
                quantitaMovmag = block.getString("qta_movmag");
            }   if (block.getString("unita") != null){
                quantitaMovmag += " " + block.getString("unita");
            }
            ((TextView) myViewHolder.mitemView.findViewById(R.id.textViewQuantitaCaricata)).setText(quantitaMovmag);
            if (!SM.isEmpty(block.getString("qta_mov"))) {
                quantitaMov = block.getString("qta_mov");
            }
            if (block.getString("unita") != null){
                quantitaMov += " " + block.getString("unita");
            }
            ((TextView) myViewHolder.mitemView.findViewById(R.id.textViewQuantitaTotale)).setText(quantitaMov);

            // Green only when fl_error is present and false; a null flag counts like true and
            // turns the loaded quantity orange.
            if (block.getBoolean("fl_error")!=null && !block.getBoolean("fl_error")) {
                ((TextView) myViewHolder.mitemView.findViewById(R.id.textViewQuantitaCaricata)).setTextColor(ContextCompat.getColor(mContext, R.color.colorGreen));
            } else {
                ((TextView) myViewHolder.mitemView.findViewById(R.id.textViewQuantitaCaricata)).setTextColor(ContextCompat.getColor(mContext, R.color.colorOrange));
            }

            // SSCC and lot, like expiry and serial number below, share a line group hidden only
            // when both fields are empty.
            if (!SM.isEmpty(block.getString("codice_sscc")) || !SM.isEmpty(block.getString("codice_lotto"))) {
                ((TextView) myViewHolder.mitemView.findViewById(R.id.textViewSSCC)).setText(block.getString("codice_sscc"));
                ((TextView) myViewHolder.mitemView.findViewById(R.id.textViewLotto)).setText(block.getString("codice_lotto"));
            } else {
                myViewHolder.mitemView.findViewById(R.id.ll_sscc_lotto).setVisibility(View.GONE);
            }
            if (!SM.isEmpty(block.getString("scadenza")) || !SM.isEmpty(block.getString("serial_number"))) {
                ((TextView) myViewHolder.mitemView.findViewById(R.id.textViewScadenza)).setText(block.getString("scadenza"));
                ((TextView) myViewHolder.mitemView.findViewById(R.id.textViewSerialNumber)).setText(block.getString("serial_number"));
            } else {
                myViewHolder.mitemView.findViewById(R.id.ll_scadenza_serial_number).setVisibility(View.GONE);
            }
            // The warehouse colour check is nested here, so it runs only when the group is shown.
            if (!SM.isEmpty(block.getString("magazzino_movmag")) || !SM.isEmpty(block.getString("magazzino_mov"))) {
                ((TextView) myViewHolder.mitemView.findViewById(R.id.textViewMagazzinoMovamg)).setText(block.getString("magazzino_movmag"));
                ((TextView) myViewHolder.mitemView.findViewById(R.id.textViewMagazzinoMov)).setText(block.getString("magazzino_mov"));

                // Same rule as fl_error, but a null or true fl_error_mag gives red instead of
                // orange.
                if (block.getBoolean("fl_error_mag")!=null && !block.getBoolean("fl_error_mag")) {
                    ((TextView) myViewHolder.mitemView.findViewById(R.id.textViewMagazzinoMovamg)).setTextColor(ContextCompat.getColor(mContext, R.color.colorGreen));
                } else {
                    ((TextView) myViewHolder.mitemView.findViewById(R.id.textViewMagazzinoMovamg)).setTextColor(ContextCompat.getColor(mContext, R.color.colorRed));

                }

            } else {
                myViewHolder.mitemView.findViewById(R.id.ll_magazzino).setVisibility(View.GONE);

            }
        }
    }

    @Override
    public int getItemCount() {
        return tableData == null ? 0 : tableData.getNumRows();
    }

    /**
     * A null argument is ignored. With no table held yet, the given table is adopted by reference,
     * so later appends go into the caller's object. Otherwise its rows are appended one by one. No
     * change notification is sent here, so the RecyclerView shows the new rows only once the
     * adapter is notified.
     */
    public void addRowsFromTableData(CXRDataTable tableData) {
        if (tableData != null) {
            if (this.tableData == null) {
                this.tableData = tableData;
            } else {
                for (int i = 0; i < tableData.getNumRows(); i++) {
                    CXRDataBlock rowDataBlock = tableData.getRow(i);
                    this.tableData.addRowUntouched(rowDataBlock);
                }
            }
        }
    }

    /**
     * Holds only the root view; every bind looks its child views up again by id.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        View mitemView;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            mitemView = itemView;
        }

    }
}
