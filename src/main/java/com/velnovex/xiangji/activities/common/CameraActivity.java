/*
 * Sets up a screen driven by the Navigation component. initData makes the status bar translucent
 * and light and resets a stored setting, while initView connects the layout's navView to the nav
 * host's controller.
 */
package com.velnovex.xiangji.activities.common;

import android.app.Activity;
import android.content.Intent;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.NavigationUI;

import com.velnovex.xiangji.R;
import com.blankj.utilcode.util.SPUtils;
import com.velnovex.xiangji.base.BaseActivity;
import com.velnovex.xiangji.databinding.ActivityCameraBinding;
import com.velnovex.xiangji.utlis.MapUtil;
import com.velnovex.xiangji.utlis.StatusBarUtils;

public class CameraActivity extends BaseActivity<ActivityCameraBinding> {

    /**
     * Public, and null until initView assigns it.
     */
    public NavController navController;

    public static void start(Activity act) {
        act.startActivity(new Intent(act, CameraActivity.class));
    }

    @Override
    public void initData() {
        StatusBarUtils.setTranslucentStatus(this);
        StatusBarUtils.setLightStatusBar(mActivity, true);

        // Writes 0L under this key on every initData call, overwriting any value saved there
        // earlier.
        SPUtils.getInstance().put("sp_sel_watermark_template", 0L);
    }

    @Override
    public void initView() {
        // Throws if the current content view has no view with this id that holds a NavController.
        navController = Navigation.findNavController(this, R.id.nav_host_fragment_camera);
        NavigationUI.setupWithNavController(binding.navView, navController);
        // The return value is discarded, so this call is made only for what getInstance does when
        // invoked.
        MapUtil.getInstance();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_camera;
    }
}
