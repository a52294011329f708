/*
 * Declares an empty final class with no fields or methods.
 */
package com.zenmebex.swiftfinder.component.abroad;

public final class AbroadHolder {
}
