/*
 * Shows a horizontal product slider that snaps one page at a time, filled from the first non-null
 * filter of the header Filters. bind starts an asynchronous product fetch for that filter on an IO
 * thread. It maps each returned row to a Product and installs an ImageSliderAdapter on the main
 * thread. A page indicator decoration is added once.
 */
package it.isplus.isplus.ecommerce.home;

import android.content.Context;
import android.util.Log;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.britevo.xmlrpc.data.CXRDataBlock;
import com.britevo.xmlrpc.data.CXRDataTable;

import it.isplus.isplus.databinding.EcommerceHomeHeaderListBinding;
import it.isplus.isplus.ecommerce.ecommerce_global_models.ArticoloGetDefault;
import it.isplus.isplus.ecommerce.ecommerce_global_models.Product;
import it.isplus.isplus.ecommerce.ecommerce_global_models.ProductFetcher;
import it.isplus.isplus.ecommerce.home.filters.model.Filter;
import it.isplus.isplus.ecommerce.home.filters.model.Filters;
import it.isplus.isplus.ecommerce.product.scheda.image_slider.ImageSliderAdapter;
import it.isplus.isplus.utility.LinePagerIndicatorOverLayoutDecoration;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TypeHeaderViewHolder extends RecyclerView.ViewHolder {

    private EcommerceHomeHeaderListBinding mHeaderListBinding;
    private Context mContext;

    public TypeHeaderViewHolder(Context context, EcommerceHomeHeaderListBinding headerBinding) {
        super(headerBinding.getRoot());

        mContext = context;
        mHeaderListBinding = headerBinding;
        mHeaderListBinding.ecommerceHomeHeaderListRv.setLayoutManager(new LinearLayoutManager(
                mContext,
                LinearLayoutManager.HORIZONTAL,
                false
        ));
        // Attached once in the constructor, since bind can run again on the same holder.
        SnapHelper snapHelper= new PagerSnapHelper();
        snapHelper.attachToRecyclerView(mHeaderListBinding.ecommerceHomeHeaderListRv);
    }

    /**
     * Does nothing when filters or its list is null, leaving the slider as it was.
     */
    public void bind(Filters filters, Boolean isHeader) {
        if (filters != null) {
            List<Filter> filterList = filters.getFilters();
            if (filterList != null) {
                // Only the first non-null filter feeds the header slider
                for (Filter filter : filterList) {
                    if (filter != null) {
                        CXRDataBlock filterDataBlock = filter.getFilterDataBlock();
                        // The fetch runs with the callback's default value, the filter's data
                        // block and 0 as its third argument; the result arrives on the main
                        // thread.
                        ArticoloGetDefault.getArticoloGetDefault(mContext, (agd) -> {
                            Observable.fromCallable(() -> {
                                return ProductFetcher.newInstance(mContext)
                                        .getListFromHome(
                                                agd,
                                                filterDataBlock,
                                                0);
                            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                    .subscribe((response) -> {
                                        // A null response gives an empty list, so the slider is
                                        // still replaced, now with no products.
                                        List<Product> mItems = new ArrayList<>();
                                        CXRDataTable responseTable = response;
                                        if (responseTable != null) {
                                            for (int i = 0; i < responseTable.getNumRows(); i++) {
                                                CXRDataBlock productDataBlock = responseTable.getRow(i);
                                                mItems.add(new Product(mContext, productDataBlock));
                                            }
                                        }
                                        mHeaderListBinding.ecommerceHomeHeaderListRv
                                                .setAdapter(new ImageSliderAdapter(mItems, "OPEN-CONTENT", ImageView.ScaleType.CENTER_CROP));
                                        // Checking the count keeps repeated binds from stacking
                                        // indicator decorations.
                                        if (mHeaderListBinding.ecommerceHomeHeaderListRv.getItemDecorationCount() == 0) {
                                            mHeaderListBinding.ecommerceHomeHeaderListRv.addItemDecoration(new LinePagerIndicatorOverLayoutDecoration());
                                        }
                                    }, (throwable) -> Log.e("TypeHeaderViewHolder", "Header product list fetch failed", throwable));
                        });
                        // Stops after the first non-null filter, so only one fetch starts per
                        // bind.
                        break;
                    }
                }
            }

        }
    }

}
