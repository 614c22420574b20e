/*
 * Backs one category tile. It copies the name, image URL and flags from a Category and exposes
 * them as bindable properties, and decides where a tap leads. When the category has no image URL
 * but reports an image, a drawable is fetched asynchronously and pushed through setImage, which
 * notifies the binding. Two static binding adapters draw the image: one swaps in a drawable with
 * fade animations, the other loads a URL with Picasso or falls back to a placeholder.
 */
package it.isplus.isplus.ecommerce.category.root_list;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.databinding.BindingAdapter;

import com.britevo.xmlrpc.utility.SM;
import com.squareup.picasso.Picasso;

import it.isplus.isplus.R;
import it.isplus.isplus.ecommerce.Utility;
import it.isplus.isplus.ecommerce.category.subcategories_list.SubCategoriesContainerFragment;
import it.isplus.isplus.ecommerce.ecommerce_global_models.Category;
import it.isplus.isplus.ecommerce.product.list.ProductsListFragment;

public class CategoriesListItemViewModel extends BaseObservable {

    private Category mCategory;
    private Context mContext;
    private String mName;
    private Drawable mImage;
    private String mImageUrl;
    private boolean mHasSubcategories;
    private boolean mHasArticles;
    private boolean mHasImage;

    /**
     * These are values copied at construction. Changes made later to the Category are not
     * reflected.
     */
    CategoriesListItemViewModel(Context context, Category category) {
        mContext = context;
        mCategory = category;
        mName = category.getName();
        mImageUrl = mCategory.getImageUrl();
        mHasArticles = mCategory.hasSubArticles();
        mHasSubcategories = mCategory.hasSubCategories();
        mHasImage = mCategory.hasImage();
        // A URL takes priority and is drawn by setImageUrl. The drawable fetch runs only when the
        // URL is empty and hasImage is true.
        if (SM.isEmpty(mImageUrl) && mHasImage)
            mCategory.fetchImage(this::setImage, category.getId());
    }

    @Bindable
    public String getName() { return mName; }

    @Bindable
    public Drawable getImage() { return mImage; }

    @Bindable
    public boolean isHasSubcategories() { return mHasSubcategories; }

    @Bindable
    public String getImageUrl() { return mImageUrl; }

    public void setName(String name) {
        mName = name;
        notifyPropertyChanged(124);
    }

    public void setImage(Drawable image) {
        mImage = image;
        notifyPropertyChanged(98);
    }

    @BindingAdapter({"android:image"})
    public static void setAnimation(ImageView view, Drawable image) {
        // A view runs one animation at a time, so the fade_in started after the image swap
        // replaces this fade_out.
        view.startAnimation(AnimationUtils.loadAnimation(view.getContext(), R.anim.fade_out));
        view.setImageDrawable(image);
        view.startAnimation(AnimationUtils.loadAnimation(view.getContext(), R.anim.fade_in));
    }

    /**
     * A category with articles and no subcategories opens the products list. Any category with
     * subcategories, with or without articles, opens the subcategory container. One with neither
     * only shows a toast.
     */
    public void onSelectCategory() {
        Bundle extras = new Bundle();
        // The Category travels as a Parcelable under "category", the key the receiving fragments
        // read.
        extras.putParcelable("category", mCategory);

        // Foglia --> vado a leggere gli articoli
        if(mHasArticles && !mHasSubcategories) {
            Utility.runNewFragment(mContext, R.id.layout_ecommerce, ProductsListFragment.newInstance(), extras);
        }
        // Ha sottocategorie o sottocategorie e articoli
        else if(mHasSubcategories) {
            SubCategoriesContainerFragment subCategoriesContainerFragment = SubCategoriesContainerFragment.newInstance();
            Utility.runNewFragment(mContext, R.id.layout_ecommerce, subCategoriesContainerFragment, extras);
            // The image URL is set directly on the fragment instance rather than through the
            // arguments bundle.
            subCategoriesContainerFragment.setImageUrl(mImageUrl);
        }
        else{
            Toast.makeText(mContext, mContext.getString(R.string.no_subscat_no_art), Toast.LENGTH_SHORT).show();
        }
    }

    @BindingAdapter({"android:imageUrl"})
    public static void setImageUrl(ImageView view, String imageUrl) {
        // For a null or empty URL the placeholder is set directly. Otherwise Picasso shows the
        // same placeholder until the image loads.
        if (!SM.isEmpty(imageUrl))
            Picasso.get().load(imageUrl).placeholder(R.drawable.empty_image).into(view);
        else
            view.setImageDrawable(AppCompatResources.getDrawable(view.getContext(), R.drawable.empty_image));
    }


}
