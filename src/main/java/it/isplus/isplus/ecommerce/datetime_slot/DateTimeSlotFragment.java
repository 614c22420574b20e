/*
 * Shows the slot types held in the current cart's "tab_tipi_slot" table, one list row per table
 * row, under the slot screen's title. The cart is read from the application-wide holder when the
 * view is created. The adapter built from that table handles the picking. The fragment hides the
 * customers, search and cart menu entries and asks for a back button.
 */
package it.isplus.isplus.ecommerce.datetime_slot;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.britevo.xmlrpc.data.CXRDataTable;

import it.isplus.isplus.R;
import it.isplus.isplus.data.CGFattura;
import it.isplus.isplus.ecommerce.BaseEcommerceFragment;
import it.isplus.isplus.ecommerce.datetime_slot.slot_list.SlotAdapter;
import it.isplus.isplus.utility.MyApplication;

public class DateTimeSlotFragment extends BaseEcommerceFragment {

    /**
     * The arguments bundle is empty; the fragment reads its data from the application, not from
     * arguments.
     */
    public static DateTimeSlotFragment newInstance() {
        Bundle args = new Bundle();
        DateTimeSlotFragment fragment = new DateTimeSlotFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private CGFattura currentCart;

    private RecyclerView slotRecycler;

    public View onCreateView(LayoutInflater inflater, final ViewGroup parent, Bundle savedInstanceState) {
        // Required for onCreateOptionsMenu to be called, which is where the three items are
        // hidden.
        setHasOptionsMenu(true);

        View view = inflater.inflate(R.layout.ecommerce_datetime_slot_fragment, parent, false);

        // Casts the host to AppCompatActivity, so the fragment must be hosted by one.
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();

        if (actionBar != null)
            actionBar.setTitle(getString(R.string.ecommerce_datetime_slot_title));

        // Read once per view creation. A cart replaced later in the application is not seen until
        // the view is rebuilt.
        currentCart = MyApplication.getCGFattura();

        slotRecycler = view.findViewById(R.id.ecommerce_datetime_slot_recycler);

        slotRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));

        updateView();

        return view;
    }

    private void updateView() {
        // A new adapter is built on each call. Choices are stored in the table's row blocks, not
        // in the adapter.
        CXRDataTable slots = currentCart.getCXRDataTable("tab_tipi_slot");

        SlotAdapter slotAdapter = new SlotAdapter(getActivity(), slots);

        slotRecycler.setAdapter(slotAdapter);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        // These items come from the menu inflated by the base class. findItem returns null for an
        // absent id, so that menu must contain all three.
        menu.findItem(R.id.menu_customers).setVisible(false);
        menu.findItem(R.id.menu_search_item).setVisible(false);
        menu.findItem(R.id.menu_cart_item).setVisible(false);
    }

    @Override
    protected boolean showBack() {
        return true;
    }
}
