/*
 * Builds the warehouse home menu from a fixed list of ten items that share one image. Each item
 * gets a card type from its position, and the items are shown in a two-column vertical staggered
 * grid through WarehouseHomeAdapter.
 */
package it.isplus.isplus.warehouse.home;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import it.isplus.isplus.R;
import it.isplus.isplus.drawer.Model.ItemMenuDrawer;
import it.isplus.isplus.utility.IsplusRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class WarehouseHomeFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_warehouse_home, container, false);
        IsplusRecyclerView rv = view.findViewById(R.id.rw_warehouse_home);
        // Declares that the RecyclerView's own size does not depend on the adapter contents.
        rv.setHasFixedSize(true);
        rv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        List<ItemMenuDrawer> itemMenuDrawerList = new ArrayList<>();
        itemMenuDrawerList.add(new ItemMenuDrawer(R.string.label_trace_in_drawer,R.drawable.isplus_image_toast_background));
        itemMenuDrawerList.add(new ItemMenuDrawer(R.string.label_trace_picking_drawer,R.drawable.isplus_image_toast_background));
        itemMenuDrawerList.add(new ItemMenuDrawer(R.string.label_trace_deposit_drawer,R.drawable.isplus_image_toast_background));
        itemMenuDrawerList.add(new ItemMenuDrawer(R.string.label_trace_out_drawer,R.drawable.isplus_image_toast_background));
        itemMenuDrawerList.add(new ItemMenuDrawer(R.string.label_mov_mag_list_drawer,R.drawable.isplus_image_toast_background));
        itemMenuDrawerList.add(new ItemMenuDrawer(R.string.label_mov_internal_drawer,R.drawable.isplus_image_toast_background));
        itemMenuDrawerList.add(new ItemMenuDrawer(R.string.label_mov_int_from_load_drawer,R.drawable.isplus_image_toast_background));
        itemMenuDrawerList.add(new ItemMenuDrawer(R.string.label_trace_int_drawer,R.drawable.isplus_image_toast_background));

        itemMenuDrawerList.add(new ItemMenuDrawer(R.string.label_load_drawer,R.drawable.isplus_image_toast_background));
        itemMenuDrawerList.add(new ItemMenuDrawer(R.string.label_unload_drawer,R.drawable.isplus_image_toast_background));

        // Card type per position: 0 = full span, 1 = double height, 2 = normal
        int iDifForDouble = 0;
        int iDifForTriple = 1;
        // For these ten items the loop gives types 0,1,2,2,0,2,1,2,2,2: full-span cards at 0 and
        // then every fourth position, double-height cards at 1 and then every fifth.
        for(int i = 0; i < itemMenuDrawerList.size(); i++){
            // At i = 8 the full-span index equals size minus 2, so that item is not made full
            // span; the double-height index is already 11, so it becomes a normal card, leaving
            // the last two items as one-column cards.
            if (i==iDifForDouble && iDifForDouble != itemMenuDrawerList.size()-2){
                itemMenuDrawerList.get(i).setTipoCard(0);
                iDifForDouble=iDifForDouble+4;
            }else if (i==iDifForTriple ){
                itemMenuDrawerList.get(i).setTipoCard(1);
                iDifForTriple=iDifForTriple+5;
            }else{
                itemMenuDrawerList.get(i).setTipoCard(2);
            }
        }

        // The adapter builds its DrawerRouter from this activity.
        WarehouseHomeAdapter adapter = new WarehouseHomeAdapter(getActivity(), itemMenuDrawerList);
        rv.setAdapter(adapter);
        return view;
    }
}
