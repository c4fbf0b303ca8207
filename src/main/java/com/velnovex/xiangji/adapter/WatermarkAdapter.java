/*
 * Shows watermark templates as rows with a rounded thumbnail and a name, and highlights the row
 * whose uid equals the long stored in SPUtils under "sp_sel_watermark_template". The highlighted
 * row is chosen by that stored id when each row binds, not by position or by positionIndex. To
 * move the highlight, the caller saves a new uid under that key and then refreshes the adapter so
 * visible rows rebind. A tap on a row hands its bound position to the registered listener, if one
 * is set.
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

public class WatermarkAdapter extends RecyclerView.Adapter<WatermarkAdapter.ViewHolder> {

    /**
     * Held by reference as passed in, so changes the caller makes to this list appear only after
     * the adapter is notified.
     */
    public List<WatermarkTempBean> watermarkTempBeanList;
    public int positionIndex = 0;

    public WatermarkAdapter(List<WatermarkTempBean> watermarkTempBeanList) {
        this.watermarkTempBeanList = watermarkTempBeanList;
    }

    /**
     * Optional callback; while it is null, tapping a row does nothing.
     */
    public OnItemClickListener onItemClickListener = null;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself once the
        // holder is returned.
        View itemview = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_watermark, parent, false);
        return new ViewHolder(itemview);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        WatermarkTempBean watermarkTempBean = watermarkTempBeanList.get(position);
        holder.tvWatermarkTitle.setText(watermarkTempBean.getWmName());

        // Corner radius of 4 dp is converted to pixels for the current density, for example 8 px
        // on a screen with density 2.0.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(DensityUtil.dip2px(holder.itemView.getContext(), 4)));
        Glide.with(holder.itemView.getContext()).load(watermarkTempBean.getImageResId()).apply(options).into(holder.ivWatermarkIcon);

        // Both branches set the title state, the stroke background and the edit area. A recycled
        // holder therefore never keeps the highlight of a row it showed before.
        if (SPUtils.getInstance().getLong("sp_sel_watermark_template") == watermarkTempBean.getUid()) {
            holder.tvWatermarkTitle.setSelected(true);
            holder.rlIconStork.setBackgroundResource(R.drawable.rect_stork_main_color_4);
            holder.llEdit.setVisibility(View.VISIBLE);
        } else {
            holder.tvWatermarkTitle.setSelected(false);
            holder.rlIconStork.setBackground(null);
            holder.llEdit.setVisibility(View.GONE);
        }
        // The lambda captures the position passed to this bind call, and that value is what the
        // listener receives.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return watermarkTempBeanList.size();
    }

    /**
     * Looks up the four child views once per inflated row so that binding does not search the view
     * tree again.
     */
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
}
