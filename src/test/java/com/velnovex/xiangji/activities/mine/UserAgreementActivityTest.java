/*
 * Checks that each of the two legal links on LoginActivity starts UserAgreementActivity, and that
 * the page it opens loads the expected address into its web view and shows the matching title.
 */
package com.velnovex.xiangji.activities.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class UserAgreementActivityTest {

    @Test
    public void agreementAndPrivacyLoadTheirPages() {
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        try {
            login.get().binding.btnPrivacy2.performClick();
            assertPage("https://app.example/yonghu", "用户协议");
            login.get().binding.btnPrivacy4.performClick();
            assertPage("https://www.app.example/xiangji", "隐私政策");
        } finally {
            login.destroy();
        }
    }

    /**
     * Takes the next start recorded on the application's shadow, so each call consumes one click's
     * intent and the calls must follow the click order.
     */
    private static void assertPage(String url, String title) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        UserAgreementActivity page = Robolectric.buildActivity(UserAgreementActivity.class, intent).setup().get();
        assertEquals(url, shadowOf(page.binding.webView).getLastLoadedUrl());
        assertEquals(title, page.binding.tvTitle.getText().toString());
    }
}
