/*
 * Declares an empty final class with no fields or methods.
 */
package com.zenmebex.bus_ble.controller;

public final class PlaceholderController {
}
