/*
 * Shows the images in the preview save folder grouped by the day each file was last modified, with
 * a selection mode for deleting or sharing several at once. onResume rescans the folder through
 * categoriesPic and then builds a fresh AlbumAdapter over the shared map and fileList. picNumber
 * holds the scanned file count, and the adapter's selection-count callback compares against it to
 * keep the select-all label in step. setToolbarStatus switches selection mode on and off and calls
 * into the adapter, so it needs initAdapter to have run first.
 */
package com.velnovex.xiangji.activities.common;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.velnovex.xiangji.R;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.luck.picture.lib.utils.DensityUtil;
import com.velnovex.xiangji.adapter.AlbumAdapter;
import com.velnovex.xiangji.base.BaseActivity;
import com.velnovex.xiangji.constant.FileConstant;
import com.velnovex.xiangji.databinding.ActivityAlbumBinding;
import com.velnovex.xiangji.utlis.ShareUtils;
import com.velnovex.xiangji.widget.DropAnim;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AlbumActivity extends BaseActivity<ActivityAlbumBinding> {

    public AlbumAdapter adapter;
    /**
     * Total files from the last non-empty scan; a selected count equal to it means everything is
     * selected.
     */
    public int picNumber = 0;
    /**
     * True while selection mode is open; the toolbar's right button and the back key behave
     * differently then.
     */
    public boolean isChoose = false;
    public boolean isAllSelect = false;
    public List<File> fileList = new ArrayList<>();
    /**
     * Day key "yyyy-MM-dd" to that day's files; LinkedHashMap keeps the keys in the order the scan
     * first meets each day.
     */
    public Map<String, List<File>> map = new LinkedHashMap<>();


    public static void start(Activity act) {
        act.startActivity(new Intent(act, AlbumActivity.class));
    }

    @Override
    public void initData() {
        initStatusBar(R.color.bg_color, true);
    }

    @Override
    public void initView() {
        binding.ivToolbarBack.setOnClickListener(view -> finish());

        // The text back button only leaves selection mode and does not close the screen.
        binding.tvToolbarBack.setOnClickListener(view -> setToolbarStatus(true));

        binding.tvToolbarRight.setOnClickListener(view -> {
            // With no files, the toast is shown and selection mode is not entered.
            if (fileList == null || fileList.size() < 1) {
                ToastUtils.showShort("none");
                return;
            }
            if (isChoose) {
                allSelect();
            } else {
                setToolbarStatus(false);
            }
        });

        binding.llDel.setOnClickListener(view -> {
            List<String> selectList = adapter.getSelectList();
            if (selectList == null || selectList.size() < 1) {
                ToastUtils.showShort("请先选择一张图片！");
                return;
            }

            // &= does not short-circuit, so every selected file is still tried; one failed delete
            // among three makes the result false and shows the failure toast.
            boolean deleted = true;
            for (String pic : selectList) {
                deleted &= FileUtils.delete(pic);
            }
            // Selection mode is closed and the folder rescanned, so deleted files drop out of the
            // list.
            setToolbarStatus(true);
            ToastUtils.showShort(deleted ? "删除成功！" : "删除失败！");
            categoriesPic();
        });

        binding.llShare.setOnClickListener(view -> {
            List<String> selectList = adapter.getSelectList();
            if (selectList == null || selectList.size() < 1) {
                ToastUtils.showShort("请先选择一张图片！");
                return;
            }
            ShareUtils.shareMultiplePic(this, selectList);
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // Scanning runs before the adapter is built so the new adapter starts from the current
        // map; on the first resume adapter is still null, so categoriesPic skips its notify step.
        categoriesPic();
        initAdapter();
    }

    @SuppressLint("SetTextI18n")
    public final void initAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.rvAlbum.setLayoutManager(manager);
        adapter = new AlbumAdapter(this, map, fileList);
        binding.rvAlbum.setAdapter(adapter);
        // Worked example: with picNumber 3, selecting the third file reports 3, sets isAllSelect
        // and changes the label to "取消全选"; deselecting one reports 2 and changes it back.
        adapter.setSelectSizeListener(number -> {
            binding.tvToolbarTitle.setText("已选中" + number + "项");
            if (picNumber == number) {
                isAllSelect = true;
                binding.tvToolbarRight.setText("取消全选");
            } else {
                isAllSelect = false;
                binding.tvToolbarRight.setText("全选");
            }
        });
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void categoriesPic() {
        map.clear();
        // fileList is replaced with a new list rather than refilled, so the adapter's files
        // reference is reassigned below.
        fileList = com.velnovex.xiangji.utlis.FileUtils.getFilesAllMedia(FileConstant.CAMERA_PREVIEW_SAVE_FOLDER, false);
        // An empty folder shows the placeholder and returns before picNumber or the adapter are
        // touched.
        if (fileList.size() < 1) {
            binding.rlPlaceholder.setVisibility(View.VISIBLE);
            binding.rvAlbum.setVisibility(View.GONE);
            return;
        }
        binding.rlPlaceholder.setVisibility(View.GONE);
        binding.rvAlbum.setVisibility(View.VISIBLE);
        picNumber = fileList.size();
        for (File file : fileList) {
            Date modifiedDate = new Date(file.lastModified());
            // Worked example: files changed at 08:00 and 22:30 on the same day both format to one
            // key and land in one list.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            String dateString = formatter.format(modifiedDate);
            if (map.containsKey(dateString)) {
                List<File> dayFiles = map.get(dateString);
                dayFiles.add(file);
            } else {
                List<File> dayFiles = new ArrayList<>();
                dayFiles.add(file);
                map.put(dateString, dayFiles);
            }
        }

        if (adapter != null) {
            adapter.files = fileList;
            adapter.notifyDataSetChanged(map);
        }
    }

    public void allSelect() {
        // Toggles between select all and none, and keeps isAllSelect and the label in step with
        // what was sent to the adapter.
        if (isAllSelect) {
            isAllSelect = false;
            adapter.setAllSelect(false);
            binding.tvToolbarRight.setText("全选");
        } else {
            isAllSelect = true;
            adapter.setAllSelect(true);
            binding.tvToolbarRight.setText("取消全选");
        }
    }

    public final void setToolbarStatus(boolean isClose) {
        if (isClose) {
            isChoose = false;
            DropAnim.getInstance().animateClose(binding.llBottomTool);
        } else {
            isChoose = true;
            // Opens the bottom bar to 52 dp, converted to pixels for this screen's density;
            // closing animates it away.
            DropAnim.getInstance().animateOpen(binding.llBottomTool, DensityUtil.dip2px(this, 52.0F));
        }
        // The icon back and text back buttons swap, so only one is visible at a time.
        binding.tvToolbarBack.setVisibility(isClose ? View.GONE : View.VISIBLE);
        binding.ivToolbarBack.setVisibility(isClose ? View.VISIBLE : View.GONE);
        binding.tvToolbarTitle.setText(isClose ? "相册" : "已选中0项");
        binding.tvToolbarRight.setText(isClose ? "选择" : "全选");
        adapter.setIsSelected(!isClose);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // In selection mode the back key only closes the mode, and returning true stops the
        // activity from finishing.
        if (keyCode == KeyEvent.KEYCODE_BACK && isChoose) {
            setToolbarStatus(true);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_album;
    }
}
