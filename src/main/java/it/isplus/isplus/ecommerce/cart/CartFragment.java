/*
 * Shows the shared cart document from MyApplication.getCGFattura() and keeps it recalculated.
 * onCreateView first draws whatever the document already holds, then calls updateCart. updateCart
 * loads the defaults, sets the document's customer and series, runs recalculateCart off the main
 * thread and redraws through updateView. Quantity edits in the list are debounced through
 * updateHandler, while removals recalculate at once. lastRecalculatedIdCli records the customer of
 * the last recalculation, survives recreation through the saved-state bundle, and decides whether
 * the next recalculation is forced.
 */
package it.isplus.isplus.ecommerce.cart;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import it.isplus.isplus.R;
import it.isplus.isplus.data.CGFattura;
import it.isplus.isplus.ecommerce.BaseEcommerceFragment;
import it.isplus.isplus.ecommerce.EcommerceRequestManager;
import it.isplus.isplus.ecommerce.Utility;
import it.isplus.isplus.ecommerce.cart.movement_list.CartMovementAdapter;
import it.isplus.isplus.ecommerce.checkout.CheckoutFragment;
import it.isplus.isplus.ecommerce.ecommerce_global_models.ArticoloGetDefault;
import it.isplus.isplus.ecommerce.home.HomeActivity;
import it.isplus.isplus.utility.ImageToast;
import it.isplus.isplus.utility.IsApplication;
import it.isplus.isplus.utility.MyApplication;

