/*
 * Map marker for the clustering library that carries the data row it was built from. Its position
 * is fixed at construction; the row is attached afterwards through setBlockData and is null until
 * then.
 */
package it.isplus.isplus.maps;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.britevo.xmlrpc.data.CXRDataBlock;
import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;

/**
 * A map marker of the cluster manager, with the data row it stands for.
 */
public class MyClusterItem implements ClusterItem {
    private final LatLng mPosition;
    private CXRDataBlock blockData;

    public MyClusterItem(double lat, double lng) {
        mPosition = new LatLng(lat, lng);
    }

    @NonNull
    @Override
    public LatLng getPosition() {
        return mPosition;
    }

    @Nullable
    @Override
    public String getTitle() {
        // Title and snippet are always null; the marker carries its data only in blockData.
        return null;
    }

    @Nullable
    @Override
    public String getSnippet() {
        return null;
    }

    public CXRDataBlock getBlockData() {
        return blockData;
    }

    public void setBlockData(CXRDataBlock blockData) {
        this.blockData = blockData;
    }
}
