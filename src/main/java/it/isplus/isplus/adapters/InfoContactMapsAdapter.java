/*
 * Fills a Google Maps info window for contact markers from the CXRDataBlock stored for each
 * marker, and opens the contact detail screen when the window's button is pressed. The constructor
 * wires the button's touch listener once. Each getInfoContents call then refills the shared view
 * for one marker, points the touch listener at that marker, and registers marker and view with the
 * MapWrapperLayout. The click path reads the same hash map, so a marker only responds while its
 * entry stays in the map.
 */
package it.isplus.isplus.adapters;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;

import com.britevo.xmlrpc.data.CXRDataBlock;
import com.britevo.xmlrpc.utility.SM;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import it.isplus.isplus.R;
import it.isplus.isplus.contacts.model.ContactsData;
import it.isplus.isplus.contacts.old_contacts.ContactSchedaActivity;
import it.isplus.isplus.utility.MapWrapperLayout;
import it.isplus.isplus.utility.OnInfoWindowElemTouchListener;

import java.util.HashMap;

/**
 * Supplies the info window body for contact markers. One view is inflated once and refilled for
 * every marker; the text fields are cleared before each marker fills them.
 */
public class InfoContactMapsAdapter implements GoogleMap.InfoWindowAdapter
{
    private static final String TAG = "InfoContactMapsAdapter";
    private Context mContext;

    /**
     * Held by reference, so entries the caller adds or removes later are seen by both
     * getInfoContents and the click handler.
     */
    private HashMap<Marker, CXRDataBlock> mHashMapData;
    private View infoWindow;
    private TextView mTextNome;
    private TextView mTextIndirizzo;
    private Button mBtnScheda;
    /**
     * Only its calling-activity value is used, copied into each new ContactsData on click, so it
     * must be non-null by the time the button is pressed.
     */
    private ContactsData contactsData;

    private MapWrapperLayout mapWrapperLayout;
    private OnInfoWindowElemTouchListener infoButtonListener;

     public InfoContactMapsAdapter(final Context context, MapWrapperLayout mapWrapperLayout,
                                   HashMap<Marker, CXRDataBlock> hashMapData, ContactsData contactsData)
     {
         mContext = context;
         this.mapWrapperLayout = mapWrapperLayout;
         mHashMapData = hashMapData;
         this.contactsData = contactsData;

         infoWindow = LayoutInflater.from(mContext).inflate(R.layout.layout_popup_info_map_contatti, null, false);
         mTextNome = (TextView) infoWindow.findViewById(R.id.text_nome);
         mTextIndirizzo = (TextView) infoWindow.findViewById(R.id.text_indirizzo);
         mBtnScheda = (Button) infoWindow.findViewById(R.id.btn_scheda);


         // The two drawables are the button's normal and pressed looks. The marker handed back on
         // click is the one getInfoContents last passed to setMarker.
         infoButtonListener = new OnInfoWindowElemTouchListener(mBtnScheda, AppCompatResources.getDrawable(mContext, R.drawable.isplus_btn_menu_map_news_info), AppCompatResources.getDrawable(mContext, R.drawable.isplus_btn_menu_map_news_info_pressed))
         {
             @Override protected void onClickConfirmed(View v, final Marker marker)
             {
                 CXRDataBlock blockData = mHashMapData.get(marker);

                 // Markers with no entry in the map do nothing on click.
                 if(blockData != null)
                 {
                     // A fresh ContactsData carries only the calling activity and the selected id,
                     // sent as a Parcelable under the key contact_data.
                     ContactsData data = new ContactsData();
                     data.setActivityCalling(InfoContactMapsAdapter.this.contactsData.getActivityCalling());
                     data.setIdContactSelected(blockData.getString("id"));

                     Intent indrv = new Intent(mContext, ContactSchedaActivity.class);
                     Bundle mBundle = new Bundle();
                     mBundle.putParcelable("contact_data", data);
                     indrv.putExtras(mBundle);
                     mContext.startActivity(indrv);
                 }
             }
         };

         mBtnScheda.setOnTouchListener(infoButtonListener);
     }

    /**
     * Returning null keeps the Maps SDK's default window frame and makes it ask getInfoContents
     * for the body.
     */
    @Override public View getInfoWindow(Marker marker) {
        return null;
    }

    @Override
    public View getInfoContents(Marker marker)
    {
        // With no map at all, the view is returned as last filled, and neither the listener nor
        // the wrapper learns about this marker.
        if(mHashMapData != null)
         {
             CXRDataBlock blockData = mHashMapData.get(marker);
             mTextNome.setText("");
             mTextIndirizzo.setText("");

             if(blockData != null)
             {
                 mBtnScheda.setVisibility(View.VISIBLE);
                 mTextNome.setText(blockData.getString("nome"));

                 // The address is the street, then ", comune", then " (prov)" only when comune is
                 // present, then ", nazione". For example Via Roma 1, Milano, MI, Italia gives
                 // "Via Roma 1, Milano (MI), Italia". An empty street blanks the whole address
                 // even if the other parts exist.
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

                     mTextIndirizzo.setText(indirizzo);
                 }
             }
             else
             {
                 mBtnScheda.setVisibility(View.GONE);
             }

             // Both calls run on every refill so that touch handling and the button click target
             // the marker now shown.
             infoButtonListener.setMarker(marker);

             mapWrapperLayout.setMarkerWithInfoWindow(marker, infoWindow);

         }
         return infoWindow;
    }

}
