/*
 * Observable state for the container layout. The constructor wraps the category in a new
 * SubCategories model and gives it this view model, through which it can flip the loading and
 * children-list flags. Each setter notifies its property, so bound views refresh. The two static
 * methods take a view plus bound values, in the shape of binding adapters, to set up the parents
 * list and the header image.
 */
package it.isplus.isplus.ecommerce.category.subcategories_list;

import android.content.Context;
import android.widget.ImageView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.britevo.xmlrpc.utility.SM;
import com.squareup.picasso.Picasso;

import it.isplus.isplus.BR;
import it.isplus.isplus.R;
import it.isplus.isplus.ecommerce.category.subcategories_list.models.SubCategories;
import it.isplus.isplus.ecommerce.category.subcategories_list.parents_list.SubCategoriesParentsListAdapter;
import it.isplus.isplus.ecommerce.ecommerce_global_models.Category;

public class SubCategoriesContainerViewModel extends BaseObservable {
    private SubCategories mSubCategories;
    private Context mContext;
    /**
     * Both flags start false, meaning loading is unfinished and the children list is shown.
     */
    private boolean mFinishLoad, mHideChildrenList;

    private String mImageUrl;

    SubCategoriesContainerViewModel(Context context, String imageUrl, Category category) {
        this.mContext = context;
        this.mImageUrl = imageUrl;
        // SubCategories receives this instance so it can report progress back through
        // setFinishLoad and setHideChildrenList.
        this.mSubCategories = new SubCategories(this.mContext, category, this);
    }

    @Bindable
    public String getImageUrl() {
        return mImageUrl;
    }

    @Bindable
    public Context getContext() {
        return mContext;
    }

    @Bindable
    public SubCategories getSubCategories() {
        return mSubCategories;
    }

    @Bindable
    public boolean isFinishLoad() {
        return mFinishLoad;
    }

    @Bindable
    public boolean isHideChildrenList() {
        return mHideChildrenList;
    }

    public void setHideChildrenList(boolean hideChildrenList) {
        this.mHideChildrenList = hideChildrenList;
        // The BR id tells bound expressions to re-read isHideChildrenList; without it the view
        // would keep the old value.
        this.notifyPropertyChanged(BR.hideChildrenList);
    }

    public void setFinishLoad(boolean finishLoad) {
        this.mFinishLoad = finishLoad;
        this.notifyPropertyChanged(BR.finishLoad);
    }


    /**
     * A fresh vertical layout manager and adapter are installed on every call, so a rebind
     * rebuilds the parents list from the model.
     */
    public static void setAdapterParents(RecyclerView recyclerView, SubCategories subCategories, Context context) {
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(new SubCategoriesParentsListAdapter(subCategories));
    }

    public static void setImageUrl(ImageView imageView, String imageUrl) {
        // When SM.isEmpty reports the URL as empty, the placeholder is set directly. Otherwise
        // Picasso loads the image asynchronously and shows the same placeholder until it arrives.
        if (!SM.isEmpty(imageUrl)) {
            Picasso.get().load(imageUrl).placeholder(R.drawable.empty_image).into(imageView);
        } else {
            imageView.setImageDrawable(AppCompatResources.getDrawable(imageView.getContext(), R.drawable.empty_image));
        }
    }

}
