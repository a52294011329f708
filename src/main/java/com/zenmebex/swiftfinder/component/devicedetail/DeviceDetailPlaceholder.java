/*
 * Declares an empty final class with no fields, methods or behavior.
 */
package com.zenmebex.swiftfinder.component.devicedetail;

public final class DeviceDetailPlaceholder {
}
