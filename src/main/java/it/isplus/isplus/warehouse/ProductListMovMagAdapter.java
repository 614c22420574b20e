/*
 * Binds product rows from a CXRDataTable to list items that show each row's description and code,
 * and turns a tap on an item into a product choice. Each bound view carries its row as a tag. A
 * click stores that row as the selected product in the shared MovMagData and replaces the
 * layout_for_fragment container with the fragment MovMagData returns. ProductListFragment creates
 * a new adapter for each first page and grows it with addRowsFromTableData.
 */
package it.isplus.isplus.warehouse;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.britevo.xmlrpc.data.CXRDataBlock;
import com.britevo.xmlrpc.data.CXRDataTable;

import it.isplus.isplus.R;
import it.isplus.isplus.warehouse.model.data.MovMagData;

class ProductListMovMagAdapter extends
        RecyclerView.Adapter<ProductListMovMagAdapter.ProductHolder> {

    private CXRDataTable mProductList;

    /**
     * Must be an Activity, because the click handler casts it to reach the fragment manager.
     */
    private Context mActivity;

    private MovMagData mMovMagData;

    ProductListMovMagAdapter(Activity activity, CXRDataTable productList,
                             MovMagData movMagData) {
        mActivity = activity;
        mProductList = productList;
        mMovMagData = movMagData;
    }

    class ProductHolder extends RecyclerView.ViewHolder {
        View mitemView;
        TextView textViewNomeArticolo;
        TextView textViewCodArt;

        ProductHolder(View itemView) {
            super(itemView);

            mitemView = itemView;

            textViewCodArt = (TextView) itemView.findViewById(R.id.txt_art_code_list);
            textViewNomeArticolo = (TextView) itemView.findViewById(R.id.txt_art_name_list);

            // The row is read from the tag at click time, so a recycled holder picks the row it
            // was last bound to.
            itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    mMovMagData.setProductSelected((CXRDataBlock)
                            mitemView.getTag(R.string.article_data));

                    ((Activity)mActivity).getFragmentManager().beginTransaction().
                            replace(R.id.layout_for_fragment, mMovMagData.getMovMagFragment()).
                            commit();
                }
            });
        }
    }

    @Override
    public ProductListMovMagAdapter.ProductHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.layout_item_product_list, parent, false);
        return new ProductListMovMagAdapter.ProductHolder(view);
    }

    @Override
    public void onBindViewHolder(ProductListMovMagAdapter.ProductHolder holder,
                                 int position) {

        String codArt, nomeArt;

        // A null table gives an item count of 0, so binding is not reached in that case.
        if (mProductList != null) {
            CXRDataBlock productRow = mProductList.getRow(position);

            // Tag keyed by a resource id, as View.setTag(int, Object) requires; the click handler
            // reads the same key.
            holder.mitemView.setTag(R.string.article_data, productRow);

            nomeArt = productRow.getString("descrizione");
            codArt = productRow.getString("codice");

            holder.textViewNomeArticolo.setText(nomeArt);
            holder.textViewCodArt.setText(codArt);
        }

    }

    @Override
    public int getItemCount() {
        return mProductList == null ? 0 : mProductList.getNumRows();
    }

    /**
     * Adopts the given table if none is held yet; otherwise it copies the table's rows onto the
     * end in order. A null table changes nothing, and callers notify the RecyclerView themselves.
     */
    public void addRowsFromTableData(CXRDataTable list) {
        if (list != null) {
            if (mProductList == null)
                mProductList = list;
            else
                for (int i = 0; i < list.getNumRows(); i++) {
                    CXRDataBlock blk = list.getRow(i);
                    mProductList.addRowUntouched(blk);
                }
        }
    }
}
