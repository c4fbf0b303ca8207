/*
 * Lets the user drag a square frame over a picture and saves the framed part. start opens the
 * screen for a result with code 103 and the source path. initView shows the picture and places the
 * frame. toSave maps the frame to bitmap pixels, writes a JPEG to the edit folder and returns its
 * path under "intent_cut_result_path".
 */
package com.velnovex.xiangji.activities.edit;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.velnovex.xiangji.R;
import com.velnovex.xiangji.base.BaseActivity;
import com.velnovex.xiangji.constant.Constant;
import com.velnovex.xiangji.constant.FileConstant;
import com.velnovex.xiangji.databinding.ActivityCropBinding;
import com.velnovex.xiangji.utlis.BitmapUtils;

import java.io.File;

/**
 * 裁剪: 拖动裁剪框选出要保留的部分
 */
public class CropActivity extends BaseActivity<ActivityCropBinding> {
    public String imgPath;
    public Bitmap bitmap;

    public static void start(Activity act, String imgPath) {
        Intent intent = new Intent(act, CropActivity.class);
        intent.putExtra("intent_cut_path", imgPath);
        act.startActivityForResult(intent, 103);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_crop;
    }

    @Override
    public void initData() {
        initStatusBar(R.color.black, false);
        imgPath = getIntent().getStringExtra("intent_cut_path");
        bitmap = BitmapFactory.decodeFile(imgPath);
    }

    @Override
    public void initView() {
        binding.ivBack.setOnClickListener(view -> finish());
        // decodeFile returns null for a missing or undecodable file, so the screen closes with a
        // toast instead of showing nothing.
        if (bitmap == null) {
            ToastUtils.showShort("抱歉，暂不支持该图的编辑，请重新选择图片");
            finish();
            return;
        }
        BitmapUtils.fitSize(binding.rlImg, bitmap);
        binding.imageView.setImageBitmap(bitmap);
        binding.viewCut.setShapeView(Constant.HOLLOW_SQUARE, Color.WHITE);
        binding.ivComp.setOnClickListener(view -> toSave());
    }

    public void toSave() {
        float[] cut = binding.viewCut.getCutArr();
        // This is the ratio of bitmap pixels to frame-view pixels on each axis: a 2000-wide bitmap
        // under a 500-wide view gives 4, so a frame edge at 50 maps to column 200.
        float scaleX = 1f * bitmap.getWidth() / binding.viewCut.getWidth();
        float scaleY = 1f * bitmap.getHeight() / binding.viewCut.getHeight();
        int left = Math.max(0, (int) (cut[0] * scaleX));
        int top = Math.max(0, (int) (cut[1] * scaleY));
        // getCutArr is read as left, top, right, bottom, and the size is capped so that left plus
        // width stays inside the bitmap.
        int width = Math.min(bitmap.getWidth() - left, (int) ((cut[2] - cut[0]) * scaleX));
        int height = Math.min(bitmap.getHeight() - top, (int) ((cut[3] - cut[1]) * scaleY));
        // createBitmap throws for a zero or negative size, hence the floor of 1.
        Bitmap result = Bitmap.createBitmap(bitmap, left, top, Math.max(1, width), Math.max(1, height));
        FileUtils.createOrExistsDir(FileConstant.CAMERA_EDIT_FOLDER);
        // The name is the source name plus "_cut.jpg", so cropping the same source again replaces
        // the earlier file.
        File file = new File(FileConstant.CAMERA_EDIT_FOLDER, FileUtils.getFileNameNoExtension(imgPath) + "_cut.jpg");
        BitmapUtils.saveBitmap(file.getAbsolutePath(), result, Bitmap.CompressFormat.JPEG);
        Intent intent = new Intent();
        intent.putExtra("intent_cut_result_path", file.getAbsolutePath());
        setResult(RESULT_OK, intent);
        finish();
    }
}
