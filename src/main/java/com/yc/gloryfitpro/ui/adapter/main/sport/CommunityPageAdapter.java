package com.yc.gloryfitpro.ui.adapter.main.sport;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.yc.gloryfitpro.ui.fragment.sport.PageFragment;

import java.util.List;

/**
 * The sport tab's pages, one per chosen sport, titled with the sport's name. A state adapter
 * builds the pages anew when the tab is rebuilt, so a page never keeps an earlier sport.
 */
public class CommunityPageAdapter extends FragmentStatePagerAdapter {
    private final List<PageFragment> fragments;
    private final List<String> titles;

    public CommunityPageAdapter(FragmentManager fm, List<PageFragment> fragments, List<String> titles) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
        this.titles = titles;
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

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
