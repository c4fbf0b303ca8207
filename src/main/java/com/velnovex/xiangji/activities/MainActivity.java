/*
 * Main screen holding the bottom navigation bar: initData makes the status bar translucent, and
 * initView wires the bar to the navigation host so that tapping an item switches the fragment
 * shown.
 */
package com.velnovex.xiangji.activities;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.NavigationUI;

import com.velnovex.xiangji.R;
import com.velnovex.xiangji.base.BaseActivity;
import com.velnovex.xiangji.databinding.ActivityMainBinding;
import com.velnovex.xiangji.utlis.StatusBarUtils;

/**
 * 首页: 底部导航切换首页和我的
 */
public class MainActivity extends BaseActivity<ActivityMainBinding> {

    public NavController navController;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initData() {
        StatusBarUtils.setTranslucentStatus(this);
        StatusBarUtils.setLightStatusBar(this, true);
    }

    @Override
    public void initView() {
        // The controller belongs to the navigation host in activity_main and is kept in a public
        // field.
        navController = Navigation.findNavController(this, R.id.nav_host_fragment_activity_main);
        NavigationUI.setupWithNavController(binding.navView, navController);
    }
}
