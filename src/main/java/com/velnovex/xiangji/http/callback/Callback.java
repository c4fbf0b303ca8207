/*
 * Splits the handling of a request with id id into parsing the OkHttp Response into a T, then
 * reporting either an error or that parsed value.
 */
package com.velnovex.xiangji.http.callback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 请求回调：parseNetworkResponse 在子线程解析，onError / onResponse 在主线程回调
 */
public abstract class Callback<T> {

    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);
}
