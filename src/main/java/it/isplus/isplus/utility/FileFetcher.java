/*
 * Fetches a stored document from the server through the remote function cxr.fs.file.get on the
 * application's shared client. getDocumentale returns the whole response as a data block. It
 * returns null when the function is not offered, the session has expired, the server reports an
 * error, or any exception occurs. Warnings are shown, but the response is still returned. All
 * messages go through toast, which posts to the main thread and uses the context, so a context
 * must be set through newInstance or setContext before fetching.
 */
package it.isplus.isplus.utility;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.britevo.xmlrpc.ClacXmlRpcAndroid;
import com.britevo.xmlrpc.data.CXRDataBlock;
import com.britevo.xmlrpc.data.CXRRequest;
import com.britevo.xmlrpc.data.CXRResponse;

import it.isplus.isplus.R;

public class FileFetcher {

    private Context mContext;

    public FileFetcher() {

    }

    public static FileFetcher newInstance(Context context) {
        FileFetcher fileFetcher = new FileFetcher();
        fileFetcher.setContext(context);
        return fileFetcher;
    }

    public void setContext(Context context) {
        this.mContext = context;
    }

    public CXRDataBlock getDocumentale(int idFile, int assoc, String context_fe) {
        CXRDataBlock downloadFile = null;
        try {
            ClacXmlRpcAndroid cxr = IsApplication.getInstance().getCXR();

            // Checking availability first avoids a call the server does not offer and shows a
            // localized message instead.
            if ( ! cxr.isFunctionAvailable("cxr.fs.file.get") ) {
                toast(mContext.getString(R.string.method_not_allowed));
                return null;
            }

            CXRRequest req = new CXRRequest();
            req.set("id", idFile);
            req.set("id_assoc", assoc);
            req.set("context_fe", context_fe);

            CXRResponse resp = cxr.execute("cxr.fs.file.get", req);

            if ( resp.isSessionNotFoundOrExpired() || resp.isError() ) {
                toast(resp.getResultMessage());
                return null;
            }
            // A warning is only shown; execution falls through so the response is still returned.
            if ( resp.isWarning() ) {
                toast(resp.getResultMessage());
            }

            downloadFile = resp;
        }
        catch (Exception e) {
            toast("Exception");
            e.printStackTrace();
            return null;
        }
        return downloadFile;
    }

    // Called from an io thread: the toast is shown from the main thread.
    private void toast(String text) {
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(mContext, text, Toast.LENGTH_SHORT).show());
    }

}
