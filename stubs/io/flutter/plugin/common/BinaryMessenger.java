/*
 * Stand-in for the Flutter embedding (io.flutter; not served here, and no Dart side exists): what carries channel
 * messages between the host and the Dart side. Here the messages are MethodCall objects, not
 * encoded bytes: the host sets a handler per channel name and sends calls to the other side.
 */
package io.flutter.plugin.common;

public interface BinaryMessenger {
    /** Sets (or with null removes) the handler of the calls that arrive on the channel. */
    void setMessageHandler(String channel, MethodChannel.MethodCallHandler handler);

    /** Sends a call to the other side of the channel. */
    void send(String channel, MethodCall message);
}
