/*
 * Declares an empty final class with no fields or methods.
 */
package com.zenmebex.swiftfinder.component.devicedetail;

public final class EmptyHolderR0 {}
