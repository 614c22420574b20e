/*
 * Feeds a list of image URIs to a RecyclerView, one slide per entry. Each slide is inflated from
 * the slider item layout. On bind it gets its URI plus the action and scale type that were given
 * once to the constructor, so every slide shares the same action and scale type.
 */
package it.isplus.isplus.displayobjs.elements.imagesitem;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import it.isplus.isplus.R;
import it.isplus.isplus.databinding.DsoLayoutImageSliderItemBinding;

import java.util.ArrayList;
import java.util.List;

public class ImageSliderAdapter extends RecyclerView.Adapter<ImageSliderViewHolder> {

    private ImageView.ScaleType mScaleTypeImage;
    private String mAction;



    private List<String> mImages;


    public ImageSliderAdapter(final List<String> dataList, final String action, ImageView.ScaleType scaleTypeImage) {


        // A null list becomes an empty one, so getItemCount returns 0 instead of throwing. A
        // non-null list is kept by reference, not copied.
        if (dataList == null) {

            this.mImages = new ArrayList<>();

        } else {

            this.mImages = dataList;
        }

        this.mAction = action;
        this.mScaleTypeImage = scaleTypeImage;

    }

    @NonNull
    @Override
    public ImageSliderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        DsoLayoutImageSliderItemBinding imageSliderItemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.dso_layout_image_slider_item, parent,
                false);

        return new ImageSliderViewHolder(imageSliderItemBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull ImageSliderViewHolder holder, int position) {
        // The position must be within the list's bounds, because get() throws otherwise.
        holder.bind(getItemForPosition(position), mAction, mScaleTypeImage);
    }

    private String getItemForPosition(int position) {
        return mImages.get(position);
    }

    @Override
    public int getItemCount() {
        return mImages.size();
    }


}
