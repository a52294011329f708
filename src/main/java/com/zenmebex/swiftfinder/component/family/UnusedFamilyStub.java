/*
 * Declares an empty final class with no members.
 */
package com.zenmebex.swiftfinder.component.family;

public final class UnusedFamilyStub {
}
