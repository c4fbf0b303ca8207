/*
 * Hosts a tabbed pager of watermark template categories, one WatermarkTypeFragment per title in
 * WatermarkManage.TYPE_STR. initData builds the pages and the adapter; initView binds the tab
 * strip to that pager, so initData must have run first. Template clicks from each page and the
 * close button go to the OnTemplateClickListener given by the caller.
 */
package com.velnovex.xiangji.fragment;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.velnovex.xiangji.R;
import com.velnovex.xiangji.adapter.WatermarkSelPagerAdapter;
import com.velnovex.xiangji.base.BaseFragment;
import com.velnovex.xiangji.databinding.FragmentWatermarkDialogBinding;
import com.velnovex.xiangji.model.WatermarkManage;
import com.velnovex.xiangji.model.watermark_temp.BaseWorkWmTemplate;

import java.util.ArrayList;

/**
 * 水印弹窗fragment
 *
 */
public class WatermarkDialogFragment extends BaseFragment<FragmentWatermarkDialogBinding> {

    /**
     * Filled in the same order as mTitles, so each page lines up with its tab title.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private String[] mTitles;
    /**
     * Used with no null check, so it must be set through the constructor or setClickListener
     * before any template click or close tap.
     */
    private OnTemplateClickListener mClickListener;

    public WatermarkDialogFragment() {
    }

    public WatermarkDialogFragment(OnTemplateClickListener clickListener) {
        this.mClickListener = clickListener;
    }

    /**
     * Returns this, so the call can be chained right after construction.
     */
    public WatermarkDialogFragment setClickListener(OnTemplateClickListener clickListener) {
        this.mClickListener = clickListener;
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_watermark_dialog;
    }

    @Override
    public void initData() {
        // The number of titles sets the number of pages and tabs.
        mTitles = WatermarkManage.TYPE_STR;
        for (String title : mTitles) {
            WatermarkTypeFragment fragment = WatermarkTypeFragment.newInstance(title);
            mFragments.add(fragment);
            // Each page's click is passed on unchanged, with its template, position and
            // fromPopWindow flag.
            fragment.setClickListener((template, position, fromPopWindow) -> {
                mClickListener.onUniversalClick(template, position, fromPopWindow);
            });
        }

        // The child fragment manager is used because the pages are nested inside this fragment.
        WatermarkSelPagerAdapter watermarkSelPagerAdapter = new WatermarkSelPagerAdapter(getChildFragmentManager(), mFragments, mTitles);
        binding.vpSearch.setAdapter(watermarkSelPagerAdapter);
    }

    @Override
    public void initView() {
        // Closing is left to the listener; this fragment does not remove itself.
        binding.ivClose.setOnClickListener(v -> mClickListener.closeFragment());
        // Needs the adapter and mTitles set up in initData, so the tabs match the pages.
        binding.slidingTabLayout.setViewPager(binding.vpSearch, mTitles);
        binding.vpSearch.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    public interface OnTemplateClickListener {
        void onUniversalClick(BaseWorkWmTemplate baseWorkWmTemplate, int position, boolean fromPopWindow);

        void closeFragment();
    }
}
