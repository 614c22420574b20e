/*
 * Wraps one inflated row binding so the adapter can reuse the row view and attach a new model to
 * it on each bind.
 */
package it.isplus.isplus.login.registration.recyclerview_rows.text_drawable_right_row;

import androidx.recyclerview.widget.RecyclerView;

import it.isplus.isplus.databinding.LayoutTextDrawableRightBinding;

class TextDrawableRightViewHolder extends RecyclerView.ViewHolder {

    private final LayoutTextDrawableRightBinding binding;

    TextDrawableRightViewHolder(LayoutTextDrawableRightBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void bind(TextDrawableRightRowViewModel textDrawableRightRowViewModel) {
        binding.setViewmodel(textDrawableRightRowViewModel);
        // Applies the new model right away, not on the next frame, so a recycled row never briefly
        // shows the previous model's values.
        binding.executePendingBindings();
    }
}
