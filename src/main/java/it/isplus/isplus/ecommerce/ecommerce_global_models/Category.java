package it.isplus.isplus.ecommerce.ecommerce_global_models;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.britevo.xmlrpc.data.CXRDataBlock;

import it.isplus.isplus.R;
import it.isplus.isplus.ecommerce.Utility;
import it.isplus.isplus.ecommerce.product.list.ProductsListFragment;

/**
 * A category row of articolo.lista. Besides the product fields it keeps the two flags asked with
 * the "field_subart_subcat has" static: whether it has subcategories and whether it has articles.
 */
public class Category extends Product {

    private boolean mHasSubCategories;
    private boolean mHasSubArticles;

    public Category(Context context, CXRDataBlock category) {
        super(context, withFlagTipo(category));
        // Absent flags read as false.
        mHasSubCategories = category.get("has_subcat") != null && category.getBoolean("has_subcat");
        mHasSubArticles = category.get("has_subart") != null && category.getBoolean("has_subart");
    }

    /**
     * A category built from its id alone (home slider) gets flag_tipo 1, which parcelling needs.
     */
    private static CXRDataBlock withFlagTipo(CXRDataBlock category) {
        if (category.get("flag_tipo") == null) {
            category.set("flag_tipo", 1);
        }
        return category;
    }

    public boolean hasSubCategories() {
        return mHasSubCategories;
    }

    public boolean hasSubArticles() {
        return mHasSubArticles;
    }

    /**
     * Opens the article list of this category; it needs only the id, so it works for a category
     * built from an id alone.
     */
    public void loadCategoryScheda() {
        Bundle args = new Bundle();
        args.putParcelable("category", this);
        Utility.runNewFragment(mContext, R.id.layout_ecommerce, ProductsListFragment.newInstance(), args);
    }

    @Override
    public String toString() {
        return "Category{id=" + getId() + ", name=" + getName() + ", hasSubCategories=" + mHasSubCategories
                + ", hasSubArticles=" + mHasSubArticles + "}";
    }

    /**
     * Reads the product fields first, then the two flags, in the order writeToParcel writes them.
     */
    protected Category(Parcel in) {
        super(in);
        mHasSubCategories = in.readByte() != 0;
        mHasSubArticles = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeByte((byte) (mHasSubCategories ? 1 : 0));
        dest.writeByte((byte) (mHasSubArticles ? 1 : 0));
    }

    public static final Parcelable.Creator<Category> CREATOR = new Parcelable.Creator<Category>() {
        @Override
        public Category createFromParcel(Parcel in) {
            return new Category(in);
        }

        @Override
        public Category[] newArray(int size) {
            return new Category[size];
        }
    };
}
