/*
 * An empty final class with no members in this view package.
 */
package com.zenmebex.swiftfinder.view;

public final class ViewPlaceholder {
}
