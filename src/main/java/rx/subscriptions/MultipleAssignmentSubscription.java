package rx.subscriptions;

import rx.internal.subscriptions.SequentialSubscription;
import rx.Subscription;

/**
 * Represents a {@link Subscription} whose underlying subscription can be swapped
 * for another subscription.
 */
public final class MultipleAssignmentSubscription implements Subscription {

    /**
     * All state lives in a; this class only checks its argument and delegates.
     */
    final SequentialSubscription a = new SequentialSubscription();

    /**
     * Retrieves the current underlying Subscription.
     * @return the current underlying Subscription
     */
    public Subscription get() {
        return a.current();
    }
    /**
     * Sets the underlying subscription.
     * @param s the new underlying Subscription, not null
     * @throws IllegalArgumentException if {@code s} is null
     */
    public void set(Subscription s) {
        // Null is rejected here, before it reaches a.
        if (s == null) {
            throw new IllegalArgumentException("Subscription can not be null");
        }
        // Delegates to a.replace; MultipleAssignmentSubscription and SerialSubscription differ only in calling a.replace versus a.update.
        a.replace(s);
    }

    @Override
    public boolean isUnsubscribed() {
        return a.isUnsubscribed();
    }

    @Override
    public void unsubscribe() {
        a.unsubscribe();
    }

}
