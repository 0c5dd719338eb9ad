/*
 * Tests phone management from the home tab. Each test starts the owner's team with some phones and
 * opens a phone row's action sheet through sheet. From there it goes through the parameter
 * screens, problem reports, transfers with a verification code and a puzzle, accreditation to
 * members and user groups, and the phone group manager. home reduces the home list to the remarks
 * of its phone rows, and names does the same for any list and field. transfer counts server
 * requests to the transfer endpoint before and after each try, so every submit is known to have
 * reached the server.
 */
package com.hb.zhiwenshouji.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hb.zhiwenshouji.Host;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.bean.cloudphone.ContainerBean;
import com.hb.zhiwenshouji.bean.cloudphone.GroupTreeBean;

import java.time.Duration;
import java.util.List;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.dialog.BlockPuzzleDialog;
import app.dialog.ChangeGroupNameDialog;
import app.dialog.LoginTypeDialog;
import app.dialog.RestartPhoneDialog;
import app.dialog.TransferSafeTipDialog;
import util.PermissionChecker;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhoneManagementTest {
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

    /** The owner's team gets its phones, then the owner starts the app, signed in. */
    private void start(int phones) {
        // The home list must show exactly this many phones before a test goes on.
        host.server.addPhones("13800000000", phones, null);
        host.openSignedIn(token);
        assertTrue(host.waitUntil(() -> home().size() == phones));
    }

    private <T> List<T> data(String list) {
        return ((BaseQuickAdapter<T, ?>) host.<RecyclerView>find(list).getAdapter()).getData();
    }

    private <T> List<String> names(String list, Function<T, String> name) {
        return this.<T>data(list).stream().map(name).collect(Collectors.toList());
    }

    private List<String> home() {
        // Rows of any other item type are left out, so the result holds only the phones' remarks
        // in list order.
        return this.<ContainerBean>data("rvPhone").stream().filter(c -> c.getItemType() == 0)
                .map(ContainerBean::getCtrRemark).collect(Collectors.toList());
    }

    private String text(String id) {
        return host.<TextView>find(id).getText().toString();
    }

    /** Opens the action sheet of the home tab's phone at position and taps one of its actions. */
    private void sheet(int position, String action) {
        RecyclerView list = host.find("rvPhone");
        // Scrolling and advancing the clock by one second lets the row get a view holder. For a
        // row that is not laid out, findViewHolderForAdapterPosition would return null.
        list.scrollToPosition(position);
        host.advance(Duration.ofSeconds(1));
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.ivMore).performClick();
        host.click(action);
    }

    private void back() {
        // Finishes the top screen directly and pumps, so the screen below is resumed before the
        // next step.
        host.top().finish();
        host.pump();
    }

    @Test
    public void theSheetShowsThePhonesParameters() {
        start(2);
        // With two phones, row 1 is Phone 2, whose ID is CP10002.
        sheet(1, "tv_check_phone_parameters");
        assertTrue(host.waitUntil(() -> text("tvContent").contains("Name ID: CP10002")));
        assertEquals("Parameters of Phone 2", text("tvTitle"));
        assertTrue(text("tvContent").contains("\nModel: Pixel 8\n"));
    }

    @Test
    public void aNewPlaceShowsInTheParametersAndAStoppedPhoneGetsTheTip() {
        host.server.addPhones("13800000000", 2, null);
        // CP10002 is stopped before the app opens, so its parameter change is refused with the
        // restart tip dialog.
        host.server.stopPhone("CP10002");
        host.openSignedIn(token);
        assertTrue(host.waitUntil(() -> home().size() == 2));
        sheet(1, "tv_change_parameters");
        assertTrue(host.dialog() instanceof RestartPhoneDialog);
        assertEquals(host.app.getString(R.string.cphone_resetparm_phone_fail_tip), text("tv_content"));
        host.dialog().dismiss();

        sheet(0, "tv_change_parameters");
        // The time zone cannot be picked before a country.
        assertEquals("Please choose a country first", host.toastOf("tvTimeZone"));
        // The country list has to load before its picker can be used.
        assertTrue(host.waitUntil(() -> ((ModifyPhoneParameterActivity) host.top()).countries != null));
        host.click("tvCountry");
        host.clickItem("recyclerView", 1);
        host.click("tvConfirm");
        host.click("tvTimeZone");
        host.clickItem("recyclerView", 0);
        host.click("tvConfirm");
        host.click("tvLanguage");
        host.clickItem("recyclerView", 0);
        host.click("tvConfirm");
        // The first language entry reads Japanese, and the parameters later show it as ja-JP, with
        // country JP and time zone Asia/Tokyo.
        assertEquals("Japanese", text("tvLanguage"));
        host.click("rbManual");
        host.type("etLongitude", "139.7");
        // Manual location needs both values, so a longitude alone is refused.
        assertEquals("Please enter the longitude and latitude", host.toastOf("btnSave"));
        host.type("etLatitude", "35.6");
        host.click("btnSave");
        assertTrue(host.waitUntil(() -> host.top() instanceof MainActivity));

        sheet(0, "tv_check_phone_parameters");
        assertTrue(host.waitUntil(() -> text("tvContent").contains("Time zone: Asia/Tokyo\nCountry: JP\n")));
        assertTrue(text("tvContent").contains("Language: ja-JP"));
        assertTrue(text("tvContent").contains("Latitude: 35.6\nLongitude: 139.7\n"));
    }

    @Test
    public void aProblemReportOnTwoPhonesNeedsADescription() {
        start(3);
        sheet(0, "tv_phone_problem_send");
        assertTrue(host.waitUntil(() -> data("rvPhone").size() == 3));
        // The phone whose sheet was used (row 0) comes already ticked. Adding row 2 makes the
        // report cover CP10001 and CP10003.
        host.clickItem("rvPhone", 2);
        // Without a description the report is refused and the screen stays open.
        assertEquals("Please describe the problem", host.toastOf("btnSubmit"));
        assertTrue(host.top() instanceof PhoneProblemSendActivity);
        host.type("etDesc", "Screen freezes");
        host.type("etDetail", "Black screen");
        host.type("etSteps", "Open the camera");
        host.type("etScene", "After a restart");
        host.click("btnSubmit");
        assertTrue(host.waitUntil(() -> host.top() instanceof MainActivity));
        assertEquals(List.of("Screen freezes | CP10001, CP10003 | Black screen | Open the camera | After a restart"),
                host.server.problemReports());
    }

    /** Sends the transfer code and returns it; a phone account gets it by SMS. */
    private String sendTransferCode() {
        host.click("tvSendCode");
        // The send button turns disabled once the code has been sent. Only then is the code read
        // from the server's last SMS to the owner's number.
        assertTrue(host.waitUntil(() -> !host.find("tvSendCode").isEnabled()));
        return host.server.lastCode("+86 13800000000");
    }

    private void transfer(String code) {
        // Counts earlier transfer requests, so the wait below passes only on this attempt's
        // request.
        int before = host.server.requestCount("app/container/transfer");
        host.type("etCode", code);
        host.click("btnSubmit");
        // Submitting first shows the safety tip dialog. Its confirm sends the request.
        assertTrue(host.dialog() instanceof TransferSafeTipDialog);
        host.click("tv_confirm");
        assertTrue(host.waitUntil(() -> host.server.requestCount("app/container/transfer") == before + 1));
    }

    @Test
    public void transferredPhonesLeaveTheListForTheOtherTeams() {
        // The second account's session is kept, so the test can later see the phones from that
        // side.
        String other = host.registerPhone("13800000001", "two");
        start(3);
        // The mine tab opens the screen with no phone: the user ticks them.
        ARouter.getInstance().build("/cloudphone/activity/PhoneTransferActivity").navigation();
        host.pump();
        assertTrue(host.waitUntil(() -> host.top() instanceof PhoneTransferActivity && data("rvPhone").size() == 3));
        host.clickItem("rvPhone", 0);
        // Rows 0 and 2 tick Phone 1 and Phone 3.
        host.clickItem("rvPhone", 2);
        String code = sendTransferCode();
        host.type("etTeamId", "20002");
        host.type("etCode", "x");
        host.click("btnSubmit");
        assertEquals("Transfer 2 phone(s)", text("tv_num"));
        assertEquals("To team ID: 20002", text("tv_team_id"));
        // The tip dialog shows the phone count and target team. The wrong code is refused only
        // when confirmed, and nothing moves.
        assertEquals("Wrong or expired verification code", host.toastOf("tv_confirm"));

        transfer(code);
        assertTrue(host.waitUntil(() -> host.top() instanceof MainActivity && home().equals(List.of("Phone 2"))));
        host.openSignedIn(other);
        // The owner keeps Phone 2, and the receiving team lists Phone 1 and Phone 3.
        assertTrue(host.waitUntil(() -> home().equals(List.of("Phone 1", "Phone 3"))));
    }

    private SeekBar slider() {
        // The slider is the second child of the puzzle's drag view.
        return (SeekBar) host.<ViewGroup>find("dragView").getChildAt(1);
    }

    @Test
    public void threeWrongCodesAskForThePuzzleThenTheTransferGoesOn() {
        host.registerPhone("13800000001", "two");
        start(1);
        sheet(0, "tv_transfer");
        assertTrue(host.waitUntil(() -> this.<ContainerBean>data("rvPhone").size() == 1));
        // Opened from a phone's sheet, the transfer screen lists that phone already ticked.
        assertTrue(this.<ContainerBean>data("rvPhone").get(0).isSelect());
        String code = sendTransferCode();
        host.type("etTeamId", "20002");
        for (int i = 0; i < 3; i++) {
            transfer("x");
            // Wrong codes alone never bring up the puzzle. After three of them, the next submit
            // does, even with the right code.
            assertFalse(host.dialog() instanceof BlockPuzzleDialog);
        }
        transfer(code);
        assertTrue(host.waitUntil(() -> host.dialog() instanceof BlockPuzzleDialog && slider().isEnabled()));
        // The puzzle is slid to the gap position the server last issued. The slider then turns
        // disabled once the answer is accepted.
        host.slidePuzzle(host.server.lastCaptchaGapX());
        assertTrue(host.waitUntil(() -> !slider().isEnabled()));
        // The clock moves on 1.6 seconds, and only then does the app return home, where the one
        // phone has left the list.
        host.advance(Duration.ofMillis(1600));
        assertTrue(host.waitUntil(() -> host.top() instanceof MainActivity && home().isEmpty()));
    }

    @Test
    public void aMemberSeesThePhonesAccreditedToThemAndToTheirUserGroup() {
        host.registerPhone("13800000001", "one");
        host.registerPhone("13800000002", "two");
        host.server.addTeamMember("13800000000", "13800000001");
        host.server.addTeamMember("13800000000", "13800000002");
        // Both accounts join the team, and the first one is also put into the Ops group.
        host.server.addUserGroup("13800000000", "Ops", "13800000001");
        start(3);
        sheet(0, "tv_accredit");
        assertTrue(host.waitUntil(() -> data("rvAccount").size() == 2 && data("rvGroup").size() == 1));
        host.clickItem("rvAccount", 0);
        // Row 0 of the accounts gets Phone 1 directly.
        assertEquals("Accredited", host.toastOf("btnAccreditAccount"));
        back();
        sheet(1, "tv_accredit");
        assertTrue(host.waitUntil(() -> data("rvGroup").size() == 1));
        host.clickItem("rvGroup", 0);
        // Phone 2 goes to the group, not to an account.
        assertEquals("Accredited", host.toastOf("btnAccreditGroup"));

        PermissionChecker.getInstance().clearLoginInfo();
        host.launch(LoginActivity.class);
        host.type("etAccount", "13800000001");
        host.type("etPassword", "one");
        host.click("btnSubmit");
        assertTrue(host.waitUntil(() -> host.dialog() instanceof LoginTypeDialog));
        host.clickItem("recycler_view", 0);
        // Signing in as the first member and choosing the first team in the dialog shows Phone 1
        // through the direct grant and Phone 2 through the group.
        assertTrue(host.waitUntil(() -> host.top() instanceof MainActivity && home().equals(List.of("Phone 1", "Phone 2"))));
    }

    @Test
    public void groupsAreMadeRenamedFilledAndDeletedAndTheChooserShowsThem() {
        start(3);
        host.click("llGroup");
        host.click("ll_group_manage");
        // The manager starts with one group, the fixed first entry.
        assertTrue(host.waitUntil(() -> host.top() instanceof GroupManageActivity && data("rvGroup").size() == 1));
        host.click("tvAddGroup");
        host.type("et_name", " ");
        assertEquals("Please enter a group name", host.toastOf("tv_confirm"));
        // A name of only a space is refused and the dialog stays open for another try.
        assertTrue(host.dialog() instanceof ChangeGroupNameDialog);
        host.type("et_name", "Work");
        host.click("tv_confirm");
        assertTrue(host.waitUntil(() -> data("rvGroup").size() == 2));
        host.click("tvAddGroup");
        host.type("et_name", "Temp");
        host.click("tv_confirm");
        assertTrue(host.waitUntil(() -> data("rvGroup").size() == 3));

        // Phone 1 moves from the list of all phones into Work, which is renamed Office; Phone 2 is added from those
        // in no group. (The move comes first, while every reload answers with the same group, so no late answer of
        // another group's phones overtakes the list the test reads.)
        assertTrue(host.waitUntil(() -> data("rvPhone").size() == 3));
        host.click("tv_change_group");
        host.clickItem("recycler_view", 1);
        host.click("tv_confirm");
        // Row 1 of the chooser is Work, which then counts the moved phone.
        assertTrue(host.waitUntil(() -> this.<GroupTreeBean>data("rvGroup").get(1).getContainerCount() == 1));
        host.clickItem("rvGroup", 1);
        host.click("tvEdit");
        host.click("tv_change_group_name");
        host.type("et_name", "Office");
        host.click("tv_confirm");
        assertTrue(host.waitUntil(() -> names("rvGroup", GroupTreeBean::getName).equals(List.of("全部", "Office", "Temp"))));
        host.click("tvAddPhone");
        // The add list offers only phones in no group, which are Phone 2 and Phone 3 after the
        // move.
        assertTrue(host.waitUntil(() -> names("rvAdd", ContainerBean::getCtrName).equals(List.of("Phone 2", "Phone 3"))));
        host.clickItem("rvAdd", 0);
        host.click("tvAddConfirm");
        assertTrue(host.waitUntil(() -> names("rvPhone", ContainerBean::getCtrRemark).equals(List.of("Phone 1", "Phone 2"))));
        // The renamed group is selected and shows its two phones.
        assertEquals("Office", text("tvGroupName"));

        host.clickItem("rvGroup", 2);
        host.click("tvEdit");
        host.click("delete_group");
        host.click("tv_confirm");
        // Row 2 is Temp. Deleting it leaves the fixed first entry and Office.
        assertTrue(host.waitUntil(() -> names("rvGroup", GroupTreeBean::getName).equals(List.of("全部", "Office"))));
        back();
        host.click("llGroup");
        assertTrue(host.waitUntil(() -> this.<GroupTreeBean>data("recycler_view").get(1).getContainerCount() == 2));
        // The chooser opened from the home tab shows the same groups, with Office counting two
        // phones.
        assertEquals(List.of("全部", "Office"), names("recycler_view", GroupTreeBean::getName));
    }
}
