/*
 * Shows warehouse movement trace rows from a CXRDataTable in a RecyclerView and opens a trace when
 * its row is tapped. Each bound row keeps its "id" as a view tag. The click listener, created once
 * per holder, reads that tag when the row is tapped and builds the params for the detail screen.
 * It starts that screen through a cast of the stored context, so the adapter must be built with an
 * Activity. More rows can be merged in later, and the caller decides when to refresh the list.
 */
package it.isplus.isplus.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.britevo.xmlrpc.data.CXRDataBlock;
import com.britevo.xmlrpc.data.CXRDataTable;
import com.britevo.xmlrpc.utility.DM;

import it.isplus.isplus.R;
import it.isplus.isplus.view.magazzino.ListaMovmagTraceActivity;
import it.isplus.isplus.view.magazzino.MovmagTraceViewActivity;

/**
 * Trace list rows: type, operation time, production order and warehouse. A tap opens the trace
 * detail for result, with the caller's params plus id_movmag_trace.
 */
public class MovmagTraceListAdapter extends RecyclerView.Adapter<MovmagTraceListAdapter.MyViewHolder> {
    /**
     * Used both to build the Intent and, cast to Activity, to start it for result, so it must be
     * an Activity context or a tap fails with a ClassCastException.
     */
    private final Context mContext;
    private CXRDataTable tableData;
    /**
     * May be null. When set, a tap writes id_movmag_trace into this same block rather than into a
     * copy, so the key remains in it after the tap.
     */
    private CXRDataBlock blockInitialParams;

    public MovmagTraceListAdapter(Context context, CXRDataTable tableData, CXRDataBlock params) {
        mContext = context;
        this.tableData = tableData;
        blockInitialParams = params;
    }

    /**
     * The click listener reads the field only at tap time, so a new block applies to the next tap
     * on any row without rebinding.
     */
    public void setBlockInitialParams(CXRDataBlock blockInitialParams) {
        this.blockInitialParams = blockInitialParams;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_movmag_trace_list, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        CXRDataBlock row = tableData.getRow(position);
        // Holders are recycled, so the id is stored on the view at each bind. That way the
        // listener created in the holder constructor always sends the id of the row currently
        // shown.
        holder.itemView.setTag(R.string.id, row.getString("id"));
        holder.textType.setText(row.getString("type"));
        // Formats the operation timestamp as day-month-year with hours and minutes.
        holder.textTs.setText(DM.convert(row.getTimestamp("ts_operazione"), "dd-MM-yyyy HH:mm"));
        holder.textOdl.setText(row.getString("code_odl"));
        holder.textMagazzino.setText(row.getString("code_internal_magazzino"));
    }

    @Override
    public int getItemCount() {
        // A null table counts as zero rows, so the adapter can be attached before any data has
        // arrived.
        return tableData == null ? 0 : tableData.getNumRows();
    }

    /**
     * Appends the rows of the table (or adopts it when the adapter has none); no notification.
     */
    public void addRowsFromTableData(CXRDataTable ctd) {
        // A null table is ignored. The first table is adopted by reference, so later appends go
        // into that same object, and later tables are copied in row by row.
        if (ctd != null) {
            if (tableData == null) {
                tableData = ctd;
            } else {
                for (int i = 0; i < ctd.getNumRows(); i++) {
                    tableData.addRowUntouched(ctd.getRow(i));
                }
            }
        }
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView textType;
        TextView textTs;
        TextView textOdl;
        TextView textMagazzino;

        MyViewHolder(View itemView) {
            super(itemView);
            textType = itemView.findViewById(R.id.text_trace_type);
            textTs = itemView.findViewById(R.id.text_trace_ts);
            textOdl = itemView.findViewById(R.id.text_trace_odl);
            textMagazzino = itemView.findViewById(R.id.text_trace_magazzino);

            // The listener is registered once per holder and works from the tag and the current
            // blockInitialParams, not from values captured at bind time.
            itemView.setOnClickListener(v -> {
                CXRDataBlock params = new CXRDataBlock();
                // Without initial params a fresh block is used. Otherwise the shared block itself
                // is reused.
                if (blockInitialParams != null) {
                    params = blockInitialParams;
                }
                // The id comes from the tag that onBindViewHolder set for this view.
                params.set("id_movmag_trace", itemView.getTag(R.string.id).toString());
                Intent intent = new Intent(mContext, MovmagTraceViewActivity.class);
                intent.putExtra("params", params);
                ((Activity) mContext).startActivityForResult(intent, ListaMovmagTraceActivity.MOVMAG_TRACE_VIEW_REQUEST);
            });
        }
    }
}
