package it.isplus.isplus.warehouse.model;

import android.view.View;
import android.widget.EditText;

import com.britevo.xmlrpc.utility.SM;

/**
 * Required-field check of the movement form.
 */
public class FieldValidator {

    /**
     * An empty field gets the error text and the focus, and its collapsed section is opened (arrow
     * turned as CollapseView does). Returns true when the field is empty.
     */
    public static boolean errorEmptyField(View root, int editTextId, int sectionBodyId, int arrowImageId, String errorText) {
        EditText field = (EditText) root.findViewById(editTextId);
        if (!SM.isEmpty(field.getText().toString()))
            return false;

        root.findViewById(sectionBodyId).setVisibility(View.VISIBLE);
        root.findViewById(arrowImageId).setRotation(180f);
        field.setError(errorText);
        field.requestFocus();
        return true;
    }
}
