/*
 * Runs one remote call on whichever thread executes it and passes the result to a callback. The
 * constructor fixes the client, method and optional request. setAsyncCode should be called before
 * run so the code is logged and handed to the destination.
 */
package com.britevo.xmlrpc;

import com.britevo.xmlrpc.data.CXRRequest;
import com.britevo.xmlrpc.data.CXRResponse;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CXRAsyncRunner implements Serializable, Runnable {

	private static final long serialVersionUID = -7208699708935391593L;
	private static final Logger LOGGER = LoggerFactory.getLogger(CXRAsyncRunner.class);

	private ClacXmlRpc cxr = null;
	private String asyncMethod = null;
	private CXRRequest asyncRequest = null;
	private CXRAsync asyncDestination = null;
	/**
	 * Null until setAsyncCode is called; run passes it on unchanged.
	 */
	private Long asyncCode = null;
	
	
	protected CXRAsyncRunner(ClacXmlRpc cxr, String asyncMethod, CXRRequest asyncRequest, CXRAsync asyncDestination) {
		super();
		this.cxr = cxr;
		this.asyncMethod = asyncMethod;
		this.asyncRequest = asyncRequest;
		this.asyncDestination = asyncDestination;
	}


	@Override
	public void run() {
		CXRResponse response = null; 
		// A null request selects the one-argument execute overload instead of sending a request.
		if(asyncRequest == null) {
			response = cxr.execute(asyncMethod);
		} else {
			response = cxr.execute(asyncMethod, asyncRequest);
		} // if
		LOGGER.info("ClacXmlRpc.asyncExecute: " + asyncMethod + " [asyncCode=" + asyncCode + "] (finished)");
		// With no destination the response is only logged and then dropped.
		if(asyncDestination != null) {
			asyncDestination.responseReceived(asyncCode, response);
		} // if
	}


	public void setAsyncCode(Long asyncCode) {
		this.asyncCode = asyncCode;
	}

	

}
