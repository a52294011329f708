package rx.subscriptions;

import rx.internal.subscriptions.SequentialSubscription;
import rx.Subscription;

public final class SerialSubscription implements Subscription {
    /**
     * All state lives in state; this class only checks its argument and delegates.
     */
    final SequentialSubscription state = new SequentialSubscription();
    
    /**
     * Retrieves the current underlying subscription.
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
        if (s == null) {
            throw new IllegalArgumentException("Subscription can not be null");
        }
        // Differs from MultipleAssignmentSubscription only in calling state.update here instead of state.replace.
        state.update(s);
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
