package com.velnovex.xiangji;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.SPUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.velnovex.xiangji.http.OkHttpUtils;
import com.velnovex.xiangji.standin.AppServer;
import com.velnovex.xiangji.wxapi.WXEntryActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.function.BooleanSupplier;

/** What the account tests share: a fresh new user, the stand-in server, WeChat's answers. */
public class Accounts {

    /** No user, no trial used, Alipay cancels; the app talks to a new stand-in server. */
    public static AppServer startServer() throws IOException {
        // Both stores are cleared so an earlier test leaves no user or used trial behind.
        SPUtils.getInstance("sp_name_login").clear();
        SPUtils.getInstance("sp_name_trial").clear();
        PayTask.setAnswer(null);
        AppServer server = AppServer.start();
        // Set after the server starts so requests go to its address.
        System.setProperty(OkHttpUtils.BASE_URL_PROPERTY, server.baseUrl());
        return server;
    }

    public static SPUtils login() {
        return SPUtils.getInstance("sp_name_login");
    }

    /** Runs the main looper until the condition holds (the HTTP calls answer on other threads). */
    public static void waitUntil(BooleanSupplier condition) {
        // Gives up after 10 s. Each round idles the main looper so callbacks posted from HTTP
        // threads run, then sleeps 10 ms.
        long deadline = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("condition not met in 10 s");
    }

    /** ToastUtils shows its text in a custom view. */
    public static boolean toasted(String text) {
        return ShadowToast.showedCustomToast(text, android.R.id.message);
    }

    /** WeChat's answer to the login request: the auth code, delivered to WXEntryActivity. */
    public static void weChatAuth(String code) {
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).create().get();
        SendAuth.Resp resp = new SendAuth.Resp();
        // errCode 0 means success, so the activity goes on with the auth code.
        resp.errCode = 0;
        resp.code = code;
        entry.onResp(resp);
        // Returns once a user uuid is stored, meaning the login exchange finished; an absent key
        // reads as empty.
        waitUntil(() -> !login().getString("key_user_uuid").isEmpty());
    }
}
