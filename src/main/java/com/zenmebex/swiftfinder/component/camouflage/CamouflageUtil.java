/*
 * Declares an empty final class; it holds no fields or methods.
 */
package com.zenmebex.swiftfinder.component.camouflage;

public final class CamouflageUtil {
}
