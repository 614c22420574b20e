/*
 * Shows the hashtags in a CXRDataTable as "#name" text items, wrapping each row in a CGHashtag to
 * read its fields. Bind also stores the hashtag's id and name as view tags keyed by string
 * resource ids. The holder caches the root view and the hashtag text view.
 */
package it.isplus.isplus.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.britevo.xmlrpc.data.CXRDataBlock;
import com.britevo.xmlrpc.data.CXRDataTable;

import it.isplus.isplus.R;
import it.isplus.isplus.data.CGHashtag;

/**
 * Adapter dedicato alla visualizzazione dei tag in una news.
 */
public class HashtagNewsListAdapter extends RecyclerView.Adapter<HashtagNewsListAdapter.MyViewHolder>{

    private Context mContext;
    private CXRDataTable tableData;

    public HashtagNewsListAdapter(Context context, CXRDataTable tableData) {
        this.mContext = context;
        this.tableData = tableData;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.fragment_list_item_hashtag_news,
                        viewGroup,
                        false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int position) {
        if (tableData != null) {
            CXRDataBlock rowDataBlock = tableData.getRow(position);
            // A new wrapper is built on each bind, with the row under the "hashtag" key its
            // getters read from.
            CGHashtag hashtag = new CGHashtag();
            hashtag.set("hashtag",rowDataBlock);
            myViewHolder.mGeneralView.setTag(R.string.id, hashtag.getId());
            myViewHolder.mGeneralView.setTag(R.string.name, hashtag.getName());

            // The "#" is added here, so name "food" shows "#food", and a name already starting
            // with "#" would show two.
            myViewHolder.mTextViewHashtag.setText("#"+hashtag.getName());
        }
    }


    @Override
    public int getItemCount() {
        // A null table yields zero items, so bind is not reached without data.
        return tableData == null ? 0 : tableData.getNumRows();
    }


    class MyViewHolder extends RecyclerView.ViewHolder {

        View mGeneralView;

        TextView mTextViewHashtag;

        public MyViewHolder(@NonNull View generalView) {
            super(generalView);

            mGeneralView = generalView;
            mTextViewHashtag = generalView.findViewById(R.id.textViewHashtagNewsList);
        }
    }
}
