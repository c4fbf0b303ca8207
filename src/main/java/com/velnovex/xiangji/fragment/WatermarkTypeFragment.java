/*
 * Shows the watermark templates of one type in a four-column grid and reports the one the user
 * taps. newInstance puts the type into the arguments. initData reads that type and loads the
 * matching templates into mTemplateList, and initView relies on that list already being filled. A
 * tap saves the tapped template's uid under "sp_sel_watermark_template" and redraws the grid. It
 * then turns the stored template bytes back into a BaseWorkWmTemplate and passes it to the
 * listener, if one is set.
 */
package com.velnovex.xiangji.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SPUtils;
import com.velnovex.xiangji.R;
import com.velnovex.xiangji.adapter.WatermarkAdapter;
import com.velnovex.xiangji.base.BaseFragment;
import com.velnovex.xiangji.database.AppDatabase;
import com.velnovex.xiangji.database.WatermarkTempBean;
import com.velnovex.xiangji.databinding.FragmentWatermarkTypeBinding;
import com.velnovex.xiangji.model.watermark_temp.BaseWorkWmTemplate;
import com.velnovex.xiangji.utlis.BaseUtils;

import java.util.List;

/**
 * 水印弹窗中一个类型的模板列表
 */
public class WatermarkTypeFragment extends BaseFragment<FragmentWatermarkTypeBinding> {

    /**
     * The adapter and the click handler share this one list, so a grid position indexes it
     * directly.
     */
    private List<WatermarkTempBean> mTemplateList;
    /**
     * Optional; when null, a tap only saves the selection and redraws the grid.
     */
    private OnTemplateClickListener mClickListener;

    /**
     * The type travels in the arguments bundle under "intent_watermark_type", and initData reads
     * it back from there.
     */
    public static WatermarkTypeFragment newInstance(String type) {
        WatermarkTypeFragment fragment = new WatermarkTypeFragment();
        Bundle args = new Bundle();
        args.putString("intent_watermark_type", type);
        fragment.setArguments(args);
        return fragment;
    }

    public void setClickListener(OnTemplateClickListener clickListener) {
        this.mClickListener = clickListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_watermark_type;
    }

    @Override
    public void initData() {
        // Assumes the fragment was created through newInstance, which is what supplies the
        // arguments read here.
        String type = getArguments().getString("intent_watermark_type");
        // Loads the templates of this type; the order of the returned list is the order the grid
        // shows.
        mTemplateList = AppDatabase.getInstance(BaseUtils.getContext()).watermarkTempDao().getWorkListByType(type);
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void initView() {
        WatermarkAdapter adapter = new WatermarkAdapter(mTemplateList);
        // Four templates per row.
        binding.rvWatermark.setLayoutManager(new GridLayoutManager(mActivity, 4));
        binding.rvWatermark.setAdapter(adapter);
        adapter.setOnItemClickListener(position -> {
            WatermarkTempBean bean = mTemplateList.get(position);
            // The selection is saved before the redraw, and notifyDataSetChanged then rebinds
            // every cell, not just the tapped one.
            SPUtils.getInstance().put("sp_sel_watermark_template", bean.getUid());
            adapter.notifyDataSetChanged();
            // 用户保存过的编辑优先, 否则是模板默认值
            BaseWorkWmTemplate template = (BaseWorkWmTemplate) ConvertUtils.bytes2Object(bean.getWmTemplateByte());
            // template is null when the stored bytes can't be turned back into an object; the tap
            // then only changes the saved selection. The listener gets the result of
            // setDeserialize, the grid position, and true for fromPopWindow.
            if (mClickListener != null && template != null) {
                mClickListener.onTemplateClick(template.setDeserialize(), position, true);
            }
        });
    }

    /**
     * position is the index in this fragment's grid, and fromPopWindow is always true when the
     * call comes from here.
     */
    public interface OnTemplateClickListener {
        void onTemplateClick(BaseWorkWmTemplate template, int position, boolean fromPopWindow);
    }
}
