/*
 * Declares an empty final class that has no fields or methods.
 */
package com.zenmebex.swiftfinder.component.family.model;

public final class FamilyModelUtils {
}
