package rx.subscriptions;

import rx.internal.subscriptions.SequentialSubscription;
import rx.Subscription;

/**
 * Represents a {@link Subscription} whose underlying subscription can be swapped
 * for another subscription.
 */
public final class MultipleAssignmentSubscription implements Subscription {

    /**
     * All state lives in state; this class only checks its argument and delegates.
     */
    final SequentialSubscription state = new SequentialSubscription();

    /**
     * Retrieves the current underlying Subscription.
     * @return the current underlying Subscription
     */
    public Subscription get() {
        return state.current();
    }
    /**
     * Sets the underlying subscription.
     * @param s the new underlying Subscription, not null
     * @throws IllegalArgumentException if {@code s} is null
     */
    public void set(Subscription s) {
        // Null is rejected here, before it reaches state.
        if (s == null) {
            throw new IllegalArgumentException("Subscription can not be null");
        }
        // Delegates to state.replace; MultipleAssignmentSubscription and SerialSubscription differ only in calling state.replace versus state.update.
        state.replace(s);
    }

    @Override
    public boolean isUnsubscribed() {
        return state.isUnsubscribed();
    }

    @Override
    public void unsubscribe() {
        state.unsubscribe();
    }

}
