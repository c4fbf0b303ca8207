package com.velnovex.xiangji.activities.mine;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import com.velnovex.xiangji.R;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.velnovex.xiangji.App;
import com.velnovex.xiangji.base.BaseActivity;
import com.velnovex.xiangji.databinding.ActivityLoginBinding;
import com.velnovex.xiangji.event.WXLoginEvent;
import com.velnovex.xiangji.widget.CommonPopupWindow;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseActivity<ActivityLoginBinding> {

    public CommonPopupWindow commonPopupWindow;
    public boolean isGoVipPage = false;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, LoginActivity.class));
    }

    public static void start(Activity activity, boolean isGoVipPage) {
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.putExtra("intentGoVipPage", isGoVipPage);
        activity.startActivity(intent);
    }

    public static void startForResult(Activity activity) {
        activity.startActivityForResult(new Intent(activity, LoginActivity.class), 1003);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initData() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void initView() {
        initStatusBar(R.color.main_color, false);
        binding.ivBack.setOnClickListener(v -> finish());
        isGoVipPage = getIntent().getBooleanExtra("intentGoVipPage", false);

        binding.tvPrivacy1.setOnClickListener(v -> binding.cbAgree.setChecked(!binding.cbAgree.isChecked()));
        binding.btnPrivacy2.setOnClickListener(v -> {
            UserAgreementActivity.start(mActivity, UserAgreementActivity.TYPE.USER_AGREEMENT);
        });
        binding.btnPrivacy4.setOnClickListener(v -> UserAgreementActivity.start(mActivity, UserAgreementActivity.TYPE.PRIVACY_POLICY));
        binding.btnLogin.setOnClickListener(v -> onWxLogin());
    }

    public final void onWxLogin() {
        // 先确认用户已同意协议，再检查微信和网络
        if (!binding.cbAgree.isChecked()) {
            showPrivacyTipPopup();
            return;
        }
        if (!App.instance.wxApi.isWXAppInstalled()) {
            ToastUtils.showShort("您还没有安装微信");
            return;
        }

        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort("网络中断,请检查网络");
            return;
        }
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        App.instance.wxApi.sendReq(req);
    }

    public final void showPrivacyTipPopup() {
        if (commonPopupWindow != null && commonPopupWindow.isShowing()) {
            return;
        }
        commonPopupWindow = new CommonPopupWindow.Builder(this)
                .setView(R.layout.popup_login_tip)
                .setBackGroundLevel(0.5f)
                .setViewOnclickListener(new PrivacyTipPopup())
                .setOutsideTouchable(true)
                .setAnimationStyle(R.style.PopInAnimal)
                .create();
        commonPopupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWxLoginSuccess(WXLoginEvent event) {
        setResult(RESULT_OK);
        finish();
        if (isGoVipPage) {
            VipActivity.start(mActivity);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public class PrivacyTipPopup implements CommonPopupWindow.ViewInterface {
        @Override
        public void getChildView(View view, int layoutResId) {
            view.findViewById(R.id.tv_cancel).setOnClickListener(v -> commonPopupWindow.dismiss());
            view.findViewById(R.id.tv_agree).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    binding.cbAgree.setChecked(true);
                    commonPopupWindow.dismiss();
                }
            });
        }
    }
}
