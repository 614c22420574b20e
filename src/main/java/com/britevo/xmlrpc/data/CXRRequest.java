package com.britevo.xmlrpc.data;

/**
 * Parameters of one server call: sent as the single struct of the XML-RPC call.
 */
public class CXRRequest extends CXRDataBlock {

	private static final long serialVersionUID = 2486312457612375436L;

	public CXRRequest() {
		super();
	}

}
