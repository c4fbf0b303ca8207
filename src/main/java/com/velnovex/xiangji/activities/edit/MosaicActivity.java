/*
 * Lets the user paint mosaic over a picture with a finger and saves the result. start opens the
 * screen for a result with code 101 and the source path. initView decodes the file, sizes the
 * container to it and adds a MosaicView that fills it, then wires undo, redo, brush size and save.
 * toSave writes the view's result as a JPEG to the edit folder and returns the path under
 * "intent_mosaic_result_path".
 */
package com.velnovex.xiangji.activities.edit;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.velnovex.xiangji.R;
import com.velnovex.xiangji.base.BaseActivity;
import com.velnovex.xiangji.constant.FileConstant;
import com.velnovex.xiangji.databinding.ActivityMosaicBinding;
import com.velnovex.xiangji.utlis.BitmapUtils;
import com.velnovex.xiangji.widget.MosaicView;

import java.io.File;

/**
 * 马赛克: 手指涂抹打码
 */
public class MosaicActivity extends BaseActivity<ActivityMosaicBinding> {
    public String imgPath;
    public MosaicView mosaicView;

    public static void start(Activity act, String imgPath) {
        Intent intent = new Intent(act, MosaicActivity.class);
        intent.putExtra("intent_mosaic_path", imgPath);
        act.startActivityForResult(intent, 101);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mosaic;
    }

    @Override
    public void initData() {
        initStatusBar(R.color.black, false);
        imgPath = getIntent().getStringExtra("intent_mosaic_path");
    }

    @Override
    public void initView() {
        binding.ivBack.setOnClickListener(view -> finish());
        Bitmap bitmap = BitmapFactory.decodeFile(imgPath);
        // On a null decode the screen closes before mosaicView is created and before any button
        // except back is wired, so no other handler ever sees a null view.
        if (bitmap == null) {
            ToastUtils.showShort("抱歉，暂不支持该图的编辑，请重新选择图片");
            finish();
            return;
        }
        BitmapUtils.fitSize(binding.doodleContainer, bitmap);
        mosaicView = new MosaicView(this, bitmap);
        binding.doodleContainer.addView(mosaicView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        binding.ivUndo.setOnClickListener(view -> mosaicView.undo());
        binding.ivRedo.setOnClickListener(view -> mosaicView.redo());
        binding.ivComp.setOnClickListener(view -> toSave());
        binding.seekbarPicSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Brush width is 20 plus the bar position: position 0 gives 20 and 30 gives 50.
                // The listener also reacts to changes made in code, since fromUser is not checked.
                mosaicView.strokeWidth = 20 + progress;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    public void toSave() {
        FileUtils.createOrExistsDir(FileConstant.CAMERA_EDIT_FOLDER);
        // The name is the source name plus "_mosaic.jpg", so saving the same source again
        // overwrites the previous file.
        File file = new File(FileConstant.CAMERA_EDIT_FOLDER, FileUtils.getFileNameNoExtension(imgPath) + "_mosaic.jpg");
        BitmapUtils.saveBitmap(file.getAbsolutePath(), mosaicView.getResult(), Bitmap.CompressFormat.JPEG);
        Intent intent = new Intent();
        intent.putExtra("intent_mosaic_result_path", file.getAbsolutePath());
        setResult(RESULT_OK, intent);
        finish();
    }
}
