/*
 * Shows one tab of card operations, either assign or discharge, as a list driven by an
 * OperationAdapter. newInstance packs the card data, title and type into the arguments, onCreate
 * unpacks them, and onCreateView builds the adapter. The host reads validity and edited values
 * through the adapter. Before the view exists, these fall back to valid and empty. clearValues
 * drops the edits by rebuilding the adapter from the same starting data.
 */
package it.isplus.isplus.fidygest.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import it.isplus.isplus.R;
import it.isplus.isplus.fidygest.adapters.OperationAdapter;
import it.isplus.isplus.fidygest.models.CardDefault;
import it.isplus.isplus.fidygest.models.CardDetail;
import it.isplus.isplus.fidygest.models.OperationValue;
import it.isplus.isplus.utility.IsplusRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class OperationFragment extends Fragment {

    private static final String BUNDLE_CARD_DEFAULT = "it.isplus.fidygest.CARD_DEFAULT";
    private static final String BUNDLE_CARD_DETAIL = "it.isplus.fidygest.CARD_DETAIL";
    private static final String BUNDLE_TITLE = "it.isplus.fidygest.TITLE";
    private static final String BUNDLE_TYPE = "it.isplus.fidygest.TYPE";

    /**
     * The type is passed to OperationAdapter to pick the operation kind. getType returns -1 when
     * the argument is absent.
     */
    public static final int TYPE_ASSIGN = 0;
    public static final int TYPE_DISCHARGE = 1;

    private IsplusRecyclerView recyclerView;
    private OperationAdapter adapter;

    private CardDefault cardDefault;
    private CardDetail cardDetail;
    private String title;
    private int type;

    public static OperationFragment newInstance(CardDefault cardDefault, CardDetail cardDetail, String title, int type) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(BUNDLE_CARD_DEFAULT, cardDefault);
        bundle.putParcelable(BUNDLE_CARD_DETAIL, cardDetail);
        bundle.putString(BUNDLE_TITLE, title);
        bundle.putInt(BUNDLE_TYPE, type);
        OperationFragment fragment = new OperationFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        cardDefault = getArguments().getParcelable(BUNDLE_CARD_DEFAULT);
        cardDetail = getArguments().getParcelable(BUNDLE_CARD_DETAIL);
        title = getArguments().getString(BUNDLE_TITLE);
        type = getArguments().getInt(BUNDLE_TYPE, -1);

    }

    public int getType() {

        return type;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout's root is the recycler itself, so the inflated view is cast directly and
        // returned as the fragment's view.
        recyclerView = (IsplusRecyclerView) inflater.inflate(R.layout.fragment_fidygest_operation, container, false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        adapter = new OperationAdapter(getActivity(), cardDefault, cardDetail, type);
        recyclerView.setAdapter(adapter);

        return recyclerView;
    }

    public boolean isAllDataValid() {

        // Before onCreateView the adapter is null. The tab then counts as valid with nothing
        // modified, so a tab never opened does not block the host.
        return adapter != null ? adapter.isAllDataValid() : true;
    }

    public List<OperationValue> getModifiedValues() {

        return adapter != null ? adapter.getModifiedValues() : new ArrayList<>();
    }

    /**
     * Edits are discarded by building a new adapter from the unchanged cardDetail. recyclerView
     * must already exist, so this needs onCreateView to have run.
     */
    public void clearValues() {

        adapter = new OperationAdapter(getActivity(), cardDefault, cardDetail, type);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Reads the title straight from the arguments, so it works even before onCreate fills the
     * title field.
     */
    public CharSequence getTabTitle() {
        return getArguments().getString(BUNDLE_TITLE);
    }

}
