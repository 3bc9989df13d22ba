/*
 * Backs a ViewPager with a fixed list of fragments, page i being fragments.get(i).
 */
package com.yc.gloryfitpro.ui.adapter.main;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/** Pages the given fragments in their list order. */
public class FragAdapter extends FragmentPagerAdapter {
    private final ArrayList<Fragment> fragments;

    public FragAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
        // With this behaviour only the visible page reaches the resumed state; the others stop at
        // started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        // The list is held by reference, not copied, so getCount and getItem follow later changes
        // to it.
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
