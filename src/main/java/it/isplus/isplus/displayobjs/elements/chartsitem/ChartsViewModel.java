/*
 * View model for a section that shows a swipeable strip of charts. The constructor turns the
 * section's value object into a chart table. The binding adapter, driven by the charts, context
 * and emptyView attributes, then sets up a horizontal list with page snapping, a
 * ChartsSliderAdapter over that table and a page indicator.
 */
package it.isplus.isplus.displayobjs.elements.chartsitem;

import android.content.Context;
import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.britevo.xmlrpc.data.CXRDataTable;

import it.isplus.isplus.data.CGSectionData;
import it.isplus.isplus.displayobjs.DisplayObjsItemViewModel;
import it.isplus.isplus.displayobjs.DisplayObjsVMCallback;
import it.isplus.isplus.utility.IsplusRecyclerView;
import it.isplus.isplus.utility.LinePagerIndicatorUnderLayoutDecoration;

import java.util.HashMap;

public class ChartsViewModel extends DisplayObjsItemViewModel {
    CXRDataTable mCharts;

    ChartsViewModel(Context context, DisplayObjsVMCallback del, CGSectionData sectionData) {
        super(context, del, sectionData);
        if (mSectionData != null) {
            try {
                // The value object must be a HashMap. Any other value, or a failure while building
                // the table, is caught and leaves mCharts null, which the slider adapter treats as
                // an empty table.
                mCharts = new CXRDataTable("", (HashMap<String, Object>) mSectionData.getValueObject());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Bindable
    public CXRDataTable getCharts() {
        return mCharts;
    }

    @Bindable
    public Context getContext() {
        return mContext;
    }

    @BindingAdapter({"charts", "context", "emptyView"})
    public static void setAdapterCharts(final IsplusRecyclerView rv, final CXRDataTable charts, final Context context, final View empty) {
        rv.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        rv.setHasFixedSize(true);
        if (empty != null) {
            rv.setEmptyView(empty);
        }
        rv.setAdapter(new ChartsSliderAdapter(charts));
        // clear any previous fling listener so the snap helper can attach
        rv.setOnFlingListener(null);
        new PagerSnapHelper().attachToRecyclerView(rv);
        // Walks backwards so that removing an index does not shift the ones still to be checked;
        // this keeps repeated binding from stacking indicators.
        for (int i = rv.getItemDecorationCount() - 1; i >= 0; i--) {
            if (rv.getItemDecorationAt(i) instanceof LinePagerIndicatorUnderLayoutDecoration)
                rv.removeItemDecorationAt(i);
        }
        // The indicator is added only for two or more charts, since a single page has nothing to
        // page through.
        if (charts != null && charts.getNumRows() > 1)
            rv.addItemDecoration(new LinePagerIndicatorUnderLayoutDecoration());
    }

}
