/*
 * Shows menu items as cards in a two-column staggered grid. Each card gets the item's image and
 * name text, a span and height chosen from its card type, and the name's resource id as its tag.
 * The click listener hands that tag to DrawerRouter to open the route.
 */
package it.isplus.isplus.warehouse.home;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import it.isplus.isplus.R;
import it.isplus.isplus.drawer.DrawerRouter;
import it.isplus.isplus.drawer.Model.ItemMenuDrawer;

import java.util.List;

class WarehouseHomeAdapter extends RecyclerView.Adapter<WarehouseHomeAdapter.WarehouseHomeViewHolder> {

    private List<ItemMenuDrawer> mHomeElement;
    private DrawerRouter mDrawerRouter;
    /**
     * Height from the item layout, read in the view holder constructor; every bind resets the card
     * to it before applying the card type.
     */
    private int mInitialHeight;

    WarehouseHomeAdapter(Activity activity, List<ItemMenuDrawer> itemMenuDrawerList) {
        this.mHomeElement = itemMenuDrawerList;
        mDrawerRouter = new DrawerRouter(activity);
    }

    @Override
    public WarehouseHomeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_warehouse_home_item, parent, false);
        return new WarehouseHomeViewHolder(v);
    }

    @Override
    public void onBindViewHolder(WarehouseHomeViewHolder holder, int position) {
        ((StaggeredGridLayoutManager.LayoutParams)holder.itemView.getLayoutParams()).setFullSpan(false);
        // Views are recycled, so both span and height are reset first: with an initial height of
        // 200, a view that held a double-height card would otherwise start a new bind at 400 and
        // reach 800 on its next double-height bind.
        holder.itemView.getLayoutParams().height = mInitialHeight;

        // Card type 0 spans both columns, 1 doubles the height in one column, and any other value
        // keeps one column at the initial height.
        if (mHomeElement.get(position).getTipoCard() == 0) {
            ((StaggeredGridLayoutManager.LayoutParams)holder.itemView.getLayoutParams()).setFullSpan(true);
        }else if (mHomeElement.get(position).getTipoCard() == 1) {
            holder.itemView.getLayoutParams().height = holder.itemView.getLayoutParams().height*2;
        }else{
            ((StaggeredGridLayoutManager.LayoutParams)holder.itemView.getLayoutParams()).setFullSpan(false);
        }

        ((ImageView)holder.itemView.findViewById(R.id.img_warehouse_home_item)).setImageResource(mHomeElement.get(position).getImgId());
        ((TextView)holder.itemView.findViewById(R.id.txt_warehouse_home_item)).setText(holder.itemView.getContext().getString(mHomeElement.get(position).getName()));
        // The tag is the string resource id of the name, the same int the click listener casts
        // back.
        holder.itemView.setTag(mHomeElement.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return mHomeElement==null ? 0 : mHomeElement.size();
    }

    class WarehouseHomeViewHolder extends RecyclerView.ViewHolder {

        WarehouseHomeViewHolder(View itemView) {
            super(itemView);
            // Overwritten by every new holder; all holders inflate the same item layout.
            mInitialHeight = itemView.getLayoutParams().height;

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mDrawerRouter.goToRoute((int)view.getTag());
                }
            });

        }
    }
}
