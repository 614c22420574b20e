/*
 * Hosts the subcategory browser screen. onCreate reads a parcelable "category" from the fragment
 * arguments. onCreateView then inflates the container layout and binds a new
 * SubCategoriesContainerViewModel built from the activity, the image URL and that category.
 * setImageUrl only reaches the view model if it is called before the view is created. updateCart
 * rebuilds the view model the same way, so it needs onCreateView to have run first.
 */
package it.isplus.isplus.ecommerce.category.subcategories_list;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import it.isplus.isplus.R;
import it.isplus.isplus.databinding.EcommerceSubcategoriesContainerBinding;
import it.isplus.isplus.ecommerce.BaseEcommerceFragment;
import it.isplus.isplus.ecommerce.ecommerce_global_models.Category;

public class SubCategoriesContainerFragment extends BaseEcommerceFragment {
    private EcommerceSubcategoriesContainerBinding binding;
    private Category mRootCategory;
    private String mImageUrl;

    private Drawable mImage;


    public SubCategoriesContainerFragment() {
    }

    public static SubCategoriesContainerFragment newInstance() {
        return new SubCategoriesContainerFragment();
    }

    public void setImage(Drawable image) {
        this.mImage = image;
    }

    public void setImageUrl(String imageUrl){
        this.mImageUrl=imageUrl;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // With no arguments or no "category" entry, mRootCategory stays null and is passed to
            // the view model as is.
            mRootCategory = args.getParcelable("category");
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(
                inflater, R.layout.ecommerce_subcategories_container, container, false);
        // Each view model builds its own SubCategories model, so every call starts browsing again
        // from the root category.
        binding.setViewModel(new SubCategoriesContainerViewModel(this.getActivity()
                , mImageUrl
                , mRootCategory));
        return binding.getRoot();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Assumes the menu built by the superclass already contains menu_customers; the item is
        // hidden only while this fragment's menu is shown.
        MenuItem menuItem = menu.findItem(R.id.menu_customers);
        menuItem.setVisible(false);

    }

    @Override
    protected void updateCart() {
        Log.d("SubCategories","PROVO A FARE updateCart 4");
        // Swapping in a whole new view model rebinds every property at once; binding is null if
        // this runs before onCreateView.
        binding.setViewModel(new SubCategoriesContainerViewModel(this.getActivity()
                , mImageUrl, mRootCategory));
    }
}
