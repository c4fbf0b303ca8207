/*
 * Shows filters as rows with a rounded preview image and a title, and marks the row at
 * positionIndex with a visible choice overlay and a main-colour title. All other rows get a grey
 * title and a hidden overlay. The selection lives only in positionIndex. The caller changes it,
 * typically from the click callback, and then refreshes the adapter so the rows rebind. Taps pass
 * the bound position to the listener.
 */
package com.velnovex.xiangji.adapter.picedit;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velnovex.xiangji.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.utils.DensityUtil;
import com.velnovex.xiangji.model.FilterBean;

import java.util.List;

public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.ViewHolder> {
    public List<FilterBean> filterBeanList;
    /**
     * Index of the highlighted row, starting at the first entry. A value outside 0 to size minus 1
     * leaves every row unhighlighted.
     */
    public int positionIndex = 0;

    public FilterAdapter(List<FilterBean> filterBeanList) {
        this.filterBeanList = filterBeanList;
    }

    /**
     * The click handler in onBindViewHolder calls this without checking it, so it is expected to
     * be set before rows are shown and tapped.
     */
    public FilterAdapter.OnItemClickListener onItemClickListener = null;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(FilterAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public FilterAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemview = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_water_filter, parent, false);
        return new FilterAdapter.ViewHolder(itemview);
    }

    @Override
    public void onBindViewHolder(@NonNull FilterAdapter.ViewHolder holder, int position) {
        FilterBean filterBean = filterBeanList.get(position);
        holder.tvTitle.setText(filterBean.getTitle());
        // Each branch sets both the overlay visibility and the title colour, so a recycled row
        // does not carry over another position's highlight.
        if (position == positionIndex) {
            holder.rlChoice.setVisibility(View.VISIBLE);
            holder.tvTitle.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.main_color));
        } else {
            holder.rlChoice.setVisibility(View.GONE);
            holder.tvTitle.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.color_999999));
        }

        // Rounds the preview corners by 4 dp converted to pixels, for example 12 px at density
        // 3.0.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(DensityUtil.dip2px(holder.itemView.getContext(), 4)));
        Glide.with(holder.itemView.getContext()).load(filterBean.getImgId()).apply(options).into(holder.ivPic);

        // Reports the position this row was bound with. Moving the highlight is left to the
        // listener.
        holder.itemView.setOnClickListener((view) ->{
            onItemClickListener.onItemClick(position);
        });
    }

    /**
     * Returns the same list instance the adapter displays, so edits made through it change what
     * the rows show once the adapter is notified.
     */
    public List<FilterBean> getFilterBeanList() {
        return filterBeanList;
    }

    @Override
    public int getItemCount() {
        return filterBeanList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivPic;
        public TextView tvTitle;
        public RelativeLayout rlChoice;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivPic = itemView.findViewById(R.id.iv_pic);
            tvTitle = itemView.findViewById(R.id.tv_title);
            rlChoice = itemView.findViewById(R.id.rl_choice);
        }
    }
}
