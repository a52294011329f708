/*
 * Subclasses AndroidX FileProvider unchanged, inheriting all of its behavior.
 */
package com.zenmebex.swiftfinder;

import androidx.core.content.FileProvider;

public class MyProvider extends FileProvider {
}
