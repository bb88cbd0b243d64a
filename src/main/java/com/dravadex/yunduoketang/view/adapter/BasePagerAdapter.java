/*
 * Serves a fixed list of fragments to a ViewPager, with optional page titles and an optional
 * per-page tag object. The constructors chain, so each one sets the fragments first and then adds
 * the tags and titles on top.
 */
package com.dravadex.yunduoketang.view.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment 分页适配器，可带标题和每页的附加标记
 */
public class BasePagerAdapter extends FragmentPagerAdapter {
    private final ArrayList<Fragment> mFragments;
    private List<String> mTitles;
    private List<?> mOtherTags;

    public BasePagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
        super(fm);
        mFragments = fragments;
    }

    public BasePagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments, List<?> otherTags) {
        this(fm, fragments);
        mOtherTags = otherTags;
    }

    public BasePagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments, List<String> titles, List<?> otherTags) {
        this(fm, fragments, otherTags);
        mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public long getItemId(int position) {
        // FragmentPagerAdapter builds each fragment's tag from this id, so keying it on the
        // fragment instance gives a different fragment at the same position a new tag instead of
        // reusing the old one.
        return System.identityHashCode(mFragments.get(position));
    }

    @Override
    public int getCount() {
        return mFragments == null ? 0 : mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are optional and may be shorter than the fragment list; a null list or an index
        // past its end yields a null title.
        return mTitles != null && position < mTitles.size() ? mTitles.get(position) : null;
    }

    public List<String> getTitles() {
        return mTitles;
    }

    public Object getOtherTagByPosition(int position) {
        return mOtherTags.get(position);
    }
}
