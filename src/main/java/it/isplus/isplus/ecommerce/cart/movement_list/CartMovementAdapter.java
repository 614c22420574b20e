/*
 * Feeds the movements of a CGFattura to a RecyclerView, with room for a leading contact row chosen
 * by shouldShowContact. Each movement row binds a fresh CGMovimento that wraps the movement's
 * data. Removals and quantity edits are written back into the document and then reported to
 * OnListChangedListener, which the owner uses to recalculate. Since shouldShowContact returns
 * false, the offset is 0 and every row is a movement.
 */
package it.isplus.isplus.ecommerce.cart.movement_list;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import it.isplus.isplus.data.CGFattura;
import it.isplus.isplus.data.CGMovimento;
import it.isplus.isplus.ecommerce.BaseEcommerceFragment;
import it.isplus.isplus.ecommerce.ecommerce_global_models.ArticoloGetDefault;

/**
 * Adapter per la lista di movimenti del carrello.
 */

public class CartMovementAdapter extends RecyclerView.Adapter {

	private static final int TYPE_USER = 0,
			TYPE_MOVEMENT = 1;

	private Activity activity;

	/**
	 * Passed to each movement holder, which uses it for the quantity dialog and for starting the
	 * detail screen.
	 */
	private @Nullable BaseEcommerceFragment baseEcommerceFragment;

	private ArticoloGetDefault articoloGetDefault;
	private CGFattura cgFattura;

	private OnListChangedListener listChangedListener;

	public CartMovementAdapter(@NonNull Activity activity,
							   @Nullable BaseEcommerceFragment baseEcommerceFragment,
							   @NonNull ArticoloGetDefault articoloGetDefault,
							   @NonNull CGFattura cgFattura) {
		this.activity = activity;
		this.baseEcommerceFragment = baseEcommerceFragment;
		this.articoloGetDefault = articoloGetDefault;
		this.cgFattura = cgFattura;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		switch (viewType) {
			case TYPE_USER:
				return new ContattoViewHolder(parent);
			case TYPE_MOVEMENT:
				return new CartMovementViewHolder(activity, baseEcommerceFragment, parent);
		}
		return null;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		int viewType = getItemViewType(position);
		switch (viewType) {
			case TYPE_USER:
				((ContattoViewHolder) holder).bind(
						shouldShowContact() ? baseEcommerceFragment : null,
						cgFattura);
				break;
			case TYPE_MOVEMENT:
				CartMovementViewHolder cartMovementViewHolder = (CartMovementViewHolder) holder;
				CGMovimento cgMovimento = new CGMovimento();
				// The offset skips the contact row; with that row shown, position 3 would read
				// movement 2.
				int offset = shouldShowContact() ? 1 : 0;
				cgMovimento.setDati(cgFattura.getMovimento(position - offset));
				cartMovementViewHolder.bind(articoloGetDefault, cgMovimento);
				cartMovementViewHolder.setRemoveAction(v -> {
					// Removes from the document before notifying. In CartFragment the listener
					// calls updateCart, whose updateView sets a new adapter.
					cgFattura.removeMovimento(position);
					if (listChangedListener != null) {
						listChangedListener.onListChanged(position);
					}
				});
				cartMovementViewHolder.setQuantityChangedListener(quantity -> {
					// Writes the ordered quantity when the row has an orderable unit, otherwise
					// the plain quantity, matching the field the holder displays.
					if (!TextUtils.isEmpty(cgMovimento.getDati().getString("unita_ordinabile"))) {
						cgMovimento.getDati().set("quantita_ordinata", quantity);
					} else {
						cgMovimento.getDati().set("quantita", quantity);
					}

					// Uses the holder's position at the time of the edit and stores the edited
					// block back into the document.
					cgFattura.getMovimento(cartMovementViewHolder.getAdapterPosition()).setDataBlock(cgMovimento);
					if (listChangedListener != null) {
						listChangedListener.onQuantityChanged(cartMovementViewHolder.getAdapterPosition(), quantity);
					}
				});
				break;
		}
	}

	@Override
	public int getItemCount() {
		int offset = shouldShowContact() ? 1 : 0;
		// Movements plus one row when the contact row is shown.
		return cgFattura.getNumMovimenti() + offset;
	}

	@Override
	public int getItemViewType(int position) {
		boolean firstIsUser = position == 0 && shouldShowContact();
		return firstIsUser ? TYPE_USER : TYPE_MOVEMENT;
	}

	public void setOnListChangedListener(OnListChangedListener listChangedListener) {
		this.listChangedListener = listChangedListener;
	}

	/**
	 * Fixed to false, so no contact row appears and no offset applies.
	 */
	private boolean shouldShowContact() {
		// In case of the cart we do not show contact.
		return false;
	}

	public interface OnListChangedListener {
		void onListChanged(int position);

		void onQuantityChanged(int position, double newQuantity);
	}
}
