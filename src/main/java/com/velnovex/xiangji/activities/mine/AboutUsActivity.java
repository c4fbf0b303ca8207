/*
 * Shows the "About us" screen, with a login/logout row, a version-info popup and a two-step
 * account deletion flow. onResume reads the stored user UUID into userUUid, and the login row's
 * click handler uses that value to choose between opening LoginActivity and asking to log out.
 * Deletion runs through three methods in order: signOutConfirm, then signOut, then signOutRequest,
 * each opened by the confirm button of the one before. Logout and successful deletion both clear
 * the "sp_name_login" preferences, open LoginActivity and finish this screen.
 */
package com.velnovex.xiangji.activities.mine;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.velnovex.xiangji.R;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.velnovex.xiangji.base.BaseActivity;
import com.velnovex.xiangji.databinding.ActivityAboutUsBinding;
import com.velnovex.xiangji.http.OkHttpUtils;
import com.velnovex.xiangji.http.callback.Callback;
import com.velnovex.xiangji.model.resp.BaseDataResp;
import com.velnovex.xiangji.utlis.CommonUtil;
import com.velnovex.xiangji.widget.CenterDialog;
import com.velnovex.xiangji.widget.CommonPopupWindow;
import com.velnovex.xiangji.widget.LoadingDialog;

