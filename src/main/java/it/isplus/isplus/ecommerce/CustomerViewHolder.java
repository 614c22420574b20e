/*
 * Holds the views of the customer card and fills them from a CGContatto, or from the obj_contatto
 * block of a CGFattura. Each text line is hidden when its value is empty, and the address lines
 * come from the contact's first address row flagged main. An alert icon appears when a field
 * required for the contact's type is missing, and tapping it lists the missing fields built by
 * getWarnings. showAlert and getWarnings apply the same rules and must be changed together.
 */
package it.isplus.isplus.ecommerce;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.britevo.xmlrpc.data.CXRDataBlock;

import it.isplus.isplus.R;
import it.isplus.isplus.data.CGContatto;
import it.isplus.isplus.data.CGFattura;

import java.util.ArrayList;
import java.util.List;

public class CustomerViewHolder {
	private View customerLayout;
	private TextView customerName;
	private TextView customerDescrAddress;
	private TextView customerAddress;
	private TextView customerCity;
	private TextView customerFiscalCode;
	private TextView customervatNumber;
	private ImageView customerAlert;
	private ImageView customerNext;

	public CustomerViewHolder(View view) {
		customerLayout = view.findViewById(R.id.ecommerce_contact_layout);
		customerName = (TextView) view.findViewById(R.id.ecommerce_customer_name);
		customerDescrAddress = (TextView) view.findViewById(R.id.ecommerce_customer_descr_address);
		customerAddress = (TextView) view.findViewById(R.id.ecommerce_customer_address);
		customerCity = (TextView) view.findViewById(R.id.ecommerce_customer_city);
		customerFiscalCode = (TextView) view.findViewById(R.id.ecommerce_customer_fiscal_code);
		customervatNumber = (TextView) view.findViewById(R.id.ecommerce_customer_vat_number);
		customerAlert = (ImageView) view.findViewById(R.id.ecommerce_customer_alert);
		customerNext = (ImageView) view.findViewById(R.id.ecommerce_customer_next);
	}

	public void setOnClickListener(View.OnClickListener listener) {
		// Clicks register on the whole contact layout rather than on single fields.
		customerLayout.setOnClickListener(listener);
	}

	public void bindData(final Activity activity, CGFattura cgFattura) {
		CGContatto contatto = new CGContatto();
		// Copies the contact block stored on the invoice into a new CGContatto and binds it like a
		// directly given contact.
		contatto.setDati(cgFattura.getCXRDataBlock("obj_contatto"));
		bindData(activity, contatto);
	}

	public void bindData(final Activity activity, CGContatto contatto) {
		String name = contatto.getDenominazione();
		customerName.setText(name);
		customerName.setVisibility(TextUtils.isEmpty(name) ? View.GONE : View.VISIBLE);
		String descrAddress = getDescrAddress(contatto);
		customerDescrAddress.setText(descrAddress);
		customerDescrAddress.setVisibility(TextUtils.isEmpty(descrAddress) ? View.GONE : View.VISIBLE);
		String address = getAddress(contatto);
		customerAddress.setText(address);
		customerAddress.setVisibility(TextUtils.isEmpty(address) ? View.GONE : View.VISIBLE);
		String city = getCity(contatto);
		customerCity.setText(city);
		customerCity.setVisibility(TextUtils.isEmpty(city) ? View.GONE : View.VISIBLE);
		String fiscalCode = contatto.getCodiceFiscale();
		customerFiscalCode.setText(fiscalCode);
		customerFiscalCode.setVisibility(TextUtils.isEmpty(fiscalCode) ? View.GONE : View.VISIBLE);
		String vatNumber = contatto.getPartitaIvaWithNaz();
		customervatNumber.setText(vatNumber);
		// The VAT line is hidden for isPrivato contacts even when a number is present.
		customervatNumber.setVisibility(TextUtils.isEmpty(vatNumber) || contatto.isPrivato() ? View.GONE : View.VISIBLE);
		boolean showAlert = showAlert(contatto);
		customerAlert.setVisibility(showAlert ? View.VISIBLE : View.GONE);
		// With no alert the listener is set to null, so a reused holder drops the handler from an
		// earlier bind.
		customerAlert.setOnClickListener(showAlert ? v-> {
			String message = "";
			// Builds one "- " line per warning resource, joined by newlines; a contact missing
			// surname and fiscal code gives two lines.
			for (Integer string : getWarnings(contatto)) {
				if (message.length() > 0) {
					message += "\n";
				}
				message += "- " + activity.getString(string);
			}
			new AlertDialog.Builder(activity).setTitle(R.string.ecommerce_checkout_contact_alert_title).setMessage(message).setNeutralButton(R.string.ecommerce_ok, (dialog, which)-> {
				dialog.dismiss();
			}).show();
		} : null);
	}

	/**
	 * Returns null when the contact has no main address; bindData then hides the line.
	 */
	public String getDescrAddress(CGContatto contatto) {
		CXRDataBlock mainIndirizzo = getMainIndirizzo(contatto);
		return mainIndirizzo != null ? mainIndirizzo.getString("descrizione") : null;
	}

