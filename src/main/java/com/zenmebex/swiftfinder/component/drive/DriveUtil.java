/*
 * Declares an empty final class with no members.
 */
package com.zenmebex.swiftfinder.component.drive;

public final class DriveUtil {
}
