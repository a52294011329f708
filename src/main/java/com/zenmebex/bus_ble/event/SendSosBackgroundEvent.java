package com.zenmebex.bus_ble.event;

/**
 * The tag's button asks to send an SOS while no screen is in front.
 */
public class SendSosBackgroundEvent {
}
