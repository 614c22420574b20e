package com.britevo.xmlrpc;

/**
 * Data attached to a notification item for its processing once finished.
 */
public interface CXRNotificationElabora {
}
