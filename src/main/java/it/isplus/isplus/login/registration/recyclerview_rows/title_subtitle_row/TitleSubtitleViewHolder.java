/*
 * Wraps one inflated role-row binding so the adapter can reuse the row view across models.
 */
package it.isplus.isplus.login.registration.recyclerview_rows.title_subtitle_row;

import androidx.recyclerview.widget.RecyclerView;

import it.isplus.isplus.databinding.LayoutTitleSubtitleBinding;

class TitleSubtitleViewHolder extends RecyclerView.ViewHolder {

    private final LayoutTitleSubtitleBinding binding;

    TitleSubtitleViewHolder(LayoutTitleSubtitleBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void bind(TitleSubtitleRowViewModel titleSubtitleRowViewModel) {
        binding.setViewmodel(titleSubtitleRowViewModel);
        // Applies bindings right away so a recycled row never briefly shows the previous role.
        binding.executePendingBindings();
    }
}
