/*
 * Holds one row of the component list, inflated from the distinta base item layout, and fills its
 * section header, image, name, quantity and unit from a ComponentItem.
 */
package it.isplus.isplus.ecommerce.product_components.distinta_list;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import it.isplus.isplus.R;
import it.isplus.isplus.ecommerce.product_components.model.ComponentItem;

public class ComponentItemViewHolder extends RecyclerView.ViewHolder {
    private TextView productSection;
    private ImageView productImage;
    private TextView productName;
    private TextView productQuantity;
    private TextView productUnit;

    /**
     * The child views are looked up once here, so bind can reuse them each time the row is
     * recycled for another item.
     */
    public ComponentItemViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.ecommerce_product_distinta_base_item, parent, false));
        productSection = itemView.findViewById(R.id.ecommerce_product_components_list_section);
        productImage = itemView.findViewById(R.id.ecommerce_product_components_list_image);
        productName = itemView.findViewById(R.id.ecommerce_product_components_list_name);
        productQuantity = itemView.findViewById(R.id.ecommerce_product_components_list_quantity);
        productUnit = itemView.findViewById(R.id.ecommerce_product_components_list_unit);
    }

    /**
     * The adapter passes showSection as true only for the first row of each section.
     */
    public void bind(ComponentItem componentItem, boolean showSection) {
        productSection.setText(componentItem.getSection());
        // The header shows only when the item has a non-empty section and the row opens its group;
        // GONE rather than INVISIBLE, so a hidden header takes no space.
        productSection.setVisibility(!TextUtils.isEmpty(componentItem.getSection()) && showSection ? View.VISIBLE : View.GONE);
        Picasso.get().load(componentItem.getImgUrl()).into(productImage);
        productName.setText(componentItem.getNome());
        productQuantity.setText(componentItem.getQuant());
        // An empty or null unit is replaced by a label from the string resources.
        productUnit.setText(TextUtils.isEmpty(componentItem.getUnita()) ? productUnit.getContext().getString(R.string.ecommerce_product_components_quantity) : componentItem.getUnita());
    }
}
