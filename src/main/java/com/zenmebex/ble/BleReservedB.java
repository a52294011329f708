/*
 * Declares an empty final class with no members or behaviour.
 */
package com.zenmebex.ble;

public final class BleReservedB {}
