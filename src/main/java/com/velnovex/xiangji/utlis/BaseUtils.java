/*
 * Hands out the application-wide Context held by App, for code that has no Activity at hand.
 */
package com.velnovex.xiangji.utlis;

import android.content.Context;

import com.velnovex.xiangji.App;

public class BaseUtils {

    /**
     * @return 应用的全局 Context
     */
    public static Context getContext() {
        return App.instance;
    }
}
