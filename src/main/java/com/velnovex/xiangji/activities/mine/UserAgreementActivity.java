/*
 * Shows one of two fixed web pages, the user agreement or the privacy policy, inside an in-app
 * WebView, chosen by an enum value sent in the launching Intent. start() packs that value under a
 * string key, initData reads it back and picks the page address and title, and initView then uses
 * both, so it relies on initData having run first. Back presses step through the WebView's history
 * before closing the screen, and a chrome client drives a progress bar while pages load.
 */
package com.velnovex.xiangji.activities.mine;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.velnovex.xiangji.R;
import com.velnovex.xiangji.base.BaseActivity;
import com.velnovex.xiangji.databinding.ActivityUserAgreementBinding;
import com.velnovex.xiangji.utlis.StatusBarUtils;

public class UserAgreementActivity extends BaseActivity<ActivityUserAgreementBinding> {

    public enum TYPE {
        USER_AGREEMENT,//用户协议
        PRIVACY_POLICY,//隐私政策
    }

    public String title;
    public String url;

    /**
     * Passes the enum as a Serializable extra, and the key must match the one read back in
     * initData.
     */
    public static void start(Activity activity, TYPE type) {
        Intent intent = new Intent(activity, UserAgreementActivity.class);
        intent.putExtra("intentUserAgreementType", type);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_agreement;
    }

    @Override
    public void initData() {
        TYPE type = (TYPE) getIntent().getSerializableExtra("intentUserAgreementType");
        switch (type) {
            case USER_AGREEMENT:
                url = "https://app.example/yonghu";
                title =  "用户协议";
                break;
            case PRIVACY_POLICY://隐私政策
                url = "https://www.app.example/xiangji";
                title = "隐私政策";
                break;
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initView() {
        StatusBarUtils.setLightStatusBar(this, true);
        StatusBarUtils.setTranslucentStatus(this);
        // Sizes the placeholder to the status bar height, so the title bar sits below the
        // translucent status bar set just above.
        ViewGroup.LayoutParams layoutParams = binding.llPlaceholder.getLayoutParams();
        layoutParams.height = StatusBarUtils.getStatusBarHeight(this);
        binding.llPlaceholder.setLayoutParams(layoutParams);

        binding.tvTitle.setText(title);
        binding.ivBack.setOnClickListener(v -> onBackPressed());

        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setDefaultTextEncodingName("utf-8");
        binding.webView.getSettings().setSupportZoom(true);// 设置允许缩放
        binding.webView.getSettings().setBuiltInZoomControls(true);// 设置显示缩放按钮
        binding.webView.getSettings().setDisplayZoomControls(false);// 设置不显示缩放按钮，支持缩放手势
        binding.webView.setWebChromeClient(new MyWebChromeClient());
        // Returning false keeps every redirect and link loading inside this WebView instead of
        // handing it to another app.
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) { //重定向
                return false;
            }
        });
        binding.webView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        // Back first walks the WebView's page history, and only when no earlier page remains does
        // the activity close. The back icon routes here as well.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        // Releases the WebView before the rest of the activity is torn down.
        binding.webView.destroy();
        super.onDestroy();
    }

    public class MyWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // At 100 the bar is hidden. Any lower value shows it again if it was hidden, so a
            // later load brings the bar back: for example, 100 then 10 shows it at 10.
            if (newProgress == 100) {
                binding.progress.setVisibility(View.GONE);
            } else {
                if (binding.progress.getVisibility() == View.GONE)
                    binding.progress.setVisibility(View.VISIBLE);
                binding.progress.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }
    }
}
