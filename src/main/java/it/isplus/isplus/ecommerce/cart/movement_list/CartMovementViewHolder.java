/*
 * Draws one cart movement: image, name, attribute lines, price with a struck-through list price
 * when discounted, quantity with its unit, and a detail arrow. Tapping the quantity opens the
 * fragment's decimal dialog, and the confirmed value goes to the QuantityChangedListener set by
 * the adapter. bind refreshes decimalIn and decimalOut, which the click handler set up in the
 * constructor reads at tap time.
 */
package it.isplus.isplus.ecommerce.cart.movement_list;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.britevo.xmlrpc.data.CXRDataBlock;
import com.britevo.xmlrpc.data.CXRDataTable;
import com.britevo.xmlrpc.utility.SM;
import com.squareup.picasso.Picasso;

import it.isplus.isplus.R;
import it.isplus.isplus.data.CGMovimento;
import it.isplus.isplus.ecommerce.BaseEcommerceFragment;
import it.isplus.isplus.ecommerce.ecommerce_global_models.ArticoloGetDefault;
import it.isplus.isplus.ecommerce.item_detail.ItemDetailActivity;
import it.isplus.isplus.utility.IsApplication;

import java.util.List;
import java.util.Locale;

/**
 * ViewHolder per un movimento del carrello.
 */

public class CartMovementViewHolder extends RecyclerView.ViewHolder {

	private ImageView productImage;
	private TextView productName, productDescription, productQuantity, productUnit,
			productPrice, productPriceToDiscount;
	private View productRemove;
	private View detailArrow;

	private Activity activity;
	private BaseEcommerceFragment baseEcommerceFragment;
	private QuantityChangedListener quantityChangedListener;

	/**
	 * Set on every bind; the quantity click handler reads decimalIn when tapped, so it matches the
	 * movement bound at that moment.
	 */
	private int decimalIn = 0, decimalOut = 0;

