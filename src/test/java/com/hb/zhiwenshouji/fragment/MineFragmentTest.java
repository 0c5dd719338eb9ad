/*
 * Exercises the mine tab of a signed-in user against the Host's test server. It covers the profile
 * and team fields, the unread badge, copying the user ID, entries gated by permission, the paths
 * taken with no phone, and the customer-service dialog. setUp registers one phone user, and most
 * tests pass that user's token to openMine, which signs in and then calls showMine. showMine waits
 * until the tab's server-filled fields have text, so no assertion reads them early. opens()
 * reports either the activity an entry started, which it finishes again, or the last route in
 * host.lostRoutes when nothing started.
 */
package com.hb.zhiwenshouji.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.hb.zhiwenshouji.Host;
import com.hb.zhiwenshouji.activity.KefuActivity;
import com.hb.zhiwenshouji.bean.login.UserInfoBean;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.dialog.CannotUseCloudDriveDialog;
import app.dialog.CustomerServiceDialog;
import app.dialog.ServiceQrCodeDialog;
import event.EventMessage;
import prefs.PrefsStore;
import util.PermissionChecker;

/**
 * The mine tab of a signed-in user: the main screen's second page.
 */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {
    private Host host;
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

    private void openMine(String token) {
        host.openSignedIn(token);
        showMine();
    }

    private void showMine() {
        host.click("tabMine");
        // The user ID and the refresh count both come from server answers, so waiting on them
        // keeps later reads from seeing empty text.
        assertTrue(host.waitUntil(() -> !text("userIdText").isEmpty() && !text("refreshCountText").isEmpty()));
    }

    private String text(String id) {
        // The explicit type argument lets the Host's generic find return a TextView without a cast
        // at each caller.
        return host.<TextView>find(id).getText().toString();
    }

    /**
     * Taps an entry; returns the screen it opened (then closed again), else the route it asked for
     * that has no screen yet.
     */
    private String opens(String item) {
        Activity mine = host.top();
        host.click(item);
        Activity top = host.top();
        // The same activity on top means the tap started no screen, so the route it asked for is
        // the last one the Host recorded. An empty lostRoutes here would make get(-1) throw.
        if (top == mine) {
            return host.lostRoutes.get(host.lostRoutes.size() - 1);
        }
        // Finishing and pumping puts the mine tab back on top, so the next opens() call compares
        // against the right activity.
        top.finish();
        host.pump();
        return top.getClass().getSimpleName();
    }

    @Test
    public void showsTheUserTeamCloudInfoAndUnreadCountAndCopiesTheUserId() {
        host.server.addMessage("13800000000", "Welcome");
        host.server.addMessage("13800000000", "Your phone is ready");
        openMine(token);
        // The two messages added for this user should make the unread count read "2" once its
        // answer arrives.
        assertTrue(host.waitUntil(() -> "2".equals(text("unreadCountText"))));
        assertEquals("User10001", text("nicknameText"));
        assertEquals("10001", text("userIdText"));
        assertEquals("20001", text("teamIdText"));
        assertEquals("User10001's team", text("teamNameText"));
        assertEquals("0", text("refreshCountText"));
        // The flag is visible for this user, while the team-member test below expects it to be
        // gone.
        assertEquals(View.VISIBLE, host.find("rootFlagView").getVisibility());

        host.click("copyUserIdItem");
        ClipboardManager clipboard = (ClipboardManager) host.app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("10001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // The expected toast joins the label and the message with no space between them.
        assertEquals("User IDCopied", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theUnreadBadgeIsHiddenAtZeroAndShows99PlusAboveAndTheTeamNameFollowsItsEvent() {
        openMine(token);
        // The tab's answers have come (the unread count 0: hidden, text "0"), so none overtakes what follows.
        assertTrue(host.waitUntil(() -> "0".equals(text("unreadCountText"))));
        // At zero the badge is GONE even though its text reads "0".
        assertEquals(View.GONE, host.find("unreadCountText").getVisibility());

        // The JSON sets only teamName; posting "refresh_team_name" makes the tab show that name,
        // and pumping delivers the event first.
        PermissionChecker.getInstance().setUserInfo(new Gson().fromJson("{\"teamName\":\"Studio\"}", UserInfoBean.class));
        EventBus.getDefault().post(new EventMessage("refresh_team_name"));
        host.pump();
        assertEquals("Studio", text("teamNameText"));

        // 150 unread messages exceed 99, so the badge must show "99+" rather than the count. The
        // tab is left and reopened so the count is loaded again.
        for (int i = 0; i < 150; i++) {
            host.server.addMessage("13800000000", "Notice " + i);
        }
        host.click("tabHome");
        showMine();
        assertTrue(host.waitUntil(() -> "99+".equals(text("unreadCountText"))));
    }

    @Test
    public void withThePermissionsTheEntriesNavigateToTheirScreens() {
        host.server.addPhones("13800000000", 2, null);
        host.openSignedIn(token);
        // The phone count lands in prefs as phone_num once the two phones are loaded; waiting on
        // it ensures the entries tapped below see phones.
        assertTrue(host.waitUntil(() -> PrefsStore.getInt("phone_num", 0) == 2));
        showMine();
        assertEquals("PhoneVipActivity", opens("buyItem"));
        assertEquals("PhoneSelectVipActivity", opens("renewItem"));
        assertEquals("PhoneTransferActivity", opens("phoneTransferItem"));
        assertEquals("CloudDriveActivity", opens("cloudDriveItem"));
        assertEquals("AppStoreActivity", opens("appStoreItem"));
        // The settings entry is checked without opens(), so SettingActivity stays on top until
        // tearDown.
        host.click("settingItem");
        assertTrue(host.top().getClass().getSimpleName().equals("SettingActivity"));
    }

    @Test
    public void withoutThePermissionsBuyRenewAndUpgradeShowTheToastAndTheOthersAreHidden() {
        host.registerPhone("13800000002", "two");
        host.server.addTeamMember("13800000000", "13800000002");
        // The second user was added to the first user's team and now signs in as that member.
        host.signInToTeam("13800000002", "two", 0);
        showMine();

        for (String[] entry : new String[][] {{"buyItem", "buy"}, {"renewItem", "renew"}, {"upgradeItem", "upgrade"}}) {
            host.click(entry[0]);
            // Each denied entry shows a toast built from the entry's verb, e.g. "renew" gives "You
            // have no permission to renew phones".
            assertEquals("You have no permission to " + entry[1] + " phones", ShadowToast.getTextOfLatestToast());
        }
        // No route was recorded, so none of the denied taps tried to navigate.
        assertTrue(host.lostRoutes.isEmpty());
        for (String hidden : List.of("memberManageItem", "phoneTransferItem", "appStoreItem", "cloudDriveItem")) {
            assertEquals(View.GONE, host.find(hidden).getVisibility());
        }
        assertEquals(View.GONE, host.find("rootFlagView").getVisibility());
    }

    @Test
    public void withNoPhoneRenewAndUpgradeLeadToBuyingAndTheCloudDriveExplains() {
        openMine(token);
        // With no phones, renew opens the purchase screen and leaves the explaining toast, which
        // is read after opens() has closed that screen again.
        assertEquals("PhoneVipActivity", opens("renewItem"));
        assertEquals("You have no cloud phones yet; buy one first", ShadowToast.getTextOfLatestToast());
        assertEquals("PhoneVipActivity", opens("upgradeItem"));

        host.click("cloudDriveItem");
        // Without a phone, the cloud drive entry shows a dialog rather than a screen, and the
        // dialog's buy button leads to purchase.
        assertTrue(host.dialog() instanceof CannotUseCloudDriveDialog);
        host.click("tvBuy");
        assertEquals("PhoneVipActivity", host.top().getClass().getSimpleName());
    }

    @Test
    public void customerServiceListsTheChannelsAndOpensTheQrCodeAndTheOnlinePage() {
        openMine(token);
        host.click("customerServiceItem");
        assertTrue(host.dialog() instanceof CustomerServiceDialog);
        // The test server supplies eight channels: position 6 opens a QR code dialog, and position
        // 0 opens the online chat screen.
        assertEquals(8, host.<RecyclerView>find("recyclerView").getAdapter().getItemCount());
        host.clickItem("recyclerView", 6);
        assertTrue(host.dialog() instanceof ServiceQrCodeDialog);
        assertEquals("WeChat", text("tvName"));
        host.click("ivClose");

        host.click("customerServiceItem");
        host.clickItem("recyclerView", 0);
        assertTrue(host.top() instanceof KefuActivity);
        WebView page = host.find("webView");
        // The chat page is loaded from kefu/chat relative to the server's base URL.
        assertEquals(host.server.baseUrl() + "kefu/chat", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void withNoChannelsCustomerServiceShowsTheToast() {
        host.server.clearCustomerService();
        openMine(token);
        host.click("customerServiceItem");
        // With an empty channel list, no dialog opens and only the toast is shown.
        assertNull(host.dialog());
        assertEquals("No customer service is configured", ShadowToast.getTextOfLatestToast());
    }
}
