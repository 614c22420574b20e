/*
 * Shows the rows of a CXRDataTable as a RecyclerView list, each item displaying the row's
 * "descrizione" and "codice" fields. When an item is tapped, the row bound to it goes into a
 * result Intent under "articolo", and the hosting Activity finishes with RESULT_OK. For that
 * reason the adapter must be given an Activity as its context. addRowsFromTableData can grow the
 * displayed table after construction.
 */
package it.isplus.isplus.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.britevo.xmlrpc.ClacXmlRpcAndroid;
import com.britevo.xmlrpc.data.CXRDataBlock;
import com.britevo.xmlrpc.data.CXRDataTable;

import it.isplus.isplus.R;
import it.isplus.isplus.utility.IsApplication;

public class ArticoloListAdapter extends RecyclerView.Adapter<ArticoloListAdapter.MyViewHolder> {
    // al click l'articolo selezionato viene restituito all'activity chiamante

    private CXRDataTable tableData;
    private Context mContext;
    private ClacXmlRpcAndroid cxr;
    private IsApplication is;
    private CXRDataBlock blockInitialParams;
    private String activity_calling;

    /**
     * Leaves activity_calling null, because the constructor that accepts it is private.
     */
    public ArticoloListAdapter(Context context, CXRDataTable table) {
        this(context, table, null);
    }

    private ArticoloListAdapter(Context context, CXRDataTable table, String activity_calling) {
        mContext=context;
        tableData=table;
        this.activity_calling = activity_calling;

        is = IsApplication.getInstance();
        cxr = is.getCXR();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_item_product_list, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        if (tableData != null) {
            CXRDataBlock data = tableData.getRow(position);
            // The row is stored on the item view so that the click listener, created once per
            // holder, reads whichever row was bound last after the holder is recycled.
            holder.mitemView.setTag(R.string.article_data, data);

            holder.textViewNomeArticolo.setText(data.getString("descrizione"));
            holder.textViewCodArt.setText(data.getString("codice"));
        }
    }

    @Override
    public int getItemCount() {
        // A null table shows an empty list instead of failing.
        return tableData == null ? 0 : tableData.getNumRows();
    }

    public void setBlockInitialParams (CXRDataBlock initialParams) {
        this.blockInitialParams = initialParams;
    }

    /**
     * Aggiunge le righe della table ricevuta a quella dell'adapter (o la adotta se l'adapter non ne ha ancora una).
     */
    public void addRowsFromTableData(CXRDataTable ctd) {
        // A null argument is ignored. The first table is kept by reference, and each later table
        // has its rows appended in order. Nothing here notifies the RecyclerView, so added rows
        // appear only after the caller reports the change.
        if (ctd != null) {
            if (tableData == null) {
                tableData = ctd;
            } else {
                CXRDataBlock cxr_db;
                for (int i=0; i<ctd.getNumRows(); i++) {
                    cxr_db = ctd.getRow(i);
                    tableData.addRowUntouched(cxr_db);
                }
            }
        }
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        View mitemView;
        TextView textViewCodArt, textViewNomeArticolo;

        public MyViewHolder(View itemView) {
            super(itemView);
            mitemView = itemView;

            textViewCodArt = itemView.findViewById(R.id.txt_art_code_list);
            textViewNomeArticolo = itemView.findViewById(R.id.txt_art_name_list);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CXRDataBlock articolo = (CXRDataBlock)mitemView.getTag(R.string.article_data);

                    Log.d("articolo", ""+articolo);

                    // Both casts of mContext below throw ClassCastException if the adapter was
                    // built with a context that is not an Activity.
                    Intent intent = new Intent();
                    intent.putExtra("articolo", articolo);
                    ((Activity)mContext).setResult(Activity.RESULT_OK,intent);
                    ((Activity)mContext).finish();
                }
            });
        }
    }
}
