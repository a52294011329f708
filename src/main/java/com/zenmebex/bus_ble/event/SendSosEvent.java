package com.zenmebex.bus_ble.event;

/**
 * The tag's button asks to send an SOS from the screen in front.
 */
public class SendSosEvent {
}
