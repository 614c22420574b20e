/*
 * Fetches article thumbnails from the server's image-table function and turns them into drawables,
 * falling back to the empty-image resource. getSingleImage decodes only the first thumbnail row,
 * while getImages decodes every row that has content. Both calls block on the network, so they
 * belong off the main thread.
 */
package it.isplus.isplus.ecommerce.ecommerce_global_models;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

import com.britevo.xmlrpc.ClacXmlRpcAndroid;
import com.britevo.xmlrpc.data.CXRRequest;
import com.britevo.xmlrpc.data.CXRResponse;

import it.isplus.isplus.R;
import it.isplus.isplus.utility.IsApplication;

import java.util.ArrayList;
import java.util.List;

public class ImageFetcher {

    public static Drawable getSingleImage(Context context, String categoryId) {

        // Placeholder, returned unless a thumbnail is decoded.
        Drawable drawable = AppCompatResources.getDrawable(context, R.drawable.empty_image);

        ClacXmlRpcAndroid cxr = IsApplication.getInstance().getCXR();
        String functionCode = "com.britevo.clacgest.articolo.gettableimages";
        // An unavailable function, an expired session and server errors all yield the placeholder
        // rather than null.
        if (!cxr.isFunctionAvailable(functionCode)) {
            return drawable;
        }

        CXRRequest request = new CXRRequest();
        request.set("id", categoryId);
        request.set("enabled", 1);

        CXRResponse response = cxr.execute(functionCode, request);
        if (response.isSessionNotFoundOrExpired() || response.isError()) {
            return drawable;
        }

        if (response.getTable("tabella_imagini_thumb") != null) {
            // Only the first row is used; a row with no blob content leaves the placeholder.
            byte[] byteArr = response.getTable("tabella_imagini_thumb").getRow(0).getCXRDataBlob("blob").getContent();
            if (byteArr != null) {
                // BitmapFactory returns null for bytes it cannot decode.
                Bitmap bitmap = BitmapFactory.decodeByteArray(byteArr, 0, byteArr.length);
                drawable = new BitmapDrawable(context.getResources(), bitmap);
            }
        }

        return drawable;

    }

    /**
     * When the function is unavailable or the call fails, the list holds only the placeholder.
     */
    public static List<Drawable> getImages(Context context, String articoloId) {

        List<Drawable> images = new ArrayList<>();

        Drawable drawable = AppCompatResources.getDrawable(context, R.drawable.empty_image);

        ClacXmlRpcAndroid cxr = IsApplication.getInstance().getCXR();

        String functionCode = "com.britevo.clacgest.articolo.gettableimages";
        if (!cxr.isFunctionAvailable(functionCode)) {
            images.add(drawable);
            return images;
        }

        CXRRequest request = new CXRRequest();
        request.set("id", articoloId);
        request.set("enabled", 1);

        CXRResponse response = cxr.execute(functionCode, request);

        if (response.isSessionNotFoundOrExpired() || response.isError()) {
            images.add(drawable);
        } else {
            if (response.getTable("tabella_imagini_thumb") != null) {
                for (int i = 0; i < response.getTable("tabella_imagini_thumb").getNumRows(); i++) {
                    byte[] byteArray = response.getTable("tabella_imagini_thumb").getRow(i).getCXRDataBlob("blob").getContent();
                    // Rows without content are skipped, so the list may hold fewer decoded images
                    // than there are rows.
                    if (byteArray != null) {
                        Bitmap bitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
                        drawable = new BitmapDrawable(context.getResources(), bitmap);
                        images.add(drawable);
                    }
                }
            }
            images.add(drawable);
        }

        return images;
    }


}
