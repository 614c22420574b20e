package it.isplus.isplus.domain.model;

import com.britevo.xmlrpc.data.CXRDataTable;

/**
 * Callbacks of the domain tasks; each task calls only its own method, on success.
 */
public interface AsyncTaskResults {
    void onResultDomainList(CXRDataTable result);

    void onResultDomainAvailability(CXRDataTable result);

    void onResultDomainConfirm(boolean isAvailable);

    void onResultDomainLock(boolean isLocked);

    void onResultDomainUnlock(boolean isUnlocked);
}
