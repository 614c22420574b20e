/*
 * Inflates and fills one contact row: a checkbox whose state and listener come from the adapter, a
 * thumbnail decoded from the contact's image bytes, the name, and a next arrow. The arrow's
 * visibility is decided once, when the holder is created, but its click listener is set later by
 * the adapter. Missing image data falls back to a placeholder drawable.
 */
package it.isplus.isplus.ecommerce.contacts.contacts_list;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.britevo.xmlrpc.data.CXRDataBlob;

import it.isplus.isplus.R;
import it.isplus.isplus.data.CGContatto;
import it.isplus.isplus.data.CGMovimento;
import it.isplus.isplus.ecommerce.ecommerce_global_models.ContactGetDefault;

public class CGContattiViewHolder extends RecyclerView.ViewHolder {

    private ContactGetDefault contactGetDefault;

    private CheckBox checkBox;

    private ImageView contactImage;

    private TextView contactName;

    private View arrow;

    /**
     * showDetail only switches the arrow between VISIBLE and GONE. When it is GONE the view still
     * exists and can still be given a listener.
     */
    public CGContattiViewHolder(ContactGetDefault contactGetDefault, @NonNull ViewGroup parent, boolean showDetail) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.ecommerce_contact_item, parent, false));

        this.contactGetDefault = contactGetDefault;

        this.checkBox = itemView.findViewById(R.id.ecommerce_contact_item_checkbox);
        this.contactImage = itemView.findViewById(R.id.ecommerce_contact_item_image);
        this.contactName = itemView.findViewById(R.id.ecommerce_contact_item_name);

        this.arrow = itemView.findViewById(R.id.ecommerce_cart_item_next);
        this.arrow.setVisibility(showDetail ? View.VISIBLE : View.GONE);
    }

    public void bind(CGContatto contatto, boolean isChecked, CompoundButton.OnCheckedChangeListener checkedChangeListener) {
        // A recycled holder still carries the previous row's listener. Clearing it first stops
        // setChecked from reporting this programmatic change as a user toggle on the wrong
        // contact.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(isChecked);
        checkBox.setOnCheckedChangeListener(checkedChangeListener);

        // With no blob or no content the ImageView shows the placeholder, so no bitmap from an
        // earlier bind remains.
        setContactImage(contactImage, contatto.getImage());

        contactName.setText(contatto.getNome());
    }

    public void setNextListener(View.OnClickListener listener) {
        this.arrow.setOnClickListener(listener);
    }

    private String getPriceFormat(Context context, CGMovimento movimento) {
        String currency = context.getString(R.string.ecommerce_defaults_pre_currency);

        if (!TextUtils.isEmpty(currency))
            currency += " ";

        String unitFormat = movimento.getDati().get("unita_ordinabile") != null ? "/" + movimento.getUnita() : "";

        String decimal = movimento.getDati().getString("decimal_price");

        return currency + "%." + (TextUtils.isEmpty(decimal) ? "2" : decimal) + "f" + unitFormat;
    }

    /**
     * Unwraps the blob so that a null blob and a blob with null content both reach the placeholder
     * branch.
     */
    private void setContactImage(ImageView imageView, CXRDataBlob image) {
        setContactImage(imageView, image != null ? image.getContent() : null);
    }

    private void setContactImage(ImageView imageView, byte[] decodedString) {
        if (decodedString != null) {
            // Decodes the whole array, from offset 0 up to its length.
            Bitmap decodedBitmap = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);

            imageView.setImageDrawable(new BitmapDrawable(imageView.getContext().getResources(), decodedBitmap));

            // CENTER_CROP fills the view and crops the overflow while keeping the aspect ratio.
            // The scale type is set only in this branch; the placeholder branch leaves whatever
            // scale type the view already has.
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        } else {
            // Used whenever there are no bytes, so a recycled row never keeps the previous
            // contact's picture.
            imageView.setImageResource(R.drawable.empty_image);
        }
    }
}
