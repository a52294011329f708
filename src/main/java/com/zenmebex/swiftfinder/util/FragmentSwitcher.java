package com.zenmebex.swiftfinder.util;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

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
    private String TAG_PREFIX = "Tag_Fragment_";

    public FragmentSwitcher(FragmentManager fragmentManager, List<Fragment> fragments, int containerId) {
        this.fragmentManager = fragmentManager;
        this.fragments = fragments;
        this.containerId = containerId;
    }

    public BaseFragment getCurrentBaseFragment() {
        return currentFragment instanceof BaseFragment ? (BaseFragment) currentFragment : null;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public void showFragment(int fragmentIndex) {
        if (fragmentManager == null || fragments == null || fragments.size() == 0) return;
        currentIndex = fragmentIndex;

        if (currentFragment != null) {
            fragmentManager.beginTransaction().hide(currentFragment).commitAllowingStateLoss();
        }

        Fragment fragment = fragmentManager.findFragmentByTag(TAG_PREFIX + fragmentIndex);
        if (fragment != null) {
            currentFragment = fragment;
            fragmentManager.beginTransaction().show(currentFragment).commitAllowingStateLoss();
        } else {
            currentFragment = fragments.get(fragmentIndex);
            if (currentFragment instanceof MapFragment) {
                fragmentManager.beginTransaction().add(R.id.map_fragment, currentFragment, TAG_PREFIX + fragmentIndex).commitAllowingStateLoss();
            } else {
                fragmentManager.beginTransaction().add(containerId, currentFragment, TAG_PREFIX + fragmentIndex).commitAllowingStateLoss();
            }
        }
    }
}
