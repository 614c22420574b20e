/*
 * Draws a row of short horizontal lines centred near the bottom of a RecyclerView, one per adapter
 * item, with the first visible item's line dark and the others light. The constructor flag decides
 * whether getItemOffsets reserves a bottom strip of the indicator height under each item or leaves
 * the lines drawn over the items.
 */
package it.isplus.isplus.utility;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Page indicator for a horizontal paged list: one short line per item, the current one
 * highlighted, drawn in a strip under the items.
 */
public class LinePagerIndicatorUnderLayoutDecoration extends RecyclerView.ItemDecoration
{
	private static final float DP = Resources.getSystem().getDisplayMetrics().density;

	private final int colorActive = Color.DKGRAY;
	private final int colorInactive = Color.LTGRAY;

	private final int mIndicatorHeight = (int) (DP * 16);
	private final float mIndicatorStrokeWidth = DP * 2;
	private final float mIndicatorItemLength = DP * 16;
	private final float mIndicatorItemPadding = DP * 4;

	private final Paint mPaint = new Paint();

	/** true draws the lines over the bottom of the items instead of below them */
	private final boolean overLayout;

	public LinePagerIndicatorUnderLayoutDecoration() {
		this(false);
	}

	protected LinePagerIndicatorUnderLayoutDecoration(boolean overLayout) {
		this.overLayout = overLayout;
		mPaint.setStrokeCap(Paint.Cap.ROUND);
		mPaint.setStrokeWidth(mIndicatorStrokeWidth);
		mPaint.setStyle(Paint.Style.STROKE);
		mPaint.setAntiAlias(true);
	}

	@Override
	public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
		super.onDrawOver(c, parent, state);
		if (parent.getAdapter() == null)
			return;
		int itemCount = parent.getAdapter().getItemCount();
		if (itemCount == 0)
			return;

		// Example at density 1 with 3 items: 3*16 + 2*4 = 56 px, so the lines start at startX,
		// startX+20 and startX+40, and the last ends at startX+56.
		float totalLength = mIndicatorItemLength * itemCount + mIndicatorItemPadding * Math.max(0, itemCount - 1);
		float startX = (parent.getWidth() - totalLength) / 2f;
		// The lines sit in the middle of the bottom strip, half the indicator height above the
		// parent's bottom edge.
		float y = parent.getHeight() - mIndicatorHeight / 2f;

		// Without a LinearLayoutManager no index equals NO_POSITION, so every line is drawn
		// inactive.
		int active = RecyclerView.NO_POSITION;
		if (parent.getLayoutManager() instanceof LinearLayoutManager)
			active = ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition();

		float itemWidth = mIndicatorItemLength + mIndicatorItemPadding;
		for (int i = 0; i < itemCount; i++) {
			mPaint.setColor(i == active ? colorActive : colorInactive);
			float x = startX + i * itemWidth;
			c.drawLine(x, y, x + mIndicatorItemLength, y, mPaint);
		}
	}

	@Override
	public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
		super.getItemOffsets(outRect, view, parent, state);
		if (!overLayout)
			outRect.bottom = mIndicatorHeight;
	}
}
