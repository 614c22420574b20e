/*
 * Shows the components of a product's distinta for a chosen version and quantity, and lets the
 * user add them all to the cart. onCreateView reads the newInstance arguments and resets or
 * restores the index and quantity state. refreshViews shows a version spinner only when there is
 * more than one version. Every version change, recalculate tap or pull-to-refresh goes through
 * recalculate, which requests the movements off the main thread and fills the list. moveToCart
 * proceeds only when the quantity and version on screen match the last successful calculation.
 */
package it.isplus.isplus.ecommerce.product_components;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.britevo.xmlrpc.data.CXRDataBlock;

import it.isplus.isplus.R;
import it.isplus.isplus.data.CGFattura;
import it.isplus.isplus.ecommerce.BaseEcommerceFragment;
import it.isplus.isplus.ecommerce.EcommerceRequestManager;
import it.isplus.isplus.ecommerce.Utility;
import it.isplus.isplus.ecommerce.ecommerce_global_models.ArticoloGetDefault;
import it.isplus.isplus.ecommerce.product.model.DistintaBase;
import it.isplus.isplus.ecommerce.product.model.DistintaBaseList;
import it.isplus.isplus.ecommerce.product.model.ProductScheda;
import it.isplus.isplus.ecommerce.product_components.distinta_list.ComponentItemAdapter;
import it.isplus.isplus.ecommerce.product_components.model.ComponentItem;
import it.isplus.isplus.utility.ImageToast;
import it.isplus.isplus.utility.IsApplication;
import it.isplus.isplus.utility.MyApplication;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ProductComponentsFragment extends BaseEcommerceFragment {
    private static final String TAG = "ProductComponents";
    private static final String BUNDLE_CODE_COMBINATO = "codeCombinato";
    private static final String BUNDLE_DISTINTA_NAME = "name";
    private static final String BUNDLE_UNIT = "unit";
    private static final String BUNDLE_DISTINTA = "distinta";
    private static final String SAVED_INSTANCE_STATE_LAST_QUANTITY_CALCULATED = "lastQuantityCalc";
    private static final String SAVED_INSTANCE_STATE_CURRENT_INDEX = "currentIntex";
    private static final String SAVED_INSTANCE_STATE_LAST_INDEX_CALCULATED = "lastIndexCalc";


    private Spinner distintaSpinner;
    private View spinnerDivider;
    private TextView unit;
    private EditText quantity;
    private ImageButton recalculate;
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyler;
    private View spinnerContainer;
    private Button moveToCart;
    /**
     * Quantity of the last successful calculation, or -1 when there has been none.
     */
    private double lastQuantityCalculated;
    /**
     * Rows of the last successful response; null until one arrives, and moveToCart rejects that
     * case.
     */
    private List<ComponentItem> currentItems;
    /**
     * Position in distintaBase.getDistinteList() now shown; recalculate reads it.
     */
    private int currentListIndex;
    /**
     * Index of the last successful calculation, -1 before any. It is compared together with
     * lastQuantityCalculated to decide whether a request can be skipped.
     */
    private int lastIndexCalculated;
    /**
     * Set inside recalculate's first callback; moveToCart needs it for the fallback client id.
     */
    private ArticoloGetDefault articoloGetDefault;
    private DistintaBase distintaBase;


    /**
     * Packs the combined code, title, unit label and distinta into arguments, which onCreateView,
     * refreshViews and recalculate read back.
     */
    public static ProductComponentsFragment newInstance(String codeCombinato, String distintaName, String unit, DistintaBase distintaBase) {
        ProductComponentsFragment productComponentsFragment = new ProductComponentsFragment();
        Bundle args = new Bundle();
        args.putString(BUNDLE_CODE_COMBINATO, codeCombinato);
        args.putString(BUNDLE_DISTINTA_NAME, distintaName);
        args.putString(BUNDLE_UNIT, unit);
        args.putParcelable(BUNDLE_DISTINTA, distintaBase);
        productComponentsFragment.setArguments(args);
        return productComponentsFragment;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The distinta goes back into the arguments rather than outState, because onCreateView
        // reads it from the arguments when the fragment is recreated.
        getArguments().putParcelable(BUNDLE_DISTINTA, distintaBase);
        outState.putInt(SAVED_INSTANCE_STATE_CURRENT_INDEX, currentListIndex);
        outState.putInt(SAVED_INSTANCE_STATE_LAST_INDEX_CALCULATED, lastIndexCalculated);
        outState.putDouble(SAVED_INSTANCE_STATE_LAST_QUANTITY_CALCULATED, lastQuantityCalculated);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Hides every item already in the menu, so the host's actions do not show on this screen.
        for (int i = 0; i < menu.size(); i++) {
            menu.getItem(i).setVisible(false);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu is not called for this fragment.
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        distintaBase = getArguments().getParcelable(BUNDLE_DISTINTA);
        Utility.setTitle(getActivity(), getArguments().getString(BUNDLE_DISTINTA_NAME));
        View v = inflater.inflate(R.layout.ecommerce_product_components_fragment, container, false);
        spinnerContainer = v.findViewById(R.id.ecommerce_product_components_list_spinner_container);
        distintaSpinner = v.findViewById(R.id.ecommerce_product_components_list_spinner);
        spinnerDivider = v.findViewById(R.id.ecommerce_product_components_list_spinner_divider);
        quantity = v.findViewById(R.id.ecommerce_product_components_quantity);
        unit = v.findViewById(R.id.ecommerce_product_components_unit);
        recalculate = v.findViewById(R.id.ecommerce_product_components_btn_recalculate);
        refreshLayout = v.findViewById(R.id.ecommerce_product_components_refresh_layout);
        recyler = v.findViewById(R.id.ecommerce_product_components_recycler);
        recyler.setLayoutManager(new LinearLayoutManager(getActivity()));
        moveToCart = v.findViewById(R.id.ecommerce_product_components_btn_move_to_cart);
        // The cart button is shown only when the getCXR() object reports both named functions as
        // available.
        boolean fx1 = IsApplication.getInstance().getCXR().isFunctionAvailable("com.britevo.clacgest.ecommerce.doc.recalculate");
        boolean fx2 = IsApplication.getInstance().getCXR().isFunctionAvailable("com.britevo.clacgest.ecommerce.addtocart");
        moveToCart.setVisibility(fx1 && fx2 ? View.VISIBLE : View.GONE);

        // On a fresh start the -1 values make the first recalculate send a request. On restore,
        // the saved values are compared against the quantity text the EditText restores on its
        // own.
        if (savedInstanceState == null) {
            currentListIndex = 0;
            lastIndexCalculated = -1;
            lastQuantityCalculated = -1;
            quantity.setText("1");
        } else {
            currentListIndex = savedInstanceState.getInt(SAVED_INSTANCE_STATE_CURRENT_INDEX);
            lastIndexCalculated = savedInstanceState.getInt(SAVED_INSTANCE_STATE_LAST_INDEX_CALCULATED);
            lastQuantityCalculated = savedInstanceState.getDouble(SAVED_INSTANCE_STATE_LAST_QUANTITY_CALCULATED);
        }
        // A tap goes through the skip check, while pull-to-refresh passes true to force a new
        // request.
        recalculate.setOnClickListener(view -> recalculate(false));
        moveToCart.setOnClickListener(view -> moveToCart(currentItems));
        refreshLayout.setOnRefreshListener(() -> {
            recalculate(true);
        });
        // Also starts the first calculation, through changeList.
        refreshViews();
        return v;
    }

    private void refreshViews() {
        unit.setText(getArguments().getString(BUNDLE_UNIT));
        // With more than one version the spinner lets the user pick one. Otherwise every spinner
        // view is hidden and currentListIndex is used as it is.
        if (distintaBase.getDistinteList().size() > 1) {
            ArrayAdapter<DistintaBaseList> adapter = new ArrayAdapter<DistintaBaseList>(getActivity(), R.layout.ecommerce_spinner_item,
                    distintaBase.getDistinteList()) {
                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    TextView v = (TextView) super.getView(position, convertView, parent);
                    // Both the closed spinner and its dropdown rows show the version string
                    // instead of the item's toString.
                    v.setText(getItem(position).getVersione());
                    return v;
                }

                @Override
                public View getDropDownView(int position, View convertView, ViewGroup parent) {
                    TextView v = (TextView) super.getDropDownView(position, convertView, parent);
                    v.setText(getItem(position).getVersione());
                    return v;
                }
            };
            spinnerContainer.setVisibility(View.VISIBLE);
            distintaSpinner.setVisibility(View.VISIBLE);
            spinnerDivider.setVisibility(View.VISIBLE);
            distintaSpinner.setAdapter(adapter);
            distintaSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    changeList(position);
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                }
            });
            changeList(currentListIndex);
        } else {
            spinnerContainer.setVisibility(View.GONE);
            distintaSpinner.setVisibility(View.GONE);
            spinnerDivider.setVisibility(View.GONE);
            distintaSpinner.setAdapter(null);
            distintaSpinner.setOnItemSelectedListener(null);
            changeList(currentListIndex);
        }
    }

    private void changeList(int position) {
        // Stored before recalculating because recalculate reads the index from this field.
        currentListIndex = position;
        recalculate(false);
    }

    private void recalculate(boolean forceRefresh) {
        try {
            // Empty or non-numeric text throws NumberFormatException, caught below, so no request
            // is sent. Example: after a successful call for 2.5 at index 1, text 2.5 with index 1
            // returns at once, while 3 sends a new request.
            double qta = Double.parseDouble(quantity.getText().toString());
            // Captured now so the response is tied to the version it was requested for, even if
            // the spinner changes meanwhile.
            int index = currentListIndex;
            if (!forceRefresh) {
                // The comparison is on parsed doubles, so texts 2 and 2.0 both count as an
                // unchanged quantity.
                if (qta == lastQuantityCalculated &&
                        currentListIndex == lastIndexCalculated) {
                    return;
                }
            }
            // The refresh indicator stays on until the response callback clears it.
            refreshLayout.setRefreshing(true);
            // The default article settings are fetched before every request, and the latest result
            // is kept for moveToCart.
            ArticoloGetDefault.getArticoloGetDefault(getActivity(), articoloGetDefault -> {
                ProductComponentsFragment.this.articoloGetDefault = articoloGetDefault;
                // fromCallable runs the request on the IO scheduler, and the result comes back on
                // the main thread, where the views are updated.
                Observable.fromCallable(() ->
                                EcommerceRequestManager.newInstance(getActivity())
                                        .movementByDistinta(
                                                articoloGetDefault.getIdContattoPrezzo(),
                                                getArguments().getString(BUNDLE_CODE_COMBINATO),
                                                distintaBase.getDistinteList().get(index).getVersione(),
                                                qta))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(rsp -> {
                            refreshLayout.setRefreshing(false);
                            // A null response leaves the old list and the last-calculated values
                            // untouched, so moveToCart still compares against the previous
                            // success.
                            if (rsp == null) {
                                return;
                            }
                            // lastIndexCalculated takes the index the request was sent for,
                            // not currentListIndex at the moment the response arrives. Both
                            // "last" values change only on success.
                            lastIndexCalculated = index;
                            lastQuantityCalculated = qta;
                            // A new list replaces the old one rather than being cleared, so the
                            // adapter and moveToCart see the rows of a single response.
                            currentItems = new ArrayList<>();
                            // Each row of the movimenti table becomes one ComponentItem, in
                            // response order.
                            List<CXRDataBlock> rows = rsp.getCXRDataTable("movimenti").getRows();
                            for (CXRDataBlock row : rows) {
                                currentItems.add(new ComponentItem(row));
                            }
                            // A new adapter is set per response instead of notifying the old one.
                            recyler.setAdapter(new ComponentItemAdapter(currentItems));
                        });
            });
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    public void moveToCart(List<ComponentItem> items) {
        try {
            double qta = Double.parseDouble(quantity.getText().toString());
            // Rejects the move when the quantity or version differs from the last successful
            // calculation, or when nothing has been calculated. Example: after a calculation for 2
            // at index 0, the user types 3 without recalculating, and the toast asks for a
            // recalculation.
            if (qta != lastQuantityCalculated ||
                    currentListIndex != lastIndexCalculated
                    || currentItems == null || articoloGetDefault == null) {
                ImageToast.makeAllertText(getActivity(),
                        getString(R.string.ecommerce_product_components_error_recalculate),
                        Toast.LENGTH_SHORT).show();
                return;
            }
            Utility.getLoadingDialog(getActivity());
            for (ComponentItem componentItem : items) {
                // For each item the current CGFattura is read and then fetched again by client id.
                // Its own id is used when set, otherwise the price contact id from the default
                // article settings.
                CGFattura fattura = MyApplication.getCGFattura();
                fattura = MyApplication.getCGFattura(fattura.getIdCli() != null ? fattura.getIdCli() : articoloGetDefault.getIdContattoPrezzoInt());
                // Each component's raw data block is added as a movement, with 0.0 as the second
                // argument.
                fattura.addMovimentoEcommerce(componentItem.getDataBlock(), 0.0);
            }
            // Called once, after every item has been added.
            updateCartCount();

            ImageToast.makeSuccessText(getActivity(),
                    getString(R.string.ecommerce_product_components_move_to_cart_complete),
                    Toast.LENGTH_SHORT).show();
            // Leaves the screen only after a successful move; the early return above keeps the
            // user here.
            getActivity().onBackPressed();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    public void openComponents(ProductScheda item) {
        Toast.makeText(getActivity(), "Open components:", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void updateCart() {
        Log.d(TAG, "PROVO A FARE updateCart 1");
        getView().invalidate();
    }
}
