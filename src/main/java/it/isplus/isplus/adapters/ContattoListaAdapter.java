/*
 * Lists the contact table taken from ContactsData, wrapping each row in CGContatto to show its
 * denominazione and an icon. The icon shape depends on getTipo() and its colour on the isCliente
 * and isFornitore flags. The row whose id equals the selected id is drawn bold. What a tap does is
 * fixed when each holder is created, from contactsData.getActivityCalling(): "movmag_carico"
 * returns the contact to the calling Activity, "ecommerce" opens a dialog to view the detail or
 * select the contact, and any other value opens ContactSchedaActivity.
 */
package it.isplus.isplus.adapters;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.britevo.xmlrpc.data.CXRDataBlock;
import com.britevo.xmlrpc.data.CXRDataTable;

import it.isplus.isplus.R;
import it.isplus.isplus.contacts.model.ContactsData;
import it.isplus.isplus.contacts.old_contacts.ContactSchedaActivity;
import it.isplus.isplus.data.CGContatto;

public class ContattoListaAdapter extends RecyclerView.Adapter<ContattoListaAdapter.MyViewHolder> {
    private CXRDataTable tableData;
    private Context mContext;
    private ContactsData contactsData;
    private String selectedContact;
    private String TAG = "ContattoListaAdapter";

    /**
     * The table reference is taken once here. data must be non-null because it is dereferenced
     * here and in every holder constructor, while selected may be null.
     */
    public ContattoListaAdapter(Context context, ContactsData data, String selected) {
        mContext=context;
        tableData = data.getContactList();
        contactsData = data;
        selectedContact = selected;
    }

    public ContattoListaAdapter(Context context, ContactsData data) {
        // With a null selection no row is bold, unless a contact's id is also null, since
        // TextUtils.equals treats two nulls as equal.
        this(context, data, null);
    }

