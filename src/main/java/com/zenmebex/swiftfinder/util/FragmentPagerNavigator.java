/*
 * Keeps a separate back stack of fragments for each tab inside one container and shows the top of
 * the current tab's stack. Each stack starts with a root fragment passed to the constructor. push
 * adds to the current tab, pop and popToRoot go back, and switchTab detaches the shown fragment
 * and attaches, or first adds, the new tab's top. Fragments are found again in the FragmentManager
 * by the tag they were added under, and currentFragment caches the one shown. currentTab starts at
 * -1, so switchTab has to run before any method that reads the current stack.
 */
package com.zenmebex.swiftfinder.util;

import androidx.annotation.IdRes;
import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

public class FragmentPagerNavigator {

    public static final int TAB_0 = 0;
    public static final int TAB_1 = 1;
    public static final int TAB_2 = 2;
    public static final int TAB_3 = 3;
    public static final int TAB_4 = 4;
    /**
     * -1 means no tab has been chosen yet; until switchTab sets it, stacks.get(currentTab) throws.
     */
    int currentTab = -1;

    private final FragmentManager fragmentManager;
    @IdRes
    private int containerId;
    private final List<Stack<Fragment>> stacks;
    private NavigationListener listener;
    private Fragment currentFragment;
    private int tagCounter;

    public FragmentPagerNavigator(@NonNull FragmentManager fragmentManager,
                                  @IdRes int containerId,
                                  @NonNull List<Fragment> rootFragments) {
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
        stacks = new ArrayList<>(rootFragments.size());

        for (Fragment fragment : rootFragments) {
            Stack<Fragment> stack = new Stack<>();
            stack.add(fragment);
            stacks.add(stack);
        }
    }

    private void detachCurrent(FragmentTransaction transaction) {
        Fragment fragment = getCurrentFragment();
        if (fragment != null) {
            transaction.detach(fragment);
        }
    }

    private String newTag(Fragment fragment) {
        // The counter is incremented before use, so the first tag is the fragment's full class
        // name followed by 1, and two instances of one class get different tags.
        return fragment.getClass().getName() + ++tagCounter;
    }

    @Nullable
    private Fragment getCurrentFragment() {
        // The cached fragment wins; the tag lookup runs only while nothing is cached.
        if (currentFragment != null) {
            return currentFragment;
        }

        if (!stacks.get(currentTab).isEmpty()) {
            String tag = stacks.get(currentTab).peek().getTag();
            return fragmentManager.findFragmentByTag(tag);
        }

        return null;
    }

    @Nullable
    private Fragment attachTop(FragmentTransaction transaction) {
        Stack<Fragment> stack = stacks.get(currentTab);
        if (!stack.isEmpty()) {
            Fragment fragment = stack.peek();
            // The stacked instance is swapped for the one the FragmentManager holds under its tag.
            // Null means it was never added, and the caller then adds it.
            fragment = fragmentManager.findFragmentByTag(fragment.getTag());
            if (fragment != null) {
                transaction.attach(fragment);
            }
            return fragment;
        }
        return null;
    }

    public void popToRoot() {
        Stack<Fragment> stack = stacks.get(currentTab);
        if (stack.size() > 1) {
            Fragment fragment;
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // Non-root fragments are popped and removed in a single transaction until only the
            // root is left.
            while (stack.size() > 1) {
                fragment = stack.peek();
                fragment = fragmentManager.findFragmentByTag(fragment.getTag());
                if (fragment != null) {
                    stack.pop();
                    transaction.remove(fragment);
                }
            }

            fragment = attachTop(transaction);
            if (fragment != null) {
                transaction.commit();
            } else if (!stack.isEmpty()) {
                fragment = stack.peek();
                transaction.add(containerId, fragment, fragment.getTag());
                transaction.commit();
            }

            stacks.set(currentTab, stack);
            currentFragment = fragment;
            if (listener != null) {
                listener.onFragmentChanged(fragment);
            }
        }
    }

    public Stack<Fragment> getStack() {
        return stacks.get(currentTab);
    }

    public void pop() {
        Fragment fragment = getCurrentFragment();
        if (fragment != null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.remove(fragment);

            Stack<Fragment> stack = stacks.get(currentTab);
            // This guard keeps an empty stack from throwing EmptyStackException.
            if (!stack.isEmpty()) {
                stack.pop();
            }

            fragment = attachTop(transaction);
            // A new top that is not in the manager is added. If the stack is now empty, fragment
            // stays null and the listener receives null.
            if (fragment == null && !stack.isEmpty()) {
                fragment = stack.peek();
                transaction.add(containerId, fragment, fragment.getTag());
            }

            transaction.commit();
            // The transaction runs immediately, so the manager's state matches the stack before
            // the method returns.
            fragmentManager.executePendingTransactions();
            currentFragment = fragment;
            if (listener != null) {
                listener.onFragmentChanged(fragment);
            }
        }
    }

    public void push(Fragment fragment) {
        if (fragment != null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // The shown fragment is detached, not removed, so a later pop can attach it again.
            detachCurrent(transaction);
            transaction.add(containerId, fragment, newTag(fragment));
            transaction.commit();
            fragmentManager.executePendingTransactions();

            stacks.get(currentTab).push(fragment);
            currentFragment = fragment;
            if (listener != null) {
                listener.onFragmentChanged(fragment);
            }
        }
    }

    public void setListener(NavigationListener listener) {
        this.listener = listener;
    }

    public void switchTab(int tabPosition) {
        if (tabPosition >= stacks.size()) {
            throw new IndexOutOfBoundsException("Can't switch to a tab that " +
                    "hasn't been hasn't been initialized. Make sure to create all " +
                    "of the tabs you need in the Constructor");
        }

        // Switching to the tab already shown does nothing, and no listener is called.
        if (currentTab != tabPosition) {
            currentTab = tabPosition;

            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // currentTab already points at the new tab, but currentFragment still caches the
            // previous tab's fragment, so that is the one detached.
            detachCurrent(transaction);
            Fragment fragment = attachTop(transaction);
            if (fragment != null) {
                // Allowing state loss lets a switch commit after the host has saved its state;
                // that change is then missing from the saved state.
                transaction.commitAllowingStateLoss();
            } else {
                // On the first visit to a tab, its root is added with a fresh tag.
                fragment = stacks.get(currentTab).peek();
                transaction.add(containerId, fragment, newTag(fragment));
                transaction.commitAllowingStateLoss();
            }
            currentFragment = fragment;
            if (listener != null) {
                listener.onTabChanged(fragment, currentTab);
            }
        }
    }

    public interface NavigationListener {
        void onFragmentChanged(Fragment fragment);

        void onTabChanged(Fragment fragment, int position);
    }

    /**
     * A lint-only check that limits tab arguments to 0 through 4. SOURCE retention means it is
     * gone at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({TAB_0, TAB_1, TAB_2, TAB_3, TAB_4})
    public @interface TabDef {

    }
}
