/*
 * Walks LoginActivity from a missing WeChat app, through the agreement popup, to a WeChat
 * authorisation that logs the user in. A proxy IWXAPI placed on App.instance makes WeChat look
 * installed and records each request sent to it. The callback, Accounts.weChatAuth, then completes
 * the login against the local AppServer. Because the intent asks for the VIP page, success closes
 * the login screen and opens VipActivity, and the stored nickname and VIP level must match the
 * server's user.
 */
package com.velnovex.xiangji.activities.mine;

import static com.velnovex.xiangji.Accounts.login;
import static com.velnovex.xiangji.Accounts.toasted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.velnovex.xiangji.Accounts;
import com.velnovex.xiangji.App;
import com.velnovex.xiangji.R;
import com.velnovex.xiangji.standin.AppServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Test
    public void agreementThenWeChatLogsInAndGoesToVip() throws Exception {
        AppServer server = Accounts.startServer();
        // The intentGoVipPage extra makes a successful login continue to VipActivity.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("intentGoVipPage", true);
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class, intent).setup();
        LoginActivity activity = controller.get();
        try {
            // 没有安装微信
            activity.binding.btnLogin.performClick();
            assertTrue(toasted("您还没有安装微信"));

            // 装有微信时 (测试自己的 IWXAPI)：未勾选协议弹出提示，点同意后勾选，再点登录向微信请求授权
            List<Object> requests = new ArrayList<>();
            // Every boolean method of the proxy answers true, which makes WeChat look installed,
            // and each sendReq argument is recorded so the authorisation request can be inspected.
            App.instance.wxApi = (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class},
                    (proxy, method, args) -> {
                        if (method.getName().equals("sendReq")) requests.add(args[0]);
                        return method.getReturnType() == boolean.class;
                    });
            activity.binding.btnLogin.performClick();
            // With the agreement box unticked, login shows the popup and sends nothing.
            assertTrue(activity.commonPopupWindow.isShowing());
            activity.commonPopupWindow.getContentView().findViewById(R.id.tv_agree).performClick();
            assertTrue(activity.binding.cbAgree.isChecked());
            assertFalse(activity.commonPopupWindow.isShowing());
            assertTrue(requests.isEmpty());
            activity.binding.btnLogin.performClick();
            // Only the second click, with the box ticked, sends the SendAuth request with the
            // userinfo scope.
            assertEquals("snsapi_userinfo", ((SendAuth.Req) requests.get(0)).scope);

            // 微信授权回调：登录、关闭登录页并打开会员页
            Accounts.weChatAuth("wx-code-1");
            assertTrue(activity.isFinishing());
            assertEquals(VipActivity.class.getName(),
                    shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
            // The stored nickname must be the one the server holds for the stored uuid, and a new
            // user starts at VIP level 0.
            AppServer.User user = server.user(login().getString("key_user_uuid"));
            assertEquals(user.nick_name, login().getString("key_user_nick_name"));
            assertEquals(0, login().getInt("key_user_vip_level", -1));
        } finally {
            // Destroying the controller and stopping the server in finally keeps them from
            // reaching other tests even when an assertion fails.
            controller.destroy();
            server.stop();
        }
    }
}
