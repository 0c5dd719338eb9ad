/*
 * Exercises the cast screen for a cloud phone. It covers opening a phone from the home list
 * through the camera tip and permission prompt, the navigation and volume keys, and the floating
 * menu's clarity, reconnect, input, float-button, clipboard, phone-switch and operation actions.
 * It also covers the error dialogs and the idle timeout. setUp signs in a user whose team has two
 * phones and waits until the home list shows three children: the two phone rows plus one more
 * item. Waits use settle(), which advances app time on every poll. What reached a phone is read
 * through host.server.received for its alias, and screenshots() counts the activity's logged
 * screenshot answers.
 */
package com.ixralia.castscreen.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.hb.zhiwenshouji.Host;
import com.hb.zhiwenshouji.activity.MainActivity;
import com.ixralia.castscreen.databinding.ActivityScreenCastBinding;

import java.time.Duration;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import app.dialog.ChangeConnectConfirmDialog;
import app.dialog.PermissionTipDialog;
import app.dialog.ScreenConnectErrorDialog;
import dialog.PermissionDeniedDialog;
import prefs.PrefsStore;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ConnectPhoneActivityTest {
    private Host host;

    @Before
    public void setUp() {
        host = new Host();
        String token = host.registerPhone("13800000000", "secret");
        host.server.addPhones("13800000000", 2, null);
        host.openSignedIn(token);
        assertTrue(settle(() -> host.<ViewGroup>find("rvPhone").getChildCount() == 3));
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /** Waits while app time and real time pass, as the server's answers and events need both. */
    private boolean settle(BooleanSupplier condition) {
        return host.waitUntil(() -> {
            // Advancing 300 ms on each poll lets scheduled tasks run, while waitUntil keeps
            // polling as real time passes for the server's answers.
            host.advance(Duration.ofMillis(300));
            return condition.getAsBoolean();
        });
    }

    private ActivityScreenCastBinding screen() {
        return ((ConnectPhoneActivity) host.top()).binding;
    }

    private boolean streaming() {
        // Streaming requires three things at once: the loading view is gone, the render view holds
        // a frame, and the screenshot placeholder is hidden.
        return host.top() instanceof ConnectPhoneActivity && screen().loadingView.getVisibility() == View.GONE
                && screen().renderView.getDrawable() != null && screen().ivScreenshot.getVisibility() == View.GONE;
    }

    /**
     * Taps the home tab's phone in this row: the network is checked, then the cast screen opens and
     * (the host is a Huawei phone) explains the camera before the system asks for it, until allowed.
     */
    private void open(int row) {
        host.clickItem("rvPhone", row);
        assertTrue(settle(() -> host.top() instanceof ConnectPhoneActivity));
        // The tip dialog is optional here; confirming it leads on to the permission request.
        if (host.dialog() instanceof PermissionTipDialog) {
            host.click("tv_confirm");
        }
    }

    /** Opens the phone's cast screen, allows the camera and waits for the phone's screen. */
    private void connect(int row) {
        open(row);
        // askedPermissions is null when no request is pending, in which case no answer is given.
        if (host.askedPermissions() != null) {
            host.answerPermissions(true);
        }
        assertTrue(settle(this::streaming));
    }

    /**
     * The screenshot answers the cast screen took: it asks for one behind each error dialog and
     * reconnection, and one that comes back after the stream has started hides the stream.
     */
    private long screenshots() {
        // Counts the "screens" log lines that start with getScreenCapLiveData, so tests can
        // compare the count before and after an action.
        return ShadowLog.getLogsForTag("screens").stream().filter(log -> log.msg.startsWith("getScreenCapLiveData")).count();
    }

    private boolean received(String alias, String... what) {
        // The phone must have received exactly these messages, in this order, with nothing else.
        return settle(() -> host.server.received(alias).equals(List.of(what)));
    }

    private String dialogText() {
        return host.<TextView>find("tv_content").getText().toString();
    }

    @Test
    public void connectsAndTheKeysOfBothBarsAndTheVolumeReachThePhoneFiveHomePressesLeave() {
        host.clickItem("rvPhone", 0);
        // Before the camera is answered the loading view stays GONE; it turns VISIBLE only once
        // the camera is allowed.
        assertTrue(settle(() -> host.dialog() instanceof PermissionTipDialog));
        host.click("tv_confirm");
        assertEquals(View.GONE, screen().loadingView.getVisibility());
        host.answerPermissions(true);
        assertEquals(View.VISIBLE, screen().loadingView.getVisibility());
        assertTrue(settle(this::streaming));
        assertEquals(View.VISIBLE, screen().llNavigation.getVisibility());

        host.click("ivBack");
        host.click("ivTask");
        host.click("ivBackSide");
        host.click("ivTaskSide");
        host.press(KeyEvent.KEYCODE_VOLUME_UP);
        host.press(KeyEvent.KEYCODE_VOLUME_DOWN);
        // The bottom bar and the side bar send the same BACK and TASK keys, and the hardware
        // volume keys arrive as VOICE_ADD and VOICE_DOWN.
        assertTrue(received("CP10001", "key BACK", "key TASK", "key BACK", "key TASK", "key VOICE_ADD", "key VOICE_DOWN"));

        // Four Home presses from either bar leave one to go, which the toast states.
        for (String key : new String[] {"ivHome", "ivHomeSide", "ivHome", "ivHome"}) {
            host.click(key);
        }
        assertEquals("Press Home 1 more time(s) to leave", ShadowToast.getTextOfLatestToast());
        assertTrue(host.top() instanceof ConnectPhoneActivity);
        host.click("ivHome");
        assertTrue(host.top() instanceof MainActivity);
        // The four earlier presses reached the phone as HOME keys; the fifth only left the screen,
        // so the count stays 4.
        assertTrue(settle(() -> host.server.received("CP10001").stream().filter("key HOME"::equals).count() == 4));
    }

    @Test
    public void theMenuSetsTheClarityReconnectsOnceAMinuteAndExits() {
        connect(0);
        host.click("ivFloat");
        // The super option sends "clarity 4" and is still checked when the menu is reopened.
        host.click("rb_super");
        assertTrue(received("CP10001", "clarity 4"));
        host.click("iv_close");
        host.click("ivFloat");
        assertTrue(host.<RadioButton>find("rb_super").isChecked());

        long shots = screenshots();
        // Reconnecting shows the loading view, logs a new screenshot answer and fetches a second
        // connect config before streaming again.
        host.click("ll_reconnect_disconnection");
        assertEquals(View.VISIBLE, screen().loadingView.getVisibility());
        assertTrue(host.waitUntil(() -> screenshots() > shots));
        assertTrue(settle(() -> host.server.requestCount("app/container/connect-config") == 2 && streaming()));
        assertNull(host.dialog());
        host.click("ivFloat");
        // A second reconnect within a minute of the first is refused with a toast and makes no new
        // config request.
        host.click("ll_reconnect_disconnection");
        assertEquals("Restarted less than a minute ago; please wait", ShadowToast.getTextOfLatestToast());
        assertEquals(2, host.server.requestCount("app/container/connect-config"));

        host.click("ll_exit");
        assertTrue(host.top() instanceof MainActivity);
    }

    @Test
    public void theMenuKeepsTheNavigationKeysSetsTheFloatButtonAndCarriesClipboardText() {
        connect(0);
        host.click("ivFloat");
        host.click("ll_input");
        // Choosing side navigation swaps the bottom key bar for the side bar.
        host.click("tv_navigation_side");
        assertEquals(View.VISIBLE, screen().llNavigationSide.getVisibility());
        assertEquals(View.GONE, screen().llNavigation.getVisibility());

        host.click("ivFloat");
        host.click("ll_float_view");
        // Progress 40 with half-hide gives the float button an image alpha of 102 after the
        // two-second delay; 102 is 40 percent of 255.
        host.<SeekBar>find("seek_bar").setProgress(40);
        host.click("rb_hide_half");
        host.click("tvBack");
        host.advance(Duration.ofSeconds(2));
        assertEquals(102, screen().ivFloat.getImageAlpha());
        host.click("ivFloat");
        host.click("ll_float_view");
        // Hide-all removes the button entirely after the same delay.
        host.click("rb_hide_all");
        host.click("tvBack");
        host.advance(Duration.ofSeconds(2));
        assertEquals(View.GONE, screen().ivFloat.getVisibility());

        ClipboardManager clipboard = (ClipboardManager) host.app.getSystemService(Context.CLIPBOARD_SERVICE);
        // Host clipboard text is sent when the first entry of the copy list is tapped, and it
        // reaches the phone as "clipboard hello phone".
        clipboard.setPrimaryClip(ClipData.newPlainText("label", "hello phone"));
        host.click("ivFloat");
        host.click("ll_copy");
        host.clickItem("recycler_view", 0);
        assertTrue(received("CP10001", "clipboard hello phone"));
        host.server.copyOnPhone("CP10001", "hello device");
        // Text copied on the phone comes back to the activity, which logs it under the screens tag
        // ending in ">hello device".
        assertTrue(settle(() -> ShadowLog.getLogsForTag("screens").stream().anyMatch(l -> l.msg.endsWith(">hello device"))));

        // Closing the panel, finishing the screen and connecting again shows that the side
        // navigation choice is kept across sessions.
        host.click("iv_back");
        host.top().finish();
        connect(0);
        assertEquals(View.VISIBLE, screen().llNavigationSide.getVisibility());
    }

    @Test
    public void switchesToAnotherPhoneOfTheListAfterTheConfirmation() {
        connect(0);
        host.click("ivFloat");
        host.click("rb_list");
        // The menu's phone list shows the team's two phones; picking the one already connected
        // only shows a toast.
        assertTrue(settle(() -> host.<ViewGroup>find("recycler_view").getChildCount() == 2));
        host.clickItem("recycler_view", 0);
        host.click("tv_confirm");
        assertEquals("You are already connected to this phone", ShadowToast.getTextOfLatestToast());

        host.click("ivFloat");
        host.click("rb_list");
        host.clickItem("recycler_view", 1);
        // Picking the other phone asks for confirmation, then reconnects with a new config.
        // Afterwards keys go to CP10002, and CP10001 received nothing during this test.
        assertTrue(host.dialog() instanceof ChangeConnectConfirmDialog);
        long shots = screenshots();
        host.click("tv_confirm");
        assertEquals(View.VISIBLE, screen().loadingView.getVisibility());
        assertTrue(host.waitUntil(() -> screenshots() > shots));
        assertTrue(settle(() -> host.server.requestCount("app/container/connect-config") == 2 && streaming()));
        host.click("ivBack");
        assertTrue(received("CP10002", "key BACK"));
        assertTrue(host.server.received("CP10001").isEmpty());
    }

    @Test
    public void restartResetNewPhoneAndModelChangeReconnectWhenTheServerSaysThePhoneRuns() {
        connect(0);
        // Restart and reset only need a confirm, while the purchase and model change first pick
        // the third model in the list.
        operate("ll_restart", "restart", () -> host.click("tv_confirm"));
        operate("ll_reset", "reset", () -> host.click("tv_confirm"));
        Runnable pickModel = () -> {
            host.click("flChooseModel");
            host.clickItem("recyclerView", 2);
            host.click("tv_confirm");
        };
        operate("ll_one_click_purchase", "quick-new", pickModel);
        operate("ll_model", "reset-model", pickModel);
        // None of the four operations fetched a new connect config; the single request is the
        // first connect.
        assertEquals(1, host.server.requestCount("app/container/connect-config"));
        // In each operation only the second BACK reached the phone; the first was sent while the
        // phone was busy.
        assertEquals(List.of("key BACK", "key BACK", "key BACK", "key BACK"), host.server.received("CP10001"));
    }

    /**
     * Runs an operation from the menu: the session closes while the phone works (a key reaches
     * nothing), and the screen streams again once the server's event says the phone runs.
     */
    private void operate(String action, String operation, Runnable confirm) {
        // sent is the phone's message count before the operation, so the dropped key and the
        // delivered key are both measured from it.
        int sent = host.server.received("CP10001").size();
        host.click("ivFloat");
        host.click(action);
        confirm.run();
        assertEquals(View.VISIBLE, screen().loadingView.getVisibility());
        // The wait needs two things: the operation's request has reached the server, and the
        // phone's alias is in the sse_task set that marks it as waiting for the server's event.
        assertTrue(settle(() -> host.server.requestCount("app/container/" + operation) == 1
                && PrefsStore.getStringSet("sse_task", Set.of()).contains("CP10001")));
        host.click("ivBack");
        assertEquals(sent, host.server.received("CP10001").size());
        assertTrue(settle(this::streaming));
        host.click("ivBack");
        assertTrue(settle(() -> host.server.received("CP10001").size() == sent + 1));
    }

    @Test
    public void aRefusedConfigShowsTheErrorWhoseRetryConnectsAndASecondSessionKicksThisOneOut() {
        // Maintenance makes the connect config fail, which leads to the error dialog.
        host.server.setMaintenance(true);
        open(0);
        host.answerPermissions(true);
        assertTrue(settle(() -> host.dialog() instanceof ScreenConnectErrorDialog));
        assertEquals("Could not connect to the cloud phone.", dialogText());
        host.click("tv_confirm");
        // Retrying while still in maintenance fails again, giving two config requests, a dialog
        // again and two screenshots, one behind each error dialog.
        assertTrue(host.waitUntil(() -> host.server.requestCount("app/container/connect-config") == 2 && host.dialog() != null && screenshots() == 2));
        host.server.setMaintenance(false);
        host.click("tv_confirm");
        // Connected within two seconds of the dialog: the failed session's delayed disposal spares this one.
        assertTrue(host.waitUntil(this::streaming));
        // Two more seconds pass before the key, so the later-disposed failed session has had its
        // chance to interfere; the key still arriving shows this session survived.
        host.advance(Duration.ofSeconds(2));
        host.click("ivBack");
        assertTrue(received("CP10001", "key BACK"));

        // A session joined from elsewhere closes this one with its own message, and cancelling the
        // dialog leaves to the main screen.
        host.server.joinElsewhere("CP10001");
        assertTrue(settle(() -> host.dialog() instanceof ScreenConnectErrorDialog));
        assertEquals("Another device connected to this phone, so this connection was closed.", dialogText());
        host.click("tv_cancel");
        assertTrue(host.top() instanceof MainActivity);
    }

    @Test
    public void aRefusedCameraOffersACancelThatLeavesAndARetryThatConnectsOnceAllowed() {
        open(0);
        // A refused camera shows the denied dialog; cancelling leaves without ever requesting a
        // connect config.
        host.answerPermissions(false);
        assertTrue(host.dialog() instanceof PermissionDeniedDialog);
        host.click("tv_cancel");
        assertTrue(host.top() instanceof MainActivity);
        assertEquals(0, host.server.requestCount("app/container/connect-config"));

        open(0);
        host.answerPermissions(false);
        // Confirming the denied dialog asks for the camera again, and allowing it then connects.
        host.click("tv_confirm");
        assertNotNull(host.askedPermissions());
        host.answerPermissions(true);
        assertTrue(settle(this::streaming));
    }

    @Test
    public void thirtyIdleMinutesCloseTheConnection() {
        connect(0);
        // The last service time is set 31 minutes back, past the 30-minute limit, so a check
        // within the next two seconds closes the connection.
        PrefsStore.putLong("web_rtc_service_time", System.currentTimeMillis() - 31 * 60 * 1000);
        host.advance(Duration.ofSeconds(2));
        assertTrue(host.dialog() instanceof ScreenConnectErrorDialog);
        assertEquals("Idle for 30 minutes: the connection was closed.", dialogText());
    }
}
