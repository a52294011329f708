package rx.subscriptions;

import java.util.concurrent.Future;

import rx.Subscription;
import rx.functions.Action0;

/**
 * Helper methods and utilities for creating and using Subscriptions.
 */
public final class Subscriptions {
    /**
     * Throws so that even a reflective construction fails.
     */
    private Subscriptions() {
        throw new IllegalStateException("No instances!");
    }

    /**
     * One shared instance. It holds no state, so sharing it is harmless.
     */
    private static final Unsubscribed UNSUBSCRIBED = new Unsubscribed();

    /**
     * Wraps the given action into a Subscription.
     * @param a the action to wrap
     * @return a Subscription that wraps the action
     */
    public static Subscription create(Action0 a) {
        return BooleanSubscription.create(a);
    }

    /**
     * Creates a new empty Subscription.
     * @return the empty Subscription
     */
    public static Subscription empty() {
        return BooleanSubscription.create();
    }

    /**
     * Creates a Subscription from a Future which cancels the future, with interruption, when
     * unsubscribed.
     * @param f the Future to cancel on unsubscription
     * @return the Subscription
     */
    public static Subscription from(Future<?> f) {
        // The result's isUnsubscribed follows the Future's own cancelled flag, so a future
        // cancelled elsewhere also reports unsubscribed.
        return new FutureSubscription(f);
    }

    /**
     * Creates a CompositeSubscription from the given Subscriptions.
     * @param subscriptions the Subscriptions to compose into one
     * @return the CompositeSubscription instance
     */
    public static CompositeSubscription from(Subscription... subscriptions) {
        return new CompositeSubscription(subscriptions);
    }

    /**
     * Returns a Subscription that is always already unsubscribed.
     * @return a Subscription that is always already unsubscribed
     */
    public static Subscription unsubscribed() {
        return UNSUBSCRIBED;
    }

    /** A Subscription that is always unsubscribed. */
    static final class Unsubscribed implements Subscription {

        @Override
        public boolean isUnsubscribed() {
            // Always true, so RefCountSubscription.get and CompositeSubscription.add treat it as
            // finished.
            return true;
        }

        /**
         * Nothing to release; repeated calls are harmless.
         */
        @Override
        public void unsubscribe() {

        }

    }
    /** Wraps a Future and cancels it, with interruption, when unsubscribed. */
    static final class FutureSubscription implements Subscription {
        final Future<?> f;
        /**
         * Constructor.
         * @param future the future to cancel on unsubscribe
         */
        public FutureSubscription(Future<?> future) {
            this.f = future;
        }
        @Override
        public boolean isUnsubscribed() {
            // If the future completed before cancel was called, cancel fails and this stays false.
            return f.isCancelled();
        }

        @Override
        public void unsubscribe() {
            // True interrupts the thread running the task if it has already started.
            f.cancel(true);
        }

    }

}
