/*
 * Serves pages from a list of OperationFragment instances built by the caller. Position i maps to
 * fragments.get(i) for both the page and its title, so the list order is the tab order.
 */
package it.isplus.isplus.fidygest.adapters;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import it.isplus.isplus.fidygest.view.OperationFragment;

import java.util.List;

/**
 * One page per operation tab; the tab titles come from the fragments.
 */
public class OperationsFramgentAdapter extends FragmentPagerAdapter {

    private List<OperationFragment> fragments;

    public OperationsFramgentAdapter(FragmentManager fragmentManager, List<OperationFragment> fragments) {
        super(fragmentManager);
        this.fragments = fragments;
    }

    @Override
    public OperationFragment getItem(int position) {
        // Returns the prebuilt instance instead of creating a new one. FragmentPagerAdapter calls
        // this only when its manager holds no fragment for the position.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return fragments.get(position).getTabTitle();
    }
}
