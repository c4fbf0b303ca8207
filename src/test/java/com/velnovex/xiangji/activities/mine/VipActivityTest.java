/*
 * Exercises VipActivity against the local AppServer: packages loaded from the server, login before
 * paying, the message for each Alipay result code, a paid order that makes the user a member,
 * WeChat Pay with and without WeChat, and a missing network. PayTask.setAnswer fixes the code the
 * Alipay call returns for each order, and Accounts.weChatAuth completes the login the screen asks
 * for. Most outcomes arrive off the main thread, so the test polls with waitUntil. The finally
 * block resets the answer, destroys the activity and stops the server.
 */
package com.velnovex.xiangji.activities.mine;

import static com.velnovex.xiangji.Accounts.login;
import static com.velnovex.xiangji.Accounts.toasted;
import static com.velnovex.xiangji.Accounts.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.velnovex.xiangji.App;
import com.velnovex.xiangji.Accounts;
import com.velnovex.xiangji.standin.AppServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VipActivityTest {

    @Test
    public void packagesLoginFirstAlipayResultsWeChatAndNoNetwork() throws Exception {
        AppServer server = Accounts.startServer();
        ActivityController<VipActivity> controller = Robolectric.buildActivity(VipActivity.class).setup();
        VipActivity activity = controller.get();
        try {
            // 套餐来自服务器，按价格排序，默认选中第一个
            waitUntil(() -> activity.vipMenuList.size() == 3);
            List<String> prices = new ArrayList<>();
            activity.vipMenuList.forEach(menu -> prices.add(menu.getgMoeny()));
            // The list comes out highest price first, and the first package starts selected.
            assertEquals(List.of("98", "45", "18"), prices);
            assertSame(activity.vipMenuList.get(0), activity.selectedVipMenu);
            assertEquals(View.VISIBLE, activity.binding.rvMenu.getVisibility());

            // 未登录点支付：先去登录，登录回来后继续下单（支付宝取消）
            activity.binding.btnPay.performClick();
            ShadowActivity.IntentForResult loginIntent = shadowOf(activity).getNextStartedActivityForResult();
            assertEquals(LoginActivity.class.getName(), loginIntent.intent.getComponent().getClassName());
            Accounts.weChatAuth("wx-code-2");
            shadowOf(activity).receiveResult(loginIntent.intent, Activity.RESULT_OK, null);
            waitUntil(() -> toasted("已取消支付"));

            // 支付宝各结果码的提示
            String[][] results = {{"8000", "正在处理中"}, {"6004", "正在处理中"}, {"4000", "订单支付失败"},
                    {"5000", "重复请求"}, {"6002", "网络连接出错"}, {"99", "支付失败"}};
            for (String[] result : results) {
                // Resetting the toasts makes each wait match only the message for this code.
                ShadowToast.reset();
                PayTask.setAnswer(order -> result[0]);
                activity.binding.btnPay.performClick();
                waitUntil(() -> toasted(result[1]));
            }
            // None of these outcomes changes the VIP level, which stays 0.
            assertEquals(0, login().getInt("key_user_vip_level"));

            // 支付成功（服务器收到付款）：刷新会员信息
            PayTask.setAnswer(order -> {
                server.markPaid(order);
                return "9000";
            });
            activity.binding.btnPay.performClick();
            waitUntil(() -> toasted("恭喜您已成为会员！"));
            assertEquals(1, login().getInt("key_user_vip_level"));
            assertEquals(365, login().getInt("key_user_vip_time_left"));

            // 微信支付但没有微信：提示改用支付宝
            activity.binding.llWxPay.performClick();
            // Choosing WeChat Pay unticks Alipay.
            assertFalse(activity.binding.cbAliPay.isChecked());
            activity.binding.btnPay.performClick();
            assertTrue(toasted("您还没有安装微信,或者请使用其他支付方式"));
            // Without WeChat the screen also shows exactly one tip offering Alipay, which the test
            // polls for in the window's views.
            waitUntil(() -> {
                ArrayList<View> tips = new ArrayList<>();
                activity.getWindow().getDecorView().findViewsWithText(tips, "使用支付宝支付", View.FIND_VIEWS_WITH_TEXT);
                return tips.size() == 1;
            });

            // 装有微信时 (测试自己的 IWXAPI)：服务器签好的订单通过微信 SDK 的检查，请求发往微信
            App.instance.wxApi = (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class},
                    (proxy, method, args) -> method.getReturnType() == boolean.class);
            activity.binding.btnPay.performClick();
            waitUntil(() -> ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream().anyMatch(log -> log.msg.equals("sendReq, req type = 5")));
            assertTrue(ShadowLog.getLogsForTag("MicroMsg.PaySdk.PayReq").isEmpty());

            // 没有网络
            ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
            // With no active network the click toasts the network message.
            shadowOf(cm).setActiveNetworkInfo(null);
            activity.binding.btnPay.performClick();
            assertTrue(toasted("网络中断,请检查网络"));
        } finally {
            // Clearing the answer keeps this fixed Alipay result out of other tests.
            PayTask.setAnswer(null);
            controller.destroy();
            server.stop();
        }
    }
}
