/*
 * Shows each row of a CXRDataTable as a hashtag button; tapping it opens ListNewsActivity with
 * that hashtag's id, name and label. onBindViewHolder stores those values as keyed tags on the
 * button. The click listener, set up once in the holder, reads them back, so the tags are the only
 * link between the bound row and the click. Rows with a negative order_number are bound as hidden
 * buttons with cleared tags. An optional block from setBlockInitialParams is the base of the
 * parameters sent with the intent.
 */
package it.isplus.isplus.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.britevo.xmlrpc.data.CXRDataBlock;
import com.britevo.xmlrpc.data.CXRDataTable;
import com.britevo.xmlrpc.utility.SM;

import it.isplus.isplus.R;
import it.isplus.isplus.view.news_hashtag.ListNewsActivity;

public class HashtagLinkableAdapter extends RecyclerView.Adapter<HashtagLinkableAdapter.MyViewHolder>{

    private Context mContext;
    private CXRDataTable tableData;
    //Parametri da passare all'attività visualizzatrice di varie news
    private CXRDataBlock blockInitialParams;

    public HashtagLinkableAdapter(Context context, CXRDataTable tableData) {
        this.mContext = context;
        this.tableData = tableData;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.fragment_item_hashtag_linkable,
                        viewGroup,
                        false);

        return new MyViewHolder(view);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int position) {

        if (tableData != null) {
            CXRDataBlock rowDataBlock = tableData.getRow(position);
            if(rowDataBlock!=null) {
                //Se la riga ha un order_number negativo la scarto e non la mostro come bottone.
                if(rowDataBlock.get("order_number")!=null && !SM.isEmpty(rowDataBlock.getString("order_number"))
                        && rowDataBlock.getInteger("order_number")<0){
                    // Clearing the id tag makes a click on this recycled button do nothing, and
                    // GONE collapses it. With order_number -1 the row is hidden; with 0 or no
                    // value it is shown.
                    myViewHolder.mButton.setTag(R.string.id,null);
                    myViewHolder.mButton.setTag(R.string.name,null);
                    myViewHolder.mButton.setTag(R.string.label,null);
                    myViewHolder.mButton.setText("");
                    myViewHolder.mButton.setVisibility(View.GONE);
                    return;
                }
                // Needed because a recycled holder may have been set to GONE while bound to a
                // negative row.
                myViewHolder.mButton.setVisibility(View.VISIBLE);

                //Procedo con il passaggio dei paramertri
                String textButton = "";
                // The text prefers the label and otherwise falls back to "#" plus the name, e.g.
                // name "sport" with an empty label gives "#sport". The label tag is still stored
                // as read.
                if(!SM.isEmpty(rowDataBlock.getString("label")))textButton = rowDataBlock.getString("label");
                else textButton = "#" + rowDataBlock.getString("name");

                // View.setTag with a key requires an application resource id, which is why string
                // resource ids serve as keys; the listener reads back the same three keys.
                myViewHolder.mButton.setTag(R.string.id,rowDataBlock.getString("id"));
                myViewHolder.mButton.setTag(R.string.name,rowDataBlock.getString("name"));
                myViewHolder.mButton.setTag(R.string.label,rowDataBlock.getString("label"));
                myViewHolder.mButton.setText(textButton);
            }
        }
    }


    @Override
    public int getItemCount() {
        return tableData == null ? 0 : tableData.getNumRows();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        View mGeneralView;
        Button mButton;

        public MyViewHolder(@NonNull View generalView) {
            super(generalView);
            mGeneralView = generalView;
            mButton = generalView.findViewById(R.id.button_hashtag_linkable);

            // The listener reads the tags at click time, so it always acts on whichever row was
            // bound to this holder last.
            mButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String idHashtag, nameHashtag, labelHashtag;
                    // A null id tag, as left by a hidden row or a row without id, ends the click
                    // here.
                    if(mButton.getTag(R.string.id)!=null){
                        idHashtag = mButton.getTag(R.string.id).toString();
                        nameHashtag = mButton.getTag(R.string.name).toString();
                        labelHashtag = mButton.getTag(R.string.label).toString();
                        Log.d("id_news!", "" + idHashtag);
                        if(!SM.isEmpty(idHashtag)){
                            CXRDataBlock parametersBlock = new CXRDataBlock();
                            // The assignment shares the block instead of copying it, so the three
                            // hashtag keys are written into that same object and that object goes
                            // into the intent.
                            if(blockInitialParams != null) {
                                parametersBlock = blockInitialParams;
                            }
                            parametersBlock.set("id_hashtag", idHashtag);
                            parametersBlock.set("name_hashtag", nameHashtag);
                            parametersBlock.set("label_hashtag", labelHashtag);
                            Intent intent = new Intent(mContext, ListNewsActivity.class);
                            intent.putExtra("params", parametersBlock);
                            mContext.startActivity(intent);
                        }
                    }
                }
            });
        }
    }

    /**
     * Affects only clicks made after the call; a later call replaces the block those clicks use.
     */
    public void setBlockInitialParams(CXRDataBlock blockInitialParams) {
        this.blockInitialParams = blockInitialParams;
    }
}
