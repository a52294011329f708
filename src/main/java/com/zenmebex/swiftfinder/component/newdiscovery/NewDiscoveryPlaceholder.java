/*
 * Empty final class with no members; it only declares a type in this package.
 */
package com.zenmebex.swiftfinder.component.newdiscovery;

public final class NewDiscoveryPlaceholder {}
