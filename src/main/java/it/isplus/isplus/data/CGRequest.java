/*
 * Wraps a request-type data block and reads its name, description and icon URL by key from the
 * block the constructor stores.
 */
package it.isplus.isplus.data;

import com.britevo.xmlrpc.data.CXRDataBlock;

/**
 * A request type (REQReqType) the user can send.
 */
public class CGRequest extends CGData {

    public CGRequest(CXRDataBlock dataBlock) {
        super();
        setDataBlock(dataBlock);
    }

    public String getName() {
        return getString("name");
    }

    public String getDescr() {
        return getString("descr");
    }

    public String getUrlIcn() {
        return getString("url_icn");
    }
}
