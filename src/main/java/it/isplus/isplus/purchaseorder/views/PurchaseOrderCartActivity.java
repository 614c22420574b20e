/*
 * Sets up the base display-object screen for the purchase-order cart, with the recalculate method
 * as its default, and tells the base which class it is; settings come before the base onCreate.
 */
package it.isplus.isplus.purchaseorder.views;

import android.os.Bundle;

import it.isplus.isplus.R;
import it.isplus.isplus.displayobjs.activities.DisplayObjsActivity;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Purchase-order cart page, opened by the cart destination of the products page.
 */
public class PurchaseOrderCartActivity extends DisplayObjsActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setBeMethodDefault("com.britevo.clacgest.purchaseorder.doc.recalculate");
        defaultTitle = getString(R.string.purchase_order_cart_title);
        // Two object classes are accepted here, PORCart and DCMDocumento, instead of one.
        setAcceptedCXRClassType(new ArrayList<>(Arrays.asList("PORCart", "DCMDocumento")));
        super.onCreate(savedInstanceState);
    }

    @Override
    protected Class<?> getMyselfClass() {
        return PurchaseOrderCartActivity.class;
    }
}
