/*
 * Drives the app's launcher activity under Robolectric. Each test starts it from the package's
 * launch intent, finds the fragment the navigation host shows, and taps entries on the home and
 * mine pages. It checks which activity each tap starts by reading the shadow application's queue
 * of started intents. The picture-picking flows are finished by calling PictureSelector's stored
 * result listener directly, and its double-tap guard is reset by reflection before each such tap.
 * After each test, close() tears the activity down, closes the database and clears its static
 * instance.
 */
package com.velnovex.xiangji.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.SPUtils;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;
import com.velnovex.xiangji.Accounts;
import com.velnovex.xiangji.R;
import com.velnovex.xiangji.activities.common.AddWatermarkActivity;
import com.velnovex.xiangji.activities.common.AlbumActivity;
import com.velnovex.xiangji.activities.common.CameraActivity;
import com.velnovex.xiangji.activities.edit.WatermarkEditActivity;
import com.velnovex.xiangji.activities.mine.AboutUsActivity;
import com.velnovex.xiangji.activities.mine.LoginActivity;
import com.velnovex.xiangji.activities.mine.UserAgreementActivity;
import com.velnovex.xiangji.activities.mine.VipActivity;
import com.velnovex.xiangji.database.AppDatabase;
import com.velnovex.xiangji.event.UserInfoUpdate;
import com.velnovex.xiangji.fragment.HomeFragment;
import com.velnovex.xiangji.fragment.MineFragment;
import com.velnovex.xiangji.model.watermark_temp.BaseWorkWmTemplate;
import com.velnovex.xiangji.utlis.BaseUtils;
import com.velnovex.xiangji.utlis.FileUtils;
import com.velnovex.xiangji.utlis.watermark.WorkWmTemplateSerializeUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Set by start(); close() relies on each test having called it.
     */
    private ActivityController<MainActivity> controller;

    @After
    public void close() {
        // Takes the activity through pause, stop and destroy in that order, so the screen is gone
        // before the database it reads is closed.
        controller.pause().stop().destroy();
        AppDatabase.getInstance(BaseUtils.getContext()).close();
        // Clearing the static field after closing means the closed database is not left there for
        // the next test.
        AppDatabase.instance = null;
    }

    /**
     * Runs every task already queued on the paused main looper, so posted work such as fragment
     * transactions finishes before the assertions that follow.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the app as Android does: the manifest's launcher activity. */
    private MainActivity start() {
        // The launch intent is resolved from the manifest, so the assertion below also proves
        // MainActivity is the declared launcher.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());
        // setup() runs create, start, post-create and resume; visible() attaches the window so the
        // views are laid out and can take clicks.
        controller = Robolectric.buildActivity(MainActivity.class, launcher).setup().visible();
        return controller.get();
    }

    private static Fragment shown(MainActivity activity) {
        // The destination on show is the primary navigation fragment of the host's child manager,
        // not of the activity's own manager.
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_activity_main);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static String nextStarted() {
        // Each call takes the next unread start from the application's queue, so successive calls
        // see starts in the order they happened.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName();
    }

    /** What PictureSelector's gallery does once a picture is picked: hands the screen's listener the pick. */
    private static void pick(String path) throws Exception {
        // Drains the looper first so the selector has finished opening and the screen's listener
        // is registered on its config.
        idle();
        LocalMedia media = new LocalMedia();
        media.setPath(path);
        media.setRealPath(path);
        ArrayList<LocalMedia> result = new ArrayList<>();
        result.add(media);
        // The listener sits on the selector's singleton config, so this reaches the one set by the
        // latest gallery open; one item with the same path and real path mimics the user's choice.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(result);
    }

    /** PictureSelector drops a tap that comes within 600 ms of its last one (on a clock each test starts anew). */
    private static void allowTap() throws Exception {
        // lastClickTime is a static long. Setting it to a minute before zero puts any current
        // uptime more than 600 ms past it; for example, at uptime 0 the gap is 60 000 ms.
        Field last = DoubleUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, -60_000);
    }

    @Test
    public void homeShowsBannerEntriesAndNineTemplatesAndSwitchesToMine() {
        MainActivity activity = start();
        HomeFragment home = (HomeFragment) shown(activity);
        assertEquals(View.VISIBLE, home.binding.ivBanner.getVisibility());
        assertEquals(View.VISIBLE, home.binding.llAddWatermark.getVisibility());
        assertEquals(View.VISIBLE, home.binding.llPicEdit.getVisibility());
        // Counts the adapter's items, not the laid-out children, so templates scrolled out of view
        // still count.
        assertEquals(9, home.binding.rvWatermark.getAdapter().getItemCount());

        activity.binding.navView.setSelectedItemId(R.id.navigation_me);
        // The fragment change is committed on the main looper, so the looper is idled before the
        // shown fragment is checked.
        idle();
        assertTrue(shown(activity) instanceof MineFragment);
        activity.binding.navView.setSelectedItemId(R.id.navigation_home);
        idle();
        assertTrue(shown(activity) instanceof HomeFragment);
    }

    @Test
    public void aTemplateOrTheBannerOpensTheCamera() {
        HomeFragment home = (HomeFragment) shown(start());
        // A holder for position 3 exists only once that row is laid out, so the list is scrolled
        // there and the looper idled before it is looked up.
        home.binding.rvWatermark.scrollToPosition(3);
        idle();
        home.binding.rvWatermark.findViewHolderForAdapterPosition(3).itemView.performClick();
        assertEquals(CameraActivity.class.getName(), nextStarted());
        // The click leaves the chosen template serialized in the WmSaveCameraTemplate file;
        // reading it back shows that the item at index 3 is the one with this title.
        BaseWorkWmTemplate chosen = WorkWmTemplateSerializeUtils.getDeserialize(FileUtils.getTargetFile("WmSaveCameraTemplate"));
        assertEquals("施工记录", chosen.getTitle());

        // The banner starts the camera as well; its template is not checked.
        home.binding.ivBanner.performClick();
        assertEquals(CameraActivity.class.getName(), nextStarted());
    }

    @Test
    public void addWatermarkAsksForLocationThenPicksAPictureAndPictureEditPicksOne() throws Exception {
        MainActivity activity = start();
        HomeFragment home = (HomeFragment) shown(activity);
        // The file is never written; only the path string is expected to be carried into the
        // started intents.
        String picture = new File(activity.getCacheDir(), "picked.jpg").getPath();

        // Reset before each entry tap, since the selector's guard would otherwise drop a tap that
        // comes within 600 ms of the last one.
        allowTap();
        home.binding.llAddWatermark.performClick();
        idle();
        // The add-watermark entry first asks for two permissions. Both are granted in the shadow
        // app, and the callback is replayed with two zeros, which is PERMISSION_GRANTED, so the
        // flow moves on to the picker.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(2, request.requestedPermissions.length);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[2]);
        idle();
        pick(picture);
        // Earlier starts, such as the selector's own gallery, may sit in the queue, so it is read
        // until the AddWatermarkActivity start turns up.
        Intent add = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (!AddWatermarkActivity.class.getName().equals(add.getComponent().getClassName())) {
            add = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull(add.getExtras());
        // The extra's key is not fixed by the test; only that the bundle's text holds the picked
        // path.
        assertTrue(add.getExtras().toString().contains(picture));

        allowTap();
        home.binding.llPicEdit.performClick();
        idle();
        pick(picture);
        Intent edit = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (!WatermarkEditActivity.class.getName().equals(edit.getComponent().getClassName())) {
            edit = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        // Unlike the add flow, the edit screen gets the path under a named extra.
        assertEquals(picture, edit.getStringExtra("intent_watermark_path"));
    }

    @Test
    public void mineOpensEachEntryAndFollowsLoginAndMembership() {
        MainActivity activity = start();
        activity.binding.navView.setSelectedItemId(R.id.navigation_me);
        idle();
        MineFragment mine = (MineFragment) shown(activity);
        // With nothing stored in the login preferences, the page shows the guest name and the
        // non-member label.
        assertEquals("未登录游客", mine.binding.tvUsername.getText().toString());
        assertEquals("(非会员)", mine.binding.tvVipInfo.getText().toString());

        mine.binding.ivAvatar.performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted());
        mine.binding.llMemberCenter.performClick();
        assertEquals(VipActivity.class.getName(), nextStarted());
        mine.binding.llWorks.performClick();
        assertEquals(AlbumActivity.class.getName(), nextStarted());
        mine.binding.llPrivacy.performClick();
        // Both legal entries open the same agreement screen; only the serializable type extra
        // tells them apart.
        Intent privacy = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(UserAgreementActivity.TYPE.PRIVACY_POLICY, privacy.getSerializableExtra("intentUserAgreementType"));
        mine.binding.llUserAgreement.performClick();
        Intent agreement = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(UserAgreementActivity.TYPE.USER_AGREEMENT, agreement.getSerializableExtra("intentUserAgreementType"));
        mine.binding.llAboutUs.performClick();
        assertEquals(AboutUsActivity.class.getName(), nextStarted());

        mine.binding.llConnectUs.performClick();
        // Contact-us opens a popup window instead of starting an activity, so its text is read
        // from the latest popup's content view.
        View contact = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("客服QQ：10000000", ((android.widget.TextView) contact.findViewById(R.id.tv_info)).getText().toString());

        // the login and the membership that the server reports reach the page
        SPUtils login = Accounts.login();
        // Writes the keys the page reads, then posts UserInfoUpdate on the default EventBus. The
        // fragment must be subscribed and must re-read these values; a vip level of 1 gives the
        // member label.
        login.put("key_user_uuid", "u-1");
        login.put("key_user_nick_name", "小明");
        login.put("key_user_vip_level", 1);
        EventBus.getDefault().post(new UserInfoUpdate());
        idle();
        assertEquals("小明", mine.binding.tvUsername.getText().toString());
        assertEquals("(会员)", mine.binding.tvVipInfo.getText().toString());
    }
}
