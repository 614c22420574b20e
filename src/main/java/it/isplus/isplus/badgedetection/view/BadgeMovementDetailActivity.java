/*
 * Shows one badge movement: badge code, time, type label, note, anomaly flag and, when GPS data
 * exists, a map marker. onCreate fills the views at once from the BadgeMovement in the intent. It
 * then asks for the map asynchronously and starts loadMovementDetail, which fetches the detail on
 * the io scheduler. The map callback and the detail callback can arrive in either order. Each one
 * stores its result and calls updateMapPosition, which draws only when both googleMap and
 * movementDetail are set. A null detail closes the screen.
 */
package it.isplus.isplus.badgedetection.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import it.isplus.isplus.R;
import it.isplus.isplus.badgedetection.BadgeDetectionConversionUtils;
import it.isplus.isplus.badgedetection.BadgeDetectionRequestManager;
import it.isplus.isplus.badgedetection.models.Badge;
import it.isplus.isplus.badgedetection.models.BadgeDefault;
import it.isplus.isplus.badgedetection.models.BadgeMovement;
import it.isplus.isplus.badgedetection.models.BadgeMovementDetail;
import it.isplus.isplus.drawer.IsplusDrawerLayoutAppCompatActivity;
import it.isplus.isplus.utility.MyApplication;

import java.util.Calendar;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BadgeMovementDetailActivity extends IsplusDrawerLayoutAppCompatActivity implements OnMapReadyCallback {

    /**
     * Keys written by getStartIntent and read in onCreate. onCreate dereferences all three
     * objects, so each extra has to be present.
     */
    private static final String EXTRA_BADGE_DEFAULT = "it.isplus.badgedetection.BADGE_DEFAULT";
    private static final String EXTRA_BADGE = "it.isplus.badgedetection.BADGE";
    private static final String EXTRA_BADGE_MOVEMENT = "it.isplus.badgedetection.BADGE_MOVEMENT";

    private MyApplication app;

    private TextView movementDate, movementType, badgeCode, anomaly, note;
    private SupportMapFragment mapFragment;
    /**
     * Null until onMapReady runs.
     */
    private GoogleMap googleMap;
    private View noGps, mapContainer;

    private BadgeDefault badgeDefault;
    private Badge badge;
    private BadgeMovement badgeMovement;
    /**
     * Null until the detail request returns; updateMapPosition checks it together with googleMap.
     */
    private BadgeMovementDetail movementDetail;

    public static Intent getStartIntent(Context context, BadgeDefault bd, Badge b, BadgeMovement bm) {
        Intent i = new Intent(context, BadgeMovementDetailActivity.class);
        i.putExtra(EXTRA_BADGE_DEFAULT, bd);
        i.putExtra(EXTRA_BADGE, b);
        i.putExtra(EXTRA_BADGE_MOVEMENT, bm);
        return i;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        app = (MyApplication) BadgeMovementDetailActivity.this.getApplication();
        badgeDefault = getIntent().getParcelableExtra(EXTRA_BADGE_DEFAULT);
        badge = getIntent().getParcelableExtra(EXTRA_BADGE);
        badgeMovement = getIntent().getParcelableExtra(EXTRA_BADGE_MOVEMENT);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(R.string.label_badgedetection_detection_detail_title);
        }

        badgeCode = findViewById(R.id.badge_code);
        movementDate = findViewById(R.id.badge_datetime);
        movementType = findViewById(R.id.badge_type);
        anomaly = findViewById(R.id.badge_anomaly);
        note = findViewById(R.id.badge_note);
        noGps = findViewById(R.id.badge_no_gps);
        mapContainer = findViewById(R.id.mapContainer);

        badgeCode.setText(badge.getCode());
        // fromMovementTimestamp can return null, which is checked; in that case the date text is
        // set to null instead of a formatted value.
        Calendar cal = BadgeDetectionConversionUtils.fromMovementTimestamp(badgeMovement.getTs());
        movementDate.setText(cal != null ? BadgeDetectionConversionUtils.toShortDateTimeWithSeconds(this, cal) : null);
        // The movement type code is looked up in BadgeDefault. If there is no match, the raw type
        // code is shown instead of a label.
        BadgeDefault.MovementType mt = badgeDefault.getMovementsType(badgeMovement.getType());
        movementType.setText(mt != null ? mt.getLabel() : badgeMovement.getType());
        note.setText(badgeMovement.getNote());
        anomaly.setVisibility(badgeMovement.isAnomaly() ? View.VISIBLE : View.GONE);
        mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // The map loads asynchronously and calls onMapReady on this activity later, possibly after
        // the detail has already arrived.
        mapFragment.getMapAsync(BadgeMovementDetailActivity.this);

        // The views above show the intent's data until the fetched detail overwrites them.
        loadData();
    }

    private void loadData() {
        loadMovementDetail();
    }

    @Override
    protected int getIdToolbar() {
        return R.id.toolbar;
    }

    @Override
    protected int getLayoutToInclude() {
        return R.layout.activity_badgedetection_movement_detail;
    }

    @Override
    public void onMapReady(GoogleMap map) {
        googleMap = map;
        updateMapPosition();
    }

    /**
     * Fetches the detail by the movement id on the io scheduler and applies it on the main thread.
     */
    public void loadMovementDetail() {
        Observable.fromCallable(() -> BadgeDetectionRequestManager.newInstance(this).getMovementDetail(badgeMovement.getId()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(movementDetail -> {
                    // A null result finishes the activity instead of leaving a half-filled screen.
                    if (movementDetail == null) {
                        finish();
                        return;
                    }
                    this.movementDetail = movementDetail;
                    // The presence of a GPS position decides between the map container and the
                    // no-GPS view; exactly one of the two is visible.
                    mapContainer.setVisibility(movementDetail.getGpsPosition() != null ? View.VISIBLE : View.GONE);
                    noGps.setVisibility(movementDetail.getGpsPosition() != null ? View.GONE : View.VISIBLE);
                    Calendar cal = BadgeDetectionConversionUtils.fromMovementTimestamp(movementDetail.getTs());
                    movementDate.setText(cal != null ? BadgeDetectionConversionUtils.toShortDateTimeWithSeconds(this, cal) : null);
                    BadgeDefault.MovementType mt = badgeDefault.getMovementsType(movementDetail.getType());
                    movementType.setText(mt != null ? mt.getLabel() : movementDetail.getType());
                    note.setText(movementDetail.getNote());
                    // The anomaly flag still comes from the intent's badgeMovement, not from the
                    // fetched detail.
                    anomaly.setVisibility(!badgeMovement.isAnomaly() ? View.GONE : View.VISIBLE);
                    // Covers the case where the map became ready before the detail arrived.
                    updateMapPosition();
                });
    }

    /**
     * Runs from both callbacks but draws only when googleMap, movementDetail and its GPS position
     * are all non-null. For example, if the map is ready first, that call returns early, and the
     * later detail callback adds the marker.
     */
    public void updateMapPosition() {
        if (googleMap == null || movementDetail == null)
            return;
        LatLng latLng = movementDetail.getGpsPosition();
        if (latLng == null)
            return;
        googleMap.addMarker(new MarkerOptions().position(latLng));
        // Zooms to the level supplied by the detail, centred on the marker.
        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, movementDetail.getMapZoom()));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
