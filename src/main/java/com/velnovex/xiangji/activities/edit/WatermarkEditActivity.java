/*
 * Edits an image given by file path with PhotoEditor: text watermarks added as images, freehand
 * brush, filters, undo and redo, while mosaic, shape and crop open separate screens whose results
 * replace the working image. initData reads the path, then initView wires controls, sizes the
 * editor to the image's aspect ratio and builds the colour and filter lists. The fields for text
 * colour, size and opacity are read only when a watermark is added, so slider changes affect later
 * watermarks, not ones already placed. Saving either returns the edited file's path to the caller
 * or, for the save entry point, copies it into the gallery folders behind a VIP check.
 */
package com.velnovex.xiangji.activities.edit;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.velnovex.xiangji.R;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.luck.picture.lib.utils.DensityUtil;
import com.velnovex.xiangji.activities.common.AlbumActivity;
import com.velnovex.xiangji.adapter.picedit.FilterAdapter;
import com.velnovex.xiangji.adapter.picedit.TextColorAdapter;
import com.velnovex.xiangji.base.BaseActivity;
import com.velnovex.xiangji.constant.FileConstant;
import com.velnovex.xiangji.databinding.ActivityWatermarkEditBinding;
import com.velnovex.xiangji.model.FilterBean;
import com.velnovex.xiangji.model.TextColorBean;
import com.velnovex.xiangji.utlis.BitmapUtils;
import com.velnovex.xiangji.utlis.VipUtils;
import com.velnovex.xiangji.widget.SpacingItemDecorationRight;

