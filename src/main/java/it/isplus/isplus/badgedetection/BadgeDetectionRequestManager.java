/*
 * Sends the badge calls through the application's shared XML-RPC client. Each public method builds
 * a CXRRequest, passes it to execute and converts the response with the model's factory method.
 * execute turns errors, expired sessions and exceptions into null, so callers test for null, false
 * or an empty list. The two list calls page with PAGE_SIZE and can first ask the server to drop
 * its list cache. newInstance is the method that sets the client.
 */
package it.isplus.isplus.badgedetection;

import android.content.Context;
import android.location.Location;

import com.britevo.xmlrpc.ClacXmlRpcAndroid;
import com.britevo.xmlrpc.data.CXRDataBlock;
import com.britevo.xmlrpc.data.CXRDataTable;
import com.britevo.xmlrpc.data.CXRRequest;
import com.britevo.xmlrpc.data.CXRResponse;

import it.isplus.isplus.badgedetection.models.Badge;
import it.isplus.isplus.badgedetection.models.BadgeDefault;
import it.isplus.isplus.badgedetection.models.BadgeMovement;
import it.isplus.isplus.badgedetection.models.BadgeMovementDetail;
import it.isplus.isplus.badgedetection.models.StampingDefault;
import it.isplus.isplus.utility.IsApplication;
import it.isplus.isplus.utility.MyApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * Badge server calls. Every method runs on a worker thread and never throws: a failed call gives
 * null, an empty list or false.
 */
public class BadgeDetectionRequestManager {

    /**
     * Rows per page: page n asks for offset n×20, so page 0 covers rows 0–19 and page 2 starts at
     * row 40.
     */
    private static final int PAGE_SIZE = 20;

    /**
     * Set only in newInstance. An instance made with the default constructor keeps it null, and
     * each call then fails inside execute and returns null.
     */
    private ClacXmlRpcAndroid cxr;

    public static BadgeDetectionRequestManager newInstance(Context context) {
        BadgeDetectionRequestManager manager = new BadgeDetectionRequestManager();
        manager.cxr = IsApplication.getInstance().getCXR();
        return manager;
    }

    public BadgeDefault getBadgeDefault() {
        return BadgeDefault.fromCXRResponse(execute("cxr.bd.mybadge.getdefault", new CXRRequest()));
    }

    public StampingDefault getStampingDefault() {
        return StampingDefault.fromCXRResponse(execute("cxr.bd.stamping.getdefault", new CXRRequest()));
    }

    /**
     * With forceRefresh the server cache is cleared first, so the page reflects current data. A
     * failed call or a missing "badge_list" table gives an empty list.
     */
    public List<Badge> getMyBadgesList(MyApplication app, boolean forceRefresh, int page) {
        List<Badge> badges = new ArrayList<>();
        if (forceRefresh) {
            clearCache(app);
        }
        CXRRequest request = new CXRRequest();
        // For example, page 3 requests offset 60 with a limit of 20 rows.
        request.setTablePaging("badge_list", page * PAGE_SIZE, PAGE_SIZE);
        CXRResponse response = execute("cxr.bd.mybadge.list", request);
        CXRDataTable table = response != null ? response.getTable("badge_list") : null;
        if (table != null) {
            for (CXRDataBlock row : table.getRows()) {
                badges.add(Badge.fromCXRDataBlock(row));
            }
        }
        return badges;
    }

    /**
     * Null when no badge has this code.
     */
    public Badge getBadgeDetail(String code) {
        CXRRequest request = new CXRRequest();
        request.set("code", code);
        CXRResponse response = execute("cxr.bd.mybadge.detail", request);
        return response != null ? Badge.fromCXRDataBlock(response.getCXRDataBlock("badge")) : null;
    }

    /**
     * Paged like the badge list. On failure, BadgeMovement.fromCXRResponseList receives null.
     */
    public List<BadgeMovement> getMovementList(MyApplication app, boolean forceRefresh, String badgeCode, int page) {
        if (forceRefresh) {
            clearCache(app);
        }
        CXRRequest request = new CXRRequest();
        request.set("code", badgeCode);
        request.setTablePaging("movs_list", page * PAGE_SIZE, PAGE_SIZE);
        return BadgeMovement.fromCXRResponseList(execute("cxr.bd.movs.list", request));
    }

    /**
     * A failed call gives null, since BadgeMovementDetail.fromCXRResponse maps a null response to
     * null.
     */
    public BadgeMovementDetail getMovementDetail(int movementId) {
        CXRRequest request = new CXRRequest();
        request.set("id", movementId);
        return BadgeMovementDetail.fromCXRResponse(execute("cxr.bd.movs.detail", request));
    }

    /**
     * Null when the code is not recognised.
     */
    public Badge getStampingBadgeDetail(String code) {
        CXRRequest request = new CXRRequest();
        request.set("code", code);
        CXRResponse response = execute("cxr.bd.stamping.detail", request);
        return response != null ? Badge.fromCXRDataBlock(response.getCXRDataBlock("badge")) : null;
    }

    /**
     * Records an entry or exit for the badge. The position is sent only when there is one.
     */
    public boolean insertMovement(String type, Badge badge, Location location) {
        CXRRequest request = new CXRRequest();
        request.set("type", type);
        request.set("code", badge.getCode());
        request.set("id", badge.getIdCard());
        request.set("id_cardtype", badge.getIdCardType());
        if (location != null) {
            request.set("latitude", location.getLatitude());
            request.set("longitude", location.getLongitude());
        }
        // True only means the server reported no error or expired session; nothing in the response
        // body is read.
        return execute("cxr.bd.stamping.insert", request) != null;
    }

    /**
     * Clears the server cache of lists and restarts the app's refresh wait.
     */
    private void clearCache(MyApplication app) {
        // The refresh waiter is restarted only when the cache clear succeeded and an app was
        // given.
        if (execute("cxr.device.deletecache.list", new CXRRequest()) != null && app != null) {
            app.restartWaiterRefresh();
        }
    }

    /**
     * Null on an error, an expired session or an exception; warnings still give the response.
     */
    private CXRResponse execute(String method, CXRRequest request) {
        try {
            CXRResponse response = cxr.execute(method, request);
            // An error and an expired session are folded together, so callers cannot tell them
            // apart from the null.
            if (response == null || response.isError() || response.isSessionNotFoundOrExpired()) {
                return null;
            }
            return response;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
