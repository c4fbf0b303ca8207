/*
 * Shows an image passed by path in the launching intent, lets the user pick a watermark template
 * from a slide-up dialog, lays that template's view over the image, and on save renders the
 * picture area into a JPEG. A chosen template goes to WorkWmTemplateManager.parsingTemplate, and
 * the manager hands back a view through its result callback, which this class centres in the
 * subview container. Tapping a placed watermark opens EditWatermarkActivity with request code
 * 1020, and a reply with result code 1030 is parsed again the same way. Saving either returns the
 * JPEG path to the caller, or copies the file into the preview and save folders and opens
 * AlbumActivity.
 */
package com.velnovex.xiangji.activities.common;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.velnovex.xiangji.R;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.velnovex.xiangji.base.BaseActivity;
import com.velnovex.xiangji.constant.FileConstant;
import com.velnovex.xiangji.databinding.ActivityAddWatermarkBinding;
import com.velnovex.xiangji.fragment.WatermarkDialogFragment;
import com.velnovex.xiangji.model.watermark_item.WorkWmItemRw;
import com.velnovex.xiangji.model.watermark_temp.BaseWorkWmTemplate;
import com.velnovex.xiangji.utlis.AnimUtils;
import com.velnovex.xiangji.utlis.BitmapUtils;
import com.velnovex.xiangji.utlis.CommonUtil;
import com.velnovex.xiangji.utlis.VipUtils;
import com.velnovex.xiangji.utlis.watermark.WorkWmTemplateManager;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class AddWatermarkActivity extends BaseActivity<ActivityAddWatermarkBinding> {

    /**
     * Image path read from the "intent_add_watermark_path" extra; Glide loads it in initView and
     * toSave uses its file name to name the output file.
     */
    public String currentPath;
    public WorkWmTemplateManager mWorkWmTemplateManager;


    /**
     * Launches for a result without the is_save extra, so toSave reads false and returns the JPEG
     * path under "intent_add_watermark_result".
     */
    public static void start(Activity act, String img_path, int requestCode) {
        Intent intent = new Intent(act, AddWatermarkActivity.class);
        intent.putExtra("intent_add_watermark_path", img_path);
        act.startActivityForResult(intent, requestCode);
    }

    /**
     * With is_save true, toSave applies the VIP trial check, copies the output into the album
     * folders and opens AlbumActivity.
     */
    public static void start(Activity act, String img_path, boolean is_save) {
        Intent intent = new Intent(act, AddWatermarkActivity.class);
        intent.putExtra("intent_add_watermark_path", img_path);
        intent.putExtra("intent_add_watermark_is_save", is_save);
        act.startActivity(intent);
    }

    @Override
    public void initData() {
        initStatusBar(R.color.white, true);
        initWorkWmManager();
        currentPath = getIntent().getStringExtra("intent_add_watermark_path");
    }

    @Override
    public void initView() {
        binding.ivBack.setOnClickListener(view -> finish());
        binding.llAddWatermark.setOnClickListener(view -> showWatermarkDialog());

        Glide.with(this)
                .load(currentPath)
                .into(binding.ivPic);

        binding.tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toSave();
            }
        });
    }

    public void initWorkWmManager() {
        mWorkWmTemplateManager = new WorkWmTemplateManager(mActivity);
        // A tap on a placed watermark sends its template to the editor.
        mWorkWmTemplateManager.setWmClickListener(this::toEditWorkWmActivity);
        mWorkWmTemplateManager.setOnResultWmView(view -> {
            // Old views are cleared before each add, so at most one watermark view is shown;
            // WRAP_CONTENT with CENTER gravity keeps it at its own size in the middle.
            binding.subview.removeAllViews();
            FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            frameLayoutParams.gravity = Gravity.CENTER;
            binding.subview.addView(view, frameLayoutParams);
        });
    }

    public void toEditWorkWmActivity(BaseWorkWmTemplate param) {
        // Nothing is opened for a null template, or when CommonUtil.isNotNull rejects its item
        // list.
        if (param == null) {
            return;
        }

        if (!CommonUtil.isNotNull(param.getWmItemList())) {
            return;
        }

        // The item code is set on the template before it is serialized into the intent extra.
        param.setWmItemCode(WorkWmItemRw.CODE_1);
        Intent intent = new Intent(mActivity, EditWatermarkActivity.class);
        intent.putExtra("toWmAssemblyActivity_BaseWorkWmTemplate", param);
        // 1020 is the request code that onActivityResult checks for.
        startActivityForResult(intent, 1020);
    }


    public final void toSave() {
        boolean is_save = getIntent().getBooleanExtra("intent_add_watermark_is_save", false);
        // Captures what binding.rlPic currently draws, so the saved JPEG matches what is on
        // screen.
        Bitmap bitmap = BitmapUtils.getBitmapByView(binding.rlPic);

        String pathFolder = FileConstant.CAMERA_EDIT_FOLDER;
        FileUtils.createOrExistsDir(pathFolder);

        // Worked example: for currentPath "/a/IMG_1.jpg", FileUtils.getFileName gives "IMG_1.jpg"
        // and the output is "IMG_1.jpg_watermark.jpg" in the edit folder, so saving the same
        // source again reuses that name.
        File fileTemporary = new File(new File(pathFolder), FileUtils.getFileName(currentPath)+"_watermark"+".jpg");
        BitmapUtils.saveBitmap(fileTemporary.getAbsolutePath(), bitmap, Bitmap.CompressFormat.JPEG);
        ToastUtils.showShort("制作成功");
        if (is_save) {
            // A non-VIP whose edit trial is already used is stopped here, after the temporary JPEG
            // has been written. The like prompt and the login check are tried first, and each
            // returns on its own. The activity stays open on these paths.
            if (VipUtils.isNotVip(mActivity) && VipUtils.isUseEditPic()) {
                if (VipUtils.isShowLike(mActivity)) {
                    return;
                }

                if (VipUtils.isNotLogin(mActivity)) {
                    return;
                }

                VipUtils.showVipDialog(mActivity);
                ToastUtils.showShort("已无试用次数，开通VIP无限使用");
                return;
            }

            // The first save by a non-VIP marks the trial as used, so the next one is blocked by
            // the branch above.
            if (VipUtils.isNotVip(mActivity) && !VipUtils.isUseEditPic()) {
                VipUtils.setSpIsUseEditPic();
            }

            // The timestamp prefix ends in "_", so a save at 09:05:03 gives a name of the form
            // yyyyMMdd_090503_edit.jpg, and both copies get the same name.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd_HHmmss_");
            Date curDate = new Date(System.currentTimeMillis());//获取当前时间
            String fileName = formatter.format(curDate);

            String previewFolder = FileConstant.CAMERA_PREVIEW_SAVE_FOLDER;
            FileUtils.createOrExistsDir(previewFolder);
            File previewFile = new File(new File(previewFolder), fileName + "edit" + ".jpg");

            String saveFolder = FileConstant.CAMERA_SAVE_FOLDER;
            FileUtils.createOrExistsDir(saveFolder);
            File saveFile = new File(new File(saveFolder), fileName + "edit" + ".jpg");
            // AlbumActivity lists the preview-folder copy; only the save-folder copy is announced
            // to the media scanner below.
            FileUtils.copy(fileTemporary.getAbsolutePath(), previewFile.getAbsolutePath());
            FileUtils.copy(fileTemporary.getAbsolutePath(), saveFile.getAbsolutePath());
            Uri uri = Uri.fromFile(saveFile);
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
            mActivity.sendBroadcast(intent);
            ToastUtils.showShort("保存成功");
            AlbumActivity.start(mActivity);
        } else {
            // Caller receives the absolute path of the file in the edit folder.
            Intent intent = new Intent();
            intent.putExtra("intent_add_watermark_result", fileTemporary.getAbsolutePath());
            setResult(RESULT_OK, intent);
        }


        // Reached after both successful paths; the VIP-blocked returns above skip it.
        finish();
    }


    /**
     * Each call builds a new dialog fragment and replaces whatever is in fl_watermark_dialog, then
     * slides the container up.
     */
    public void showWatermarkDialog() {
        WatermarkDialogFragment dialogFragment = new WatermarkDialogFragment(new WatermarkDialogFragment.OnTemplateClickListener() {
            @Override
            public void closeFragment() {
                showHideFragment(false);
            }

            @Override
            public void onUniversalClick(BaseWorkWmTemplate param, int action, boolean isChoseVip) {
                // A template chosen in the dialog is parsed with the automatic location check
                // enabled.
                selectWmTemplate(param, true);
            }
        });
        showHideFragment(true);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_watermark_dialog, dialogFragment).commit();
    }


    public void selectWmTemplate(BaseWorkWmTemplate param, boolean isAutoCheckLocation) {
        mWorkWmTemplateManager.parsingTemplate(param, isAutoCheckLocation);
    }

    public void showHideFragment(boolean isShow) {
        if (isShow) {
            // Both directions animate the dialog container over 500 ms.
            AnimUtils.with().bottomMoveToViewLocation(binding.flWatermarkDialog, 500L);
        } else {
            AnimUtils.with().moveToViewBottom(binding.flWatermarkDialog, 500L);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.w("ssss>>>" + requestCode + "?///" + resultCode);

        // Only the editor's reply (request 1020, result 1030) is handled; the edited template is
        // parsed with the location check off.
        if (requestCode == 1020 && resultCode == 1030) {
            BaseWorkWmTemplate param = (BaseWorkWmTemplate) data.getSerializableExtra("wmAssemblyActivity_Return_WorkWmTemplate");
            selectWmTemplate(param, false);
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_add_watermark;
    }
}
