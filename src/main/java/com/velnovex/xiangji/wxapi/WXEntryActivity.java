/*
 * Receives WeChat's sign-in result, exchanges the authorization code with the app's server and
 * stores the returned user profile. handleIntent on the shared wxApi passes the incoming intent to
 * onResp. A successful auth response starts the login request, other results show a toast, and
 * onResp finishes the activity whatever the result. The request completes after the activity is
 * gone, so it uses only static helpers. On success it writes the profile to the login preferences
 * and then posts WXLoginEvent and UserInfoUpdate.
 */
package com.velnovex.xiangji.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.velnovex.xiangji.App;
import com.velnovex.xiangji.event.UserInfoUpdate;
import com.velnovex.xiangji.event.WXLoginEvent;
import com.velnovex.xiangji.http.OkHttpUtils;
import com.velnovex.xiangji.http.callback.Callback;
import com.velnovex.xiangji.model.resp.BaseDataResp;
import com.velnovex.xiangji.model.resp.UserLoginResp;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 微信登录回调：用授权 code 向服务器登录，保存用户信息后通知登录页
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.instance.wxApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent returning the newest intent when an existing instance is reused.
        setIntent(intent);
        App.instance.wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Responses of other types are ignored but still close the activity.
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                // The cast to SendAuth.Resp is made only in the ERR_OK branch of an auth response,
                // which is where the code is read.
                login(((SendAuth.Resp) resp).code);
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                ToastUtils.showShort("已取消登录");
            } else {
                ToastUtils.showShort("登录失败");
            }
        }
        finish();
    }

    /**
     * Static, so the anonymous callback holds no reference to the finished activity. The code is
     * sent as the request's code parameter.
     */
    private static void login(String code) {
        Map<String, String> params = new HashMap<>();
        params.put("code", code);
        OkHttpUtils.post().url("https://api.vendor.example/xxx/Weixin/user_login").params(params).build().execute(new Callback<BaseDataResp<UserLoginResp>>() {
            @Override
            public BaseDataResp<UserLoginResp> parseNetworkResponse(Response response, int id) throws Exception {
                // The TypeToken keeps the nested UserLoginResp type, which a plain class literal
                // would lose to erasure.
                return GsonUtils.fromJson(response.body().string(), new TypeToken<BaseDataResp<UserLoginResp>>() {
                }.getType());
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.showShort("登录失败：" + e.getMessage());
            }

            @Override
            public void onResponse(BaseDataResp<UserLoginResp> serverData, int id) {
                // A null result or any code other than 200 counts as failure. The toast shows the
                // server's message when a result exists.
                if (serverData == null || serverData.getCode() != 200) {
                    ToastUtils.showShort(serverData == null ? "登录失败" : serverData.getMessage());
                    return;
                }
                // The profile is saved before the events are posted, so subscribers that read the
                // login preferences see the new user.
                UserLoginResp user = serverData.getData();
                SPUtils spLogin = SPUtils.getInstance("sp_name_login");
                spLogin.put("key_user_uuid", user.getUuid());
                spLogin.put("key_user_nick_name", user.getNick_name());
                spLogin.put("key_user_head_img", user.getHead_img());
                spLogin.put("key_user_vip_level", user.getVip_level());
                spLogin.put("key_user_vip_time_left", user.getTime_left());
                ToastUtils.showShort("登录成功");
                EventBus.getDefault().post(new WXLoginEvent());
                EventBus.getDefault().post(new UserInfoUpdate());
            }
        });
    }
}
