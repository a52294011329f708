package com.zenmebex.swiftfinder.flutter.base

/**
 * A handler for the calls that the Flutter side makes; onComplete installs it on the bridge's
 * channel.
 */
interface FlutterCallback {
    fun onComplete()
}
