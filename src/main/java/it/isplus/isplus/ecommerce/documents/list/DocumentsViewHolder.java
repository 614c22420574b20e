/*
 * Holds the views of one document row. The constructor inflates the layout and looks up the fields
 * once. bind fills them from a CGFattura. The type label depends only on docType 0–4. The arrow
 * shows under the same server check the adapter uses for opening details, so it appears exactly on
 * rows that respond to a tap.
 */
package it.isplus.isplus.ecommerce.documents.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;

import it.isplus.isplus.R;
import it.isplus.isplus.data.CGFattura;
import it.isplus.isplus.ecommerce.documents.DocumentUtils;
import it.isplus.isplus.utility.IsApplication;

public class DocumentsViewHolder extends RecyclerView.ViewHolder {

    private TextView documentType;
    private TextView documentSerie;
    private TextView documentCode;
    private TextView documentDate;
    private TextView orderName;
    private View next;

    private int docType;
    private boolean showNext;

    public DocumentsViewHolder(ViewGroup parent, int docType) {
        // The row is inflated against the parent but not attached, because RecyclerView attaches
        // it itself.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.ecommerce_document_item, parent, false));
        this.docType = docType;
        documentType = itemView.findViewById(R.id.ecommerce_document_item_type);
        documentSerie = itemView.findViewById(R.id.ecommerce_document_item_serie);
        documentCode = itemView.findViewById(R.id.ecommerce_document_item_code);
        documentDate = itemView.findViewById(R.id.ecommerce_document_item_date);
        orderName = itemView.findViewById(R.id.ecommerce_document_item_order_name);
        next = itemView.findViewById(R.id.ecommerce_document_item_next);

        // Evaluated when the holder is created and reused on every bind.
        showNext = IsApplication.getInstance().getCXR().isFunctionAvailable(DocumentUtils.getDetailMethod(docType));
    }

    public void bind(CGFattura fattura) {
        documentType.setText(getTypeStringRes());
        documentSerie.setText(fattura.getSerieDoc());
        // The number is converted with String.valueOf, because setText(int) would treat it as a
        // string resource id.
        documentCode.setText(String.valueOf(fattura.getNrdoc()));
        documentDate.setText(fattura.getDtdoc());
        orderName.setText(fattura.getCliente());
        // Visibility is set on every bind so a recycled row does not keep an earlier state.
        next.setVisibility(showNext ? View.VISIBLE : View.GONE);
    }

    @StringRes
    private int getTypeStringRes() {
        @StringRes int string = 0;
        switch (docType) {
            case 0:
                string = R.string.ecommerce_my_carts_item_type;
                break;
            case 1:
                string = R.string.ecommerce_my_quotation_item_type;
                break;
            case 2:
                string = R.string.ecommerce_my_order_item_type;
                break;
            case 3:
                string = R.string.ecommerce_my_invoice_item_type;
                break;
            case 4:
                string = R.string.purchase_order_my_order_item_type;
                break;
        }
        return string;
    }
}
