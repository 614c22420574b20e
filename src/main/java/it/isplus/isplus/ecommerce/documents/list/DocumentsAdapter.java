/*
 * Shows a CXRDataTable of documents in a RecyclerView. Each row is wrapped in a CGFattura at bind
 * time and drawn by DocumentsViewHolder. Tapping a row opens DocumentDetailFragment only when the
 * server reports the detail method for this docType. addItems appends more rows to the same table.
 */
package it.isplus.isplus.ecommerce.documents.list;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.britevo.xmlrpc.data.CXRDataBlock;
import com.britevo.xmlrpc.data.CXRDataTable;

import it.isplus.isplus.R;
import it.isplus.isplus.data.CGFattura;
import it.isplus.isplus.ecommerce.Utility;
import it.isplus.isplus.ecommerce.documents.DocumentDetailFragment;
import it.isplus.isplus.ecommerce.documents.DocumentUtils;
import it.isplus.isplus.utility.IsApplication;

public class DocumentsAdapter extends RecyclerView.Adapter<DocumentsViewHolder> {

    private Activity activity;
    private CXRDataTable listaDoc;
    private int docType;
    private boolean openDetail;

    public DocumentsAdapter(Activity activity, CXRDataTable listaDoc, int docType) {
        this.activity = activity;
       this.listaDoc = listaDoc;
        this.docType = docType;
        // Checked once per adapter, because whether details can be opened depends only on docType.
        openDetail = IsApplication.getInstance().getCXR().isFunctionAvailable(DocumentUtils.getDetailMethod(docType));

    }

    @Override
    public DocumentsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DocumentsViewHolder(parent, docType);
    }

    /**
     * A null table is ignored. start is the count before appending, so 10 existing rows plus 5 new
     * ones produce notifyItemRangeInserted(10, 5).
     */
    public void addItems(CXRDataTable table) {
        if (table == null) {
            return ;
        }
        int start = getItemCount();
        if (listaDoc == null) {
            listaDoc = new CXRDataTable();
        }
        for (CXRDataBlock block: table.getRows()) {
            listaDoc.addRow(block);
        }
        notifyItemRangeInserted(start, getItemCount() - start);
    }

    @Override
    public void onBindViewHolder(DocumentsViewHolder holder, int position) {

        CXRDataBlock table = listaDoc.getRow(position);

        // A fresh CGFattura is built on every bind, reading straight from the row's data block.
        CGFattura fattura = new CGFattura();
        fattura.setCxr(IsApplication.getInstance().getCXR());
        fattura.setDataBlock(table);

        holder.bind(fattura);
        // The listener is set to null when details are unavailable, so a recycled holder never
        // keeps a click handler from an earlier bind.
        holder.itemView.setOnClickListener(openDetail ? (v -> {
            Utility.runNewFragment(activity, R.id.layout_ecommerce,  DocumentDetailFragment.newInstance(fattura.getId(), docType), null);
        }) : null);

    }

    @Override
    public int getItemCount() {
        // A null table counts as an empty list.
        return listaDoc != null ? listaDoc.getNumRows() : 0;
    }
}
