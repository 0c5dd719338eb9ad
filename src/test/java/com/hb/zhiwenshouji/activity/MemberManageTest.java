/*
 * Drives the member and user-group screens end to end through Host, which runs the app against a
 * fake server. setUp registers the owner and a second account and gives the owner's team three
 * phones. Each test then opens the member screen from the mine tab and clicks through the invite
 * form, the group, function and phone choosers, and the member and group detail screens. The
 * helpers read results straight off the screens. data returns a list's adapter data, phones maps
 * phone rows to their remarks, and functionTree returns the function screen's live tree, which
 * tick then changes. Most checks poll with waitUntil, because lists fill only after the server has
 * answered.
 */
package com.hb.zhiwenshouji.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hb.zhiwenshouji.Host;
import com.hb.zhiwenshouji.bean.cloudphone.ContainerBean;
import com.hb.zhiwenshouji.bean.cloudphone.UserGroupAccreditBean;
import com.hb.zhiwenshouji.bean.mine.member.AccountAddBean;
import com.hb.zhiwenshouji.bean.mine.member.AccountBean;
import com.hb.zhiwenshouji.bean.mine.member.WebAccountMenuAuthBean;
import com.hb.zhiwenshouji.fragment.InviteMemberIDFragment;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import util.PermissionChecker;

