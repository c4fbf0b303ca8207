/*
 * ViewPager adapter that shows one file per page, creating a PicSlideFragment from each file's
 * absolute path.
 */
package com.velnovex.xiangji.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.velnovex.xiangji.fragment.PicSlideFragment;

import java.io.File;
import java.util.List;

/**
 * Desc: 图片预览页的适配器, 每页一张图片
 */
public class PicPreviewPagerAdapter extends FragmentStatePagerAdapter {
    public List<File> fileList;

    public PicPreviewPagerAdapter(FragmentManager fm, List<File> fileList) {
        // Only the visible page's fragment is resumed; the state adapter drops the fragments of
        // pages far from view and rebuilds them through getItem.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fileList = fileList;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return PicSlideFragment.newInstance(fileList.get(position).getAbsolutePath());
    }

    @Override
    public int getCount() {
        return fileList.size();
    }
}
