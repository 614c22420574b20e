/*
 * ShippingViewHolder fills the checkout shipping card from a CGFattura. The constructor looks up
 * the card and its two text lines once. bindData reads five destination fields from the transport
 * block, shows the address, and builds a single city line. Either line is hidden when it comes out
 * empty. Callers attach a click handler to the whole card.
 */
package it.isplus.isplus.ecommerce;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.britevo.xmlrpc.data.CXRDataBlock;

import it.isplus.isplus.R;
import it.isplus.isplus.data.CGFattura;

/**
 * Binds the destination of the cart transport data into the shipping card.
 */
public class ShippingViewHolder {
	/**
	 * The whole card is the click target, not just the text lines.
	 */
	private View shippingLayout;
	private TextView shippingAddress;
	private TextView shippingCity;

	public ShippingViewHolder(View view) {
		shippingLayout = view.findViewById(R.id.ecommerce_checkout_shipping_layout);
		shippingAddress = (TextView) view.findViewById(R.id.ecommerce_shipping_address);
		shippingCity = (TextView) view.findViewById(R.id.ecommerce_shipping_city);
	}

	public void setOnClickListener(View.OnClickListener listener) {
		shippingLayout.setOnClickListener(listener);
	}

	/**
	 * With cap "00100", comune "Roma", prov "RM" and nazione "IT" the city line is
	 * "00100 Roma (RM) IT". Missing parts are skipped.
	 */
	public void bindData(CGFattura cgFattura) {
		// With no transport block, every field stays null and both lines end up hidden.
		CXRDataBlock datiTrasporto = cgFattura.getDatiTrasporto();
		String address = datiTrasporto != null ? datiTrasporto.getString("ind_dest") : null;
		String cap = datiTrasporto != null ? datiTrasporto.getString("cap_dest") : null;
		String city = datiTrasporto != null ? datiTrasporto.getString("com_dest") : null;
		String prov = datiTrasporto != null ? datiTrasporto.getString("prov_dest") : null;
		String nation = datiTrasporto != null ? datiTrasporto.getString("naz_dest") : null;
		shippingAddress.setText(address);
		shippingAddress.setVisibility(TextUtils.isEmpty(address) ? View.GONE : View.VISIBLE);
		// Each part brings its own trailing space and trim drops the last one. For example, cap
		// "00100", no comune, prov "RM" and no nazione gives "00100 (RM) ", trimmed to "00100
		// (RM)".
		String cityLine = ((!TextUtils.isEmpty(cap) ? cap + " " : "") + (!TextUtils.isEmpty(city) ? city + " " : "")
				+ (!TextUtils.isEmpty(prov) ? "(" + prov + ") " : "") + (!TextUtils.isEmpty(nation) ? nation : "")).trim();
		shippingCity.setText(cityLine);
		// If all four parts are missing, the line is empty and hidden instead of leaving a blank
		// row.
		shippingCity.setVisibility(TextUtils.isEmpty(cityLine) ? View.GONE : View.VISIBLE);
	}
}
