/*
 * Binds one cart line to a row that shows its product name and a label for its delivery mode.
 */
package it.isplus.isplus.ecommerce.delivery_options.options_list;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import it.isplus.isplus.R;
import it.isplus.isplus.data.CGMovimento;

public class DeliveryOptionViewHolder extends RecyclerView.ViewHolder {
    /**
     * These are the values stored through setEcommerceTipoConsegna; the adapter and the fragment
     * write these same constants.
     */
    public static final String DELIVERY_RITIRO = "RITIRO";
    public static final String DELIVERY_CONSEGNA = "CONSEGNA";

    private TextView productName;
    private TextView deliveryType;

    public DeliveryOptionViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.ecommerce_delivery_option_item, parent, false));
        productName = (TextView) itemView.findViewById(R.id.ecommerce_delivery_option_item_name);
        deliveryType = (TextView) itemView.findViewById(R.id.ecommerce_delivery_option_item_type);
    }

    /**
     * The label depends on two things: the stored mode (CONSEGNA, RITIRO, or anything else
     * including null) and whether the line allows both modes, which gives six possible strings.
     * Calling equals on the constant keeps a null mode from throwing. For example, a line with no
     * mode yet and both flags set shows choice_selection, while a line with no mode and only one
     * flag shows choice_no_choice.
     */
    public void bind(CGMovimento movimento) {
        productName.setText(movimento.getNomeArticolo());
        String tipoConsegna = movimento.getEcommerceTipoConsegna();
        if (DELIVERY_CONSEGNA.equals(tipoConsegna)) {
            if (movimento.isFlagRitiro() && movimento.isFlagConsegna()) {
                deliveryType.setText(R.string.ecommerce_delivery_options_type_choice_delivery);
            } else {
                deliveryType.setText(R.string.ecommerce_delivery_options_type_delivery);
            }
        } else if (DELIVERY_RITIRO.equals(tipoConsegna)) {
            if (movimento.isFlagRitiro() && movimento.isFlagConsegna()) {
                deliveryType.setText(R.string.ecommerce_delivery_options_type_choice_withdrawal);
            } else {
                deliveryType.setText(R.string.ecommerce_delivery_options_type_withdrawal);
            }
        } else {
            if (movimento.isFlagRitiro() && movimento.isFlagConsegna()) {
                deliveryType.setText(R.string.ecommerce_delivery_options_type_choice_selection);
            } else {
                deliveryType.setText(R.string.ecommerce_delivery_options_type_choice_no_choice);
            }
        }
    }
}
