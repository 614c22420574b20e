package it.isplus.isplus.follownews;

import com.britevo.xmlrpc.data.CXRDataBlock;

/**
 * Process-wide holder of the last cxr.follownews.getdefault response and of the filter offered to
 * anonymous users. Nothing is persisted.
 */
public class FollownewsManager {

    private static FollownewsManager instance;

    private CXRDataBlock respDefault;
    private CXRDataBlock filterPublic;

    private FollownewsManager() {}

    public static synchronized FollownewsManager getInstance() {
        if (instance == null) {
            instance = new FollownewsManager();
        }
        return instance;
    }

    public CXRDataBlock getRespDefault() {
        return respDefault;
    }

    public void setRespDefault(CXRDataBlock respDefault) {
        this.respDefault = respDefault;
    }

    public CXRDataBlock getFilterPublic() {
        return filterPublic;
    }

    public void setFilterPublic(CXRDataBlock filterPublic) {
        this.filterPublic = filterPublic;
    }
}
