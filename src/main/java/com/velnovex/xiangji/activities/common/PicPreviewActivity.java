/*
 * Shows photos full screen in a pager and offers delete, share, edit, watermark and save actions
 * for the photo on screen. When browsing, the pager lists every file in the preview folder and
 * opens on the one it was started with. In edit mode it shows that one file and a save button.
 * currentPath follows the visible page, and every action works on it. Results from the edit and
 * watermark screens switch the activity to edit mode on the returned file. onResume then rebuilds
 * the list and pager.
 */
package com.velnovex.xiangji.activities.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.velnovex.xiangji.R;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.velnovex.xiangji.activities.edit.WatermarkEditActivity;
import com.velnovex.xiangji.adapter.PicPreviewPagerAdapter;
import com.velnovex.xiangji.base.BaseActivity;
import com.velnovex.xiangji.constant.FileConstant;
import com.velnovex.xiangji.databinding.ActivityPicPreviewBinding;
import com.velnovex.xiangji.fragment.PicSlideFragment;
import com.velnovex.xiangji.utlis.AnimUtils;
import com.velnovex.xiangji.utlis.FileUtils;
import com.velnovex.xiangji.utlis.ShareUtils;
import com.velnovex.xiangji.utlis.StatusBarUtils;
import com.velnovex.xiangji.utlis.VipUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PicPreviewActivity extends BaseActivity<ActivityPicPreviewBinding>
        implements PicSlideFragment.OnPicClickListener {

    /**
     * 保存当前图片的地址以及是否是编辑
     */
    public String currentPath;
    /**
     * True after editing or watermarking. Then only the single file at currentPath is shown and
     * saving is offered; false browses the whole folder.
     */
    public boolean isEdit;
    /**
     * 预览的所有图片的列表
     */
    public List<File> fileList;
    /**
     * 当前图片的位置
     */
    public int picPosition = 0;
    /**
     * 适配器
     */
    public PicPreviewPagerAdapter picPreviewPagerAdapter;

    /**
     * 编辑返回标志
     */
    public static int PIC_EDIT_REQUEST_CODE = 101;
    /**
     * 添加水印返回标志
     */
    public static int PIC_ADD_WATERMARK_REQUEST_CODE = 102;

    /**
     * 开启方法
     */
    public static void start(Context act, String picPath, boolean isEdit) {
        // The two extras are read back in initData under the same keys.
        Intent intent = new Intent(act, PicPreviewActivity.class);
        intent.putExtra("intent_pic_preview_path", picPath);
        intent.putExtra("intent_pic_preview_is_edit", isEdit);
        act.startActivity(intent);
    }

    @Override
    public void initData() {
        initStatusBar(R.color.white, true);
        currentPath = getIntent().getStringExtra("intent_pic_preview_path");
        isEdit = getIntent().getBooleanExtra("intent_pic_preview_is_edit", false);
        fileList = new ArrayList<>();
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void initView() {
        binding.backTv.setOnClickListener(view -> finish());
        // The request codes let onActivityResult tell the edit result apart from the watermark
        // result.
        binding.tvEdit.setOnClickListener(v -> WatermarkEditActivity.start(mActivity, currentPath, PIC_EDIT_REQUEST_CODE));
        binding.tvWater.setOnClickListener(v -> AddWatermarkActivity.start(mActivity, currentPath, PIC_ADD_WATERMARK_REQUEST_CODE));
        binding.tvDel.setOnClickListener(v -> {
            // This deletes the file for the page on screen and then closes the activity.
            FileUtils.deleteSingleFile(currentPath);
            ToastUtils.showShort("删除成功");
            finish();
        });
        binding.tvShare.setOnClickListener(v -> ShareUtils.shareImage(this, new File(currentPath), "分享图片"));
        binding.tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toSave();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is rebuilt on every resume, so a file changed by the edit or watermark screens
        // is picked up.
        fileList = new ArrayList<>();
        if (!isEdit) {//不是编辑的
            fileList = FileUtils.getFilesAllMedia(FileConstant.CAMERA_PREVIEW_SAVE_FOLDER, true);
            for (int i = 0; i < fileList.size(); i++) {
                // Files are matched by getPath against the given path. If none matches,
                // picPosition keeps its previous value, which is 0 on first launch.
                if (fileList.get(i).getPath().equals(currentPath)) {
                    picPosition = i;
                    break;
                }
            }
        } else {
            // Edit mode hides deletion, a view from the layout and the counter, and shows saving.
            binding.tvDel.setVisibility(View.GONE);
            binding.view.setVisibility(View.GONE);
            binding.numberTv.setVisibility(View.GONE);
            binding.tvSave.setVisibility(View.VISIBLE);
            fileList.add(new File(currentPath));
        }
        // The counter is 1-based; for example, index 2 in a list of 5 reads "3/5".
        binding.numberTv.setText((picPosition + 1) + "/" + fileList.size());
        initAdapter();
    }

    /**
     * 初始化适配器
     */
    public final void initAdapter() {
        // A new adapter is built on each resume from the freshly built fileList.
        picPreviewPagerAdapter = new PicPreviewPagerAdapter(getSupportFragmentManager(),
                fileList);
        binding.picPreviewVp.setAdapter(picPreviewPagerAdapter);
        binding.picPreviewVp.setCurrentItem(picPosition);
        binding.picPreviewVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onPageSelected(int position) {
                // Updating currentPath here keeps the edit, watermark, delete, share and save
                // buttons acting on the visible page.
                picPosition = position;
                binding.numberTv.setText((position + 1) + "/" + fileList.size());
                currentPath = fileList.get(picPosition).getAbsolutePath();
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * 保存图片
     */
    public final void toSave() {
        // This path is taken only for a non-VIP whose free trial is used up. Saving stops here in
        // each of the three branches below.
        if (VipUtils.isNotVip(mActivity) && VipUtils.isUseEditPic()) {
            if(VipUtils.isShowLike(mActivity)){
                return;
            }
            //是普通用户且已用过试用次数
            if (VipUtils.isNotLogin(mActivity)) {
                return;
            } else {//已登录的普通用户提示开通VIP
                // Only a logged-in non-VIP reaches the VIP dialog.
                VipUtils.showVipDialog(mActivity);
                ToastUtils.showShort("已无试用次数，开通VIP无限使用");
                return;
            }
        }
        if (VipUtils.isNotVip(mActivity) && !VipUtils.isUseEditPic()) {
            // A non-VIP's first save uses up the free trial, so the next save is blocked above.
            VipUtils.setSpIsUseEditPic();
        }
        // The name has the form yyyyMMdd_HHmmss_ plus "edit.jpg". The same name is used in both
        // folders.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss_");
        String fileName = simpleDateFormat.format(new Date(System.currentTimeMillis()));
        //拷贝一份到照片目录
        com.blankj.utilcode.util.FileUtils.createOrExistsDir(FileConstant.CAMERA_PREVIEW_SAVE_FOLDER);
        File previewFile = new File(new File(FileConstant.CAMERA_PREVIEW_SAVE_FOLDER), fileName + "edit.jpg");
        //保存至相册
        com.blankj.utilcode.util.FileUtils.createOrExistsDir(FileConstant.CAMERA_SAVE_FOLDER);
        File saveFile = new File(new File(FileConstant.CAMERA_SAVE_FOLDER), fileName + "edit.jpg");
        // The current image is copied twice: into the preview folder this screen browses, and into
        // the camera save folder.
        com.blankj.utilcode.util.FileUtils.copy(currentPath, previewFile.getAbsolutePath());
        com.blankj.utilcode.util.FileUtils.copy(currentPath, saveFile.getAbsolutePath());
        //扫描图片
        Uri uri = Uri.fromFile(saveFile);
        // The media scan broadcast lets the gallery index the copy in the save folder.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
        mActivity.sendBroadcast(intent);
        ToastUtils.showShort("保存成功");

        // After saving, the album opens and this preview closes.
        AlbumActivity.start(mActivity);
        finish();
    }

    @Override
    public void onPicClick(boolean isShowTools) {
        // A true value means the tools are visible, so they are hidden: the toolbar collapses and
        // the bottom bar moves down.
        if (isShowTools) {
            AnimUtils.collapse(binding.llToolbar);
            AnimUtils.with().moveToViewBottom(binding.llBottomTools, 500);
        } else {
            // The toolbar expands back to 56dp plus the status bar height, because the layout puts
            // it under the status bar.
            AnimUtils.expand(binding.llToolbar, ConvertUtils.dp2px(56) + StatusBarUtils.getStatusBarHeight(this));
            AnimUtils.with().bottomMoveToViewLocation(binding.llBottomTools, 500);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.w("////>>>>" + requestCode + "???" + resultCode);
        // On the Android lifecycle, onActivityResult runs before onResume, so the resume that
        // follows rebuilds the pager as the single returned image.
        if (resultCode == RESULT_OK && requestCode == PIC_EDIT_REQUEST_CODE) {
            currentPath = data.getStringExtra("intent_edit_pic_result");
            isEdit = true;
        } else if (resultCode == RESULT_OK && requestCode == PIC_ADD_WATERMARK_REQUEST_CODE) {
            currentPath = data.getStringExtra("intent_add_watermark_result");
            isEdit = true;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pic_preview;
    }
}
