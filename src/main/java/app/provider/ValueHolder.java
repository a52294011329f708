/*
 * Generic holder interface whose single method get returns a T.
 */
package app.provider;

public interface ValueHolder<T> {
    T get();
}
