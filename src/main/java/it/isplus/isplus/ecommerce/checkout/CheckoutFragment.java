/*
 * Runs the checkout screen: it reads the shared cart from MyApplication, has the server
 * recalculate it, and draws the customer, delivery, address, payment, time slot, annotations and
 * totals sections from the result. Every user change (delivery type, address, slot, payment, or
 * return from an edit activity) writes into the cart and calls updateCart. updateCart loads the
 * contact and article defaults, runs recalculateCart on an IO thread and, on success, replaces
 * currentCart and calls updateView on the main thread. The chosen payment, the slot-recalculation
 * flag and the last recalculated customer id are kept across recreation in the saved-instance
 * bundle. The three submit actions run the same four checks before saving a quotation, inserting
 * an order or opening the signing screen.
 */
package it.isplus.isplus.ecommerce.checkout;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;

import com.britevo.xmlrpc.ClacXmlRpcAndroid;
import com.britevo.xmlrpc.data.CXRDataBlock;
import com.britevo.xmlrpc.data.CXRDataTable;
import com.britevo.xmlrpc.utility.SM;
import com.google.android.material.textfield.TextInputEditText;

import it.isplus.isplus.R;
import it.isplus.isplus.data.CGFattura;
import it.isplus.isplus.data.CGMovimento;
import it.isplus.isplus.ecommerce.BaseEcommerceFragment;
import it.isplus.isplus.ecommerce.CXRTableSelectDialog;
import it.isplus.isplus.ecommerce.CustomerViewHolder;
import it.isplus.isplus.ecommerce.EcommerceRequestManager;
import it.isplus.isplus.ecommerce.ShippingViewHolder;
import it.isplus.isplus.ecommerce.datetime_slot.DateTimeSlotActivity;
import it.isplus.isplus.ecommerce.delivery_options.DeliveryOptionsActivity;
import it.isplus.isplus.ecommerce.ecommerce_global_models.ArticoloGetDefault;
import it.isplus.isplus.ecommerce.ecommerce_global_models.ContactGetDefault;
import it.isplus.isplus.ecommerce.home.HomeActivity;
import it.isplus.isplus.ecommerce.payment.PaymentMethodActivity;
import it.isplus.isplus.ecommerce.signorder.SignOrderActivity;
import it.isplus.isplus.utility.ImageToast;
import it.isplus.isplus.utility.IsApplication;
import it.isplus.isplus.utility.MyApplication;

import java.util.ArrayList;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Overrides updateCart and showBack from BaseEcommerceFragment; openUpdateCustomerDetail, used by
 * the customer row, also comes from that base class.
 */
public class CheckoutFragment extends BaseEcommerceFragment {

    /**
     * The arguments bundle stays empty because the fragment takes no input here; the cart comes
     * from MyApplication in onCreateView.
     */
    public static CheckoutFragment newInstance(){
        Bundle b = new Bundle();
        CheckoutFragment f = new CheckoutFragment();
        f.setArguments(b);
        return f;
    }

    /**
     * Keys for onSaveInstanceState, read back in onCreateView so that the payment choice, the slot
     * flag and the customer id survive recreation.
     */
    private static final String BUNDLE_PAY_CODE = "bundle.PAY_CODE";
    private static final String BUNDLE_PAY_DESCRIPTION = "bundle.PAY_DESCRIPTION";
    private static final String BUNDlE_SHIPPING_ADDRESS = "bundle.SHIPPING_ADDRESS";
    private static final String BUNDLE_SHIPPING_DATE = "bundle.SHIPPING_DATE";

    private static final String BUNDLE_LAST_RECALCULATED_ID = "bundle.RECALCULATED_ID";
    private static final String BUNDLE_RECALCULATE_SLOT = "bundle.RECALCULATE_SLOT";

    /**
     * Request codes for startActivityForResult; onActivityResult uses them to decide whether the
     * next recalculation must also recompute the delivery slot.
     */
    private static final int REQUEST_DATESLOT_EDIT = 3001;
    private static final int REQUEST_SHIPPING_EDIT = 2001;

    /**
     * When this value is true, the cart recalculation also recalculates the delivery slot
     */
    private boolean shouldRecalculateSlot = true;
    /**
     * Customer id of the last cart recalculation, compared in {@link #updateCart()} with the current one
     */
    private Integer lastRecalculatedIdCli;

    private ShippingViewHolder shippingViewHolder;
    private CustomerViewHolder customerViewHolder;

    /**
     * Both defaults are filled asynchronously in updateCart; while either is null, updateView
     * returns without touching the views.
     */
    private ContactGetDefault contactGetDefault;
    private ArticoloGetDefault articoloGetDefault;

    private Button ecommerceCheckoutDeliveryButton;
    private Button ecommerceCheckoutPickButton;

    private View ecommerceCheckoutDeliveryOptionsLayoutQuickChoice;
    private AppCompatTextView ecommerceCheckoutDeliveryOptionsAction;
    private View deliveryOptionsLayout;
    private View deliveryOptionAlert;
    private AppCompatImageView ecommerceShippingNext;

    /**
     * Starts as the cart held by MyApplication and is replaced by the server's recalculated cart
     * after each successful updateCart.
     */
    private CGFattura currentCart;

    private View shippingLayout;
    private View paymentLayout;
    private TextView paymentMethod;
    private View paymentDivider;
    private View paymentNextIcon;

    private View totalNotAvaliable;

    private View shippingTotalLayout;
    private TextView shippingTotal;

    private View deliveryDateLayout;
    private View paymentTotalLayout;
    private TextView paymentTotal;

