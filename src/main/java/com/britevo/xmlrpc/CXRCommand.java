/*
 * Base for command wrappers: each execute forwards to the shared client and keeps the reply, so
 * getResponse gives the latest one.
 */
package com.britevo.xmlrpc;

import com.britevo.xmlrpc.data.CXRRequest;
import com.britevo.xmlrpc.data.CXRResponse;

public class CXRCommand {

	protected ClacXmlRpc cxr = null;
	/**
	 * Null until the first execute; subclasses may also assign it directly.
	 */
	protected CXRResponse response = null;
	
	
	public CXRCommand(ClacXmlRpc cxr) {
		super();
		this.cxr = cxr;
	}

	protected CXRResponse execute(String command, CXRRequest request) { 
		response = cxr.execute(command, request); return response;
	} // execute
	
	protected CXRResponse execute(String command) { 
		response = cxr.execute(command); return response;
	} // execute

	public ClacXmlRpc getClacXmlRpc() {
		return cxr;
	} // getClacXmlRpc

	public CXRResponse getResponse() {
		return response;
	} // getResponse
	
	


	
} // CXRCommand
