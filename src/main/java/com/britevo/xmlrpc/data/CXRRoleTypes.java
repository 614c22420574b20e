package com.britevo.xmlrpc.data;

/**
 * Role types of the instance, from the handshake.
 */
public class CXRRoleTypes extends CXRDataBlock {

	private static final long serialVersionUID = -845163207716237745L;

}
