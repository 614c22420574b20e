/*
 * Shows one contact's record as a set of collapsible cards: business and personal fields, contact
 * details, addresses, linked contacts, a category tree and attachments. onCreate takes the
 * ContactsData from saved state or arguments and the code-to-description lookup tables
 * (respDefault) from ContactsManager, and onCreateView fills every card through loadContatto.
 * Tapping an attachment starts a chain of steps. downloadFile fetches the document off the main
 * thread and keeps its content in the bytes field. It then opens a create-document picker, whose
 * result (downloadFileLauncher) writes those bytes to the chosen URI and hands it to apriFile to
 * open in a viewer. The albero list is shared working state: visitaAlbero fills it and
 * loadAlberoCategorie consumes it, once per category branch.
 */
package it.isplus.isplus.contacts;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.britevo.xmlrpc.data.CXRDataBlob;
import com.britevo.xmlrpc.data.CXRDataBlock;
import com.britevo.xmlrpc.data.CXRDataTable;
import com.britevo.xmlrpc.data.CXRDataTree;
import com.britevo.xmlrpc.utility.SM;
import com.google.android.material.textfield.TextInputEditText;
import com.unnamed.b.atv.model.TreeNode;
import com.unnamed.b.atv.view.AndroidTreeView;

import it.isplus.isplus.R;
import it.isplus.isplus.contacts.model.ContactsData;
import it.isplus.isplus.contacts.old_contacts.ContactSchedaActivity;
import it.isplus.isplus.utility.ArrowExpandibleTreeHolder;
import it.isplus.isplus.utility.CollapseView;
import it.isplus.isplus.utility.FileFetcher;
import it.isplus.isplus.utility.IconTreeItemHolder;
import it.isplus.isplus.utility.ImageToast;
import it.isplus.isplus.utility.MyAppCompatActivity;
import it.isplus.isplus.utility.Util;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Objects;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * All loaders read contactsData and respDefault, so both must be set in onCreate before
 * onCreateView runs.
 */
public class TabContactDataFragment extends Fragment {
    /**
     * The same key is used for the creation arguments, the saved instance state and the extras
     * sent to ContactSchedaActivity.
     */
    private static final String CONTACT_DATA_TAG = "contact_data";

    /**
     * Written into saved state on rotation, and changed by setIdContactSelected when a linked
     * contact is tapped.
     */
    private ContactsData contactsData;
    /**
     * Lookup tables read by name ("stato_civile", "label_recapiti", "label_indirizzi"); each row
     * pairs a "code" with a "descrizione".
     */
    private CXRDataBlock respDefault;
    /**
     * Content of the last downloaded attachment; set in downloadFile's success branch and read
     * later in downloadFileLauncher's callback, so it must survive between the two callbacks.
     */
    private byte[] bytes;
    /**
     * Set from the URI the user picked, just before apriFile uses it to work out the MIME type.
     */
    private String nomeFileOriginale;
    /**
     * Flat list of tree nodes, one per level, ordered from the branch's first node to its deepest
     * node; loadCategorie replaces it before each visitaAlbero run.
     */
    private ArrayList<TreeNode> albero;
    /**
     * Holds the latest download so onDestroy can unsubscribe it; each downloadFile call overwrites
     * it.
     */
    private Subscription downloadSubscription;

