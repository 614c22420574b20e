/*
 * Fetches a news thumbnail in the background through the shared XML-RPC client and hands a
 * drawable back to a callback on the UI thread. doInBackground calls the remote getimage function
 * with the given request and keeps the image_thumb blob in a field. onPostExecute then decodes
 * that blob and reports the drawable to the callback, together with the request's id and the
 * target ImageView. If the function is unavailable, the session has expired, the response is an
 * error, no thumbnail comes back or decoding fails, the callback gets the news placeholder
 * drawable instead.
 */
package it.isplus.isplus.follownews.model;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.widget.ImageView;

import androidx.appcompat.content.res.AppCompatResources;

import com.britevo.xmlrpc.ClacXmlRpcAndroid;
import com.britevo.xmlrpc.data.CXRDataBlob;
import com.britevo.xmlrpc.data.CXRRequest;
import com.britevo.xmlrpc.data.CXRResponse;

import it.isplus.isplus.R;
import it.isplus.isplus.utility.IsApplication;

public class ImageNews extends AsyncTask<Void, Void, Boolean> {

    private final Activity mActivity;
    private final CXRRequest mRequest;
    private AsyncTaskResults mAsyncTaskResult;
    private ImageView mImageView;
    private CXRDataBlob imageNews;

    public ImageNews(Activity activity, CXRRequest request, ImageView imageView, AsyncTaskResults callback) {
        this.mActivity = activity;
        this.mRequest = request;
        this.mAsyncTaskResult = callback;
        this.mImageView = imageView;
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        try {
            ClacXmlRpcAndroid cxr = IsApplication.getInstance().getCXR();
            // The availability check comes first so the task never calls a function the server
            // does not offer; it then reports failure and the placeholder is shown.
            if (!cxr.isFunctionAvailable("cxr.follownews.getimage")) {
                return false;
            }
            CXRResponse resp = cxr.execute("cxr.follownews.getimage", mRequest);
            if (!resp.isSessionNotFoundOrExpired() && !resp.isError()) {
                // A valid response without an image_thumb blob skips this branch and reaches the
                // final return false.
                if (null != resp.getCXRDataBlob("image_thumb")) {
                    imageNews = resp.getCXRDataBlob("image_thumb");
                    return true;
                }
            } else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    protected void onPostExecute(Boolean success) {
        super.onPostExecute(success);
        // The blob is decoded only when the background step succeeded, and the decoding runs here
        // on the UI thread.
        Drawable drawable = success ? blobToDrawable(imageNews) : null;
        if (null != drawable) {
            mAsyncTaskResult.imageNewsResult(drawable, mRequest.getString("id"), mImageView);
        } else {
            mAsyncTaskResult.imageNewsResult(AppCompatResources.getDrawable(mActivity, R.drawable.isplus_placeholder_news), mRequest.getString("id"), mImageView);
        }
    }

    /**
     * Returns null for a null blob, null content, or content that cannot be decoded.
     */
    private Drawable blobToDrawable(CXRDataBlob blob) {
        if (null != blob) {
            return blobToDrawable(blob.getContent());
        }
        return null;
    }

    private Drawable blobToDrawable(byte[] byteArray) {
        if (null != byteArray) {
            // decodeByteArray returns null for bytes it cannot read as an image, and the next
            // check turns that into a null drawable.
            Bitmap bitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
            if (null == bitmap) {
                return null;
            }
            Drawable drawable = new BitmapDrawable(mActivity.getResources(), bitmap);
            return drawable;
        }
        return null;
    }
}
