/*
 * Supplies the content of a popup for picking, adding and removing baby entries. CommonPopupWindow
 * calls getChildView with the inflated view, which wires the close and add buttons to the listener
 * and calls initAdapter. initAdapter loads the entries from BabyInfoBeanUtils into
 * babyInfoBeanList, and that same list backs the adapter, the click callbacks and delInfo.
 * Selecting an entry stores its name in preferences, marks it selected in storage, refreshes the
 * list and notifies the listener. Deleting goes through a confirmation dialog.
 */
package com.velnovex.xiangji.popup;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velnovex.xiangji.R;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.velnovex.xiangji.adapter.BabyInfoAdapter;
import com.velnovex.xiangji.database.BabyInfoBean;
import com.velnovex.xiangji.database.BabyInfoBeanUtils;
import com.velnovex.xiangji.widget.CommonPopupWindow;

import java.util.List;

public class BabyInfoPopup implements CommonPopupWindow.ViewInterface {

    public Context context;
    public List<BabyInfoBean> babyInfoBeanList;
    public BabyInfoAdapter babyInfoAdapter;

    /**
     * onSelBaby fires only after the choice has been saved and the list refreshed; onClose and
     * onClickAddBaby come straight from the two buttons.
     */
    public interface OnBabyInfoClickListener {
        void onClose();

        void onSelBaby();

        void onClickAddBaby();
    }

    public OnBabyInfoClickListener onBabyInfoClickListener;

    public BabyInfoPopup(Context context, OnBabyInfoClickListener onBabyInfoClickListener) {
        this.context = context;
        this.onBabyInfoClickListener = onBabyInfoClickListener;
    }

    @Override
    public void getChildView(View view, int layoutResId) {
        ImageView ivClose = view.findViewById(R.id.iv_close);
        TextView tvAddBabyInfo = view.findViewById(R.id.tv_add_baby_info);
        initAdapter(view);
        ivClose.setOnClickListener(v -> {
            if (onBabyInfoClickListener != null) onBabyInfoClickListener.onClose();
        });
        tvAddBabyInfo.setOnClickListener(v -> {
            if (onBabyInfoClickListener != null) onBabyInfoClickListener.onClickAddBaby();
        });
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void initAdapter(View view) {
        // The list is reloaded from storage each time the popup view is built, so a newly added
        // entry appears the next time the popup opens.
        babyInfoBeanList = BabyInfoBeanUtils.getBabyInfoList();
        RecyclerView recyclerView = view.findViewById(R.id.rv_baby_info);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(view.getContext(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);

        babyInfoAdapter = new BabyInfoAdapter(babyInfoBeanList);
        recyclerView.setAdapter(babyInfoAdapter);
        babyInfoAdapter.setOnItemClickListener(new BabyInfoAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, String nameValue) {
                // The chosen name is written under "sp_cur_baby_name_value" before the entry is
                // marked selected in storage, so both records hold the same choice.
                SPUtils.getInstance().put("sp_cur_baby_name_value",nameValue);
                BabyInfoBeanUtils.setSelect(babyInfoBeanList.get(position));
                babyInfoAdapter.notifityAll();
                onBabyInfoClickListener.onSelBaby();
            }

            @Override
            public void onDelClick(int position) {
                // Both the position and the bean are passed: the position removes the row from
                // babyInfoBeanList, and the bean removes its name and its stored record.
                delInfo(position, babyInfoBeanList.get(position));
            }
        });
    }

    /**
     * 删除宝宝信息
     */
    public final void delInfo(int position, BabyInfoBean bean) {
        // setCancelable(false) means back presses and outside taps cannot close the dialog; only
        // the two buttons end it.
        AlertDialog mAlertDialog = new AlertDialog.Builder(context).setTitle("提 示")
                .setMessage("是否删除该宝宝信息?").setCancelable(false)
                .setPositiveButton("确定", (dialog, which) -> {
                    // At least one entry must remain: with one entry, size 1 < 2, so a toast is
                    // shown and nothing is removed.
                    if (babyInfoBeanList.size() < 2) {
                        ToastUtils.showShort("至少保留一条宝宝信息");
                        return;
                    }
                    // The row is removed from the shared list, from the adapter's name list and
                    // from storage before the refresh, so the UI and the stored data stay in step.
                    babyInfoBeanList.remove(position);
                    babyInfoAdapter.babyNameList.remove(bean.getBabyName());
                    BabyInfoBeanUtils.delBabyInfo(bean);
                    babyInfoAdapter.notifityAll();
                    ToastUtils.showShort("删除成功");
                    dialog.dismiss();
                })
                .setNegativeButton("取消", (dialog, which) -> {
                    dialog.dismiss();
                })
                .show();

        // The window size is changed after show(), where its attributes exist. It is 90% of the
        // screen width, for example 1080 * 9 / 10 = 972 px, centred.
        WindowManager.LayoutParams params = mAlertDialog.getWindow().getAttributes();
        params.width = ScreenUtils.getScreenWidth() * 9 / 10;
        params.gravity = Gravity.CENTER;
        mAlertDialog.getWindow().setAttributes(params);
    }
}
