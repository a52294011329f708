/*
 * Declares an empty final class with no fields or methods.
 */
package com.zenmebex.swiftfinder.util;

public final  class UtilPlaceholder {
}