	public String getAddress(CGContatto contatto) {
		CXRDataBlock mainIndirizzo = getMainIndirizzo(contatto);
		return mainIndirizzo != null ? mainIndirizzo.getString("indirizzo") : null;
	}

	public String getCity(CGContatto contatto) {
		CXRDataBlock mainIndirizzo = getMainIndirizzo(contatto);
		String cap = mainIndirizzo != null ? mainIndirizzo.getString("cap") : "";
		String city = mainIndirizzo != null ? mainIndirizzo.getString("comune") : "";
		String prov = mainIndirizzo != null ? mainIndirizzo.getString("prov") : "";
		// Example: cap "20100", comune "Roma", prov "RM" gives "20100 Roma (RM)"; without prov it
		// is "20100 Roma " with a trailing space. With no main address every part is empty and the
		// result is "".
		return (!TextUtils.isEmpty(cap) ? cap + " " : "") + (!TextUtils.isEmpty(city) ? city + " " : "") + (!TextUtils.isEmpty(prov) ? "(" + prov + ")" : "");
	}

	public boolean showAlert(CGContatto contatto){
		// Type checks run in the order isAzienda, isDittaIndividuale, isPrivato, and the first
		// match decides which fields are required; a contact matching none never alerts. Returns
		// true exactly when getWarnings would return a non-empty list.
		if (contatto.isAzienda()) {
			if (TextUtils.isEmpty(contatto.getCognome())) {
				return true;
			}
			if (TextUtils.isEmpty(contatto.getCodiceFiscale())) {
				return true;
			}
			if (TextUtils.isEmpty(contatto.getPartitaIva())) {
				return true;
			}
		}
		else if (contatto.isDittaIndividuale()) {
			if (TextUtils.isEmpty(contatto.getCognome())) {
				return true;
			}
			if (TextUtils.isEmpty(contatto.getNome())) {
				return true;
			}
			if (TextUtils.isEmpty(contatto.getCodiceFiscale())) {
				return true;
			}
			if (TextUtils.isEmpty(contatto.getPartitaIva())) {
				return true;
			}
		}
		else if (contatto.isPrivato()) {
			if (TextUtils.isEmpty(contatto.getCognome())) {
				return true;
			}
			if (TextUtils.isEmpty(contatto.getNome())) {
				return true;
			}
			if (TextUtils.isEmpty(contatto.getCodiceFiscale())) {
				return true;
			}
		}
		return false;
	}

	public List<Integer> getWarnings(CGContatto contatto) {
		// Holds string resource ids in check order, so the alert dialog lists missing fields in
		// that order; empty for a contact that none of the three type checks match.
		List<Integer> warnings = new ArrayList<>();
		if (contatto.isAzienda()) {
			if (TextUtils.isEmpty(contatto.getCognome())) {
				warnings.add(R.string.ecommerce_checkout_contact_alert_missing_surname);
			}
			if (TextUtils.isEmpty(contatto.getCodiceFiscale())) {
				warnings.add(R.string.ecommerce_checkout_contact_alert_missing_fiscal_code);
			}
			if (TextUtils.isEmpty(contatto.getPartitaIva())) {
				warnings.add(R.string.ecommerce_checkout_contact_alert_missing_vat_num);
			}
		}
		else if (contatto.isDittaIndividuale()) {
			if (TextUtils.isEmpty(contatto.getCognome())) {
				warnings.add(R.string.ecommerce_checkout_contact_alert_missing_surname);
			}
			if (TextUtils.isEmpty(contatto.getNome())) {
				warnings.add(R.string.ecommerce_checkout_contact_alert_missing_name);
			}
			if (TextUtils.isEmpty(contatto.getCodiceFiscale())) {
				warnings.add(R.string.ecommerce_checkout_contact_alert_missing_fiscal_code);
			}
			if (TextUtils.isEmpty(contatto.getPartitaIva())) {
				warnings.add(R.string.ecommerce_checkout_contact_alert_missing_vat_num);
			}
		}
		else if (contatto.isPrivato()) {
			if (TextUtils.isEmpty(contatto.getCognome())) {
				warnings.add(R.string.ecommerce_checkout_contact_alert_missing_surname);
			}
			if (TextUtils.isEmpty(contatto.getNome())) {
				warnings.add(R.string.ecommerce_checkout_contact_alert_missing_name);
			}
			if (TextUtils.isEmpty(contatto.getCodiceFiscale())) {
				warnings.add(R.string.ecommerce_checkout_contact_alert_missing_fiscal_code);
			}
		}
		return warnings;
	}

	private CXRDataBlock getMainIndirizzo(CGContatto contatto) {
		// Without an address table there is no main address.
		if (contatto.getTableIndirizzi() != null) {
			for (CXRDataBlock indirizzo : contatto.getTableIndirizzi().getRows()) {
				// getBoolean may return null, so it is checked before unboxing; the first row with
				// main true wins.
				if (indirizzo.getBoolean("main") != null && indirizzo.getBoolean("main")) {
					return indirizzo;
				}
			}
		}
		return null;
	}
}
