/*
 * Turns each row of the distinctive-attribute table into an AttributoDistintivo, in row order. The
 * list is created up front, so getAttributiDistintivi never returns null and the adapters can size
 * themselves from it.
 */
package it.isplus.isplus.ecommerce.product.model;

import com.britevo.xmlrpc.data.CXRDataBlock;
import com.britevo.xmlrpc.data.CXRDataTable;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of lista_attributi_distintivi. A null table gives an empty list.
 */
public class AttributiDistintivi {

    private List<AttributoDistintivo> mAttributiDistintivi = new ArrayList<>();

    public AttributiDistintivi(CXRDataTable listaAttributiDistintivi) {
        if (listaAttributiDistintivi != null) {
            for (CXRDataBlock row : listaAttributiDistintivi.getRows()) {
                mAttributiDistintivi.add(new AttributoDistintivo(row));
            }
        }
    }

    public List<AttributoDistintivo> getAttributiDistintivi() {
        return mAttributiDistintivi;
    }
}
