/*
 * Runs a video-recording screen that keeps the camera closed until camera, audio and location
 * permissions are granted (plus external storage on Android Q and below), then sets up a
 * CameraView for video with audio and overlays a watermark template. Permission grants, from
 * initData, onResume or the request callback, lead to initCameraConfig and initWorkWmManager, and
 * then getLastWatermark, which feeds selectWmTemplate. selectWmTemplate saves the template to a
 * file, sets the info labels and hands the template to the manager, whose view callback places the
 * watermark into subview. The integer codes cameraState, flashState and scaleState, plus one
 * shared popup field, are the state the handlers share. recordVideo starts and stops recording,
 * and the camera listener copies each finished file to the save folder and asks the media scanner
 * to index it.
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
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.amap.api.services.core.PoiItem;
import com.velnovex.xiangji.R;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.VideoResult;
import com.otaliastudios.cameraview.controls.Audio;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Flash;
import com.otaliastudios.cameraview.controls.Mode;
import com.velnovex.xiangji.activities.common.AlbumActivity;
import com.velnovex.xiangji.activities.common.CustomWatermarkActivity;
import com.velnovex.xiangji.activities.common.EditBabyInfoActivity;
import com.velnovex.xiangji.activities.common.EditWatermarkActivity;
import com.velnovex.xiangji.activities.common.LocationListActivity;
import com.velnovex.xiangji.base.BaseFragment;
import com.velnovex.xiangji.constant.FileConstant;
import com.velnovex.xiangji.database.AppDatabase;
import com.velnovex.xiangji.database.WatermarkTempBean;
import com.velnovex.xiangji.databinding.FragmentVideoBinding;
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
import com.velnovex.xiangji.utlis.FileUtils;
import com.velnovex.xiangji.utlis.MapUtil;
import com.velnovex.xiangji.utlis.StatusBarUtils;
import com.velnovex.xiangji.utlis.VipUtils;
import com.velnovex.xiangji.utlis.watermark.WorkWmTemplateManager;
import com.velnovex.xiangji.utlis.watermark.WorkWmTemplateSerializeUtils;
import com.velnovex.xiangji.widget.CommonPopupWindow;

import dev.xesam.android.toolbox.timer.CountTimer;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Uses binding and mActivity inherited from BaseFragment; most methods dereference binding without
 * a check, so they assume the view exists.
 */
public class VideoFragment extends BaseFragment<FragmentVideoBinding> {
    /**
     * 宽
     */
    private int width;
    /**
     * 高
     */
    private int height;
    /**
     * Minimum gap in milliseconds between orientation events for setViewRotation to apply a
     * rotation; events that arrive sooner are ignored.
     */
    private static final int ROTATION_TIME_INTERVAL = 200;
    /**
     * Elapsed-realtime stamp of the last call to setViewRotation, updated on every call whether or
     * not that call rotated the view.
     */
    private long mRotationMill;
    /**
     * 水印模板管理器
     */
    private WorkWmTemplateManager mWorkWmTemplateManager;
    /**
     * 水印模板预览列表
     */
    private List<WorkWmPreview> mWmPreviewList = new ArrayList<>();
    /**
     * 定时器
     */
    private CountTimer countTimer;
    /**
     * 摄像头状态 101 后置 / 102 前置
     */
    private int cameraState = 101;
    /**
     * 闪光灯切换状态 201 关闭 / 202 打开
     */
    private int flashState = 201;
    /**
     * 拍摄比例切换状态 301 全屏 / 302 3:4
     */
    private int scaleState = 302;
    /**
     * One holder for whichever bottom popup was shown last (baby info, logo settings or filter);
     * each show method overwrites it, and the popup listeners dismiss through this field.
     */
    private CommonPopupWindow commonPopupWindow;

