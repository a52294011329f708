package rx.subscriptions;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import rx.Subscription;

/**
 * Represents a subscription which shares the underlying subscription with
 * a number of inner subscribers using reference counting to decide when
 * to unsubscribe.
 * <p>The design of this class is inherently thread-safe.
 */
public final class RefCountSubscription implements Subscription {
    /**
     * Starts at the shared initial state; State is immutable, so every instance can safely begin
     * from the same object.
     */
    final AtomicReference<State> state = new AtomicReference<State>(EMPTY_STATE);

    /**
     * Initial state: not unsubscribed, no inner subscriptions.
     */
    static final State EMPTY_STATE = new State(false, 0);

    /** The actual subscription to share. */
    private final Subscription actual;

    /**
     * Construct a ref-count subscription by wrapping
     * the actual subscription.
     * @param s the actual subscription
     */
    public RefCountSubscription(Subscription s) {
        // Rejected here so the final unsubscribe step can call actual without a null check.
        if (s == null) {
            throw new IllegalArgumentException("s");
        }
        this.actual = s;
    }
    /**
     * Request a InnerSubscription to the current subscription.
     * @return a new inner subscription, or an unsubscribed subscription if this one is already unsubscribed
     */
    public Subscription get() {
        AtomicReference<State> localState = this.state;
        for (;;) {
            State oldState = localState.get();
            // Once the flag is set the count can no longer rise, so it can only fall to zero once
            // after that.
            if (oldState.isUnsubscribed) {
                return Subscriptions.unsubscribed();
            }
            final State newState = oldState.addChild();
            // Compares by reference; if another thread swapped the state in between, retry with
            // the fresh value.
            if (localState.compareAndSet(oldState, newState)) {
                return new InnerSubscription(this);
            }
        }
    }
    /**
     * Called by an inner subscription once it has been unsubscribed.
     */
    void unsubscribeAChild() {
        AtomicReference<State> localState = this.state;
        for (;;) {
            State oldState = localState.get();
            // Runs at most once per inner subscription, because InnerSubscription only calls it on
            // its own 0 to 1 transition.
            State newState = oldState.removeChild();
            if (localState.compareAndSet(oldState, newState)) {
                // Checks the state this thread installed, so only one thread ever sees the move to
                // unsubscribed with count zero, and actual is unsubscribed at most once.
                unsubscribeActualIfApplicable(newState);
                break;
            }
        }
    }
    /**
     * Unsubscribes the actual subscription if the main
     * subscription is unsubscribed and the subscription count is zero.
     * @param s the state to check
     */
    private void unsubscribeActualIfApplicable(State s) {
        // Example: the main one is unsubscribed with two inners live, giving (true, 2); the first
        // inner gives (true, 1), nothing happens; the second gives (true, 0), and actual is
        // unsubscribed.
        if (s.isUnsubscribed && s.children == 0) {
            actual.unsubscribe();
        }
    }
    @Override
    public boolean isUnsubscribed() {
        return state.get().isUnsubscribed;
    }

    @Override
    public void unsubscribe() {
        AtomicReference<State> localState = this.state;
        for (;;) {
            State oldState = localState.get();
            // Repeat calls return here, so the flag is set only once.
            if (oldState.isUnsubscribed) {
                return;
            }
            State newState = oldState.unsubscribe();
            if (localState.compareAndSet(oldState, newState)) {
                unsubscribeActualIfApplicable(newState);
                break;
            }
        }
    }

    /**
     * Represents an immutable state class with the
     * unsubscription flag and the active InnerSubscription
     * counter.
     */
    static final class State {
        /** Indicates if the main subscription has been unsubscribed. */
        final boolean isUnsubscribed;
        /** The number of active InnerSubscriptions. */
        final int children;
        /**
         * Constructs a State object.
         * @param unsubscribed has the main subscription been terminated?
         * @param count the number of active InnerSubscriptions
         */
        State(boolean unsubscribed, int count) {
            this.isUnsubscribed = unsubscribed;
            this.children = count;
        }
        /**
         * Returns a new state with the increased count value.
         * @return new State instance with count + 1
         */
        State addChild() {
            return new State(isUnsubscribed, children + 1);
        }
        /**
         * Returns a new state with the decreased count value.
         * @return new State instance with count - 1
         */
        State removeChild() {
            return new State(isUnsubscribed, children - 1);
        }
        /**
         * Returns a new state marked as unsubscribed
         * but with the same count value.
         * @return new unsubscribed State instance with the same count
         */
        State unsubscribe() {
            return new State(true, children);
        }
    }

    /**
     * Represents a subscription which will decrement its parent's
     * active count and unsubscribe the parent's actual subscription once it has reached zero and
     * the main subscription has been terminated.
     */
    static final class InnerSubscription extends AtomicInteger implements Subscription {
        private static final long serialVersionUID = 7005765588239987643L;
        /** The parent. */
        final RefCountSubscription parent;
        /**
         * Constructor of InnerSubscription.
         * @param parent the parent subscription
         */
        public InnerSubscription(RefCountSubscription parent) {
            this.parent = parent;
        }
        @Override
        public boolean isUnsubscribed() {
            // Value 0 means active, 1 means unsubscribed.
            return get() != 0;
        }

        @Override
        public void unsubscribe() {
            // Only the first call decrements the parent; without this, repeated or concurrent
            // calls would drop the count below the live inners and unsubscribe actual early.
            if (compareAndSet(0, 1)) {
                parent.unsubscribeAChild();
            }
        }

    }
}
