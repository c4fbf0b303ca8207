/*
 * Binds watermark templates into rows that show a rounded preview image and a name, and reports
 * taps back to a listener by row position. The adapter does not keep the selection: each bind
 * reads the chosen template uid from shared preferences and compares it with the row's uid. The
 * matching row gets the highlighted title, a bordered preview and a visible edit area. After a
 * caller stores a new uid, it must notify the adapter so the rows rebind and pick up the change.
 */
package com.velnovex.xiangji.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velnovex.xiangji.R;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.utils.DensityUtil;
import com.velnovex.xiangji.database.WatermarkTempBean;

import java.util.List;

/**
 * Desc: 首页-水印模板选择页面 模板列表展示适配器
 */
public class HomeWatermarkAdapter extends RecyclerView.Adapter<HomeWatermarkAdapter.ViewHolder> {
    /**
     * Held by reference and read on every bind and count, so changes to it need a notify call
     * before they show.
     */
    public List<WatermarkTempBean> watermarkTempBeanList;
    public int positionIndex = 0;
    public OnItemClickListener onItemClickListener = null;

    public HomeWatermarkAdapter(List<WatermarkTempBean> watermarkTempBeanList) {
        this.watermarkTempBeanList = watermarkTempBeanList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_watermark, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        WatermarkTempBean item = watermarkTempBeanList.get(position);
        holder.tvWatermarkTitle.setText(item.getWmName());

        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(DensityUtil.dip2px(holder.itemView.getContext(), 4)));
        Glide.with(holder.itemView.getContext()).load(item.getImageResId()).apply(options).into(holder.ivWatermarkIcon);

        // Read on every bind rather than cached, so a newly saved selection appears as soon as a
        // row rebinds. If two templates share a uid, both rows appear selected.
        long selectUid = SPUtils.getInstance().getLong("sp_sel_watermark_template");
        if (selectUid == item.getUid()) {
            holder.tvWatermarkTitle.setSelected(true);
            holder.rlIconStork.setBackgroundResource(R.drawable.rect_stork_main_color_4);
            // Only the selected row shows the edit area. The else branch sets it to GONE so
            // recycled rows do not keep it and it takes no layout space.
            holder.llEdit.setVisibility(View.VISIBLE);
        } else {
            holder.tvWatermarkTitle.setSelected(false);
            holder.rlIconStork.setBackground(null);
            holder.llEdit.setVisibility(View.GONE);
        }

        // Only the bound position is passed on. The listener gets no uid or template, so it must
        // look the entry up by position.
        holder.itemView.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return watermarkTempBeanList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivWatermarkIcon;
        public TextView tvWatermarkTitle;
        public RelativeLayout rlIconStork;
        public LinearLayout llEdit;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivWatermarkIcon = itemView.findViewById(R.id.iv_watermark_icon);
            tvWatermarkTitle = itemView.findViewById(R.id.tv_watermark_title);
            rlIconStork = itemView.findViewById(R.id.rl_icon_stork);
            llEdit = itemView.findViewById(R.id.ll_edit);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Callback for row taps; its argument is the adapter position the row had when it was bound.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

}
