/*
 * Tests redemption codes from the owner's redemption screen: checking a code, redeeming codes as
 * new phones, renewing one phone with a code, and turning one of the owner's phones into a code.
 * Codes come either from the server, where makeCdKey makes one from the other account's phone and
 * returns its text, or from the owner through tvCreate, which opens a phone list to pick from.
 * Each action confirms through a dialog whose rows row() reads. The record list rvRecord then
 * shows the code's state, and the phone list shows phones gained or lost.
 */
package com.hb.zhiwenshouji.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hb.zhiwenshouji.Host;
import com.hb.zhiwenshouji.bean.cloudphone.ContainerBean;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.dialog.CdkeyErrorDialog;
import app.dialog.CheckCdkeyDialog;
import app.dialog.ExchangeHintDialog;
import app.dialog.NoticeDialog;

/**
 * Redemption codes, from the mine tab of a team owner with two phones (CP10003, one day left;
 * CP10004, two days).
 * The other account (13800000001) has two phones (CP10001, one day; CP10002, two days) and makes
 * the codes the owner uses.
 */
@RunWith(RobolectricTestRunner.class)
public class RedemptionCodeTest {
    /**
     * Created in setUp and stopped in tearDown, so no server state carries between tests.
     */
    private Host host;

    @Before
    public void setUp() {
        host = new Host();
        String token = host.registerPhone("13800000000", "secret");
        // The second account's token is never needed. Its phones are added first, and that order
        // decides which aliases each account gets.
        host.registerPhone("13800000001", "two");
        host.server.addPhones("13800000001", 2, null);
        host.server.addPhones("13800000000", 2, null);
        host.openSignedIn(token);
        host.click("tabMine");
        // setUp ends on the redemption screen, where every test begins.
        host.click("redemptionCodeItem");
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /** The text of row n of a list (on the screen, or in the dialog showing). */
    private String row(String list, int n) {
        RecyclerView.ViewHolder holder = host.<RecyclerView>find(list).findViewHolderForAdapterPosition(n);
        // A missing holder gives "" instead of throwing, so waitUntil checks simply stay false
        // until the row is laid out. The item view itself must be a TextView.
        return holder == null ? "" : ((TextView) holder.itemView).getText().toString();
    }

    /** Ticks the team's phone with this alias on the phone list. */
    private void tick(String alias) {
        // Without this wait the loop could run over an empty list and tick nothing.
        assertTrue(host.waitUntil(() -> !phones().isEmpty()));
        // Clicks every row with a matching alias, rereading the adapter data each turn.
        for (int i = 0; i < phones().size(); i++) {
            if (phones().get(i).getCtrAlias().equals(alias)) {
                host.clickItem("rvPhone", i);
            }
        }
    }

    private List<ContainerBean> phones() {
        RecyclerView list = host.find("rvPhone");
        // Counts every adapter item, with no filtering by item type.
        return ((BaseQuickAdapter<ContainerBean, ?>) list.getAdapter()).getData();
    }

    private void redeem(String codes) {
        host.type("etCode", codes);
        host.click("tvRedeem");
        // Redeeming always asks through the hint dialog first, and the code goes through only on
        // its confirm.
        assertTrue(host.dialog() instanceof ExchangeHintDialog);
        host.click("tv_confirm");
    }

    @Test
    public void aCodeOfAnotherAccountIsCheckedRedeemedAsANewPhoneAndListedThenCannotBeUsedAgain() {
        String code = host.server.makeCdKey("13800000001", "CP10002");
        host.type("etCode", code);
        host.click("tvCheck");
        assertTrue(host.waitUntil(() -> host.<TextView>find("tvDetail").getText().toString()
                .equals("CDK10001: Standard, 2 days, made by User10002, not used")));

        redeem(code);
        assertTrue(host.waitUntil(() -> host.dialog() instanceof CheckCdkeyDialog));
        assertEquals("CDK10001: Standard, 2 days", row("recyclerView", 0));
        host.click("tv_confirm");
        assertTrue(host.waitUntil(() -> host.dialog() instanceof NoticeDialog));
        // The new phone takes the next alias after the four that already exist.
        assertEquals("New phones: CP10005 (Standard, 2 days)", host.<TextView>find("tvContent").getText().toString());
        host.click("tv_confirm");
        assertTrue(host.waitUntil(() -> row("rvRecord", 0).equals("CDK10001: Standard, 2 days, made by User10002, used by User10001 on CP10005")));

        // Several codes are separated by ", ", and the error dialog gives each its own row in the
        // same order.
        redeem(code + ", CDK99999");
        assertTrue(host.waitUntil(() -> host.dialog() instanceof CdkeyErrorDialog));
        assertEquals("CDK10001: This code has been used", row("recyclerView", 0));
        assertEquals("CDK99999: No such code", row("recyclerView", 1));
        host.click("tv_confirm");
        host.click("tvCreate");
        // The redeemed code added a third phone to the team, listed last.
        assertTrue(host.waitUntil(() -> phones().size() == 3));
        assertEquals("CP10005", phones().get(2).getCtrAlias());
    }

    @Test
    public void aPhoneIsRenewedByACodeAndOnlyOnePhoneAtATime() {
        // The returned text is not kept; the test relies on the first code being CDK10001.
        host.server.makeCdKey("13800000001", "CP10002");
        host.type("etCode", "CDK10001");
        host.click("tvRenew");
        assertTrue(host.top() instanceof ExchangeRenewSelectActivity);
        host.click("tvConfirm");
        // Confirming with no phone ticked only toasts.
        assertTrue(host.waitUntil(() -> "Choose one phone".equals(ShadowToast.getTextOfLatestToast())));
        tick("CP10003");
        long expire = phones().get(0).getExpire();
        host.click("tvConfirm");
        assertTrue(host.waitUntil(() -> host.dialog() instanceof CheckCdkeyDialog));
        assertEquals("CDK10001: Standard, 2 days (CP10003)", row("recyclerView", 0));
        host.click("tv_confirm");
        assertTrue(host.waitUntil(() -> host.top() instanceof RedemptionCodeActivity));
        assertEquals("CP10003 renewed by 2 days", ShadowToast.getTextOfLatestToast());
        assertTrue(host.waitUntil(() -> row("rvRecord", 0).endsWith("used by User10001 on CP10003")));
        host.click("tvCreate");
        assertTrue(host.waitUntil(() -> phones().size() == 2));
        // The expiry must grow by two days, compared with a tolerance of 60,000 ms.
        assertEquals(2 * 24 * 3600_000L, phones().get(0).getExpire() - expire, 60_000);
    }

    @Test
    public void aCodeMadeOfAPhoneTakesItOutOfTheTeamAndIsListedAndAnUnknownOneHasNoDetail() {
        host.type("etCode", "CDK10001");
        host.click("tvCheck");
        // No code exists yet, so checking gives only the toast and no detail.
        assertTrue(host.waitUntil(() -> "No such code".equals(ShadowToast.getTextOfLatestToast())));
        host.click("tvCreate");
        tick("CP10003");
        host.click("tvConfirm");
        assertTrue(host.waitUntil(() -> host.dialog() instanceof CheckCdkeyDialog));
        assertEquals("New code: Standard, 1 day (CP10003)", row("recyclerView", 0));
        host.click("tv_confirm");
        assertTrue(host.waitUntil(() -> host.top() instanceof RedemptionCodeActivity));
        assertEquals("Code CDK10001 made of CP10003", ShadowToast.getTextOfLatestToast());
        // The new code is made by the owner and keeps the one day CP10003 had left.
        assertTrue(host.waitUntil(() -> row("rvRecord", 0).equals("CDK10001: Standard, 1 day, made by User10001, not used")));

        host.click("tvCreate");
        // Only CP10004 is left, since CP10003 became the code.
        assertTrue(host.waitUntil(() -> phones().size() == 1));
        assertEquals("CP10004", phones().get(0).getCtrAlias());
    }
}