	public CartMovementViewHolder(Activity activity,
						   BaseEcommerceFragment baseEcommerceFragment,
						   ViewGroup parent) {
		super(LayoutInflater.from(parent.getContext()).inflate(R.layout.ecommerce_cart_item, parent, false));

		this.activity = activity;
		this.baseEcommerceFragment = baseEcommerceFragment;

		productImage = itemView.findViewById(R.id.ecommerce_cart_item_image);
		productName = itemView.findViewById(R.id.ecommerce_cart_item_name);
		productDescription = itemView.findViewById(R.id.ecommerce_cart_item_description);
		productPrice = itemView.findViewById(R.id.ecommerce_cart_item_price);
		productPriceToDiscount = itemView.findViewById(R.id.ecommerce_cart_item_price_to_discount);
		productRemove = itemView.findViewById(R.id.ecommerce_cart_item_remove);
		productQuantity = itemView.findViewById(R.id.ecommerce_cart_item_quantity);
		productUnit = itemView.findViewById(R.id.ecommerce_cart_item_unit);
		detailArrow = itemView.findViewById(R.id.ecommerce_cart_item_next);

		// Strike-through is added once for the holder's lifetime; bind only toggles the view's
		// visibility.
		productPriceToDiscount.setPaintFlags(productPriceToDiscount.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

		// Needs a non-null fragment and quantity listener at tap time; the confirmed value goes
		// straight to the listener.
		productQuantity.setOnClickListener(v -> {
			BaseEcommerceFragment.OnDecimalInputDialogListener decimalInputDialogListener = new BaseEcommerceFragment.OnDecimalInputDialogListener(
					activity.getString(R.string.ecommerce_cart_quantity_confirm),
					activity.getString(R.string.cancel)) {
				@Override
				public void onValueConfirmed(double newValue) {
					quantityChangedListener.onQuantityChanged(newValue);
				}
			};
			String title = activity.getString(R.string.select_quantity);
			baseEcommerceFragment.showDecimalInputDialog(title, decimalIn, decimalInputDialogListener);
		});
	}

	public void bind(ArticoloGetDefault articoloGetDefault, CGMovimento cgMovimento) {
		decimalIn = cgMovimento.getDecimalIn();
		decimalOut = cgMovimento.getDecimalOut();
		Picasso.get().load(cgMovimento.getImageUrl()).into(productImage);
		productName.setText(cgMovimento.getDati().getString("nome_articolo"));

		// Combi
		CXRDataTable combiTable = cgMovimento.getDati().getCXRDataTable("obj_tab_combi_val");
		// A missing or empty table hides the description. Rows (Color, Red) and (Size, M) give
		// "Color=Red\nSize=M", with no newline after the last row.
		boolean hasCombi = combiTable != null && combiTable.getNumRows() > 0;
		productDescription.setVisibility(hasCombi ? View.VISIBLE : View.GONE);
		String combiText = "";
		if (hasCombi) {
			List<CXRDataBlock> combiList = combiTable.getRows();
			for (int i = 0; i < combiList.size(); i++) {
				CXRDataBlock combiRow = combiList.get(i);
				combiText += (combiRow.getString("descrizione_attributo") + "=" + combiRow.getString("valore"));
				if (i < combiList.size() - 1) {
					combiText += "\n";
				}
			}
		}
		productDescription.setText(combiText);

		// Reset on every bind because holders are reused; only a real discount shows it again.
		productPriceToDiscount.setVisibility(View.GONE);

		String priceText = "";
		Double originalPrice = cgMovimento.getDati().getDouble("prezzo_listino_ivato");
		Double notScontatoIvato = cgMovimento.getDati().getDouble("prezzo_listino");

		Double price = null;
		// With tax-inclusive prices, the list price is prezzo_listino_ivato and the current price
		// is prezzo_calcolato_ivato, read only when a list price exists. Otherwise the net pair is
		// used, and without prezzo_listino no price is shown.
		if (articoloGetDefault.usaPrezziIvati()) {
			if (originalPrice != null) {
				price = cgMovimento.getDati().getDouble("prezzo_calcolato_ivato");
			}
		} else if (notScontatoIvato != null) {
			originalPrice = notScontatoIvato;
			price = cgMovimento.getDati().getDouble("prezzo_calcolato");
		} else {
			originalPrice = null;
		}

		if (originalPrice != null) {
			// Check, if price is less, show as discounted price
			if (price != null && price < originalPrice) {
				productPriceToDiscount.setVisibility(View.VISIBLE);
				String priceToDiscount = String.format(Locale.getDefault(), getPriceFormat(productPrice.getContext(), cgMovimento), originalPrice);
				productPriceToDiscount.setText(priceToDiscount);
				priceText = String.format(Locale.getDefault(), getPriceFormat(productPrice.getContext(), cgMovimento), price);
			} else {
				priceText = String.format(Locale.getDefault(), getPriceFormat(productPrice.getContext(), cgMovimento), originalPrice);
			}
		} else {
			// With no price, the flag "INFO" shows the info text; otherwise the text stays empty
			// and the price view is hidden below.
			if (TextUtils.isEmpty(priceText)
					&& "INFO".equals(cgMovimento.getDati().getString("visua_prezzi_ecommerce"))) {
				priceText = productPrice.getContext().getString(R.string.ecommerce_cart_info_for_price);
			}
		}

		productPrice.setText(priceText);
		productPrice.setVisibility(TextUtils.isEmpty(priceText) ? View.GONE : View.VISIBLE);

		// Controllo visualizzazione della quantità
		if (cgMovimento.getVisuaQuant()) {

			// Visualizzazione di entrambe le textview collegate alla quantità
			productQuantity.setVisibility(View.VISIBLE);
			productUnit.setVisibility(View.VISIBLE);

			// Prendo la stringa di formattazione per i decimali e gli applico il valore di decimalOut
			String stringDecimal = "%." + decimalOut + "f";
			// Sistemo la stringa in base alla quantità
			Double quantity = 0.0;
			// Same field choice as the adapter's quantity write-back: ordered quantity when an
			// orderable unit is set.
			if (!TextUtils.isEmpty(cgMovimento.getDati().getString("unita_ordinabile"))) {
				quantity = cgMovimento.getDati().getDouble("quantita_ordinata");
			} else {
				quantity = cgMovimento.getDati().getDouble("quantita");
			}
			// Formats with decimalOut and treats a missing quantity as 0. Example: quantity 3.0
			// shows "3" with 0 decimals and "3.00" with 2.
			productQuantity.setText(
					String.format(stringDecimal,
							(quantity != null ? quantity : 0.0)));

			// Assegno anche l'unità di misura

			if (! SM.isEmpty(cgMovimento.getUnitaOrdinabile())) {
				// Se c'è una conversione si sistema tutto in essa
				productUnit.setText(cgMovimento.getUnitaOrdinabile());
			} else {
				// Se non c'è una conversione si assegna l'unità oppure il valore di default
				productUnit.setText(
						TextUtils.isEmpty(cgMovimento.getUnita())
								? productUnit.getContext().getString(R.string.ecommerce_product_components_quantity)
								: cgMovimento.getUnita());
			}
		} else {
			// In caso la quantità visualizzata non fosse true nascondo le due textview
			// collegate alla quantità (Sia quella che contiene il numero che quella con l'unità di misura)
			productQuantity.setVisibility(View.GONE);
			productUnit.setVisibility(View.GONE);
		}

		// The arrow is shown and clickable only when the detail function is available; otherwise
		// its listener is cleared.
		boolean showDetail = IsApplication.getInstance().getCXR().isFunctionAvailable("com.britevo.clacgest.ecommerce.movimento.detail");
		detailArrow.setVisibility(showDetail ? View.VISIBLE : View.GONE);
		detailArrow.setOnClickListener(showDetail ? v -> {
			baseEcommerceFragment.startActivityForResult(
					new Intent(activity, ItemDetailActivity.class)
							.putExtra("intent.extra.MOV_AUTOGENERATED_CODE",
									cgMovimento.getAutogeneratedCode())
					, 1003);
		} : null);
	}

	public void setRemoveAction(View.OnClickListener removeAction) {
		productRemove.setOnClickListener(removeAction);
	}

	public void setQuantityChangedListener(QuantityChangedListener quantityChangedListener) {
		this.quantityChangedListener = quantityChangedListener;
	}

	public interface QuantityChangedListener {
		void onQuantityChanged(double newQuantity);
	}

	/**
	 * Prende il formato standard e lo modifica in base al currency e ai decimali
	 * @param movimento Movimento in cui vengono letti i decimali
	 * @return Stringa con il formato corretto
	 */
	private String getPriceFormat(Context context, CGMovimento movimento) {
		// Get Pre price for currency.
		String pre = context.getString(R.string.ecommerce_defaults_pre_currency);

		if (! TextUtils.isEmpty(pre)) {
			pre = pre + " ";
		}

		// Unit suffix.
		String post = "";

		if (! TextUtils.isEmpty(movimento.getUnita())) {
			post = "/" + movimento.getUnita();
		}

		// Two decimals by default
		String decimali = movimento.getDecimalPriceArticolo();
		// Builds the pattern from prefix, decimals and unit. Example: prefix p, decimals "3", unit
		// "kg" give "p %.3f/kg", so 1.5 shows as "p 1.500/kg". Empty decimals fall back to 2, and
		// an empty unit adds no suffix.
		return pre + "%." + (TextUtils.isEmpty(decimali) ? "2" : decimali) + "f" + post;
	}

}
