/*
 * Tests the login screen end to end against the Host's fake server: password, phone-code and
 * email-code sign-in, registration, password reset, the slider captcha after failed tries, and
 * picking a team. Each test launches the login screen directly after accepting the agreement.
 * Codes come from the server's lastCode for the target, and the captcha gap from lastCaptchaGapX.
 * A successful sign-in is checked by the main screen on top plus the stored token and user.
 */
package com.hb.zhiwenshouji.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.hb.zhiwenshouji.Host;
import com.hb.zhiwenshouji.application.ZwsjApplication;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.dialog.BlockPuzzleDialog;
import app.dialog.LoginTypeDialog;
import prefs.PrefsStore;
import util.PermissionChecker;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private Host host;

    @Before
    public void setUp() {
        host = new Host();
        PrefsStore.putBoolean("agreement", true);
        ZwsjApplication.instance.initAfterAgreement();
        host.launch(LoginActivity.class);
    }

    @After
    public void tearDown() {
        host.stop();
    }

    private void signIn(String account, String password) {
        host.type("etAccount", account);
        host.type("etPassword", password);
        host.click("btnSubmit");
    }

    private void assertSignedIn(String mobileOrNull, String emailOrNull) {
        assertTrue(host.waitUntil(() -> host.top() instanceof MainActivity));
        assertNotNull(PermissionChecker.getInstance().getToken());
        // The stored user holds whichever of mobile and email the account has; the other is
        // expected to be null.
        assertEquals(mobileOrNull, PermissionChecker.getInstance().getUserInfo().getMobile());
        assertEquals(emailOrNull, PermissionChecker.getInstance().getUserInfo().getEmail());
    }

    /**
     * Sends a code for the account typed in and types in the code the server issued.
     */
    private void enterCode(String target) {
        host.click("tvSendCode");
        assertTrue(host.waitUntil(() -> !host.find("tvSendCode").isEnabled()));
        host.type("etCode", host.server.lastCode(target));
    }

    private SeekBar slider() {
        // In dragView, child 1 is the slider and child 0 wraps the puzzle image as its first
        // child.
        return (SeekBar) host.<ViewGroup>find("dragView").getChildAt(1);
    }

    private ImageView puzzle() {
        return (ImageView) ((ViewGroup) host.<ViewGroup>find("dragView").getChildAt(0)).getChildAt(0);
    }

    @Test
    public void signInWithPasswordStoresTheSessionAndOpensTheMainScreen() {
        host.registerPhone("13800000002", "secret2");
        signIn("13800000002", "secret2");
        assertSignedIn("13800000002", null);
    }

    @Test
    public void aWrongPasswordIsRefusedUntilTheCaptchaIsSolved() {
        host.registerPhone("13800000003", "secret3");
        // Three wrong passwords are each refused with a toast while the login screen stays open.
        for (int i = 0; i < 3; i++) {
            signIn("13800000003", "wrong");
            assertTrue(host.waitUntil(() -> "Wrong account or password".equals(ShadowToast.getTextOfLatestToast())));
            assertTrue(host.top() instanceof LoginActivity);
        }
        // On the fourth try even the right password has to pass the captcha first.
        signIn("13800000003", "secret3");
        assertTrue(host.waitUntil(() -> host.dialog() instanceof BlockPuzzleDialog && slider().isEnabled()));
        Drawable firstPuzzle = puzzle().getDrawable();
        // Sliding 60 past the gap fails, and a new puzzle replaces the old one; comparing the
        // drawable detects the swap.
        host.slidePuzzle(host.server.lastCaptchaGapX() + 60);
        assertTrue(host.waitUntil(() -> puzzle().getDrawable() != firstPuzzle));
        // Sliding to the exact gap succeeds, after which the slider is disabled.
        host.slidePuzzle(host.server.lastCaptchaGapX());
        assertTrue(host.waitUntil(() -> !slider().isEnabled()));
        // The clock moves 1.6 s so the solved dialog can close and the sign-in can go on.
        host.advance(Duration.ofMillis(1600));
        assertFalse(host.dialog() instanceof BlockPuzzleDialog);
        assertSignedIn("13800000003", null);
    }

    @Test
    public void signInWithAPhoneCode() {
        host.registerPhone("13800000004", "secret4");
        host.click("rbPhone");
        host.type("etAccount", "13800000004");
        // A phone code is issued to the number with the "+86 " prefix.
        enterCode("+86 13800000004");
        host.click("btnSubmit");
        assertSignedIn("13800000004", null);
    }

    @Test
    public void registerByEmailThenSignInWithAnEmailCode() {
        host.click("tvGoRegister");
        host.click("rbEmail");
        host.type("etAccount", "ann@example.com");
        enterCode("ann@example.com");
        host.type("etPassword", "secret5");
        host.click("btnSubmit");
        assertSignedIn(null, "ann@example.com");

        // The session is cleared so the second login starts signed out.
        PermissionChecker.getInstance().clearLoginInfo();
        host.launch(LoginActivity.class);
        host.click("rbEmail");
        host.type("etAccount", "ann@example.com");
        enterCode("ann@example.com");
        host.click("btnSubmit");
        assertSignedIn(null, "ann@example.com");
    }

    @Test
    public void registerByPhone() {
        host.click("tvGoRegister");
        host.type("etAccount", "13800000006");
        enterCode("+86 13800000006");
        host.type("etPassword", "secret6");
        host.click("btnSubmit");
        assertSignedIn("13800000006", null);
    }

    @Test
    public void resetAForgottenPasswordThenSignInWithTheNewOne() {
        host.registerPhone("13800000007", "old-secret");
        host.click("tvGoReset");
        host.type("etAccount", "13800000007");
        enterCode("+86 13800000007");
        host.type("etPassword", "new-secret");
        host.click("btnSubmit");
        assertTrue(host.waitUntil(() -> "Password reset, please sign in".equals(ShadowToast.getTextOfLatestToast())));
        // After a reset the screen is back on password sign-in; only the password is retyped.
        assertTrue(host.<RadioButton>find("rbPassword").isChecked());
        host.type("etPassword", "new-secret");
        host.click("btnSubmit");
        assertSignedIn("13800000007", null);
    }

    @Test
    public void aUserInSeveralTeamsPicksTheTeamToSignInTo() {
        host.registerPhone("13800000008", "owner8");
        host.registerPhone("13800000009", "member9");
        host.server.addTeamMember("13800000008", "13800000009");
        signIn("13800000009", "member9");
        assertTrue(host.waitUntil(() -> host.dialog() instanceof LoginTypeDialog));
        // The member belongs to two teams, so the picker shows 2.
        assertEquals("2", host.<TextView>find("tv_team_num").getText().toString());
        TextView otherTeam = host.<ViewGroup>find("recycler_view").getChildAt(0).findViewById(
                host.app.getResources().getIdentifier("tv_id", "id", host.app.getPackageName()));
        // The row shows "ID：" before the id; stripping it gives the team id to compare with after
        // sign-in.
        String teamId = otherTeam.getText().toString().replace("ID：", "");
        host.clickItem("recycler_view", 0);
        assertSignedIn("13800000009", null);
        assertEquals(teamId, PermissionChecker.getInstance().getUserInfo().getTeamId());
    }
}
