/*
 * Holds the state of the product list screen: the Products being shown, whether they are visible,
 * the display type and the three toggle icons. The Products object is created with this model
 * passed to it. Clicking a toggle sets the type, which makes the fragment rebuild its layout
 * manager and adapter, then swaps the icons so that only the active mode's icon is dark. Two
 * static binding adapters fade the progress bar and the list in or out.
 */
package it.isplus.isplus.ecommerce.product.list;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.animation.AnimationUtils;
import android.widget.ProgressBar;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.britevo.xmlrpc.data.CXRDataBlock;

import it.isplus.isplus.R;
import it.isplus.isplus.ecommerce.ecommerce_global_models.Product;
import it.isplus.isplus.ecommerce.ecommerce_global_models.Products;

public class ProductsListViewModel extends BaseObservable {
    private Drawable mButtonModule;
    private Drawable mButtonList;
    private Drawable mButtonStream;
    private Products mProducts;
    private Context mContext;
    private boolean mProducsVisible;
    private int mType;
    /**
     * Called back from setType so the list is rebuilt with the new type.
     */
    private ProductsListFragment mFragment;


    ProductsListViewModel(Context context, CXRDataBlock block, Product mEcomItem, ProductsListFragment fragment) {
        this.mFragment = fragment;
        this.mContext = context;
        // Starts in module mode, so the module icon is loaded dark and the other two light,
        // matching the state onClickModule produces.
        this.mType = 0;
        this.mButtonModule =
                AppCompatResources.getDrawable(context, R.drawable.android_ic_view_module_darkgray);
        this.mButtonList =
                AppCompatResources.getDrawable(context, R.drawable.android_ic_view_list_lightgray);
        this.mButtonStream =
                AppCompatResources.getDrawable(context, R.drawable.android_ic_view_stream_lightgray);
        this.mProducts = new Products(context, block, mEcomItem, this);

    }

    @Bindable
    public boolean isProductsVisible() {
        return mProducsVisible;
    }

    @Bindable
    public Context getContext() {
        return mContext;
    }

    @Bindable
    public Products getProducts() {
        return mProducts;
    }

    @Bindable
    public int getType() {
        return mType;
    }

    @Bindable
    public Drawable getButtonModule() {
        return mButtonModule;
    }

    @Bindable
    public Drawable getButtonList() {
        return mButtonList;
    }

    @Bindable
    public Drawable getButtonStream() {
        return mButtonStream;
    }

    public void setProductsVisible(boolean visible) {
        this.mProducsVisible = visible;
        notifyPropertyChanged(140);
    }

    /**
     * mType must be stored before loadAdapterList runs, because the fragment reads it through
     * getType.
     */
    public void setType(int type) {
        this.mType = type;
        mFragment.loadAdapterList();
    }

    private void setButtonModule(Drawable button) {
        this.mButtonModule = button;
        notifyPropertyChanged(18);
    }

    private void setButtonList(Drawable button) {
        this.mButtonList = button;
        notifyPropertyChanged(17);
    }

    private void setButtonStream(Drawable button) {
        this.mButtonStream = button;
        notifyPropertyChanged(19);
    }

    public void setProducts(Products products) {
        this.mProducts = products;
        notifyPropertyChanged(139);
    }


    /**
     * Each toggle sets the type first, then marks its own icon dark and the other two light.
     */
    public void onClickModule(Context c) {
        setType(0);

        setButtonModule(AppCompatResources.getDrawable(c, R.drawable.android_ic_view_module_darkgray));
        setButtonList(AppCompatResources.getDrawable(c, R.drawable.android_ic_view_list_lightgray));
        setButtonStream(AppCompatResources.getDrawable(c, R.drawable.android_ic_view_stream_lightgray));
    }

    public void onClickList(Context c) {
        setType(1);
        setButtonModule(AppCompatResources.getDrawable(c, R.drawable.android_ic_view_module_lightgray));
        setButtonList(AppCompatResources.getDrawable(c, R.drawable.android_ic_view_list_darkgray));
        setButtonStream(AppCompatResources.getDrawable(c, R.drawable.android_ic_view_stream_lightgray));
    }

    public void onClickStream(Context c) {
        // Type 2 is not handled by a case of its own in the adapter or fragment; it falls to the
        // stream layout and the linear layout manager.
        setType(2);
        setButtonModule(AppCompatResources.getDrawable(c, R.drawable.android_ic_view_module_lightgray));
        setButtonList(AppCompatResources.getDrawable(c, R.drawable.android_ic_view_list_lightgray));
        setButtonStream(AppCompatResources.getDrawable(c, R.drawable.android_ic_view_stream_darkgray));
    }


    @BindingAdapter("animationBar")
    public static void setAnimationBar(ProgressBar view, boolean visible) {
        if (!visible) {
            view.startAnimation(AnimationUtils.loadAnimation(view.getContext(),
                    R.anim.fade_in));
        } else {
            view.startAnimation(AnimationUtils.loadAnimation(view.getContext(),
                    R.anim.fade_out));
        }
    }

    @BindingAdapter("animation")
    public static void setAnimationList(RecyclerView view, boolean visible) {
        if (visible) {
            view.startAnimation(AnimationUtils.loadAnimation(view.getContext(),
                    R.anim.fade_in));
        } else {
            view.startAnimation(AnimationUtils.loadAnimation(view.getContext(),
                    R.anim.fade_out));
        }
    }


}
