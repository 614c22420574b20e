package it.isplus.isplus.displayobjs.elements.imagesitem;

import androidx.recyclerview.widget.RecyclerView;

import it.isplus.isplus.databinding.DsoLayoutImageSliderItemBinding;

class ImageSliderViewHolder extends RecyclerView.ViewHolder {

    private final DsoLayoutImageSliderItemBinding binding;

    ImageSliderViewHolder(DsoLayoutImageSliderItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void bind(String imageUrl, String action) {

        // The view model gets only the URL and action; its scale type is always CENTER_CROP.
        binding.setViewModel(new ImageSliderViewModel(imageUrl,action));
        binding.executePendingBindings();
    }

}
