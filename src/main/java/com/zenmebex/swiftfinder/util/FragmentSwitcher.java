/*
 * Shows one fragment at a time in a container by hiding the previous one and then showing or
 * adding the next, and keeps the shown one in currentFragment. The index form of showFragment
 * picks from the list given at construction and tags each fragment by its index, so a fragment the
 * FragmentManager already holds is reused. The other methods take the fragment directly. Every
 * transaction is committed with state loss allowed.
 */
package com.zenmebex.swiftfinder.util;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.base.BaseFragment;
import com.zenmebex.swiftfinder.component.map.MapFragment;

import java.util.List;

public class FragmentSwitcher {
    private int containerId;
    private List<Fragment> fragments;
    private FragmentManager fragmentManager;
    private Fragment currentFragment;
    private int currentIndex;
    /**
     * Index tags take the form "Tag_Fragment_2" for index 2.
     */
    private String TAG_PREFIX = "Tag_Fragment_";

    public FragmentSwitcher(FragmentManager fragmentManager, List<Fragment> fragments, int containerId) {
        this.fragmentManager = fragmentManager;
        this.fragments = fragments;
        this.containerId = containerId;
    }

    /**
     * For screens that hand over each fragment themselves (showFragment, addFragment,
     * replaceFragment) instead of a list picked by index.
     */
    public FragmentSwitcher(FragmentManager fragmentManager, int containerId) {
        this(fragmentManager, null, containerId);
    }

    public BaseFragment getCurrentBaseFragment() {
        return currentFragment instanceof BaseFragment ? (BaseFragment) currentFragment : null;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public void showFragment(int fragmentIndex) {
        // Without a list the index form returns early; the two-argument constructor leaves the
        // list null.
        if (fragmentManager == null || fragments == null || fragments.size() == 0) return;
        currentIndex = fragmentIndex;

        if (currentFragment != null) {
            // Hiding and showing are committed as separate transactions.
            fragmentManager.beginTransaction().hide(currentFragment).commitAllowingStateLoss();
        }

        // The tag is looked up first, so a fragment the manager already holds is shown again
        // instead of being added a second time.
        Fragment fragment = fragmentManager.findFragmentByTag(TAG_PREFIX + fragmentIndex);
        if (fragment != null) {
            currentFragment = fragment;
            fragmentManager.beginTransaction().show(currentFragment).commitAllowingStateLoss();
        } else {
            // fragments.get throws IndexOutOfBoundsException for an index outside the list.
            currentFragment = fragments.get(fragmentIndex);
            // A MapFragment is added to R.id.map_fragment rather than containerId.
            if (currentFragment instanceof MapFragment) {
                fragmentManager.beginTransaction().add(R.id.map_fragment, currentFragment, TAG_PREFIX + fragmentIndex).commitAllowingStateLoss();
            } else {
                fragmentManager.beginTransaction().add(containerId, currentFragment, TAG_PREFIX + fragmentIndex).commitAllowingStateLoss();
            }
        }
    }

    /**
     * Hides the current fragment and shows this one, adding it to the container the first time.
     */
    public void showFragment(Fragment fragment) {
        if (fragmentManager == null || fragment == null) return;
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Passing the fragment that is already current skips the hide, so it is not hidden and
        // shown in the same transaction.
        if (currentFragment != null && currentFragment != fragment) {
            transaction.hide(currentFragment);
        }
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            // Added without a tag, so the index form's tag lookup will not find it.
            transaction.add(containerId, fragment);
        }
        transaction.commitAllowingStateLoss();
        currentFragment = fragment;
    }

    public void addFragment(Fragment fragment) {
        if (fragmentManager == null || fragment == null) return;
        // Adds on top of the container without hiding the current fragment.
        fragmentManager.beginTransaction().add(containerId, fragment).commitAllowingStateLoss();
        currentFragment = fragment;
    }

    /**
     * Removes whatever the container holds and puts this fragment in its place.
     */
    public void replaceFragment(Fragment fragment) {
        if (fragmentManager == null || fragment == null) return;
        fragmentManager.beginTransaction().replace(containerId, fragment).commitAllowingStateLoss();
        currentFragment = fragment;
    }
}
