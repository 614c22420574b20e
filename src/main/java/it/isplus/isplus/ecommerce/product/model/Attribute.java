/*
 * Turns one attribute record into a label and a display string: the record's type picks the value
 * field to read, dates are formatted in the default locale's date style and booleans become Si or
 * No.
 */
package it.isplus.isplus.ecommerce.product.model;

import com.britevo.xmlrpc.data.CXRDataBlock;

import java.text.DateFormat;
import java.util.HashMap;
import java.util.Map;

public class Attribute {

    private String mLabel;

    private String mValue;

    Attribute(CXRDataBlock data) {
        Map<String, String> mapType = new HashMap<>();
        mapType.put("string", "valore_string");
        mapType.put("int", "valore_int");
        mapType.put("double", "valore_double");
        mapType.put("data", "valore_data");
        mapType.put("boolean", "valore_boolean");
        mLabel = data.getString("descrizione");
        // The type must be non-null, because a switch on a null String throws
        // NullPointerException; int, double and string values are all read with getString in the
        // default branch.
        switch (data.getString("type")) {
            case "data":
                mValue = DateFormat.getDateInstance().format(data.getDate(mapType.get(data.getString("type"))));
                break;
            case "boolean":
                mValue = data.getBoolean(mapType.get(data.getString("type"))) ?  "Si" : "No";
                break;
            default:
                mValue = data.getString(mapType.get(data.getString("type")));
        }
    }

    public String getLabel() {
        return mLabel;
    }

    public String getValue() {
        return mValue;
    }
}