    @Override
    public void initData() {
        // Sizes the placeholder to the status bar height so the layout below starts under the
        // status bar.
        ViewGroup.LayoutParams layoutParams = binding.llPlaceholder.getLayoutParams();
        layoutParams.height = StatusBarUtils.getStatusBarHeight(getContext());
        binding.llPlaceholder.setLayoutParams(layoutParams);
        // The timer is created before any permission check, so countTimer exists whenever
        // recordVideo runs.
        initTimer();
        // Passing false only checks and never opens a request; if permissions are missing, setup
        // is deferred to the request callback or to onResume.
        if (checkPermission(false)) {
            //初始化摄像头配置
            initCameraConfig();
            //初始化 WorkWm 管理器
            initWorkWmManager();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_video;
    }

    @Override
    @SuppressLint("CheckResult")
    public void initView() {
        binding.rlBack.setOnClickListener(view -> {
            mActivity.finish();
        });
        //请求权限
        binding.tvReqPermission.setOnClickListener(view -> {
            // Above Android Q the request omits MANAGE_EXTERNAL_STORAGE; on Q and below it is
            // included, matching the two permission sets tested by checkPermission.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                reqCameraPermission(false);
            } else {
                reqCameraPermission(true);
            }
        });
        //录制视频
        binding.ivTakePhoto.setOnClickListener(view -> {
            // checkPermission(true) starts a permission request and returns false when anything is
            // missing, so this tap does not record; the user taps again after granting.
            if (checkPermission(true)) {
                recordVideo();
            }
        });
        //相册
        binding.llAlbum.setOnClickListener(view -> {
            AlbumActivity.start(mActivity);
        });
        //地图选择
        binding.llLocation.setOnClickListener(view -> {
            if (checkPermission(true)) {
                // Request code 201 is matched in onActivityResult together with result code 203 to
                // read the chosen PoiItem.
                startActivityForResult(new Intent(mActivity, LocationListActivity.class), 201);
            }
        });
        //水印选择
        binding.llWatermark.setOnClickListener(view -> {
            if (checkPermission(true)) {
                showWatermarkDialog();
            }
        });
        //滤镜
        binding.llFilter.setOnClickListener(view -> {
            if (checkPermission(true)) {
                showCameraFilterPopup();
            }
        });
        //调整信息
        binding.tvSettingInfo.setOnClickListener(view -> {
            // selectWmTemplate makes this label visible only for baby templates or for custom
            // templates with a selected logo item, so the else branch is the logo case.
            if (mWorkWmTemplateManager.getCurTemplate() instanceof WmBabyTemplate) {
                //如果没有添加过宝宝信息而需添加宝宝
                if (AppDatabase.getInstance(BaseUtils.getContext()).babyInfoBeanDao().
                        getBabyInfoList().size() < 1) {
                    // With no baby records stored, the editor opens directly with its final flag
                    // true, the same flag the popup's add-baby action passes.
                    EditBabyInfoActivity.startForResult(this, mActivity, mWorkWmTemplateManager.getCurTemplate(), true);
                } else {
                    //调整宝宝信息
                    showBabyInfoPopup();
                }
            } else {
                //logo 设置
                showCustomLogoPopup();
            }
        });
        // The asset font is loaded each time initView runs and applied only to the photography
        // info label.
        Typeface typeface = Typeface.createFromAsset(mActivity.getAssets(), "font_2.ttf");
        binding.tvPhotographyInfo.setTypeface(typeface);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Tests the four camera, audio and location permissions, but not storage; without them the
        // request overlay is shown and the camera stays closed.
        if (!XXPermissions.isGranted(mActivity, Permission.CAMERA, Permission.RECORD_AUDIO, Permission.ACCESS_COARSE_LOCATION, Permission.ACCESS_FINE_LOCATION)) {
            binding.rlPermissionRequest.setVisibility(View.VISIBLE);
        } else {
            binding.cameraView.open();
            // Clears any rotation left on the watermark view so it starts upright when the camera
            // reopens.
            reRotation();
            MapUtil.getInstance();
            //设置背景为白色
            binding.rlBg.setBackgroundColor(Color.WHITE);
            binding.cameraView.setVisibility(View.VISIBLE);
            binding.rlPermissionRequest.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Also covers permissions granted in the system settings screen: a null manager means
        // setup never ran, so it is done here.
        if (XXPermissions.isGranted(mActivity, Permission.CAMERA, Permission.RECORD_AUDIO, Permission.ACCESS_COARSE_LOCATION, Permission.ACCESS_FINE_LOCATION)) {
            //从系统设置页授权回来时，同应用内授权一样初始化
            if (mWorkWmTemplateManager == null) {
                initCameraConfig();
                initWorkWmManager();
            }
            //获取上一次选中的水印模板
            if (mWorkWmTemplateManager == null ||
                    mWorkWmTemplateManager.getCurTemplate() == null) {
                getLastWatermark();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The null check lets onPause run safely when no view binding exists; rotation is reset
        // before the camera closes.
        if (binding != null) {
            reRotation();
            binding.cameraView.close();
        }
    }

    private void getLastWatermark() {
        //首先检查是否最后选中过水印模板
        File targetFile = FileUtils.getTargetFile("WmSaveVideoTemplate");
        if (targetFile.exists()) {
            BaseWorkWmTemplate deserialize = WorkWmTemplateSerializeUtils.getDeserialize(targetFile);
            selectWmTemplate(deserialize, true);
        } else {
            //使用第一个水印模板
            WatermarkTempBean wBean = AppDatabase.getInstance(BaseUtils.getContext()).watermarkTempDao().getWorkList().get(0);
            byte[] wmTemplateByte = wBean.getWmTemplateByte();
            BaseWorkWmTemplate baseWorkWmTemplate = (BaseWorkWmTemplate) ConvertUtils.bytes2Object(wmTemplateByte);
            selectWmTemplate(baseWorkWmTemplate, true);
        }
    }

    /**
     * 请求拍照权限
     */
    private void reqCameraPermission(boolean isReqStorage) {
        // The two arrays differ only by MANAGE_EXTERNAL_STORAGE; isReqStorage chooses between
        // them.
        String[] reqStorage = {Permission.CAMERA, Permission.RECORD_AUDIO, Permission.MANAGE_EXTERNAL_STORAGE, Permission.ACCESS_FINE_LOCATION, Permission.ACCESS_COARSE_LOCATION};
        String[] reqNorStorage = {Permission.CAMERA, Permission.RECORD_AUDIO, Permission.ACCESS_FINE_LOCATION, Permission.ACCESS_COARSE_LOCATION};
        XXPermissions.with(mActivity)
                .permission(isReqStorage ? reqStorage : reqNorStorage)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // Acts only when every requested permission was granted; a partial grant
                        // leaves the overlay up and nothing set up.
                        if (all) {
                            // The null test keeps a repeated grant from rebuilding the manager and
                            // camera setup; unlike onResume, the last watermark is reloaded in any
                            // case.
                            if (mWorkWmTemplateManager == null) {
                                //初始化摄像头配置
                                initCameraConfig();
                                //初始化 WorkWm 管理器
                                initWorkWmManager();
                            }
                            //获取上一次选中的水印模板
                            getLastWatermark();
                            MapUtil.getInstance();
                            //设置背景为白色
                            binding.rlBg.setBackgroundColor(Color.WHITE);
                            binding.rlPermissionRequest.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // An ordinary denial does nothing; after a permanent denial the system
                        // settings page opens, and onResume runs setup when the user returns with
                        // the grants.
                        if (never) {
                            //如果被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.startPermissionActivity(mActivity, permissions);
                        }
                    }
                });
    }

    /**
     * Returns whether the platform's permission set is granted: the four camera, audio and
     * location permissions above Q, plus MANAGE_EXTERNAL_STORAGE on Q and below. With
     * isReqPermission true, a missing set also starts a request, yet the method still returns
     * false.
     */
    private boolean checkPermission(boolean isReqPermission) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            if (!XXPermissions.isGranted(mActivity, Permission.CAMERA, Permission.RECORD_AUDIO, Permission.ACCESS_COARSE_LOCATION, Permission.ACCESS_FINE_LOCATION)) {
                if (isReqPermission) {
                    reqCameraPermission(false);
                }
                return false;
            } else {
                return true;
            }
        } else {
            if (!XXPermissions.isGranted(mActivity, Permission.CAMERA, Permission.RECORD_AUDIO, Permission.ACCESS_COARSE_LOCATION, Permission.ACCESS_FINE_LOCATION, Permission.MANAGE_EXTERNAL_STORAGE)) {
                if (isReqPermission) {
                    reqCameraPermission(true);
                }
                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * 初始化 WorkWm 管理器
     */
    public void initWorkWmManager() {
        // Each call builds a new manager that replaces the old one. Watermark taps go to
        // toEditWorkWmActivity, and each view the manager delivers replaces subview's content,
        // centered, so subview holds the single child that getWmView reads at index 0.
        mWorkWmTemplateManager = new WorkWmTemplateManager(mActivity);
        mWorkWmTemplateManager.setWmClickListener(this::toEditWorkWmActivity);
        mWorkWmTemplateManager.setOnResultWmView(view -> {
            binding.subview.removeAllViews();
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.CENTER;
            binding.subview.addView(view, layoutParams);
        });
    }

    /**
     * 打开编辑/添加 水印模板界面
     */
    public void toEditWorkWmActivity(BaseWorkWmTemplate template) {
        // Null templates are ignored, as are templates whose item list fails CommonUtil.isNotNull;
        // the others get item code CODE_1 before they are routed to an editor.
        if (template == null) return;
        if (CommonUtil.isNotNull(template.getWmItemList())) {
            template.setWmItemCode(WorkWmItemRw.CODE_1);
            if (template instanceof WmBabyTemplate) {
                EditBabyInfoActivity.startForResult(this, mActivity, template, false);
            } else if (template instanceof WmCustomTemplate) {
                CustomWatermarkActivity.startForResult(this, mActivity, template);
            } else {
                // Generic templates go to EditWatermarkActivity with request code 1020;
                // onActivityResult accepts only result code 1030 for it.
                Intent intent = new Intent(mActivity, EditWatermarkActivity.class);
                //传递当前准备编辑的 WorkWmTemplate
                intent.putExtra("toWmAssemblyActivity_BaseWorkWmTemplate", template);
                startActivityForResult(intent, 1020);
            }
        }
    }

    /**
     * 选中水印模板
     */
    public void selectWmTemplate(BaseWorkWmTemplate wmTemplate, boolean isAutoCheckLocation) {
        // The template is saved before anything else, so getLastWatermark can restore it on a
        // later visit.
        WorkWmTemplateSerializeUtils.serializeTemplate(wmTemplate, FileUtils.getTargetFile("WmSaveVideoTemplate"));
        //场景模板就显示拍摄信息文字
        if (wmTemplate instanceof WmSceneTemplate) {
            // For scene templates, each IconWmItem's selected flag sets the labels. With several
            // icon items the last one decides, since each pass overwrites the previous. With none,
            // the labels keep their earlier state.
            List<BaseWmItem> wmItemList = wmTemplate.getWmItemList();
            for (BaseWmItem baseWmItem : wmItemList) {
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
            //logo
        } else if (wmTemplate instanceof WmCustomTemplate) {
            // The same rule for custom templates, but a selected LogoWmItem shows the settings
            // button, which initView sends to showCustomLogoPopup.
            List<BaseWmItem> wmItemList = wmTemplate.getWmItemList();
            for (BaseWmItem baseWmItem : wmItemList) {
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
            //宝宝信息
        } else if (wmTemplate instanceof WmBabyTemplate) {
            // Baby templates always show the button, whatever their items; its tap handler decides
            // between the editor and the baby popup.
            binding.tvSettingInfo.setText("添加宝宝");
            binding.tvSettingInfo.setVisibility(View.VISIBLE);
            binding.tvPhotographyInfo.setVisibility(View.GONE);
        } else {
            //其他模板
            binding.tvPhotographyInfo.setVisibility(View.GONE);
            binding.tvSettingInfo.setVisibility(View.GONE);
        }
        // The manager gets the template last, after the labels are set, and receives the caller's
        // location auto-check flag unchanged.
        mWorkWmTemplateManager.parsingTemplate(wmTemplate, isAutoCheckLocation);
    }

    /**
     * 宝宝信息
     */
    public void showBabyInfoPopup() {
        // Choosing a baby calls setDeserialize on the current template and passes that same
        // template back through selectWmTemplate with location auto-check, which saves and parses
        // it again. The popup stays open after a choice; the add-baby action dismisses it after
        // starting the editor.
        commonPopupWindow = PopupHolder.bottomPopupWindow(mActivity, R.layout.popup_baby_info, new BabyInfoPopup(mActivity, new BabyInfoPopup.OnBabyInfoClickListener() {
            @Override
            public void onClose() {
                commonPopupWindow.dismiss();
            }

            @Override
            public void onSelBaby() {
                //重新执行选中相同模板
                mWorkWmTemplateManager.getCurTemplate().setDeserialize();
                //设置宝宝水印信息
                selectWmTemplate(mWorkWmTemplateManager.getCurTemplate(), true);
            }

            @Override
            public void onClickAddBaby() {
                EditBabyInfoActivity.startForResult(VideoFragment.this, mActivity, mWorkWmTemplateManager.getCurTemplate(), true);
                commonPopupWindow.dismiss();
            }
        }));
        commonPopupWindow.showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * 自定义 Logo 设置
     */
    private void showCustomLogoPopup() {
        // Each slider change stores its value under its own key in the sp_logo_setting_info
        // preferences. It then sends the current template back through selectWmTemplate with
        // location auto-check off, so the watermark redraws on every change. Only onSetComplete
        // passes true.
        commonPopupWindow = PopupHolder.bottomPopupWindowNoBack(mActivity, R.layout.popup_logo_setting, new LogoSettingPopup(mActivity, new LogoSettingPopup.OnLogoSettingListener() {
            @Override
            public void onClose() {
                commonPopupWindow.dismiss();
            }

            @Override
            public void onPicSizeChange(int progressValue) {
                SPUtils.getInstance("sp_logo_setting_info").put("sp_logo_setting_pic_size", progressValue);
                //重新执行选中相同模板
                mWorkWmTemplateManager.getCurTemplate().setDeserialize();
                //刷新 Logo 水印信息
                selectWmTemplate(mWorkWmTemplateManager.getCurTemplate(), false);
            }

            @Override
            public void onPicPositionChange(int progressValue) {
                SPUtils.getInstance("sp_logo_setting_info").put("sp_logo_setting_pic_position", progressValue);
                //重新执行选中相同模板
                mWorkWmTemplateManager.getCurTemplate().setDeserialize();
                //刷新 Logo 水印信息
                selectWmTemplate(mWorkWmTemplateManager.getCurTemplate(), false);
            }

            @Override
            public void onPicAlphaChange(int progressValue) {
                SPUtils.getInstance("sp_logo_setting_info").put("sp_logo_setting_pic_alpha", progressValue);
                //重新执行选中相同模板
                mWorkWmTemplateManager.getCurTemplate().setDeserialize();
                //刷新 Logo 水印信息
                selectWmTemplate(mWorkWmTemplateManager.getCurTemplate(), false);
            }

            @Override
            public void onSetComplete() {
                //设置logo信息
                selectWmTemplate(mWorkWmTemplateManager.getCurTemplate(), true);
            }
        }));
        commonPopupWindow.showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    @SuppressLint("SetTextI18n")
    private void initCameraConfig() {
        // Video mode with audio enabled, bound to the view lifecycle owner and following device
        // orientation.
        binding.cameraView.setMode(Mode.VIDEO);
        binding.cameraView.setAudio(Audio.ON);
        binding.cameraView.setVisibility(View.VISIBLE);
        binding.cameraView.setLifecycleOwner(getViewLifecycleOwner());
        binding.cameraView.setUseDeviceOrientation(true);
        // Width and height are read in post because the view has no size before layout. They
        // become the full-screen baseline for every ratio in setScale, and 302 (3:4) matches
        // scaleState's starting value.
        binding.cameraView.post(() -> {
            width = binding.cameraView.getWidth();
            height = binding.cameraView.getHeight();
            setScale(302);
        });
        binding.ivCameraScale.setOnClickListener(view -> {
            switchScale();
        });
        binding.ivCameraFlash.setOnClickListener(view -> {
            setFlash();
        });
        binding.ivCameraSwitch.setOnClickListener(view -> {
            switchCamera();
        });
        // Adds the listener that saves finished recordings and turns the watermark with the
        // device.
        recordVideoListener();
    }

    private void recordVideoListener() {
        binding.cameraView.addCameraListener(new CameraListener() {
            @Override
            public void onVideoTaken(@NonNull VideoResult result) {
                super.onVideoTaken(result);
                // The file recordVideo wrote to the preview folder is copied into
                // CAMERA_SAVE_FOLDER as yyyyMMdd_HHmmss_video.mp4. The stamp is taken when
                // recording finishes, so it can differ from the preview file's name.
                com.blankj.utilcode.util.FileUtils.createOrExistsDir(FileConstant.CAMERA_SAVE_FOLDER);
                DateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss_");
                String nowDate = dateFormat.format(new Date(System.currentTimeMillis()));
                File copyFile = new File(new File(FileConstant.CAMERA_SAVE_FOLDER), nowDate + "video.mp4");
                com.blankj.utilcode.util.FileUtils.copy(result.getFile(), copyFile);
                Uri uri = Uri.fromFile(copyFile);
                // The media-scan broadcast on the copied file's Uri lets gallery apps see the new
                // video.
                mActivity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            }

            @Override
            public void onOrientationChanged(int orientation) {
                super.onOrientationChanged(orientation);
                // Rotation changes are skipped while recording, so the watermark keeps one angle
                // for a whole clip.
                if (!binding.cameraView.isTakingVideo()) {
                    View wmView = getWmView();
                    if (wmView != null) {
                        setViewRotation(wmView, orientation);
                    }
                }
            }
        });
    }

    @SuppressLint("CheckResult")
    private void recordVideo() {
        // The record button toggles: while recording, this branch stops the timer and the video,
        // restores the record icon and returns. No VIP check applies to stopping.
        if (binding.cameraView.isTakingVideo()) {
            countTimer.cancel();
            binding.cameraView.stopVideo();
            binding.tvTime.setVisibility(View.INVISIBLE);
            binding.ivTakePhoto.setBackgroundResource(R.mipmap.video_record);
            ToastUtils.showShort("视频已保存");
            return;
        }
        //非VIP用户试用次数已用完
        if (VipUtils.isNotVip(mActivity) && VipUtils.isUseRecording()) {
            if (!VipUtils.isNotLogin(mActivity)) {
                VipUtils.showVipDialog(mActivity);
                ToastUtils.showShort("已无试用次数，开通VIP无限使用");
            }
            return;
        }
        // A non-VIP's first recording marks the trial as used before recording starts, so the next
        // attempt is blocked by the check above.
        if (VipUtils.isNotVip(mActivity)) {
            //设置试用录制完成
            if (!VipUtils.isUseRecording()) VipUtils.setSpIsUseRecording();
        }
        countTimer.start();
        binding.tvTime.setVisibility(View.VISIBLE);
        binding.ivTakePhoto.setBackgroundResource(R.mipmap.video_stop);
        DateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss_");
        String nowDate = dateFormat.format(new Date(System.currentTimeMillis()));
        com.blankj.utilcode.util.FileUtils.createOrExistsDir(FileConstant.CAMERA_PREVIEW_SAVE_FOLDER);
        File copyFile = new File(new File(FileConstant.CAMERA_PREVIEW_SAVE_FOLDER), nowDate + "video.mp4");
        // A video snapshot records from the preview stream, so a filter set through setFilter is
        // part of the file. The preview-folder file is what onVideoTaken later copies.
        binding.cameraView.takeVideoSnapshot(copyFile);
    }

    public void setViewRotation(View view, int rotation) {
        // Throttle: the rotation applies only if more than 200 ms passed since the previous call,
        // and the stamp moves on every call. Calls at 0, 150 and 400 ms apply at 400 (gap 250) and
        // skip 150; events every 100 ms never apply. The first call applies, since mRotationMill
        // starts at 0.
        if (SystemClock.elapsedRealtime() - mRotationMill > ROTATION_TIME_INTERVAL) {
            // The negative angle counters the device turn: at orientation 90 the view turns to
            // -90.
            view.setRotation(-rotation);
        }
        mRotationMill = SystemClock.elapsedRealtime();
    }

    private void initTimer() {
        // Ticks every 1000 ms and shows the millisFly value from each tick; the binding check
        // covers ticks that arrive after the view is gone.
        countTimer = new CountTimer(1000L) {
            @Override
            public void onTick(long millisFly) {
                super.onTick(millisFly);
                if (binding != null) {
                    binding.tvTime.setText(CommonUtil.formatDurationTime(millisFly));
                }
            }
        };
    }

    /**
     * 打开闪光灯
     */
    private void setFlash() {
        // The torch is refused on the front camera. Switching cameras leaves flashState unchanged.
        if (cameraState == 102) {
            ToastUtils.showShort("前置摄像头无法启用闪光灯");
        } else {
            if (flashState == 201) {
                flashState = 202;
                // Icons depend on both flash and scale state, so the view state is refreshed with
                // each flash change.
                setScaleViewState();
                // TORCH keeps the light on for the whole recording rather than firing once.
                binding.cameraView.setFlash(Flash.TORCH);
            } else {
                flashState = 201;
                setScaleViewState();
                binding.cameraView.setFlash(Flash.OFF);
            }
        }
    }

    /**
     * 切换摄像头
     */
    public void switchCamera() {
        // Toggles between code 101 (back) and 102 (front), which setFlash reads to refuse the
        // torch.
        if (cameraState == 101) {
            binding.cameraView.setFacing(Facing.FRONT);
            cameraState = 102;
        } else {
            binding.cameraView.setFacing(Facing.BACK);
            cameraState = 101;
        }
    }

    /**
     * 拍摄视频比例
     */
    private void switchScale() {
        // Toggles only between 301 (full) and 302 (3:4); the icon shows the newly active ratio
        // before setScale resizes the preview.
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
     * 设置拍摄视频比例
     */
    public void setScale(int scaleType) {
        // Width always stays the measured width, and height comes from it: with width 1080, 3:4
        // gives 1440, 9:16 gives 1920, 1:1 gives 1080, and full screen uses the measured height.
        // Any other code changes nothing.
        switch (scaleType) {
            //全屏
            case 301:
                RelativeLayout.LayoutParams layoutParamsFull = (RelativeLayout.LayoutParams) binding.cameraView.getLayoutParams();
                layoutParamsFull.height = height;
                layoutParamsFull.width = width;
                binding.cameraView.setLayoutParams(layoutParamsFull);
                setScaleViewState();
                break;
            //3:4
            case 302:
                RelativeLayout.LayoutParams layoutParams3_4 = (RelativeLayout.LayoutParams) binding.cameraView.getLayoutParams();
                // The cast truncates: width 1081 gives 1441.33…, so the height is 1441.
                layoutParams3_4.height = (int) (width * (4.0 / 3));
                layoutParams3_4.width = width;
                binding.cameraView.setLayoutParams(layoutParams3_4);
                setScaleViewState();
                break;
            //9:16
            case 303:
                RelativeLayout.LayoutParams layoutParams9_16 = (RelativeLayout.LayoutParams) binding.cameraView.getLayoutParams();
                layoutParams9_16.height = (int) (width * (16.0 / 9));
                layoutParams9_16.width = width;
                binding.cameraView.setLayoutParams(layoutParams9_16);
                setScaleViewState();
                break;
            //1:1
            case 304:
                RelativeLayout.LayoutParams layoutParams1_1 = (RelativeLayout.LayoutParams) binding.cameraView.getLayoutParams();
                layoutParams1_1.height = width;
                layoutParams1_1.width = width;
                binding.cameraView.setLayoutParams(layoutParams1_1);
                setScaleViewState();
                break;
        }
    }

    /**
     * 拍摄视频比例状态
     */
    private void setScaleViewState() {
        // Icon variants depend on both scaleState and flashState, so any change to either must
        // call this method.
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

    /**
     * 显示水印弹窗
     */
    public void showWatermarkDialog() {
        // Each call builds a new panel fragment that replaces the one in fl_watermark_dialog.
        // Choosing a template applies it with location auto-check and leaves the panel open;
        // closing only slides the container away.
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
        // The container starts sliding in before the replace transaction is committed.
        getChildFragmentManager().beginTransaction().replace(R.id.fl_watermark_dialog, watermarkDialogFragment).commit();
    }

    /**
     * 滤镜弹窗
     */
    public void showCameraFilterPopup() {
        commonPopupWindow = PopupHolder.bottomPopupWindow(mActivity, R.layout.popup_camera_filter, new CameraFilterPopup(new CameraFilterPopup.OnCameraFilterListener() {
            @Override
            public void onCloseClick() {
                commonPopupWindow.dismiss();
            }

            @Override
            public void onAdapterItemClick(Filters filters) {
                binding.cameraView.setFilter(filters.newInstance());
            }
        }));
        commonPopupWindow.showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    public void showHideFragment(boolean isVisible) {
        if (isVisible) {
            // Both directions animate the same container over 500 ms; it stays in the layout
            // either way.
            AnimUtils.with().bottomMoveToViewLocation(binding.flWatermarkDialog, 500);
        } else {
            AnimUtils.with().moveToViewBottom(binding.flWatermarkDialog, 500);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result from EditWatermarkActivity updates the matching preview entry, then re-selects
        // the edited template with location auto-check off.
        if (requestCode == 1020 && resultCode == 1030) {
            BaseWorkWmTemplate serializableExtra = (BaseWorkWmTemplate) data.getSerializableExtra("wmAssemblyActivity_Return_WorkWmTemplate");
            updateTemplateData(serializableExtra);
            selectWmTemplate(serializableExtra, false);
        } else if (requestCode == 201 && resultCode == 203) {
            // A chosen place refreshes location info only when a template is current.
            PoiItem poiBean = data.getParcelableExtra("mapActivity_Result_PoiBean");
            if (mWorkWmTemplateManager.getCurTemplate() != null) {
                mWorkWmTemplateManager.refreshGaodeInfo(poiBean);
            }
        }
    }

    private void reRotation() {
        View wmView = getWmView();
        // Does nothing when there is no watermark view or it is already at 0 degrees.
        if (wmView == null || wmView.getRotation() == 0f) return;
        wmView.setRotation(0f);
    }

    private View getWmView() {
        // initWorkWmManager's callback clears subview before each add, so index 0 is the present
        // watermark.
        if (binding.subview.getChildCount() > 0) {
            return binding.subview.getChildAt(0);
        }
        return null;
    }

    public void updateTemplateData(BaseWorkWmTemplate template) {
        // Finds a preview by title equality; only the first match is replaced, and with no match
        // the list is unchanged.
        for (WorkWmPreview preview : mWmPreviewList) {
            if (preview.getWorkWm().getTitle().equals(template.getTitle())) {
                preview.setWorkWm(template);
                break;
            }
        }
    }
}
