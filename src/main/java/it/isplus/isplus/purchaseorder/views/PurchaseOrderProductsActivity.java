/*
 * Shows a supplier's purchase order products on the display-objects screen, with a cart menu entry
 * and selection of distinctive attributes. onCreate configures the base class before its onCreate,
 * reads id_supplier from the static params, calls MyApplication.getCGFatturaAcq with it and seeds
 * the cart badge with the movement count. createOtherDestination turns the recalculate destination
 * into the cart entry, whose badge follows CartPresenter's item observable through
 * cartBadgeSubscription until onDestroy releases it. onAttributeSelected updates the main
 * article's attribute combination and, once every attribute has a value, asks the backend for the
 * updated detail and reloads the layout.
 */
package it.isplus.isplus.purchaseorder.views;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.britevo.xmlrpc.data.CXRDataBlock;
import com.britevo.xmlrpc.data.CXRDataTable;
import com.britevo.xmlrpc.data.CXRRequest;
import com.britevo.xmlrpc.utility.SM;

import it.isplus.isplus.R;
import it.isplus.isplus.data.CGArticolo;
import it.isplus.isplus.data.CGSectionData;
import it.isplus.isplus.data.CGSectionDataAction;
import it.isplus.isplus.data.CGSectionDataActionDestination;
import it.isplus.isplus.displayobjs.activities.DisplayObjsDestinationsOnMenuActivity;
import it.isplus.isplus.displayobjs.adapters.SectionDataAdapter;
import it.isplus.isplus.displayobjs.model.OtherDestination;
import it.isplus.isplus.ecommerce.product.model.AttributoDistintivo;
import it.isplus.isplus.ecommerce.product.scheda.attributi_distintivi_list.AttributiDistintiviViewModel;
import it.isplus.isplus.presenter.CartPresenter;
import it.isplus.isplus.utility.CallableRequestManager;
import it.isplus.isplus.utility.ImageToast;
import it.isplus.isplus.utility.MyApplication;

