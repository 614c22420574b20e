/*
 * Records one Path from touch events and draws it with a single black stroke paint with round caps
 * and joins. Each touch down starts a new sub-path at the finger, and each move or lift extends it
 * with a straight segment. onDraw shows the path on screen, getSign draws the same path again on a
 * new white bitmap, and clean empties the path.
 */
package it.isplus.isplus.ecommerce.signorder.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Signature pad: the finger draws black strokes on a white background.
 */
public class SignView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public SignView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(6f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(path, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true for a down event is what keeps the following move and up events coming to
        // this view. Returning false for other actions, such as cancel, leaves them unhandled.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                path.moveTo(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                path.lineTo(event.getX(), event.getY());
                break;
            default:
                return false;
        }
        invalidate();
        return true;
    }

    /**
     * The drawing as a bitmap of the view size (at least 1x1), on white.
     */
    public Bitmap getSign() {
        // Math.max covers a view not yet laid out, since createBitmap rejects a size of zero. For
        // example, a 0x0 view gives a 1x1 white bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(getWidth(), 1), Math.max(getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // White is painted first so the strokes sit on white rather than on transparent pixels.
        canvas.drawColor(Color.WHITE);
        canvas.drawPath(path, paint);
        return bitmap;
    }

    public void clean() {
        // reset drops every sub-path, so the next touch starts a fresh signature.
        path.reset();
        invalidate();
    }
}
