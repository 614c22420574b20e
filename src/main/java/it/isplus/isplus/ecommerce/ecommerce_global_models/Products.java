/*
 * Products holds the Product list for one grid and fills it page by page from the server. The
 * constructor hides the products on its view model and loads page 0, either for a category or for
 * the home filters. loadMore and loadMoreFromHome append later pages and refresh the adapter they
 * are given. Each load first obtains ArticoloGetDefault, runs the blocking ProductFetcher call on
 * an io thread and appends rows on the main thread, where page 0 also makes the products visible
 * again. Only the list is parcelled.
 */
package it.isplus.isplus.ecommerce.ecommerce_global_models;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.recyclerview.widget.RecyclerView;

import com.britevo.xmlrpc.data.CXRDataBlock;

import it.isplus.isplus.ecommerce.home.filters.FiltersViewModel;
import it.isplus.isplus.ecommerce.product.list.ProductsListViewModel;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class Products implements Parcelable {
    private List<Product> mProducts = new ArrayList<>();
    /**
     * Typed as Object; on the home path only FiltersViewModel and ProductsListViewModel get
     * visibility updates, and any other value is ignored.
     */
    private Object mViewModel;

    public Products(Context context, CXRDataBlock mFilters, Product category, Object viewModel) {
        mViewModel = viewModel;
        // Products are hidden before loading starts. They are shown again once page 0 has arrived or failed.
        if (mViewModel instanceof FiltersViewModel)
            ((FiltersViewModel) mViewModel).setProductsVisible(false);
        if (mViewModel instanceof ProductsListViewModel)
            ((ProductsListViewModel) mViewModel).setProductsVisible(false);
        // A non-null category selects the category query through category.getId(); otherwise
        // mFilters drives the home query. Page 0 passes a null adapter, so only the visibility
        // flag signals its arrival.
        if (category != null) {
            load(context, category, 0, null);
        } else {
            loadHome(context, mFilters, 0, null);
        }
    }

    /**
     * Restores only the list, so mViewModel stays null and later loads update no view model.
     */
    private Products(Parcel in) {
        mProducts = in.createTypedArrayList(Product.CREATOR);
    }

    /**
     * Returns the live list that the loads append to, so an adapter holding it sees new rows after
     * notifyDataSetChanged.
     */
    public List<Product> getProducts() {
        return mProducts;
    }

    private void loadHome(Context context, CXRDataBlock mFilters, int page, RecyclerView.Adapter recyclerAdapter) {
        ArticoloGetDefault.getArticoloGetDefault(context, articoloGetDefault -> {
            Observable.fromCallable(() -> ProductFetcher.newInstance(context)
                    .getListFromHome(articoloGetDefault, mFilters, page))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(lista_articoli -> {
                        // Rows are appended after existing ones in server order; a fetch failure
                        // arrives as an empty table, adds nothing and still counts as arrival.
                        for (CXRDataBlock articolo : lista_articoli.getRows()) {
                            mProducts.add(new Product(context, articolo));
                        }

                        if (page == 0) {
                            if (mViewModel instanceof FiltersViewModel)
                                ((FiltersViewModel) mViewModel).setProductsVisible(true);
                            if (mViewModel instanceof ProductsListViewModel)
                                ((ProductsListViewModel) mViewModel).setProductsVisible(true);
                        }

                        if (recyclerAdapter != null)
                            recyclerAdapter.notifyDataSetChanged();
                    }, throwable -> {
                        // Visibility is also restored on failure, so a failed first page does not
                        // leave the products hidden.
                        if (page == 0) {
                            if (mViewModel instanceof FiltersViewModel)
                                ((FiltersViewModel) mViewModel).setProductsVisible(true);
                            if (mViewModel instanceof ProductsListViewModel)
                                ((ProductsListViewModel) mViewModel).setProductsVisible(true);
                        }
                    });
        });
    }

    /**
     * nextPage is zero-based and is tracked by the caller, so the second page is 1 and starts at
     * row 15.
     */
    public void loadMoreFromHome(Context context, CXRDataBlock mFilters, int nextPage, RecyclerView.Adapter recyclerAdapter) {
        loadHome(context, mFilters, nextPage, recyclerAdapter);
    }

    /**
     * Works like loadHome except for the category fetch, and page-0 visibility goes only to
     * ProductsListViewModel.
     */
    private void load(Context context, Product category, int page, RecyclerView.Adapter recyclerAdapter) {
        ArticoloGetDefault.getArticoloGetDefault(context, articoloGetDefault -> {
            Observable.fromCallable(() -> ProductFetcher.newInstance(context)
                    .getListFromCategory(articoloGetDefault, category.getId(), page))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(lista_articoli -> {
                        for (CXRDataBlock articolo : lista_articoli.getRows()) {
                            mProducts.add(new Product(context, articolo));
                        }

                        if (page == 0) {
                            ((ProductsListViewModel) mViewModel).setProductsVisible(true);
                        }

                        if (recyclerAdapter != null)
                            recyclerAdapter.notifyDataSetChanged();
                    }, throwable -> {
                        if (page == 0) {
                            ((ProductsListViewModel) mViewModel).setProductsVisible(true);
                        }
                    });
        });
    }

    public void loadMore(Context context, Product category, int nextPage, RecyclerView.Adapter recyclerAdapter) {
        load(context, category, nextPage, recyclerAdapter);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int i) {
        dest.writeTypedList(mProducts);
    }

    public static final Creator<Products> CREATOR = new Creator<Products>() {
        @Override
        public Products createFromParcel(Parcel in) {
            return new Products(in);
        }

        @Override
        public Products[] newArray(int size) {
            return new Products[size];
        }
    };
}
