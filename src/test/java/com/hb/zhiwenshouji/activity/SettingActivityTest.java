/*
 * Checks the settings screens a signed-in user reaches: language switching that restarts into
 * MainActivity, logout behind a confirmation that clears the stored token, the about page's
 * version check with download and install, and the permission page. setUp only registers the
 * account; signing in happens in openSettings or openAbout, so server state such as the published
 * version is set before any screen loads. `host.outside` records the system screens the app asks
 * for. `host.back(true)` or `host.back(false)` returns from them as allowed or refused, which
 * decides whether the update or permission goes on.
 */
package com.hb.zhiwenshouji.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.widget.TextView;

import com.hb.zhiwenshouji.Host;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import app.dialog.LanguageSettingDialog;
import app.dialog.LogoutTipDialog;
import app.dialog.PermissionManageDialog;
import app.dialog.UpdateAppDialog;
import util.PermissionChecker;

/**
 * The settings a signed-in user opens from the mine tab: language, logout, about and update,
 * permissions.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    private Host host;
    /**
     * Kept both for signing in and for comparing with PermissionChecker's token at logout.
     */
    private String token;

    @Before
    public void setUp() {
        host = new Host();
        token = host.registerPhone("13800000000", "secret");
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /**
     * Signs in each time it is called, so a test can call it again after the app has closed.
     */
    private void openSettings() {
        host.openSignedIn(token);
        host.click("tabMine");
        host.click("settingItem");
        assertTrue(host.top() instanceof SettingActivity);
    }

    private String text(String id) {
        return host.<TextView>find(id).getText().toString();
    }

    /** Chooses row n of the language setting; the app starts again at the splash. */
    private void chooseLanguage(int n) {
        host.click("itemLanguage");
        assertTrue(host.dialog() instanceof LanguageSettingDialog);
        // By the tests' checks, row 2 is Chinese and row 1 is English.
        host.clickItem("recycler_view", n);
        host.click("tv_confirm");
        assertTrue(host.waitUntil(() -> host.top() instanceof MainActivity));
        // Leaves the restarted app on the mine tab, so callers can read tab texts or open
        // settingItem.
        host.click("tabMine");
    }

    private void openAbout() {
        openSettings();
        host.click("itemAboutUs");
        assertTrue(host.top() instanceof AboutUsActivity);
    }

    @Test
    public void switchesTheLanguageToChineseAndBack() {
        openSettings();
        chooseLanguage(2);
        assertEquals("我的", text("tabMine"));
        assertEquals("购买云手机", text("buyItem"));
        host.click("settingItem");
        assertEquals("语言", text("itemLanguage"));

        chooseLanguage(1);
        assertEquals("Mine", text("tabMine"));
        host.click("settingItem");
        assertEquals("Language", text("itemLanguage"));
    }

    @Test
    public void confirmingWithoutATapKeepsTheLanguage() {
        openSettings();
        chooseLanguage(2);
        host.click("settingItem");
        host.click("itemLanguage");
        // No row is tapped before confirming, so the Chinese chosen earlier must stay.
        host.click("tv_confirm");
        assertTrue(host.waitUntil(() -> host.top() instanceof MainActivity));
        host.click("tabMine");
        assertEquals("我的", text("tabMine"));
    }

    @Test
    public void logoutAsksFirstAndEndsOnSignIn() {
        openSettings();
        host.click("itemLogout");
        assertTrue(host.dialog() instanceof LogoutTipDialog);
        host.click("tv_cancel");
        assertTrue(host.top() instanceof SettingActivity);
        // Cancelling keeps the session's token.
        assertEquals(token, PermissionChecker.getInstance().getToken());

        host.click("itemLogout");
        host.click("tv_confirm");
        assertTrue(host.top() instanceof LoginActivity);
        assertNull(PermissionChecker.getInstance().getToken());
    }

    @Test
    public void aboutShowsTheVersionAndANewerOneIsDownloadedAndInstalled() throws Exception {
        // The version is published before the about page opens, so its first check offers a
        // non-forced 2.0.0.
        host.server.setVersion("2.0.0", false);
        openAbout();
        assertEquals("1.0.0.1", text("versionText"));
        assertTrue(host.waitUntil(() -> host.dialog() instanceof UpdateAppDialog));
        assertEquals("2.0.0", text("tvVersion"));

        host.click("tvConfirm");
        // The first confirm asks the system to allow installing apps before any download.
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, host.outside.get(0).getAction());
        host.back(true);
        // Once allowed, the app downloads the file and sends a second intent that opens it for
        // install.
        assertTrue(host.waitUntil(() -> host.outside.size() == 2));
        Intent install = host.outside.get(1);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The install intent points through the app's file provider rather than at the raw file
        // path.
        assertEquals("com.hb.zhiwenshouji.fileprovider", install.getData().getAuthority());
        // The downloaded file is saved in the cache under apk/app-<version>.apk, and holds exactly
        // the text served for 2.0.0.
        File apk = new File(host.app.getCacheDir(), "apk/app-2.0.0.apk");
        assertEquals("Stand-in APK of version 2.0.0", new String(Files.readAllBytes(apk.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void aForcedUpdatesCancelClosesTheAppAndTheSameVersionIsUpToDate() {
        host.server.setVersion("2.0.0", true);
        openAbout();
        assertTrue(host.waitUntil(() -> host.dialog() instanceof UpdateAppDialog));
        // A forced update dialog cannot be dismissed, and its cancel closes the app, so no
        // activity is left on top.
        assertFalse(shadowOf(host.dialog()).isCancelable());
        host.click("tvCancel");
        assertNull(host.top());

        host.server.setVersion("1.0.0", false);
        openAbout();
        assertTrue(host.waitUntil(() -> "You have the latest version".equals(ShadowToast.getTextOfLatestToast())));
        // With 1.0.0 published, the check only toasts and shows no dialog.
        assertNull(host.dialog());
        host.click("versionItem");
        ClipboardManager clipboard = (ClipboardManager) host.app.getSystemService(Context.CLIPBOARD_SERVICE);
        // Tapping the version row copies "1.0.0" to the clipboard.
        assertEquals("1.0.0", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        String[] pages = {"userAgreementItem", "privacyPolicyItem", "purchaseAgreementItem", "disclaimerItem", "cloudDriveAgreementItem"};
        for (int i = 0; i < pages.length; i++) {
            host.click(pages[i]);
            // The agreement rows open the same page with agreement_type 1 to 5, in this order.
            assertEquals(i + 1, host.top().getIntent().getIntExtra("agreement_type", 0));
            // The page is finished and pumped so that the next click lands on the about page
            // again.
            host.top().finish();
            host.pump();
        }
    }

    @Test
    public void theUpdateStopsWhenInstallingIsNotAllowedOrTheDownloadFails() {
        host.server.setVersion("2.0.0", false);
        openAbout();
        assertTrue(host.waitUntil(() -> host.dialog() instanceof UpdateAppDialog));
        host.click("tvConfirm");
        host.back(false);
        assertEquals("Please allow it in the system settings", ShadowToast.getTextOfLatestToast());
        // Refusing stops the update, so the permission request stays the only intent sent.
        assertEquals(1, host.outside.size());

        // The server publishes another version meanwhile: the offered APK is gone.
        host.top().finish();
        host.click("itemAboutUs");
        assertTrue(host.waitUntil(() -> host.dialog() instanceof UpdateAppDialog));
        host.server.setVersion("2.0.1", false);
        host.click("tvConfirm");
        host.back(true);
        assertTrue(host.waitUntil(() -> "Download failed".equals(ShadowToast.getTextOfLatestToast())));
        // The second permission request is the only new intent; a failed download sends no install
        // intent.
        assertEquals(2, host.outside.size());
    }

    @Test
    public void permissionManagementAsksWithItsExplanation() {
        openSettings();
        host.click("itemPermissionManage");
        assertTrue(host.top() instanceof PermissionManageActivity);
        // Installing starts out not allowed on this test device.
        assertEquals("Not allowed", text("installState"));

        host.click("installItem");
        assertTrue(host.dialog() instanceof PermissionManageDialog);
        assertEquals("Install apps", text("tvTitle"));
        assertEquals("To install updates of this app.", text("tvContent"));
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, host.outside.get(0).getAction());
        host.back(true);
        assertNull(host.dialog());
        // Allowing it from the dialog's system screen updates the install state, while storage
        // stays not allowed.
        assertEquals("Allowed", text("installState"));
        assertEquals("Not allowed", text("storageState"));
    }
}
