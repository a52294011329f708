package rx.subscriptions;

import rx.internal.subscriptions.SequentialSubscription;
import rx.Subscription;

public final class SerialSubscription implements Subscription {
    /**
     * All state lives in a; this class only checks its argument and delegates.
     */
    final SequentialSubscription a = new SequentialSubscription();
    
    /**
     * Retrieves the current underlying subscription.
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
        if (s == null) {
            throw new IllegalArgumentException("Subscription can not be null");
        }
        // Differs from MultipleAssignmentSubscription only in calling a.update here instead of a.replace.
        a.update(s);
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
