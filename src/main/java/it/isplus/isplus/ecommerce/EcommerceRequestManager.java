package it.isplus.isplus.ecommerce;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.britevo.xmlrpc.ClacXmlRpcAndroid;
import com.britevo.xmlrpc.data.CXRDataBlob;
import com.britevo.xmlrpc.data.CXRDataBlock;
import com.britevo.xmlrpc.data.CXRDataTable;
import com.britevo.xmlrpc.data.CXRRequest;
import com.britevo.xmlrpc.data.CXRResponse;

import java.util.ArrayList;
import java.util.List;

import it.isplus.isplus.R;
import it.isplus.isplus.data.CGContatto;
import it.isplus.isplus.data.CGFattura;
import it.isplus.isplus.utility.IsApplication;
import it.isplus.isplus.utility.MyApplication;

/**
 * Server calls of the cart, checkout, documents and customers screens. Every method runs
 * synchronously (callers use an io thread) and returns null when the function is missing or the
 * server answers with an error; the message is then shown on the main thread.
 */
public class EcommerceRequestManager {

    public static final String METHOD_RECALCULATE = "com.britevo.clacgest.ecommerce.doc.recalculate";
    public static final String METHOD_CART_INSERT = "com.britevo.clacgest.ecommerce.carrello.insert";
    public static final String METHOD_QUOTATION_INSERT = "com.britevo.clacgest.ecommerce.preventivo.insert";
    public static final String METHOD_QUOTATION_UPDATE = "com.britevo.clacgest.ecommerce.preventivo.update";
    public static final String METHOD_ORDER_INSERT = "com.britevo.clacgest.ecommerce.ordine.insert";
    public static final String METHOD_ORDER_UPDATE = "com.britevo.clacgest.ecommerce.ordine.update";
    public static final String METHOD_CONTACT_LIST = "com.britevo.clacgest.ecommerce.contatto.lista";
    public static final String METHOD_DISTINTA_MOVEMENTS = "com.britevo.clacgest.ecommerce.distintabase.movimenti";

    /**
     * Rows per page of the documents lists.
     */
    private static final int DOC_PAGE_SIZE = 20;

    private Context mContext;
    private ClacXmlRpcAndroid cxr;

    public static EcommerceRequestManager newInstance(Context context) {
        EcommerceRequestManager manager = new EcommerceRequestManager();
        manager.mContext = context;
        manager.cxr = IsApplication.getInstance().getCXR();
        return manager;
    }

    /**
     * Sends the whole cart; the recalculated cart replaces the content of the given one, which is
     * also made the application cart, and is returned.
     */
    public CGFattura recalculateCart(boolean force, CGFattura cart) {
        CXRRequest request = new CXRRequest();
        request.set("mainobj", cart);
        request.set("fl_force_recalculate", force);
        CXRResponse response = execute(METHOD_RECALCULATE, request);
        if (response == null || response.getCXRDataBlock("mainobj") == null) {
            return null;
        }
        cart.setDataBlock(response.getCXRDataBlock("mainobj"));
        MyApplication.setCgFattura(cart);
        return cart;
    }

    public CXRResponse insertCart(CGFattura cart) {
        CXRRequest request = new CXRRequest();
        request.set("mainobj", cart);
        return execute(METHOD_CART_INSERT, request);
    }

    /**
     * A cart that already has an id (a reopened quotation) is updated, otherwise inserted.
     */
    public CXRResponse updateOrInsertQuotation(CGFattura cart) {
        CXRRequest request = new CXRRequest();
        request.set("mainobj", cart);
        return execute(cart.getId() != null && cxr.isFunctionAvailable(METHOD_QUOTATION_UPDATE)
                ? METHOD_QUOTATION_UPDATE : METHOD_QUOTATION_INSERT, request);
    }

    /**
     * The answer holds last_insert_id_doc, nr_doc_txt and payments_count.
     */
    public CXRResponse insertOrder(CGFattura cart) {
        CXRRequest request = new CXRRequest();
        request.set("mainobj", cart);
        return execute(cart.getId() != null && cxr.isFunctionAvailable(METHOD_ORDER_UPDATE)
                ? METHOD_ORDER_UPDATE : METHOD_ORDER_INSERT, request);
    }

    /**
     * A null query lists every customer.
     */
    public List<CGContatto> getEcommerceContatti(String query) {
        List<CGContatto> contatti = new ArrayList<>();
        CXRRequest request = new CXRRequest();
        request.set("search", query != null ? query : "");
        CXRResponse response = execute(METHOD_CONTACT_LIST, request);
        CXRDataTable table = response != null ? response.getCXRDataTable("contatti") : null;
        if (table != null) {
            for (CXRDataBlock row : table.getRows()) {
                contatti.add(new CGContatto(row));
            }
        }
        return contatti;
    }

    /**
     * One page of the documents of listMethod; the rows are in the table tableName of the answer.
     */
    public CXRResponse getMyDocuments(MyApplication app, boolean wait, String listMethod, String serieCarrello, int page, String tableName) {
        CXRRequest request = new CXRRequest();
        request.set("serie_doc", serieCarrello);
        request.setTablePaging(tableName, page * DOC_PAGE_SIZE, DOC_PAGE_SIZE);
        return execute(listMethod, request);
    }

    public CGFattura getDocumentDetails(String detailMethod, String id) {
        CXRRequest request = new CXRRequest();
        request.set("id", id);
        CXRResponse response = execute(detailMethod, request);
        if (response == null || response.getCXRDataBlock("mainobj") == null) {
            return null;
        }
        CGFattura fattura = new CGFattura();
        fattura.setCxr(cxr);
        fattura.setDataBlock(response.getCXRDataBlock("mainobj"));
        return fattura;
    }

    public CXRDataBlob getDocumentPDF(String pdfMethod, String idDoc, String languageCode) {
        CXRRequest request = new CXRRequest();
        request.set("id", idDoc);
        request.set("code_language", languageCode);
        CXRResponse response = execute(pdfMethod, request);
        return response != null ? response.getCXRDataBlob("pdf") : null;
    }

    /**
     * The answer holds the table movimenti: cart rows for the components of one version of the
     * bill of materials, for the given quantity.
     */
    public CXRResponse movementByDistinta(String idContattoPrezzo, String codeCombinato, String versione, double quantity) {
        CXRRequest request = new CXRRequest();
        request.set("id_contatto_prezzo", idContattoPrezzo);
        request.set("code_combinato", codeCombinato);
        request.set("versione", versione);
        request.set("quantita", quantity);
        return execute(METHOD_DISTINTA_MOVEMENTS, request);
    }

    private CXRResponse execute(String method, CXRRequest request) {
        try {
            if (!cxr.isFunctionAvailable(method)) {
                showToast(mContext.getString(R.string.method_not_allowed));
                return null;
            }
            CXRResponse response = cxr.execute(method, request);
            if (response.isSessionNotFoundOrExpired() || response.isError()) {
                showToast(response.getResultMessage());
                return null;
            }
            if (response.isWarning()) {
                showToast(response.getResultMessage());
            }
            return response;
        } catch (Exception e) {
            e.printStackTrace();
            showToast(mContext.getString(R.string.errore));
        }
        return null;
    }

    private void showToast(String message) {
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show());
    }
}
