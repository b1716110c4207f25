/*
 * FragmentPagerAdapter over a fixed list of fragments that are already built, with optional page
 * titles. The two-argument constructor passes null titles, so getPageTitle then returns null for
 * every page.
 */
package cn.evvatra.fenxiangbei.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages a fixed list of fragments; titles[i], when given, is the title of page i.
 */
public class SimpleFragmentAdapter extends FragmentPagerAdapter {

    private String[] titles;
    private List<Fragment> fragments;

    public SimpleFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        this(fm, null, fragments);
    }

    public SimpleFragmentAdapter(FragmentManager fm, String[] titles, List<Fragment> fragments) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }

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
        // When titles are given, they need at least getCount() entries, or this throws
        // ArrayIndexOutOfBoundsException.
        return titles != null ? titles[position] : null;
    }
}
