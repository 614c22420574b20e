/*
 * Shows a list of contacts in which at most one can be checked, and keeps the checked contact
 * itself rather than its position. Each bind compares the row's id with that contact's id. A
 * checkbox change replaces the checked contact and rebinds every row, so the old check clears. Row
 * taps and checkbox changes go to an optional listener. Detail arrows appear only when the remote
 * client offers both detail functions.
 */
package it.isplus.isplus.ecommerce.contacts.contacts_list;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.britevo.xmlrpc.ClacXmlRpcAndroid;

import it.isplus.isplus.data.CGContatto;
import it.isplus.isplus.ecommerce.ecommerce_global_models.ContactGetDefault;
import it.isplus.isplus.utility.IsApplication;

import java.util.List;

public class CGContattiAdapter extends RecyclerView.Adapter<CGContattiViewHolder> {

    /**
     * Read by position on every bind and for the item count; the adapter keeps the list it was
     * given.
     */
    private List<CGContatto> contatti;

    /**
     * Null when nothing is checked. When it is set, its id must be non-null, because bind calls
     * equals on it.
     */
    private CGContatto selectedContatto;

    private ContactGetDefault contactGetDefault;

    private OnContattoChangedListener listener;

    public interface OnContattoChangedListener {
        void onContattoClicked(CGContatto contatto);

        void onContattoChecked( CGContatto contatto);
    }

    private boolean showDetail;


    public CGContattiAdapter(ContactGetDefault contactGetDefault, List<CGContatto> contatti, CGContatto selectedContatto) {
        this.contactGetDefault = contactGetDefault;

        this.contatti = contatti;

        this.selectedContatto = selectedContatto;

        ClacXmlRpcAndroid cxr = IsApplication.getInstance().getCXR();

        // Decided once, at construction; later changes in which functions are available do not
        // reach this adapter.
        this.showDetail = cxr.isFunctionAvailable("com.britevo.clacgest.contatto.getscheda") && cxr.isFunctionAvailable("com.britevo.clacgest.ecommerce.contatto.detail");
    }

    public void setOnContattoChangedListener(OnContattoChangedListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public CGContattiViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CGContattiViewHolder(contactGetDefault, parent, showDetail);
    }

    @Override
    public void onBindViewHolder(@NonNull CGContattiViewHolder holder, int position) {
        CGContatto contatto = contatti.get(position);

        holder.bind(contatto,
                selectedContatto != null && selectedContatto.getId().equals(contatto.getId()),
                (buttonView, isChecked) -> {
                    // Example: with A checked, ticking B sets selectedContatto to B. Unticking B
                    // then sets it to null, and the listener receives null.
                    selectedContatto = isChecked ? contatto : null;

                    if (listener != null)
                        listener.onContattoChecked(selectedContatto);

                    // Rebinding every row is what unchecks the row that was checked before.
                    notifyDataSetChanged();
                }
        );

        if (showDetail) {
            // A tap on the arrow passes the row at this position to openContattoDetail.
            holder.setNextListener(view -> {
                CGContatto contatto1 = contatti.get(position);

                openContattoDetail(contatto1);
            });
        }

        holder.itemView.setOnClickListener(view -> {
            if (listener != null)
                listener.onContattoClicked(contatto);
        });
    }

    public void openContattoDetail(CGContatto contatto) {}

    @Override
    public int getItemCount() {
        return contatti.size();
    }
}
