/*
 * Draws a row of dot indicators for an image gallery, one item per image, with the dot at the
 * current image's position drawn as selected. The count and the selected position are fixed in the
 * constructor and have no setters, so changing the selection needs a new adapter instance.
 */
package it.isplus.isplus.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import it.isplus.isplus.R;

/**
 * Questa classe è dedicata all'adaptare dell'elemento che mi permetterà di andare ad inserire
 * il barrino di selezione di foto da mostrare.
 */

public class ImageSelectorAdapter extends RecyclerView.Adapter<ImageSelectorAdapter.MyViewHolder>  {
    private int mImagesNum;
    private int mImagePosition;

    public ImageSelectorAdapter(int imagesNum, int imagePosition)
    {
        this.mImagesNum = imagesNum;
        this.mImagePosition = imagePosition;
    }

    @NonNull
    @Override
    public ImageSelectorAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.layout_item_selector_image,
                        viewGroup,
                        false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ImageSelectorAdapter.MyViewHolder myViewHolder, int i) {
        // Example: with 4 images and position 2, items 0, 1 and 3 get the non-selected dot and
        // item 2 the selected one. A position outside 0 to 3 leaves every dot non-selected.
        if (mImagePosition == i) {
            myViewHolder.mImage.setImageResource(R.drawable.selected_item_dot);
        } else {
            myViewHolder.mImage.setImageResource(R.drawable.non_selected_item_dot);
        }
    }

    @Override
    public int getItemCount() {
        // Returns the constructor count unchanged, so 0 shows no dots.
        return mImagesNum;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        View mitemView;
        ImageView mImage;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            mitemView = itemView;
            mImage = itemView.findViewById(R.id.image_selector);
        }
    }
}
