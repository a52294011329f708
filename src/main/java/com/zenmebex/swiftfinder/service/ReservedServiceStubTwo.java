/*
 * Declares an empty final class with no fields or methods.
 */
package com.zenmebex.swiftfinder.service;

public final class ReservedServiceStubTwo {
}
