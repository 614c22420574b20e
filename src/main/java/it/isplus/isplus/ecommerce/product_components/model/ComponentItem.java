package it.isplus.isplus.ecommerce.product_components.model;

import com.britevo.xmlrpc.data.CXRDataBlock;
import com.britevo.xmlrpc.utility.SM;

import java.util.Locale;

/**
 * One row of the movimenti table of a bill of materials calculation: a cart row plus the section
 * it is listed under.
 */
public class ComponentItem {

    private CXRDataBlock mDataBlock;

    public ComponentItem(CXRDataBlock row) {
        mDataBlock = row;
    }

    /**
     * Never null, so rows can be sorted by section; a row without one gets "".
     */
    public String getSection() {
        String section = mDataBlock.getString("sezione");
        return section != null ? section : "";
    }

    /** Null when the row has no image, as Picasso takes it. */
    public String getImgUrl() {
        String url = mDataBlock.getString("image_url");
        return SM.isEmpty(url) ? null : url;
    }

    public String getNome() {
        return mDataBlock.getString("nome_articolo");
    }

    /**
     * Quantity with the decimals of the article (decimal_out, 0 when missing), e.g. "2" or "1.50".
     */
    public String getQuant() {
        Double quantita = mDataBlock.getDouble("quantita");
        Integer decimals = mDataBlock.getInteger("decimal_out");
        return String.format(Locale.getDefault(), "%." + (decimals != null ? decimals : 0) + "f", quantita != null ? quantita : 0.0);
    }

    public String getUnita() {
        return mDataBlock.getString("unita");
    }

    public CXRDataBlock getDataBlock() {
        return mDataBlock;
    }
}
