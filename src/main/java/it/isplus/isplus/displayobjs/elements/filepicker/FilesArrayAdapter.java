/*
 * Recycler adapter listing the files of one file field, with one FilesArrayViewModel row per blob.
 * Each bind writes the row's position and this adapter into the blob itself. A row's delete action
 * uses them to find its table row and to remove itself from this list.
 */
package it.isplus.isplus.displayobjs.elements.filepicker;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.britevo.xmlrpc.data.CXRDataBlob;

import it.isplus.isplus.R;
import it.isplus.isplus.data.CGSectionData;
import it.isplus.isplus.databinding.DsoLayoutFileArrayItemBinding;
import it.isplus.isplus.displayobjs.DisplayObjsVMCallback;

import java.util.ArrayList;
import java.util.List;

public class FilesArrayAdapter extends RecyclerView.Adapter<FilesArrayViewHolder> {

    private final CGSectionData mSectionData;
    private final DisplayObjsVMCallback mDso;
    private String mAction;

    private List<CXRDataBlob> mFiles;

    public FilesArrayAdapter(final List<CXRDataBlob> mFiles, final String action, final CGSectionData sectionData, final DisplayObjsVMCallback dso) {
        // A null list becomes an empty one, so the item count is zero instead of failing.
        if (mFiles == null) this.mFiles = new ArrayList<>();
        else this.mFiles = mFiles;
        this.mAction = action;
        this.mSectionData = sectionData;
        this.mDso = dso;
    }


    @NonNull
    @Override
    public FilesArrayViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final DsoLayoutFileArrayItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),R.layout.dso_layout_file_array_item, parent, false);

        return new FilesArrayViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull FilesArrayViewHolder holder, int position) {
        // Position and adapter are rewritten on every bind. After a removal, notifyDataSetChanged
        // rebinds the rows, so the blobs that remain get new indexes. Example: deleting position 1
        // of three rebinds the former position 2 as 1.
        final CXRDataBlob item = getItemForPosition(position);
        item.set("position",position);
        item.set("adapter",this);
        holder.bind(item,mAction,mSectionData,mDso);
    }

    private CXRDataBlob getItemForPosition (final int position) {
        return mFiles.get(position);
    }

    @Override
    public int getItemCount() {
        return mFiles.size();
    }


    /**
     * Removes the first element equal to the blob, then redraws every row.
     */
    public void removeItem(final CXRDataBlob item) {
        mFiles.remove(item);
        this.notifyDataSetChanged();
    }
}
