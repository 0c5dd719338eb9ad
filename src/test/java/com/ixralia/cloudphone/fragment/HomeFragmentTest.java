/*
 * Exercises the home tab's phone list against the Host's test server. It covers paged loading with
 * screenshots, a failed load-more and its retry, pull-to-refresh, the group filter, search, expiry
 * sort, the column choice, the new team's gift, and the per-phone settings sheet. start() adds
 * phones to the signed-in user's team, optionally a set in a "Work" group, and then opens the app
 * signed in. The adapter data mixes item types: names() keeps only type 0 phone rows, type 1
 * follows the loaded phones and type 2 stands alone for an empty team. row() scrolls before
 * reading a child view, and openSheet() waits for the sheet's model list.
 */
package com.ixralia.cloudphone.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.hb.zhiwenshouji.Host;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.activity.MainActivity;
import com.hb.zhiwenshouji.activity.ShareCloudPhoneActivity;
import com.hb.zhiwenshouji.bean.cloudphone.ContainerBean;
import com.hb.zhiwenshouji.bean.cloudphone.ModelBean;
import com.ixralia.castscreen.activity.ConnectPhoneActivity;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import app.dialog.ChangePhoneNameDialog;
import app.dialog.ContainerSettingDialog;
import app.dialog.RestartPhoneDialog;
import prefs.PrefsStore;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeFragmentTest {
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

    /** The team gets its phones, then the user starts the app, signed in. */
    private void start(int phones, int inWork) {
        host.server.addPhones("13800000000", phones, null);
        if (inWork > 0) {
            host.server.addPhones("13800000000", inWork, "Work");
        }
        host.openSignedIn(token);
    }

    private RecyclerView list() {
        return host.find("rvPhone");
    }

    private List<ContainerBean> data() {
        // The adapter is cast unchecked to BaseQuickAdapter so its data list can be read directly.
        return ((BaseQuickAdapter<ContainerBean, ?>) list().getAdapter()).getData();
    }

    private List<String> names() {
        // Only type 0 entries are phones, so the trailing and gift items never appear among the
        // names.
        return data().stream().filter(c -> c.getItemType() == 0).map(ContainerBean::getCtrRemark).collect(Collectors.toList());
    }

    /** Waits while app time and real time pass, as the server's events need both. */
    private boolean settle(BooleanSupplier condition) {
        return host.waitUntil(() -> {
            host.advance(Duration.ofMillis(300));
            return condition.getAsBoolean();
        });
    }

    private View row(int position, int id) {
        // Scrolling and pumping first binds the view holder; an unbound position would make
        // findViewHolderForAdapterPosition return null.
        list().scrollToPosition(position);
        host.pump();
        return list().findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private void openSheet(int position) {
        host.advance(Duration.ofSeconds(1));
        row(position, R.id.ivMore).performClick();
        ContainerSettingDialog sheet = (ContainerSettingDialog) host.dialog();
        // The sheet's model list is filled asynchronously, and the actions that pick a model need
        // it loaded.
        assertTrue(settle(() -> sheet.modelList != null));
    }

    @Test
    public void listsTheTeamsPhonesWithScreenshotsPageByPageAndRefreshes() {
        start(12, 0);
        // Twelve phones load a first page of ten plus one trailing item, 11 entries, and the first
        // phone's screenshot must also have arrived.
        assertTrue(settle(() -> data().size() == 11 && data().get(0).getScreen() != null));
        assertEquals(1, data().get(10).getItemType());
        assertEquals("Phone 1", ((TextView) row(0, R.id.tvName)).getText().toString());
        assertEquals("ID：CP10001", ((TextView) row(0, R.id.tvId)).getText().toString());

        // Maintenance makes the next page fail; reading row 10 scrolls to the end, which asks for
        // more.
        host.server.setMaintenance(true);
        row(10, R.id.tvCard);
        BaseLoadMoreModule loadMore = ((BaseQuickAdapter<?, ?>) list().getAdapter()).getLoadMoreModule();
        assertTrue(settle(() -> loadMore.getLoadMoreStatus() == LoadMoreStatus.Fail));
        host.server.setMaintenance(false);
        ((View) row(11, R.id.load_more_load_fail_view).getParent()).performClick();
        assertTrue(settle(() -> names().size() == 12));
        // With all twelve phones loaded, the trailing type 1 item sits at index 12.
        assertEquals(1, data().get(12).getItemType());

        // trees is the group-tree request count before refreshing, so the refresh must add exactly
        // one request.
        int trees = host.server.requestCount("app/container/group-tree");
        list().scrollToPosition(0);
        host.advance(Duration.ofMillis(100));
        host.swipe("swipeRefresh", true);
        // Refreshing reloads from the first page, so only ten phones remain listed.
        assertTrue(settle(() -> host.server.requestCount("app/container/group-tree") == trees + 1 && names().size() == 10));
    }

    @Test
    public void narrowsToAGroupSearchesSortsByExpiryAndKeepsTheColumns() {
        start(8, 4);
        // Eight ungrouped and four Work phones again load a first page of ten plus one item.
        assertTrue(settle(() -> data().size() == 11));
        host.click("llGroup");
        // The second group entry is Work, whose phones are numbered after the eight ungrouped
        // ones, 9 to 12.
        host.clickItem("recycler_view", 1);
        assertTrue(settle(() -> names().equals(List.of("Phone 9", "Phone 10", "Phone 11", "Phone 12"))));
        assertEquals("Work", host.<TextView>find("tvGroupName").getText().toString());

        host.click("ivSearch");
        host.type("etSearch", "Phone 1");
        host.click("tvSearch");
        // Within the group, only the phone names containing "Phone 1" remain: 10, 11 and 12, not
        // 9.
        assertTrue(settle(() -> names().equals(List.of("Phone 10", "Phone 11", "Phone 12"))));

        host.click("llSort");
        host.click("tvUp");
        // Sorting is checked without any wait, so the reorder applies to the data already loaded.
        // The trailing item stays after the three phones, at index 3.
        assertEquals(List.of("Phone 12", "Phone 11", "Phone 10"), names());
        host.click("llSort");
        host.click("tvDown");
        assertEquals(List.of("Phone 10", "Phone 11", "Phone 12"), names());
        assertEquals(1, data().get(3).getItemType());

        host.click("llViewMode");
        host.click("tv_sixteen");
        // Sixteen per screen uses four columns, and signing in again shows that the choice and its
        // label are kept.
        assertEquals(4, ((GridLayoutManager) list().getLayoutManager()).getSpanCount());
        host.openSignedIn(token);
        assertEquals(4, ((GridLayoutManager) list().getLayoutManager()).getSpanCount());
        assertEquals("16 per screen", host.<TextView>find("tvViewMode").getText().toString());
    }

    @Test
    public void aNewTeamClaimsTheGiftAndItsPhoneAppears() {
        start(0, 0);
        // An empty team gets a single type 2 item; tapping it claims the gift once, and the new
        // phone is then listed.
        assertTrue(settle(() -> data().size() == 1 && data().get(0).getItemType() == 2));
        host.clickItem("rvPhone", 0);
        assertTrue(settle(() -> names().equals(List.of("Phone 1"))));
        assertEquals(1, host.server.requestCount("app/gift/claim"));
    }

    @Test
    public void renameRefusesAnEmptyNameAndListsTheNewOne() {
        start(2, 0);
        assertTrue(settle(() -> names().size() == 2));
        openSheet(1);
        host.click("tv_change_phone_name");
        // A name made only of spaces is refused with a toast, and the dialog stays open for
        // another try.
        host.type("et_name", "  ");
        host.click("tv_confirm");
        assertEquals("Please enter a phone name", ShadowToast.getTextOfLatestToast());
        assertTrue(host.dialog() instanceof ChangePhoneNameDialog);
        host.type("et_name", "Office");
        host.click("tv_confirm");
        assertTrue(settle(() -> names().equals(List.of("Phone 1", "Office"))));
    }

    @Test
    public void restartAndResetKeepThePhoneBusyUntilTheServerSaysItRuns() {
        start(1, 0);
        assertTrue(settle(() -> names().size() == 1 && data().get(0).getScreen() != null));
        openSheet(0);
        host.click("tv_phone_restart");
        host.click("tv_confirm");
        // After the restart is confirmed, the phone shows status 3 while busy and 7 once it runs,
        // and the sse_task set is empty again.
        assertTrue(settle(() -> data().get(0).getStatus() == 3));
        assertTrue(settle(() -> data().get(0).getStatus() == 7));
        assertTrue(PrefsStore.getStringSet("sse_task", null).isEmpty());

        openSheet(0);
        host.click("tv_phone_restart");
        // A second restart within a minute only shows a toast, but reset is still allowed.
        assertEquals("Restarted less than a minute ago; please wait", ShadowToast.getTextOfLatestToast());
        // The screenshot is kept so the test can see that the reset brought a new one.
        String screen = data().get(0).getScreen();
        host.click("tv_phone_reset");
        host.click("tv_confirm");
        assertTrue(settle(() -> data().get(0).getStatus() == 3));
        assertTrue(settle(() -> data().get(0).getStatus() == 7 && !screen.equals(data().get(0).getScreen())));
    }

    @Test
    public void oneClickNewAndModelChangeTakeAModelFromTheServersList() {
        start(1, 0);
        assertTrue(settle(() -> names().size() == 1));
        String ctrId = data().get(0).getCtrId();
        openSheet(0);
        host.click("tv_one_click_purchase");
        host.click("flChooseModel");
        RecyclerView models = host.find("recyclerView");
        // The name at index 1 of the model list is checked, and picking index 2 gives the new
        // phone a different model and a new ctrId.
        assertEquals("Galaxy S23", ((BaseQuickAdapter<ModelBean, ?>) models.getAdapter()).getData().get(1).getModelName());
        host.clickItem("recyclerView", 2);
        host.click("tv_confirm");
        assertTrue(settle(() -> data().get(0).getStatus() == 7 && "Xiaomi 14".equals(data().get(0).getCtrMobileModel())));
        assertNotEquals(ctrId, data().get(0).getCtrId());

        openSheet(0);
        host.click("tv_model");
        host.click("flChooseModel");
        host.clickItem("recyclerView", 3);
        host.click("tv_confirm");
        // The model change picks index 3, and the running phone then reports that model.
        assertTrue(settle(() -> data().get(0).getStatus() == 7 && "OnePlus 12".equals(data().get(0).getCtrMobileModel())));
    }

    @Test
    public void copiesTheIdAndOpensTheShareScreen() {
        start(1, 0);
        assertTrue(settle(() -> names().size() == 1));
        openSheet(0);
        host.click("tv_id");
        ClipboardManager clipboard = (ClipboardManager) host.app.getSystemService(Context.CLIPBOARD_SERVICE);
        // The sheet's ID entry puts the bare phone ID on the clipboard, without the "ID：" prefix
        // the row shows.
        assertEquals("CP10001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        host.click("tvSharePhone");
        assertTrue(host.top() instanceof ShareCloudPhoneActivity);
    }

    @Test
    public void aRunningPhoneIsCheckedForTheCastScreenAndAStoppedOneOffersARestart() {
        host.server.addPhones("13800000000", 2, null);
        // The second phone is stopped, so tapping it offers a restart instead of opening the cast
        // screen.
        host.server.stopPhone("CP10002");
        host.openSignedIn(token);
        assertTrue(settle(() -> names().size() == 2));
        host.clickItem("rvPhone", 0);
        // The network check reaches the server, then the cast screen opens.
        assertTrue(settle(() -> host.server.requestCount("") == 1 && host.top() instanceof ConnectPhoneActivity));
        host.top().finish();

        host.clickItem("rvPhone", 1);
        assertTrue(host.dialog() instanceof RestartPhoneDialog);
        host.click("tv_confirm");
        // Confirming the restart marks the stopped phone busy with status 3.
        assertTrue(settle(() -> data().get(1).getStatus() == 3));
    }

    @Test
    public void aMemberWithoutThePhoneListSeesTheRestrictedPanel() {
        host.server.addPhones("13800000000", 3, null);
        host.registerPhone("13800000002", "two");
        host.server.addTeamMember("13800000000", "13800000002");
        host.signInToTeam("13800000002", "two", 0);
        // The member lacks the phone-list permission, so the restricted panel shows and the
        // adapter stays empty although the team has three phones.
        assertTrue(settle(() -> host.top() instanceof MainActivity
                && host.find("llAccessRestricted").getVisibility() == View.VISIBLE));
        assertTrue(host.<TextView>find("tvAccessRestrictedTip").getText().toString().contains("access to the phone list"));
        assertTrue(data().isEmpty());
        // Sorting still updates its label while the list is empty.
        host.click("llSort");
        host.click("tvUp");
        assertEquals("Expiry ↑", host.<TextView>find("tvSort").getText().toString());
    }
}