    private View totalsLayout;
    private TextView totalPurchases;

    private View totalLayout;
    private TextView total;

    private View taxLayout;
    private View taxDividerLayout;
    private TextView tax;
    private TextView grandTotal;
    private View deliveryDateAlert;
    private AppCompatTextView ecommerceCheckoutDateslotAction;

    private Button btnSaveQuotation;
    private Button btnSubmitOrder;
    private Button btnSignAndOrder;
    private TextInputEditText annotations;
    private View annotationsLayout;
    private View loading;

    /**
     * Selected payment code and description; they are refreshed from every recalculated cart and
     * copied into the cart by checkPaymentMethodError before any submit.
     */
    private String codePagamento;
    private String descPagamento;

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // putInt cannot store a null Integer, so the key is written only when a recalculation has
        // happened; onCreateView uses containsKey to tell the two cases apart.
        if (lastRecalculatedIdCli != null) {
            outState.putInt(BUNDLE_LAST_RECALCULATED_ID, lastRecalculatedIdCli);
        }
        outState.putBoolean(BUNDLE_RECALCULATE_SLOT, shouldRecalculateSlot);
        // Empty payment values are not saved, so after recreation the fields come back as null and
        // the payment label falls back to its no-selection text.
        if (!TextUtils.isEmpty(codePagamento)) {
            outState.putString(BUNDLE_PAY_CODE, codePagamento);
        }
        if (!TextUtils.isEmpty(descPagamento)) {
            outState.putString(BUNDLE_PAY_DESCRIPTION, descPagamento);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.ecommerce_checkout_fragment, container, false);
        // Restoring here, before updateCart runs, lets the first recalculation after recreation
        // use the saved slot flag and payment instead of the defaults.
        if (savedInstanceState != null) {
            shouldRecalculateSlot = savedInstanceState.getBoolean(BUNDLE_RECALCULATE_SLOT, shouldRecalculateSlot);
            codePagamento = savedInstanceState.getString(BUNDLE_PAY_CODE);
            descPagamento = savedInstanceState.getString(BUNDLE_PAY_DESCRIPTION);
        }
        // The cast assumes the host activity is an AppCompatActivity; the title is set only when
        // that activity has an action bar.
        final ActionBar supportActionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setTitle(getString(R.string.ecommerce_checkout_title));
        }
        if (savedInstanceState != null && savedInstanceState.containsKey(BUNDLE_LAST_RECALCULATED_ID)) {
            lastRecalculatedIdCli = savedInstanceState.getInt(BUNDLE_LAST_RECALCULATED_ID);
        }
        // The shared cart is read before the view holders are created, so updateView and
        // updateCart always have a cart object to work on.
        currentCart = MyApplication.getCGFattura();

        customerViewHolder = new CustomerViewHolder(v);
        shippingViewHolder = new ShippingViewHolder(v);

        ecommerceCheckoutDeliveryButton = v.findViewById(R.id.ecommerce_checkout_delivery_button);
        ecommerceCheckoutPickButton = v.findViewById(R.id.ecommerce_checkout_pick_button);
        ecommerceCheckoutDeliveryOptionsLayoutQuickChoice = v.findViewById(R.id.ecommerce_checkout_delivery_options_layout_quick_choice);
        ecommerceCheckoutDeliveryOptionsAction = v.findViewById(R.id.ecommerce_checkout_delivery_options_action);
        deliveryOptionsLayout = v.findViewById(R.id.ecommerce_checkout_delivery_options_layout);
        deliveryOptionAlert = v.findViewById(R.id.ecommerce_checkout_delivery_options_alert);
        ecommerceShippingNext = v.findViewById(R.id.ecommerce_shipping_next);
        shippingLayout = v.findViewById(R.id.ecommerce_checkout_shipping_layout);
        paymentLayout = v.findViewById(R.id.ecommerce_checkout_payment_layout);
        paymentMethod = v.findViewById(R.id.ecommerce_checkout_payment_method);
        paymentDivider = v.findViewById(R.id.ecommerce_checkout_payment_divider);
        paymentNextIcon = v.findViewById(R.id.ecommerce_checkout_payment_next);

        totalNotAvaliable = v.findViewById(R.id.ecommerce_checkout_totals_not_available);

        shippingTotalLayout = v.findViewById(R.id.ecommerce_checkout_shipping_total_layout);
        shippingTotal = v.findViewById(R.id.ecommerce_checkout_shipping_total);

        deliveryDateLayout = v.findViewById(R.id.ecommerce_checkout_delivery_date_layout);
        deliveryDateAlert = v.findViewById(R.id.ecommerce_checkout_dateslot_alert);
        ecommerceCheckoutDateslotAction = v.findViewById(R.id.ecommerce_checkout_dateslot_action);

        paymentTotalLayout = v.findViewById(R.id.ecommerce_checkout_payment_total_layout);
        paymentTotal = v.findViewById(R.id.ecommerce_checkout_payment_total);

        totalsLayout = v.findViewById(R.id.ecommerce_checkout_totals_layout);
        totalPurchases = v.findViewById(R.id.ecommerce_checkout_total_purchase);

        totalLayout = v.findViewById(R.id.ecommerce_checkout_total_layout);
        total = v.findViewById(R.id.ecommerce_checkout_total);

        taxLayout = v.findViewById(R.id.ecommerce_checkout_tax_layout);
        taxDividerLayout = v.findViewById(R.id.ecommerce_checkout_tax_divider_layout);
        tax = v.findViewById(R.id.ecommerce_checkout_tax);

        grandTotal  = v.findViewById(R.id.ecommerce_checkout_grand_total);

        btnSaveQuotation = v.findViewById(R.id.ecommerce_checkout_btn_save_quotation);
        btnSubmitOrder = v.findViewById(R.id.ecommerce_checkout_btn_submit_order);
        btnSignAndOrder = v.findViewById(R.id.ecommerce_checkout_btn_customer_sign_order);

        loading = v.findViewById(R.id.loading);

        annotationsLayout = v.findViewById(R.id.ecommerce_checkout_annotations_layout);
        annotations = v.findViewById(R.id.ecommerce_checkout_annotations_text);

        btnSaveQuotation.setOnClickListener(view -> saveQuotation());
        btnSubmitOrder.setOnClickListener(view -> submitOrder());
        btnSignAndOrder.setOnClickListener(view -> customerSignAndOrder());

        deliveryDateLayout.setOnClickListener(v1 -> openDateTimeSelection());

        // On a fresh instance the defaults are still null, so updateView returns at once; the
        // screen is really filled when the updateCart callback calls updateView after the server
        // reply.
        updateView();
        updateCart();
        return v;
    }

    private void updateView() {
        // All three objects must be present, because the code below reads cart rows, contact
        // tables and flags without further null checks.
        if (contactGetDefault == null || articoloGetDefault == null || currentCart == null) {
            return;
        }
        // Two resource flags select the layout variant: whether global delivery/pickup buttons may
        // appear, and whether those buttons replace the clickable disclosure row.
        final boolean useGlobalDeliveryButtons = getActivity().getResources().getBoolean(R.bool.ecommerce_delivery_enabled_global_buttons);
        final boolean noDisclosureIndicator = getActivity().getResources().getBoolean(R.bool.ecommerce_delivery_disable_disclosure_when_buttons_appear);
        final boolean allRowsDeliveryOrPickup = isAllMovsWithChoice();

        customerViewHolder.bindData(getActivity(), currentCart);
        customerViewHolder.setOnClickListener(v ->{
            openUpdateCustomerDetail(currentCart.getobj_contatto());
        });

        boolean enableClick = true;
        // The quick-choice buttons appear only when the buttons flag is on and every cart row
        // allows both pickup and delivery. When the disclosure flag is also on, the arrow is
        // hidden and no click listener is set here on the delivery options row.
        if (useGlobalDeliveryButtons && allRowsDeliveryOrPickup) {
            ecommerceCheckoutDeliveryOptionsLayoutQuickChoice.setVisibility(View.VISIBLE);
            if (noDisclosureIndicator) {
                ecommerceShippingNext.setVisibility(View.GONE);
                enableClick = false;
            } else {
                ecommerceShippingNext.setVisibility(View.VISIBLE);
            }
        } else {
            ecommerceCheckoutDeliveryOptionsLayoutQuickChoice.setVisibility(View.GONE);
            ecommerceShippingNext.setVisibility(View.VISIBLE);
        }

        if (enableClick) {
            deliveryOptionsLayout.setOnClickListener(v -> openDeliveryOptions());
        }
        // The alert and the prompt text stay until the cart reports that every row has a delivery
        // type.
        deliveryOptionAlert.setVisibility(currentCart.isFlAllDeliveriesSelected() ? View.GONE : View.VISIBLE);
        if (!currentCart.isFlAllDeliveriesSelected()) {
            ecommerceCheckoutDeliveryOptionsAction.setText(
                    getResources().getString(R.string.ecommerce_checkout_delivery_option_action));
        } else {
            // With all types chosen, the label names delivery or pickup when every row agrees.
            // With mixed rows, for example one CONSEGNA and one RITIRO, both checks fail and the
            // show-details text is used. An empty row table makes isAllMovsDelivery true, so the
            // delivery label wins.
            if (isAllMovsDelivery()) {
                ecommerceCheckoutDeliveryOptionsAction.setText(
                        getResources().getString(R.string.ecommerce_delivery_options_type_delivery));
            } else if (isAllMovsPick()) {
                ecommerceCheckoutDeliveryOptionsAction.setText(
                        getResources().getString(R.string.ecommerce_delivery_options_type_withdrawal));
            } else {
                ecommerceCheckoutDeliveryOptionsAction.setText(
                        getResources().getString(R.string.ecommerce_checkout_delivery_show_details));
            }
        }

        // The two quick buttons pass the literal type values that selectTipoConsegna writes into
        // every row that allows both choices.
        ecommerceCheckoutDeliveryButton.setOnClickListener(v -> selectTipoConsegna("CONSEGNA"));
        ecommerceCheckoutPickButton.setOnClickListener(v -> selectTipoConsegna("RITIRO"));
        final CXRDataBlock datiTrasporto = currentCart.getDatiTrasporto();

        // The address section and its picker appear only when the cart carries a transport data
        // block; with no block the holder gets a null click listener.
        final boolean hasAddress = datiTrasporto != null;
        shippingLayout.setVisibility(hasAddress ? View.VISIBLE : View.GONE);

        shippingViewHolder.bindData(currentCart);
        shippingViewHolder.setOnClickListener(hasAddress ? v -> openShippingAddressList() : null);

        // A null payment table hides the whole payment section, and checkPaymentMethodError then
        // does not require a choice.
        final CXRDataTable tabpag = currentCart.getobj_contatto().getCXRDataTable("tabpag");
        if (tabpag == null) {
            paymentLayout.setVisibility(View.GONE);
        } else {
            paymentLayout.setVisibility(View.VISIBLE);

            // With several payment rows, a dialog lists them by description and preselects the
            // current code; picking one stores it in the fields and the cart, then recalculates,
            // because the payment can change the totals.
            if(tabpag.getNumRows() > 1){
                CXRTableSelectDialog tabpagdialog = new CXRTableSelectDialog(getActivity(), getString(R.string.ecommerce_payment_select_title), tabpag, "descrizione");
                tabpagdialog.setSelection(codePagamento, "code");
                tabpagdialog.setListener(block -> {
                    codePagamento = block.getString("code");
                    descPagamento = block.getString("descrizione");
                    currentCart.setCodePagamento(codePagamento);
                    currentCart.setPagam(descPagamento);
                    updateCart();
                });
                paymentLayout.setOnClickListener(view -> tabpagdialog.show());
                paymentNextIcon.setVisibility(View.VISIBLE);
                paymentDivider.setVisibility(View.VISIBLE);
            } else {
                // Otherwise the first row is applied directly, with no arrow, no divider and no
                // recalculation, since there is nothing to choose.
                final CXRDataBlock payRow = tabpag.getRow(0);
                codePagamento = payRow.getString("code");
                descPagamento = payRow.getString("descrizione");
                paymentNextIcon.setVisibility(View.GONE);
                paymentDivider.setVisibility(View.GONE);
                currentCart.setCodePagamento(codePagamento);
                currentCart.setPagam(descPagamento);
            }
        }
        if (TextUtils.isEmpty(descPagamento)) {
            paymentMethod.setText(R.string.ecommerce_payment_method_no_selection);
        } else {
            paymentMethod.setText(descPagamento);
        }
        // The slot section shows whenever the cart has a slot-type table; its alert stays until
        // the cart reports that every slot is selected.
        boolean slotsAvailable = currentCart.getTableTipiSlot() != null;
        deliveryDateLayout.setVisibility(slotsAvailable ? View.VISIBLE : View.GONE);
        deliveryDateAlert.setVisibility(currentCart.isFlAllSlotSelected() ? View.GONE : View.VISIBLE);

        //Begin Hadling add annotations
        ClacXmlRpcAndroid cxr = IsApplication.getInstance().getCXR();

        // The annotations field needs the server's annotations function together with either the
        // order insert or the order update function.
        boolean functAvailable = cxr.isFunctionAvailable("com.britevo.clacgest.ecommerce.ordine.withannotations");
        boolean functInsert = cxr.isFunctionAvailable("com.britevo.clacgest.ecommerce.ordine.insert");
        boolean functUpdate = cxr.isFunctionAvailable("com.britevo.clacgest.ecommerce.ordine.update");
        if (functAvailable && (functInsert || functUpdate)) {
            annotationsLayout.setVisibility(View.VISIBLE);
        } else {
            annotationsLayout.setVisibility(View.GONE);
        }
        //End Hadling add annotations

        String accountScheme = currentCart.getPriceType();
        // The price type drives the totals. Null or "no" hides them, "tax" shows tax-inclusive
        // amounts and hides the net total and tax rows, and "notax" shows net amounts plus the
        // taxable total and tax. Any other value only sets the grand total.
        if (accountScheme == null || TextUtils.equals(accountScheme, "no")) {
            totalsLayout.setVisibility(View.GONE);
            totalNotAvaliable.setVisibility(View.VISIBLE);
        } else {
            totalsLayout.setVisibility(View.VISIBLE);
            totalNotAvaliable.setVisibility(View.GONE);

            // Builds the format pattern from the optional currency prefix and the cart's decimal
            // count. If the prefix were "EUR" and getDecimalPrice() returned 2, the pattern is
            // "EUR %.2f" and 12.5 prints as "EUR 12.50". An empty prefix gives "%.2f". The
            // separator follows the default locale.
            String localizedCurrency = getString(R.string.ecommerce_defaults_pre_currency);
            if (!TextUtils.isEmpty(localizedCurrency)) {
                localizedCurrency += " ";
            }
            localizedCurrency += "%." + currentCart.getDecimalPrice() + "f";
            grandTotal.setText(String.format(localizedCurrency, currentCart.getApagare()));

            switch (accountScheme) {
                case "tax":
                    totalLayout.setVisibility(View.GONE);
                    taxLayout.setVisibility(View.GONE);
                    taxDividerLayout.setVisibility(View.GONE);
                    // Shipping and payment surcharge rows are shown only when their amount is not
                    // exactly zero.
                    if (currentCart.getTottraspIvato() != 0.) {
                        shippingTotal.setText(String.format(localizedCurrency, currentCart.getTottraspIvato()));
                        shippingTotalLayout.setVisibility(View.VISIBLE);
                    } else {
                        shippingTotalLayout.setVisibility(View.GONE);
                    }
                    if (currentCart.getTotincIvato() != 0.) {
                        paymentTotal.setText(String.format(localizedCurrency, currentCart.getTotincIvato()));
                        paymentTotalLayout.setVisibility(View.VISIBLE);
                    } else {
                        paymentTotalLayout.setVisibility(View.GONE);
                    }
                    totalPurchases.setText(String.format(localizedCurrency, currentCart.getTotmovIvato()));
                    break;
                case "notax":
                    totalLayout.setVisibility(View.VISIBLE);
                    taxLayout.setVisibility(View.VISIBLE);
                    taxDividerLayout.setVisibility(View.VISIBLE);
                    if (currentCart.getTottrasp() != 0.) {
                        shippingTotal.setText(String.format(localizedCurrency, currentCart.getTottrasp()));
                        shippingTotalLayout.setVisibility(View.VISIBLE);
                    } else {
                        shippingTotalLayout.setVisibility(View.GONE);
                    }
                    if (currentCart.getTotinc() != 0.) {
                        paymentTotal.setText(String.format(localizedCurrency, currentCart.getTotinc()));
                        paymentTotalLayout.setVisibility(View.VISIBLE);
                    } else {
                        paymentTotalLayout.setVisibility(View.GONE);
                    }
                    totalPurchases.setText(String.format(localizedCurrency, currentCart.getTotmov()));
                    total.setText(String.format(localizedCurrency, currentCart.getTotimp()));
                    tax.setText(String.format(localizedCurrency, currentCart.getTotiva()));
                    break;
            }
        }
        //Begin Hadling cxr update

        boolean funcInsertPrev = cxr.isFunctionAvailable("com.britevo.clacgest.ecommerce.preventivo.insert");
        // The quotation button needs either the quotation insert or the quotation update function
        // to be available on the server.
        boolean funcUpdatePrev = cxr.isFunctionAvailable("com.britevo.clacgest.ecommerce.preventivo.update");
        if(funcInsertPrev == true || funcUpdatePrev == true){
            btnSaveQuotation.setVisibility(View.VISIBLE);
        } else {
            btnSaveQuotation.setVisibility(View.GONE);
        }

        boolean funcUpdateOrd = cxr.isFunctionAvailable("com.britevo.clacgest.ecommerce.ordine.withoutsignature");
        boolean funcInsertOrd = cxr.isFunctionAvailable("com.britevo.clacgest.ecommerce.ordine.insert");
        // Direct order submission needs both the order insert function and the without-signature
        // order function.
        if(funcUpdateOrd == true && funcInsertOrd == true){
            btnSubmitOrder.setVisibility(View.VISIBLE);
        } else {
            btnSubmitOrder.setVisibility(View.GONE);
        }

        boolean funcUpdateSignatureOrd = cxr.isFunctionAvailable("com.britevo.clacgest.ecommerce.ordine.withsignature");
        // The sign-and-order button needs order insert plus the with-signature order function, so
        // either order button can appear without the other.
        if(funcUpdateSignatureOrd == true && funcInsertOrd == true){
            btnSignAndOrder.setVisibility(View.VISIBLE);
        } else {
            btnSignAndOrder.setVisibility(View.GONE);
        }
        //End Hadling cxr update
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A return from the delivery options screen forces slot recalculation, since changed
        // delivery types can change the valid slots. A return from the slot screen recalculates
        // without that flag. Neither branch looks at resultCode.
        if (requestCode == REQUEST_SHIPPING_EDIT) {
            shouldRecalculateSlot = true;
            updateCart();
        } else if (requestCode == REQUEST_DATESLOT_EDIT){
            updateCart();
        } else if (requestCode == 4001) {
            // Setting -1 makes the next updateCart see a customer id mismatch and pass
            // clError=true to recalculateCart, unless the current id is itself -1.
            if(resultCode == 2000){
                lastRecalculatedIdCli = -1; //force client update data
                updateCart();
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Hides the customer, search and cart items that the shared menu would otherwise show on
        // this screen.
        MenuItem menuCustomerSelect = menu.findItem(R.id.menu_customers);
        menuCustomerSelect.setVisible(false);
        MenuItem menuSearchItem = menu.findItem(R.id.menu_search_item);
        menuSearchItem.setVisible(false);
        MenuItem menuCartItem = menu.findItem(R.id.menu_cart_item);
        menuCartItem.setVisible(false);
    }

    /**
     * Only rows that allow both pickup and delivery take the chosen type; rows with a single
     * allowed mode keep their type. Each row block is wrapped in a CGMovimento through setDati.
     */
    private void selectTipoConsegna(String tipoConsegna) {
        for (int i = 0; i < currentCart.getNumMovimenti(); i++) {
            CGMovimento mov = new CGMovimento();
            mov.setDati(currentCart.getMovimento(i));
            if (mov.isFlagRitiro() && mov.isFlagConsegna()) {
                mov.setEcommerceTipoConsegna(tipoConsegna);
            }
        }
        // A new delivery type can invalidate the slot, so the flag is raised before recalculating.
        shouldRecalculateSlot = true;
        updateCart();
    }

    private void openDateTimeSelection() {
        // No slot-type table means there is nothing to pick, so the tap does nothing.
        CXRDataTable tableSlots = currentCart.getCXRDataTable("tab_tipi_slot");
        if (tableSlots == null) {
            return;
        }

        // A single slot type is picked inline from its lista_slot rows; with several types,
        // DateTimeSlotActivity is opened and its return triggers updateCart through
        // onActivityResult.
        if (tableSlots.getNumRows() == 1) {
            CXRDataBlock rowSlot = tableSlots.getRow(0);
            new ArrayList<>();
            CXRTableSelectDialog dialog = new CXRTableSelectDialog(getActivity()
                    , getActivity().getString(R.string.ecommerce_datetime_slot_title)
                    , rowSlot.getCXRDataTable("lista_slot"), "text") {
                @Override
                public String getRowText(CXRDataBlock row, String... col) {
                    String text = super.getRowText(row, col);
                    String variazione_prezzo = row.getString("variazione_prezzo");
                    if (!TextUtils.isEmpty(variazione_prezzo)) {
                        double variazionePrezzo = 0;
                        try {
                            variazionePrezzo = row.getDouble("variazione_prezzo");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (variazionePrezzo != 0) {
                            text += " <b>" + variazione_prezzo + "%</b>";
                        }
                    }
                    return text;
                }
            };
            // Preselects the slot code already stored on the slot-type row, if any.
            dialog.setSelection(rowSlot.getString("code_slot_selected"), "code");
            dialog.setListener(block -> {
                // The choice is written back into the slot-type row that the cart sends to the
                // server, and its text is shown at once. The recalculation keeps the chosen slot
                // unless shouldRecalculateSlot is still true.
                rowSlot.set("code_slot_selected", block.getString("code"));
                ecommerceCheckoutDateslotAction.setText(block.getString("text"));
                updateCart();
            });
            dialog.show();
        } else {
            Intent intent = new Intent(getActivity(), DateTimeSlotActivity.class);
            startActivityForResult(intent, REQUEST_DATESLOT_EDIT);
        }
    }

    private void openDeliveryOptions() {
        Intent intent = new Intent(getActivity(), DeliveryOptionsActivity.class);
        startActivityForResult(intent, REQUEST_SHIPPING_EDIT);
    }

    private void openShippingAddressList() {
        final CXRDataBlock contatto = currentCart.getobj_contatto();
        // Lists the contact's saved addresses with street, postal code, town and country shown.
        final CXRDataTable srcTable = contatto.getCXRDataTable("indirizzi");
        CXRTableSelectDialog dialog = new CXRTableSelectDialog(getActivity()
                , getString(R.string.ecommerce_checkout_shipping_select_title), srcTable, "indirizzo", "cap", "comune", "nazione");
        dialog.setListener(block -> {
            final CXRDataBlock datiTrasporto = currentCart.getDatiTrasporto();
            // Copies the same five destination fields that checkIndirizzoSpedizioneError requires,
            // including the province, which is not shown in the list, then recalculates to refresh
            // shipping costs.
            datiTrasporto.set("ind_dest", block.getString("indirizzo"));
            datiTrasporto.set("cap_dest", block.getString("cap"));
            datiTrasporto.set("com_dest", block.getString("comune"));
            datiTrasporto.set("naz_dest", block.getString("nazione"));
            datiTrasporto.set("prov_dest", block.getString("prov"));
            updateCart();
        });
        dialog.show();
    }

    /**
     * This method calls EcommerceRequestManager.recalculateCart(...)
     */
    @Override
    protected void updateCart() {
        // The loading view is hidden in the subscriber in both outcomes, including an error mapped
        // to null.
        loading.setVisibility(View.VISIBLE);
        // When the slot will be recomputed, the label goes back to its prompt so an old slot text
        // is not left on screen.
        if (shouldRecalculateSlot) {
            ecommerceCheckoutDateslotAction.setText( getActivity().getResources().getString(R.string.ecommerce_checkout_delivery_date_action));
        }
        currentCart.setFLRicalcolaSlot(shouldRecalculateSlot);

        // The defaults load in a fixed order, contact first and then article. The cart is re-read
        // from MyApplication only after both arrive, so the request sends the shared cart as it is
        // at that moment.
        ContactGetDefault.getContactDefault(getActivity(), contact -> {
            contactGetDefault = contact;
            ArticoloGetDefault.getArticoloGetDefault(getActivity(), articolo -> {
                articoloGetDefault = articolo;
                currentCart = MyApplication.getCGFattura();

                // The cart's customer id wins; without one, the price contact id from the article
                // defaults is used.
                final Integer currentId = currentCart.getIdCli() != null
                        ? currentCart.getIdCli() : articoloGetDefault.getIdContattoPrezzoInt();
                // True only when an earlier recalculation recorded an id that differs from the
                // current one. The first run, with a null id, gives false. Last 12 and current 15
                // gives true, and so does last -1 (set by onActivityResult) with current 12.
                final boolean clError = lastRecalculatedIdCli != null && !lastRecalculatedIdCli.equals(currentId);

                // recalculateCart is blocking, so fromCallable runs it on the IO scheduler and the
                // result is delivered on the main thread, where views may be touched.
                Observable.fromCallable(() -> EcommerceRequestManager.newInstance(getActivity())
                        .recalculateCart(clError, currentCart)
                ).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .onErrorReturn(error -> {
                            error.printStackTrace();
                            return null;
                        })
                        .subscribe(fattura -> {
                            try {
                                loading.setVisibility(View.GONE);
                                if (fattura == null) {
                                    return;
                                }

                                // After success the slot flag is cleared, so later changes keep
                                // the chosen slot until something raises the flag again. Payment
                                // and the customer id are taken from the server's cart so the next
                                // comparison in clError uses them.
                                shouldRecalculateSlot = false;
                                currentCart.setFLRicalcolaSlot(false);
                                currentCart = fattura;
                                codePagamento = currentCart.getCodePagamento();
                                descPagamento = currentCart.getPagam();
                                lastRecalculatedIdCli = fattura.getIdCli();
                                updateView();
                            } catch (Throwable e) {
                                e.printStackTrace();
                            }
                        });
            });
        });
    }

    /**
     * This method calls EcommerceRequestManager.recalculateCart(...)
     */
    protected void updateCartSimple() {
        // Runs the same recalculation as updateCart but leaves the slot label alone and does not
        // call updateView, so the screen keeps its old values while the fields and currentCart are
        // updated.
        loading.setVisibility(View.VISIBLE);
        currentCart.setFLRicalcolaSlot(shouldRecalculateSlot);

        ContactGetDefault.getContactDefault(getActivity(), contact -> {
            contactGetDefault = contact;
            ArticoloGetDefault.getArticoloGetDefault(getActivity(), articolo -> {
                articoloGetDefault = articolo;
                currentCart = MyApplication.getCGFattura();

                final Integer currentId = currentCart.getIdCli() != null
                        ? currentCart.getIdCli() : articoloGetDefault.getIdContattoPrezzoInt();
                final boolean clError = lastRecalculatedIdCli != null && !lastRecalculatedIdCli.equals(currentId);

                // Same background call and error mapping as in updateCart, with the same clError
                // rule computed just above.
                Observable.fromCallable(() -> EcommerceRequestManager.newInstance(getActivity())
                        .recalculateCart(clError, currentCart)
                ).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .onErrorReturn(error -> {
                            error.printStackTrace();
                            return null;
                        })
                        .subscribe(fattura -> {
                            try {
                                loading.setVisibility(View.GONE);

                                shouldRecalculateSlot = false;
                                currentCart.setFLRicalcolaSlot(false);
                                currentCart = fattura;
                                codePagamento = currentCart.getCodePagamento();
                                descPagamento = currentCart.getPagam();
                                lastRecalculatedIdCli = fattura.getIdCli();
                            } catch (Throwable e) {
                                e.printStackTrace();
                            }
                        });
            });
        });
    }

    private void saveQuotation() {
        // The four checks run in this order, and only the first failing one shows its error toast;
        // saveQuotation, submitOrder and customerSignAndOrder share this sequence.
        if (checkTipoConsegnaError()) {
            return;
        }
        if (checkIndirizzoSpedizioneError()) {
            return;
        }
        if (checkTipiSlotError()) {
            return;
        }
        if (checkPaymentMethodError()) {
            return;
        }

        // Annotations are copied into the cart even when the annotations field is hidden.
        currentCart.setAnnotaz(annotations.getText().toString());

        loading.setVisibility(View.VISIBLE);
        // The server's return value is not used. Success clears the shared cart, opens
        // HomeActivity and closes this task's activities, so Back cannot return to a cart that is
        // gone. An error is only printed and the spinner hidden.
        Observable.fromCallable(() -> EcommerceRequestManager.newInstance(getActivity())
                .updateOrInsertQuotation(currentCart)
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(value -> {
                    loading.setVisibility(View.GONE);
                    MyApplication.clearCGFattura();
                    ImageToast.makeSuccessText(getActivity(), R.string.ecommerce_checkout_quotation_save_success, Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(getActivity(), HomeActivity.class);
                    getActivity().startActivity(intent);
                    ActivityCompat.finishAffinity(getActivity());
                }, error -> {
                    error.printStackTrace();
                    loading.setVisibility(View.GONE);
                });
    }

    private void submitOrder() {
        if (checkTipoConsegnaError()) {
            return;
        }
        if (checkIndirizzoSpedizioneError()) {
            return;
        }
        if (checkTipiSlotError()) {
            return;
        }
        if (checkPaymentMethodError()) {
            return;
        }
        currentCart.setAnnotaz(annotations.getText().toString());
        loading.setVisibility(View.VISIBLE);
        Observable.fromCallable(() -> EcommerceRequestManager.newInstance(getActivity())
                .insertOrder(currentCart)
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    loading.setVisibility(View.GONE);
                    // A null response only hides the spinner. A non-empty document number counts
                    // as success, and an empty one shows the save-error toast.
                    if (response != null) {
                        String docId = response.getString("last_insert_id_doc");
                        String docNumber = response.getString("nr_doc_txt");
                        if (!TextUtils.isEmpty(docNumber)) {
                            MyApplication.clearCGFattura();
                            final Integer payCount = response.getInteger("payments_count");
                            final ClacXmlRpcAndroid cxr = IsApplication.getInstance().getCXR();
                            // Without the payment-detail function the order ends with a success
                            // toast and Home. With it, a positive payments_count opens
                            // PaymentMethodActivity with the new document id parsed from
                            // last_insert_id_doc. A null or zero count also ends on Home.
                            if(!cxr.isFunctionAvailable("cg.pay.doc.dynamic.detail")) {
                                MyApplication.clearCGFattura();
                                ImageToast.makeSuccessText(getActivity(),
                                        getString(R.string.ecommerce_checkout_order_save_success, docNumber), Toast.LENGTH_SHORT).show();
                                Intent intent = new Intent(getActivity(), HomeActivity.class);
                                getActivity().startActivity(intent);
                                ActivityCompat.finishAffinity(getActivity());
                            } else if (payCount != null && payCount > 0) {
                                Intent it = new Intent(getActivity(), PaymentMethodActivity.class);
                                it.putExtra("idObj", Integer.parseInt(docId));
                                getActivity().startActivity(it);
                                ActivityCompat.finishAffinity(getActivity());
                            } else {
                                MyApplication.clearCGFattura();
                                ImageToast.makeSuccessText(getActivity(),
                                        getString(R.string.ecommerce_checkout_order_save_success, docNumber), Toast.LENGTH_SHORT).show();
                                Intent intent = new Intent(getActivity(), HomeActivity.class);
                                getActivity().startActivity(intent);
                                ActivityCompat.finishAffinity(getActivity());
                            }
                        } else {
                            ImageToast.makeErrorText(getActivity(),
                                    getString(R.string.ecommerce_checkout_order_save_error), Toast.LENGTH_SHORT).show();
                        }
                    }
                }, error -> {
                    // Any exception from the insert call shows the same save-error toast as an
                    // empty document number.
                    error.printStackTrace();
                    loading.setVisibility(View.GONE);
                    ImageToast.makeErrorText(getActivity(),
                            getString(R.string.ecommerce_checkout_order_save_error), Toast.LENGTH_SHORT).show();
                });
    }

    private void customerSignAndOrder() {
        if (checkTipoConsegnaError()) {
            return;
        }
        if (checkIndirizzoSpedizioneError()) {
            return;
        }
        if (checkTipiSlotError()) {
            return;
        }
        if (checkPaymentMethodError()) {
            return;
        }

        // The annotations travel in the shared cart, which SignOrderActivity is started without
        // extras to use; this screen does not wait for a result or clear the cart.
        currentCart.setAnnotaz(annotations.getText().toString());

        Intent intent = new Intent(getActivity(), SignOrderActivity.class);
        startActivity(intent);
    }

    /**
     * True when every row allows both pickup and delivery; an empty row table also returns true.
     */
    private boolean isAllMovsWithChoice() {
        CXRDataTable movimenti = currentCart.getTableMovimenti();
        for (int i = 0; i < movimenti.getNumRows(); i++) {
            CGMovimento mov = new CGMovimento();
            mov.setDati(movimenti.getRow(i));
            if (!mov.isFlagRitiro() || !mov.isFlagConsegna()) {
                return false; //esiste un movimento con scelta singola
            }
        }
        return true;
    }

    /**
     * Compares each row's delivery type to CONSEGNA, ignoring case; a null type fails the check
     * and an empty table returns true.
     */
    private boolean isAllMovsDelivery() {
        CXRDataTable movimenti = currentCart.getTableMovimenti();
        for (int i = 0; i < movimenti.getNumRows(); i++) {
            CGMovimento mov = new CGMovimento();
            mov.setDati(movimenti.getRow(i));
            Log.d("CHECKOUT", "CON;TIPO:" + mov.getEcommerceTipoConsegna());
            if (!"CONSEGNA".equalsIgnoreCase(mov.getEcommerceTipoConsegna())) {
                return false; //esiste un movimento senza consegna
            }
        }
        Log.d("CHECKOUT", "CON;isAllMovsDelivery: TRUE");
        return true;
    }

    /**
     * Same check as isAllMovsDelivery against RITIRO; rows are counted on the movement table but
     * read through getMovimento.
     */
    private boolean isAllMovsPick() {
        CXRDataTable movimenti = currentCart.getTableMovimenti();
        for (int i = 0; i < movimenti.getNumRows(); i++) {
            CGMovimento mov = new CGMovimento();
            mov.setDati(currentCart.getMovimento(i));
            Log.d("CHECKOUT", "RIT;TIPO:" + mov.getEcommerceTipoConsegna());
            if (!"RITIRO".equalsIgnoreCase(mov.getEcommerceTipoConsegna())) {
                return false; //esiste un movimento senza ritiro
            }
        }
        Log.d("CHECKOUT", "CON;isAllMovsPick: TRUE");
        return true;
    }

    /**
     * Relies on the server-side flag in the cart rather than scanning rows, so it reflects the
     * last recalculation.
     */
    private boolean checkTipoConsegnaError() {
        if (!currentCart.isFlAllDeliveriesSelected()) {
            ImageToast.makeErrorText(getActivity(), R.string.ecommerce_checkout_save_missing_deliveries, Toast.LENGTH_SHORT).show();
            return true;
        }
        return false;
    }

    /**
     * Only carts with a transport block need an address; then all five destination fields filled
     * by openShippingAddressList must be non-empty.
     */
    private boolean checkIndirizzoSpedizioneError() {
        final CXRDataBlock datiTrasporto = currentCart.getDatiTrasporto();
        if (datiTrasporto != null) {
            if (SM.isEmpty(datiTrasporto.getString("ind_dest"))
                    || SM.isEmpty(datiTrasporto.getString("cap_dest"))
                    || SM.isEmpty(datiTrasporto.getString("com_dest"))
                    || SM.isEmpty(datiTrasporto.getString("prov_dest"))
                    || SM.isEmpty(datiTrasporto.getString("naz_dest"))) {
                ImageToast.makeErrorText(getActivity(), R.string.ecommerce_checkout_save_missing_address, Toast.LENGTH_SHORT).show();
                return true;
            }
        }
        return false;
    }

    /**
     * Carts without a slot-type table pass; otherwise every slot must be selected.
     */
    private boolean checkTipiSlotError() {
        if (currentCart.getTableTipiSlot() == null) {
            return false;
        }
        if (!currentCart.isFlAllSlotSelected()) {
            ImageToast.makeErrorText(getActivity(), R.string.ecommerce_checkout_save_missing_slot, Toast.LENGTH_SHORT).show();
            return true;
        }
        return false;
    }

    private boolean checkPaymentMethodError() {
        final CXRDataTable tabpag = currentCart.getobj_contatto().getCXRDataTable("tabpag");
        // A choice is required only when the contact has a payment table. On success the current
        // code and description, even empty ones, are written into the cart, so this check also
        // stores the payment the submit actions send.
        if (tabpag != null && (TextUtils.isEmpty(codePagamento) || TextUtils.isEmpty(descPagamento))) {
            ImageToast.makeErrorText(getActivity(), R.string.ecommerce_checkout_save_missing_payment, Toast.LENGTH_SHORT).show();
            return true;
        } else {
            currentCart.setCodePagamento(codePagamento);
            currentCart.setPagam(descPagamento);
            return false;
        }
    }

    @Override
    protected boolean showBack() {
        return true;
    }

}
