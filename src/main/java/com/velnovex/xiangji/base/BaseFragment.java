/*
 * Base for fragments that use data binding: onCreateView inflates the subclass's layout, stores
 * the binding and the host activity, then calls initData and then initView before returning the
 * root view.
 */
package com.velnovex.xiangji.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public abstract class BaseFragment<T extends ViewDataBinding> extends Fragment {

    public T binding;
    public FragmentActivity mActivity;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mActivity = getActivity();
        // The view is not attached to the container here, because the fragment manager adds the
        // returned view itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        // initData runs first, so initView can use what it prepared.
        initData();
        initView();
        return binding.getRoot();
    }

    public abstract int getLayoutId();

    public abstract void initData();

    public abstract void initView();
}
