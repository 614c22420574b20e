package it.isplus.isplus.follownews.model;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * Result of an ImageNews fetch: the image for newsId, to be shown on imgView.
 */
public interface AsyncTaskResults {
    void imageNewsResult(Drawable img, String newsId, ImageView imgView);
}
