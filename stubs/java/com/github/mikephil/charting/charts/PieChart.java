// Stand-in for the unserved library MPAndroidChart (v3.1.0): a View that draws one slice per entry of its data
// (share of the total, colours cycled), each slice's value and the centre text. No animation.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.List;

public class PieChart extends View {
    /**
     * In this stub the description is never drawn, whatever its flag, while MPAndroidChart draws
     * an enabled description's text in a corner of the chart.
     */
    private final Description description = new Description();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private PieData data;
    private CharSequence centerText;
    private boolean usePercentValues;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Description getDescription() {
        return description;
    }

    public void setCenterText(CharSequence text) {
        centerText = text;
        invalidate();
    }

    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public boolean isUsePercentValuesEnabled() {
        return usePercentValues;
    }

    public void setData(PieData data) {
        this.data = data;
        invalidate();
    }

    public PieData getData() {
        return data;
    }

    /**
     * The duration is ignored and the chart is only redrawn. MPAndroidChart would animate the
     * slices over that time.
     */
    public void animateY(int durationMillis) {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight()) * 0.9f;
        oval.set((getWidth() - size) / 2, (getHeight() - size) / 2, (getWidth() + size) / 2, (getHeight() + size) / 2);
        PieDataSet set = data == null ? null : data.getDataSet();
        if (set != null) {
            float total = 0;
            for (PieEntry e : set.getEntries()) total += e.getValue();
            List<Integer> colors = set.getColors();
            float start = -90;
            for (int i = 0; i < set.getEntries().size() && total > 0; i++) {
                PieEntry e = set.getEntries().get(i);
                float sweep = e.getValue() / total * 360f;
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(colors == null || colors.isEmpty() ? Color.GRAY : colors.get(i % colors.size()));
                canvas.drawArc(oval, start, sweep - set.getSliceSpace() / 4, true, paint);
                double mid = Math.toRadians(start + sweep / 2);
                float value = usePercentValues ? e.getValue() / total * 100f : e.getValue();
                String text = data.getValueFormatter() != null ? data.getValueFormatter().getFormattedValue(value) : String.valueOf(value);
                paint.setColor(data.getValueTextColor());
                paint.setTextSize(data.getValueTextSize());
                paint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(text, oval.centerX() + (float) Math.cos(mid) * size / 3, oval.centerY() + (float) Math.sin(mid) * size / 3, paint);
                start += sweep;
            }
        }
        if (centerText != null) {
            paint.setColor(Color.WHITE);
            canvas.drawCircle(oval.centerX(), oval.centerY(), size / 5, paint);
            paint.setColor(Color.BLACK);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(centerText.toString(), oval.centerX(), oval.centerY(), paint);
        }
    }
}
