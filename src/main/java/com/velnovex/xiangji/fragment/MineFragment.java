/*
 * Shows the "mine" screen: login identity, member status and links to the other account and info
 * pages. updateUI reads the login store and fills the header, and runs on every onResume and on
 * each UserInfoUpdate event. EventBus is registered in initData and unregistered in onDestroy. The
 * contact button builds a centered popup whose text comes from preferences. The popup field is
 * shared with ConnectUsDialog so its button can dismiss it.
 */
package com.velnovex.xiangji.fragment;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velnovex.xiangji.R;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.velnovex.xiangji.activities.common.AlbumActivity;
import com.velnovex.xiangji.activities.mine.AboutUsActivity;
import com.velnovex.xiangji.activities.mine.LoginActivity;
import com.velnovex.xiangji.activities.mine.UserAgreementActivity;
import com.velnovex.xiangji.activities.mine.VipActivity;
import com.velnovex.xiangji.base.BaseFragment;
import com.velnovex.xiangji.databinding.FragmentMineBinding;
import com.velnovex.xiangji.event.UserInfoUpdate;
import com.velnovex.xiangji.utlis.StatusBarUtils;
import com.velnovex.xiangji.widget.CommonPopupWindow;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的fragment
 *
 */
public class MineFragment extends BaseFragment<FragmentMineBinding> {

    /**
     * Kept as a field so showDialog can refuse to open a second popup, and so ConnectUsDialog's
     * button can dismiss the one that is open.
     */
    private CommonPopupWindow commonPopupWindow;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void initData() {
        // Paired with the unregister in onDestroy; onUserInfoUpdate receives events only while
        // this fragment is registered.
        EventBus.getDefault().register(this);
        // 动态设置状态栏高度
        ViewGroup.LayoutParams params = binding.llPlaceholder.getLayoutParams();
        params.height = StatusBarUtils.getStatusBarHeight(getContext());
        binding.llPlaceholder.setLayoutParams(params);
    }

    @Override
    public void initView() {
        // Avatar and name both open login. updateUI disables them once a uuid exists, so they
        // respond only for guests.
        binding.ivAvatar.setOnClickListener(v -> LoginActivity.start(getActivity()));
        binding.tvUsername.setOnClickListener(v -> LoginActivity.start(getActivity()));
        // 开通会员
        binding.llMemberCenter.setOnClickListener(v -> VipActivity.start(getActivity()));
        // 我的作品
        binding.llWorks.setOnClickListener(v -> AlbumActivity.start(mActivity));
        // 联系我们
        binding.llConnectUs.setOnClickListener(v -> showDialog());
        // 隐私协议
        binding.llPrivacy.setOnClickListener(v -> UserAgreementActivity.start(mActivity, UserAgreementActivity.TYPE.PRIVACY_POLICY));
        // 用户协议
        binding.llUserAgreement.setOnClickListener(v -> UserAgreementActivity.start(mActivity, UserAgreementActivity.TYPE.USER_AGREEMENT));
        // 关于我们
        binding.llAboutUs.setOnClickListener(v -> AboutUsActivity.start(mActivity));
    }

    @Override
    public void onResume() {
        super.onResume();

        // Refreshing on each resume picks up a login or logout made in another activity.
        updateUI();
    }

