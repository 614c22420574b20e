package com.britevo.xmlrpc;

import com.britevo.xmlrpc.data.CXRResponse;

/**
 * Receiver of the response of a call run with ClacXmlRpc.executeAsync (called on the worker thread).
 */
public interface CXRAsync {

	void responseReceived(Long asyncCode, CXRResponse response);

}
