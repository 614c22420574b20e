package it.isplus.isplus.displayobjs.elements.imagesitem;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import it.isplus.isplus.databinding.DsoLayoutImageSliderItemBinding;

class ImageSliderViewHolder extends RecyclerView.ViewHolder {

    private final DsoLayoutImageSliderItemBinding binding;

    ImageSliderViewHolder(DsoLayoutImageSliderItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void bind(String imageUrl, String action, ImageView.ScaleType scaleType) {

        // The view model gets the URL, the action and the scale type the adapter was given.
        binding.setViewModel(new ImageSliderViewModel(imageUrl,action,scaleType));
        binding.executePendingBindings();
    }

}