import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class AboutUsActivity extends BaseActivity<ActivityAboutUsBinding> {

    public CommonPopupWindow commonPopupWindow;
    /**
     * Cached login UUID. It is refreshed on every onResume, so the value is current again after
     * returning from LoginActivity; an empty or null value means logged out.
     */
    public String userUUid;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, AboutUsActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    public void initData() {
        initStatusBar(R.color.home_bg_color, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reading the UUID here rather than in initData lets the label switch between "log in" and
        // "log out" after the user comes back from the login screen.
        userUUid = SPUtils.getInstance("sp_name_login").getString("key_user_uuid");
        if (TextUtils.isEmpty(userUUid)) {
            binding.tvLoginStatus.setText("登录账户");
        } else {
            binding.tvLoginStatus.setText("登出账户");
        }
    }

    @Override
    public void initView() {
        binding.ivBack.setOnClickListener(v -> finish());
        binding.llLogin.setOnClickListener(v -> {
            if (TextUtils.isEmpty(userUUid)) {
                LoginActivity.start(AboutUsActivity.this);
            } else {
                logOut();
            }
        });
        binding.llVersionInfo.setOnClickListener(v -> showDialog());
        binding.llLogoff.setOnClickListener(v -> signOutConfirm());

    }

    public void showDialog() {
        // Ignores repeated taps while the version popup is already open, so a second popup is not
        // stacked over the first.
        if (commonPopupWindow != null && commonPopupWindow.isShowing()) {
            return;
        }
        commonPopupWindow = new CommonPopupWindow.Builder(this)
                .setView(R.layout.popup_contact_us)
                .setBackGroundLevel(0.5f)
                .setViewOnclickListener(new TipDialog())
                .setOutsideTouchable(true)
                .setAnimationStyle(R.style.PopInAnimal)
                .create();
        commonPopupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    /**
     * Asks for confirmation before logging out. Only the OK button acts; the dismiss button does
     * nothing beyond what CenterDialog does by itself.
     */
    public final void logOut() {
        final int[] resIds = new int[]{R.id.dialog_bt_dis, R.id.dialog_bt_ok};
        CenterDialog centerDialog = new CenterDialog(this, R.layout.dialog_show_tip, resIds, false);
        centerDialog.setOnCenterClickListener((dialog, v) -> {
            if (v.getId() == R.id.dialog_bt_ok) {
                // 退出登录
                SPUtils.getInstance("sp_name_login").clear();
                LoginActivity.start(mActivity);
                finish();
            }
        });
        centerDialog.show();
        centerDialog.setText(R.id.dialog_tv_text, "请确认是否退出登录");
    }


    /**
     * First of the two deletion warnings. Its OK button, relabelled "next step", only opens the
     * second dialog and sends nothing to the server.
     */
    public final void signOutConfirm() {
        final int[] resIds = new int[]{R.id.dialog_bt_dis, R.id.dialog_bt_ok};
        CenterDialog centerDialog = new CenterDialog(this, R.layout.dialog_show_tip, resIds, false);
        centerDialog.setOnCenterClickListener((dialog, v) -> {
            if (v.getId() == R.id.dialog_bt_ok) {
                signOut();
            }
        });
        centerDialog.show();
        centerDialog.setText(R.id.dialog_tv_title, "注销账户确认");
        centerDialog.setText(R.id.dialog_tv_text, "注销账户是不可恢复的操作，" +
                "注销账户后您将无法通过此账号找回您添加或绑定的所有内容和信息，您已完成的交易将无法继续享受服务。" +
                "确定注销吗?");
        centerDialog.setText(R.id.dialog_bt_dis, "我再想想");
        centerDialog.setText(R.id.dialog_bt_ok, "下一步");
    }

    public final void signOut() {
        final int[] resIds = new int[]{R.id.dialog_bt_dis, R.id.dialog_bt_ok};
        CenterDialog centerDialog = new CenterDialog(this, R.layout.dialog_show_tip, resIds, false);
        centerDialog.setOnCenterClickListener((dialog, v) -> {
            if (v.getId() == R.id.dialog_bt_ok) {
                signOutRequest();
            }
        });
        centerDialog.show();
        // Back presses and outside taps cannot close this dialog, so the user has to pick one of
        // its buttons.
        centerDialog.setCancelable(false);
        centerDialog.setText(R.id.dialog_tv_title, "注销账户确认");
        centerDialog.setText(R.id.dialog_tv_text, getResources().getString(R.string.title_sign_out));
        centerDialog.setText(R.id.dialog_bt_ok, "我已阅读并完全同意");
    }

    public final void signOutRequest() {
        // Without a connection, this shows a toast and returns before the loading dialog appears,
        // so no dialog is left waiting for a callback that never comes.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort("网络中断,请检查网络");
            return;
        }

        LoadingDialog loadingDialog = new LoadingDialog(this, "请稍等..");
        loadingDialog.show();
        // Posts the shared user parameters from CommonUtil to the delete_user endpoint; the server
        // works out which account to remove from them.
        Map<String, String> map = CommonUtil.getCommonUserMap();
        OkHttpUtils.post().url("https://app.example/xxx/Weixin/delete_user")
                .params(map)
                .build()
                .execute(new Callback<BaseDataResp<String>>() {
                    @Override
                    public BaseDataResp<String> parseNetworkResponse(Response response, int id) throws Exception {
                        // The response body can be read as a string only once, so it is read here
                        // and passed straight to Gson.
                        String string = response.body().string();
                        return GsonUtils.fromJson(string, new TypeToken<BaseDataResp<String>>() {
                        }.getType());
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Each callback path dismisses the loading dialog first, so it closes on
                        // both success and failure.
                        loadingDialog.dismiss();
                        ToastUtils.showLong(e.getMessage());
                    }

                    @Override
                    public void onResponse(BaseDataResp<String> response, int id) {
                        loadingDialog.dismiss();
                        // Only code 200 counts as success. A null parse result shows a generic
                        // "deletion failed" toast, while any other code shows the server's
                        // message.
                        if (response == null || response.getCode() != 200) {
                            ToastUtils.showShort(response == null ? "注销失败" : response.getMessage());
                            return;
                        }
                        // Success ends the same way as a manual logout: local login data is
                        // cleared and the user is sent to the login screen.
                        SPUtils.getInstance("sp_name_login").clear();
                        LoginActivity.start(mActivity);
                        finish();
                    }
                });
    }

    /**
     * Fills the popup_contact_us layout as a version-info box. It hides the exit button and shows
     * the installed version name, for example "v1.2.0".
     */
    public class TipDialog implements CommonPopupWindow.ViewInterface {
        @SuppressLint("SetTextI18n")
        @Override
        public void getChildView(View view, int layoutResId) {
            TextView tvTitle = view.findViewById(R.id.tv_title);
            TextView tvInfo = view.findViewById(R.id.tv_info);
            TextView tvIKnow = view.findViewById(R.id.tv_i_know);
            view.findViewById(R.id.tv_exit).setVisibility(View.GONE);
            tvTitle.setText("版本信息");
            tvIKnow.setText("我知道了");
            tvInfo.setText("当前应用版本：v" + AppUtils.getAppVersionName());
            // The lambda reads commonPopupWindow when it is clicked, and by then showDialog has
            // already assigned the field.
            tvIKnow.setOnClickListener(v -> commonPopupWindow.dismiss());
        }
    }

    /**
     * Adds nothing beyond the base class; no listeners or popups are released here.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
