package it.isplus.isplus.warehouse.model.data;

import com.britevo.xmlrpc.data.CXRDataBlock;

/**
 * Movement being edited in the movement form; its block is sent as obj_movmag.
 */
public class MovMag {
    private final CXRDataBlock mObjMovMag = new CXRDataBlock();

    public CXRDataBlock getObjMovMag() {
        return mObjMovMag;
    }

    public void setIdArticolo(String idArticolo) {
        mObjMovMag.set("id_articolo", idArticolo);
    }
}
