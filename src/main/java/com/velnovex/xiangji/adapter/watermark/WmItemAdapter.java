/*
 * Binds watermark items to rows that show each item's key, its preview value or a turned-off
 * label, and a selection icon. Each item kind adjusts the shared row layout: logo items load an
 * image, verify and icon items hide a side image, and info and title items collapse to zero size.
 * placeLogo is the placeholder shown while logo images load.
 */
package com.velnovex.xiangji.adapter.watermark;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.velnovex.xiangji.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velnovex.xiangji.model.watermark_item.BaseWmItem;
import com.velnovex.xiangji.model.watermark_item.IconWmItem;
import com.velnovex.xiangji.model.watermark_item.InfoWmItem;
import com.velnovex.xiangji.model.watermark_item.LogoWmItem;
import com.velnovex.xiangji.model.watermark_item.TitleWmItem;
import com.velnovex.xiangji.model.watermark_item.VerifyWmItem;
import com.velnovex.xiangji.utlis.BaseUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class WmItemAdapter extends BaseQuickAdapter<BaseWmItem, BaseViewHolder> {
    public int placeLogo;

    public WmItemAdapter(@Nullable List<BaseWmItem> data, int placeLogo) {
        super(R.layout.rv_item_wm_item, data);
        this.placeLogo = placeLogo;
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, BaseWmItem bean) {

        // Logo items use getBaseTitle as the image source; when unselected the image turns
        // INVISIBLE, so it still keeps its space.
        if (bean instanceof LogoWmItem) {
            holder.findView(R.id.iv_logo)
                    .setVisibility(bean.isSelect() ? View.VISIBLE : View.INVISIBLE);

            Glide.with(getContext())
                    .load(bean.getBaseTitle())
                    .placeholder(placeLogo)
                    .into((ImageView) holder.getView(R.id.iv_logo));
        }

        // Info and title items stay in the list, but their rows collapse so they take no space.
        if (bean instanceof InfoWmItem || bean instanceof TitleWmItem) {
            setVisibility(false, holder.getView(R.id.rl_wm_item));
        }

        if (bean instanceof VerifyWmItem) {
            holder.setGone(R.id.iv_temp_01, true);
            holder.setText(R.id.tv_verify, getVerifyContent());
        }
        if (bean instanceof IconWmItem) {
            holder.setGone(R.id.iv_temp_01, true);
        }

        // Runs for every kind, including collapsed rows.
        holder.setText(R.id.tv_wm_item_title, bean.getItemKey())
                .setText(R.id.tv_wm_item_content, getContent(bean))
                .setImageResource(R.id.iv_select_btn, getSelectResId(bean));

    }

    public final String getVerifyContent() {
        Context context = BaseUtils.getContext();
        return context.getString(R.string.app_name_watermark) + " " + context.getString(R.string.watermark_safe_info);
    }

    /**
     * A selected item shows its preview value, with null turned into an empty string; an
     * unselected item always shows the fixed 已关闭 label.
     */
    public final String getContent(BaseWmItem bean) {
        if (bean.isSelect()) {
            String res = bean.getPreviewValue();
            return res == null ? "" : res;
        }
        return "已关闭";
    }

    /**
     * The final flag takes priority over selection, so a final item gets select_ic_05 either way.
     */
    public final int getSelectResId(BaseWmItem bean) {
        return bean.isFinal() ? R.mipmap.select_ic_05 :
                bean.isSelect() ? R.mipmap.select_ic_02 : R.mipmap.select_ic_03;
    }


    /**
     * 隐藏时同时把条目尺寸收缩为 0，显示时恢复
     */
    public void setVisibility(boolean visibility, View itemView) {
        // New params replace the row's old ones, so any margins set earlier are dropped; zero
        // width and height keep a GONE row from leaving a gap.
        ViewGroup.MarginLayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (!visibility) {
            params.width = 0;
            params.height = 0;
        } else {
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        itemView.setVisibility(visibility ? View.VISIBLE : View.GONE);
        itemView.setLayoutParams(params);
    }

    /**
     * Each position is its own view type, so a holder is reused only for the same position and
     * per-kind changes never carry over.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
