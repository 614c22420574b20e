package it.isplus.isplus.ecommerce.payment;

import android.os.Bundle;

import it.isplus.isplus.R;
import it.isplus.isplus.displayobjs.activities.DisplayObjsActivity;

/**
 * Payment of a document, shown as a display object. The document id arrives as "idObj".
 */
public class PaymentMethodActivity extends DisplayObjsActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setBeMethodDefault("cg.pay.doc.dynamic.detail");
        defaultTitle = getString(R.string.ecommerce_payment_title);
        // Any display object class is shown.
        setAcceptedCXRClassType(null);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected Class<?> getMyselfClass() {
        return PaymentMethodActivity.class;
    }
}
