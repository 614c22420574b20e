/*
 * Row holder for one file entry. Each bind creates a fresh FilesArrayViewModel from the blob,
 * action and section data and sets it on the binding, so no view-model state carries over when the
 * holder is recycled.
 */
package it.isplus.isplus.displayobjs.elements.filepicker;

import androidx.recyclerview.widget.RecyclerView;

import com.britevo.xmlrpc.data.CXRDataBlob;

import it.isplus.isplus.data.CGSectionData;
import it.isplus.isplus.databinding.DsoLayoutFileArrayItemBinding;
import it.isplus.isplus.displayobjs.DisplayObjsVMCallback;

class FilesArrayViewHolder extends RecyclerView.ViewHolder {


    private final DsoLayoutFileArrayItemBinding binding;

    FilesArrayViewHolder(final DsoLayoutFileArrayItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void bind(final CXRDataBlob item,final String action_file, final CGSectionData sectionData, final DisplayObjsVMCallback dso) {
        binding.setViewModel(new FilesArrayViewModel(item,action_file,sectionData,dso));
        // Mettiamo bindata il layout
        binding.executePendingBindings();
    }


}
