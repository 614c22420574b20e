/*
 * Holds the direct child categories of one category and fills them asynchronously. The constructor
 * fetches the subcategories by category id on an io thread. Back on the main thread it turns each
 * returned row into a Category, appends it to the list, marks loading finished on the container
 * view model and shows the children list fragment with this instance. As a Parcelable it carries
 * only the list, and an instance rebuilt from a parcel does not fetch again.
 */
package it.isplus.isplus.ecommerce.category.subcategories_list.models;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.britevo.xmlrpc.data.CXRDataBlock;

import it.isplus.isplus.R;
import it.isplus.isplus.ecommerce.Utility;
import it.isplus.isplus.ecommerce.category.subcategories_list.SubCategoriesContainerViewModel;
import it.isplus.isplus.ecommerce.category.subcategories_list.children_list.SubCategoriesChildrenListFragment;
import it.isplus.isplus.ecommerce.ecommerce_global_models.CategoryFetcher;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class Children implements Parcelable
{
    //region Private Properties

    private List<it.isplus.isplus.ecommerce.ecommerce_global_models.Category> mChildren = new ArrayList<>();

    //endregion


    //region Costructor - Init

    Children(Context context, it.isplus.isplus.ecommerce.ecommerce_global_models.Category category, SubCategoriesContainerViewModel subCategoriesContainerViewModel, SubCategories subCategories)
    {
        // The constructor returns before any child is loaded, and callers see the list fill later
        // on the main thread.
        load(context, category, subCategoriesContainerViewModel, subCategories);
    }

    //endregion


    //region Public Methods

    public List<it.isplus.isplus.ecommerce.ecommerce_global_models.Category> getChildren()
    {
        return mChildren;
    }

    //endregion


    //region Private Methods


    private void load(Context context, it.isplus.isplus.ecommerce.ecommerce_global_models.Category category, SubCategoriesContainerViewModel subCategoriesContainerViewModel, SubCategories subCategories)
    {
        // fromCallable defers the fetch until subscribe. subscribeOn(io) keeps the request off the
        // main thread, and observeOn(main) makes the list update and the fragment transaction run
        // on the UI thread.
        Observable.fromCallable(() ->
        {
            CategoryFetcher fetcher = CategoryFetcher.newInstance(context);
            return fetcher.getSubCategories(category.getId());
        })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(cxrDataBaseStream ->
        {
            // Each row becomes one Category. A result with no rows leaves the list empty but still
            // shows the fragment.
            for (CXRDataBlock block : cxrDataBaseStream.getRows())
                mChildren.add(new it.isplus.isplus.ecommerce.ecommerce_global_models.Category(context, block));

            // Finish-load is set to true on both the success path and the error path, so a failed
            // fetch does not leave the flag at false. On error no fragment is shown.
            subCategoriesContainerViewModel.setFinishLoad(true);

            // Passing this gives the fragment the same instance whose list was just filled,
            // together with the path that owns it.
            Utility.runNewFragment(context, R.id.subcategory_children_fragment, SubCategoriesChildrenListFragment.newInstance(this, subCategories), null, false);
        }, throwable -> subCategoriesContainerViewModel.setFinishLoad(true));
    }

    //endregion


    //region Implements Parcelable

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // Writes only the children list. The parcel constructor must read it back in the same form
        // with Category.CREATOR.
        dest.writeTypedList(mChildren);
    }

    public static final Parcelable.Creator<Children> CREATOR = new Parcelable.Creator<Children>()
    {
        @Override
        public Children createFromParcel(Parcel source)
        {
            return new Children(source);
        }

        @Override
        public Children[] newArray(int size)
        {
            return new Children[size];
        }
    };

    /**
     * Unlike the public constructor, this one does not call load, so a restored instance keeps the
     * parcelled children and makes no request.
     */
    private Children(Parcel source)
    {
        mChildren = source.createTypedArrayList(it.isplus.isplus.ecommerce.ecommerce_global_models.Category.CREATOR);
    }

    //endregion
}
