/*
 * Shows one electronic badge and its latest detection. onCreate reads a badge code and a
 * BadgeDefault from the launching intent and closes the screen if either is missing. It then binds
 * the views and calls refreshData. refreshData loads the badge detail off the main thread and
 * passes it to updateView on the main thread. updateView fills or hides each view, stores the
 * badge and rebuilds the options menu, which gets its request item only once a badge is stored. A
 * pull-to-refresh gesture repeats the same load.
 */
package it.isplus.isplus.badgedetection.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.squareup.picasso.Picasso;

import it.isplus.isplus.R;
import it.isplus.isplus.badgedetection.BadgeDetectionConversionUtils;
import it.isplus.isplus.badgedetection.BadgeDetectionRequestManager;
import it.isplus.isplus.badgedetection.models.Badge;
import it.isplus.isplus.badgedetection.models.BadgeDefault;
import it.isplus.isplus.drawer.IsplusDrawerLayoutAppCompatActivity;
import it.isplus.isplus.taskmanager.views.TMStartRequestHumanResourceActivity;
import it.isplus.isplus.utility.ImageToast;
import it.isplus.isplus.utility.IsApplication;

import java.util.Calendar;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BadgeScreenActivity extends IsplusDrawerLayoutAppCompatActivity {

    private static final String EXTRA_BADGE_DEFAULT = "it.isplus.badgedetection.BADGE_DEFAULT";
    private static final String EXTRA_BADGE_CODE = "it.isplus.badgedetection.BADGE_CODE";
    private SwipeRefreshLayout swipeRefreshLayout;
    private View badgeStrip;
    private TextView badgeHolder;
    private TextView badgeName;
    private TextView badgeCode;
    private ImageView imageBackground;
    private ImageView logo;
    private ImageView barcode;
    private View lastRow;
    private TextView badgeDate;
    private TextView badgeTime;
    private View anomaly;
    private TextView lastType;
    private TextView lastTime;
    private View noDetection;
    private Badge badge;
    private BadgeDefault badgeDefault;
    private String badgeCodeString;

    /**
     * Both extras are needed: onCreate finishes when the BadgeDefault is null or the code is null
     * or empty. The BadgeDefault is read back with getParcelableExtra.
     */
    public static Intent getStartIntent(Context context, String code, BadgeDefault badgeDefault) {
        Intent intent = new Intent(context, BadgeScreenActivity.class);
        intent.putExtra(EXTRA_BADGE_DEFAULT, badgeDefault);
        intent.putExtra(EXTRA_BADGE_CODE, code);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(R.string.label_badgedetection_ebadge_title);
        }

        badgeDefault = getIntent().getParcelableExtra(EXTRA_BADGE_DEFAULT);
        badgeCodeString = getIntent().getStringExtra(EXTRA_BADGE_CODE);

        // The check runs before any view lookup. On an early finish the view fields stay null and
        // refreshData is never reached.
        if (badgeDefault == null || TextUtils.isEmpty(badgeCodeString)) {
            ImageToast.makeAllertText(this, R.string.alert_badgedetection_badge_not_found, Toast.LENGTH_LONG).show();
            finish();
            return;
        }

        swipeRefreshLayout = findViewById(R.id.swipe_container);

        badgeStrip = findViewById(R.id.badge_strip);
        badgeHolder = findViewById(R.id.badge_holder);
        badgeName = findViewById(R.id.badge_name);
        badgeCode = findViewById(R.id.badge_code);
        imageBackground = findViewById(R.id.badge_background);
        logo = findViewById(R.id.logo);
        barcode = findViewById(R.id.badge_barcode);
        badgeCode = findViewById(R.id.badge_code);
        lastRow = findViewById(R.id.last_detection_row);
        badgeDate = findViewById(R.id.badge_date);
        badgeTime = findViewById(R.id.badge_time);
        anomaly = findViewById(R.id.anomaly);
        lastType = findViewById(R.id.last_type);
        lastTime = findViewById(R.id.last_time);
        noDetection = findViewById(R.id.no_detection);

        // The first load starts at once; the listener below only handles later pulls by the user.
        refreshData();
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });
    }

    /**
     * fromCallable defers getBadgeDetail until subscription, so the request runs on the io
     * scheduler. The result is delivered on the main thread, where updateView may touch views. The
     * spinner is switched on here and off in the subscriber.
     */
    public void refreshData() {
        swipeRefreshLayout.setRefreshing(true);

        Observable<Badge> getBadge = Observable.fromCallable(() ->
            BadgeDetectionRequestManager.newInstance(this).getBadgeDetail(badgeCodeString)
        );

        getBadge.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe((badge) -> {
                // The spinner stops before updateView, which may finish the activity when the
                // result is null.
                swipeRefreshLayout.setRefreshing(false);
                updateView(badge);
            });
    }

    /**
     * Each text or image view is hidden when its value is empty or absent, so stale layout space
     * does not remain after a refresh.
     */
    private void updateView(Badge badge) {
        if (badge == null) {
            ImageToast.makeAllertText(this, R.string.alert_badgedetection_badge_not_found, Toast.LENGTH_LONG).show();
            finish();
            return;
        }

        this.badge = badge;

        if (!TextUtils.isEmpty(badge.getBackgroundColor())) {
            // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
            // IllegalArgumentException for an unknown format.
            badgeStrip.setBackgroundColor(Color.parseColor(badge.getBackgroundColor()));
            badgeStrip.setVisibility(View.VISIBLE);
        }
        else {
            badgeStrip.setBackgroundColor(Color.TRANSPARENT);
            badgeStrip.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(badge.getLogoUrl())) {
            Picasso.get().load(badge.getLogoUrl()).into(logo);
            logo.setVisibility(View.VISIBLE);
        }
        else
            logo.setVisibility(View.GONE);

        // There is no else branch, so a badge without a background URL keeps whatever image the
        // view already holds.
        if (!TextUtils.isEmpty(badge.getBackgroundImageUrl())) {
            Picasso.get().load(badge.getBackgroundImageUrl()).into(imageBackground);
        }

        // A null bitmap leaves the old image set but hides the view.
        Bitmap b = badge.getBarcode();
        if (b != null)
            barcode.setImageBitmap(b);
        barcode.setVisibility(b != null ? View.VISIBLE : View.GONE);

        badgeHolder.setText(badge.getHolderName());
        badgeHolder.setVisibility(TextUtils.isEmpty(badge.getHolderName()) ? View.GONE : View.VISIBLE);

        badgeName.setText(badge.getName());
        badgeName.setVisibility(TextUtils.isEmpty(badge.getName()) ? View.GONE : View.VISIBLE);

        badgeCode.setText(badge.getCode());
        badgeCode.setVisibility(TextUtils.isEmpty(badge.getCode()) ? View.GONE : View.VISIBLE);

        anomaly.setVisibility(badge.isLastAnomaly() ? View.VISIBLE : View.GONE);

        // A null Calendar means no usable last movement. In that case the detection row gives way
        // to the no-detection placeholder.
        Calendar c = BadgeDetectionConversionUtils.fromMovementTimestamp(badge.getLastDateTimeMov());
        if (c != null) {
            lastRow.setVisibility(View.VISIBLE);
            noDetection.setVisibility(View.GONE);
            // Tapping the row opens the movement list for this badge and its defaults. The else
            // branch clears the listener, so a refresh with no detection leaves the row inert.
            lastRow.setOnClickListener(view -> {
                Intent intent = BadgeMovementsListActivity.getStartIntent(this, badgeDefault, badge);
                startActivity(intent);
            });

            badgeDate.setText(BadgeDetectionConversionUtils.toShortDate(c));
            badgeTime.setText(BadgeDetectionConversionUtils.toLongTime(c));

            // The stored movement-type code is looked up in the defaults. If no type is found, the
            // label is blanked and hidden.
            BadgeDefault.MovementType movementType = badgeDefault.getMovementsType(badge.getLastTypeMovs());
            lastType.setText(movementType != null ? movementType.getLabel() : "");
            lastType.setVisibility(movementType != null ? View.VISIBLE : View.GONE);
            // elapsed time is shown only when the last movement was an entry
            lastTime.setVisibility(badge.getLastTypeMovs().equals("DETECT_IN") ? View.VISIBLE : View.GONE);
            // The elapsed text is set on every refresh, whether or not the view is visible.
            lastTime.setText(BadgeDetectionConversionUtils.toSinceString(this, c));
        }
        else {
            lastRow.setVisibility(View.GONE);
            noDetection.setVisibility(View.VISIBLE);
            lastRow.setOnClickListener(null);
        }

        // This makes the system call onCreateOptionsMenu again. Now that badge is set, the badge
        // menu is inflated after the first successful load.
        invalidateOptionsMenu();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Before any badge is stored, only the base menu is built. The request item is shown only
        // when the function key reported by the application's CXR object is available.
        if (badge != null) {
            getMenuInflater().inflate(R.menu.menu_my_badge, menu);
            menu.findItem(R.id.btn_my_badge_request).setVisible(
                    IsApplication.getInstance().getCXR().isFunctionAvailable("cxr.req.dynamic.detail.mybadge"));

            return true;
        }
        else
            return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home acts as back, the request item opens the request screen, and any other item goes to
        // the base class.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.btn_my_badge_request:
                launchBadgeRequestActivity();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Opens the human-resource request screen with no extras, so nothing about this badge is
     * passed along.
     */
    private void launchBadgeRequestActivity() {
        startActivity(new Intent(this, TMStartRequestHumanResourceActivity.class));
    }

    /**
     * The drawer base class takes this layout as the content to include.
     */
    @Override
    protected int getLayoutToInclude() {
        return R.layout.activity_badgedetection_ebadge;
    }

    /**
     * The base class uses this id to locate the toolbar inside the included layout.
     */
    @Override
    protected int getIdToolbar() {
        return R.id.toolbar;
    }

}
