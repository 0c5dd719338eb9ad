/*
 * Drives the splash screen through a fresh Host in each test. It covers the first-start agreement
 * dialog and its links, declining it, accepting it, the stored-token check that leads to the main
 * or sign-in screen, and the contact-config request that is retried once. The Host's server counts
 * requests by path, so checks on "app/substation/info" show whether the config was fetched at all.
 * setUp clears the SubstationManager singleton and tearDown stops the Host. Tests for a returning
 * user call agreed() before launching.
 */
package com.hb.zhiwenshouji.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.hb.zhiwenshouji.Host;
import com.hb.zhiwenshouji.application.ZwsjApplication;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.dialog.AgreementDialog;
import manager.SubstationManager;
import prefs.PrefsStore;
import util.PermissionChecker;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private Host host;

    @Before
    public void setUp() {
        host = new Host();
        // The SubstationManager singleton outlives a single test, so its info is cleared here.
        // Without this, the service email check in the agreeing test could pass on a value an
        // earlier test loaded.
        SubstationManager.getInstance().setSubstationInfo(null);
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /**
     * A returning user: the agreement was accepted on an earlier start.
     */
    private static void agreed() {
        PrefsStore.putBoolean("agreement", true);
        // Besides the stored flag, the application's post-agreement initialisation is run
        // directly, because tests that call this never see or confirm the agreement dialog.
        ZwsjApplication.instance.initAfterAgreement();
    }

    @Test
    public void firstStartAsksForTheAgreementWhoseLinksOpenItsPages() {
        host.launch(SplashActivity.class);
        assertTrue(host.dialog() instanceof AgreementDialog);
        TextView content = host.find("tv_agreement_content");
        Spanned text = (Spanned) content.getText();
        // The content holds two clickable spans in text order: the first covers " Terms" with its
        // leading space and the second covers "Policy", so links[1] is the privacy link.
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(" Terms", text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString());
        assertEquals("Policy", text.subSequence(text.getSpanStart(links[1]), text.getSpanEnd(links[1])).toString());

        // The span is clicked directly and the Host pumped, so that the started AgreementActivity
        // is on top before it is cast and read.
        links[1].onClick(content);
        host.pump();
        AgreementActivity page = (AgreementActivity) host.top();
        assertEquals("Privacy Policy", page.binding.titleBar.getTitle().toString());
        // Only the path and language query of the loaded URL are checked, not its host part.
        assertTrue(shadowOf(page.binding.webView).getLastLoadedUrl().endsWith("/privacy?lang=en"));
        // Zero requests show that the contact config is not fetched before the user agrees.
        assertEquals(0, host.server.requestCount("app/substation/info"));
    }

    @Test
    public void decliningTheAgreementClosesTheApp() {
        SplashActivity splash = (SplashActivity) host.launch(SplashActivity.class);
        host.click("tv_cancel");
        assertTrue(splash.isFinishing());
        // The false default means the assertion also holds when the key was never written, which
        // is the declined case.
        assertFalse(PrefsStore.getBoolean("agreement", false));
        assertEquals(0, host.server.requestCount("app/substation/info"));
    }

    @Test
    public void agreeingLoadsTheContactConfigAndTheNextStartAsksNoMore() {
        host.launch(SplashActivity.class);
        host.click("tv_confirm");
        assertTrue(PrefsStore.getBoolean("agreement", false));
        // waitUntil is asserted because the sign-in screen appears only after asynchronous work; a
        // false return means the condition never held.
        assertTrue(host.waitUntil(() -> host.top() instanceof LoginActivity));
        // The service email can only come from the server's substation info answer, so this proves
        // the config request ran after agreeing.
        assertEquals("support@example.com", SubstationManager.getInstance().getSubstationInfo().getServiceEmail());

        host.launch(SplashActivity.class);
        // Only one dialog was recorded across both launches, so the second start showed no
        // agreement dialog.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        // Two requests in total, one per launch, so a returning user still loads the config.
        assertTrue(host.waitUntil(() -> host.server.requestCount("app/substation/info") == 2));
    }

    @Test
    public void anAcceptedTokenLoadsTheUserAndOpensTheMainScreen() {
        agreed();
        // registerPhone returns a token the test server accepts; saving it before launch makes the
        // splash screen take the signed-in path.
        PermissionChecker.getInstance().saveAccessToken(host.registerPhone("13800000001", "secret1"));
        host.launch(SplashActivity.class);
        assertTrue(host.waitUntil(() -> host.top() instanceof MainActivity));
        assertEquals("13800000001", PermissionChecker.getInstance().getUserInfo().getMobile());
    }

    @Test
    public void aRejectedTokenClearsTheLoginAndOpensSignIn() {
        agreed();
        // The server does not know this token, so the token check fails.
        PermissionChecker.getInstance().saveAccessToken("expired");
        host.launch(SplashActivity.class);
        assertTrue(host.waitUntil(() -> host.top() instanceof LoginActivity));
        // The rejected token is removed, not just ignored, so a later start does not present it
        // again.
        assertNull(PermissionChecker.getInstance().getToken());
    }

    @Test
    public void aFailedContactConfigIsRetriedOnceAfterThreeToNineSeconds() {
        agreed();
        host.server.setMaintenance(true);
        SplashActivity splash = (SplashActivity) host.launch(SplashActivity.class);
        // In maintenance the first request fails and retryCount reaches 1; the retry itself is
        // scheduled for later.
        assertTrue(host.waitUntil(() -> splash.retryCount == 1));
        // The retry finds no server at all.
        PrefsStore.putString("base_url", "http://127.0.0.1:1/");
        // 2.9 seconds is just under the three-second lower bound, so the retry must not have run
        // yet.
        host.advance(Duration.ofMillis(2900));
        assertEquals(1, splash.retryCount);
        // 2.9 + 6.2 = 9.1 seconds have now passed, just over the nine-second upper bound, so the
        // single retry must have run.
        host.advance(Duration.ofMillis(6200));
        assertTrue(host.waitUntil(() -> splash.retryCount == 2));
        // A further 30 seconds with retryCount still 2 shows that the failed retry is not followed
        // by another attempt.
        host.advance(Duration.ofSeconds(30));
        assertEquals(2, splash.retryCount);
        // Only the first request reached the test server, since the retry went to the changed base
        // URL; no navigation happened, so the splash screen is still on top.
        assertEquals(1, host.server.requestCount("app/substation/info"));
        assertTrue(host.top() instanceof SplashActivity);
    }
}
