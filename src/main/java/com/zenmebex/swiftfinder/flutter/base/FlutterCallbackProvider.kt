package com.zenmebex.swiftfinder.flutter.base

/**
 * A Flutter screen that supplies the handler of the calls arriving on the bridge's channel.
 */
interface FlutterCallbackProvider {
    val callback: FlutterCallback
}
