/*
 * Provides shared behavior for ecommerce fragments: it turns on the options menu, keeps the cart
 * badge in step with the movement count of the current invoice from MyApplication, and sets the
 * action bar back arrow from showBack(). Customer choice runs openCustomers, then the
 * ArticoloGetDefault callback, then a ContactsDefault task, then the contact list started for
 * REQUEST_CLIENT. onActivityResult writes the returned contact or payment method onto the invoice
 * and then calls the updateCart hook. showDecimalInputDialog and DecimalFilter ask for a number
 * and pass the parsed double to an OnDecimalInputDialogListener.
 */
package it.isplus.isplus.ecommerce;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.britevo.xmlrpc.data.CXRDataBlock;
import com.britevo.xmlrpc.data.CXRRequest;

import it.isplus.isplus.R;
import it.isplus.isplus.contacts.ContactSimpleUpdateDsoActivity;
import it.isplus.isplus.contacts.model.ContactsData;
import it.isplus.isplus.contacts.model.ContactsDefault;
import it.isplus.isplus.contacts.old_contacts.ContactSchedaActivity;
import it.isplus.isplus.contacts.old_contacts.ListaContattiActivity;
import it.isplus.isplus.data.CGContatto;
import it.isplus.isplus.data.CGFattura;
import it.isplus.isplus.ecommerce.ecommerce_global_models.ArticoloGetDefault;
import it.isplus.isplus.ecommerce.home.HomeActivity;
import it.isplus.isplus.utility.ImageToast;
import it.isplus.isplus.utility.IsApplication;
import it.isplus.isplus.utility.MyApplication;
import it.isplus.isplus.utility.Util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

@SuppressWarnings("deprecation")
public abstract class BaseEcommerceFragment extends Fragment {
	/**
	 * Badge inside the cart menu item's action view; it stays null until onCreateOptionsMenu runs,
	 * which is why updateCartCount checks it.
	 */
	private TextView cartTextView;
	/**
	 * Request code for the contact list started by openCustomers; its result sets the contact on
	 * the invoice.
	 */
	private final static int REQUEST_CLIENT = 1001;
	/**
	 * Public so other code can start an edit screen with it; any result under this code, whatever
	 * its result code, triggers updateCart.
	 */
	public final static int REQUEST_EDIT = 1003;
	/**
	 * A result under this code carries the chosen payment block in the intent.extra.PAYMENT_METHOD
	 * extra.
	 */
	private final static int REQUEST_PAYMENT = 1002;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without this, onCreateOptionsMenu and onOptionsItemSelected are not called for this
		// fragment.
		setHasOptionsMenu(true);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		// Requires the inflated menu to hold menu_cart_item with an action view that contains
		// txt_badge; the chained lookups dereference each result.
		MenuItem menuCart = menu.findItem(R.id.menu_cart_item);
		View action = menuCart.getActionView();
		cartTextView = (TextView) action.findViewById(R.id.txt_badge);
		updateCartCount();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		switch (id) {
		case R.id.menu_customers:
			openCustomers();
			return true;
		// The up arrow enabled in onViewCreated arrives here and is handled as a back press.
		case android.R.id.home:
			getActivity().onBackPressed();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// The cast requires an AppCompatActivity host. HomeActivity takes the flag through
		// setActionBarBackEnabled; any other activity gets it on the support action bar directly.
		AppCompatActivity activity = (AppCompatActivity) getActivity();
		ActionBar supportActionbar = activity.getSupportActionBar();
		if (supportActionbar != null) {
			if (activity instanceof HomeActivity) {
				((HomeActivity) activity).setActionBarBackEnabled(showBack());
			}
			else {
				supportActionbar.setDisplayHomeAsUpEnabled(showBack());
			}
		}
		// If the menu is not built yet this does nothing, and onCreateOptionsMenu repeats the
		// update later.
		updateCartCount();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Refreshes the badge on return from screens that may have changed the cart.
		updateCartCount();
	}

