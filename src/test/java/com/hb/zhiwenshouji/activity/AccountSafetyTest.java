/*
 * Drives the account, password, email, phone, team and account-deletion screens end to end under
 * Robolectric against the Host's fake server. Each test registers a user on the server, signs in
 * through the splash screen with the token that comes back, then opens screens by their ARouter
 * paths and clicks views by id name. The helpers all share the Host field, which is built fresh
 * before each test and stopped after it. Verification codes are never guessed: enterCode waits for
 * the send button to disable, then reads the code the server issued for that target. Results are
 * checked through toasts, the top activity, the server's records and the stored login.
 */
package com.hb.zhiwenshouji.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hb.zhiwenshouji.Host;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.application.ZwsjApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;

import app.dialog.ChangeTeamDialog;
import app.dialog.CommonWarnDialog;
import app.dialog.LogoutTipDialog;
import app.dialog.PermissionTipDialog;
import prefs.PrefsStore;
import util.PermissionChecker;

/**
 * The account page, opened by its route as the mine tab opens it, and the screens it opens, some
 * started by their routes (no extras) as the page starts them, by a signed-in user.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountSafetyTest {
    private Host host;

    @Before
    public void setUp() {
        host = new Host();
        // Marks the agreement as accepted and then runs the setup that follows it, so every screen
        // starts as it would for a user who is already past the agreement.
        PrefsStore.putBoolean("agreement", true);
        ZwsjApplication.instance.initAfterAgreement();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /**
     * Starts the app with this token, as a returning user: it loads the user and opens the main
     * screen.
     */
    private void signIn(String token) {
        // The token is saved before launch, so the splash screen finds a session and goes on to
        // the main screen instead of to login.
        PermissionChecker.getInstance().saveAccessToken(token);
        host.launch(SplashActivity.class);
        assertTrue(host.waitUntil(() -> host.top() instanceof MainActivity));
    }

    private void open(String path) {
        ARouter.getInstance().build(path).navigation();
        // pump lets the started activity come up, so callers can read host.top() right after
        // open().
        host.pump();
    }

    private AccountSafeActivity accountPage() {
        open("/login/activity/AccountSafeActivity");
        // The cast fails the test at once if the route opened some other screen.
        return (AccountSafeActivity) host.top();
    }

    private void enterCode(String button, String field, String target) {
        host.click(button);
        // The button turns disabled only once the send went through; reading the code any earlier
        // could pick up no code or an old one.
        assertTrue(host.waitUntil(() -> !host.find(button).isEnabled()));
        // The server keys codes by target: a phone is "+86 " plus the number (for example "+86
        // 13800000014") and an email is used as typed.
        host.type(field, host.server.lastCode(target));
    }

    /**
     * Submits the form; it closes once the server took the change.
     */
    private void submitForm() {
        host.click("btnSubmit");
        // instanceof counts any form screen as still open, so the wait ends only when something
        // that is not a form is on top.
        assertTrue(host.waitUntil(() -> !(host.top() instanceof AccountFormActivity)));
    }

    private void refused(String message) {
        host.click("btnSubmit");
        // Waits for this exact toast text, then checks the form stayed open, so the caller can
        // retype fields on the same screen.
        assertTrue(host.waitUntil(() -> message.equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(host.top() instanceof AccountFormActivity);
    }

    private void signInWithPassword(String account, String password) {
        // Clears the stored session first, so the login screen starts from a signed-out state and
        // not from the last user.
        PermissionChecker.getInstance().clearLoginInfo();
        host.launch(LoginActivity.class);
        host.type("etAccount", account);
        host.type("etPassword", password);
        // Returns without waiting: each caller asserts its own outcome, which is the main screen
        // on success or a toast on refusal.
        host.click("btnSubmit");
    }

    private void operateOnTeam(int row) {
        // row is a child index among the list's laid-out views, and tv_operate is that row's own
        // operation button, not the row itself.
        host.<ViewGroup>find("recyclerView").getChildAt(row).findViewById(R.id.tv_operate).performClick();
        host.pump();
    }

    @Test
    public void changeTheNicknameButNotToAnEmptyOne() {
        signIn(host.registerPhone("13800000011", "secret"));
        AccountSafeActivity page = accountPage();
        host.click("nicknameItem");
        // Two spaces count as an empty nickname.
        host.type("etNickname", "  ");
        host.click("btnSubmit");
        assertEquals("Please enter a nickname", ShadowToast.getTextOfLatestToast());
        // Zero requests proves the blank nickname was refused on the device, before any call
        // reached the server.
        assertEquals(0, host.server.requestCount("app/user/nickname"));
        host.type("etNickname", "Ann");
        submitForm();
        // The page updates only after the server answers, so its label is awaited and not read at
        // once.
        assertTrue(host.waitUntil(() -> "Ann".equals(page.binding.nicknameText.getText().toString())));
    }

    @Test
    public void setAPasswordThenChangeItWithTheOldOneAndSignInWithTheNewOne() {
        // An empty password registers the account without one, which is why the row first reads
        // "Set a password".
        signIn(host.registerPhone("13800000012", ""));
        AccountSafeActivity page = accountPage();
        assertEquals("Set a password", page.binding.passwordText.getText().toString());
        host.click("passwordItem");
        host.type("etPassword", "first");
        submitForm();

        // The page reloads the user: the same row now changes the password.
        assertTrue(host.waitUntil(() -> "Change password".equals(page.binding.passwordText.getText().toString())));
        host.click("passwordItem");
        // After the reload the same row opens the change screen, which asks for the old password.
        assertTrue(host.top() instanceof ChangePasswordActivity);
        host.type("etOldPassword", "wrong");
        host.type("etPassword", "second");
        refused("Wrong old password");
        host.type("etOldPassword", "first");
        submitForm();

        // Signing in with the new password shows that the change reached the server and not just
        // the screen.
        signInWithPassword("13800000012", "second");
        assertTrue(host.waitUntil(() -> host.top() instanceof MainActivity));
    }

    @Test
    public void anEmailAccountSetsAndChangesItsPasswordWithCodesSentToTheEmail() {
        signIn(host.registerEmail("bob@example.com", ""));
        open("/login/activity/SetPasswordActivity");
        // The set-password screen shows the account the code will be sent to, here the email.
        assertEquals("bob@example.com", host.<TextView>find("tvAccount").getText().toString());
        enterCode("tvSendCode", "etCode", "bob@example.com");
        host.type("etPassword", "first");
        submitForm();

        open("/login/activity/ChangePasswordActivity");
        // rbCode switches the change to the code-based way, so no old password is needed.
        host.click("rbCode");
        enterCode("tvSendCode", "etCode", "bob@example.com");
        host.type("etPassword", "second");
        submitForm();

        signInWithPassword("bob@example.com", "second");
        assertTrue(host.waitUntil(() -> host.top() instanceof MainActivity));
    }

    @Test
    public void bindAnEmailThenChangeItWithCodesToTheOldAndTheNewAddress() {
        signIn(host.registerPhone("13800000013", "secret"));
        open("/login/activity/BoundEmailActivity");
        host.type("etAccount", "old@example.com");
        enterCode("tvSendCode", "etCode", "old@example.com");
        // The real code is kept before a wrong "1" is typed, so it can be entered again after the
        // refusal.
        String code = host.server.lastCode("old@example.com");
        host.type("etCode", "1");
        refused("Wrong or expired verification code");
        host.type("etCode", code);
        submitForm();

        // The account page reloads the user after a change; a new start does the same here.
        signIn(PermissionChecker.getInstance().getToken());
        // A change needs two codes: one sent to the bound address first, then one sent to the new
        // address.
        open("/login/activity/ChangeEmailActivity");
        enterCode("tvSendOldCode", "etOldCode", "old@example.com");
        host.type("etAccount", "new@example.com");
        enterCode("tvSendCode", "etCode", "new@example.com");
        submitForm();
        assertEquals("new@example.com", host.userInfo().get("email").getAsString());
    }

    @Test
    public void bindAPhoneThenChangeItWithCodesToTheOldAndTheNewNumber() {
        signIn(host.registerEmail("ann@example.com", "secret"));
        open("/login/activity/BoundPhoneActivity");
        host.type("etAccount", "13800000014");
        // The form takes the bare number, but the server issues the code to it with the "+86 "
        // prefix.
        enterCode("tvSendCode", "etCode", "+86 13800000014");
        submitForm();

        signIn(PermissionChecker.getInstance().getToken());
        open("/login/activity/ChangePhoneActivity");
        // The number is masked to its first three and last four digits, so 13800000014 shows as
        // 138****0014.
        assertEquals("138****0014", host.<TextView>find("tvAccount").getText().toString());
        enterCode("tvSendOldCode", "etOldCode", "+86 13800000014");
        host.type("etAccount", "13800000015");
        enterCode("tvSendCode", "etCode", "+86 13800000015");
        submitForm();
        // The server stores the mobile without the prefix.
        assertEquals("13800000015", host.userInfo().get("mobile").getAsString());
    }

    @Test
    public void switchToTheOtherTeamOfAUserInTwoTeams() {
        host.registerPhone("13800000016", "owner");
        String member = host.registerPhone("13800000017", "member");
        // The member now belongs to two teams: its own and the owner's.
        host.server.addTeamMember("13800000016", "13800000017");
        signIn(member);
        // The team in use before the switch, compared after it to prove the switch happened.
        String ownTeam = PermissionChecker.getInstance().getUserInfo().getTeamId();
        open("/login/activity/SwitchTeamsActivity");
        assertTrue(host.waitUntil(() -> host.<ViewGroup>find("recyclerView").getChildCount() == 2));
        // The list puts the team the user owns last; tapping the team in use only says so.
        host.clickItem("recyclerView", 1);
        assertEquals("You are in this team now", ShadowToast.getTextOfLatestToast());
        host.clickItem("recyclerView", 0);
        // A switch sends the user back to the main screen with a different team id in the stored
        // user.
        assertTrue(host.waitUntil(() -> host.top() instanceof MainActivity
                && !ownTeam.equals(PermissionChecker.getInstance().getUserInfo().getTeamId())));
        assertEquals("User10001's team", host.userInfo().get("teamName").getAsString());
    }

    @Test
    public void renameTheOwnTeamAndLeaveAnother() {
        host.registerPhone("13800000018", "owner");
        signIn(host.registerPhone("13800000019", "member"));
        // Unlike the test above, the member joins after signing in; the list still shows two
        // teams, because it is fetched when the screen opens.
        host.server.addTeamMember("13800000018", "13800000019");
        open("/login/activity/SwitchTeamsActivity");
        SwitchTeamsActivity teams = (SwitchTeamsActivity) host.top();
        assertTrue(host.waitUntil(() -> host.<ViewGroup>find("recyclerView").getChildCount() == 2));
        // Row 1 is the user's own team, whose operation is a rename; row 0 is the other team,
        // whose operation is leaving it behind a warning.
        operateOnTeam(1);
        assertTrue(host.dialog() instanceof ChangeTeamDialog);
        host.type("et_name", "Mine");
        host.click("tv_confirm");
        // The adapter's copy changes only after the server accepts the new name.
        assertTrue(host.waitUntil(() -> "Mine".equals(teams.teamAdapter.getData().get(1).getName())));

        operateOnTeam(0);
        assertTrue(host.dialog() instanceof CommonWarnDialog);
        assertEquals("Leave the team User10001's team?", host.<TextView>find("tvContent").getText().toString());
        host.click("tv_confirm");
        // Leaving removes the other team's row, so one team is left.
        assertTrue(host.waitUntil(() -> teams.teamAdapter.getData().size() == 1));
    }

    @Test
    public void deleteTheAccountWithACodeThenItNoLongerSignsIn() {
        signIn(host.registerPhone("13800000020", "secret"));
        accountPage();
        host.click("unsubscribeItem");
        // Next is refused until the agreement box is ticked, and agreeLayout ticks it.
        host.click("btnNext");
        assertEquals("Please tick the box to agree first", ShadowToast.getTextOfLatestToast());
        host.click("agreeLayout");
        host.click("btnNext");
        assertTrue(host.top() instanceof UnsubscribeVerifyActivity);
        assertEquals("138****0020", host.<TextView>find("tvAccount").getText().toString());
        enterCode("tvSendCode", "etCode", "+86 13800000020");
        // A plain click here, not submitForm: a successful deletion ends on the login screen with
        // the session cleared.
        host.click("btnSubmit");
        assertTrue(host.waitUntil(() -> host.top() instanceof LoginActivity));
        assertNull(PermissionChecker.getInstance().getToken());

        // The old password now fails, because the account itself is gone, not just the session.
        signInWithPassword("13800000020", "secret");
        assertTrue(host.waitUntil(() -> "Wrong account or password".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void pickAnAvatarAfterTheTipAndTheFilesAccessThenThePageShowsIt() throws IOException {
        signIn(host.registerPhone("13800000021", "secret"));
        // putFile places the picture on the device's storage so the picker can find it.
        File picture = host.putFile(new File("src/main/res/drawable/ic_common_default.png"));
        accountPage();
        host.click("avatarItem");
        assertTrue(host.dialog() instanceof PermissionTipDialog);
        host.click("tv_confirm");
        host.back(true);
        // The saved avatar is the very path of the picked file.
        assertTrue(host.waitUntil(() -> picture.getPath().equals(PermissionChecker.getInstance().getUserInfo().getAvatar())));
        AccountSafeActivity page = accountPage();
        // Reopening the page loads the new avatar into its image.
        assertTrue(host.waitUntil(() -> page.binding.avatarImage.getDrawable() != null));
    }

    @Test
    public void theTeamOnTheHomeTabOpensTheTeamList() {
        signIn(host.registerPhone("13800000022", "secret"));
        host.click("llTeam");
        assertTrue(host.top() instanceof SwitchTeamsActivity);
    }

    @Test
    public void logOutFromTheAccountPage() {
        signIn(host.registerPhone("13800000023", "secret"));
        accountPage();
        host.click("logoutButton");
        assertTrue(host.dialog() instanceof LogoutTipDialog);
        host.click("tv_confirm");
        // This is checked straight after confirming, with no wait: confirming opens the login
        // screen and clears the token at once.
        assertTrue(host.top() instanceof LoginActivity);
        assertNull(PermissionChecker.getInstance().getToken());
    }
}
