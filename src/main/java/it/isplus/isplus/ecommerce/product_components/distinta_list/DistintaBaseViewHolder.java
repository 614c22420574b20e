/*
 * Holds one row for a DistintaBaseItem, using the same item layout as the component list, and
 * fills its image, name, quantity and unit.
 */
package it.isplus.isplus.ecommerce.product_components.distinta_list;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import it.isplus.isplus.R;
import it.isplus.isplus.ecommerce.product.model.DistintaBaseItem;

public class DistintaBaseViewHolder extends RecyclerView.ViewHolder {
    private ImageView productImage;
    private TextView productName;
    private TextView productQuantity;
    private TextView productUnit;

    /**
     * The section view of the shared layout is not looked up here, so bind never changes it.
     */
    public DistintaBaseViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.ecommerce_product_distinta_base_item, parent, false));
        productImage = itemView.findViewById(R.id.ecommerce_product_components_list_image);
        productName = itemView.findViewById(R.id.ecommerce_product_components_list_name);
        productQuantity = itemView.findViewById(R.id.ecommerce_product_components_list_quantity);
        productUnit = itemView.findViewById(R.id.ecommerce_product_components_list_unit);
    }

    public void bind(DistintaBaseItem distintaBaseItem) {
        Picasso.get().load(distintaBaseItem.getImgUrl()).into(productImage);
        productName.setText(distintaBaseItem.getNome());
        // String.valueOf hands setText text; passing an int straight to setText would pick the
        // overload that treats it as a string resource id.
        productQuantity.setText(String.valueOf(distintaBaseItem.getQuant()));
        productUnit.setText(String.valueOf(distintaBaseItem.getUnita()));
    }
}
