package it.isplus.isplus.contacts;

import com.britevo.xmlrpc.data.CXRDataBlock;

/**
 * Process-wide cache of the contact getdefault response (filters, stato_civile, label_recapiti,
 * label_indirizzi). Nothing is persisted.
 */
public class ContactsManager {

    private static ContactsManager instance;

    private CXRDataBlock respDefault;

    private ContactsManager() {}

    public static synchronized ContactsManager getInstance() {
        if (instance == null) {
            instance = new ContactsManager();
        }
        return instance;
    }

    public CXRDataBlock getRespDefault() {
        return respDefault;
    }

    public void setRespDefault(CXRDataBlock respDefault) {
        this.respDefault = respDefault;
    }
}