    private void updateUI() {
        // Login state lives in the "sp_name_login" store; an empty or missing uuid counts as a
        // guest.
        SPUtils spUtils = SPUtils.getInstance("sp_name_login");
        String uuid = spUtils.getString("key_user_uuid");
        // The guest branch resets all four header views, so leftovers from a logged-in user are
        // cleared.
        if (TextUtils.isEmpty(uuid)) {
            binding.tvUsername.setEnabled(true);
            binding.ivAvatar.setEnabled(true);
            binding.tvUsername.setText("未登录游客");
            binding.ivAvatar.setImageResource(R.mipmap.ic_default_avatar);
            binding.tvVipInfo.setText("(非会员)");
            binding.ivVipStatus.setImageResource(R.mipmap.non_members);
        } else {
            binding.tvUsername.setEnabled(false);
            binding.ivAvatar.setEnabled(false);
            String nickName = spUtils.getString("key_user_nick_name");
            binding.tvUsername.setText(nickName);
            String headImg = spUtils.getString("key_user_head_img");
            Glide.with(this).load(headImg).into(binding.ivAvatar);
            // SPUtils returns -1 for a missing int key. Both -1 and 0 show "(非会员)"; for example, 2
            // shows "(会员)" with the member icon.
            int vipLevel = spUtils.getInt("key_user_vip_level");
            if (vipLevel == -1 || vipLevel == 0) {
                binding.tvVipInfo.setText("(非会员)");
            } else {
                binding.tvVipInfo.setText("(会员)");
            }
            // The icon is picked by vipLevel > 0, a check kept apart from the text check above.
            binding.ivVipStatus.setImageResource(vipLevel > 0 ? R.mipmap.member : R.mipmap.non_members);
        }
    }

    /**
     * Delivered on the main thread, so updateUI can touch views whichever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserInfoUpdate(UserInfoUpdate userInfoUpdate) {
        updateUI();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }

    public class ConnectUsDialog implements CommonPopupWindow.ViewInterface {

        @Override
        public void getChildView(View view, int layoutResId) {
            TextView tvInfo = view.findViewById(R.id.tv_info);
            // Read from the default preference store; a missing key reads as empty, and the fixed
            // line below is shown instead.
            StringBuilder value = new StringBuilder(SPUtils.getInstance().getString("key_qq_info"));
            if (TextUtils.isEmpty(value)) {
                tvInfo.setText("客服QQ：10000000");
            } else {
                tvInfo.setText(value.toString());
            }

            // Dismisses the popup held in the outer field, which is the one showDialog just
            // created.
            view.findViewById(R.id.tv_i_know).setOnClickListener(v -> commonPopupWindow.dismiss());
        }

    }

    /**
     * 点击联系我们
     */
    public void showDialog()
    {
        // Returns early while a popup is open, so repeated taps don't stack popups.
        if (commonPopupWindow != null && commonPopupWindow.isShowing()) return;

        commonPopupWindow = new CommonPopupWindow.Builder(mActivity)
                .setView(R.layout.popup_contact_us)
                .setBackGroundLevel(0.5f)
                .setViewOnclickListener(new ConnectUsDialog())
                .setOutsideTouchable(true)
                .setAnimationStyle(R.style.PopInAnimal)
                .create();
        // Centered on the activity's decor view with no offset, and dimmed to half by
        // setBackGroundLevel.
        commonPopupWindow.showAtLocation(mActivity.getWindow().getDecorView(), Gravity.CENTER,0,0);
    }

    // 打开微信客服
    private void openCustomerService() {
        // Corp id and url come from the default store; each is used when non-empty, otherwise a
        // fixed default is sent.
        StringBuilder csId = new StringBuilder(SPUtils.getInstance().getString("key_cs_id"));
        StringBuilder csUrl = new StringBuilder(SPUtils.getInstance().getString("key_cs_url"));
        LogUtils.w(">>>>>>ssss1" + csId);
        LogUtils.w(">>>>>>ssss2" + csUrl);
        String corpId;
        if (!TextUtils.isEmpty(csId)) {
            LogUtils.w("value>>>id:" + csId.toString());
            corpId = csId.toString();
        } else {
            corpId = "YOUR_CORP_ID";
        }
        String url;
        if (!TextUtils.isEmpty(csUrl)) {
            LogUtils.w("value>>>url:" + csUrl.toString());
            url = csUrl.toString();
        } else {
            url = "https://work.weixin.qq.com/kfid/YOUR_KF_ID";
        }
        final IWXAPI api = WXAPIFactory.createWXAPI(mActivity, "");
        // The request carries only corpId and url, and is sent through the IWXAPI created just
        // above.
        WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
        req.corpId = corpId; // 企业ID
        req.url = url; // 客服入口链接
        api.sendReq(req);
    }
}
