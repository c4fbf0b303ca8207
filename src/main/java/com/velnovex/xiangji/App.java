/*
 * Sets up process-wide state at start: stores the application in a static field, fills the
 * FileConstant folder paths and registers the WeChat API client under Constant.WX_APP_ID.
 */
package com.velnovex.xiangji;

import android.app.Application;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.velnovex.xiangji.constant.Constant;
import com.velnovex.xiangji.constant.FileConstant;

public class App extends Application {

    public static App instance;
    public IWXAPI wxApi;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        FileConstant.init(this);
        // 注册微信
        wxApi = WXAPIFactory.createWXAPI(this, Constant.WX_APP_ID, true);
        wxApi.registerApp(Constant.WX_APP_ID);
    }
}
