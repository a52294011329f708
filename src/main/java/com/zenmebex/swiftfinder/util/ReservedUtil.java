/*
 * Declares an empty final class with no members.
 */
package com.zenmebex.swiftfinder.util;

public final class ReservedUtil {
}
