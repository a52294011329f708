package com.zenmebex.bus_ble.event;

/**
 * The tag's button asks for the fake call.
 */
public class FakeCallShowEvent {
}
