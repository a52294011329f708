package com.zenmebex.swiftfinder.service.websocket;

/**
 * Marker event with no fields, posted from onDisconnected.
 */
public class DisconnectedEvent {
}
