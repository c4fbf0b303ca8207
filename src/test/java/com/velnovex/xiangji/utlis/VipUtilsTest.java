/*
 * Walks the trial and membership rules in VipUtils against the app server that
 * Accounts.startServer starts. Camera use is free once. After that, a signed-out user is sent to
 * login, and a signed-in non-member gets a dialog that leads to the membership page. The user
 * counts as a member only after a payment that the server marks paid. PayTask's answer is replaced
 * so that paying marks the order on the server. The finally block clears that hook and tears down
 * the activities and the server.
 */
package com.velnovex.xiangji.utlis;

import static com.velnovex.xiangji.Accounts.login;
import static com.velnovex.xiangji.Accounts.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.alipay.sdk.app.PayTask;
import com.velnovex.xiangji.Accounts;
import com.velnovex.xiangji.R;
import com.velnovex.xiangji.activities.mine.LoginActivity;
import com.velnovex.xiangji.activities.mine.VipActivity;
import com.velnovex.xiangji.standin.AppServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class VipUtilsTest {

    @Test
    public void firstUseFreeThenAsksUntilServerReportsMembership() throws Exception {
        // Started before any activity so login and membership checks have a server to reach.
        AppServer server = Accounts.startServer();
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity activity = controller.get();
        ActivityController<VipActivity> vip = null;
        try {
            // 第一次免费（如拍照）
            assertTrue(VipUtils.isNotVip(activity));
            // isUseCamera stays false until setSpIsUseCamera records the use; the trial record
            // outlives logins, as the later checks show.
            assertFalse(VipUtils.isUseCamera());
            VipUtils.setSpIsUseCamera();
            // 第二次：未登录先去登录（登录后进会员页）
            assertTrue(VipUtils.isUseCamera());
            assertTrue(VipUtils.isNotLogin(activity));
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
            // The extra asks the login screen to go on to the membership page afterwards.
            assertTrue(next.getBooleanExtra("intentGoVipPage", false));
            // 其他功能各有一次，试用记录不随退出登录清除
            assertFalse(VipUtils.isUseRecording());
            assertFalse(VipUtils.isUseEditPic());
            Accounts.weChatAuth("wx-code-4");
            login().clear();
            assertTrue(VipUtils.isUseCamera());

            // 已登录的非会员：开通会员对话框去会员页
            Accounts.weChatAuth("wx-code-4");
            // After the second weChatAuth the user is signed in but still not a member.
            assertFalse(VipUtils.isNotLogin(activity));
            assertTrue(VipUtils.isNotVip(activity));
            VipUtils.showVipDialog(activity);
            assertTrue(VipUtils.isShowLike(activity));
            // The dialog's OK button is what opens VipActivity.
            ShadowDialog.getLatestDialog().findViewById(R.id.dialog_bt_ok).performClick();
            assertEquals(VipActivity.class.getName(),
                    shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

            // 服务器确认付款后才是会员
            PayTask.setAnswer(order -> {
                // The hook marks the order paid on the server before returning the status string,
                // so membership can only come from the server's record.
                server.markPaid(order);
                return "9000";
            });
            vip = Robolectric.buildActivity(VipActivity.class).setup();
            VipActivity page = vip.get();
            // waitUntil polls until the page has a plan selected; tapping pay before that would
            // have no plan to order.
            waitUntil(() -> page.selectedVipMenu != null);
            page.binding.btnPay.performClick();
            // Membership shows up asynchronously, once the server reports the paid order.
            waitUntil(() -> !VipUtils.isNotVip(activity));
        } finally {
            // Clearing the answer keeps the payment hook out of later tests.
            PayTask.setAnswer(null);
            controller.destroy();
            if (vip != null) {
                vip.destroy();
            }
            server.stop();
        }
    }
}
