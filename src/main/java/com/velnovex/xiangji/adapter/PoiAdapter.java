/*
 * Lists map search results from PoiItemBean wrappers, showing each POI's title and a second line
 * built from its distance and snippet. Tapping a row builds a full address from the province, city
 * and district names plus the title. The address is passed to the listener with the row position,
 * and taps are ignored while no listener is set.
 */
package com.velnovex.xiangji.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.core.PoiItem;
import com.velnovex.xiangji.R;
import com.velnovex.xiangji.model.PoiItemBean;

import java.util.List;

/**
 * Desc:  检索地址列表适配器
 */
public class PoiAdapter extends RecyclerView.Adapter<PoiAdapter.ViewHolder> {
    public List<PoiItemBean> poiItemBeanList;
    public OnItemClickListener onItemClickListener = null;

    public PoiAdapter(List<PoiItemBean> poiItemBeanList) {
        this.poiItemBeanList = poiItemBeanList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_poi, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PoiItem poiItem = poiItemBeanList.get(position).getPoiItem();
        // Distance from the search centre, in metres.
        int distance = poiItem.getDistance();      // 距离中心点距离（米）
        // A positive distance is shown as a prefix and zero or less is left out: distance 120 with
        // snippet "X" gives "120米 | X".
        String otherInfo = distance > 0 ? distance + "米 | " : "";
        otherInfo += poiItem.getSnippet();
        // With an empty snippet the placeholder is appended: distance 0 gives "暂无信息", and distance
        // 50 gives "50米 | 暂无信息".
        if (poiItem.getSnippet().isEmpty()) {
            otherInfo += "暂无信息";
        }
        holder.tvTitle.setText(poiItem.getTitle());
        holder.tvOtherInfo.setText(otherInfo);
        holder.itemView.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                // Province, city and district names are joined directly, with one space before the
                // title, for example "ProvinceCityDistrict Title".
                String address = poiItem.getProvinceName() + poiItem.getCityName() + poiItem.getAdName() + " " + poiItem.getTitle();
                onItemClickListener.onItemClick(position, address);
            }
        });

    }

    @Override
    public int getItemCount() {
        return poiItemBeanList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvTitle;
        public TextView tvOtherInfo;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvOtherInfo = itemView.findViewById(R.id.tv_other_info);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        /**
         * 回调点击的地址
         */
        void onItemClick(int position, String address);
    }

}
