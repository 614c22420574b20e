/*
 * Drives the category grid. It owns a Categories, which starts loading when built, and exposes it
 * to the layout together with the context and a ready flag. Categories calls setReady back after
 * every page attempt. Static binding adapters set up a two-column grid whose endless-scroll
 * listener requests further pages, and fade the progress bar and the list in or out.
 */
package it.isplus.isplus.ecommerce.category.root_list;

import android.content.Context;
import android.util.Log;
import android.view.animation.AnimationUtils;
import android.widget.ProgressBar;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.britevo.xmlrpc.data.CXRDataBlock;

import it.isplus.isplus.R;
import it.isplus.isplus.ecommerce.category.Categories;
import it.isplus.isplus.utility.EndlessRecyclerOnScrollListener;

public class CategoriesListViewModel extends BaseObservable {

    private Categories mCategories;
    /**
     * This is 0 unless the three-argument constructor sets it to 1.
     */
    private int mType;
    private Context mContext;
    private boolean mReady;
    /**
     * This is null when the one-argument constructor is used.
     */
    private CategoriesListFragment mFragment;

    /**
     * Always loads root categories.
     */
    CategoriesListViewModel(Context context) {
        mContext = context;
        mCategories = new Categories(context, this);
    }

    CategoriesListViewModel(Context context, CXRDataBlock filter, CategoriesListFragment categoriesListFragment) {
        mFragment = categoriesListFragment;
        mContext = context;

        mType = 1;
        mCategories = new Categories(context, filter, this);
    }

    @Bindable
    public Context getContext() {
        return mContext;
    }

    @Bindable
    public Categories getCategories() {
        return mCategories;
    }

    @Bindable
    public boolean isReady() { return mReady; }

    /**
     * A later page passes its adapter, so the rows are refreshed directly and the layout gets no
     * property notification. The first page passes null, so a property change is notified instead.
     */
    public void setReady(boolean ready, RecyclerView.Adapter adapter) {
        mReady = ready;
        if (adapter != null)
            adapter.notifyDataSetChanged();
        else
            notifyPropertyChanged(144);
    }

    @BindingAdapter({"android:categories", "android:ctx"})
    public static void setList(RecyclerView listView, Categories categories, Context ctx) {
        // Two columns, scrolling vertically.
        GridLayoutManager layout = new GridLayoutManager(ctx, 2, GridLayoutManager.VERTICAL, false);
        listView.setLayoutManager(layout);
        listView.setHasFixedSize(true);
        listView.setAdapter(new CategoriesListAdapter(ctx, categories));
        // Aggiungo l'EndlessRecyclerOnScrollListener alla RecyclerView
        listView.addOnScrollListener(new EndlessRecyclerOnScrollListener(layout) {
            @Override
            public void onLoadMore(int current_page) {
                Log.d(TAG, "onLoadMore CURRENT PAGE = " + current_page);

                if(categories.getFilter() != null)
                    categories.loadMoreFilter(ctx, categories.getFilter(), current_page, listView.getAdapter());
                else
                    categories.loadMoreRoot(ctx, current_page, listView.getAdapter());
            }
        });
    }

    @BindingAdapter({"isHidden"})
    public static void setAnimationBar(ProgressBar progressBar, boolean hide) {
        if(!hide)
            progressBar.startAnimation(AnimationUtils.loadAnimation(progressBar.getContext(), R.anim.fade_in));
        else
            progressBar.startAnimation(AnimationUtils.loadAnimation(progressBar.getContext(), R.anim.fade_out));
    }

    @BindingAdapter({"isVis"})
    public static void setAnimationList(RecyclerView listView, boolean isVis) {
        if(isVis)
            listView.startAnimation(AnimationUtils.loadAnimation(listView.getContext(), R.anim.fade_in));
        else
            listView.startAnimation(AnimationUtils.loadAnimation(listView.getContext(), R.anim.fade_out));
    }

}
