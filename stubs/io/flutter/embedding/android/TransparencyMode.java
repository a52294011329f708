/*
 * Stand-in for the Flutter embedding (io.flutter; not served here, and no Dart side exists): whether the Flutter view is
 * drawn opaque or transparent.
 */
package io.flutter.embedding.android;

public enum TransparencyMode {
    opaque,
    transparent
}
