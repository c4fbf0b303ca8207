/*
 * Checks the version popup, log-out and account deletion on AboutUsActivity against the local
 * AppServer that Accounts.startServer runs. Accounts.weChatAuth logs a user in with a code, and
 * login() gives the login preferences the screen reads and clears. Log-out is checked for cancel
 * and confirm; deletion is checked once with a uuid the server does not know, which must leave
 * everything as it was, and once with the real uuid, after which the server no longer has the user
 * and the local uuid is empty. The server is stopped in finally so a failed assertion does not
 * leave it running.
 */
package com.velnovex.xiangji.activities.mine;

import static com.velnovex.xiangji.Accounts.login;
import static com.velnovex.xiangji.Accounts.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.velnovex.xiangji.Accounts;
import com.velnovex.xiangji.R;
import com.velnovex.xiangji.standin.AppServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AboutUsActivityTest {

    @Test
    public void versionLogOutAndDeleteAccount() throws Exception {
        AppServer server = Accounts.startServer();
        try {
            // Logging in through the WeChat callback stores the server's uuid, which later steps
            // compare against.
            Accounts.weChatAuth("wx-code-3");
            String uuid = login().getString("key_user_uuid");
            AboutUsActivity activity = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
            assertEquals("登出账户", activity.binding.tvLoginStatus.getText().toString());

            // 版本信息
            activity.binding.llVersionInfo.performClick();
            View popup = activity.commonPopupWindow.getContentView();
            assertEquals("版本信息", ((TextView) popup.findViewById(R.id.tv_title)).getText().toString());
            assertEquals("当前应用版本：v1.0", ((TextView) popup.findViewById(R.id.tv_info)).getText().toString());
            popup.findViewById(R.id.tv_i_know).performClick();
            assertFalse(activity.commonPopupWindow.isShowing());

            // 退出登录：取消不变，确认后清除用户
            activity.binding.llLogin.performClick();
            // Dismissing the log-out dialog must leave the stored uuid unchanged.
            ShadowDialog.getLatestDialog().findViewById(R.id.dialog_bt_dis).performClick();
            assertEquals(uuid, login().getString("key_user_uuid"));
            activity.binding.llLogin.performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.dialog_bt_ok).performClick();
            assertEquals("", login().getString("key_user_uuid"));
            assertTrue(activity.isFinishing());
            // The LoginActivity start is read from the application's shadow, where it is recorded,
            // rather than from the closing activity.
            assertEquals(LoginActivity.class.getName(),
                    shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

            // 注销账户：两次确认后服务器删除用户，本地清除
            Accounts.weChatAuth("wx-code-3");
            assertEquals(uuid, login().getString("key_user_uuid"));
            AboutUsActivity again = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
            // the server refuses (the account is unknown there): nothing is cleared, the user is told why
            login().put("key_user_uuid", "unknown");
            again.binding.llLogoff.performClick();
            // Deletion asks twice; both OK buttons are pressed before the request is sent.
            ShadowDialog.getLatestDialog().findViewById(R.id.dialog_bt_ok).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.dialog_bt_ok).performClick();
            // The server's answer arrives later, so the test polls for the toast instead of
            // asserting at once.
            waitUntil(() -> Accounts.toasted("请先登录"));
            assertEquals("unknown", login().getString("key_user_uuid"));
            assertFalse(again.isFinishing());
            login().put("key_user_uuid", uuid);
            again.binding.llLogoff.performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.dialog_bt_ok).performClick();
            Dialog second = ShadowDialog.getLatestDialog();
            // The second dialog is the agreement step, told apart by its OK button's text.
            assertEquals("我已阅读并完全同意", ((TextView) second.findViewById(R.id.dialog_bt_ok)).getText().toString());
            assertNotNull(server.user(uuid));
            second.findViewById(R.id.dialog_bt_ok).performClick();
            // The deletion finishes the screen only after the server's reply, so the test polls
            // for it before checking the server and the local uuid.
            waitUntil(again::isFinishing);
            assertNull(server.user(uuid));
            assertEquals("", login().getString("key_user_uuid"));
        } finally {
            server.stop();
        }
    }
}
