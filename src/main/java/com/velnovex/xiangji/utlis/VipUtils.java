/*
 * Reads membership and login state from the login store, and one-time trial flags from a separate
 * store. The dialog that is currently showing is tracked in a static field, so a screen can test
 * whether it is already up.
 */
package com.velnovex.xiangji.utlis;

import android.app.Activity;
import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.velnovex.xiangji.R;
import com.velnovex.xiangji.activities.mine.LoginActivity;
import com.velnovex.xiangji.activities.mine.VipActivity;
import com.velnovex.xiangji.widget.CenterDialog;

/**
 * 会员与试用：非会员拍照、录像、编辑图片各可免费使用一次，之后需开通会员。
 * 会员状态只来自服务器返回并保存的 key_user_vip_level；试用记录另存，不随退出登录清除。
 */
public class VipUtils {

    private static final String SP_TRIAL = "sp_name_trial";
    /**
     * Holds the dialog only while it is showing; the dismiss listener clears it.
     */
    private static CenterDialog vipDialog;

    public static boolean isNotVip(Activity activity) {
        // A missing level reads as 0, so anyone without a stored positive level counts as a
        // non-member. The activity argument is not used.
        return SPUtils.getInstance("sp_name_login").getInt("key_user_vip_level", 0) <= 0;
    }

    /**
     * 未登录时打开登录页（登录后进入会员页）
     */
    public static boolean isNotLogin(Activity activity) {
        // Returns true after showing a toast and opening the login page, so the caller can simply
        // stop. Both a missing and an empty uuid count as not logged in.
        if (TextUtils.isEmpty(SPUtils.getInstance("sp_name_login").getString("key_user_uuid"))) {
            ToastUtils.showShort("请先登录");
            LoginActivity.start(activity, true);
            return true;
        }
        return false;
    }

    /**
     * 开通会员的对话框已在显示时不再重复弹出
     */
    public static boolean isShowLike(Activity activity) {
        // Requiring the same owner activity means a dialog left up on another screen does not
        // count.
        return vipDialog != null && vipDialog.isShowing() && vipDialog.getOwnerActivity() == activity;
    }

    public static void showVipDialog(Activity activity) {
        vipDialog = new CenterDialog(activity, R.layout.dialog_vip, new int[]{R.id.dialog_bt_dis, R.id.dialog_bt_ok}, false);
        vipDialog.setOwnerActivity(activity);
        vipDialog.setOnDismissListener(d -> vipDialog = null);
        vipDialog.setOnCenterClickListener((dialog, view) -> {
            // CenterDialog has already dismissed before this runs. Only the confirm button acts,
            // and only a logged-in user goes on to VipActivity.
            if (view.getId() == R.id.dialog_bt_ok && !isNotLogin(activity)) {
                VipActivity.start(activity);
            }
        });
        vipDialog.show();
    }

    public static boolean isUseCamera() {
        // A missing flag reads as false, so each trial stays available until its setter runs.
        return SPUtils.getInstance(SP_TRIAL).getBoolean("sp_is_use_camera");
    }

    public static void setSpIsUseCamera() {
        SPUtils.getInstance(SP_TRIAL).put("sp_is_use_camera", true);
    }

    public static boolean isUseRecording() {
        return SPUtils.getInstance(SP_TRIAL).getBoolean("sp_is_use_recording");
    }

    public static void setSpIsUseRecording() {
        SPUtils.getInstance(SP_TRIAL).put("sp_is_use_recording", true);
    }

    public static boolean isUseEditPic() {
        return SPUtils.getInstance(SP_TRIAL).getBoolean("sp_is_use_edit_pic");
    }

    public static void setSpIsUseEditPic() {
        SPUtils.getInstance(SP_TRIAL).put("sp_is_use_edit_pic", true);
    }
}
