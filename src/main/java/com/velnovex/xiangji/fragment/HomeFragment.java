/*
 * Shows the home screen: a status-bar spacer, a banner, a three-column grid of saved work
 * templates, and two buttons that each pick one photo. Tapping a grid item turns the stored
 * template bytes back into a BaseWorkWmTemplate, writes it to two target files, then opens
 * CameraActivity. The add-watermark button asks for location permissions first and opens the
 * picker only when both are granted. The edit button opens the picker at once. The intentEdit flag
 * decides whether the chosen photo goes to WatermarkEditActivity or AddWatermarkActivity.
 */
package com.velnovex.xiangji.fragment;

import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.velnovex.xiangji.R;
import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.velnovex.xiangji.activities.common.AddWatermarkActivity;
import com.velnovex.xiangji.activities.common.CameraActivity;
import com.velnovex.xiangji.activities.edit.WatermarkEditActivity;
import com.velnovex.xiangji.adapter.HomeWatermarkAdapter;
import com.velnovex.xiangji.base.BaseFragment;
import com.velnovex.xiangji.database.AppDatabase;
import com.velnovex.xiangji.database.WatermarkTempBean;
import com.velnovex.xiangji.databinding.FragmentHomeBinding;
import com.velnovex.xiangji.model.WatermarkManage;
import com.velnovex.xiangji.model.watermark_temp.BaseWorkWmTemplate;
import com.velnovex.xiangji.utlis.BaseUtils;
import com.velnovex.xiangji.utlis.FileUtils;
import com.velnovex.xiangji.utlis.GlideEngine;
import com.velnovex.xiangji.utlis.MapUtil;
import com.velnovex.xiangji.utlis.StatusBarUtils;
import com.velnovex.xiangji.utlis.watermark.WorkWmTemplateSerializeUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 主页fragment
 *
 */
public class HomeFragment extends BaseFragment<FragmentHomeBinding> {

    /**
     * The adapter and the grid click handler both index this one list, so an item's position maps
     * straight to the template that was tapped.
     */
    private List<WatermarkTempBean> watermarkTempBeanList;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void initData() {
        // 动态设置状态栏高度
        ViewGroup.LayoutParams params = binding.llPlaceholder.getLayoutParams();
        // The placeholder is sized to the status bar height, so the content below it starts under
        // the bar instead of behind it.
        params.height = StatusBarUtils.getStatusBarHeight(getContext());
        binding.llPlaceholder.setLayoutParams(params);
    }

    @Override
    public void initView() {
        // Loaded before initAdapter runs, because the adapter is built from this field.
        watermarkTempBeanList = loadWatermarkData();
        binding.llAddWatermark.setOnClickListener(v -> reqLocationPermission());
        binding.llPicEdit.setOnClickListener(v -> selectPic(true));
        initAdapter();

        // RoundedCorners takes its radius in pixels, so the banner corners are 20 px whatever the
        // screen density.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(20));
        Glide.with(mActivity).load(R.mipmap.home_banner_new).apply(options).into(binding.ivBanner);
        binding.ivBanner.setOnClickListener(v -> CameraActivity.start(mActivity));
    }

    private List<WatermarkTempBean> loadWatermarkData() {
        WatermarkManage.initWatermarkTemp();
        List<WatermarkTempBean> watermarkTempBeans = AppDatabase.getInstance(BaseUtils.getContext()).watermarkTempDao().getWorkList();
        // Keeps the first nine entries as a view of the DAO's list. The list must hold at least
        // nine; a shorter one makes subList throw IndexOutOfBoundsException.
        watermarkTempBeans = watermarkTempBeans.subList(0, 9);
        return watermarkTempBeans;
    }

    private void initAdapter() {
        // Three spans with nine items give three full rows of three.
        GridLayoutManager layoutManager = new GridLayoutManager(mActivity, 3);
        binding.rvWatermark.setLayoutManager(layoutManager);
        HomeWatermarkAdapter watermarkAdapter = new HomeWatermarkAdapter(watermarkTempBeanList);
        binding.rvWatermark.setAdapter(watermarkAdapter);
        watermarkAdapter.setOnItemClickListener(position -> {
            // The stored bytes are turned back into a template object; the cast fails if they hold
            // some other type.
            BaseWorkWmTemplate wmTemplate = (BaseWorkWmTemplate) ConvertUtils.bytes2Object(watermarkTempBeanList.get(position).getWmTemplateByte());
            File camera = FileUtils.getTargetFile("WmSaveCameraTemplate");
            File video = FileUtils.getTargetFile("WmSaveVideoTemplate");
            // The same template is written to both files before CameraActivity starts, so either
            // file it reads holds the chosen template.
            WorkWmTemplateSerializeUtils.serializeTemplate(wmTemplate, camera);
            WorkWmTemplateSerializeUtils.serializeTemplate(wmTemplate, video);
            CameraActivity.start(mActivity);
        });
    }


    /**
     * 选取照片
     * @param intentEdit 是否进入编辑
     */
    private void selectPic(boolean intentEdit) {
        // Opens the image-only gallery with a limit of one, and hands the result to the activity
        // chosen by intentEdit.
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(new GlideEngine())
                .setMaxSelectNum(1)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // Only the first path is used, which matches the limit of one photo set
                        // above.
                        List<String> pics = new ArrayList<>();
                        for (LocalMedia media : result) {
                            pics.add(media.getRealPath());
                        }
                        // true comes from the photo-edit button and opens WatermarkEditActivity;
                        // false comes from the add-watermark path after the permission grant and
                        // opens AddWatermarkActivity.
                        if (intentEdit) {
                            WatermarkEditActivity.start(mActivity, pics.get(0), true);
                        } else {
                            AddWatermarkActivity.start(mActivity, pics.get(0), true);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * Fine and coarse location are requested together; the picker opens only when all of them are
     * granted.
     */
    private void reqLocationPermission() {
        String[] permissionList = new String[]{
                "android.permission.ACCESS_FINE_LOCATION",
                "android.permission.ACCESS_COARSE_LOCATION",
        };
        XXPermissions.with(mActivity)
                .permission(permissionList)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            // The MapUtil instance is obtained first, and only after location
                            // access is granted.
                            MapUtil.getInstance();
                            selectPic(false);
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // never is true when the user has denied for good, so the request can't be
                        // shown again and the user is sent to the permission settings screen
                        // instead.
                        if (never) {
                            XXPermissions.startPermissionActivity(mActivity, permissions);
                        }
                    }
                });
    }

}
