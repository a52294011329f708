/*
 * Empty final class in the base package; it declares no members.
 */
package com.zenmebex.swiftfinder.base;

public final class BaseConstants {
}
