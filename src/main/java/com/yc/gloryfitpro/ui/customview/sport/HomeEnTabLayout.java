package com.yc.gloryfitpro.ui.customview.sport;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * The sport tab's row of sport names: a scrollable TabLayout that follows the page pager.
 */
public class HomeEnTabLayout extends FrameLayout {
    private final TabLayout tabLayout;

    public HomeEnTabLayout(Context context) {
        this(context, null);
    }

    public HomeEnTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        tabLayout = new TabLayout(context);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        addView(tabLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public TabLayout getTabLayout() {
        return tabLayout;
    }

    public void clearTab() {
        tabLayout.removeAllTabs();
    }

    /** Adds a tab with this title at position index (or at the end when index is past it). */
    public void addTab(String title, int index) {
        TabLayout.Tab tab = tabLayout.newTab().setText(title);
        if (index >= 0 && index <= tabLayout.getTabCount()) {
            tabLayout.addTab(tab, index);
        } else {
            tabLayout.addTab(tab);
        }
    }

    public void setupWithViewPager(ViewPager viewPager) {
        tabLayout.setupWithViewPager(viewPager);
    }
}