/**
 * Members and user groups, from the mine tab's member entry of a team owner with three phones and
 * a second account (user id 10002) outside the team.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class MemberManageTest {
    /**
     * A new Host is built for every test in setUp and stopped in tearDown, so no screen or server
     * state carries from one test to the next.
     */
    private Host host;
    /**
     * The owner's session. openMembers signs in with it. The second account's token is not kept,
     * because the tests reach that account only by its user id or by signing in with its password.
     */
    private String token;

    @Before
    public void setUp() {
        host = new Host();
        token = host.registerPhone("13800000000", "secret");
        host.registerPhone("13800000001", "one");
        // Three phones, which the tests see as Phone 1 to Phone 3. pickPhones relies on exactly
        // this count when it waits for the chooser to fill.
        host.server.addPhones("13800000000", 3, null);
    }

    @After
    public void tearDown() {
        host.stop();
    }

    private void openMembers() {
        // Ends on MemberManageActivity, so the finds that follow resolve against that screen.
        host.openSignedIn(token);
        host.click("tabMine");
        host.click("memberManageItem");
        assertTrue(host.waitUntil(() -> host.top() instanceof MemberManageActivity));
    }

    private <T> List<T> data(String list) {
        // The element type T is chosen by the caller and is not checked at run time. A wrong T
        // fails only when an element is used, as a ClassCastException.
        return ((BaseQuickAdapter<T, ?>) host.<RecyclerView>find(list).getAdapter()).getData();
    }

    private List<String> phones(String list) {
        // Phone rows by remark, for example a list of just Phone 2 after the second row alone was
        // picked.
        return this.<ContainerBean>data(list).stream().map(ContainerBean::getCtrRemark).collect(Collectors.toList());
    }

    private String text(String id) {
        return host.<TextView>find(id).getText().toString();
    }

    /** On the function screen, once its tree has come: the top-level functions. */
    private List<WebAccountMenuAuthBean> functionTree() {
        // Waits for the screen and for a non-empty tree, since the tree arrives after the screen
        // opens. It returns the activity's own list, so ticks change the same beans the test reads
        // back afterwards.
        assertTrue(host.waitUntil(() -> host.top() instanceof FunctionAccreditActivity
                && !((FunctionAccreditActivity) host.top()).functions.isEmpty()));
        return ((FunctionAccreditActivity) host.top()).functions;
    }

    /**
     * Calls the activity's tick handler on a bean directly, so nested entries can be ticked
     * without finding or expanding their rows.
     */
    private void tick(WebAccountMenuAuthBean function) {
        ((FunctionAccreditActivity) host.top()).onAuthSelectClick(function);
    }

    /** On the phone chooser: ticks these rows of the team's phones and confirms. */
    private void pickPhones(int... rows) {
        // Rows are 0-based positions in the three-phone list, so pickPhones(0, 2) ticks Phone 1
        // and Phone 3.
        assertTrue(host.waitUntil(() -> host.top() instanceof PhoneSelectActivity && data("rvPhone").size() == 3));
        for (int row : rows) {
            host.clickItem("rvPhone", row);
        }
        host.click("btnSubmit");
    }

    /**
     * Leaves the invite form filled but unsent, so the caller can go on to functions or phones, or
     * submit.
     */
    private void invite(String id, String name) {
        host.click("tvInvite");
        host.type("idInput", id);
        host.type("nameInput", name);
    }

    @Test
    public void anInvitedMemberIsListedWithItsGroupAndAnEmptyIdOrNameIsRefused() {
        // Made before the screen opens, so the group chooser lists exactly this one group.
        host.server.addUserGroup("13800000000", "Ops");
        openMembers();
        host.click("tvInvite");
        // The ID is checked first: with both fields empty, the submit button gives the ID prompt.
        // With only the ID filled, the group entry gives the name prompt, so the form cannot be
        // left without a name.
        assertEquals("Please enter the member's ID", host.toastOf("submitButton"));
        host.type("idInput", "10002");
        assertEquals("Please enter a name", host.toastOf("groupAccreditItem"));
        host.type("nameInput", "Bob");
        host.click("groupAccreditItem");
        assertTrue(host.waitUntil(() -> host.top() instanceof GroupAccreditActivity && data("recyclerView").size() == 1));
        host.clickItem("recyclerView", 0);
        host.click("btnSubmit");
        assertEquals("Ops", text("groupNameText"));
        host.click("functionAccreditItem");
        // Ticking a top-level function also ticks everything under it, and the form counts all
        // ticked entries, which comes to 11 for the first function.
        tick(functionTree().get(0));
        host.click("btnSubmit");
        assertEquals("11", text("functionCountText"));
        host.click("phoneSelectItem");
        // Rows 0 and 2 give two phones, so the count reads 2.
        pickPhones(0, 2);
        assertEquals("2", text("phoneCountText"));
        assertEquals("Member added", host.toastOf("submitButton"));
        // A successful invite returns to the member list, which now holds one member with the
        // chosen group as its role.
        assertTrue(host.waitUntil(() -> host.top() instanceof MemberManageActivity && data("rvMember").size() == 1));
        AccountBean bob = this.<AccountBean>data("rvMember").get(0);
        assertEquals("Bob", bob.getName());
        assertEquals("Ops", bob.getRoleName());
    }

    @Test
    public void aUserGroupIsMadeEditedGivenFunctionsPhonesAndAMemberThenDeleted() {
        openMembers();
        host.click("tvAddGroup");
        // An empty group name is refused before anything is sent.
        assertEquals("Please enter a group name", host.toastOf("tv_confirm"));
        host.type("et_name", "Ops");
        host.type("et_remark", "Night shift");
        host.click("tv_confirm");
        assertTrue(host.waitUntil(() -> data("rvGroup").size() == 1));
        assertEquals("Night shift", this.<UserGroupAccreditBean>data("rvGroup").get(0).getRemark());
        host.click("iv_setting");
        host.click("tv_edit");
        assertEquals("Ops", text("et_name"));
        host.type("et_name", "Support");
        host.click("tv_confirm");
        // After a confirmed edit no dialog remains open. The new name appears only once the group
        // list has reloaded, hence the wait.
        assertNull(host.dialog());
        assertTrue(host.waitUntil(() -> this.<UserGroupAccreditBean>data("rvGroup").get(0).getRoleName().equals("Support")));

        // The cloud drive's functions; the group's functions come ticked when the screen opens again.
        host.click("iv_setting");
        host.click("tv_function_accredit");
        tick(functionTree().get(3));
        host.click("btnSubmit");
        assertTrue(host.waitUntil(() -> host.top() instanceof MemberManageActivity));
        host.click("iv_setting");
        host.click("tv_function_accredit");
        // On reopening, the screen restores exactly what was saved for this group: an entry under
        // the fourth function is ticked and the first function is not.
        assertTrue(functionTree().get(3).getChildren().get(1).isHasAuth());
        assertFalse(functionTree().get(0).isHasAuth());
        host.back();

        host.click("iv_setting");
        host.click("tv_phone_accredit");
        // tvAction opens the phone chooser. Row 1 is Phone 2, which then becomes the group's only
        // phone.
        host.click("tvAction");
        pickPhones(1);
        assertTrue(host.waitUntil(() -> phones("recyclerView").equals(List.of("Phone 2"))));
        host.back();

        host.click("iv_setting");
        host.click("tv_user_group_manage");
        host.click("tvAction");
        host.type("etId", "10002");
        host.type("etName", "Bob");
        // Adds the account to the group by ID and name. The detail list then shows one member, and
        // after going back the group row counts one account.
        host.click("btnSubmit");
        assertTrue(host.waitUntil(() -> host.top() instanceof MemberGroupDetailActivity && data("recyclerView").size() == 1));
        host.back();
        assertTrue(host.waitUntil(() -> this.<UserGroupAccreditBean>data("rvGroup").get(0).getAccountNum() == 1));

        host.click("iv_setting");
        host.click("tv_delete");
        host.click("tv_confirm");
        // Deleting the group empties the group list but keeps the member, whose role name becomes
        // null.
        assertTrue(host.waitUntil(() -> data("rvGroup").isEmpty() && this.<AccountBean>data("rvMember").get(0).getRoleName() == null));
    }

    @Test
    public void aMembersDetailShowsItsPhonesOneIsRemovedItIsChangedAndDeleted() {
        // Puts the second account in the team on the server, so the member list starts with one
        // row.
        host.server.addTeamMember("13800000000", "13800000001");
        host.server.addUserGroup("13800000000", "Ops");
        openMembers();
        assertTrue(host.waitUntil(() -> data("rvMember").size() == 1));
        host.clickItem("rvMember", 0);
        host.click("tvPhones");
        host.click("tvAction");
        // Adds Phone 1 and Phone 2 to the member.
        pickPhones(0, 1);
        assertTrue(host.waitUntil(() -> phones("recyclerView").size() == 2));
        // The first row's delete takes Phone 1, which leaves Phone 2 alone in the member's phone
        // list and in the detail screen once it reloads.
        host.click("iv_delete");
        host.click("tv_confirm");
        assertTrue(host.waitUntil(() -> phones("recyclerView").equals(List.of("Phone 2"))));
        host.back();
        assertTrue(host.waitUntil(() -> phones("rvPhone").equals(List.of("Phone 2"))));

        host.click("tvChange");
        host.type("etName", "Robert");
        host.click("tvGroup");
        assertTrue(host.waitUntil(() -> data("recyclerView").size() == 1));
        host.clickItem("recyclerView", 0);
        host.click("btnSubmit");
        // The first submit confirms the group chooser, and the second saves the change form with
        // the new name and group.
        host.click("btnSubmit");
        assertTrue(host.waitUntil(() -> host.top() instanceof MemberDetailActivity && text("tvName").equals("Robert")));
        assertTrue(text("tvInfo").contains("User group: Ops"));

        host.click("tvDelete");
        host.click("tv_confirm");
        // Deleting the member goes back to the member list, which is then empty.
        assertTrue(host.waitUntil(() -> host.top() instanceof MemberManageActivity && data("rvMember").isEmpty()));
    }

    @Test
    public void theMemberSeesOnlyTheGivenPhonesAndTheEntriesItsFunctionsAllow() {
        host.server.addUserGroup("13800000000", "Ops");
        openMembers();
        AccountAddBean bob = new AccountAddBean();
        bob.setAccountId("10002");
        bob.setUserName("Bob");
        MemberManageActivity screen = (MemberManageActivity) host.top();
        // The observer has to be registered before addAccount, so the list is reloaded when the
        // result arrives and the wait below can see the new member.
        screen.viewModel.addAccountResult.observe(screen, result -> screen.initData());
        // Adds the member through the view model rather than the form, granting only
        // container_query and account_update and the single phone S10002.
        screen.viewModel.addAccount(bob, "", null, List.of("container_query", "account_update"), List.of(), List.of("S10002"));
        assertTrue(host.waitUntil(() -> data("rvMember").size() == 1));

        // Clears the owner's session, so the next sign-in starts without one.
        PermissionChecker.getInstance().clearLoginInfo();
        host.signInToTeam("13800000001", "one", 0);
        // Only phone rows (item type 0) are compared, and the member sees just the one phone given
        // in the add call, which the list names Phone 2.
        assertTrue(host.waitUntil(() -> this.<ContainerBean>data("rvPhone").stream().filter(phone -> phone.getItemType() == 0)
                .map(ContainerBean::getCtrRemark).collect(Collectors.toList()).equals(List.of("Phone 2"))));
        host.click("tabMine");
        // The member entry stays visible because of the granted account functions. The entries for
        // the functions not granted are hidden.
        assertEquals(View.VISIBLE, host.find("memberManageItem").getVisibility());
        for (String hidden : List.of("phoneTransferItem", "appStoreItem", "cloudDriveItem")) {
            assertEquals(View.GONE, host.find(hidden).getVisibility());
        }
        // Without account_delete and role_create: no delete button and no group menu.
        host.click("memberManageItem");
        // Both lists must have loaded before the row views exist whose visibility is checked.
        assertTrue(host.waitUntil(() -> data("rvMember").size() == 1 && data("rvGroup").size() == 1));
        assertEquals(View.GONE, host.find("iv_delete").getVisibility());
        assertEquals(View.GONE, host.find("iv_setting").getVisibility());
    }

    @Test
    public void tickingAFunctionTicksThoseAboveItAndTickingOneAboveTicksAllUnderIt() {
        openMembers();
        invite("10002", "Bob");
        host.click("functionAccreditItem");
        // The second top-level function holds the member entries. Its first child's first child is
        // the delete entry.
        WebAccountMenuAuthBean members = functionTree().get(1);
        WebAccountMenuAuthBean delete = members.getChildren().get(0).getChildren().get(0);
        tick(delete);
        // Ticking a leaf ticks each entry above it, but not the sibling branch.
        assertTrue(members.isHasAuth() && members.getChildren().get(0).isHasAuth());
        assertFalse(members.getChildren().get(1).isHasAuth());
        tick(delete);
        // Unticking the only ticked leaf also unticks the entries above it.
        assertFalse(members.isHasAuth());
        tick(members.getChildren().get(1));
        // Ticking an inner entry ticks all of its children.
        assertTrue(members.getChildren().get(1).getChildren().stream().allMatch(WebAccountMenuAuthBean::isHasAuth));
        host.click("btnSubmit");
        InviteMemberIDFragment form = (InviteMemberIDFragment) ((InviteMemberActivity) host.top()).pagerAdapter.fragments.get(0);
        // The form keeps leaf codes and parent codes apart. Ticking role_create made its four
        // leaves the functions, and role_create and the top-level account entry the parents, while
        // the earlier delete tick was undone.
        assertEquals(List.of("role_update", "role_delete", "role_empowerment", "role_cloudAss"), form.selectedFunctions);
        assertEquals(List.of("account", "role_create"), form.selectedParentFunctions);
    }

    @Test
    public void theServerRefusesAnUnknownIdAndAnAccountAlreadyInTheTeam() {
        host.server.addTeamMember("13800000000", "13800000001");
        openMembers();
        invite("10009", "Nobody");
        // An unknown ID is refused by the server.
        assertEquals("Account not found", host.toastOf("submitButton"));
        host.type("idInput", "10002");
        // Only the ID changes here and the name is kept. An account already in the team is refused
        // too, and the invite screen stays open after both refusals.
        assertEquals("Already a member of this team", host.toastOf("submitButton"));
        assertTrue(host.top() instanceof InviteMemberActivity);
    }

    @Test
    public void phonesPickedInAGroupAndInASearchAreKeptTogether() {
        openMembers();
        invite("10002", "Bob");
        host.click("phoneSelectItem");
        assertTrue(host.waitUntil(() -> data("rvPhone").size() == 3));
        host.clickItem("rvPhone", 0);
        // The search is typed in lower case and still finds Phone 3, so it does not depend on
        // case.
        host.type("etSearch", "phone 3");
        host.click("tvSearch");
        assertTrue(host.waitUntil(() -> phones("rvPhone").equals(List.of("Phone 3"))));
        host.clickItem("rvPhone", 0);
        host.clickItem("rvGroup", 0);
        assertTrue(host.waitUntil(() -> data("rvPhone").size() == 3));
        // Choosing a group reloads all three rows. The tick from the full list and the tick from
        // the search are both kept on Phone 1 and Phone 3, so two phones are submitted.
        assertEquals(List.of(true, false, true), this.<ContainerBean>data("rvPhone").stream().map(ContainerBean::isSelect)
                .collect(Collectors.toList()));
        host.click("btnSubmit");
        assertEquals("2", text("phoneCountText"));
    }
}