import java.util.ArrayList;
import java.util.Arrays;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PurchaseOrderProductsActivity extends DisplayObjsDestinationsOnMenuActivity implements AttributiDistintiviViewModel.OnAttributeSelectedListener {

    // ================== Costanti ================= //
    private static final String TAG = "it.isplus.isplus.purchaseorder.views.PurchaseOrderProductsActivity";
    /**
     * Menu id given to the cart destination built in createOtherDestination.
     */
    private final int ID_CART_DESTINATION = 0;

    // ================== Attributi ================= //
    private Integer idSupplier;
    /**
     * Badge subscription owned by this activity; it is replaced each time the cart action view
     * listener runs and released in onDestroy.
     */
    private Subscription cartBadgeSubscription;

    // ================== Methods ===================== //
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // These three settings run before super.onCreate, so the base class already has them when
        // its onCreate runs.
        setBeMethodDefault("com.britevo.clacgest.purchaseorder.product.dynamic.detail");
        setAcceptedCXRClassType(new ArrayList<>(Arrays.asList("PORProduct")));
        defaultTitle = getString(R.string.purchase_order_products_title);

        super.onCreate(savedInstanceState);
        // Null when no static param has the key "id_supplier".
        setIdSupplier(getIdSupplierFromBeStaticParams());

        MyApplication.getCGFatturaAcq(getIdSupplier());

        // Pushes the current movement count so the badge starts from it rather than waiting for
        // the next cart change.
        CartPresenter.getInstance().itemCartObservable().onNext(MyApplication.getCGFatturaAcq().getNumMovimenti());
    }

    @Override
    protected void onDestroy() {
        // Stops badge updates from reaching this activity's menu views once it is destroyed.
        if (cartBadgeSubscription != null) {
            cartBadgeSubscription.unsubscribe();
            cartBadgeSubscription = null;
        }
        super.onDestroy();
    }

    private Integer getIdSupplier() {
        return idSupplier;
    }

    private void setIdSupplier(Integer id) {
        this.idSupplier = id;
    }

    @Override
    protected Class<?> getMyselfClass() {
        return PurchaseOrderProductsActivity.class;
    }

    @Override
    protected void createOtherDestination(final CGSectionDataActionDestination destination) {
        String beMethod = destination.getBeMethod();
        OtherDestination otherDestination = new OtherDestination();
        // Only the recalculate method gets an id, icon, title and listeners; any other method
        // still falls through to add an unconfigured OtherDestination.
        switch (beMethod) {
            case "com.britevo.clacgest.purchaseorder.doc.recalculate":
                otherDestination.setId(ID_CART_DESTINATION);
                otherDestination.setIcon(R.drawable.android_ic_ecommerce_white);
                otherDestination.setTitle(R.string.add_to_cart);
                otherDestination.setActionView(R.layout.layout_cart_with_badge);
                otherDestination.setType(OtherDestination.OtherDestinationType.Cart);
                // Selecting the entry puts this destination in a one-row destinations table on a
                // new action with destination code CART. The action is attached to an empty
                // CGSectionData, and goToDestination handles the navigation.
                otherDestination.setDestinationSelectedListener(() -> {
                    CGSectionData sectionData = new CGSectionData();
                    // Costruzione dell'action
                    CGSectionDataAction action = new CGSectionDataAction();
                    action.setDestinationCode(CGSectionDataAction.SectionDataDestinationCode.CART);
                    CXRDataTable tabDestinations = new CXRDataTable();
                    tabDestinations.addRow(destination);
                    action.setDestinations(tabDestinations);
                    sectionData.setFieldAction(action);
                    goToDestination(sectionData);
                });
                // Any earlier badge subscription is dropped first, so repeated calls of this
                // listener leave a single subscriber. A count of 0 hides the badge, and a count of
                // 3 shows it with the text "3".
                otherDestination.setActionViewListener(item -> {
                    if (cartBadgeSubscription != null) {
                        cartBadgeSubscription.unsubscribe();
                    }
                    cartBadgeSubscription = CartPresenter.getInstance().itemCartObservable().subscribe(numArticle -> {
                        TextView txtBadge = (TextView) item.getActionView().findViewById(R.id.txt_badge);
                        if (numArticle == 0) {
                            txtBadge.setVisibility(View.GONE);
                        } else {
                            txtBadge.setVisibility(View.VISIBLE);
                            txtBadge.setText(numArticle + "");
                        }
                    });
                });
                break;
        }
        otherDestinations.add(otherDestination);
    }

    private Integer getIdSupplierFromBeStaticParams() {
        // Scans the rows in order and returns the integer "val" of the first row whose key is
        // "id_supplier". Rows with an empty key are skipped, and an empty table or no match gives
        // null.
        for (int i = 0; i < getBeStaticParams().getNumRows(); i++) {
            CXRDataBlock tmpBlock = getBeStaticParams().getRow(i);
            String key = tmpBlock.getString("key");
            // Cerca il parametro con l'id del fornitore
            if (!SM.isEmpty(key) && key.equals("id_supplier")) {
                return tmpBlock.getInteger("val");
            }
        }
        return null;
    }

    @Override
    protected SectionDataAdapter getAdapter(ArrayList<CGSectionData> list) {
        return new SectionDataAdapter(this, this, list);
    }

    @Override
    protected int getIdToolbar() {
        return R.id.toolbar;
    }

    @Override
    public void onAttributeSelected(AttributoDistintivo selectedValue) {
        // Built from the current main object; it is the value later sent as "mainobj".
        CGArticolo mainArticolo = new CGArticolo(getMainObject());

        // With no combination table yet, one is seeded with a row per distinctive attribute that
        // carries only the attribute's code. For example, attributes coded A and B give the rows
        // {code_attributo: A} and {code_attributo: B}. An empty attribute list leaves the table
        // unset.
        if (mainArticolo.getTabCombiVal() == null || mainArticolo.getTabCombiVal().getNumRows() == 0) {
            CXRDataTable listaAttributiDistintiviDatatable = mainArticolo.getListaAttributiDistintivi();

            if (listaAttributiDistintiviDatatable.getNumRows() > 0) {
                CXRDataTable listaAttributiDistintiviDatatableWork = new CXRDataTable();
                for (int i = 0; i < listaAttributiDistintiviDatatable.getNumRows(); i++) {
                    CXRDataBlock tmpAttrDistintivo = listaAttributiDistintiviDatatable.getRow(i);
                    CXRDataBlock tmpAttrDistintivoWork = new CXRDataBlock();
                    tmpAttrDistintivoWork.set("code_attributo", tmpAttrDistintivo.getString("code"));
                    listaAttributiDistintiviDatatableWork.addRow(tmpAttrDistintivoWork);
                }
                mainArticolo.setTabCombiVal(listaAttributiDistintiviDatatableWork);
            }
        }

        // Pairs the chosen attribute's code with the key of its current value, for example
        // code_attributo C and valore K. The same block is written both into the combination table
        // and onto the attribute.
        CXRDataBlock valoreAttributoDistintivoDataBlock = new CXRDataBlock();
        valoreAttributoDistintivoDataBlock.set("code_attributo", selectedValue.getCode());
        valoreAttributoDistintivoDataBlock.set("valore", selectedValue.getCurrentValue().getKey());

        mainArticolo.setCombiValValoreAttributoDistintivo(valoreAttributoDistintivoDataBlock);
        mainArticolo.setValueAttributoDistintivo(valoreAttributoDistintivoDataBlock);

        // Se tutti gli attributi distintivi non hanno un valore selezionato non si può chiedere al BE la chiamata intermedia
        // Vengono aggiornati gli attributi distintivi e i possibili valori degli attributi
        if (!mainArticolo.allDistintiviAreSelected()) return;

        // Richiama BE
        if (cxr.isFunctionAvailable("com.britevo.clacgest.purchaseorder.product.dynamic.detail")) {
            // The request carries the supplier id, which is null if none was found in the static
            // params, together with the whole article.
            CXRRequest request = new CXRRequest();
            request.set("id_supplier", getIdSupplier());
            request.set("mainobj", mainArticolo);
            // The call runs on the io scheduler and its result is handled on the main thread. A
            // null response is ignored; otherwise the main object's data block is replaced by the
            // returned "mainobj" and the layout is rebuilt. A failure shows the error's message in
            // a toast.
            Observable.fromCallable(() -> CallableRequestManager.newInstance()
                    .launchMethod("com.britevo.clacgest.purchaseorder.product.dynamic.detail", request))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                                if (response == null)
                                    return;
                                getMainObject().setDataBlock(response.getCXRDataBlock("mainobj"));
                                loadLayout();
                            },
                            error -> ImageToast.makeErrorText(this, error.getMessage(), 1).show());
        }
    }
}
