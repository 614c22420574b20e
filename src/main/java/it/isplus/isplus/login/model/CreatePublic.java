/*
 * Runs the public registration call off the main thread and sorts the answer into three role
 * lists. doInBackground fills the lists from three tables of the response, and onPostExecute hands
 * all of them with the success flag to the callback on the main thread. The lists belong to this
 * task and are passed as they are, not copied.
 */
package it.isplus.isplus.login.model;

import android.app.Activity;
import android.os.AsyncTask;

import com.britevo.xmlrpc.ClacXmlRpcAndroid;
import com.britevo.xmlrpc.data.CXRDataBlock;
import com.britevo.xmlrpc.data.CXRDataTable;
import com.britevo.xmlrpc.data.CXRRequest;
import com.britevo.xmlrpc.data.CXRResponse;

import java.util.ArrayList;
import java.util.List;

import it.isplus.isplus.login.registration.recyclerview_rows.title_subtitle_row.TitleSubtitleRowViewModel;
import it.isplus.isplus.utility.IsApplication;

/**
 * Registers the user with the chosen roles. The answer lists the roles granted at once
 * ("roles_confirmed"), those waiting for approval ("roles_waiting") and those refused
 * ("roles_error").
 */
public class CreatePublic extends AsyncTask<Void, Void, Boolean> {

    public static final String METHOD = "com.britevo.xmlrpc.account.create.public";

    public interface CreatePublicResult {
        void onCreatePublicResult(boolean success, List<TitleSubtitleRowViewModel> rolesConfirmed,
                                  List<TitleSubtitleRowViewModel> rolesWaiting, List<TitleSubtitleRowViewModel> rolesError);
    }

    private final Activity mActivity;
    private final CXRRequest mRequest;
    private final CreatePublicResult mResult;
    /**
     * Created up front so the callback never gets null lists, even when the call fails before any
     * table is read.
     */
    private final List<TitleSubtitleRowViewModel> mRolesConfirmed = new ArrayList<>();
    private final List<TitleSubtitleRowViewModel> mRolesWaiting = new ArrayList<>();
    private final List<TitleSubtitleRowViewModel> mRolesError = new ArrayList<>();

    public CreatePublic(Activity activity, CXRRequest request, CreatePublicResult result) {
        mActivity = activity;
        mRequest = request;
        mResult = result;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        try {
            ClacXmlRpcAndroid cxr = IsApplication.getInstance().getCXR();
            if (!cxr.isFunctionAvailable(METHOD)) return false;
            CXRResponse response = cxr.execute(METHOD, mRequest);
            if (response.isSessionNotFoundOrExpired() || response.isError()) return false;
            // Each table is read on its own; if only roles_confirmed holds two rows, the callback
            // gets two confirmed entries and two empty lists with success true.
            addRoles(response.getCXRDataTable("roles_confirmed"), mRolesConfirmed);
            addRoles(response.getCXRDataTable("roles_waiting"), mRolesWaiting);
            addRoles(response.getCXRDataTable("roles_error"), mRolesError);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    private static void addRoles(CXRDataTable table, List<TitleSubtitleRowViewModel> list) {
        // A missing table leaves its list empty instead of failing the whole registration.
        if (table == null) return;
        for (CXRDataBlock row : table.getRows()) {
            // Rows keep the server's order, one view model per row.
            list.add(new TitleSubtitleRowViewModel(row));
        }
    }

    @Override
    protected void onPostExecute(Boolean success) {
        mResult.onCreatePublicResult(success, mRolesConfirmed, mRolesWaiting, mRolesError);
    }
}
