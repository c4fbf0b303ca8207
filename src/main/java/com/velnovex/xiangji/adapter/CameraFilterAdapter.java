/*
 * Binds a list of filter entries into rows that show a rounded icon and a title, and reports taps
 * back to a listener. The row whose position equals positionIndex gets the selected title state
 * and a bordered icon frame, and every other row has both cleared. The adapter never changes
 * positionIndex itself. A caller that wants a new highlight must set it and then notify the
 * adapter so the affected rows rebind.
 */
package com.velnovex.xiangji.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velnovex.xiangji.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.utils.DensityUtil;
import com.velnovex.xiangji.model.CameraFilterBean;
import com.velnovex.xiangji.model.filter.Filters;

import java.util.List;

/**
 * Desc:  滤镜效果展示适配器
 */
public class CameraFilterAdapter extends RecyclerView.Adapter<CameraFilterAdapter.ViewHolder> {
    /**
     * Held by reference, not copied, so changes to this list need a notify call before the list
     * view shows them.
     */
    public List<CameraFilterBean> cameraFilterBeanList;
    /**
     * Index of the highlighted row. It starts at 0, so the first entry is highlighted until a
     * caller changes it, and a value outside the list highlights no row.
     */
    public int positionIndex = 0;
    public OnItemClickListener onItemClickListener = null;

    public CameraFilterAdapter(List<CameraFilterBean> cameraFilterBeanList) {
        this.cameraFilterBeanList = cameraFilterBeanList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_camera_filter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CameraFilterBean item = cameraFilterBeanList.get(position);
        holder.tvFilterTitle.setText(item.getFilterTitle());

        // The 4 dp corner radius is converted to pixels for the current screen density.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(DensityUtil.dip2px(holder.itemView.getContext(), 4)));
        Glide.with(holder.itemView.getContext()).load(item.getFilterIcon()).apply(options).into(holder.ivFilterIcon);

        // Both branches are needed because holders are recycled: a row that was highlighted before
        // must have its selected state and background reset.
        if (position == positionIndex) {
            holder.tvFilterTitle.setSelected(true);
            holder.llIconStork.setBackgroundResource(R.drawable.rect_stork_main_color_4);
        } else {
            holder.tvFilterTitle.setSelected(false);
            holder.llIconStork.setBackground(null);
        }

        // Position and filter value are captured at bind time, but the listener is looked up at
        // click time, so a listener set after binding still receives taps.
        holder.itemView.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position, item.getFilterValue());
            }
        });
    }

    @Override
    public int getItemCount() {
        return cameraFilterBeanList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivFilterIcon;
        public TextView tvFilterTitle;
        public LinearLayout llIconStork;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivFilterIcon = itemView.findViewById(R.id.iv_filter_icon);
            tvFilterTitle = itemView.findViewById(R.id.tv_filter_title);
            llIconStork = itemView.findViewById(R.id.ll_icon_stork);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, Filters filterValue);
    }

}
