/*
 * Receives WeChat Pay's result and forwards its error code unchanged in a WXPayEvent on the
 * default EventBus, then closes. Intents from both creation and reuse go through the shared wxApi,
 * which calls onResp. Responses that are not pay responses are dropped without an event.
 */
package com.velnovex.xiangji.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.velnovex.xiangji.App;
import com.velnovex.xiangji.event.WXPayEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付回调：把支付结果（0 成功，-1 失败，-2 取消）发给会员页
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.instance.wxApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        App.instance.wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            EventBus.getDefault().post(new WXPayEvent(resp.errCode));
        }
        // Finishes on every response, so this hand-off activity never stays open after the result
        // arrives.
        finish();
    }
}
