/*
 * Final class with no members; it declares no constants or behavior.
 */
package com.zenmebex.swiftfinder.component.drive.history;

public final class DriveHistoryConstants {
}
