/*
 * Holds one inflated checkable-row binding and attaches a row model to it when the adapter binds a
 * position.
 */
package it.isplus.isplus.login.registration.recyclerview_rows.checked_textview_row;

import androidx.recyclerview.widget.RecyclerView;

import it.isplus.isplus.databinding.CheckedTextviewItemBinding;

class CheckedTextviewViewHolder extends RecyclerView.ViewHolder {

    private final CheckedTextviewItemBinding binding;

    CheckedTextviewViewHolder(CheckedTextviewItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    /**
     * The same model serves as both the view model and the click handler. Pending bindings run at
     * once so the row shows the new item before it is measured or drawn.
     */
    public void bind(CheckedTextviewRowViewModel item) {
        binding.setViewmodel(item);
        binding.setHandler(item);
        binding.executePendingBindings();
    }

}
