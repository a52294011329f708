/*
 * Empty final class; it declares no fields, methods or constructors.
 */
package com.zenmebex.swiftfinder.service;

public final class EmptyServiceHolderB {
}
