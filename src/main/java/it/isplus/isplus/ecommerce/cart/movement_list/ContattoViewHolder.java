/*
 * Shows one contact row of a cart list: the constructor inflates the row layout and finds its
 * views, and bind puts the CGFattura's customer name in the row and wires the icon to open that
 * contact's detail through the given BaseEcommerceFragment.
 */
package it.isplus.isplus.ecommerce.cart.movement_list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import it.isplus.isplus.R;
import it.isplus.isplus.data.CGFattura;
import it.isplus.isplus.ecommerce.BaseEcommerceFragment;

public class ContattoViewHolder extends RecyclerView.ViewHolder {

    private TextView name;
    private View icon;

    public ContattoViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.ecommerce_carrello_item_contatto_row, parent, false));

        name = itemView.findViewById(R.id.ecommerce_contatto_name);
        icon = itemView.findViewById(R.id.ecommerce_contatto_icon);

    }

    public void bind(BaseEcommerceFragment parent, CGFattura cgFattura) {

        name.setText(cgFattura.getCliente());

        // A null parent clears the listener, so a recycled row never keeps the click action bound
        // for an earlier row.
        icon.setOnClickListener(parent != null ? v -> {
            parent.openCustomerDetail(cgFattura.getobj_contatto());
        } : null);

    }

}
