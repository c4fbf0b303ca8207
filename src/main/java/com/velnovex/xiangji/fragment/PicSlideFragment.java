/*
 * Shows one image from a file path, for use as a page in an image viewer. The path comes in
 * through the arguments bundle and is loaded with caching off. Each tap tells the host activity,
 * which is cast to OnPicClickListener in onAttach, and fades the llPreview overlay in or out.
 */
package com.velnovex.xiangji.fragment;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.velnovex.xiangji.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.velnovex.xiangji.base.BaseFragment;
import com.velnovex.xiangji.databinding.FragmentPicSlideBinding;

/**
 * 图片查看Fragment
 *
 */
public class PicSlideFragment extends BaseFragment<FragmentPicSlideBinding> {

    private String picPath;
    private OnPicClickListener onPicClickListener;
    /**
     * Starts true, and flips on each tap of the preview.
     */
    private boolean isShowTools = true;

    /**
     *
     * @param imgPath 展示的图片路径
     * @return 新的图片查看Fragment
     */
    public static PicSlideFragment newInstance(String imgPath) {
        PicSlideFragment fragment = new PicSlideFragment();
        Bundle args = new Bundle();
        // Arguments are restored when the system recreates a fragment, so the path survives that
        // where a constructor field would not.
        args.putString("intent_pic_slide_current_path", imgPath);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pic_slide;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // The hosting activity must implement OnPicClickListener; otherwise this cast throws
        // ClassCastException.
        this.onPicClickListener = (OnPicClickListener) context;
    }

    @Override
    public void initData() {
        if (getArguments() != null) {
            picPath = getArguments().getString("intent_pic_slide_current_path");
        }

        // Both caches are skipped, so an image rewritten at the same path shows its new content
        // rather than a cached copy.
        RequestOptions requestOptions = new RequestOptions()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(mActivity).load(picPath).apply(requestOptions).into(binding.pvPreview);
    }

    @Override
    public void initView() {
        binding.pvPreview.setOnClickListener(v -> {
            if (onPicClickListener != null) {
                // The listener gets the value before it flips. The first tap reports true and
                // fades llPreview to alpha 1 over 500 ms; the next reports false and fades it back
                // to 0.
                onPicClickListener.onPicClick(isShowTools);
            }
            if (isShowTools) {
                isShowTools = false;
                binding.llPreview.animate().alpha(1.0f).setDuration(500);
            } else {
                isShowTools = true;
                binding.llPreview.animate().alpha(0.0f).setDuration(500);
            }
        });
    }

    public interface OnPicClickListener {
        void onPicClick(boolean isShowTools);
    }

}