	/**
	 * Shows a number field prefilled with 1. With decimals > 0 the keyboard allows a dot and
	 * DecimalFilter caps the fraction digits; with 0 only digits are offered and any earlier
	 * filters are cleared.
	 */
	public void showDecimalInputDialog(final String title, final int decimals, final OnDecimalInputDialogListener listener) {
		final View view = LayoutInflater.from(getActivity()).inflate(R.layout.ecommerce_quantity_item, null, false);
		final EditText editText = (EditText) view.findViewById(R.id.ecommere_quantity_edit);
		if (decimals > 0) {
			editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
			editText.setFilters(new InputFilter[]{
					new DecimalFilter(decimals)
			});
		}
		else {
			editText.setInputType(InputType.TYPE_CLASS_NUMBER);
			editText.setFilters(new InputFilter[0]);
		}
		editText.setText("1");
		// Both button labels come from the listener, so one listener object defines the texts and
		// the confirm action.
		final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity()).setView(view).setTitle(title).setPositiveButton(listener.getConfirmTitle(),
					(dialog, which) -> {
						// The dialog is dismissed before parsing, so a failed parse builds a fresh
						// dialog through the recursive call.
						dialog.dismiss();
						try {
							// Empty text or a lone ".", which DecimalFilter lets through, makes
							// Double.valueOf throw, giving the error toast and the same dialog
							// again with the same title, decimals and listener.
							double value = Double.valueOf(editText.getText().toString());
							listener.onValueConfirmed(value);
						}
						catch (NumberFormatException e) {
							e.printStackTrace();
							ImageToast.makeErrorText(getActivity(), R.string.errore, 0).show();
							showDecimalInputDialog(title, decimals, listener);
						}
					}).setNegativeButton(listener.getCancelTitle(), (dialog, which) -> dialog.dismiss());
		builder.show();
	}

	/**
	 * Limits decimal places by checking the text as it would be after the edit. Returning "" drops the
	 * new input; returning null keeps it.
	 */
	public static class DecimalFilter implements InputFilter {

		Pattern mPattern;

		public DecimalFilter(int decimals) {
			// For decimals = 2 the fraction allows {0,2} digits, giving at most "1.55". Input that
			// would exceed this is dropped. The empty alternative lets the text be cleared.
			mPattern = Pattern.compile("[0-9]*((\\.[0-9]{0," + decimals + "})?)||(\\.)?");
		}

		@Override
		public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
			// Rebuilds the text as it would be after the edit: dest before dstart, the inserted
			// slice of source, then dest from dend. Example: dest "12.3" with "4" typed at the end
			// (dstart = dend = 4) gives "12.34", which matches for decimals = 2; a further "5"
			// gives "12.345" and is rejected.
			String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length());
			Matcher matcher = mPattern.matcher(result);
			if (!matcher.matches()) {
				return "";
			}
			return null;
		}
	}

	/**
	 * Does nothing here; onActivityResult calls it after a contact, edit or payment result, so a
	 * subclass can override it to refresh its cart views.
	 */
	protected void updateCart() {

	}

	protected void updateCartCount() {
		if (cartTextView != null) {
			// Shows on the badge the movement count of the invoice that
			// MyApplication.getCGFattura(null) returns.
			Util.updateBadgeValue(MyApplication.getCGFattura(null).getNumMovimenti(), cartTextView, getActivity());
		}
	}

	/**
	 * Read by onViewCreated to decide whether the back arrow appears; false unless overridden.
	 */
	protected boolean showBack() {
		return false;
	}

	public boolean shouldShowContacts() {
		// True only when both the default-contact and the contact-list functions are reported
		// available.
		return IsApplication.getInstance().getCXR().isFunctionAvailable("com.britevo.clacgest.ecommerce.contatto.getdefault") && IsApplication.getInstance().getCXR().isFunctionAvailable("com.britevo.clacgest.ecommerce.contatto.lista");
	}

	public void openCustomerDetail(CXRDataBlock customerData) {
		// Wraps the raw block in a CGContatto and delegates to the CGContatto overload.
		CGContatto contatto = new CGContatto();
		contatto.setDati(customerData);
		openCustomerDetail(contatto);
	}

	public void openUpdateCustomerDetail(CXRDataBlock customerData) {
		CGContatto contatto = new CGContatto();
		contatto.setDati(customerData);
		// Nothing happens when the dynamic detail function is unavailable. The contact id must
		// parse as an integer to fill the idObj extra.
		if (IsApplication.getInstance().getCXR().isFunctionAvailable("cg.contact.simpleupdate.dynamic.detail")) {
			Intent i = new Intent(getActivity(), ContactSimpleUpdateDsoActivity.class);
			i.putExtra("idObj", Integer.parseInt(contatto.getId()));
			startActivityForResult(i, 4001);
		}
	}

	protected void openCustomerDetail(CGContatto contatto) {
		// Opens the contact card flagged as coming from ecommerce, only when the detail function
		// is available; it is started without a request code, so no result comes back here.
		if (IsApplication.getInstance().getCXR().isFunctionAvailable("com.britevo.clacgest.ecommerce.contatto.detail")) {
			ContactsData contactData = new ContactsData();
			contactData.setActivityCalling("ecommerce");
			Log.e("", "contatto selected: " + contatto.toString());
			contactData.setIdContactSelected(contatto.getId());
			Intent i = new Intent(getActivity(), ContactSchedaActivity.class);
			Bundle parameters = new Bundle();
			parameters.putParcelable("contact_data", contactData);
			i.putExtras(parameters);
			i.putExtra("intent.extra.FROM_ECOMMERCE", true);
			startActivity(i);
		}
	}

	public void openCustomers() {
		// The progress dialog cannot be cancelled and is passed on to the ContactsDefault task
		// started inside the article-defaults callback.
		final ProgressDialog dialog = new ProgressDialog(getActivity());
		dialog.setTitle(R.string.waiting_title);
		dialog.setMessage(getString(R.string.loading));
		dialog.setCancelable(false);
		dialog.setIndeterminate(true);
		dialog.show();
		ArticoloGetDefault.getArticoloGetDefault(getActivity(), articoloGetDefault -> {
			ContactsDefault.ContactsDefaultResult contactsDefaultResult = contactsDefaultData -> {
				Bundle parameters = new Bundle();
				ContactsData contactData = new ContactsData();
				contactData.setActivityCalling("ecommerce");
				parameters.putParcelable("contact_data", contactData);
				Intent i = new Intent(getActivity(), ListaContattiActivity.class);
				i.putExtras(parameters);
				i.putExtra("intent.extra.FROM_ECOMMERCE", true);
				// Preselects the client already on the invoice or, when it has none, the default
				// price contact from the article defaults.
				i.putExtra("intent.extra.SELECTED_ID_CLI",
						MyApplication.getCGFattura().getIdCli2String() != null ? MyApplication.getCGFattura().getIdCli2String() : articoloGetDefault.getIdContattoPrezzo());
				startActivityForResult(i, REQUEST_CLIENT);
			};
			CXRRequest request = new CXRRequest();
			request.set("context_fe", "contatti");
			ContactsDefault task = new ContactsDefault(getActivity(), request, dialog, contactsDefaultResult, true);
			// Runs on the thread pool executor, so it does not queue behind other AsyncTasks on
			// the serial executor.
			task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		});
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == REQUEST_CLIENT && resultCode == Activity.RESULT_OK && data != null) {
			// The chosen contact comes back serialized under "contatto"; its id selects which
			// invoice MyApplication returns before the contact is set on it.
			CGContatto contatto = (CGContatto) data.getSerializableExtra("contatto");
			if (contatto != null) {
				try {
					// A non-numeric id makes Integer.valueOf throw; the exception is swallowed, so
					// no contact is set and updateCart is not called.
					MyApplication.getCGFattura(Integer.valueOf(contatto.getId())).setObjContatto(contatto);
					updateCart();
				}
				catch (NumberFormatException e) {

				}
			}
		}
		// Runs for any result code, cancel included.
		if (requestCode == REQUEST_EDIT) {
			updateCart();
		}
		if (requestCode == REQUEST_PAYMENT) {
			if (resultCode == Activity.RESULT_OK) {
				if (data != null) {
					final CXRDataBlock paymentData = (CXRDataBlock) data.getSerializableExtra("intent.extra.PAYMENT_METHOD");
					if (paymentData != null) {
						CGFattura fattura = MyApplication.getCGFattura();
						// The block's code and descrizione become the invoice's payment code and
						// payment description.
						fattura.setCodePagamento(paymentData.getString("code"));
						fattura.setPagam(paymentData.getString("descrizione"));
						updateCart();
					}
				}
			}
		}
	}

	/**
	 * Pairs the two dialog button labels with the callback that receives the confirmed value.
	 */
	public static abstract class OnDecimalInputDialogListener {
		private String confirmTitle;
		private String cancelTitle;

		public OnDecimalInputDialogListener(String confirmTitle, String cancelTitle) {
			this.confirmTitle = confirmTitle;
			this.cancelTitle = cancelTitle;
		}

		public abstract void onValueConfirmed(double value);

		public String getConfirmTitle() {
			return confirmTitle;
		}

		public String getCancelTitle() {
			return cancelTitle;
		}
	}
}
