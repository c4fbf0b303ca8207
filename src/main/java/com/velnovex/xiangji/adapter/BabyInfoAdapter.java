/*
 * Lists baby profiles as rows showing a name and an age string computed from the stored birthday,
 * with a delete icon. Selection state comes from each bean and drives how the two text views are
 * drawn. Row taps and delete taps are both passed to one OnItemClickListener with the bound
 * position. notifityAll replaces the list with a fresh query from the app database.
 */
package com.velnovex.xiangji.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velnovex.xiangji.R;
import com.velnovex.xiangji.database.AppDatabase;
import com.velnovex.xiangji.database.BabyInfoBean;
import com.velnovex.xiangji.utlis.BaseUtils;
import com.velnovex.xiangji.utlis.BirthdayUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Desc:  宝宝信息展示适配器
 */
public class BabyInfoAdapter extends RecyclerView.Adapter<BabyInfoAdapter.ViewHolder> {
    /**
     * Backing list for the rows, replaced by notifityAll.
     */
    public List<BabyInfoBean> babyInfoBeanList;
    /**
     * Names are collected once in the constructor; notifityAll does not refresh them.
     */
    public List<String> babyNameList = new ArrayList<>();
    public OnItemClickListener onItemClickListener;

    public BabyInfoAdapter(List<BabyInfoBean> babyInfoBeanList) {
        this.babyInfoBeanList = babyInfoBeanList;
        for (BabyInfoBean item : babyInfoBeanList) {
            babyNameList.add(item.getBabyName());
        }
    }

    /**
     * 更新全部item数据
     */
    public void notifityAll() {
        // Reloads every profile from the database and rebinds all rows, so any list passed in
        // earlier is no longer used.
        babyInfoBeanList = AppDatabase.getInstance(BaseUtils.getContext()).babyInfoBeanDao().getBabyInfoList();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_baby_info, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        BabyInfoBean item = babyInfoBeanList.get(position);

        holder.tvBabyName.setText(item.getBabyName());
        // The age text is derived from the stored birthday by BirthdayUtils.
        String calculateAgeStr = BirthdayUtils.getAgeStr(item.getBabyBirthday());
        holder.tvBabyAge.setText(calculateAgeStr);
        // “合影模式”禁掉删除动作
        if (item.getBabyName().equals("合影模式")) {
            holder.ivDelInfo.setVisibility(View.GONE);
        } else {
            holder.ivDelInfo.setVisibility(View.VISIBLE);
        }
        // The bean's select flag sets the selected state of both text views, so their selected
        // appearance tracks the chosen profile.
        holder.tvBabyName.setSelected(item.isSelect());
        holder.tvBabyAge.setSelected(item.isSelect());
        // 宝宝档案信息 - 选中
        holder.itemView.setOnClickListener(view -> {
            // The position and name are captured when the row is bound; the listener must be set
            // before the first tap.
            onItemClickListener.onItemClick(position, item.getBabyName());
        });
        // 宝宝档案信息 - 删除
        holder.ivDelInfo.setOnClickListener(view -> {
            onItemClickListener.onDelClick(position);
        });
    }

    @Override
    public int getItemCount() {
        return babyInfoBeanList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvBabyName;        // 宝宝姓名
        public TextView tvBabyAge;         // 宝宝年龄
        public ImageView ivDelInfo;        // 删除动作

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvBabyName = itemView.findViewById(R.id.tv_baby_name);
            tvBabyAge = itemView.findViewById(R.id.tv_baby_age);
            ivDelInfo = itemView.findViewById(R.id.iv_del_info);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, String babyName);

        void onDelClick(int position);
    }

}
