/*
 * Positional read access: size, item at a position, and an item's position.
 */
package app.collection;

public interface IndexedList<T> {
    int size();

    T getItem(int position);

    int indexOf(T item);
}
