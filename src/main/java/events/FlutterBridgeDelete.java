package events;

/**
 * The Flutter object page is going away.
 */
public class FlutterBridgeDelete {
}
