package it.isplus.isplus.utility;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener
{
    public static String TAG = EndlessRecyclerOnScrollListener.class.getSimpleName();

    private int previousTotal = 0; // The total number of items in the dataset after the last load
    /**
     * Starts as true, so the first scroll that sees items only records their count. The first
     * onLoadMore then gets page 1.
     */
    private boolean loading = true; // True if we are still waiting for the last set of data to load.
    private int visibleThreshold = 5; // The minimum amount of items to have below your current scroll position before loading more.
    private int firstVisibleItem, visibleItemCount, totalItemCount;

    private int current_page = 0;

    private LinearLayoutManager mLinearLayoutManager;

    public EndlessRecyclerOnScrollListener(LinearLayoutManager linearLayoutManager)
    {
        this(linearLayoutManager, 5);
    }

    public EndlessRecyclerOnScrollListener(LinearLayoutManager linearLayoutManager, int visibleThreshold)
    {
        this.mLinearLayoutManager = linearLayoutManager;
        this.visibleThreshold = visibleThreshold;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy)
    {
        super.onScrolled(recyclerView, dx, dy);

        visibleItemCount = recyclerView.getChildCount();
        // The list's current layout manager, as the list may have been given a new one since.
        mLinearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        totalItemCount = mLinearLayoutManager.getItemCount();
        firstVisibleItem = mLinearLayoutManager.findFirstVisibleItemPosition();
        // After a request, loading stays blocked until the item count grows past the count at the
        // last load. If a load adds no items, onLoadMore is never called again.
        if (loading) {
            if (totalItemCount > previousTotal) {
                loading = false;
                previousTotal = totalItemCount;
            }
        }
        // Example: 20 items, 5 on screen, first visible at 10. Since 20 - 5 = 15 <= 10 + 5, the
        // next page is requested.
        if (!loading && (totalItemCount - visibleItemCount) <= (firstVisibleItem + visibleThreshold)) {
            // End has been reached
            current_page++;

            onLoadMore(current_page);

            loading = true;
        }
    }

    /**
     * loading is not reset here. With previousTotal at 0, the next scroll that sees any item
     * clears it.
     */
    public void resetPageAndTotal()
    {
        current_page = 0;
        previousTotal = 0;
    }

    public abstract void onLoadMore(int current_page);

    public void setVisibleThreshold(int visibleThreshold) {
        this.visibleThreshold = visibleThreshold;
    }
}
