/*
 * Declares a cloud media provider with no behaviour: onCreate returns false and every query and
 * open callback returns null, so it serves no media.
 */
package it.isplus.isplus.utility;

import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.provider.CloudMediaProvider;

import androidx.annotation.RequiresApi;

import java.io.FileNotFoundException;

/**
 * Usable only from API 33, the level where CloudMediaProvider exists.
 */
@RequiresApi(api = Build.VERSION_CODES.TIRAMISU)
public class MyCloudMediaProvider extends CloudMediaProvider {

    /**
     * Returning false reports to the platform that the provider did not load.
     */
    @Override
    public boolean onCreate() {
        return false;
    }

    @Override
    public Cursor onQueryMedia(Bundle queryArgs) {

        return null;
    }

    @Override
    public Cursor onQueryDeletedMedia(Bundle queryArgs) {
        return null;
    }

    @Override
    public Bundle onGetMediaCollectionInfo(Bundle extras) {
        return null;
    }

    @Override
    public ParcelFileDescriptor onOpenMedia(String mediaId, Bundle extras, CancellationSignal signal) throws FileNotFoundException {
        return null;
    }

    @Override
    public AssetFileDescriptor onOpenPreview(String mediaId, Point size, Bundle extras, CancellationSignal signal) throws FileNotFoundException {
        return null;
    }

}