    @NonNull
    @Override
    public ContattoListaAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_contatti_item_lista_contatti, parent, false);
        return new ContattoListaAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ContattoListaAdapter.MyViewHolder holder, int position) {
        if (tableData != null) {
            // A new CGContatto is built on each bind. The tags keep it and its id on the item
            // view, so the click handlers read them at tap time instead of capturing a position.
            CGContatto data = new CGContatto(tableData.getRow(position));
            holder.mitemView.setTag(R.string.contact_data, data);
            holder.mitemView.setTag(R.string.for_scheda, data.getId());
            holder.textViewDenominazione.setText(data.getDenominazione());
            // The style is set on every bind, bold or normal, so a recycled view does not keep the
            // bold face of a previously selected row. For example, with selected "7" only the row
            // whose getId() is "7" is bold.
            holder.textViewDenominazione.setTypeface(Typeface.create(holder.textViewDenominazione.getTypeface(), TextUtils.equals(selectedContact, data.getId()) ? Typeface.BOLD : Typeface.NORMAL));

            // Tipo 0 uses the azienda icon, 1 uses ditta and 2 uses privato. The colour is verde
            // when only isCliente is true, blu when only isFornitore is true, bicolor when both
            // are true and giallo when neither is. For any other tipo no image is set, so the view
            // keeps the icon it showed before.
            if(data.isCliente() && !data.isFornitore()) {
                // Se è solo Cliente
                switch (data.getTipo()) {
                    case 0:
                        holder.iconaContatto.setImageResource(R.drawable.isplus_ic_azienda_verde);
                        break;
                    case 1:
                        holder.iconaContatto.setImageResource(R.drawable.isplus_ic_ditta_verde);
                        break;
                    case 2:
                        holder.iconaContatto.setImageResource(R.drawable.isplus_ic_privato_verde);
                        break;
                } // end switch

            } else if(data.isFornitore() && !data.isCliente()){
                // Se è solo Fornitore
                switch (data.getTipo()) {
                    case 0:
                        holder.iconaContatto.setImageResource(R.drawable.isplus_ic_azienda_blu);
                        break;
                    case 1:
                        holder.iconaContatto.setImageResource(R.drawable.isplus_ic_ditta_blu);
                        break;
                    case 2:
                        holder.iconaContatto.setImageResource(R.drawable.isplus_ic_privato_blu);
                        break;
                } // end switch

            } else if(data.isFornitore() && data.isCliente()){
                // Se è sia Cliente che Fornitore
                switch (data.getTipo()) {
                    case 0:
                        holder.iconaContatto.setImageResource(R.drawable.isplus_ic_azienda_bicolor);
                        break;
                    case 1:
                        holder.iconaContatto.setImageResource(R.drawable.isplus_ic_ditta_bicolor);
                        break;
                    case 2:
                        holder.iconaContatto.setImageResource(R.drawable.isplus_ic_privato_bicolor);
                        break;
                } // end switch

            } else {
                // Nè cliente, nè fornitore
                switch (data.getTipo()) {
                    case 0:
                        holder.iconaContatto.setImageResource(R.drawable.isplus_ic_azienda_giallo);
                        break;
                    case 1:
                        holder.iconaContatto.setImageResource(R.drawable.isplus_ic_ditta_giallo);
                        break;
                    case 2:
                        holder.iconaContatto.setImageResource(R.drawable.isplus_ic_privato_giallo);
                        break;
                } // end switch

            }
        }
    }

    @Override
    public int getItemCount() {
        // A null table yields zero items.
        return tableData == null ? 0 : tableData.getNumRows();
    }

    /**
     * Aggiunge le righe della table ricevuta a quella dell'adapter (o la adotta se l'adapter non ne ha ancora una).
     */
    public void addRowsFromTableData(CXRDataTable ctd) {
        // A null argument is ignored, the first table is adopted by reference and later rows are
        // appended in order. None of these paths notifies the RecyclerView.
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
        TextView textViewDenominazione;
        ImageView iconaContatto;

        public MyViewHolder(View itemView) {
            super(itemView);
            mitemView = itemView;

            textViewDenominazione = itemView.findViewById(R.id.text_denominazione);
            iconaContatto = itemView.findViewById(R.id.contact_icon);

            // The calling mode is read once per holder here, so changing it on contactsData later
            // affects only holders created afterwards.
            if ("movmag_carico".equals(contactsData.getActivityCalling())) {
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The bound contact is returned as RESULT_OK data under "contatto"; the
                        // casts below need mContext to be an Activity.
                        CXRDataBlock contatto = (CXRDataBlock)mitemView.getTag(R.string.contact_data);

                        Log.d("", "contatto: "+contatto);

                        Intent intent = new Intent();
                        intent.putExtra("contatto", contatto);
                        ((Activity)mContext).setResult(Activity.RESULT_OK,intent);
                        ((Activity)mContext).finish();
                    }
                });
            } else if ("ecommerce".equals(contactsData.getActivityCalling())) {
                itemView.setOnClickListener(view -> {
                    CXRDataBlock contatto = (CXRDataBlock)mitemView.getTag(R.string.contact_data);

                    // The dialog title comes from the "denominazione" field of the nested
                    // "obj_contatto" block. The neutral button opens the detail and the positive
                    // button selects the contact.
                    new AlertDialog.Builder(mContext)
                            .setTitle(contatto.getCXRDataBlock("obj_contatto").getString("denominazione"))
                            .setNeutralButton(R.string.ecommerce_contacts_btn_open_detail, (dialogInterface, i) -> {
                                // The detail screen gets a fresh ContactsData holding only the
                                // calling mode and the selected id, passed as the Parcelable
                                // "contact_data". The extra "intent.extra.FROM_ECOMMERCE" marks
                                // this path, and request code 0 is used.
                                ContactsData data = new ContactsData();
                                data.setActivityCalling(contactsData.getActivityCalling());

                                Log.e("", "contatto selected: " + itemView.getTag(R.string.for_scheda).toString());
                                data.setIdContactSelected(itemView.getTag(R.string.for_scheda).toString());
                                Intent intent = new Intent(mContext, ContactSchedaActivity.class);
                                Bundle mBundle = new Bundle();
                                mBundle.putParcelable("contact_data", data);
                                intent.putExtras(mBundle);
                                intent.putExtra("intent.extra.FROM_ECOMMERCE", true);
                                ((Activity)mContext).startActivityForResult(intent, 0);
                            }).setPositiveButton(R.string.ecommerce_contacts_btn_select, (dialogInterface, i) -> {
                                    // Selecting ends this Activity with the contact under
                                    // "contatto", the same as the movmag_carico branch.
                                    Log.d(TAG, "contatto: " + contatto);

                                Intent intent = new Intent();
                                intent.putExtra("contatto", contatto);
                                ((Activity) mContext).setResult(Activity.RESULT_OK, intent);
                                ((Activity) mContext).finish();
                            }).show();
                });
            } else {
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // This default path opens the detail the same way as the ecommerce neutral
                        // button, but without the FROM_ECOMMERCE extra.
                        ContactsData data = new ContactsData();
                        data.setActivityCalling(contactsData.getActivityCalling());

                        Log.e("","contatto selected: "+ itemView.getTag(R.string.for_scheda).toString());
                        // The id comes from the for_scheda tag set during binding; toString throws
                        // if that id was null.
                        data.setIdContactSelected(itemView.getTag(R.string.for_scheda).toString());
                        Intent intent = new Intent(mContext, ContactSchedaActivity.class);
                        Bundle mBundle = new Bundle();
                        mBundle.putParcelable("contact_data", data);
                        intent.putExtras(mBundle);
                        ((Activity)mContext).startActivityForResult(intent, 0);
                    }
                });
            }
        }
    }
}
