/*
 * Base for screens laid out through data binding. onCreate inflates the layout named by
 * getLayoutId and keeps the result in binding. It then calls initData before initView, so
 * subclasses load their state before wiring views to it.
 */
package com.velnovex.xiangji.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velnovex.xiangji.utlis.StatusBarUtils;

public abstract class BaseActivity<T extends ViewDataBinding> extends AppCompatActivity {

    public T binding;
    public AppCompatActivity mActivity;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        // binding is set from here on, so initData and initView may use it.
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        initData();
        initView();
    }

    public abstract int getLayoutId();

    public abstract void initData();

    public abstract void initView();

    /**
     * 设置状态栏颜色
     * @param colorRes 颜色资源
     * @param light    是否浅色状态栏(深色图标)
     */
    public void initStatusBar(int colorRes, boolean light) {
        getWindow().setStatusBarColor(ContextCompat.getColor(this, colorRes));
        StatusBarUtils.setLightStatusBar(this, light);
    }
}
