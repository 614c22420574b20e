/*
 * DocumentUtils maps a document-type index to a server method prefix and appends an action to name
 * the list, detail or PDF method. An index outside the array yields an empty string for every
 * method and table name.
 */
package it.isplus.isplus.ecommerce.documents;

/**
 * Server method and answer table of each document type: 0 carts, 1 quotations, 2 orders,
 * 3 invoices, 4 purchase orders.
 */
public class DocumentUtils {

    /**
     * Array position is the document type, so index 4 gives the purchase-order prefix.
     */
    private static final String[] DOC_METHOD_PREFIX = {
            "com.britevo.clacgest.ecommerce.carrello",
            "com.britevo.clacgest.ecommerce.preventivo",
            "com.britevo.clacgest.ecommerce.ordine",
            "com.britevo.clacgest.ecommerce.fattura",
            "com.britevo.clacgest.purchaseorder.ordine"
    };

    /**
     * For example, getMethod(2, "lista") returns the order prefix followed by ".lista", while -1
     * or 5 return "".
     */
    private static String getMethod(int docType, String action) {
        if (docType < 0 || docType >= DOC_METHOD_PREFIX.length) {
            return "";
        }
        return DOC_METHOD_PREFIX[docType] + "." + action;
    }

    public static String getListMethod(int docType) {
        return getMethod(docType, "lista");
    }

    public static String getDetailMethod(int docType) {
        return getMethod(docType, "getscheda");
    }

    public static String getPdfMethod(int docType) {
        return getMethod(docType, "getpdf");
    }

    public static String getTableName(int docType) {
        // Every valid type shares one answer table name, and the bounds match getMethod's.
        return docType >= 0 && docType < DOC_METHOD_PREFIX.length ? "lista_documenti" : "";
    }
}
