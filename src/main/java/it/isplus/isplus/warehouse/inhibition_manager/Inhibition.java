package it.isplus.isplus.warehouse.inhibition_manager;

import android.content.Context;

import com.britevo.xmlrpc.data.CXRDataBlock;

import it.isplus.isplus.R;

/**
 * Inhibition reason of the spinner: a motivo_inibizione_m row, or the placeholder with an empty
 * code that asks to choose one. Two reasons are equal when their codes are.
 */
public class Inhibition {

    private final String mCode;
    private final String mDescrizione;

    public Inhibition(Context context) {
        mCode = "";
        mDescrizione = context.getString(R.string.select_inhibition_reason);
    }

    public Inhibition(CXRDataBlock row) {
        mCode = row.getString("code") != null ? row.getString("code") : "";
        mDescrizione = row.getString("descrizione");
    }

    public String getCode() {
        return mCode;
    }

    @Override
    public String toString() {
        return mDescrizione;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof Inhibition && mCode.equals(((Inhibition) obj).mCode);
    }

    @Override
    public int hashCode() {
        return mCode.hashCode();
    }
}
