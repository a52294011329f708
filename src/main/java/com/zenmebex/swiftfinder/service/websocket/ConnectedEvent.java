package com.zenmebex.swiftfinder.service.websocket;

/**
 * Marker event with no fields, posted after the opening handshake succeeds.
 */
public class ConnectedEvent {
}
