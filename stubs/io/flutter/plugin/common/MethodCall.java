/*
 * Stand-in for the Flutter embedding (io.flutter; not served here, and no Dart side exists): a method call on a channel,
 * its name and its arguments.
 */
package io.flutter.plugin.common;

public final class MethodCall {
    public final String method;
    public final Object arguments;

    public MethodCall(String method, Object arguments) {
        this.method = method;
        this.arguments = arguments;
    }

    @Override
    public String toString() {
        return method + "(" + arguments + ")";
    }
}
