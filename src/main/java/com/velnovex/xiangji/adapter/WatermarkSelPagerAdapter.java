/*
 * Pager adapter over a list of ready-made fragments, each with its own tab title, for the
 * watermark picker.
 */
package com.velnovex.xiangji.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 水印选择弹窗: 每个类型一页
 */
public class WatermarkSelPagerAdapter extends FragmentPagerAdapter {
    public List<Fragment> mFragments;
    public String[] mTitles;

    public WatermarkSelPagerAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.mFragments = fragments;
        this.mTitles = titles;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Returns the caller's instance for each position rather than creating a new one.
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are indexed by page position, so the array needs at least as many entries as the
        // fragment list.
        return mTitles[position];
    }
}
