package it.isplus.isplus.ecommerce.product.model;

import com.britevo.xmlrpc.data.CXRDataBlock;
import com.britevo.xmlrpc.data.CXRDataTable;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of lista_allegati (files: url, url_name, url_mimetype). A null table gives an empty list.
 */
public class ArticleAttachments {

    private List<CXRDataBlock> mAttachments = new ArrayList<>();

    public ArticleAttachments(CXRDataTable listaAllegati) {
        if (listaAllegati != null) {
            mAttachments.addAll(listaAllegati.getRows());
        }
    }

    public List<CXRDataBlock> getAttachments() {
        return mAttachments;
    }
}
