/*
 * Runs remote XML-RPC calls through the application's shared client and turns failed responses
 * into checked exceptions, so callers only get back responses that are neither session-expired nor
 * errors. newInstance is the way to build one, because it is the only place the client field gets
 * set. launchMethod runs any named remote function; launchLogout logs out and then starts a new
 * handshake on the same client.
 */
package it.isplus.isplus.utility;

import com.britevo.xmlrpc.ClacXmlRpcAndroid;
import com.britevo.xmlrpc.data.CXRRequest;
import com.britevo.xmlrpc.data.CXRResponse;

public class CallableRequestManager
{
    private ClacXmlRpcAndroid cxr;

    public static CallableRequestManager newInstance()
    {
        CallableRequestManager request = new CallableRequestManager();
        request.cxr = IsApplication.getInstance().getCXR();
        return request;
    }

    //metodo che richiama la logout
    public CXRResponse launchLogout() throws RespSessionNotFoundOrExpiredException, RespErrorException
    {
        CXRResponse resp = cxr.logout();
        // Session expiry is tested before the generic error flag, so a response that is both
        // raises the session exception.
        if ( resp.isSessionNotFoundOrExpired() )
        {
            throw new RespSessionNotFoundOrExpiredException(resp.getResultMessage());
        }
        if ( resp.isError() )
        {
            throw new RespErrorException(resp.getResultMessage());
        }
        // The handshake runs only after a logout that raised neither exception, and it reuses the
        // same shared client for the next session.
        cxr.handshake();
        return resp;
    }

    //metodo che richiama ogni metodo che prima deve verificare se si è ancora loggati
    public CXRResponse launchMethod(String name, CXRRequest req) throws RespSessionNotFoundOrExpiredException, RespErrorException
    {
        CXRResponse resp = cxr.execute(name, req);
        if ( resp.isSessionNotFoundOrExpired() )
        {
            throw new RespSessionNotFoundOrExpiredException(resp.getResultMessage());
        }
        if ( resp.isError() )
        {
            throw new RespErrorException(resp.getResultMessage());
        }
        return resp;
    }

    /**
     * These are inner, not static, classes, so each instance is tied to a manager; their
     * package-private constructors let only this package create them.
     */
    public class RespSessionNotFoundOrExpiredException extends Exception
    {
        RespSessionNotFoundOrExpiredException(String msg)
        {
            super(msg);
        }
    }

    public class RespErrorException extends Exception
    {
        RespErrorException(String msg)
        {
            super(msg);
        }
    }
}
