/*
 * Binds each format option to a row that shows its preview text, colored with the main color when
 * the option is selected and with color_333333 otherwise.
 */
package com.velnovex.xiangji.adapter.watermark;

import androidx.core.content.ContextCompat;

import com.velnovex.xiangji.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velnovex.xiangji.model.ohter.FormatBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class FormatAdapter extends BaseQuickAdapter<FormatBean, BaseViewHolder> {
    public FormatAdapter(@Nullable List<FormatBean> data) {
        super(R.layout.rv_item_format, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, FormatBean formatBean) {
        holder.setText(R.id.tv_format, formatBean.getPreviewValue())
                .setTextColor(R.id.tv_format, getColorId(formatBean));
    }

    /**
     * Returns a resolved color value rather than a resource id, because setTextColor expects the
     * color itself; only isSelect decides which one.
     */
    public final int getColorId(FormatBean formatBean) {
        int id = formatBean.isSelect() ? R.color.main_color : R.color.color_333333;
        return ContextCompat.getColor(getContext(), id);

    }
}
