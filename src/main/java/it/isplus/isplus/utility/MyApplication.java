/*
 * Sets up multidex, registers MyLifecycleHandler for activity callbacks and keeps process-wide
 * state. That state is a static application context, a WaiterRefresh built with 60_000L, and two
 * lazily created CGFattura holders, one for sales and one for purchases. The static getters create
 * each instance on first use and can stamp a client or supplier id on it. The clear methods swap
 * in a fresh instance, so callers still holding the old reference keep its data.
 */
package it.isplus.isplus.utility;

import android.content.Context;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import it.isplus.isplus.data.CGFattura;

import java.io.Serializable;

public class MyApplication extends MultiDexApplication implements Serializable {

    /**
     * Set in onCreate; getContext returns null before that.
     */
    private static Context sContext;

    private WaiterRefresh waiterRefresh;

    private static CGFattura cgFattura;
    private static CGFattura cgFatturaAcq;

    @Override
    public void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(new MyLifecycleHandler());
        sContext = getApplicationContext();
        waiterRefresh = new WaiterRefresh(60_000L);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Loads the secondary dex files before any class in them is used; it must come after
        // super.attachBaseContext.
        MultiDex.install(this);
    }

    public static Context getContext() {
        return sContext;
    }

    // ------------------------------- Waiter Refresh
    public void restartWaiterRefresh() {
        // Both waiter methods use the instance created in onCreate and fail if called earlier.
        waiterRefresh.restart();
    }

    public boolean isWaiterRefreshWaitingExpired() {
        return waiterRefresh.isWaitingExpired();
    }

    // -------------------------------- Gestione cgFattura
    public static CGFattura getCGFattura() {
        return getCGFattura(null);
    }

    public static CGFattura getCGFattura(Integer idCli) {

        if (cgFattura == null) {
            cgFattura = new CGFattura();
        }

        // A null id keeps whatever id the shared instance already has.
        if (idCli != null) {
            cgFattura.setIdCli(idCli);
        }

        return cgFattura;
    }

    /**
     * Null is accepted: the next getter call then creates a new empty instance.
     */
    public static void setCgFattura(CGFattura newCgFattura) {
        cgFattura = newCgFattura;
    }

    public static void clearCGFattura() {
        cgFattura = new CGFattura();
    }

    // ------------------------- Gestione cgFatturaAcq
    public static CGFattura getCGFatturaAcq() {
        return getCGFatturaAcq(null);
    }

    public static CGFattura getCGFatturaAcq(Integer idFor) {

        if (cgFatturaAcq == null) {
            cgFatturaAcq = new CGFattura();
        }

        if (idFor != null) {
            cgFatturaAcq.setIdFor(idFor);
        }

        return cgFatturaAcq;
    }

    public static void setCgFatturaAcq(CGFattura newCgFatturaAcq) {
        cgFatturaAcq = newCgFatturaAcq;
    }

    public static void clearCGFatturaAcq() {
        cgFatturaAcq = new CGFattura();
    }

}
