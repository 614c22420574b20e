package it.isplus.isplus.data;

import com.britevo.xmlrpc.data.CXRDataBlock;

/**
 * A purchase-order product: an article as offered by a supplier.
 */
public class CGPORProduct extends CGArticolo {

    public CGPORProduct(CXRDataBlock dataBlock) {
        super(dataBlock);
    }
}
