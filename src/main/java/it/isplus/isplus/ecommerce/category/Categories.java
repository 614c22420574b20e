/*
 * Holds a growing list of Category objects loaded page by page through CategoryFetcher, either
 * root categories or those matching a filter block. Each load fetches on an IO thread, appends the
 * returned rows on the main thread and then calls setReady on the CategoriesListViewModel, on
 * success and on failure alike, so the screen stops waiting. A constructor requests page 0. Later
 * pages come through loadMoreRoot or loadMoreFilter, which also pass the adapter to refresh.
 */
package it.isplus.isplus.ecommerce.category;

import android.content.Context;
import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import com.britevo.xmlrpc.data.CXRDataBlock;

import it.isplus.isplus.ecommerce.category.root_list.CategoriesListViewModel;
import it.isplus.isplus.ecommerce.ecommerce_global_models.ArticoloGetDefault;
import it.isplus.isplus.ecommerce.ecommerce_global_models.Category;
import it.isplus.isplus.ecommerce.ecommerce_global_models.CategoryFetcher;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class Categories {

    /**
     * Every load appends here and nothing clears it, so pages pile up in the order their fetches
     * finish. The adapter reads this same instance.
     */
    private List<Category> mCategories;
    private CXRDataBlock mFilter;
    private CategoriesListViewModel mCategoriesListViewModel;

    public Categories(Context context, CXRDataBlock cxrDataBlock, CategoriesListViewModel categoriesListViewModel) {
        mCategories = new ArrayList<>();

        // A null block selects root mode. Otherwise the block itself is the filter sent to the
        // fetcher.
        if(cxrDataBlock == null) {
            loadRoot(context, 0, null);
        } else {
            loadFilter(context, cxrDataBlock, 0, null);
        }

        // The load above already started, but its result is delivered through
        // AndroidSchedulers.mainThread(). So when this runs on the main thread, the field is set
        // before any callback reads it.
        mCategoriesListViewModel = categoriesListViewModel;
        // This stays null in root mode, and getFilter() returning null is how the scroll listener
        // picks loadMoreRoot.
        mFilter = cxrDataBlock;

    }

    /**
     * Always loads root categories. mFilter is left null.
     */
    public Categories(Context context, CategoriesListViewModel categoriesListViewModel) {
        mCategories = new ArrayList<>();

        loadRoot(context, 0, null);

        mCategoriesListViewModel = categoriesListViewModel;

    }

    /**
     * First obtains a default-article value through ArticoloGetDefault and passes it with the page
     * to getRootCategories. The initial call passes a null adapter, which makes setReady notify
     * the layout instead of an adapter.
     */
    private void loadRoot(Context context, int page, RecyclerView.Adapter adapter) {
        ArticoloGetDefault.getArticoloGetDefault(context, agd -> Observable.fromCallable(() -> CategoryFetcher.newInstance(context).getRootCategories(page, agd))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(table -> {
                    for (CXRDataBlock category : table.getRows()) {
                        mCategories.add(new Category(context, category));
                    }
                    Log.d("mCategories" , "mCategories PAGINA = " + page + " SIZE = " + mCategories.size());
                    mCategoriesListViewModel.setReady(true, adapter);
                }, throwable -> {
                    Log.e("mCategories", "root categories load failed, page = " + page, throwable);
                    mCategoriesListViewModel.setReady(true, adapter);
                }));
    }

    /**
     * Same flow as loadRoot, without the default-article step, querying the fetcher with the
     * filter block and page.
     */
    private void loadFilter(Context context, CXRDataBlock filter, int page, RecyclerView.Adapter adapter) {
        Observable.fromCallable(() -> CategoryFetcher.newInstance(context).getCategoriesFromFilter(filter, page))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(table -> {
                    for (CXRDataBlock category : table.getRows()) {
                        mCategories.add(new Category(context, category));
                    }
                    mCategoriesListViewModel.setReady(true, adapter);
                }, throwable -> {
                    Log.e("mCategories", "filtered categories load failed, page = " + page, throwable);
                    mCategoriesListViewModel.setReady(true, adapter);
                });
    }

    /**
     * The page number comes from the endless-scroll listener. Rows are appended to the existing
     * list.
     */
    public void loadMoreRoot(Context context, int page, RecyclerView.Adapter adapter) {
        loadRoot(context, page, adapter);
    }

    public void loadMoreFilter(Context context, CXRDataBlock filter, int page, RecyclerView.Adapter adapter) {
        loadFilter(context, filter, page, adapter);
    }

    public List<Category> getCategories() {
        return mCategories;
    }

    public CXRDataBlock getFilter() { return mFilter; }
}
