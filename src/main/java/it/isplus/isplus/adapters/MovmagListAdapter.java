/*
 * Shows rows of a CXRDataTable in a RecyclerView, keeps one row selected, and routes taps, edits
 * and deletions to other screens. onBindViewHolder formats each row and tags its view with the
 * row's id and data. The holder's click handler reads that tag and moves selected_position. It
 * then opens the detail screen or hands the id to the host activity, depending on the Context's
 * class. addRowsFromTableData appends rows whose id is new. modifyItem and removeItem act on a row
 * by adapter position, and removeItem keeps selected_position on the same row.
 */
package it.isplus.isplus.adapters;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.britevo.xmlrpc.ClacXmlRpcAndroid;
import com.britevo.xmlrpc.data.CXRDataBlock;
import com.britevo.xmlrpc.data.CXRDataTable;
import com.britevo.xmlrpc.utility.DM;
import com.britevo.xmlrpc.utility.SM;

import it.isplus.isplus.R;
import it.isplus.isplus.utility.IsApplication;
import it.isplus.isplus.view.magazzino.ListMovmagActivity;
import it.isplus.isplus.view.magazzino.MovmagCaricoActivity;
import it.isplus.isplus.view.magazzino.MovmagMuoviDaCaricoActivity;
import it.isplus.isplus.view.magazzino.MovmagTraceViewActivity;
import it.isplus.isplus.view.magazzino.MovmagViewActivity;

public class MovmagListAdapter extends RecyclerView.Adapter<MovmagListAdapter.MyViewHolder>
{
    private Context mContext;
    /**
     * Null means an empty list. The first table passed to addRowsFromTableData is adopted as is,
     * not copied.
     */
    private CXRDataTable tableData;
    /**
     * Only the private constructor sets it, and the public one passes null.
     */
    private String activity_calling;
    /**
     * When set, this same block is reused and written into on every detail click instead of a
     * fresh one.
     */
    private CXRDataBlock blockInitialParams;
    /**
     * Forwarded to the edit screen by modifyItem.
     */
    private String tipo_movimento;

    // Gestione della selezione dell'item
    public int selected_position = -1;  // -1 per indicare nessuno selezionato

    private IsApplication is;
    private ClacXmlRpcAndroid cxr;

    private MovmagListAdapter(Context context, CXRDataTable tableData, String activity_calling, String tipo_movimento)
    {
        mContext = context;
        this.tableData = tableData;
        this.activity_calling = activity_calling;
        this.tipo_movimento = tipo_movimento;

        is = IsApplication.getInstance();
        cxr = is.getCXR();
    }

    public MovmagListAdapter(Context context, CXRDataTable tableData, String tipo_movimento)
    {
        this(context, tableData, null, tipo_movimento);
    }

