/*
 * Empty final class in the base package with no members or behaviour.
 */
package com.zenmebex.swiftfinder.base;

public final class BaseHelper {
}
