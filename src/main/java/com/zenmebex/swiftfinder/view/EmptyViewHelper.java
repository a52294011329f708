/*
 * Declares an empty final class with no fields or methods.
 */
package com.zenmebex.swiftfinder.view;

public final class EmptyViewHelper {
}
