/*
 * Shows the cart's lines in two lists: lines that allow both pickup and delivery, whose mode the
 * user can change, and all the other lines. onCreateView reads the cart from MyApplication and
 * sets up both RecyclerViews. It also wires a popup that sets one mode for every line that allows
 * a choice, then calls updateView. updateView rebuilds both lists from the cart each time it is
 * called. The cart reference is kept in currentCart and read again on every rebuild.
 */
package it.isplus.isplus.ecommerce.delivery_options;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import it.isplus.isplus.R;
import it.isplus.isplus.data.CGFattura;
import it.isplus.isplus.data.CGMovimento;
import it.isplus.isplus.ecommerce.BaseEcommerceFragment;
import it.isplus.isplus.ecommerce.delivery_options.options_list.DeliveryOptionViewHolder;
import it.isplus.isplus.ecommerce.delivery_options.options_list.DeliveryOptionsAdapter;
import it.isplus.isplus.utility.MyApplication;

import java.util.ArrayList;
import java.util.List;

public class DeliveryOptionsFragment extends BaseEcommerceFragment {
    private View multipleOptionsLayout;
    private View multipleOptionsAction;
    private RecyclerView multipleOptionsRecyclerView;
    private DeliveryOptionsAdapter selectableAdapter;

    private View forcedOptionsLayout;
    private RecyclerView forcedOptionsRecyclerView;
    private DeliveryOptionsAdapter forcedAdapter;

    private CGFattura currentCart;

    /**
     * The arguments bundle stays empty, because the fragment takes its cart from MyApplication
     * rather than from arguments.
     */
    public static DeliveryOptionsFragment newInstance() {
        final Bundle args = new Bundle();

        final DeliveryOptionsFragment fragment = new DeliveryOptionsFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        setHasOptionsMenu(true);
        final View view = inflater.inflate(R.layout.ecommerce_delivery_options_fragment, container, false);

        // The cast assumes the host is an AppCompatActivity; if the activity has no action bar,
        // setting the title is simply skipped.
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(getString(R.string.ecommerce_delivery_options_title));
        }

        // This must be non-null before updateView runs below, since both loops call
        // getNumMovimenti on it.
        currentCart = MyApplication.getCGFattura();

        multipleOptionsLayout = view.findViewById(R.id.ecommerce_checkout_delivery_options_layout);
        multipleOptionsAction = view.findViewById(R.id.ecommerce_delivery_option_multiple_action);
        multipleOptionsRecyclerView = view.findViewById(R.id.ecommerce_delivery_option_multiple_recycler);

        forcedOptionsLayout = view.findViewById(R.id.ecommerce_checkout_forced_choices_layout);
        forcedOptionsRecyclerView = view.findViewById(R.id.ecommerce_checkout_forced_choices_recycler);

        multipleOptionsRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Turning off nested scrolling makes each list defer scrolling to its parent instead of
        // scrolling on its own.
        multipleOptionsRecyclerView.setNestedScrollingEnabled(false);

        forcedOptionsRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        forcedOptionsRecyclerView.setNestedScrollingEnabled(false);


        // The popup offers one choice that applies to all choosable lines at once, rather than
        // choosing row by row.
        multipleOptionsAction.setOnClickListener(view1 -> {
            final PopupMenu popupMenu = new PopupMenu(getActivity(), multipleOptionsAction);
            popupMenu.getMenuInflater().inflate(R.menu.menu_ecommerce_delivery_options, popupMenu.getMenu());
            popupMenu.setOnMenuItemClickListener(menuItem -> {
                for (int i = 0; i < currentCart.getNumMovimenti(); i++) {
                    CGMovimento movimento = new CGMovimento();
                    movimento.setDati(currentCart.getMovimento(i));

                    // Only lines that allow both modes are changed. Picking
                    // ecommerce_all_withdrawal_option sets RITIRO, and any other menu item sets
                    // CONSEGNA.
                    if (movimento.isFlagRitiro() && movimento.isFlagConsegna()) {
                        movimento.setEcommerceTipoConsegna(menuItem.getItemId() == R.id.ecommerce_all_withdrawal_option ?
                                DeliveryOptionViewHolder.DELIVERY_RITIRO :
                                DeliveryOptionViewHolder.DELIVERY_CONSEGNA
                        );
                    }
                }
                // Rebuilds both lists so every row shows its updated mode.
                updateView();
                return true;
            });
            popupMenu.show();
        });

        updateView();

        return view;
    }

    /**
     * Splits the cart lines by their two flags: lines with both set go to selectable, and lines
     * with one flag or none go to forced. New adapters are created on each call instead of
     * notifying the old ones. For example, three lines with flags (both, pickup only, both) give
     * two selectable rows and one forced row, so both sections become visible.
     */
    private void updateView() {
        List<CGMovimento> selectable = new ArrayList<>();
        List<CGMovimento> forced = new ArrayList<>();

        for (int i = 0; i < currentCart.getNumMovimenti(); i++) {
            CGMovimento movimento = new CGMovimento();
            movimento.setDati(currentCart.getMovimento(i));

            if (movimento.isFlagRitiro() && movimento.isFlagConsegna()) {
                selectable.add(movimento);
            } else {
                forced.add(movimento);
            }
        }

        // A section with no rows is set to GONE, so it takes no space on screen.
        multipleOptionsLayout.setVisibility(selectable.size() > 0 ? View.VISIBLE : View.GONE);
        forcedOptionsLayout.setVisibility(forced.size() > 0 ? View.VISIBLE : View.GONE);

        selectableAdapter = new DeliveryOptionsAdapter(getActivity(), selectable);
        forcedAdapter = new DeliveryOptionsAdapter(getActivity(), forced);

        multipleOptionsRecyclerView.setAdapter(selectableAdapter);
        forcedOptionsRecyclerView.setAdapter(forcedAdapter);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // findItem returns null for an id that is not in the menu, so these three items must be in
        // the menu built by super or the call throws.
        menu.findItem(R.id.menu_customers).setVisible(false);
        menu.findItem(R.id.menu_search_item).setVisible(false);
        menu.findItem(R.id.menu_cart_item).setVisible(false);
    }

    @Override
    protected boolean showBack() {
        return true;
    }
}
