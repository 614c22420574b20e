/*
 * Lists hashtags from a CXRDataTable as rows with a coloured circle, a name and an optional news
 * count, and turns a tap into navigation to either a single news page or a news list. Each row is
 * wrapped in a CGHashtag to read its fields. onBindViewHolder first clears all seven view tags
 * through resetTagGeneralView and then stores only what the click needs. The click listener,
 * installed once per holder, reads those tags back and picks NewsViewActivity for a stored id_news
 * or ListNewsActivity for a hashtag, adding geolocation settings when the flag is set. Rows can be
 * appended later with addRowsFromTableData, and setBlockInitialParams supplies a base parameter
 * block for the intents.
 */
package it.isplus.isplus.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.britevo.xmlrpc.data.CXRDataBlock;
import com.britevo.xmlrpc.data.CXRDataTable;
import com.britevo.xmlrpc.utility.SM;

import it.isplus.isplus.R;
import it.isplus.isplus.data.CGHashtag;
import it.isplus.isplus.view.news_hashtag.ListNewsActivity;
import it.isplus.isplus.view.news_hashtag.NewsViewActivity;

public class HashtagListAdapter extends RecyclerView.Adapter<HashtagListAdapter.MyViewHolder> {

    private Context mContext;
    private CXRDataTable tableData;
    //Parametri da passare all'attività visualizzatrice di varie news
    private CXRDataBlock blockInitialParams;

    public HashtagListAdapter(Context context, CXRDataTable tableData) {
        this.mContext = context;
        this.tableData = tableData;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.fragment_item_list_hashtag,
                        viewGroup,
                        false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int position) {
        if (tableData != null) {
            CXRDataBlock rowDataBlock = tableData.getRow(position);
            // A fresh wrapper is built on every bind, with the row placed under the "hashtag" key
            // its getters read from.
            CGHashtag hashtag = new CGHashtag();
            hashtag.set("hashtag",rowDataBlock);
            Integer numeroNewsPerHashtag = hashtag.getFollownewsNewsCount();
            boolean flGeolocalizza = hashtag.getFlGeolocalizza();
            String tipoVisualizzazioneNewsGeolocalizzate = hashtag.getTipoVisualizzazione();
            String tipoLocalizzazioneNewsGoelocalizzate = hashtag.getTipoGeolocalizza();
            // The reset must come before the tags below. Otherwise a recycled holder would keep
            // the previous row's id or id_news, and a tap would open that row's content.
            this.resetTagGeneralView(myViewHolder);
            //Procedo al calcolo
            if(numeroNewsPerHashtag!=null){
                // Click tags are stored only for a count above zero, so a row with 0 news keeps
                // the cleared tags and its tap does nothing.
                if(numeroNewsPerHashtag > 0){
                    myViewHolder.mGeneralView.setTag(R.string.id, hashtag.getId());
                    myViewHolder.mGeneralView.setTag(R.string.name, hashtag.getName());
                    myViewHolder.mGeneralView.setTag(R.string.label, hashtag.getLabel());
                    // id_news is stored only when non-empty, and its presence is what lets a tap
                    // open the single news instead of the list.
                    if(!SM.isEmpty(hashtag.getFollownewsNewsIdNews()))
                        myViewHolder.mGeneralView.setTag(R.string.id_news, hashtag.getFollownewsNewsIdNews());
                    // The flag is stored as a Boolean object that the listener casts back; the two
                    // geolocation modes are stored only when it is true.
                    myViewHolder.mGeneralView.setTag(R.string.fl_geolocalizza, flGeolocalizza);
                    if(flGeolocalizza){
                        myViewHolder.mGeneralView.setTag(R.string.tipo_visualizzazione, tipoVisualizzazioneNewsGeolocalizzate);
                        myViewHolder.mGeneralView.setTag(R.string.tipo_geolocalizza, tipoLocalizzazioneNewsGoelocalizzate);
                    }
                }
                //Il numero di news si mostra solo se diverso da 1
                if(numeroNewsPerHashtag == 1)
                    myViewHolder.mTextViewTagNumNews.setVisibility(View.GONE);
                else{
                    // Only exactly 1 hides the count, so 0 is still shown. With 5, the text is the
                    // label_news_number string, a space and "5".
                    myViewHolder.mTextViewTagNumNews.setVisibility(View.VISIBLE);
                    myViewHolder.mTextViewTagNumNews.setText(myViewHolder.mGeneralView.getContext().getString(R.string.label_news_number) + " " + numeroNewsPerHashtag);
                }
            }else{
                // A null count also skips every click tag above, leaving the row with no click
                // data.
                myViewHolder.mTextViewTagNumNews.setVisibility(View.GONE);
            }
            //Setto ora colore e nome del tag cercando prima di capire che nome costruire
            //1) Calcolo il nome
            if(!SM.isEmpty(hashtag.getLabel()))
                myViewHolder.mTextViewTag.setText(hashtag.getLabel());
            else
                myViewHolder.mTextViewTag.setText(String.format("#%s",hashtag.getName()));
            //2) Calcolo il colore
            if (myViewHolder.mCircleView != null) {
                // mutate() gives this view its own drawable state, so the colour and stroke set
                // here do not carry over to other views sharing the same background drawable. The
                // cast assumes the circle's background is a GradientDrawable.
                GradientDrawable circle = (GradientDrawable) myViewHolder.mCircleView.getBackground().mutate();
                // White is the fallback when the hashtag has no colour.
                String colore = "#FFFFFF";
                if(!SM.isEmpty(hashtag.getColor()))colore = hashtag.getColor();

                //Bordo nero solo se il colore è bianco
                if("#FFFFFF".equalsIgnoreCase(colore))
                    circle.setStroke(1, Color.BLACK);
                else
                    circle.setStroke(0, Color.BLACK);
                // The stroke is 1 pixel for white, matched case-insensitively so "#ffffff" counts
                // too, and 0 otherwise, so a white circle stays visible. Color.parseColor throws
                // IllegalArgumentException for a string it cannot parse and nothing here catches
                // it, so colours must come in a form such as "#RRGGBB".
                circle.setColor(Color.parseColor(colore));
            }
        }
    }

