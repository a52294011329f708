package rx.subscriptions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import rx.Subscription;
import rx.exceptions.Exceptions;

/**
 * Subscription that can contain multiple other Subscriptions and will unsubscribe from all of them
 * when unsubscribe is called on the CompositeSubscription.  Once a CompositeSubscription has been
 * unsubscribed, all {@link Subscription}s added to it will be automatically unsubscribed,
 * and new Subscriptions added will also be unsubscribed.
 */
public final class CompositeSubscription implements Subscription {

    /**
     * Guarded by this. It stays null until the first add and goes back to null on clear or
     * unsubscribe.
     */
    private Set<Subscription> subscriptions;
    /**
     * Volatile so the fast-path reads outside the lock see the value written under the lock.
     */
    private volatile boolean unsubscribed;

    public CompositeSubscription() {
    }

    /**
     * Duplicates collapse into one entry in the HashSet. Unlike add, this does not skip
     * subscriptions that are already unsubscribed.
     */
    public CompositeSubscription(final Subscription... subscriptions) {
        this.subscriptions = new HashSet<Subscription>(Arrays.asList(subscriptions));
    }

    /**
     * Adds a new {@link Subscription} to this {@code CompositeSubscription} if
     * the {@code CompositeSubscription} is not yet unsubscribed. If the {@code CompositeSubscription} <i>is</i>
     * unsubscribed, {@code add} will indicate this by explicitly unsubscribing the new {@code Subscription} as
     * well.
     * @param s
     *            the {@link Subscription} to add
     */
    public void add(final Subscription s) {
        // An already unsubscribed argument is never stored. A null argument fails here.
        if (s.isUnsubscribed()) {
            return;
        }
        // The volatile read avoids locking once unsubscribed. The check is repeated under the lock
        // because unsubscribe may run in between.
        if (!unsubscribed) {
            synchronized (this) {
                if (!unsubscribed) {
                    if (subscriptions == null) {
                        subscriptions = new HashSet<Subscription>(4);
                    }
                    subscriptions.add(s);
                    return;
                }
            }
        }
        // call after leaving the synchronized block so we're not holding a lock while executing this
        s.unsubscribe();
    }

    /**
     * When not yet unsubscribed, elements already unsubscribed are skipped, and their
     * isUnsubscribed calls run under the lock.
     */
    public void addAll(Subscription... subscription) {
        if (!unsubscribed) {
            synchronized (this) {
                if (!unsubscribed) {
                    if (subscriptions == null) {
                        subscriptions = new HashSet<Subscription>(subscription.length);
                    }
                    for (Subscription s : subscription) {
                        if (!s.isUnsubscribed()) {
                            subscriptions.add(s);
                        }
                    }
                    return;
                }
            }
        }
        // Reached only when this is unsubscribed; every argument is unsubscribed without the lock
        // held.
        for (Subscription s : subscription) {
            s.unsubscribe();
        }
    }

    /**
     * Removes a {@link Subscription} from this {@code CompositeSubscription}, and unsubscribes the {@link Subscription}.
     *
     * @param s
     *            the Subscription to remove
     */
    public void remove(final Subscription s) {
        if (unsubscribed) {
            return;
        }
        boolean unsubscribe;
        synchronized (this) {
            if (unsubscribed || subscriptions == null) {
                return;
            }
            // Only a subscription that was actually contained gets unsubscribed; removing an
            // unknown one does nothing.
            unsubscribe = subscriptions.remove(s);
        }
        if (unsubscribe) {
            // if we removed successfully we then need to call unsubscribe on it
            s.unsubscribe();
        }
    }

    /**
     * Empties the set without setting the flag, so later adds are still kept.
     */
    public void clear() {
        if (unsubscribed) {
            return;
        }
        Set<Subscription> toUnsubscribe = null;
        synchronized (this) {
            if (unsubscribed || subscriptions == null) {
               return;
            }
            // The set is detached under the lock and its members are unsubscribed after the lock
            // is released.
            toUnsubscribe = subscriptions;
            subscriptions = null;
        }
        unsubscribeFromAll(toUnsubscribe);
    }

    /**
     * Indicates whether this {@code CompositeSubscription} contains any {@link Subscription}s.
     *
     * @return {@code true} if this {@code CompositeSubscription} contains any {@link Subscription}s,
     *         {@code false} otherwise
     */
    public boolean hasSubscriptions() {
        // Always false once unsubscribed.
        if (unsubscribed) {
            return false;
        }
        boolean hasSubscriptions;
        synchronized (this) {
            hasSubscriptions = !unsubscribed && subscriptions != null && !subscriptions.isEmpty();
        }
        return hasSubscriptions;
    }

    @Override
    public boolean isUnsubscribed() {
        return unsubscribed;
    }

    @Override
    public void unsubscribe() {
        if (unsubscribed) {
            return;
        }
        Set<Subscription> toUnsubscribe = null;
        synchronized (this) {
            if (unsubscribed) {
               return;
            }
            // The flag is set and the set detached under one lock, so a concurrent add either
            // lands in the detached set or sees the flag and unsubscribes its argument itself.
            unsubscribed = true;
            toUnsubscribe = subscriptions;
            subscriptions = null;
        }
        // we will only get here once
        unsubscribeFromAll(toUnsubscribe);
    }

    /**
     * Keeps going after a failure so that one throwing member does not stop the rest. The
     * collected errors go to Exceptions.throwIfAny after the loop.
     */
    private static void unsubscribeFromAll(Collection<Subscription> subscriptions) {
    	if(subscriptions==null) {
    		return;
    	}
    	List<Throwable> es = null;
        for (Subscription s : subscriptions) {
            try {
                s.unsubscribe();
            } catch (Throwable e) {
                if (es == null) {
                    es = new ArrayList<Throwable>();
                }
                es.add(e);
            }
        }
        Exceptions.throwIfAny(es);
    }

}
