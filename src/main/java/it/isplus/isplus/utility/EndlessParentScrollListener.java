package it.isplus.isplus.utility;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Paging for a list that does not scroll by itself inside a NestedScrollView: when the parent is
 * scrolled to the bottom, the next page is asked once the previous one has arrived.
 */
public abstract class EndlessParentScrollListener implements NestedScrollView.OnScrollChangeListener
{
	private int currentPage = 0;
	private int previousTotalItemCount = 0;
	private boolean loading = true;

	private final LinearLayoutManager mLayoutManager;

	public EndlessParentScrollListener(LinearLayoutManager layoutManager) {
		this.mLayoutManager = layoutManager;
	}

	@Override
	public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
		if (v.getChildAt(v.getChildCount() - 1) == null)
			return;
		int totalItemCount = mLayoutManager.getItemCount();
		if (loading && totalItemCount > previousTotalItemCount) {
			loading = false;
			previousTotalItemCount = totalItemCount;
		}
		boolean atBottom = scrollY >= (v.getChildAt(v.getChildCount() - 1).getMeasuredHeight() - v.getMeasuredHeight())
				&& scrollY > oldScrollY;
		if (!loading && atBottom) {
			currentPage++;
			onLoadMore(currentPage, totalItemCount);
			loading = true;
		}
	}

	public abstract void onLoadMore(int page, int totalItemsCount);
}
