package it.isplus.isplus.ecommerce.product.model;

import com.britevo.xmlrpc.data.CXRDataBlock;
import com.britevo.xmlrpc.data.CXRDataTable;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of lista_attributi, one Attribute each. A null table gives an empty list.
 */
public class Attributes {

    private List<Attribute> mAttributes = new ArrayList<>();

    public Attributes(CXRDataTable listaAttributi) {
        if (listaAttributi != null) {
            for (CXRDataBlock row : listaAttributi.getRows()) {
                mAttributes.add(new Attribute(row));
            }
        }
    }

    public List<Attribute> getAttributes() {
        return mAttributes;
    }
}
