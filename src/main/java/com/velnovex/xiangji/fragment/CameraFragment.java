/*
 * Hosts the camera screen: it checks runtime permissions, configures a CameraView preview, and
 * overlays a single watermark view that a WorkWmTemplateManager builds from the selected template.
 * Choosing a template in the watermark dialog, an edit screen or a popup goes through
 * selectWmTemplate. That method saves the template to a file, adjusts the setting and photography
 * labels, and asks the manager to render it. The manager's result callback then replaces the
 * overlay. Taking a picture writes a snapshot to a preview folder, records it in the database,
 * copies it to the save folder and requests a media scan. Device orientation changes rotate the
 * overlay, with a throttle.
 */
package com.velnovex.xiangji.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.amap.api.services.core.PoiItem;
import com.velnovex.xiangji.R;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.FileCallback;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Flash;
import com.velnovex.xiangji.activities.common.AlbumActivity;
import com.velnovex.xiangji.activities.common.CustomWatermarkActivity;
import com.velnovex.xiangji.activities.common.EditBabyInfoActivity;
import com.velnovex.xiangji.activities.common.EditWatermarkActivity;
import com.velnovex.xiangji.activities.common.LocationListActivity;
import com.velnovex.xiangji.base.BaseFragment;
import com.velnovex.xiangji.constant.FileConstant;
import com.velnovex.xiangji.database.AppDatabase;
import com.velnovex.xiangji.database.SaveFileBean;
import com.velnovex.xiangji.database.WatermarkTempBean;
import com.velnovex.xiangji.databinding.FragmentCameraBinding;
import com.velnovex.xiangji.model.filter.Filters;
import com.velnovex.xiangji.model.watermark_item.BaseWmItem;
import com.velnovex.xiangji.model.watermark_item.IconWmItem;
import com.velnovex.xiangji.model.watermark_item.LogoWmItem;
import com.velnovex.xiangji.model.watermark_item.WorkWmItemRw;
import com.velnovex.xiangji.model.watermark_temp.BaseWorkWmTemplate;
import com.velnovex.xiangji.model.watermark_temp.WmBabyTemplate;
import com.velnovex.xiangji.model.watermark_temp.WmCustomTemplate;
import com.velnovex.xiangji.model.watermark_temp.WmSceneTemplate;
import com.velnovex.xiangji.model.watermark_temp.WorkWmPreview;
import com.velnovex.xiangji.popup.BabyInfoPopup;
import com.velnovex.xiangji.popup.CameraFilterPopup;
import com.velnovex.xiangji.popup.LogoSettingPopup;
import com.velnovex.xiangji.popup.PopupHolder;
import com.velnovex.xiangji.utlis.AnimUtils;
import com.velnovex.xiangji.utlis.BaseUtils;
import com.velnovex.xiangji.utlis.CommonUtil;
import com.velnovex.xiangji.utlis.MapUtil;
import com.velnovex.xiangji.utlis.StatusBarUtils;
import com.velnovex.xiangji.utlis.VipUtils;
import com.velnovex.xiangji.utlis.watermark.WorkWmTemplateManager;
import com.velnovex.xiangji.utlis.watermark.WorkWmTemplateSerializeUtils;
import com.velnovex.xiangji.widget.CommonPopupWindow;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class CameraFragment extends BaseFragment<FragmentCameraBinding> {
    /**
     * Preview width and height are captured once the camera view has been laid out; setScale
     * derives every aspect-ratio size from them.
     */
    private int width;
    private int height;
    /**
     * Lens state: 101 is the back camera and 102 the front, as set by switchCamera.
     */
    private int cameraState = 101;
    /**
     * Flash state: 201 is off and 202 is torch. setScaleViewState reads it to pick the flash icon.
     */
    private int flashState = 201;
    /**
     * Aspect mode: 301 uses the full stored height, 302 is 4:3, 303 is 16:9 and 304 is square.
     * Starts at 302 to match the setScale(302) call in initCameraConfig.
     */
    private int scaleState = 302;
    /**
     * Stays null until initWorkWmManager runs. onResume and the permission callback use that null
     * check to initialize the camera only once.
     */
    private WorkWmTemplateManager mWorkWmTemplateManager;
    /**
     * Previews that updateTemplateData matches by title and setCurWorkWmPreviewSelect marks as
     * selected.
     */
    private List<WorkWmPreview> mWmPreviewList = new ArrayList<>();
    /**
     * Holds whichever bottom popup was shown last, so its listener callbacks can dismiss it.
     */
    private CommonPopupWindow commonPopupWindow;
    private int mOrientation;//旋转角度
    private long mRotationMill;//旋转计时器
    private static final int ROTATION_TIME_INTERVAL = 100;//100毫秒

    @Override
    public int getLayoutId() {
        return R.layout.fragment_camera;
    }

    @Override
    public void initData() {
        // Sizes the placeholder to the status bar height, so the content starts below the status
        // bar.
        ViewGroup.LayoutParams layoutParams = binding.llPlaceholder.getLayoutParams();
        layoutParams.height = StatusBarUtils.getStatusBarHeight(getContext());
        binding.llPlaceholder.setLayoutParams(layoutParams);

        // Passes false so no permission dialog appears at startup; without permissions, setup is
        // deferred to onResume or the permission callback.
        if (checkPermission(false)) {
            initCameraConfig();
            initWorkWmManager();
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void initView() {
        binding.rlBack.setOnClickListener(v -> mActivity.finish());

        // Above Android Q only camera and location are requested; on Q and below
        // MANAGE_EXTERNAL_STORAGE is requested as well, matching checkPermission.
        binding.tvReqPermission.setOnClickListener(v -> {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) reqCameraPermission(false);
            else reqCameraPermission(true);
        });

        binding.ivTakePhoto.setOnClickListener(v -> {
            // Each tool action first passes checkPermission(true), which starts a permission
            // request instead of acting when something is missing.
            if (checkPermission(true)) takePic();
        });

        binding.llAlbum.setOnClickListener(v -> AlbumActivity.start(mActivity));

        binding.llLocation.setOnClickListener(v -> {
            if (checkPermission(true))
                startActivityForResult(new Intent(mActivity, LocationListActivity.class), 201);
        });

        binding.llWatermark.setOnClickListener(v -> {
            if (checkPermission(true))
                showWatermarkDialog();
        });

        binding.llFilter.setOnClickListener(v -> {
            if (checkPermission(true))
                showCameraFilterPopup();
        });

        // A baby template with no saved baby info goes straight to the edit screen; with at least
        // one entry, it shows the chooser popup. Any other template opens the logo settings popup.
        binding.tvSettingInfo.setOnClickListener(v -> {
            if (mWorkWmTemplateManager.getCurTemplate() instanceof WmBabyTemplate) {
                if (AppDatabase.getInstance(BaseUtils.getContext()).babyInfoBeanDao().getBabyInfoList().size() < 1) {
                    EditBabyInfoActivity.startForResult(this, mActivity, mWorkWmTemplateManager.getCurTemplate(), true);
                } else {
                    showBabyInfoPopup();
                }
            } else {
                showCustomLogoPopup();
            }
        });

        Typeface typeface = Typeface.createFromAsset(mActivity.getAssets(), "font_2.ttf");
        binding.tvPhotographyInfo.setTypeface(typeface);
    }

    @Override
    public void onStart() {
        super.onStart();
        //未授权时显示权限申请界面
        if (!XXPermissions.isGranted(mActivity, Permission.CAMERA, Permission.ACCESS_COARSE_LOCATION, Permission.ACCESS_FINE_LOCATION)) {
            binding.rlPermissionRequest.setVisibility(View.VISIBLE);
        } else {
            binding.cameraView.open();
            // Clears any overlay rotation left over from before the pause.
            reRotation();
            MapUtil.getInstance();
            binding.rlBg.setBackgroundColor(Color.WHITE);
            binding.cameraView.setVisibility(View.VISIBLE);
            binding.rlPermissionRequest.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (XXPermissions.isGranted(mActivity, Permission.CAMERA, Permission.ACCESS_COARSE_LOCATION, Permission.ACCESS_FINE_LOCATION)) {
            //从系统设置页授权回来时，同应用内授权一样初始化
            if (mWorkWmTemplateManager == null) {
                // Handles permissions granted from the system settings page: the manager is still
                // null, so setup runs here as it would after an in-app grant.
                initCameraConfig();
                initWorkWmManager();
            }
            // Restores the last used template when none is active yet, for example on the first
            // resume after setup.
            if (mWorkWmTemplateManager == null || mWorkWmTemplateManager.getCurTemplate() == null) {
                getLastWatermark();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (binding != null) {
            // Resets the overlay rotation and closes the camera while the binding still exists.
            reRotation();
            binding.cameraView.close();
        }
    }

    /**
     * Prefers the template serialized to the WmSaveCameraTemplate file, which selectWmTemplate
     * writes on every selection. Otherwise it deserializes the bytes of the first work template in
     * the database. Both paths pass true as refreshGaodeInfo.
     */
    private void getLastWatermark() {
        File targetFile = com.velnovex.xiangji.utlis.FileUtils.getTargetFile("WmSaveCameraTemplate");
        if (targetFile.exists()) {
            selectWmTemplate(WorkWmTemplateSerializeUtils.getDeserialize(targetFile), true);
        } else {
            List<WatermarkTempBean> workList = AppDatabase.getInstance(BaseUtils.getContext()).watermarkTempDao().getWorkList();
            byte[] wmTemplateByte = workList.get(0).getWmTemplateByte();
            selectWmTemplate((BaseWorkWmTemplate) ConvertUtils.bytes2Object(wmTemplateByte), true);
        }
    }

    private void reqCameraPermission(boolean isReqStorage) {
        // Two permission sets: perStg adds MANAGE_EXTERNAL_STORAGE and is used when isReqStorage
        // is true.
        final String[] perStg = {Permission.CAMERA, Permission.MANAGE_EXTERNAL_STORAGE, Permission.ACCESS_FINE_LOCATION, Permission.ACCESS_COARSE_LOCATION};
        final String[] per = {Permission.CAMERA, Permission.ACCESS_FINE_LOCATION, Permission.ACCESS_COARSE_LOCATION};
        XXPermissions.with(mActivity)
                .permission(!isReqStorage ? per : perStg)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // Acts only when every requested permission was granted. It initializes
                        // once, restores the last template and hides the request panel.
                        if (all) {
                            if (mWorkWmTemplateManager == null) {
                                initCameraConfig();
                                initWorkWmManager();
                            }
                            getLastWatermark();
                            MapUtil.getInstance();
                            binding.rlBg.setBackgroundColor(Color.WHITE);
                            binding.rlPermissionRequest.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // When a permission was denied permanently, the app's permission settings
                        // page is opened, because the dialog can no longer be shown.
                        if (never) {
                            //重新打开权限界面
                            XXPermissions.startPermissionActivity(mActivity, permissions);
                        }
                    }
                });
    }

    /**
     * Returns true only when the version-specific permission set is granted. With isReqPermission
     * true, a missing permission also starts the matching request.
     */
    private boolean checkPermission(boolean isReqPermission) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            if (!XXPermissions.isGranted(mActivity, Permission.CAMERA, Permission.ACCESS_COARSE_LOCATION, Permission.ACCESS_FINE_LOCATION)) {
                if (isReqPermission) reqCameraPermission(false);
                return false;
            }
        } else {
            if (!XXPermissions.isGranted(mActivity, Permission.CAMERA, Permission.ACCESS_COARSE_LOCATION, Permission.ACCESS_FINE_LOCATION, Permission.MANAGE_EXTERNAL_STORAGE)) {
                if (isReqPermission) reqCameraPermission(true);
                return false;
            }
        }
        return true;
    }

    /**
     * Wires the manager so that tapping the rendered watermark opens its editor. Each rendered
     * view replaces the overlay contents, centered at wrap-content size, which keeps the overlay
     * to at most one child for getWmView.
     */
    public void initWorkWmManager() {
        mWorkWmTemplateManager = new WorkWmTemplateManager(mActivity);
        mWorkWmTemplateManager.setWmClickListener(baseWorkWmTemplate -> toEditWorkWmActivity(baseWorkWmTemplate));
        mWorkWmTemplateManager.setOnResultWmView(workTempView -> {
            binding.subview.removeAllViews();
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.gravity = Gravity.CENTER;
            binding.subview.addView(workTempView, lp);
        });
    }

    public void toEditWorkWmActivity(BaseWorkWmTemplate baseWorkWmTemplate) {
        // Does nothing for a null template or one whose item list fails CommonUtil.isNotNull.
        if (baseWorkWmTemplate == null || !CommonUtil.isNotNull(baseWorkWmTemplate.getWmItemList()))
            return;
        // Sets the item code to WorkWmItemRw.CODE_1 before the template is passed to any editor.
        baseWorkWmTemplate.setWmItemCode(WorkWmItemRw.CODE_1);
        if (baseWorkWmTemplate instanceof WmBabyTemplate) {
            EditBabyInfoActivity.startForResult(this, mActivity, baseWorkWmTemplate, false);
        } else if (baseWorkWmTemplate instanceof WmCustomTemplate) {
            CustomWatermarkActivity.startForResult(this, mActivity, baseWorkWmTemplate);
        } else {
            Intent intent = new Intent(mActivity, EditWatermarkActivity.class);
            intent.putExtra("toWmAssemblyActivity_BaseWorkWmTemplate", baseWorkWmTemplate);
            // Request code 1020 pairs with result code 1030 in onActivityResult, which reads the
            // edited template back.
            startActivityForResult(intent, 1020);
        }
    }

    @SuppressLint("SetTextI18n")
    public void selectWmTemplate(BaseWorkWmTemplate wmTemplate, boolean refreshGaodeInfo) {
        // Serializes first, so the next getLastWatermark call restores this exact template,
        // including changes from popups and editors.
        File targetFile = com.velnovex.xiangji.utlis.FileUtils.getTargetFile("WmSaveCameraTemplate");
        WorkWmTemplateSerializeUtils.serializeTemplate(wmTemplate, targetFile);
        if (wmTemplate instanceof WmSceneTemplate) {
            // Only IconWmItem entries decide the labels here. If there are several, the last one
            // wins; if there are none, both labels keep their previous visibility.
            for (int i = 0; i < wmTemplate.getWmItemList().size(); i++) {
                BaseWmItem baseWmItem = wmTemplate.getWmItemList().get(i);
                if (baseWmItem instanceof IconWmItem) {
                    if (baseWmItem.isSelect()) {
                        binding.tvSettingInfo.setVisibility(View.GONE);
                        binding.tvPhotographyInfo.setVisibility(View.VISIBLE);
                    } else {
                        binding.tvPhotographyInfo.setVisibility(View.GONE);
                        binding.tvSettingInfo.setVisibility(View.GONE);
                    }
                }
            }
        } else if (wmTemplate instanceof WmCustomTemplate) {
            // Same pattern for custom templates, keyed on LogoWmItem. A selected logo shows the
            // Logo settings label.
            for (int i = 0; i < wmTemplate.getWmItemList().size(); i++) {
                BaseWmItem baseWmItem = wmTemplate.getWmItemList().get(i);
                if (baseWmItem instanceof LogoWmItem) {
                    if (baseWmItem.isSelect()) {
                        binding.tvSettingInfo.setText("Logo设置");
                        binding.tvSettingInfo.setVisibility(View.VISIBLE);
                        binding.tvPhotographyInfo.setVisibility(View.GONE);
                    } else {
                        binding.tvSettingInfo.setVisibility(View.GONE);
                        binding.tvPhotographyInfo.setVisibility(View.GONE);
                    }

                }
            }
        } else if (wmTemplate instanceof WmBabyTemplate) {
            // Baby templates always show the add-baby label.
            binding.tvSettingInfo.setText("添加宝宝");
            binding.tvSettingInfo.setVisibility(View.VISIBLE);
            binding.tvPhotographyInfo.setVisibility(View.GONE);
        } else {
            binding.tvPhotographyInfo.setVisibility(View.GONE);
            binding.tvSettingInfo.setVisibility(View.GONE);
        }
        // Rendering happens last. The manager's result callback then replaces the overlay view
        // built in initWorkWmManager.
        mWorkWmTemplateManager.parsingTemplate(wmTemplate, refreshGaodeInfo);
    }

    public void showBabyInfoPopup() {
        commonPopupWindow = PopupHolder.bottomPopupWindow(mActivity, R.layout.popup_baby_info, new BabyInfoPopup(mActivity, new BabyInfoPopup.OnBabyInfoClickListener() {
            @Override
            public void onClose() {
                commonPopupWindow.dismiss();
            }

            @Override
            public void onSelBaby() {
                // setDeserialize is called on the current template before it is reselected, so the
                // chosen baby is saved to file and redrawn.
                mWorkWmTemplateManager.getCurTemplate().setDeserialize();
                selectWmTemplate(mWorkWmTemplateManager.getCurTemplate(), true);
            }

            @Override
            public void onClickAddBaby() {
                // Opens the editor with the current template and true as the last argument, as the
                // settings label does when no baby info exists.
                EditBabyInfoActivity.startForResult(CameraFragment.this, mActivity, mWorkWmTemplateManager.getCurTemplate(), true);
                commonPopupWindow.dismiss();
            }
        }));
        commonPopupWindow.showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    private void showCustomLogoPopup() {
        commonPopupWindow = PopupHolder.bottomPopupWindowNoBack(mActivity, R.layout.popup_logo_setting, new LogoSettingPopup(mActivity, new LogoSettingPopup.OnLogoSettingListener() {
            @Override
            public void onClose() {
                commonPopupWindow.dismiss();
            }

            @Override
            public void onPicSizeChange(int progressValue) {
                // Each slider change is stored under its own key in the sp_logo_setting_info
                // preferences. The template is then redrawn with false as refreshGaodeInfo, while
                // onSetComplete passes true.
                SPUtils.getInstance("sp_logo_setting_info").put("sp_logo_setting_pic_size", progressValue);

                mWorkWmTemplateManager.getCurTemplate().setDeserialize();
                selectWmTemplate(mWorkWmTemplateManager.getCurTemplate(), false);
            }

            @Override
            public void onPicPositionChange(int progressValue) {
                SPUtils.getInstance("sp_logo_setting_info").put("sp_logo_setting_pic_position", progressValue);

                mWorkWmTemplateManager.getCurTemplate().setDeserialize();
                selectWmTemplate(mWorkWmTemplateManager.getCurTemplate(), false);
            }

            @Override
            public void onPicAlphaChange(int progressValue) {
                SPUtils.getInstance("sp_logo_setting_info").put("sp_logo_setting_pic_alpha", progressValue);

                mWorkWmTemplateManager.getCurTemplate().setDeserialize();
                selectWmTemplate(mWorkWmTemplateManager.getCurTemplate(), false);
            }

            @Override
            public void onSetComplete() {
                // Completing the settings reselects the template without calling setDeserialize,
                // unlike the slider callbacks.
                selectWmTemplate(mWorkWmTemplateManager.getCurTemplate(), true);
            }
        }));
        commonPopupWindow.showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);

    }

    //==============================================================================================
    // 相机相关
    //==============================================================================================

    @SuppressLint("SetTextI18n")
    private void initCameraConfig() {
        binding.cameraView.setVisibility(View.VISIBLE);
        // Ties the camera to the fragment's view lifecycle rather than the fragment's own
        // lifecycle.
        binding.cameraView.setLifecycleOwner(getViewLifecycleOwner());
        binding.cameraView.setUseDeviceOrientation(true);
        // Deferred with post because the view has no measured size before layout; reading it
        // earlier would give 0 and every ratio in setScale would collapse to 0.
        binding.cameraView.post(() -> {
            width = binding.cameraView.getWidth();
            height = binding.cameraView.getHeight();
            setScale(302);
        });
        binding.ivCameraScale.setOnClickListener(v -> switchScale());
        binding.ivCameraFlash.setOnClickListener(v -> setFlash());
        binding.ivCameraSwitch.setOnClickListener(v -> switchCamera());
        takePictureListener();
    }

    // 相机拍摄回调
    private void takePictureListener() {
        binding.cameraView.addCameraListener(new CameraListener() {
            @Override
            public void onPictureTaken(@NonNull PictureResult result) {
                super.onPictureTaken(result);
                // Saved as yyyyMMdd_HHmmss_pic.jpg in the preview folder. The directory is created
                // if missing, and the file is handed to mFileCallback once written.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss_");
                String fileName = sdf.format(new Date(System.currentTimeMillis()));
                String path = FileConstant.CAMERA_PREVIEW_SAVE_FOLDER;
                FileUtils.createOrExistsDir(path);
                File noWmFile = new File(new File(path), fileName + "pic.jpg");
                result.toFile(noWmFile, mFileCallback);
            }

            @Override
            public void onOrientationChanged(int orientation) {
                super.onOrientationChanged(orientation);
                // Stores the latest device angle and rotates the overlay the opposite way, so the
                // watermark stays upright relative to the user.
                mOrientation = orientation;
                View wmView = getWmView();
                if (wmView != null) setViewRotation(wmView, orientation);
            }
        });
    }

    /**
     * Throttle: a rotation applies only if more than 100 ms have passed since the previous call.
     * The timestamp updates on every call, so a burst of events keeps postponing it. Example:
     * calls at 0, 60 and 120 ms rotate only at 0, provided the call before it came over 100 ms
     * earlier.
     */
    public void setViewRotation(View view, int orientation) {
        if (SystemClock.elapsedRealtime() - mRotationMill > ROTATION_TIME_INTERVAL) {
            view.setRotation(-orientation);
        }
        mRotationMill = SystemClock.elapsedRealtime();
    }

    // 相机拍摄后回调
    private FileCallback mFileCallback = noWmFile -> {
        // The stored record points at the preview-folder file; the false flag is passed as given
        // to SaveFileBean.
        SaveFileBean saveFileBean = new SaveFileBean(System.currentTimeMillis(), false, noWmFile.getAbsolutePath());
        AppDatabase.getInstance(BaseUtils.getContext()).workDao().insertWork(saveFileBean);

        String path = FileConstant.CAMERA_SAVE_FOLDER;
        FileUtils.createOrExistsDir(path);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss_");
        String fileName = sdf.format(new Date(System.currentTimeMillis()));
        // The copy gets a fresh timestamp name in CAMERA_SAVE_FOLDER. The scan broadcast on its
        // Uri lets the system media library index the copy.
        File file = new File(new File(path), fileName + "pic.jpg");
        FileUtils.copy(noWmFile, file);

        Uri uri = Uri.fromFile(file);
        mActivity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
    };

    @SuppressLint("CheckResult")
    private void takePic() {
        // Non-VIP trial gate: if the camera trial is already used, no picture is taken. The VIP
        // dialog and toast appear only for logged-in users. Otherwise the trial is marked as used
        // and this shot goes ahead.
        if (VipUtils.isNotVip(mActivity)) {
            if (VipUtils.isUseCamera()) {
                if (!VipUtils.isNotLogin(mActivity)) {
                    VipUtils.showVipDialog(mActivity);
                    ToastUtils.showShort("已无试用次数，开通VIP无限使用");
                }
                return;
            } else {
                VipUtils.setSpIsUseCamera();
            }
        }
        // The shutter stays disabled for 1000 ms to block repeated taps. It is re-enabled only if
        // the view binding still exists at that time.
        binding.ivTakePhoto.setEnabled(false);
        //闪光动画
        binding.ivAnimate.setVisibility(View.VISIBLE);
        // Shows the flash overlay for 200 ms as shutter feedback.
        Observable.timer(200, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> binding.ivAnimate.setVisibility(View.GONE));

        // Takes a snapshot of the preview; the result arrives in onPictureTaken.
        binding.cameraView.takePictureSnapshot();

        ToastUtils.showShort("图片已保存到手机相册");

        Observable.timer(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    if (binding != null) {
                        binding.ivTakePhoto.setEnabled(true);
                    }
                });
    }

    private void setFlash() {
        // Refuses while the front camera (102) is active.
        if (cameraState == 102) {
            ToastUtils.showShort("前置摄像头无法启用闪光灯");
            return;
        }
        if (flashState == 201) {
            flashState = 202;
            // Refreshes the flash icon for the new state; torch is used rather than a per-shot
            // flash.
            setScaleViewState();
            binding.cameraView.setFlash(Flash.TORCH);
        } else {
            flashState = 201;
            setScaleViewState();
            binding.cameraView.setFlash(Flash.OFF);
        }
    }

    public void switchCamera() {
        if (cameraState == 101) {
            binding.cameraView.setFacing(Facing.FRONT);
            cameraState = 102;
        } else {
            binding.cameraView.setFacing(Facing.BACK);
            cameraState = 101;
        }
    }

    /**
     * Toggles only between full screen (301) and 4:3 (302), updates the icon, and then resizes.
     */
    private void switchScale() {
        if (scaleState == 301) {
            scaleState = 302;
            binding.ivCameraScale.setImageResource(R.mipmap.camera_scale_3_4);
        } else {
            scaleState = 301;
            binding.ivCameraScale.setImageResource(R.mipmap.camera_scale_full);
        }
        setScale(scaleState);
    }

    /**
     * Each case keeps the width and derives the height. With a width of 1080: 302 gives 1440, 303
     * gives 1920, 304 gives 1080, and 301 uses the stored full height. Any other value leaves the
     * layout unchanged.
     */
    public void setScale(int scale) {
        ViewGroup.LayoutParams layoutParams;
        switch (scale) {
            case 302:
                layoutParams = binding.cameraView.getLayoutParams();
                layoutParams.height = (int) (width * 4.0 / 3);
                layoutParams.width = width;
                binding.cameraView.setLayoutParams(layoutParams);
                setScaleViewState();
                break;

            case 303:
                layoutParams = binding.cameraView.getLayoutParams();
                layoutParams.height = (int) (width * 16.0 / 9);
                layoutParams.width = width;
                binding.cameraView.setLayoutParams(layoutParams);
                setScaleViewState();
                break;

            case 304:
                layoutParams = binding.cameraView.getLayoutParams();
                layoutParams.width = width;
                layoutParams.height = width;
                binding.cameraView.setLayoutParams(layoutParams);
                setScaleViewState();
                break;

            case 301:
                layoutParams = binding.cameraView.getLayoutParams();
                layoutParams.height = height;
                layoutParams.width = width;
                binding.cameraView.setLayoutParams(layoutParams);
                setScaleViewState();
                break;
        }
    }

    /**
     * Full screen uses light icons over a translucent black toolbar (alpha 0x4D). The other modes
     * use dark icons on a white toolbar.
     */
    private void setScaleViewState() {
        if (scaleState == 301) {
            binding.ivCameraSwitch.setImageResource(R.mipmap.camera_switch);
            binding.ivCameraFlash.setImageResource(flashState == 202 ? R.mipmap.flash_open : R.mipmap.flash_off);
            binding.ivBack.setImageResource(R.mipmap.back_white);
            binding.llBottomTool.setBackgroundColor(Color.parseColor("#4D000000"));
        } else {
            binding.ivCameraSwitch.setImageResource(R.mipmap.camera_switch_sel);
            binding.ivCameraFlash.setImageResource(flashState == 202 ? R.mipmap.flash_open_sel : R.mipmap.flash_off_sel);
            binding.ivBack.setImageResource(R.mipmap.back_black);
            binding.llBottomTool.setBackgroundColor(Color.WHITE);
        }
    }

    //==============================================================================================
    // 水印工具
    //==============================================================================================

    /**
     * 显示水印工具
     */
    public void showWatermarkDialog() {
        // A new dialog fragment replaces the container's content on each call, and its container
        // slides up over 500 ms. Closing only slides the container down.
        WatermarkDialogFragment watermarkDialogFragment = new WatermarkDialogFragment(new WatermarkDialogFragment.OnTemplateClickListener() {
            @Override
            public void closeFragment() {
                showHideFragment(false);
            }

            @Override
            public void onUniversalClick(BaseWorkWmTemplate baseWorkWmTemplate, int position, boolean fromPopWindow) {
                selectWmTemplate(baseWorkWmTemplate, true);
            }
        });

        showHideFragment(true);
        getChildFragmentManager().beginTransaction().replace(R.id.fl_watermark_dialog, watermarkDialogFragment).commit();
    }

    public void setCurWorkWmPreviewSelect(WorkWmPreview selectWorkWmPreview) {
        // Clears every selection, then selects the given preview. One preview ends up selected if
        // the given item is in the list.
        for (WorkWmPreview baseWorkWmPreview : mWmPreviewList) {
            baseWorkWmPreview.setSelect(false);
        }
        selectWorkWmPreview.setSelect(true);
    }

    //==============================================================================================
    // 滤镜
    //==============================================================================================

    /**
     * 相机滤镜
     */
    public void showCameraFilterPopup() {
        commonPopupWindow = PopupHolder.bottomPopupWindow(mActivity, R.layout.popup_camera_filter, new CameraFilterPopup(new CameraFilterPopup.OnCameraFilterListener() {
            @Override
            public void onCloseClick() {
                commonPopupWindow.dismiss();
            }

            @Override
            public void onAdapterItemClick(Filters filters) {
                // Applies a fresh filter instance from the chosen Filters value to the live
                // preview.
                binding.cameraView.setFilter(filters.newInstance());
            }
        }));
        commonPopupWindow.showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    //==============================================================================================
    // 打开水印工具动画
    //==============================================================================================

    public void showHideFragment(boolean isShow) {
        if (isShow) {
            AnimUtils.with().bottomMoveToViewLocation(binding.flWatermarkDialog, 500);
        } else {
            AnimUtils.with().moveToViewBottom(binding.flWatermarkDialog, 500);
        }
    }

    //==============================================================================================
    // 位置关键字搜索后，水印列表、相机预览水印选择后回调到这里，对当前模板、水印集合进行更新
    //==============================================================================================

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.w(">>>>zzz" + requestCode + "///" + resultCode);

        // For the edit screen, the preview list is updated and the template is reselected with
        // refreshGaodeInfo false. For the location picker (201/203), the chosen PoiItem refreshes
        // the location info only when a template is active.
        if (requestCode == 1020 && resultCode == 1030) {
            BaseWorkWmTemplate baseWorkWmTemplate = (BaseWorkWmTemplate) data.getSerializableExtra("wmAssemblyActivity_Return_WorkWmTemplate");
            updateTemplateData(baseWorkWmTemplate);
            selectWmTemplate(baseWorkWmTemplate, false);
        } else if (requestCode == 201 && resultCode == 203) {
            // 位置
            PoiItem selectPoi = data.getParcelableExtra("mapActivity_Result_PoiBean");
            if (mWorkWmTemplateManager.getCurTemplate() != null) {
                mWorkWmTemplateManager.refreshGaodeInfo(selectPoi);
            }
        }
    }

    /**
     * 把水印view的旋转角度重置为0
     */
    private void reRotation() {
        // Returns early when there is no overlay or its rotation is already zero.
        View wmView = getWmView();
        if (wmView == null) return;
        if (wmView.getRotation() == 0) return;
        wmView.setRotation(0);
    }

    /**
     * 获取到水印打印出来的view
     */
    private View getWmView() {
        // The first child is the watermark, because the render callback always clears the
        // container before adding.
        if (binding.subview.getChildCount() <= 0) return null;
        return binding.subview.getChildAt(0);
    }

    public void updateTemplateData(BaseWorkWmTemplate baseWorkWmTemplate) {
        // Matches by title and replaces only the first matching preview.
        for (WorkWmPreview workWmPreview : mWmPreviewList) {
            if (workWmPreview.getWorkWm().getTitle().equals(baseWorkWmTemplate.getTitle())) {
                workWmPreview.setWorkWm(baseWorkWmTemplate);
                break;
            }
        }
    }

}
