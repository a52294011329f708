/*
 * Declares an empty final class with no state or behavior.
 */
package com.zenmebex.swiftfinder;

public final class EmptyHolder {
}
