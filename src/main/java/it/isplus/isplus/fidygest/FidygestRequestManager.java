package it.isplus.isplus.fidygest;

import android.content.Context;

import com.britevo.xmlrpc.ClacXmlRpcAndroid;
import com.britevo.xmlrpc.data.CXRDataBlock;
import com.britevo.xmlrpc.data.CXRDataTable;
import com.britevo.xmlrpc.data.CXRRequest;
import com.britevo.xmlrpc.data.CXRResponse;

import it.isplus.isplus.fidygest.models.Campaign;
import it.isplus.isplus.fidygest.models.Card;
import it.isplus.isplus.fidygest.models.CardDefault;
import it.isplus.isplus.fidygest.models.CardDetail;
import it.isplus.isplus.fidygest.models.Movement;
import it.isplus.isplus.fidygest.models.MovementDetail;
import it.isplus.isplus.fidygest.models.OperationValue;
import it.isplus.isplus.utility.IsApplication;
import it.isplus.isplus.utility.MyApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * Loyalty card server calls. Every method runs on a worker thread and never throws: a failed call
 * gives null, an empty list or false.
 */
public class FidygestRequestManager {

    private static final int PAGE_SIZE = 20;

    private ClacXmlRpcAndroid cxr;

    public static FidygestRequestManager newInstance(Context context) {
        FidygestRequestManager manager = new FidygestRequestManager();
        manager.cxr = IsApplication.getInstance().getCXR();
        return manager;
    }

    /** Defaults for the user's own cards. */
    public CardDefault getCardDefault() {
        return CardDefault.fromCXRResponse(execute("cxr.fg.card.getdefault", new CXRRequest()));
    }

    /** Defaults for point management. */
    public CardDefault getManagementCardDefault() {
        return CardDefault.fromCXRResponse(execute("cxr.fg.cardmanagement.getdefault", new CXRRequest()));
    }

    /**
     * restartExpireTimeout clears the server cache and restarts the app's refresh wait first.
     */
    public List<Card> getMyCardsList(MyApplication app, String query, boolean restartExpireTimeout, int page) {
        return cardList("cxr.fg.mycards.list", app, query, restartExpireTimeout, page);
    }

    public List<Card> searchCards(MyApplication app, String query, boolean clearCache, int page) {
        return cardList("cxr.fg.cardmanagement.search", app, query, clearCache, page);
    }

    private List<Card> cardList(String method, MyApplication app, String query, boolean clearCache, int page) {
        if (clearCache) {
            clearCache(app);
        }
        CXRRequest request = new CXRRequest();
        if (query != null) {
            request.set("query", query);
        }
        request.setTablePaging("card_list", page * PAGE_SIZE, PAGE_SIZE);
        List<Card> cards = new ArrayList<>();
        CXRResponse response = execute(method, request);
        CXRDataTable table = response != null ? response.getTable("card_list") : null;
        if (table != null) {
            for (CXRDataBlock row : table.getRows()) {
                cards.add(Card.fromCXRDataBlock(row));
            }
        }
        return cards;
    }

    /** A card found by point management; null when no card has this code. */
    public CardDetail getCardDetail(String code) {
        return cardDetail("cxr.fg.cardmanagement.detail", code);
    }

    /** One of the user's cards; null when the user has no card with this code. */
    public CardDetail getMyCardDetail(String code) {
        return cardDetail("cxr.fg.mycards.detail", code);
    }

    private CardDetail cardDetail(String method, String code) {
        CXRRequest request = new CXRRequest();
        request.set("code", code);
        return CardDetail.fromCXRResponse(execute(method, request));
    }

    public Boolean assignPoints(String cardCode, List<OperationValue> values) {
        return changePoints("cxr.fg.card.assign", cardCode, values);
    }

    public Boolean dischargePoints(String cardCode, List<OperationValue> values) {
        return changePoints("cxr.fg.card.discharge", cardCode, values);
    }

    private Boolean changePoints(String method, String cardCode, List<OperationValue> values) {
        CXRRequest request = new CXRRequest();
        request.set("code", cardCode);
        CXRDataTable table = new CXRDataTable("values");
        for (OperationValue value : values) {
            CXRDataBlock row = new CXRDataBlock();
            row.set("id_campaign", value.getIdCampaign());
            row.set("unit_code", value.getUnitCode());
            row.set("value", value.getValue());
            table.addRow(row);
        }
        request.setTable("values", table);
        return execute(method, request) != null;
    }

    /**
     * The whole response, since the caller reads the outcome and the refreshed card types from it;
     * null when the call failed.
     */
    public CXRResponse createCard(int idCardType, boolean acceptConditions, String cardTypeName, String invitationCode) {
        CXRRequest request = new CXRRequest();
        request.set("id_cardtype", idCardType);
        request.set("fl_accept_conditions", acceptConditions);
        request.set("cardtype_name", cardTypeName);
        request.set("invitation_code", invitationCode);
        return execute("cxr.fg.mycards.create", request);
    }

    public Campaign getCampaignDetail(int idCampaign) {
        CXRRequest request = new CXRRequest();
        request.set("id", idCampaign);
        return Campaign.fromCXRResponse(execute("cxr.fg.campaign.detail", request));
    }

    /**
     * Movements of one card in one unit. isFromUser clears the server cache and restarts the app's
     * refresh wait first.
     */
    public List<Movement> getMovementList(MyApplication app, boolean isFromUser, int cardId, String cardCode, String query, String unitCode, int page) {
        if (isFromUser) {
            clearCache(app);
        }
        CXRRequest request = new CXRRequest();
        request.set("id_card", cardId);
        request.set("code", cardCode);
        if (query != null) {
            request.set("query", query);
        }
        request.set("unit_code", unitCode);
        request.setTablePaging("movs_list", page * PAGE_SIZE, PAGE_SIZE);
        List<Movement> movements = new ArrayList<>();
        CXRResponse response = execute("cxr.fg.movs.list", request);
        CXRDataTable table = response != null ? response.getTable("movs_list") : null;
        if (table != null) {
            for (CXRDataBlock row : table.getRows()) {
                movements.add(Movement.fromCXRDataBlock(row));
            }
        }
        return movements;
    }

    public MovementDetail getMovementDetail(int movementId) {
        CXRRequest request = new CXRRequest();
        request.set("id", movementId);
        return MovementDetail.fromCXRResponse(execute("cxr.fg.movs.detail", request));
    }

    /**
     * Cancels the movement; note is the reason, if any.
     */
    public Boolean deleteMovement(int movementId, String note) {
        CXRRequest request = new CXRRequest();
        request.set("id", movementId);
        if (note != null) {
            request.set("note", note);
        }
        return execute("cxr.fg.movs.correction", request) != null;
    }

    /**
     * Clears the server cache of lists and restarts the app's refresh wait.
     */
    private void clearCache(MyApplication app) {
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
