/*
 * Fills a Google Maps info window for news markers and opens the news view when its button is
 * pressed. Each marker's data comes from getBlockDataInternal, which tries the marker hash map
 * first. When a cluster renderer was given, it then tries the MyClusterItem behind the marker.
 * Both getInfoContents and the click handler use that lookup, so plain and clustered markers are
 * handled the same way. One view is inflated in the constructor and refilled on each call. Each
 * call also points the touch listener at the marker and registers marker and view with the
 * MapWrapperLayout.
 */
package it.isplus.isplus.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;

import com.britevo.xmlrpc.data.CXRDataBlock;
import com.britevo.xmlrpc.utility.SM;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.view.ClusterRenderer;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;

import it.isplus.isplus.R;
import it.isplus.isplus.maps.MyClusterItem;
import it.isplus.isplus.utility.MapWrapperLayout;
import it.isplus.isplus.utility.OnInfoWindowElemTouchListener;
import it.isplus.isplus.view.news_hashtag.NewsViewActivity;

import java.util.HashMap;

public class InfoWindowMapNewsAdapter implements GoogleMap.InfoWindowAdapter
{
    private static final String TAG = "InfoWinMapNewsAdapter";
    private Context mContext;
    private HashMap<Marker,CXRDataBlock> mHashMapData;

    private View infoWindow;
    private TextView textViewTitleNews;
    private TextView textViewIndNews;
    private Button btnShowNews;
    /**
     * Stays null when the three-argument constructor is used, which limits every lookup to the
     * hash map.
     */
    private DefaultClusterRenderer mRenderer;

    private it.isplus.isplus.utility.MapWrapperLayout mapWrapperLayout;
    private OnInfoWindowElemTouchListener infoButtonListener;

    public InfoWindowMapNewsAdapter(Context context, it.isplus.isplus.utility.MapWrapperLayout mapWrapperLayout, HashMap<Marker,CXRDataBlock> hashData)
    {
        // Passes no renderer, so markers drawn from cluster items find no data.
        this(context, mapWrapperLayout, hashData, null);
    }

     public InfoWindowMapNewsAdapter(Context context, it.isplus.isplus.utility.MapWrapperLayout mapWrapperLayout, HashMap<Marker,CXRDataBlock> hashData, ClusterRenderer renderer)
     {
         mContext = context;
         this.mapWrapperLayout = mapWrapperLayout;
         mHashMapData = hashData;

         // A renderer given here must be a DefaultClusterRenderer or the cast throws; only that
         // class offers getClusterItem for the fallback lookup.
         if(renderer != null)
         {
             mRenderer = (DefaultClusterRenderer) renderer;
         }

         infoWindow = LayoutInflater.from(mContext).inflate(R.layout.layout_popup_info_map_news, null, false);
         textViewTitleNews = (TextView) infoWindow.findViewById(R.id.textViewMapTitleNews);
         textViewIndNews = (TextView) infoWindow.findViewById(R.id.textViewMapIndNews);
         btnShowNews = (Button) infoWindow.findViewById(R.id.btnMapShowNews);

         infoButtonListener = new it.isplus.isplus.utility.OnInfoWindowElemTouchListener(btnShowNews, AppCompatResources.getDrawable(mContext, R.drawable.isplus_btn_menu_map_news_info), AppCompatResources.getDrawable(mContext, R.drawable.isplus_btn_menu_map_news_info_pressed))
         {
             @Override
             protected void onClickConfirmed(View v, Marker marker)
             {
                 // Looked up again at click time rather than cached, so the marker last set by
                 // getInfoContents decides which news opens.
                 CXRDataBlock objBlock = getBlockDataInternal(marker);
                 if(objBlock != null)
                 {
                     String id_news = objBlock.getString("id");
                     // The news screen receives the id and a fixed calling-activity value of
                     // list_news, packed in one CXRDataBlock under the extra key params.
                     CXRDataBlock params = new CXRDataBlock();
                     params.set("id_news", id_news);
                     params.set("activity_calling", "list_news");

                     Intent intent = new Intent(mContext, NewsViewActivity.class);
                     intent.putExtra("params", params);
                     mContext.startActivity(intent);

                 }
             }
         };
         btnShowNews.setOnTouchListener(infoButtonListener);
    }

    /**
     * Null keeps the SDK's default frame; the body comes from getInfoContents.
     */
    @Override public View getInfoWindow(Marker marker) {
        return null;
    }

    @Override
    public View getInfoContents(Marker marker)
    {
        CXRDataBlock blockData =  getBlockDataInternal(marker);

        // Only the address line is cleared here. When no data is found the button is hidden, but
        // the title and address keep the previous marker's text.
        if(blockData != null)
        {
            btnShowNews.setVisibility(View.VISIBLE);
            textViewTitleNews.setText(blockData.getString("title"));
            textViewIndNews.setText("");

            // Built as street, ", comune", " (prov)" only with a comune, then ", nazione". For
            // example a street of Via Roma 1 with only nazione Italia gives "Via Roma 1, Italia".
            // An empty street gives an empty line.
            if(blockData.get("obj_indirizzo") != null)
            {
                CXRDataBlock objIndirizzo = blockData.getCXRDataBlock("obj_indirizzo");
                String indirizzo = objIndirizzo.getString("indirizzo");

                if(!SM.isEmpty(indirizzo))
                {
                    String comune = objIndirizzo.getString("comune");
                    if(!SM.isEmpty(comune))
                    {
                        indirizzo += ", " + comune;

                        String prov = objIndirizzo.getString("prov");
                        if(!SM.isEmpty(prov)) {
                            indirizzo += " (" + prov + ")";
                        }
                    }

                    String nazione = objIndirizzo.getString("nazione");
                    if(!SM.isEmpty(nazione)) {
                        indirizzo += ", "+nazione;
                    }
                }
                else{
                    indirizzo = "";
                }

                textViewIndNews.setText(indirizzo);
            }
        }
        else
        {
            btnShowNews.setVisibility(View.GONE);
        }

        // Runs even when no data was found, so the listener and the wrapper always track the
        // marker being displayed.
        infoButtonListener.setMarker(marker);
        mapWrapperLayout.setMarkerWithInfoWindow(marker, infoWindow);

        return infoWindow;
    }

    /**
     * Returns null when neither source knows the marker. That happens for a marker standing for a
     * whole cluster, for which getClusterItem gives null, and for items that are not
     * MyClusterItem.
     */
    private CXRDataBlock getBlockDataInternal(Marker marker)
    {
        CXRDataBlock blockData = null;

        if(mHashMapData != null)
        {
            blockData = mHashMapData.get(marker);
        }

        // se il marker non è nella mappa, cerca il dato nell'elemento del cluster
        if(blockData == null)
        {
            if(mRenderer != null)
            {
                if(mRenderer.getClusterItem(marker) != null)
                {
                    ClusterItem clusterItem = mRenderer.getClusterItem(marker);
                    if(clusterItem instanceof MyClusterItem)
                    {
                        MyClusterItem myClusterItem = (MyClusterItem) clusterItem;
                        blockData = myClusterItem.getBlockData();
                    }
                }
            }
        }

        return blockData;
    }
}