    @Override
    public MovmagListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_main_item_movmag, parent, false);
        return new MovmagListAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MovmagListAdapter.MyViewHolder holder, int position)
    {
        // getItemCount reports 0 without a table, so no positions are bound in that case.
        if(tableData != null)
        {
            CXRDataBlock rowData = tableData.getRow(position);

            String id = rowData.getString("id");

            // direttiva fondamentale per tenere traccia dell'oggetto
            holder.mitemView.setTag(R.string.id, id);
            // The click handler reads the id tag back, so every bind must refresh both tags for a
            // recycled view.
            holder.mitemView.setTag(R.string.movmag_data, rowData);

            CXRDataBlock grid_data_block = rowData;

            // Timestamps are shown with the pattern dd-MM-yyyy HH:mm:ss. The same pattern is used
            // for production and expiry below.
            String ts_movimento = DM.convert(grid_data_block.getTimestamp("ts_movimento"), "dd-MM-yyyy HH:mm:ss");
            holder.textViewData.setText(ts_movimento);

            // codice_articolo is used when present. When it is empty, cod_articolo is used
            // instead.
            String obj_cod_articolo = rowData.getString("codice_articolo");

            if(SM.isEmpty(obj_cod_articolo)) {
                obj_cod_articolo = rowData.getString("cod_articolo");
            }

            holder.textViewCodArt.setText(obj_cod_articolo);

            String obj_descrizione = rowData.getString("descrizione");
            holder.textViewDescrizione.setText(obj_descrizione);


            // An empty quantity shows as 0, and a non-null unit is appended after a space. For
            // example 5 with pz gives "5 pz", and no quantity with kg gives "0 kg".
            String quantita = "";

            if(!SM.isEmpty(rowData.getString("quantita"))) {
                quantita = rowData.getString("quantita");
            }
            else{
                quantita = "0";
            }
            if(rowData.getString("unita") != null) {
                quantita += ""+" "+rowData.getString("unita");
            }
            holder.textViewQuantita.setText(quantita);

            String obj_lotto = rowData.getString("codice_lotto");
            holder.textViewLotto.setText(obj_lotto);

            String obj_sscc = rowData.getString("codice_sscc");
            holder.textViewSSCC.setText(obj_sscc);

            String obj_serial_number = rowData.getString("serial_number");
            holder.textViewSerialNumber.setText(obj_serial_number);

            String obj_magazzino = rowData.getString("descrizione_magazzino");
            holder.textViewMagazzino.setText(obj_magazzino);

            String ts_produzione = DM.convert(rowData.getTimestamp("ts_produzione"), "dd-MM-yyyy HH:mm:ss");
            holder.textViewTSProduzione.setText(ts_produzione);

            String scadenza = DM.convert(rowData.getTimestamp("scadenza"), "dd-MM-yyyy HH:mm:ss");
            holder.textViewScadenza.setText(scadenza);

            // problemi con il costo zero
            boolean anomalia_costo_zero = rowData.get("anomalia_costo_zero") != null && rowData.getBoolean("anomalia_costo_zero");
            // Each flag counts only when its key is present and true; a missing key reads as
            // false.
            boolean anomalia_costo = rowData.get("anomalia_costo") != null && rowData.getBoolean("anomalia_costo");
            boolean anomalia_magazzino = rowData.get("anomalia_magazzino") != null && rowData.getBoolean("anomalia_magazzino");

            // Any one flag turns all ten fields red. The else branch must set the normal colours
            // because a recycled holder keeps the last row's colours.
            if(anomalia_costo_zero || anomalia_costo || anomalia_magazzino)
            {
                holder.textViewData.setTextColor(ContextCompat.getColor(mContext, R.color.colorRed));
                holder.textViewCodArt.setTextColor(ContextCompat.getColor(mContext, R.color.colorRed));
                holder.textViewDescrizione.setTextColor(ContextCompat.getColor(mContext, R.color.colorRed));
                holder.textViewQuantita.setTextColor(ContextCompat.getColor(mContext, R.color.colorRed));
                holder.textViewLotto.setTextColor(ContextCompat.getColor(mContext, R.color.colorRed));
                holder.textViewSSCC.setTextColor(ContextCompat.getColor(mContext, R.color.colorRed));
                holder.textViewSerialNumber.setTextColor(ContextCompat.getColor(mContext, R.color.colorRed));
                holder.textViewMagazzino.setTextColor(ContextCompat.getColor(mContext, R.color.colorRed));
                holder.textViewScadenza.setTextColor(ContextCompat.getColor(mContext, R.color.colorRed));
                holder.textViewTSProduzione.setTextColor(ContextCompat.getColor(mContext, R.color.colorRed));
            }
            else
            {
                holder.textViewData.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimaryDark));
                holder.textViewCodArt.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimaryDark));
                holder.textViewDescrizione.setTextColor(ContextCompat.getColor(mContext, R.color.colorBlack));
                holder.textViewQuantita.setTextColor(ContextCompat.getColor(mContext, R.color.colorBlack));
                holder.textViewLotto.setTextColor(ContextCompat.getColor(mContext, R.color.colorBlack));
                holder.textViewSSCC.setTextColor(ContextCompat.getColor(mContext, R.color.colorBlack));
                holder.textViewSerialNumber.setTextColor(ContextCompat.getColor(mContext, R.color.colorBlack));
                holder.textViewMagazzino.setTextColor(ContextCompat.getColor(mContext, R.color.colorBlack));
                holder.textViewScadenza.setTextColor(ContextCompat.getColor(mContext, R.color.colorBlack));
                holder.textViewTSProduzione.setTextColor(ContextCompat.getColor(mContext, R.color.colorBlack));
            }

            /********************** MODIFICA DEL COLORE DELL'ITEM RELATIVO ALLA SELEZIONE *************************/

            if (selected_position == position) {
                // The background is set in both cases for the same reason: a recycled view keeps
                // its old highlight otherwise.
                holder.mitemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorPrimaryLight));
            }
            else {
                holder.mitemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorWhite));
            }
        }
    }

    @Override
    public int getItemCount() {
        if(tableData != null)
        {
            return tableData.getNumRows();
        }

        return 0;
    }

    class MyViewHolder extends RecyclerView.ViewHolder
    {
        TextView textViewData, textViewCodArt,textViewDescrizione,textViewQuantita,textViewMagazzino;
        TextView textViewLotto,textViewSSCC,textViewSerialNumber,textViewTSProduzione,textViewScadenza;

        View mitemView;

        public MyViewHolder(View mitemView)
        {
            super(mitemView);

            this.mitemView = mitemView;
            // Starts white; onBindViewHolder then sets the real background for each row.
            this.mitemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorWhite));

            textViewData = (TextView) mitemView.findViewById(R.id.textViewData);
            textViewCodArt = (TextView) mitemView.findViewById(R.id.txt_art_code_list);
            textViewDescrizione = (TextView) mitemView.findViewById(R.id.textViewDescrizione);
            textViewQuantita = (TextView) mitemView.findViewById(R.id.textViewQuantita);
            textViewMagazzino = (TextView) mitemView.findViewById(R.id.textViewMagazzino);

            textViewLotto = (TextView) mitemView.findViewById(R.id.textViewLotto);
            textViewSSCC = (TextView) mitemView.findViewById(R.id.textViewSSCC);
            textViewSerialNumber = (TextView) mitemView.findViewById(R.id.textViewSerialNumber);
            textViewTSProduzione = (TextView) mitemView.findViewById(R.id.textViewTSProduzione);
            textViewScadenza = (TextView) mitemView.findViewById(R.id.textViewScadenza);

            mitemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v)
                {
                    // Redraws the old selection, moves selected_position to this row's layout
                    // position, and redraws the new one, so only one row stays highlighted. For
                    // example, going from 2 to 5 rebinds rows 2 and 5.
                    notifyItemChanged(selected_position);
                    selected_position = getLayoutPosition();
                    notifyItemChanged(selected_position);

                    //gestione chiamata activity dettaglio

                    String idMovmag = MyViewHolder.this.mitemView.getTag(R.string.id).toString();

                    // The host's class picks the action. List and trace screens open the detail
                    // view, and the move-from-load screen only stores the id. Any other host only
                    // sees the selection change.
                    if(mContext instanceof ListMovmagActivity || mContext instanceof MovmagTraceViewActivity)
                    {
                        CXRDataBlock params = new CXRDataBlock();
                        if(blockInitialParams != null)
                        {
                            params = blockInitialParams;
                        }
                        // When blockInitialParams was given, id_movmag is written into that
                        // caller-owned block, which afterwards holds the last clicked id.
                        params.set("id_movmag", idMovmag);

                        if(!SM.isEmpty(activity_calling)) {
                            params.set("activity_calling", activity_calling);
                        }

                        Intent intent = new Intent(mContext, MovmagViewActivity.class);
                        intent.putExtra("params", params);
                        mContext.startActivity(intent);

                    }

                    else if(mContext instanceof MovmagMuoviDaCaricoActivity)
                    {
                        // non fare nulla semplicemente memorizza l'id
                        ((MovmagMuoviDaCaricoActivity) mContext).setIdMovmag(idMovmag);
                    }
                }
            });
        }
    }

    public void setBlockInitialParams(CXRDataBlock blockInitialParams)
    {
        this.blockInitialParams = blockInitialParams;
    }

    /**
     * Every row in both tables needs a non-null id, since equals is called on the incoming id. Ids
     * already shown are kept, and incoming rows with those ids are skipped. Each new row scans the
     * whole current table, so cost grows with the product of both sizes. No change notification is
     * sent here, so the caller must refresh the list.
     */
    public void addRowsFromTableData(CXRDataTable hashListData)
    {
        if(hashListData != null)
        {
            if(tableData == null) {
                tableData = hashListData;
            }
            else
            {
                for(int i = 0; i < hashListData.getNumRows(); i++)
                {
                    CXRDataBlock rowData = hashListData.getRow(i);

                    // controllo per verificare la presenza del record
                    boolean existData = false;

                    for(int a = 0; a < tableData.getNumRows(); a++)
                    {
                        CXRDataBlock row = tableData.getRow(a);

                        if(rowData.getString("id").equals(row.getString("id")))
                        {
                            existData = true;
                        }
                    }

                    if(!existData)
                    {
                        tableData.addRowUntouched(rowData);
                    }
                }
            }
        }
    }


    /**
     * Does nothing without a table or a row at that position; otherwise the edit screen opens for
     * that row.
     */
    public void modifyItem(int position) {
        if (tableData != null) {
            CXRDataBlock obj = this.tableData.getRow(position); //prendi il movimento in quella posizione

            if (obj != null) {
                Log.d("*****************", "obj movmag dopo modifica: " + obj);
                Log.d("modifica","modifica movmag : "+obj.getString("id"));

                // Copies id_art into id_articolo on the stored row itself, so the change also
                // stays in the list.
                obj.set("id_articolo",obj.getString("id_art"));

                // The edit screen gets the whole row, the movement type, from_doc true and mode
                // modifica.
                CXRDataBlock params = new CXRDataBlock();
                params.set("tipo_movimento",tipo_movimento);
                params.set("movmag", obj);
                params.set("from_doc", true);
                params.set("mode", "modifica");

                Intent intent = new Intent(mContext, MovmagCaricoActivity.class);
                intent.putExtra("params", params);
                mContext.startActivity(intent);
            }
        }
    }

    public void removeItem(int position)
    {
        if(this.tableData != null)
        {
            // Read before removal so its id is still available for the cancel call below.
            CXRDataBlock rowData = this.tableData.getRow(position);

            // Elimina l'array alla posizione indicate
            this.tableData.removeRow(position);

            // Keeps the selection on the same row. Removing the selected row clears it, and
            // removing a row above it shifts it down by one. For example, selection 5 with removal
            // at 2 gives 4.
            if(selected_position == position) {
                selected_position = -1;
            }
            else if(selected_position > position) {
                selected_position--;
            }

            // Chiama l'activity per cancellare il movimento

            if(mContext instanceof MovmagTraceViewActivity) {
                // Only the trace screen is asked to delete the record; in other hosts the row just
                // leaves the list.
                String idMovmag = rowData.getString("id");

                Log.d("cancella","cancella movmag : "+idMovmag);

                ((MovmagTraceViewActivity) mContext).cancellaMovmag(idMovmag);
            }

            // notifyItemRemoved animates the removal, and notifyItemRangeChanged rebinds the rows
            // from position onward. This keeps their positions, tags and highlight matched to the
            // shifted data.
            notifyItemRemoved(position);
            notifyItemRangeChanged(position, tableData.getNumRows());
        }
    }

}
