package it.isplus.isplus.ecommerce.product.model;

import com.britevo.xmlrpc.data.CXRDataBlock;
import com.britevo.xmlrpc.data.CXRDataTable;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * One row of lista_attributi_distintivi: the attribute code and description, the values it can
 * take (table valori: valore, descrizione) and the value chosen so far (null until chosen).
 */
public class AttributoDistintivo {

    private String mCode;
    private String mDescrizione;
    private List<Map.Entry<String, String>> mValues = new ArrayList<>();
    private Map.Entry<String, String> mCurrentValue;

    AttributoDistintivo(CXRDataBlock data) {
        mCode = data.getString("code");
        mDescrizione = data.getString("descrizione");
        CXRDataTable valori = data.getCXRDataTable("valori");
        if (valori != null) {
            for (CXRDataBlock row : valori.getRows()) {
                mValues.add(new AbstractMap.SimpleImmutableEntry<>(row.getString("valore"), row.getString("descrizione")));
            }
        }
    }

    public String getCode() {
        return mCode;
    }

    public String getDescrizione() {
        return mDescrizione;
    }

    /**
     * Key = value code sent as "valore", value = text shown.
     */
    public List<Map.Entry<String, String>> getValues() {
        return mValues;
    }

    public Map.Entry<String, String> getCurrentValue() {
        return mCurrentValue;
    }

    public void setCurrentValue(Map.Entry<String, String> currentValue) {
        mCurrentValue = currentValue;
    }
}
