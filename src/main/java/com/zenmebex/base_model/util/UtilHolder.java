/*
 * Declares a final class with no members of its own.
 */
package com.zenmebex.base_model.util;

public final class UtilHolder {
}