    /**
     * Receives the document chosen in the ACTION_CREATE_DOCUMENT picker started by downloadFile.
     * It is registered as a field initializer so registration happens while the fragment is
     * constructed, as the Activity Result API requires.
     */
    ActivityResultLauncher<Intent> downloadFileLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // A cancelled picker writes nothing; bytes stays as it was.
                    if (result.getResultCode() == Activity.RESULT_OK) {

                        ContentResolver contentResolver = getContext().getContentResolver();
                        // An OK result without a data Intent throws NullPointerException here.
                        Intent intent = Objects.requireNonNull(result.getData());
                        Uri uri = intent.getData(); //qui quindi abbiamo la nostra uri

                        // The name is read back from the URI because the user may have changed the
                        // suggested title in the picker.
                        nomeFileOriginale = getFileNameFromUri(uri);

                        // permessi persistenti
                        final int takeFlags = Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION;
                        // The read and write flags match what the create-document picker grants;
                        // taking them persistently keeps access to the document after the current
                        // grant would end.
                        getContext().getContentResolver().takePersistableUriPermission(uri, takeFlags);

                        OutputStream stream = null;
                        try {
                            // Checked before opening the stream so no content is written when no
                            // download has completed.
                            if (bytes == null) {
                                ImageToast.makeErrorText(getContext(), getString(R.string.errore), Toast.LENGTH_LONG).show();
                                return;
                            }
                            // If the provider returns no stream, nothing is written and the file
                            // is not opened. An IOException shows the error toast.
                            stream = contentResolver.openOutputStream(uri);
                            if (stream != null) {
                                // The whole array is written in one call and the stream is closed
                                // before apriFile, so the viewer gets the finished file.
                                stream.write(bytes);
                                stream.close();

                                // Reached only after a successful write; a null stream skips both
                                // writing and opening.
                                apriFile(uri);

                            }
                        } catch (IOException e) {
                            // Any IOException from opening, writing or closing ends here and shows
                            // the generic error toast.
                            e.printStackTrace();
                            ImageToast.makeErrorText(getContext(), getString(R.string.errore), Toast.LENGTH_LONG).show();
                        } finally {
                            // Closes the stream on the exception path as well; errors from this
                            // close are ignored.
                            if (stream != null) {
                                try {
                                    stream.close();
                                } catch (IOException ignored) {
                                }
                            }
                        }
                    }
                }
            });

    /**
     * apriFile starts the viewer through this launcher; nothing is done with the viewer's result.
     */
    ActivityResultLauncher<Intent> openFileLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                }
            });

    /**
     * Use this factory: onCreate reads the contact from the arguments under CONTACT_DATA_TAG, and
     * a fragment built any other way has no arguments to read.
     */
    public static TabContactDataFragment newInstance(ContactsData contactsData){
        TabContactDataFragment fragment = new TabContactDataFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable(CONTACT_DATA_TAG, contactsData);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Saved state wins over the arguments, so a recreated fragment gets back the contactsData
        // saved in onSaveInstanceState, including any selection change.
        if(savedInstanceState != null){
            contactsData = savedInstanceState.getParcelable(CONTACT_DATA_TAG);
        }else{
            // Needs the arguments set by newInstance; getArguments() returns null otherwise.
            contactsData = getArguments().getParcelable(CONTACT_DATA_TAG);
        }

        // Taken from the singleton on every create; the loaders call getCXRDataTable/getTable on
        // it without a null check, so it must already be loaded.
        respDefault = ContactsManager.getInstance().getRespDefault();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_contatti_tab_daticontatto, container, false);
        loadContatto(view);

        return view;
    }

    /**
     * The collapse handlers are set up first. loadDaticontatto must run before loadDatiPersonali
     * because both groups share card_altri_dati, and its result decides whether that card may be
     * hidden.
     */
    public void loadContatto(View view) {
        setExpandibleHandler(view);
        loadRecapiti(view);
        loadIndirizzi(view);
        loadDatiPersonali(view, loadDaticontatto(view));
        loadContattiCollegati(view);
        loadCategorie(view);
        loadAllegatiContatto(view);
    }

    /**
     * Wires seven sections. Each call passes a header view, the body layout and the indicator
     * image to CollapseView.gestioneCollapseView.
     */
    private void setExpandibleHandler(View view) {
        CollapseView.gestioneCollapseView(view.findViewById(R.id.expandible_altri_dati),
                view.findViewById(R.id.corpo_altri_dati_contatto),
                view.findViewById(R.id.img_list_expandible_altri_dati));

        CollapseView.gestioneCollapseView(view.findViewById(R.id.expandible_recapiti),
                view.findViewById(R.id.corpo_recapiti),
                view.findViewById(R.id.img_list_expandible_recapiti));

        CollapseView.gestioneCollapseView(view.findViewById(R.id.expandible_indirizzi),
                view.findViewById(R.id.corpo_indirizzi),
                view.findViewById(R.id.img_list_expandible_indirizzi));

        CollapseView.gestioneCollapseView(view.findViewById(R.id.expandible_altri_indirizzi),
                view.findViewById(R.id.corpo_altri_indirizzi),
                view.findViewById(R.id.img_list_expandible_altri_indirizzi));

        CollapseView.gestioneCollapseView(view.findViewById(R.id.expandible_collegati),
                view.findViewById(R.id.corpo_collegati),
                view.findViewById(R.id.img_list_expandible_collegati));

        CollapseView.gestioneCollapseView(view.findViewById(R.id.expandible_categorie),
                view.findViewById(R.id.corpo_categorie),
                view.findViewById(R.id.img_list_expandible_categorie));

        CollapseView.gestioneCollapseView(view.findViewById(R.id.expandible_allegati),
                view.findViewById(R.id.corpo_allegati),
                view.findViewById(R.id.img_list_expandible_allegati));
    }

    /**
     * Fills six business fields. Each field is shown with its value when SM.isEmpty returns false
     * for it, and set to GONE otherwise. Returns true when all six are hidden. For example, if
     * only getDitta has a value, display1 becomes true and the method returns false.
     */
    public boolean loadDaticontatto(View view) {
        boolean display0 = false;
        boolean display1 = false;
        boolean display2 = false;
        boolean display3 = false;
        boolean display4 = false;
        boolean display5 = false;


        TextInputEditText textInsegna = view.findViewById(R.id.text_insegna);
        if (!SM.isEmpty(contactsData.getContactScheda().getInsegna())) {
            textInsegna.setText(contactsData.getContactScheda().getInsegna());
            textInsegna.setVisibility(View.VISIBLE);
            display0 = true;
        } else
            textInsegna.setVisibility(View.GONE);

        TextInputEditText textDitta = view.findViewById(R.id.text_ditta);
        if (!SM.isEmpty(contactsData.getContactScheda().getDitta())) {
            textDitta.setText(contactsData.getContactScheda().getDitta());
            textDitta.setVisibility(View.VISIBLE);
            display1 = true;
        } else
            textDitta.setVisibility(View.GONE);

        TextInputEditText textAttivita = view.findViewById(R.id.text_attivita);
        if (!SM.isEmpty(contactsData.getContactScheda().getAttivita())) {
            textAttivita.setText(contactsData.getContactScheda().getAttivita());
            textAttivita.setVisibility(View.VISIBLE);
            display2 = true;
        } else
            textAttivita.setVisibility(View.GONE);

        TextInputEditText textPiva = view.findViewById(R.id.text_piva);
        if (!SM.isEmpty(contactsData.getContactScheda().getPartitaIva())) {
            textPiva.setText(contactsData.getContactScheda().getPartitaIva());
            textPiva.setVisibility(View.VISIBLE);
            display3 = true;
        } else
            textPiva.setVisibility(View.GONE);

        TextInputEditText textCodiceFiscale = view.findViewById(R.id.text_codfis);
        if (!SM.isEmpty(contactsData.getContactScheda().getCodiceFiscale())) {
            textCodiceFiscale.setText(contactsData.getContactScheda().getCodiceFiscale());
            textCodiceFiscale.setVisibility(View.VISIBLE);
            display4 = true;
        } else
            textCodiceFiscale.setVisibility(View.GONE);

        TextInputEditText textApertura = view.findViewById(R.id.text_apertura);
        if (!SM.isEmpty(contactsData.getContactScheda().getApertura())) {
            textApertura.setText(contactsData.getContactScheda().getApertura());
            textApertura.setVisibility(View.VISIBLE);
            display5 = true;
        } else
            textApertura.setVisibility(View.GONE);


        // se tutti i campi non sono visibili, nascondi frame daticontatto piu titolo "dati contatto"
        return !(display0 || display1 || display2 || display3 || display4 || display5);

    }

    /**
     * Same pattern for six personal fields. card_altri_dati is hidden only when the business group
     * reported all hidden (nascondiDatiContatto true) and none of these six is shown; if either
     * group shows one field, the card stays visible.
     */
    private void loadDatiPersonali(View view, boolean nascondiDatiContatto){
        boolean display0 = false;
        boolean display1 = false;
        boolean display2 = false;
        boolean display3 = false;
        boolean display4 = false;
        boolean display5 = false;

        TextInputEditText textSesso = view.findViewById(R.id.text_sesso);
        if (!SM.isEmpty(contactsData.getContactScheda().getSesso())) {
            textSesso.setText(contactsData.getContactScheda().getSesso());
            textSesso.setVisibility(View.VISIBLE);
            display0 = true;
        } else
            textSesso.setVisibility(View.GONE);

        TextInputEditText textStatoCivile = view.findViewById(R.id.text_stato_civile);
        // The code is translated through the "stato_civile" table by linear scan. If no row
        // matches, the field is still made visible but keeps the layout's text; if several rows
        // match, the last one wins.
        if (!SM.isEmpty(contactsData.getContactScheda().getcod_stato_civile())) {
            CXRDataTable tab = respDefault.getCXRDataTable("stato_civile");
            for (int i = 0; i < tab.getNumRows(); i++) {
                if (tab.getRow(i).getString("code").equals(contactsData.getContactScheda().getcod_stato_civile())) {
                    textStatoCivile.setText(tab.getRow(i).getString("descrizione"));
                }
            }
            textStatoCivile.setVisibility(View.VISIBLE);
            display1 = true;
        } else
            textStatoCivile.setVisibility(View.GONE);

        TextInputEditText textLingua = view.findViewById(R.id.text_lingua);
        if (!SM.isEmpty(contactsData.getContactScheda().getLingua())) {
            textLingua.setText(contactsData.getContactScheda().getLingua());
            textLingua.setVisibility(View.VISIBLE);
            display2 = true;
        } else
            textLingua.setVisibility(View.GONE);

        TextInputEditText textDataNascita = view.findViewById(R.id.text_data_nascita);
        if (!SM.isEmpty(contactsData.getContactScheda().getdata_nascita_string())) {
            textDataNascita.setText(contactsData.getContactScheda().getdata_nascita_string());
            textDataNascita.setVisibility(View.VISIBLE);
            display3 = true;
        } else
            textDataNascita.setVisibility(View.GONE);

        TextInputEditText textLuogoNascita = view.findViewById(R.id.text_luogo_nascita);
        if (!SM.isEmpty(contactsData.getContactScheda().getLuogoNascita())) {
            textLuogoNascita.setText(contactsData.getContactScheda().getLuogoNascita());
            textLuogoNascita.setVisibility(View.VISIBLE);
            display4 = true;
        } else
            textLuogoNascita.setVisibility(View.GONE);

        TextInputEditText textNazioneNascita = view.findViewById(R.id.text_nazione_nascita);
        if (!SM.isEmpty(contactsData.getContactScheda().getNazioneNascita())) {
            textNazioneNascita.setText(contactsData.getContactScheda().getNazioneNascita());
            textNazioneNascita.setVisibility(View.VISIBLE);
            display5 = true;
        } else
            textNazioneNascita.setVisibility(View.GONE);

        CardView cardview = view.findViewById(R.id.card_altri_dati);
        if (nascondiDatiContatto && !display0 && !display1 && !display2 && !display3 && !display4 && !display5)
            cardview.setVisibility(View.GONE);
        else
            cardview.setVisibility(View.VISIBLE);
    }

    /**
     * removeAllViews comes first so calling this again does not add the same rows twice. One row
     * is inflated per contact detail; its hint comes from the label table, and its action button
     * depends on the detail's code.
     */
    private void loadRecapiti(View view) {
        LinearLayout corpo_recapiti = view.findViewById(R.id.corpo_recapiti);
        corpo_recapiti.removeAllViews();
        CardView cardview = view.findViewById(R.id.card_recapiti);

        if (contactsData.getContactScheda().getNumRecapiti() == 0) {
            cardview.setVisibility(View.GONE);
        } else {
            cardview.setVisibility(View.VISIBLE);
            // A CXRDataBlock is used here as a code-to-description map; if two label rows share a
            // code, the later row overwrites the earlier one.
            CXRDataBlock labelRecapiti = new CXRDataBlock();
            for (int i = 0; i < respDefault.getCXRDataTable("label_recapiti").getNumRows(); i++) {
                CXRDataBlock row = respDefault.getCXRDataTable("label_recapiti").getRow(i);
                labelRecapiti.set(row.getString("code"), row.getString("descrizione"));
            }

            for (int i = 0; i < contactsData.getContactScheda().getNumRecapiti(); i++) {
                CXRDataBlock recapito = contactsData.getContactScheda().getRecapito(i);
                // The label is looked up by the detail's "code" value in the map built above.
                String labelText = labelRecapiti.getString(recapito.getString("code"));
                // Inflated with a null parent, so the root's layout_ attributes are ignored and
                // the row gets the defaults of corpo_recapiti when added.
                View brcapiti = getActivity().getLayoutInflater().inflate(R.layout.layout_contatti_item_recapito, null);
                TextView hint_recapito = brcapiti.findViewById(R.id.hint_recapito);
                hint_recapito.setText(labelText);
                TextInputEditText text_recapito = brcapiti.findViewById(R.id.text_recapito);
                text_recapito.setText(recapito.getString("recapito"));
                // Disabled so the value is shown read-only.
                text_recapito.setEnabled(false);
                corpo_recapiti.addView(brcapiti);
                // Only these five codes get an icon and a click action; a row with any other code
                // keeps the button as the layout defines it.
                switch (recapito.getString("code")) {
                    case "EML_PEC":
                        ((ImageView) brcapiti.findViewById(R.id.btn_action)).setImageResource(R.drawable.android_ic_email_contact_color);
                        (brcapiti.findViewById(R.id.btn_action)).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                Intent emailIntent = new Intent(android.content.Intent.ACTION_VIEW);
                                // Each listener captures its own recapito, so every button opens
                                // the value of its own row.
                                emailIntent.setData(Uri.parse("mailto:" + recapito.getString("recapito")));

                                startActivity(emailIntent);
                            }
                        });
                        break;
                    case "EML":
                        ((ImageView) brcapiti.findViewById(R.id.btn_action)).setImageResource(R.drawable.android_ic_email_contact_color);
                        (brcapiti.findViewById(R.id.btn_action)).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                Intent emailIntent = new Intent(android.content.Intent.ACTION_VIEW);
                                emailIntent.setData(Uri.parse("mailto:" + recapito.getString("recapito")));

                                startActivity(emailIntent);
                            }
                        });
                        break;
                    case "CEL":
                        ((ImageView) brcapiti.findViewById(R.id.btn_action)).setImageResource(R.drawable.android_ic_call_contact_color);
                        (brcapiti.findViewById(R.id.btn_action)).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // ACTION_DIAL only fills in the dialer and does not place the
                                // call, so no call permission is needed.
                                Intent intent = new Intent(Intent.ACTION_DIAL);
                                intent.setData(Uri.parse("tel:" + recapito.getString("recapito")));
                                startActivity(intent);

                            }
                        });
                        break;
                    case "TEL":
                        ((ImageView) brcapiti.findViewById(R.id.btn_action)).setImageResource(R.drawable.android_ic_call_contact_color);
                        (brcapiti.findViewById(R.id.btn_action)).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(Intent.ACTION_DIAL);
                                intent.setData(Uri.parse("tel:" + recapito.getString("recapito")));
                                startActivity(intent);

                            }
                        });
                        break;
                    case "WEB":
                        ((ImageView) brcapiti.findViewById(R.id.btn_action)).setImageResource(R.drawable.android_ic_web_contact_color);
                        (brcapiti.findViewById(R.id.btn_action)).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent httpIntent = new Intent(Intent.ACTION_VIEW);
                                // The stored value passes through Util.urlWithProtocol before it
                                // is parsed into a URI.
                                httpIntent.setData(Uri.parse(Util.urlWithProtocol(recapito.getString("recapito"))));
                                startActivity(httpIntent);
                            }
                        });
                        break;
                }

            }
        }
    }

    /**
     * The main address fills the item already present as the first child of indirizzo_main. Every
     * other address gets a newly inflated item appended to corpo_altri_indirizzi. Each sub-field
     * is hidden when SM.isEmpty returns true for it.
     */
    private void loadIndirizzi(View view) {
        CardView cardview = view.findViewById(R.id.card_indirizzi);
        LinearLayout corpo_indirizzi = view.findViewById(R.id.corpo_altri_indirizzi);

        // Only the other-addresses list is cleared; the main item is reused in place.
        if (corpo_indirizzi != null) {
            corpo_indirizzi.removeAllViews();
        }

        if (contactsData.getContactScheda().getNumIndirizzi() == 0) {
            cardview.setVisibility(View.GONE);
        } else {
            cardview.setVisibility(View.VISIBLE);
            for (int i = 0; i < contactsData.getContactScheda().getNumIndirizzi(); i++) {
                CXRDataBlock indirizzo = contactsData.getContactScheda().getIndirizzo(i);
                View corpo_indirizzo = null;
                // An address counts as main only when "main" passes the SM.isEmpty test and also
                // reads as true through getBoolean.
                if (!SM.isEmpty(indirizzo.getString("main")) && indirizzo.getBoolean("main")) {
                    corpo_indirizzo = view.findViewById(R.id.indirizzo_main);
                    corpo_indirizzo
                            = ((LinearLayout) corpo_indirizzo).getChildAt(0);
                    corpo_indirizzo.findViewById(R.id.divider_indirizzo).setVisibility(View.GONE);
                    // A count of one means the main address is the only one, so the divider and
                    // the other-addresses header are hidden because there is nothing under them.
                    if (contactsData.getContactScheda().getNumIndirizzi() == 1) {
                        view.findViewById(R.id.divider_indirizzi).setVisibility(View.GONE);
                        view.findViewById(R.id.expandible_altri_indirizzi).setVisibility(View.GONE);
                    }
                } else {
                    corpo_indirizzo = getActivity().getLayoutInflater().inflate(R.layout.layout_contatti_item_indirizzo, null);
                    corpo_indirizzi.addView(corpo_indirizzo);
                }

                // Same linear lookup as for contact labels, here on "label_indirizzi"; with no
                // match the type label keeps the layout's text.
                if (!SM.isEmpty(indirizzo.getString("code"))) {

                    CXRDataTable labelIndirizzi = respDefault.getTable("label_indirizzi");
                    for (int i1 = 0; i1 < labelIndirizzi.getNumRows(); i1++) {
                        if (labelIndirizzi.getRow(i1).getString("code").equals(indirizzo.getString("code"))) {
                            TextView tipo_indirizzo = corpo_indirizzo.findViewById(R.id.tipo_indirizzo);
                            tipo_indirizzo.setText(labelIndirizzi.getRow(i1).getString("descrizione"));
                        }
                    }
                } else {
                    corpo_indirizzo.findViewById(R.id.tipo_indirizzo).setVisibility(View.GONE);
                }

                if (!SM.isEmpty(indirizzo.getString("indirizzo"))) {
                    ((TextView) corpo_indirizzo.findViewById(R.id.nome_indirizzo)).setText(indirizzo.getString("indirizzo"));
                } else {
                    corpo_indirizzo.findViewById(R.id.nome_indirizzo).setVisibility(View.GONE);
                }

                if (!SM.isEmpty(indirizzo.getString("cap"))) {
                    ((TextView) corpo_indirizzo.findViewById(R.id.cap)).setText(indirizzo.getString("cap"));
                } else {
                    corpo_indirizzo.findViewById(R.id.cap).setVisibility(View.GONE);
                }

                // The text is formatted as comune + " (" + prov + ")", e.g. "Milano (MI)".
                if (!SM.isEmpty(indirizzo.getString("comune"))) {
                    ((TextView) corpo_indirizzo.findViewById(R.id.comune_provincia)).setText(indirizzo.getString("comune") + " (" + indirizzo.getString("prov") + ")");
                } else {
                    corpo_indirizzo.findViewById(R.id.comune_provincia).setVisibility(View.GONE);
                }

                if (!SM.isEmpty(indirizzo.getString("nazione"))) {
                    ((TextView) corpo_indirizzo.findViewById(R.id.cod_nazione)).setText(indirizzo.getString("nazione"));
                } else {
                    corpo_indirizzo.findViewById(R.id.cod_nazione).setVisibility(View.GONE);
                }

                // The map button needs both coordinates; if either is missing it is hidden and
                // gets no listener.
                if (SM.isEmpty(indirizzo.getString("gps_latitude")) || SM.isEmpty(indirizzo.getString("gps_longitude"))) {
                    corpo_indirizzo.findViewById(R.id.btn_map).setVisibility(View.GONE);
                } else {
                    corpo_indirizzo.findViewById(R.id.btn_map).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The coordinates are used both as the map position and as the query,
                            // with the contact's surname and name as the pin label. For example,
                            // latitude 45.1 and longitude 9.2 give
                            // "geo:45.1,9.2?q=45.1,9.2(Cognome Nome)".
                            Intent intent = new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("geo:" + indirizzo.getString("gps_latitude") + "," + indirizzo.getString("gps_longitude")
                                            + "?q=" + indirizzo.getString("gps_latitude")
                                            + "," + indirizzo.getString("gps_longitude")
                                            + "(" + contactsData.getContactScheda().getCognome() + " " + contactsData.getContactScheda().getNome() + ")"));
                            // With an explicit component only Google Maps can handle the intent;
                            // if it is absent, startActivity throws ActivityNotFoundException.
                            intent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
                            startActivity(intent);
                        }
                    });
                }
            }
        }
    }

    /**
     * One row per link, showing the linked contact's "nome" and the link description "lnk_descr".
     * Tapping a row opens ContactSchedaActivity for that contact.
     */
    private void loadContattiCollegati(View view){
        CardView cardview = view.findViewById(R.id.card_collegati);
        LinearLayout corpo_collegati = view.findViewById(R.id.corpo_collegati);
        corpo_collegati.removeAllViews();
        if(contactsData.getContactScheda().getNumLegami() == 0)
            cardview.setVisibility(View.GONE);
        else{
            cardview.setVisibility(View.VISIBLE);
            for (int i = 0; i < contactsData.getContactScheda().getNumLegami(); i++) {
                View collegato = getActivity().getLayoutInflater().inflate(R.layout.layout_contatti_item_contatto_collegato, null);
                corpo_collegati.addView(collegato);
                // Declared final so the click listener captures this row's link.
                final CXRDataBlock collegamento = contactsData.getContactScheda().getLegame(i);
                TextInputEditText text_contatto_collegato = collegato.findViewById(R.id.nome_contatto_collegato);
                text_contatto_collegato.setText(collegamento.getString("nome"));
                text_contatto_collegato.setEnabled(false);
                TextView text_relazione = collegato.findViewById(R.id.tipo_collegamento);
                text_relazione.setText(collegamento.getString("lnk_descr"));
                (collegato.findViewById(R.id.btn_action)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // This changes the fragment's own contactsData, which is then passed on
                        // whole and also written by onSaveInstanceState.
                        contactsData.setIdContactSelected(collegamento.getString("id"));
                        Intent intent = new Intent(getContext(), ContactSchedaActivity.class);
                        Bundle b = new Bundle();
                        b.putParcelable(CONTACT_DATA_TAG, contactsData);
                        intent.putExtras(b);
                        getContext().startActivity(intent);
                    }
                });
            }
        }
    }

    /**
     * One row per attachment, showing its "name". Tapping a row starts a download keyed by the
     * attachment's "id" and "id_assoc".
     */
    private void loadAllegatiContatto(View view){
        CardView cardview = view.findViewById(R.id.card_allegati);
        LinearLayout corpo_allegati = view.findViewById(R.id.corpo_allegati);
        corpo_allegati.removeAllViews();
        if (contactsData.getContactScheda().getNumAllegati() == 0) {
            cardview.setVisibility(View.GONE);
        } else {
            cardview.setVisibility(View.VISIBLE);
            for (int i = 0; i < contactsData.getContactScheda().getNumAllegati(); i++) {
                View allegato = getActivity().getLayoutInflater().inflate(R.layout.layout_contatti_item_allegato, null);
                corpo_allegati.addView(allegato);
                CXRDataBlock allegatoContatto = contactsData.getContactScheda().getAllegato(i);
                ((TextView) allegato.findViewById(R.id.nome_allegato)).setText(allegatoContatto.getString("name"));

                (allegato.findViewById(R.id.btn_action)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        getAttachment(allegatoContatto.getInteger("id"), allegatoContatto.getInteger("id_assoc"));
                    }
                });
            }
        }
    }

    /**
     * Passes service_id through to downloadFile as its assoc_id.
     */
    public void getAttachment(Integer id_attach, Integer service_id){
        downloadFile(id_attach, service_id);
    }

    /**
     * Queries all columns and reads OpenableColumns.DISPLAY_NAME from the first row. If the
     * resolver returns a null cursor, the result is "".
     */
    private String getFileNameFromUri(Uri uri) {
        Cursor cursor = getActivity().getContentResolver().query(uri, null, null, null, null);
        String displayName = "";
        if (cursor != null) {
            int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
            cursor.moveToFirst();
            displayName = cursor.getString(nameIndex);
            cursor.close();
        }
        return displayName;
    }

    /**
     * Opens the written document in any app registered for ACTION_VIEW, granting it read access;
     * NEW_TASK and CLEAR_TASK start the viewer in a fresh task.
     */
    public void apriFile(Uri uri){
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);

        nomeFileOriginale = nomeFileOriginale.split(" ")[0]; // tiene solo la parte del nome prima del primo spazio
        // getFileExtensionFromUrl returns "" when there is no dot, and getMimeTypeFromExtension
        // then gives null, so the intent carries no type. For example, "scheda.pdf" gives "pdf"
        // and then "application/pdf".
        String extension = MimeTypeMap.getFileExtensionFromUrl(nomeFileOriginale);
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
        // setDataAndType replaces the data set above and also sets the type; a later setData call
        // would clear the type again.
        intent.setDataAndType(uri, type);

        // Goes through the registered launcher rather than startActivity.
        openFileLauncher.launch(intent);
    }

    /**
     * Shows a modal, non-cancellable progress dialog while FileFetcher.getDocumentale(id,
     * assoc_id, "contatto") runs. The document is not saved here: the bytes are stored and the
     * create-document picker is opened, and downloadFileLauncher does the writing.
     */
    public void downloadFile(Integer id, Integer assoc_id) {

        // Taken once at the start and reused in both callbacks, so they do not call getContext()
        // after the fragment may have detached.
        Context context = getContext();
        ProgressDialog p = new ProgressDialog(context);
        p.setTitle(R.string.waiting_title);
        p.setMessage(context.getString(R.string.loading));
        p.setCancelable(false);
        p.setIndeterminate(true);
        p.show();

        // fromCallable runs the fetch when subscribed; subscribeOn(io) keeps it off the UI thread,
        // and observeOn(mainThread) brings both callbacks back to it for dialog and toast work.
        downloadSubscription = Observable.fromCallable(()-> FileFetcher.newInstance(context).getDocumentale(id, assoc_id, "contatto")
                ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(datiDocumentale -> {
                    // The dialog is closed before any branch, so it does not stay up on any
                    // outcome.
                    p.hide();
                    MyAppCompatActivity.dismissProgressDialog(p);

                    // The result counts as a success only when it is non-null and "loaded" both
                    // passes the SM.isEmpty test and reads true; anything else shows the error
                    // toast.
                    if (datiDocumentale != null && !SM.isEmpty(datiDocumentale.getString("loaded")) && datiDocumentale.getBoolean("loaded")) {
                        CXRDataBlob blob= datiDocumentale.getCXRDataBlob("blob");
                        if (blob == null) {
                            ImageToast.makeErrorText(context,context.getString(R.string.errore),Toast.LENGTH_LONG).show();
                            return;
                        }

                        String fileName = blob.getFilename();
                        // Stored in the field because the write happens in the picker's result
                        // callback, which runs after this method has returned.
                        bytes = blob.getContent();

                        Intent intent = new Intent(Intent.ACTION_CREATE_DOCUMENT);
                        intent.setType("*/*");
                        intent.putExtra(Intent.EXTRA_TITLE, fileName);
                        downloadFileLauncher.launch(intent);
                    } else {
                        ImageToast.makeErrorText(context,context.getString(R.string.errore),Toast.LENGTH_LONG).show();
                    }
                }, error -> {
                    // FileFetcher fails on this background thread (its toasts need a Looper).
                    error.printStackTrace();
                    // Failures in the fetch arrive here on the main thread, so the dialog is
                    // closed and the toast shown there.
                    MyAppCompatActivity.dismissProgressDialog(p);
                    ImageToast.makeErrorText(context,context.getString(R.string.errore),Toast.LENGTH_LONG).show();
                });
    }

    /**
     * Three cases. With no tree, the card is hidden. With a root of zero or one child, a single
     * chain starting at the root itself is drawn. With more children, one chain per child is
     * drawn, each followed by a divider, and the root is left out. visitaAlbero follows only the
     * first child at every level. For example, if the root's first child A has children A1 and A2,
     * the chain for A is A then A1.
     */
    private void loadCategorie(View view){
        CardView cardview = view.findViewById(R.id.card_categorie);
        LinearLayout corpo_categorie = view.findViewById(R.id.corpo_categorie);
        corpo_categorie.removeAllViews();
        if(!contactsData.getContactScheda().hasContCatTree()){
            cardview.setVisibility(View.GONE);
        } else if(contactsData.getContactScheda().getCategorieTree().getSonsCount() == 0 || contactsData.getContactScheda().getCategorieTree().getSonsCount() == 1){
            cardview.setVisibility(View.VISIBLE);
            albero = new ArrayList<>();
            visitaAlbero(contactsData.getContactScheda().getCategorieTree());
            loadAlberoCategorie(albero, corpo_categorie);
        } else{
            cardview.setVisibility(View.VISIBLE);
            for(int i=0; i < contactsData.getContactScheda().getCategorieTree().getSonsCount(); i++){
                albero = new ArrayList<>();
                visitaAlbero(contactsData.getContactScheda().getCategorieTree().getSon(i));
                loadAlberoCategorie(albero, corpo_categorie);
                // Passing corpo_categorie as root makes inflate attach the divider to it directly.
                getActivity().getLayoutInflater().inflate(R.layout.layout_divider, corpo_categorie);
            }
        }
    }

    /**
     * Nests the flat list from the back: the last entry goes under the root, and each earlier
     * entry becomes a child of the entry after it. For a list [A, B, C], i=2 attaches C to the
     * root, i=1 puts B under C, and i=0 puts A under B, giving root→C→B→A. An empty list adds an
     * empty tree.
     */
    private void loadAlberoCategorie(ArrayList<TreeNode> albero, LinearLayout view) {
        TreeNode treeNode = TreeNode.root();

        for (int i = albero.size() - 1; i >= 0; i--) {
            if (i == albero.size() - 1) {
                treeNode.addChildren(albero.get(i));
            } else {
                TreeNode t = albero.get(i + 1);
                t.addChildren(albero.get(i));
            }
        }

        AndroidTreeView tView = new AndroidTreeView(getContext(), treeNode);
        tView.setDefaultAnimation(true);
        tView.setUse2dScroll(true);
        tView.setDefaultContainerStyle(R.style.TreeNodeStyleCustom);
        tView.setDefaultViewHolder(ArrowExpandibleTreeHolder.class);
        // Auto toggle is off and expandAll runs after the view is added, so the whole chain is
        // shown open and taps do not collapse it.
        tView.setUseAutoToggle(false);

        view.addView(tView.getView());
        tView.expandAll();
    }

    /**
     * Adds a node for nodo to albero and then recurses into its first child only, so the list
     * grows in depth order and the recursion depth equals the length of the chain. Each node
     * carries its description and the CXRDataTree it came from.
     */
    private void visitaAlbero(CXRDataTree nodo) {
        Log.d("", "add nodo: "+nodo.getString("descrizione"));
        TreeNode treeNode = new TreeNode(new IconTreeItemHolder.IconTreeItem(null, nodo.getString("descrizione"), nodo));
        treeNode.setViewHolder(new ArrowExpandibleTreeHolder(getContext()));
        albero.add(treeNode);
        if (nodo.getSonsCount() > 0)
            visitaAlbero(nodo.getSon(0));
    }

    /**
     * Unsubscribing stops a pending download from delivering its result to this fragment after it
     * is destroyed.
     */
    @Override
    public void onDestroy() {
        if (downloadSubscription != null) {
            downloadSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    /**
     * Saves the current contactsData, including any selection set from a linked contact, which
     * onCreate prefers over the arguments.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        outState.putParcelable(CONTACT_DATA_TAG, contactsData);
        super.onSaveInstanceState(outState);
    }
}
