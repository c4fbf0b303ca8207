/*
 * Lists VIP packages fetched from the server, lets the user pick one package and a payment
 * channel, and pays through either the Alipay SDK or the WeChat SDK. getVipMenu fills vipMenuList,
 * sorts it by price and seeds selectedVipMenu, which the adapter built in setUpMenuList updates on
 * each tap; onBtnPay reads that selection together with the checked channel box. The Alipay result
 * comes back as a Message on mHandler, and the WeChat result as a WXPayEvent over EventBus, which
 * is why initData registers and onDestroy unregisters. A successful payment on either path ends in
 * updateUserInfo, which stores the new VIP level and time left in the "sp_name_login" preferences,
 * and showTipDialog offers a retry if that refresh fails.
 */
package com.velnovex.xiangji.activities.mine;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.velnovex.xiangji.R;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.velnovex.xiangji.App;
import com.velnovex.xiangji.base.BaseActivity;
import com.velnovex.xiangji.databinding.ActivityVipBinding;
import com.velnovex.xiangji.databinding.ItemVipMenuBinding;
import com.velnovex.xiangji.event.WXPayEvent;
import com.velnovex.xiangji.http.OkHttpUtils;
import com.velnovex.xiangji.http.callback.Callback;
import com.velnovex.xiangji.model.resp.AliPayResultResp;
import com.velnovex.xiangji.model.resp.BaseDataResp;
import com.velnovex.xiangji.model.resp.OrderWechatPayResp;
import com.velnovex.xiangji.model.resp.UserLoginResp;
import com.velnovex.xiangji.model.resp.VipMenuResp;
import com.velnovex.xiangji.utlis.CommonUtil;
import com.velnovex.xiangji.widget.CenterDialog;
import com.velnovex.xiangji.widget.LoadingDialog;
import com.velnovex.xiangji.widget.ViewTooltip;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VipActivity extends BaseActivity<ActivityVipBinding> {
    /**
     * Packages in on-screen order, most expensive first once getVipMenu has sorted them;
     * selectedPosition indexes into this list.
     */
    public final List<VipMenuResp> vipMenuList = new ArrayList<>();

    /**
     * Mirrors vipMenuList.get(selectedPosition); both are assigned together on load and on each
     * tap, and onBtnPay refuses to pay while this is null.
     */
    public VipMenuResp selectedVipMenu;
    /**
     * Starts at 0, so the first and priciest package is preselected after loading.
     */
    public int selectedPosition = 0;
    public SPUtils spLogin;
    /**
     * The one tip dialog kept, so showTipDialog can dismiss an earlier dialog before opening a new
     * one.
     */
    public CenterDialog dialog;

    public static void start(Activity act) {
        act.startActivity(new Intent(act, VipActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_vip;
    }

    @Override
    public void initView() {
        initStatusBar(R.color.main_color, false);

        binding.btnBack.setOnClickListener(v -> finish());

        // The two channel rows act as a radio pair: tapping one checks its own box, unchecks the
        // other, greys the other row with a tint and clears its own tint.
        binding.llAliPay.setOnClickListener(v -> {
            binding.cbAliPay.setChecked(true);
            binding.cbWxPay.setChecked(false);
            binding.llWxPay.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.color_EBEBEB)));
            binding.llAliPay.setBackgroundTintList(null);
        });

        binding.llWxPay.setOnClickListener(v -> {
            binding.cbAliPay.setChecked(false);
            binding.cbWxPay.setChecked(true);
            binding.llAliPay.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.color_EBEBEB)));
            binding.llWxPay.setBackgroundTintList(null);
        });

        binding.btnPay.setOnClickListener(v -> onBtnPay());
    }

    @Override
    public void initData() {
        // Holds the uuid that onBtnPay checks for login and receives the VIP fields written by
        // updateUserInfo.
        spLogin = SPUtils.getInstance("sp_name_login");
        getVipMenu();
        // Registration lets onWxPayEvent receive the WeChat payment outcome; onDestroy removes it.
        EventBus.getDefault().register(this);
    }

    public final void getVipMenu() {
        // The no-data label stays visible until a successful response reaches setUpMenuList; on an
        // error or a non-200 code the list stays hidden.
        binding.rvMenu.setVisibility(View.INVISIBLE);
        binding.tvNoData.setVisibility(View.VISIBLE);
        Map<String, String> params = CommonUtil.getCommonUserMap();
        OkHttpUtils.post().url("https://api.vendor.example/xxx/query_goodsData").params(params).build().execute(new Callback<BaseDataResp<List<VipMenuResp>>>() {
            @Override
            public BaseDataResp<List<VipMenuResp>> parseNetworkResponse(Response response, int id) throws Exception {
                String string = response.body().string();
                return GsonUtils.fromJson(string, new TypeToken<BaseDataResp<List<VipMenuResp>>>() {
                }.getType());
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.showLong(e.getMessage());
            }

            @Override
            public void onResponse(BaseDataResp<List<VipMenuResp>> serverData, int id) {
                // A null parse result is ignored without a message, leaving the no-data label
                // shown.
                if (serverData == null) {
                    return;
                }
                if (serverData.getCode() == 200) {
                    vipMenuList.clear();
                    vipMenuList.addAll(serverData.getData());
                    // Sorts by gMoeny parsed as a float, descending because t1 is compared against
                    // the first argument: prices "30", "68", "168" end up as 168, 68, 30. A price
                    // string that is not a number makes Float.valueOf throw NumberFormatException.
                    Collections.sort(vipMenuList, (vipMenuResp, t1) -> Float.valueOf(t1.getgMoeny()).compareTo(Float.valueOf(vipMenuResp.getgMoeny())));
                    // selectedPosition keeps its value across reloads and is used as the index
                    // here; on an empty list selectedVipMenu is left unchanged.
                    if (vipMenuList.size() > 0) {
                        selectedVipMenu = vipMenuList.get(selectedPosition);
                    }
                    setUpMenuList();
                } else {
                    ToastUtils.showLong(serverData.getMessage());
                }
            }
        });
    }

    /**
     * Checks run in order: connectivity, login, package selection, then channel. If neither
     * channel box is checked, the method does nothing.
     */
    public final void onBtnPay() {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort("网络中断,请检查网络");
            return;
        }

        String uuid = spLogin.getString("key_user_uuid");
        if (TextUtils.isEmpty(uuid)) {
            ToastUtils.showShort("请先登录");
            // onActivityResult calls this method again when request code 1003 comes back with
            // RESULT_OK, so payment resumes after login.
            LoginActivity.startForResult(mActivity);
            return;
        }

        if (selectedVipMenu == null) {
            ToastUtils.showShort("请先选择VIP套餐");
            return;
        }

        // The Alipay box is tested first, so it wins if both are checked, though the row listeners
        // keep them exclusive.
        if (binding.cbAliPay.isChecked()) {
            Alipay(selectedVipMenu.getgId());
        } else if (binding.cbWxPay.isChecked()) {
            WeChatpay(selectedVipMenu.getgId());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any cancelled or failed result is ignored, whatever its request code.
        if (resultCode != RESULT_OK) {
            return;
        }
        // 登录页返回后继续支付
        if (requestCode == 1003) {
            onBtnPay();
        }
    }

    //支付宝支付
    public void Alipay(int pid) {
        // Dismissed in both onError and onResponse, so the dialog closes before the SDK is
        // launched or an error is shown.
        LoadingDialog loadingDialog = new LoadingDialog(this, "请稍等..");
        loadingDialog.show();
        Map<String, String> params = CommonUtil.getCommonUserMap();
        // The server creates an order for the package id sent as "goodsTypes" and returns the
        // order string that PayTask consumes.
        params.put("goodsTypes", String.valueOf(pid));
        OkHttpUtils.post().url("https://api.vendor.example/xxx/Order_Alipay").params(params).build().execute(new Callback<BaseDataResp<String>>() {
            @Override
            public BaseDataResp<String> parseNetworkResponse(Response response, int id) throws Exception {
                String string = response.body().string();
                return GsonUtils.fromJson(string, new TypeToken<BaseDataResp<String>>() {
                }.getType());
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                loadingDialog.dismiss();
                ToastUtils.showShort(e.getMessage());
            }

            @Override
            public void onResponse(BaseDataResp<String> serverData, int id) {
                loadingDialog.dismiss();
                if (serverData.getCode() == 200) {
                    // payV2 blocks until the Alipay flow finishes, so it runs on a new thread; its
                    // result map is posted to mHandler with what 10001 and handled on the
                    // handler's looper.
                    Runnable payRunnable = () -> {
                        PayTask alipay = new PayTask(mActivity);
                        Map<String, String> result = alipay.payV2(serverData.getData(), true);
                        Message msg = new Message();
                        msg.what = 10001;
                        msg.obj = result;
                        mHandler.sendMessage(msg);
                    };
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                } else {
                    ToastUtils.showShort(serverData.getMessage());
                }
            }
        });

    }

    @SuppressLint("HandlerLeak")
    public final Handler mHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case 10001:
                    Map<String, String> o = (Map<String, String>) msg.obj;
                    // Wraps the SDK result map; only the resultStatus string is used below.
                    AliPayResultResp aliPayResultResp = new AliPayResultResp(o);
                    String resultStatus = aliPayResultResp.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    switch (resultStatus) {
                        case "9000":
                            // 支付成功
                            updateUserInfo(true);
                            break;
                        // Both 8000 and 6004 only show the in-processing toast; VIP data is not
                        // refreshed for them.
                        case "8000":
                        case "6004":
                            ToastUtils.showShort("正在处理中");
                            break;
                        case "4000":
                            ToastUtils.showShort("订单支付失败");
                            break;
                        case "5000":
                            ToastUtils.showShort("重复请求");
                            break;
                        case "6001":
                            ToastUtils.showShort("已取消支付");
                            break;
                        case "6002":
                            ToastUtils.showShort("网络连接出错");
                            break;
                        // Any status not listed above takes this branch.
                        default:
                            // 支付失败
                            ToastUtils.showShort("支付失败");
                            break;
                    }
                    break;
            }
        }
    };

    //微信支付
    public void WeChatpay(int pid) {
        // The app-wide wxApi is used only for the install check; the appid from the order response
        // builds and registers a separate IWXAPI below. A missing app leads to the same Alipay
        // hint as a server failure.
        if (!App.instance.wxApi.isWXAppInstalled()) {
            ToastUtils.showShort("您还没有安装微信,或者请使用其他支付方式");
            onWechatPayFailed();
            return;
        }
        LoadingDialog loadingDialog = new LoadingDialog(this, "请稍等..");
        loadingDialog.show();
        Map<String, String> params = CommonUtil.getCommonUserMap();
        params.put("goodsTypes", String.valueOf(pid));
        OkHttpUtils.post().url("https://api.vendor.example/xxx/wxPay/createOrder").params(params).build().execute(new Callback<BaseDataResp<OrderWechatPayResp>>() {
            @Override
            public BaseDataResp<OrderWechatPayResp> parseNetworkResponse(Response response, int id) throws Exception {
                String string = response.body().string();
                return GsonUtils.fromJson(string, new TypeToken<BaseDataResp<OrderWechatPayResp>>() {
                }.getType());
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                loadingDialog.dismiss();
                ToastUtils.showShort(e.getMessage());
            }

            @Override
            public void onResponse(BaseDataResp<OrderWechatPayResp> serverData, int id) {
                loadingDialog.dismiss();
                if (serverData.getCode() == 200) {
                    OrderWechatPayResp data = serverData.getData();
                    // registerApp is called before sendReq so WeChat accepts a request for this
                    // appid.
                    IWXAPI api = WXAPIFactory.createWXAPI(mActivity, data.getAppid(), false);
                    api.registerApp(data.getAppid());
                    PayReq request = new PayReq();
                    request.appId = data.getAppid();
                    request.partnerId = data.getPartnerid();
                    request.prepayId = data.getPrepayid();
                    request.nonceStr = data.getNoncestr();
                    request.timeStamp = data.getTimestamp();
                    // The fixed package value WeChat app payment expects; every other field is
                    // copied unchanged from the server's prepay data, which the sign value covers.
                    request.packageValue = "Sign=WXPay";
                    request.sign = data.getSign();
                    // sendReq only hands off to WeChat; the outcome arrives later as a WXPayEvent
                    // in onWxPayEvent.
                    api.sendReq(request);
                } else {
                    ToastUtils.showShort(serverData.getMessage());
                    onWechatPayFailed();
                }
            }
        });
    }

    /**
     * Steers the user to Alipay with a small tooltip above the Alipay checkbox, and posts the
     * scroll to the bottom so it runs after pending layout.
     */
    public final void onWechatPayFailed() {
        ViewTooltip.on(mActivity, binding.cbAliPay)
                .text("使用支付宝支付")
                .color(Color.DKGRAY)
                .position(ViewTooltip.Position.TOP)
                .align(ViewTooltip.ALIGN.CENTER)
                .withShadow(false)
                .textSize(TypedValue.COMPLEX_UNIT_SP, 8)
                .show();
        binding.scrollView.post(() -> binding.scrollView.fullScroll(View.FOCUS_DOWN));
    }

    /**
     * isSuccessPay only decides whether the congratulation toast appears; retries from
     * showTipDialog pass false. The loading dialog is not cancelable, so back or an outside touch
     * cannot dismiss it while the request runs.
     */
    public final void updateUserInfo(boolean isSuccessPay) {
        LoadingDialog loadingDialog = new LoadingDialog(mActivity, "请稍等,正在更新用户数据");
        loadingDialog.setCancelable(false);
        loadingDialog.show();
        Map<String, String> params = CommonUtil.getCommonUserMap();
        OkHttpUtils.post().url("https://api.vendor.example/xxx/Weixin/user_getInfo").params(params).build().execute(new Callback<BaseDataResp<UserLoginResp>>() {
            @Override
            public BaseDataResp<UserLoginResp> parseNetworkResponse(Response response, int id) throws Exception {
                String string = response.body().string();
                return GsonUtils.fromJson(string, new TypeToken<BaseDataResp<UserLoginResp>>() {
                }.getType());
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                loadingDialog.dismiss();
                showTipDialog("用户数据更新失败，请重试");
            }

            @Override
            public void onResponse(BaseDataResp<UserLoginResp> serverData, int id) {
                loadingDialog.dismiss();
                if (serverData.getCode() == 200) {
                    // Overwrites the stored VIP level and time left; no other preference key is
                    // touched here.
                    spLogin.put("key_user_vip_level", serverData.getData().getVip_level());
                    spLogin.put("key_user_vip_time_left", serverData.getData().getTime_left());
                    if (isSuccessPay) {
                        ToastUtils.showLong("恭喜您已成为会员！");
                    }
                } else {
                    String message = serverData.getMessage();
                    showTipDialog(message);
                }
            }
        });
    }

    public final void showTipDialog(String msg) {
        // Dismissing the previous dialog keeps repeated failures from stacking dialogs.
        if (dialog != null) {
            dialog.dismiss();
        }
        // The ids passed here are the two buttons handled in the click listener below.
        int[] listenedItem = {R.id.dialog_bt_dis, R.id.dialog_bt_ok};
        dialog = new CenterDialog(this, R.layout.dialog_show_tip, listenedItem, false);
        dialog.setOnCenterClickListener((dialog1, view) -> {
            switch (view.getId()) {
                // OK retries the refresh without the success toast and closes this dialog; because
                // updateUserInfo is asynchronous, the dismiss runs before any new failure dialog
                // replaces the field. The other button has no action in this listener.
                case R.id.dialog_bt_ok:
                    updateUserInfo(false);
                    dialog.dismiss();
                    break;
                case R.id.dialog_bt_dis:
                    break;
            }
        });
        dialog.show();
        // Called after show, so the dialog cannot be closed by back or an outside touch.
        dialog.setCancelable(false);
        dialog.setText(R.id.dialog_tv_text, msg);
    }

    public final void setUpMenuList() {
        binding.rvMenu.setVisibility(vipMenuList.size() > 0 ? View.VISIBLE : View.INVISIBLE);
        binding.tvNoData.setVisibility(vipMenuList.size() > 0 ? View.INVISIBLE : View.VISIBLE);
        // Three columns; the span lookup gives every item one span, which matches the default
        // layout.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mActivity, 3);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        });
        binding.rvMenu.setLayoutManager(gridLayoutManager);
        // A new adapter is created each time the list loads instead of updating an existing one.
        binding.rvMenu.setAdapter(new RecyclerView.Adapter<MenuVH>() {
            @NonNull
            @Override
            public MenuVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                ItemVipMenuBinding inflate = ItemVipMenuBinding.inflate(getLayoutInflater(), parent, false);
                return new MenuVH(inflate);
            }

            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onBindViewHolder(@NonNull MenuVH holder, int position) {
                VipMenuResp vipMenu = vipMenuList.get(position);
                // Only the row at selectedPosition gets the selected shape and highlight colour;
                // each other row is reset, since views are recycled.
                if (position != selectedPosition) {
                    holder.container.setBackgroundResource(R.drawable.shape_vip_menu_nor);
                    holder.tvTitle.setTextColor(ContextCompat.getColor(mActivity, R.color.color_333333));
                } else {
                    holder.container.setBackgroundResource(R.drawable.shape_vip_menu_sel);
                    holder.tvTitle.setTextColor(Color.parseColor("#C18A5E"));
                }
                holder.tvTitle.setText(vipMenu.getgName());
                // The badge shows only at position 0, which after sorting is the most expensive
                // package.
                holder.ivNew.setVisibility(position == 0 ? View.VISIBLE : View.INVISIBLE);
                holder.tvPrice.setText(vipMenu.getgMoeny());
                holder.tvPrice1.setText(String.format("原价%s", vipMenu.getgMoeny_original()));
                // ORs the strike-through flag into the existing paint flags so the original price
                // is crossed out without losing other flags.
                holder.tvPrice1.getPaint().setFlags(holder.tvPrice1.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                holder.itemView.setOnClickListener(v -> {
                    // Uses the position captured at bind time; notifyDataSetChanged rebinds every
                    // row so the previous highlight is cleared.
                    selectedPosition = position;
                    selectedVipMenu = vipMenuList.get(position);
                    notifyDataSetChanged();
                });
            }

            @Override
            public int getItemCount() {
                return vipMenuList.size();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWxPayEvent(WXPayEvent wxPayEvent) {
        // Only a result of 0 triggers the VIP refresh; other results are ignored here.
        if (wxPayEvent.getResult() == 0) {
            updateUserInfo(true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData so EventBus holds no reference to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Caches the item binding's views once per holder, so onBindViewHolder only assigns values.
     */
    public static class MenuVH extends RecyclerView.ViewHolder {
        public final LinearLayout container;
        public final TextView tvPrice;
        public final TextView tvPrice1;
        public final TextView tvTitle;
        public final ImageView ivNew;

        public MenuVH(@NonNull ItemVipMenuBinding binding) {
            super(binding.getRoot());
            container = binding.container;
            tvPrice = binding.tvPrice;
            tvPrice1 = binding.tvPrice1;
            tvTitle = binding.tvTitle;
            ivNew = binding.ivNew;
        }
    }
}
