/*
 * Feeds a pager from a list of fragments that the caller owns and may edit. The adapter keeps the
 * caller's list reference and sizes and indexes pages from it directly.
 */
package com.zenmebex.swiftfinder.view;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

public class CanRemovedPageAdapter extends FragmentStatePagerAdapter {
    private ArrayList<Fragment> fragments;

    public CanRemovedPageAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager drop and rebuild every page on notifyDataSetChanged, so
        // removed or reordered fragments appear.
        return POSITION_NONE;
    }
}
