package com.zenmebex.swiftfinder.base;

/**
 * Marker interface for screens that take part in EventBus event handling.
 * <p>
 * {@link BaseFragment} registers and unregisters fragments carrying it by itself.
 */
public interface EventBusSubscriber {
}