import ja.burhanrashid52.photoeditor.OnSaveBitmap;
import ja.burhanrashid52.photoeditor.PhotoEditor;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class WatermarkEditActivity extends BaseActivity<ActivityWatermarkEditBinding> {
    public TextColorAdapter mBrushColorAdapter;
    public TextColorAdapter mTextColorAdapter;
    public FilterAdapter mFilterAdapter;
    public PhotoEditor mPhotoEditor;
    public String imgPath;
    /**
     * Defaults apply until the user picks a colour or moves a slider: red text, size 50, fully
     * opaque (255) text and brush.
     */
    public int textColor = Color.RED;
    public int textSize = 50;
    public int textAlpha = 255;
    public int paintAlpha = 255;

    /**
     * Opens the editor for a result; toSave then returns the edited file path under
     * "intent_edit_pic_result" because the is-save extra is absent and defaults to false.
     */
    public static void start(Activity act, String imgPath, int requestCode) {
        Intent intent = new Intent(act, WatermarkEditActivity.class);
        intent.putExtra("intent_watermark_path", imgPath);
        act.startActivityForResult(intent, requestCode);
    }

    /**
     * Opens the editor without a result; passing true makes toSave write gallery copies and open
     * the album instead of returning a path.
     */
    public static void start(Activity act, String imgPath, boolean isSave) {
        Intent intent = new Intent(act, WatermarkEditActivity.class);
        intent.putExtra("intent_watermark_path", imgPath);
        intent.putExtra("intent_watermark_is_save", isSave);
        act.startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including after mosaic, shape or crop screens return, so the text
        // panel is always the one shown and brush drawing is switched off.
        binding.rbText.setChecked(true);
        showView(true, false, false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_watermark_edit;
    }

    @Override
    public void initData() {
        initStatusBar(R.color.main_color, false);
        imgPath = getIntent().getStringExtra("intent_watermark_path");
    }

    @Override
    public void initView() {
        binding.ivBack.setOnClickListener(view -> finish());
        binding.ivRedo.setOnClickListener(view -> mPhotoEditor.redo());
        binding.ivUndo.setOnClickListener(view -> mPhotoEditor.undo());
        binding.rbText.setOnClickListener(view -> showView(true, false, false));
        binding.rbBrush.setOnClickListener(view -> showView(false, true, false));
        binding.rbFilter.setOnClickListener(view -> showView(false, false, true));
        binding.rbMosaic.setOnClickListener(view -> MosaicActivity.start(this, imgPath));
        binding.rbShape.setOnClickListener(view -> ShapeActivity.start(this, imgPath));
        binding.rbCrop.setOnClickListener(view -> CropActivity.start(this, imgPath));

        // The input box is cleared whether or not a watermark was added; empty input only shows a
        // toast.
        binding.includeText.ivCompTextInput.setOnClickListener(view -> {
            String editText = binding.includeText.etContent.getText().toString();
            if (TextUtils.isEmpty(editText)) {
                ToastUtils.showShort("请输入文字");
            } else {
                addTextWater(editText);
            }
            binding.includeText.etContent.setText(null);
        });

        binding.includeText.sbWaterTrans.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Maps slider progress to alpha by subtracting 2.5 per step from 255, e.g.
                // progress 40 gives 255 - 100 = 155; the value is used for the next watermark
                // only.
                textAlpha = 255 - (int) (seekBar.getProgress() * 2.5);
            }
        });

        binding.includeText.sbTextSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The raw progress becomes the text size passed to textAsBitmap for the next
                // watermark.
                textSize = seekBar.getProgress();
            }
        });
        binding.includeBrush.sbPaintTrans.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Same mapping as the text slider, then rescaled to the 0 to 100 range setOpacity
                // takes with integer division, e.g. alpha 155 gives 15500 / 255 = 60.
                paintAlpha = 255 - (int) (seekBar.getProgress() * 2.5);
                mPhotoEditor.setOpacity(paintAlpha * 100 / 255);
            }
        });
        binding.tvSave.setOnClickListener(view -> toSave());
        // The editor must exist before initAdapter, whose listeners call mPhotoEditor, and before
        // showView toggles drawing mode.
        initPhotoEditor();
        initAdapter();
        showView(true, false, false);
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes 101, 102 and 103 each read their own result-path extra; any other code
        // keeps the current imgPath but still reloads the image from it.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 101:
                    imgPath = data.getStringExtra("intent_mosaic_result_path");
                    break;
                case 102:
                    imgPath = data.getStringExtra("intent_shape_result_path");
                    break;
                case 103:
                    imgPath = data.getStringExtra("intent_cut_result_path");
                    break;
            }
            Bitmap bitmap = BitmapFactory.decodeFile(imgPath);
            // Only the source image is replaced; watermarks and strokes already on the editor stay
            // in place.
            binding.photoEditorView.getSource().setImageBitmap(bitmap);
        }
    }

    public final void toSave() {
        // saveAsBitmap renders the source image with all added layers; onFailure is empty, so a
        // failed render leaves the screen open with no message.
        mPhotoEditor.saveAsBitmap(new OnSaveBitmap() {
            @Override
            public void onBitmapReady(Bitmap saveBitmap) {
                boolean isSave = getIntent().getBooleanExtra("intent_watermark_is_save", false);
                String path = FileConstant.CAMERA_EDIT_FOLDER;
                FileUtils.createOrExistsDir(path);
                // The edited file is named after the input file plus "_edit.jpg" and is written
                // before any VIP check, so it exists even when the save is later refused.
                File file = new File(new File(path), FileUtils.getFileName(imgPath) + "_edit.jpg");
                BitmapUtils.saveBitmap(file.getAbsolutePath(), saveBitmap, Bitmap.CompressFormat.JPEG);
                ToastUtils.showShort("制作成功");
                if (isSave) {
                    // A non-VIP whose trial was already used stops here without finishing: nothing
                    // if the like prompt is shown, otherwise a VIP dialog and toast for logged-in
                    // users only.
                    if (VipUtils.isNotVip(mActivity) && VipUtils.isUseEditPic()) {
                        if (VipUtils.isShowLike(mActivity)) {
                            return;
                        }
                        if (!VipUtils.isNotLogin(mActivity)) {
                            VipUtils.showVipDialog(mActivity);
                            ToastUtils.showShort("已无试用次数，开通VIP无限使用");
                        }
                        return;
                    } else if (VipUtils.isNotVip(mActivity) && !VipUtils.isUseEditPic()) {
                        // A non-VIP still on the trial marks it as used, so the next gallery save
                        // by that user is refused by the branch above.
                        VipUtils.setSpIsUseEditPic();
                    }
                    // The timestamp prefix, e.g. "20240102_030405_", gives both gallery copies the
                    // same unique-per-second name "…_edit.jpg".
                    String tampName = new SimpleDateFormat("yyyyMMdd_HHmmss_").format(new Date(System.currentTimeMillis()));
                    //保存预览图
                    String pDir = FileConstant.CAMERA_PREVIEW_SAVE_FOLDER;
                    FileUtils.createOrExistsDir(pDir);
                    File pFile = new File(new File(pDir), tampName + "edit.jpg");
                    //保存原图
                    String oDir = FileConstant.CAMERA_SAVE_FOLDER;
                    FileUtils.createOrExistsDir(oDir);
                    File oFile = new File(new File(oDir), tampName + "edit.jpg");
                    FileUtils.copy(file.getAbsolutePath(), pFile.getAbsolutePath());
                    FileUtils.copy(file.getAbsolutePath(), oFile.getAbsolutePath());
                    Uri uri = Uri.fromFile(oFile);
                    // The media-scan broadcast makes the copy in the main save folder visible to
                    // gallery apps; the preview copy is not announced.
                    mActivity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
                    ToastUtils.showShort("保存成功");
                    AlbumActivity.start(mActivity);
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("intent_edit_pic_result", file.getAbsolutePath());
                    setResult(RESULT_OK, intent);
                }
                // Reached on both the gallery path and the return-path path; the refused VIP cases
                // returned earlier and keep the screen open.
                finish();
            }

            public void onFailure(Exception e) {
            }
        });

    }

    public final void initPhotoEditor() {
        // An undecodable file ends the screen at once, and mPhotoEditor stays null, so later calls
        // such as showView must check for it.
        Bitmap bitmap = BitmapFactory.decodeFile(imgPath);
        if (bitmap == null) {
            ToastUtils.showShort("抱歉，暂不支持该图的编辑，请重新选择图片");
            finish();
            return;
        }
        // The frame starts as full screen width by 450dp and is shrunk on one side to match the
        // image ratio.
        int rWidth = DensityUtil.getRealScreenWidth(this);
        int rHeight = DensityUtil.dip2px(this, 450);

        int iWidth = bitmap.getWidth();
        int iHeight = bitmap.getHeight();
        // Portrait images keep the height: a 1000x2000 image with a 1350px height gets 1350 / 2000
        // * 1000 = 675px width. Landscape and square images keep the width: 2000x1000 on a 1080px
        // screen gets 540px height.
        if (iHeight > iWidth) {
            rWidth = (int) (1.0 * rHeight / iHeight * iWidth);
        } else {
            rHeight = (int) (1.0 * rWidth / iWidth * iHeight);
        }
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(rWidth, rHeight);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        binding.photoEditorView.setLayoutParams(layoutParams);

        mPhotoEditor = new PhotoEditor.Builder(this, binding.photoEditorView)
                .setPinchTextScalable(true)
                .build();
        // Starts with no layers and drawing off, so touches move or scale added items until the
        // brush panel switches drawing on.
        mPhotoEditor.clearAllViews();
        mPhotoEditor.setBrushSize(10);
        mPhotoEditor.setBrushColor(Color.RED);
        mPhotoEditor.setBrushDrawingMode(false);
        binding.photoEditorView.getSource().setImageBitmap(bitmap);
    }

    /**
     * 初始化
     */
    public final void initAdapter() {
        initBrush();
        LinearLayoutManager textColorLayoutManager = new LinearLayoutManager(this);
        textColorLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.includeText.rvColor.addItemDecoration(new SpacingItemDecorationRight(DensityUtil.dip2px(this, 18)));
        binding.includeText.rvColor.setLayoutManager(textColorLayoutManager);

        LinearLayoutManager brushColorLayoutManager = new LinearLayoutManager(this);
        brushColorLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.includeBrush.rvBrushColor.addItemDecoration(new SpacingItemDecorationRight(DensityUtil.dip2px(this, 18)));
        binding.includeBrush.rvBrushColor.setLayoutManager(brushColorLayoutManager);
        binding.includeBrush.rgBrush.setOnCheckedChangeListener((radioGroup, checkedId) -> {
            // Brush size comes from the checked radio button's tag, which must parse as an integer
            // or this throws.
            mPhotoEditor.setBrushSize(Integer.parseInt(findViewById(radioGroup.getCheckedRadioButtonId()).getTag().toString()));
        });
        initFilter();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 5);
        binding.rvFilter.setLayoutManager(gridLayoutManager);
    }

    /**
     * 初始化笔刷
     */
    public final void initBrush() {
        mBrushColorAdapter = new TextColorAdapter(TextColorBean.getTextColorList());
        // The brush list changes the editor's colour at once, while the text list below only
        // stores the colour for the next watermark; both move the highlighted index and redraw the
        // whole list.
        mBrushColorAdapter.setOnItemClickListener(positionIndex -> {
            int color = mBrushColorAdapter.getTextColorBeanList().get(positionIndex).getColor();
            mPhotoEditor.setBrushColor(color);
            mBrushColorAdapter.positionIndex = positionIndex;
            mBrushColorAdapter.notifyDataSetChanged();
        });
        binding.includeBrush.rvBrushColor.setAdapter(mBrushColorAdapter);

        mTextColorAdapter = new TextColorAdapter(TextColorBean.getTextColorList());
        mTextColorAdapter.setOnItemClickListener(positionIndex -> {
            textColor = mTextColorAdapter.getTextColorBeanList().get(positionIndex).getColor();
            mTextColorAdapter.positionIndex = positionIndex;
            mTextColorAdapter.notifyDataSetChanged();
        });
        binding.includeText.rvColor.setAdapter(mTextColorAdapter);
    }

    /**
     * 初始化滤镜
     */
    public final void initFilter() {
        mFilterAdapter = new FilterAdapter(FilterBean.getFilterBeanList());
        mFilterAdapter.setOnItemClickListener(positionIndex -> {
            FilterBean bean = mFilterAdapter.getFilterBeanList().get(positionIndex);
            // Applies the chosen filter to the editor's image; each pick replaces the previous
            // filter rather than stacking.
            mPhotoEditor.setFilterEffect(bean.getPhotoFilter());
            mFilterAdapter.positionIndex = positionIndex;
            mFilterAdapter.notifyDataSetChanged();
        });
        binding.rvFilter.setAdapter(mFilterAdapter);
    }

    public void addTextWater(String text) {
        // The keyboard is hidden first, then the text is drawn to a bitmap with the current size,
        // colour and alpha and added as a movable image layer.
        KeyboardUtils.hideSoftInput(binding.includeText.etContent);
        Bitmap bitmap = BitmapUtils.textAsBitmap(this, textSize, textColor, null, text, textAlpha);
        mPhotoEditor.addImage(bitmap);
    }

    /**
     * 展示隐藏
     *
     * @param isTextShow   文字显示
     * @param isBrushShow  画笔显示
     * @param isFilterShow 滤镜显示
     */
    public void showView(boolean isTextShow, boolean isBrushShow, boolean isFilterShow) {
        binding.rvFilter.setVisibility(isFilterShow ? View.VISIBLE : View.GONE);
        binding.includeText.llText.setVisibility(isTextShow ? View.VISIBLE : View.GONE);
        binding.includeBrush.llBrush.setVisibility(isBrushShow ? View.VISIBLE : View.GONE);
        if (mPhotoEditor != null) {
            mPhotoEditor.setBrushDrawingMode(isBrushShow);
        }
    }
}