import java.util.Locale;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CartFragment extends BaseEcommerceFragment {

	/**
	 * Bundle key for lastRecalculatedIdCli; the key is absent when no recalculation has succeeded
	 * yet.
	 */
	private static final String BUNDLE_LAST_RECALCULATED_ID = "bundle.RECALCULATED_ID";

	/**
	 * Filled by updateCart once the defaults load; while it is null, updateView leaves the list
	 * without an adapter.
	 */
	private ArticoloGetDefault articoloGetDefault;

	// Views
	private View emptyCart, cartLayout, loading;
	private TextView articleNumber, total, totalLabel;
	private ImageView customerIcon;
	private RecyclerView recyclerView;
	private Button checkOutBtn, saveCartBtn;
	private View customerLayout;
	private TextView customerName;

	/**
	 * Debounce pair: each quantity change removes the pending runnable and posts it again, so
	 * updateCart runs once, 700 ms after the last edit.
	 */
	private Handler updateHandler;
	private Runnable updateRunnable;
	/**
	 * Kept so onDestroy can unsubscribe from a save request that is still pending.
	 */
	private Subscription saveSubscription;

	/**
	 * Customer id returned by the last successful recalculation; null forces the next
	 * recalculation.
	 */
	private Integer lastRecalculatedIdCli = null;

	public static CartFragment newInstance() {
		return new CartFragment();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Created in onCreate, so it posts to the looper of the thread that runs onCreate, and
		// updateCart runs there.
		updateHandler = new Handler();
		updateRunnable = new Runnable() {
			@Override
			public void run() {
				updateCart();
			}
		};
		// Needed for onCreateOptionsMenu to be called, which hides the menu items that don't apply
		// here.
		setHasOptionsMenu(true);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// putInt takes a primitive, so a null id is left out; the missing key then restores as
		// null, which still forces a recalculation.
		if (lastRecalculatedIdCli != null) {
			outState.putInt(BUNDLE_LAST_RECALCULATED_ID, lastRecalculatedIdCli);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View layout = inflater.inflate(R.layout.ecommerce_cart_fragment, container, false);


		// Set AB Title
		ActionBar actionBar = ((AppCompatActivity)getActivity()).getSupportActionBar();
		//noinspection ConstantConditions
		if(actionBar != null){
			actionBar.setTitle(getString(R.string.ecommerce_cart_title));
		}

		// Restored before updateCart runs below, so a recreated fragment does not force a
		// recalculation for the same customer.
		if (savedInstanceState != null
				&& savedInstanceState.containsKey(BUNDLE_LAST_RECALCULATED_ID)) {
			lastRecalculatedIdCli = savedInstanceState.getInt(BUNDLE_LAST_RECALCULATED_ID);
		}

		emptyCart = layout.findViewById(R.id.ecommerce_cart_empty);
		cartLayout = layout.findViewById(R.id.ecommerce_cart_full_cart);
		loading = layout.findViewById(R.id.loading);

		articleNumber = layout.findViewById(R.id.ecommerce_cart_article_number);

		// Contact layout
		customerLayout = layout.findViewById(R.id.ecommerce_contact_layout);
		customerName = layout.findViewById(R.id.ecommerce_contatto_name);
		customerIcon = layout.findViewById(R.id.ecommerce_contatto_icon);

		recyclerView = layout.findViewById(R.id.ecommerce_cart_recycler);
		totalLabel = layout.findViewById(R.id.ecommerce_cart_total_label);
		total = layout.findViewById(R.id.ecommerce_cart_total);
		checkOutBtn = layout.findViewById(R.id.ecommerce_cart_btn_checkout);
		saveCartBtn = layout.findViewById(R.id.ecommerce_cart_btn_save_cart);

		recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

		checkOutBtn.setOnClickListener(v -> openCheckout());
		saveCartBtn.setOnClickListener(v -> saveCart());

		// Draws the current document before the asynchronous recalculation. On first creation
		// articoloGetDefault is still null, so no adapter is set yet.
		updateView();

		updateCart();
		return layout;
	}

	@Override
	protected void updateCart() {
		// The spinner is hidden only in the subscriber below, on both the null and the non-null
		// result.
		loading.setVisibility(View.VISIBLE);
		// The loaded defaults supply the fallback customer and the cart series used below.
		ArticoloGetDefault.getArticoloGetDefault(getActivity(), ag -> {
			articoloGetDefault = ag;
			CGFattura cgFattura = MyApplication.getCGFattura();

			Integer idCliOfCart;
			// The document's own customer wins; otherwise the default price contact is used.
			// Example: getIdCli() is null and getIdContattoPrezzoInt() is 42, so the cart is
			// priced for 42.
			if (cgFattura.getIdCli() != null) {
				// Use cgFattura's cli
				idCliOfCart = cgFattura.getIdCli();
			} else {
				// Use getDefault idCli
				idCliOfCart = ag.getIdContattoPrezzoInt();
			}

			// Check if recalculation is done for the current cart contact
			boolean forceRecalculation = lastRecalculatedIdCli == null || !lastRecalculatedIdCli.equals(idCliOfCart);

			// Set the calculated contact
			cgFattura.setIdCli(idCliOfCart);
			// Only a document without an id and with an empty series gets the default cart series,
			// so an existing document keeps its own.
			if (cgFattura.getId() == null && TextUtils.isEmpty(cgFattura.getSerieDoc())) {
				cgFattura.setSerieDoc(ag.getSerieCarrello());
			}

			// forceRecalculation is true when no customer is recorded or the customer changed.
			// Example: last 42, now 42 gives false; now 57 gives true. onErrorReturn turns any
			// failure into null, and a null result leaves lastRecalculatedIdCli unchanged, so the
			// next call forces again.
			Observable.fromCallable(() -> EcommerceRequestManager.newInstance(getActivity()).recalculateCart(forceRecalculation, cgFattura))
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.onErrorReturn(e -> {
						e.printStackTrace();
						return null;
					})
					.subscribe(fattura -> {
						// Redraws before the null check, so the views follow the shared document
						// even when recalculation fails.
						updateView();
						if (fattura == null) {
							loading.setVisibility(View.GONE);
							return;
						}
						// Taken from the returned document, not from idCliOfCart.
						lastRecalculatedIdCli = fattura.getIdCli();
						loading.setVisibility(View.GONE);
						Log.d("CART", fattura.toString());
					});
		});
	}

	/**
	 * Rebuilds every view from the shared document and the user's function rights, and sets a new
	 * adapter on each call once defaults are loaded.
	 */
	private void updateView() {
		// Checkout is shown when any one of the four order or quote functions is available.
		boolean showCheckOut = IsApplication.getInstance().getCXR().isFunctionAvailable("com.britevo.clacgest.ecommerce.ordine.insert")
				|| IsApplication.getInstance().getCXR().isFunctionAvailable("com.britevo.clacgest.ecommerce.ordine.update")
				|| IsApplication.getInstance().getCXR().isFunctionAvailable("com.britevo.clacgest.ecommerce.preventivo.insert")
				|| IsApplication.getInstance().getCXR().isFunctionAvailable("com.britevo.clacgest.ecommerce.preventivo.update");

		checkOutBtn.setVisibility(showCheckOut ? View.VISIBLE : View.GONE);

		boolean showSaveCart = IsApplication.getInstance().getCXR().isFunctionAvailable("com.britevo.clacgest.ecommerce.carrello.insert");
		saveCartBtn.setVisibility(showSaveCart ? View.VISIBLE : View.GONE);

		// Contact layout
		boolean showCustomer = shouldShowContacts()
				&& IsApplication.getInstance().getCXR().getUserInfo().getIdContattoIstanza() != null
                && ! IsApplication.getInstance().getCXR().getUserInfo().getIdContattoIstanza().equals(MyApplication.getCGFattura().getIdCli());

		// The customer strip appears only when contacts may be shown, the user has a contact id,
		// and that id differs from the cart's customer.
		customerLayout.setVisibility(showCustomer ? View.VISIBLE : View.GONE);

		customerName.setText(MyApplication.getCGFattura().getCliente());
		// The listener reads the document when tapped, not when it is bound, so it opens the
		// current customer.
		customerIcon.setOnClickListener(v ->
				openCustomerDetail(MyApplication.getCGFattura().getobj_contatto()));

		// A count of zero shows the empty view and hides the cart layout; any positive count does
		// the opposite.
		int cartSize = MyApplication.getCGFattura().getNumMovimenti();
		emptyCart.setVisibility(cartSize == 0 ? View.VISIBLE : View.GONE);
		cartLayout.setVisibility(cartSize > 0 ? View.VISIBLE : View.GONE);

		if (MyApplication.getCGFattura().getNumMovimenti() > 0) {
			articleNumber.setText(getString(R.string.ecommerce_cart_number_of_articles,
					MyApplication.getCGFattura().getNumMovimenti()));
		} else {
			articleNumber.setText(getString(R.string.ecommerce_cart_empty));
		}

		// Only the exact value "tax" selects the tax-inclusive label and total; any other value,
		// null included, selects the net ones.
		boolean priceTypeTax = "tax".equals(MyApplication.getCGFattura().getPriceType());

		totalLabel.setText(priceTypeTax ? R.string.ecommerce_cart_total_with_tax : R.string.ecommerce_cart_total_without_tax);

		// A non-empty currency prefix p gets a space, so a total of 12.5 shows as "p 12.50"; an
		// empty prefix gives "12.50". The decimal separator follows the default locale.
		String prePrice = getString(R.string.ecommerce_defaults_pre_currency);
		if (! TextUtils.isEmpty(prePrice)) {
			prePrice = prePrice + " ";
		}
		prePrice += String.format(Locale.getDefault(), "%.2f",
				(priceTypeTax ?
						MyApplication.getCGFattura().getTotmovIvato() :
						MyApplication.getCGFattura().getTotmov()));

		total.setText(prePrice);

		// Check if articoloGetDefault is available, in case not, rest of creation will fail cause of this being null
		// We don't show any toast since articoloGetDefault creation itself will anyway check and eventually display errors
		if (articoloGetDefault != null) {
			// The fragment is passed in so rows can open the quantity dialog and start the detail
			// screen.
			CartMovementAdapter adapter = new CartMovementAdapter(getActivity(), this, articoloGetDefault, MyApplication.getCGFattura());
			adapter.setOnListChangedListener(new CartMovementAdapter.OnListChangedListener() {
				@Override
				public void onListChanged(int position) {
					// A removal recalculates at once; the recalculation redraws the list through
					// updateView.
					updateCart();
				}

				@Override
				public void onQuantityChanged(int position, double newQuantity) {
					// This is to recalculate the cart.
					updateHandler.removeCallbacks(updateRunnable);
					// Set the new timeout
					updateHandler.postDelayed(updateRunnable, 700);
				}
			});
			recyclerView.setAdapter(adapter);
		}
	}

	private void openCheckout() {
		// Opens CheckoutFragment in the layout_ecommerce container through Utility.runNewFragment.
		Utility.runNewFragment(getActivity(), R.id.layout_ecommerce, CheckoutFragment.newInstance(), null);
	}

	private void saveCart() {
		loading.setVisibility(View.VISIBLE);
		// insertCart runs on the io scheduler; any error becomes null through onErrorReturn.
		saveSubscription = Observable.fromCallable(() ->
				EcommerceRequestManager.newInstance(getActivity()).insertCart(MyApplication.getCGFattura()))
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.onErrorReturn(e -> {
					e.printStackTrace();
					return null;
				})
				.subscribe(cxrDataTable -> {
					// The spinner is hidden and the views redrawn before the null check, so a
					// failed save leaves the cart as it was on screen.
					loading.setVisibility(View.GONE);
					updateView();
					if (cxrDataTable == null) {
						return;
					}
					// On success the shared document is cleared and the home activity started, and
					// finishing this activity keeps Back from returning to the saved cart.
					ImageToast.makeSuccessText(getActivity(), R.string.ecommerce_cart_saved_success, Toast.LENGTH_LONG).show();
					MyApplication.clearCGFattura();
					Intent intent = new Intent(getActivity(), HomeActivity.class);
					getActivity().startActivity(intent);
					getActivity().finish();
				});
	}

	@Override
	public void onDestroy() {
		// Removes any pending debounced updateCart so it cannot run after the fragment is
		// destroyed.
		updateHandler.removeCallbacks(updateRunnable);
		if (saveSubscription != null) {
			saveSubscription.unsubscribe();
		}
		super.onDestroy();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		// The customers item follows shouldShowContacts; search and cart items are hidden on the
		// cart screen.
		menu.findItem(R.id.menu_customers).setVisible(shouldShowContacts());
		menu.findItem(R.id.menu_search_item).setVisible(false);
		menu.findItem(R.id.menu_cart_item).setVisible(false);
	}
}
