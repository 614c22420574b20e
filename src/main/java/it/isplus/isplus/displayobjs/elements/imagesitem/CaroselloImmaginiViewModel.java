/*
 * Collects the image URIs for a carousel section and sets them up as a horizontal, page-snapping
 * list. The constructor builds the list from a single string, a list of strings, or a local
 * drawable name, then passes it to setImages. setImages also flips the loaded and loading flags.
 * Two static binding adapters take the images and the context exposed by the getters. One installs
 * the slider adapter and the page indicator, and the other fades the list in or out.
 */
package it.isplus.isplus.displayobjs.elements.imagesitem;

import android.content.Context;
import android.net.Uri;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.britevo.xmlrpc.utility.SM;

import it.isplus.isplus.R;
import it.isplus.isplus.data.CGSectionData;
import it.isplus.isplus.displayobjs.DisplayObjsItemViewModel;
import it.isplus.isplus.displayobjs.DisplayObjsVMCallback;
import it.isplus.isplus.utility.LinePagerIndicatorUnderLayoutDecoration;
import it.isplus.isplus.utility.Util;

import java.util.ArrayList;
import java.util.List;

public class CaroselloImmaginiViewModel extends DisplayObjsItemViewModel {

    private static final String TAG = CaroselloImmaginiViewModel.class.getName();


    // --------------------------------------------------------------
    // VARIABILI INTERNE
    // --------------------------------------------------------------
    private List<String> mImages;

    /**
     * These start as not loaded and still loading. They change only through setImages, so a
     * section with no usable images keeps them this way.
     */
    private boolean mImageLoaded = false;
    private boolean mLoading = true;


    CaroselloImmaginiViewModel(Context context, DisplayObjsVMCallback displayObjsVMCallback, CGSectionData sectionData) {
        super(context, displayObjsVMCallback, sectionData);

        if (mSectionData != null) {

            List<String> imgs = new ArrayList<>();

            // A single string becomes a one-item list. A list value is copied entry by entry into
            // a new list.
            if (mSectionData.getValueObject() instanceof String) {

                String obj = (String) mSectionData.getValueObject();

                imgs.add(obj);

            } else if (mSectionData.getValueObject() instanceof ArrayList) {

                ArrayList<String> objs = (ArrayList<String>) mSectionData.getValueObject();
                for (String obj : objs) {
                    imgs.add(obj);
                }

            } else {

                // Se l'immagine proviene dalle risorse locali...
                if (!SM.isEmpty(mSectionData.getFieldProps().getString("local_image_name"))) {

                    // Only the local name "logo_home" is recognised, and it maps to a drawable
                    // resource URI. For example, the name "logo_home" yields one image.
                    if ("logo_home".equalsIgnoreCase(mSectionData.getFieldProps().getString("local_image_name"))) {

                        Uri uri = Util.getUriToDrawable(context, R.drawable.header_home_news);

                        imgs.add(uri.toString());
                    } else {
                        // Returning here skips setImages, so mImages stays null. The slider
                        // adapter then treats a null list as empty.
                        return;
                    }
                } else {
                    return;
                }

            }
            // The constructor is reached with a null section too, in which case nothing is set and
            // the flags keep their initial values.
            setImages(imgs);
        }
    }


    // ------------------------------------------------------------------------
    // GETTERS/SETTERS
    // ------------------------------------------------------------------------

    @Bindable
    public List<String> getImages() {

        return mImages;
    }

    /**
     * The list is stored as given. The loaded and loading flags are updated before the final
     * notification.
     */
    public void setImages(List<String> images) {

        this.mImages = images;

        setImageLoaded(true);
        setLoading(false);

        notifyPropertyChanged(102);
    }

    private void setImageLoaded(boolean loaded) {
        this.mImageLoaded = loaded;

        notifyPropertyChanged(100);
    }

    @Bindable
    public boolean isImageLoaded() {
        return mImageLoaded;
    }

    @Bindable
    public boolean isLoading() {
        return mLoading;
    }

    public void setLoading(boolean loading) {
        this.mLoading = loading;
        notifyPropertyChanged(118);
    }

    /**
     * The context is exposed as a bindable so the layout can pass it to setAdapterImages through
     * the "context" attribute.
     */
    @Bindable
    public Context getContext() {

        return mContext;
    }


    @BindingAdapter({"magazine_rv_caroselloimmagini_images", "context"})
    public static void setAdapterImages(RecyclerView recycler, List<String> images, Context context) {

        // Each call installs a new horizontal layout manager and a new adapter. Rebinding
        // therefore replaces the list rather than adding to it.
        recycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));

        recycler.setHasFixedSize(true);

        // The carousel passes an empty action, so a click on a slide does not match OPEN-CONTENT
        // in the slide view model.
        ImageSliderAdapter adapter = new ImageSliderAdapter(images, "", ImageView.ScaleType.FIT_CENTER);

        recycler.setAdapter(adapter);

        // PagerSnapHelper.attachToRecyclerView throws IllegalStateException if a fling listener is
        // already set. Clearing it first lets the helper be attached again on each rebind.
        recycler.setOnFlingListener(null);
        SnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(recycler);

        // Walks backwards so that removing a decoration does not shift the indices still to be
        // checked. Without this, repeated binds would stack indicators.
        for (int i = recycler.getItemDecorationCount() - 1; i >= 0; i--) {
            if (recycler.getItemDecorationAt(i) instanceof LinePagerIndicatorUnderLayoutDecoration) recycler.removeItemDecorationAt(i);
        }

        // The indicator appears only for two or more images. One image, or a null list, shows
        // none.
        if (images != null && images.size() > 1) {

            recycler.addItemDecoration(new LinePagerIndicatorUnderLayoutDecoration());
        }
    }


    @BindingAdapter(value = {"magazine_rv_caroselloimmagini_show"})
    public static void setAnimationList(RecyclerView v, boolean isVisible) {
        // true fades the list in and false fades it out. The animation runs on every call, even if
        // the value is unchanged.
        if (isVisible) v.startAnimation(AnimationUtils.loadAnimation(v.getContext(), R.anim.fade_in));
        else v.startAnimation(AnimationUtils.loadAnimation(v.getContext(), R.anim.fade_out));
    }



}
