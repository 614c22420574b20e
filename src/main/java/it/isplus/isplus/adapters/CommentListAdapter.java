/*
 * Displays the rows of a CXRDataTable as comments, binding the "text" field and a date formatted
 * as "dd-MM-yyyy HH:mm". The date comes from "ts", or from "ins_ts" when "ts" is empty. If both
 * are empty or parsing fails, the date text is left blank.
 */
package it.isplus.isplus.adapters;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.britevo.xmlrpc.data.CXRDataBlock;
import com.britevo.xmlrpc.data.CXRDataTable;
import com.britevo.xmlrpc.utility.DM;
import com.britevo.xmlrpc.utility.SM;

import it.isplus.isplus.R;

import java.text.ParseException;

public class CommentListAdapter extends RecyclerView.Adapter<CommentListAdapter.MyViewHolder> {
    private CXRDataTable tableData;

    public CommentListAdapter(CXRDataTable data) {
        tableData = data;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Log.d("onCreateViewHolder", "");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_item_comment, parent, false);
        Log.d("onCreateViewHolder", "" + view);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        Log.d("onBindViewHolder", "");
        if (tableData != null) {
            CXRDataBlock data = tableData.getRow(position);

            holder.mTextViewComment.setText(data.getString("text"));
            Log.d("onBindViewHolder", ""+holder.mTextViewComment.getText());

            // The date TextView is looked up by id and can be null if the inflated layout lacks
            // it; in that case the whole date step is skipped.
            if(holder.mTextViewDateComment!=null){
                String tempTimestamp = data.getString("ts");
                if(SM.isEmpty(tempTimestamp)){

                    Log.w("timestamp TS","timestamp ts NULL, prendo ins_ts");

                    tempTimestamp = data.getString("ins_ts");
                }

                // Starting from an empty string means a recycled holder never keeps the previous
                // comment's date when this row has none or the parse throws.
                String timestamp = "";
                if(!SM.isEmpty(tempTimestamp)){
                    try {
                        timestamp = DM.convertToTimestampString(tempTimestamp, "dd-MM-yyyy HH:mm");
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }

                holder.mTextViewDateComment.setText(timestamp);
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null table yields zero items.
        return tableData == null ? 0 : tableData.getNumRows();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        View mGeneralView;
        TextView mTextViewComment, mTextViewDateComment;

        public MyViewHolder(View itemView) {
            super(itemView);
            mGeneralView = itemView;
            mTextViewComment = itemView.findViewById(R.id.textViewComment);
            mTextViewDateComment = itemView.findViewById(R.id.textViewDateComment);
        }
    }
}
