/*
 * Supplies fragment pages to a ViewPager from three parallel lists, where one index holds a page's
 * fragment, tab title and category key. addFragment and removeAll change all three lists together
 * and then notify the pager, which keeps the indexes aligned. getPosition looks a page up by its
 * category key, and getTitle and getPageTitle return the same title.
 */
package com.talmeto.application.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class HomeViewPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> mFragments = new ArrayList<>();
    private final List<String> mFragmentTitles = new ArrayList<>();
    private final List<String> mCategoryList = new ArrayList<>();

    public HomeViewPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }
    public void addFragment(Fragment fragment, String title, String category) {
        mFragments.add(fragment);
        mFragmentTitles.add(title);
        mCategoryList.add(category);
        notifyDataSetChanged();
    }
    @Override
    public Fragment getItem(int position) {
        // A position outside 0 to getCount()-1 throws IndexOutOfBoundsException.
        return mFragments.get(position);
    }
    public String getTitle(int position) {
        return mFragmentTitles.get(position);
    }
    public String getCategory(int position) {
        return mCategoryList.get(position);
    }
    public int getPosition(String key) {
        // Returns the first index whose category equals key, or -1 if there is none. For example,
        // with categories added as "news" then "sports", getPosition("sports") gives 1 and
        // getPosition("music") gives -1.
        return mCategoryList.indexOf(key);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    /**
     * All three lists are emptied at once, so getCount becomes 0 before the pager is notified.
     */
    public void removeAll() {
        mFragments.clear();
        mFragmentTitles.clear();
        mCategoryList.clear();
        notifyDataSetChanged();
    }
    @Override
    public CharSequence getPageTitle(int position) {
        return mFragmentTitles.get(position);
    }
}