    @Override
    public int getItemCount() {
        return tableData == null ? 0 : tableData.getNumRows();
    }

    /**
     * A null argument is ignored. With no table held, the given one is adopted by reference;
     * otherwise its rows are appended one by one. No change notification is sent, so the list
     * shows new rows only once the adapter is notified.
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
     * Caches the circle and the two text views once per holder; the root view is both the click
     * target and the store for the row's tags.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        //Nel caso di click fisso un parametro… se clicco su un news relativo riesco a passare pure l'id_news.
        //Altrimenti no.

        View mGeneralView;

        View mCircleView;
        TextView mTextViewTag;
        TextView mTextViewTagNumNews;

        public MyViewHolder(@NonNull View generalView) {
            super(generalView);

            mGeneralView = generalView;
            // mCircleView is the only child that onBindViewHolder null-checks before use.
            mCircleView = generalView.findViewById(R.id.circularViewTag);
            mTextViewTag = generalView.findViewById(R.id.textViewTag);
            mTextViewTagNumNews = generalView.findViewById(R.id.textViewTagNumNews);
            // Tags are read at click time, so the listener always acts on the row most recently
            // bound to this holder.
            mGeneralView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String idHashtag, nameHashtag;
                    String labelHashtag;
                    String tipoVisualizzazioneNewsGeolocalizzate = "",
                            tipoLocalizzazioneNewsGoelocalizzate = "";
                    // Defaults: no geolocation, and the single-news path allowed; only the tag
                    // checks below can change them.
                    boolean flagGeolocalizza = false;
                    boolean isHashtagResearch = true;
                    // The tag is stored as a Boolean, so the cast normally succeeds; a failure is
                    // printed and the flag stays false.
                    if(mGeneralView.getTag(R.string.fl_geolocalizza)!=null){
                        try{
                            flagGeolocalizza = (boolean)mGeneralView.getTag(R.string.fl_geolocalizza);
                        }catch(Exception e){
                            e.printStackTrace();
                        }
                    }
                    //Con la visualizzazione in mappa non apro la singola news.
                    if(flagGeolocalizza
                            && mGeneralView.getTag(R.string.tipo_visualizzazione)!=null
                            && "mappa".equalsIgnoreCase(mGeneralView.getTag(R.string.tipo_visualizzazione).toString()))
                        isHashtagResearch = false;

                    //Se è settato un id_news capisco che la parola cliccata è parte di una news.
                    if(isHashtagResearch && mGeneralView.getTag(R.string.id_news)!=null){
                        // Runs only when an id_news tag exists and the row is not in map mode. For
                        // example, fl_geolocalizza true with tipo_visualizzazione "Mappa" in any
                        // case skips this branch, so the tap goes to the hashtag list even though
                        // an id_news was stored.
                        idHashtag = mGeneralView.getTag(R.string.id_news).toString();
                        Log.d("id_news!", "" + idHashtag);
                        if(!SM.isEmpty(idHashtag)){
                            CXRDataBlock parametersBlock = new CXRDataBlock();
                            if(blockInitialParams != null) {
                                // The shared block is used by reference, so id_news is written
                                // into that same object before it is put in the intent.
                                parametersBlock = blockInitialParams;
                            }
                            parametersBlock.set("id_news", idHashtag);
                            Intent intent = new Intent(mContext, NewsViewActivity.class);
                            intent.putExtra("params", parametersBlock);
                            mContext.startActivity(intent);
                        }
                    }else
                        //Caso in cui settato id di un hashtag (che si suppone sia settato in idHashtag
                        //il tuo name in name e la label in label)
                        if(mGeneralView.getTag(R.string.id)!=null
                                && mGeneralView.getTag(R.string.name)!=null
                                && mGeneralView.getTag(R.string.label)!=null){

                            //Subito dopo lo prelevo il flag per vedere se lo si deve visualizzare in
                            //mappa o in lista
                            if(flagGeolocalizza
                                    && mGeneralView.getTag(R.string.tipo_visualizzazione)!=null
                                    && mGeneralView.getTag(R.string.tipo_geolocalizza)!=null){
                                // Reached only when id, name and label tags are all non-null, so a
                                // hashtag whose label is null does nothing on tap. The two modes
                                // are read only if the flag is true and both tags exist; otherwise
                                // they stay empty strings.
                                tipoVisualizzazioneNewsGeolocalizzate = mGeneralView.getTag(R.string.tipo_visualizzazione).toString();
                                tipoLocalizzazioneNewsGoelocalizzate = mGeneralView.getTag(R.string.tipo_geolocalizza).toString();
                            }
                            idHashtag = mGeneralView.getTag(R.string.id).toString();
                            nameHashtag = mGeneralView.getTag(R.string.name).toString();
                            labelHashtag = mGeneralView.getTag(R.string.label).toString();

                            Log.d("id_hashtag!", "" + idHashtag);
                            Log.d("name_hashtag!", "" + nameHashtag);
                            Log.d("label_hashtag!", "" + labelHashtag);
                            Log.d("fl_geolocalizza!", "" + flagGeolocalizza);
                            Log.d("tipo_visualizzazione!", "" + tipoVisualizzazioneNewsGeolocalizzate);
                            Log.d("tipo_geolocalizza!", "" + tipoLocalizzazioneNewsGoelocalizzate);
                            // An empty id ends the click even though all three tags exist.
                            if(!SM.isEmpty(idHashtag)){
                                Log.d("ID selected", idHashtag);
                                CXRDataBlock parametersBlock = new CXRDataBlock();
                                if(blockInitialParams != null) {
                                    parametersBlock = blockInitialParams;
                                }
                                parametersBlock.set("id_hashtag", idHashtag);
                                parametersBlock.set("name_hashtag", nameHashtag);
                                parametersBlock.set("label_hashtag", labelHashtag);
                                // fl_geolocalizza is always sent, true or false. Each mode is
                                // added only when the flag is true and that mode is non-empty. For
                                // example, flag true with tipo_visualizzazione "mappa" and an
                                // empty tipo_geolocalizza sends only tipo_visualizzazione.
                                parametersBlock.set("fl_geolocalizza",flagGeolocalizza);
                                if(flagGeolocalizza){
                                    if(!SM.isEmpty(tipoVisualizzazioneNewsGeolocalizzate))
                                        parametersBlock.set("tipo_visualizzazione",tipoVisualizzazioneNewsGeolocalizzate);
                                    if(!SM.isEmpty(tipoLocalizzazioneNewsGoelocalizzate))
                                        parametersBlock.set("tipo_geolocalizza",tipoLocalizzazioneNewsGoelocalizzate);
                                }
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
     * Clears every key onBindViewHolder may set, including id_news and the geolocation keys. Those
     * are set only for some rows and would otherwise survive recycling. A null holder or root view
     * is ignored.
     */
    private void resetTagGeneralView(HashtagListAdapter.MyViewHolder generalViewHolder) {
        if (generalViewHolder != null && generalViewHolder.mGeneralView != null){
            generalViewHolder.mGeneralView.setTag(R.string.id, null);
            generalViewHolder.mGeneralView.setTag(R.string.name, null);
            generalViewHolder.mGeneralView.setTag(R.string.label, null);
            //4 campi nel caso di uno caricamento di un news allegato ad hashtag.
            generalViewHolder.mGeneralView.setTag(R.string.id_news, null);
            generalViewHolder.mGeneralView.setTag(R.string.fl_geolocalizza, null);
            generalViewHolder.mGeneralView.setTag(R.string.tipo_visualizzazione, null);
            generalViewHolder.mGeneralView.setTag(R.string.tipo_geolocalizza, null);
            //In questo modo tali campi li puliaco.
        }
    }

    /**
     * Affects only later clicks; when a tap builds its intent, it writes into this block rather
     * than a copy.
     */
    public void setBlockInitialParams(CXRDataBlock blockInitialParams) {
        this.blockInitialParams = blockInitialParams;
    }
}
