/*
 * Tests the app store of a team owner with two running phones, CP10001 and CP10002. It reaches the
 * store through the mine tab, then acts on the first app through the popup its button opens.
 * settle advances the clock 200 ms on every poll so delayed work can run, and every outcome is
 * read either from a new toast or from the server's per-phone app lists.
 */
package com.hb.zhiwenshouji.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hb.zhiwenshouji.Host;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.adapter.AppStoreDialogAdapter;
import com.hb.zhiwenshouji.bean.mine.app_store.AppPageItem;
import com.hb.zhiwenshouji.bean.mine.app_store.StoreOperatePopupBean;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.dialog.CancelPreInstallationDialog;
import app.dialog.PreInstallDialog;

/**
 * The app store of a team with two running phones, opened from the mine tab: its apps, and the
 * operations of an app on the ticked phones that the user's permissions allow.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class AppStoreTest {
    private Host host;
    private String token;

    @Before
    public void setUp() {
        host = new Host();
        // The token is kept so each test decides for itself who signs in; the member test below
        // signs in as someone else.
        token = host.registerPhone("13800000000", "secret");
        host.server.addPhones("13800000000", 2, null);
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /**
     * Each poll moves the clock 200 ms before checking, so timed work such as delayed loads can
     * finish while the condition is awaited.
     */
    private boolean settle(BooleanSupplier condition) {
        return host.waitUntil(() -> {
            host.advance(Duration.ofMillis(200));
            return condition.getAsBoolean();
        });
    }

    private AppStoreActivity open() {
        host.click("tabMine");
        // A filled user id shows that the mine tab has loaded before its store item is tapped.
        assertTrue(settle(() -> !host.<TextView>find("userIdText").getText().toString().isEmpty()));
        host.click("appStoreItem");
        AppStoreActivity store = (AppStoreActivity) host.top();
        assertTrue(settle(() -> store.appAdapter.getData().size() == 6));
        return store;
    }

    private View row(int app) {
        // findViewHolderForAdapterPosition only finds rows that are laid out, which is why the
        // class sets a screen size.
        return host.<RecyclerView>find("rvApp").findViewHolderForAdapterPosition(app).itemView;
    }

    /** The operations the first app's button offers. */
    private List<String> operations() {
        // The clock moves a second before the button is tapped, so delayed work still pending can
        // run first.
        host.advance(Duration.ofSeconds(1));
        row(0).findViewById(R.id.operateLayout).performClick();
        host.pump();
        // The options are read from the popup's adapter by name, so callers can look an operation
        // up by its label.
        return ((AppStoreDialogAdapter) host.<RecyclerView>find("recyclerView").getAdapter()).getData().stream()
                .map(StoreOperatePopupBean::getName).collect(Collectors.toList());
    }

    /** Runs an operation of the first app. */
    private void operate(String operation) {
        host.clickItem("recyclerView", operations().indexOf(operation));
    }

    /** Runs an operation of the first app and waits for the toast that answers it; returns its text. */
    private String toastOf(String operation) {
        // Counting toasts, not comparing text, is needed because "Done" repeats: an older
        // identical toast would otherwise pass at once.
        int shown = ShadowToast.shownToastCount();
        operate(operation);
        assertTrue(operation, settle(() -> ShadowToast.shownToastCount() > shown));
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits for the server to have these apps in that state on the phone. */
    private void assertApps(String phone, String state, String... names) {
        // apps(phone) maps a state to a list of app names; giving no names waits for that state to
        // be empty.
        assertTrue(phone + " " + state, settle(() -> host.server.apps(phone).get(state).equals(List.of(names))));
    }

    @Test
    public void listsTheAppsWithTheirVersions() {
        host.openSignedIn(token);
        AppStoreActivity store = open();
        assertEquals("Notes 2.1.0, Camera 1.4.2, Music 3.0.1, Maps 5.2.0, Mail 1.9.8, Weather 4.0.3",
                store.appAdapter.getData().stream().map(app -> app.getAppName() + " " + app.getVersion()).collect(Collectors.joining(", ")));
        assertEquals(View.GONE, row(0).findViewById(R.id.tvPreInstall).getVisibility());
    }

    @Test
    public void installsAnAppOnTwoPhonesStartsAndUninstallsIt() {
        host.openSignedIn(token);
        open();
        // Installing before any phone is ticked is refused with a toast.
        assertEquals("Please choose phones", toastOf("Install"));
        assertTrue(settle(() -> host.<RecyclerView>find("rvPhone").getChildCount() == 2));
        host.clickItem("rvPhone", 0);
        host.clickItem("rvPhone", 1);

        assertEquals("Done", toastOf("Install"));
        assertApps("CP10001", "installed", "Notes");
        assertApps("CP10002", "installed", "Notes");
        assertEquals("Done", toastOf("Start"));
        // Starting on both ticked phones is checked on CP10002 only.
        assertApps("CP10002", "running", "Notes");
        assertEquals("Done", toastOf("Uninstall"));
        assertApps("CP10001", "installed");
        assertApps("CP10001", "running");
        // After the uninstall, starting names the first phone on which the app is missing.
        assertEquals("Notes is not installed on CP10001", toastOf("Start"));
    }

    @Test
    public void preInstallsAnAppAfterAskingAndCancelsThePreInstallation() {
        host.openSignedIn(token);
        AppStoreActivity store = open();
        assertTrue(settle(() -> host.<RecyclerView>find("rvPhone").getChildCount() == 2));
        // Only CP10002 is ticked, so the pre-installation must leave CP10001 without it.
        host.clickItem("rvPhone", 1);
        operate("Pre-installation");
        assertTrue(host.dialog() instanceof PreInstallDialog);
        host.click("tvConfirm");
        assertTrue(settle(() -> store.appAdapter.getData().get(0).isPreinstalledFlag()));
        assertEquals(View.VISIBLE, row(0).findViewById(R.id.tvPreInstall).getVisibility());
        assertApps("CP10002", "preinstalled", "Notes");
        assertApps("CP10001", "preinstalled");

        operate("Pre-installation");
        // The same operation on an app already flagged asks about cancelling instead of
        // pre-installing.
        assertTrue(host.dialog() instanceof CancelPreInstallationDialog);
        host.click("tvConfirm");
        assertTrue(settle(() -> !store.appAdapter.getData().stream().anyMatch(AppPageItem::isPreinstalledFlag)));
        assertApps("CP10002", "preinstalled");
    }

    @Test
    public void aMemberIsOfferedOnlyTheOperationsGranted() {
        host.registerPhone("13800000002", "two");
        host.server.addTeamMember("13800000000", "13800000002");
        // The member gets the query and install-app grants only, so Install is the single
        // operation offered.
        host.server.grant("13800000000", "13800000002", "application_query", "application_installApp");
        host.signInToTeam("13800000002", "two", 0);
        open();
        assertEquals(List.of("Install"), operations());
    }
}
