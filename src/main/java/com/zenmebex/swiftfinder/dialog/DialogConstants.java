/*
 * Final class with no members, kept in the dialog package.
 */
package com.zenmebex.swiftfinder.dialog;

public final class DialogConstants {
}
