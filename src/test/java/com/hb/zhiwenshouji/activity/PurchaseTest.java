/*
 * Drives the buying, renewing, upgrading and order screens through Host, which holds a server
 * (`host.server`) and taps views by their id names. setUp leaves every test on the signed-in main
 * list with both phones loaded, and settle() waits for server answers by moving the clock forward.
 * Every payment goes through pay(): it opens the pay link the app sends out (collected in
 * `host.outside`) and fetches that page over HTTP, so the page text tells the amount and state.
 * Tests that need a paid order take its number from the latest link with orderNo() and pass it to
 * markPaid.
 */
package com.hb.zhiwenshouji.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hb.zhiwenshouji.Host;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.bean.cloudphone.ContainerBean;

import java.io.IOException;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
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

import app.dialog.AgreementTipDialog;
import app.dialog.CancelOrderDialog;
import app.dialog.EditNumDialog;
import app.dialog.InsufficientInventoryDialog;
import app.dialog.RenewDurationDialog;

/**
 * Buying, renewing and upgrading phones, and the orders, by a team owner signed in with two
 * phones (CP10001 one day left, CP10002 two days). The screens the mine tab opens are started by
 * their routes, with its extras. Billing answers unpaid: only the test marks an order paid.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class PurchaseTest {
    /**
     * Built afresh for each test in setUp and stopped in tearDown; every helper works through it.
     */
    private Host host;

    @Before
    public void setUp() {
        host = new Host();
        String token = host.registerPhone("13800000000", "secret");
        // The phones are added before openSignedIn so that the first load of the list already has
        // them.
        host.server.addPhones("13800000000", 2, null);
        host.openSignedIn(token);
        // The tests reach phones by list positions 0 and 1, so they rely on both being shown
        // before they start.
        assertTrue(settle(() -> phones().size() == 2));
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /**
     * Reads the adapter's data rather than the views, and keeps only items of type 0, so rows of
     * any other type never count in sizes or positions.
     */
    private List<ContainerBean> phones() {
        RecyclerView list = host.find("rvPhone");
        return ((BaseQuickAdapter<ContainerBean, ?>) list.getAdapter()).getData().stream()
                .filter(phone -> phone.getItemType() == 0).collect(Collectors.toList());
    }

    /**
     * Each poll moves the clock 200 ms before it checks, which gives delayed work and server
     * answers a chance to land. It returns whatever waitUntil returns, and callers assert on that.
     */
    private boolean settle(BooleanSupplier condition) {
        return host.waitUntil(() -> {
            host.advance(Duration.ofMillis(200));
            return condition.getAsBoolean();
        });
    }

    /**
     * Counts adapter items, which may include rows that are not on screen.
     */
    private int count(String list) {
        return ((RecyclerView) host.find(list)).getAdapter().getItemCount();
    }

    private String text(String id) {
        return host.<TextView>find(id).getText().toString();
    }

    private void openSheet(int position, String action) {
        RecyclerView list = host.find("rvPhone");
        host.advance(Duration.ofSeconds(1));
        // The row must be laid out. Otherwise findViewHolderForAdapterPosition returns null and
        // this line throws NullPointerException.
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.ivMore).performClick();
        host.pump();
        host.click(action);
    }

    /**
     * Starts a screen by its ARouter path with one int extra. Callers whose screen needs no extra
     * pass an empty key and 0.
     */
    private void route(String path, String key, int value) {
        ARouter.getInstance().build(path).withInt(key, value).navigation();
        host.pump();
    }

    /** Pays with the first way of the first area, agreeing in the tip; returns the pay page's text. */
    private String pay() throws Exception {
        // The pay page counts as ready only once its list shows two ways to pay.
        assertTrue(settle(() -> host.top() instanceof PayOrderActivity && count("recyclerView") == 2));
        // Remembers how many links were sent before this payment, so the new link is found at that
        // index even after earlier payments in the same test.
        int opened = host.outside.size();
        host.clickItem("recyclerView", 0);
        host.click("tvPay");
        assertTrue(host.dialog() instanceof AgreementTipDialog);
        host.click("tv_confirm");
        assertTrue(settle(() -> host.outside.size() == opened + 1));
        // The intent's data string is the pay link. Its body from Java's HttpClient is what
        // callers search for the amount and "is unpaid".
        String url = host.outside.get(opened).getDataString();
        return HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(url)).build(),
                HttpResponse.BodyHandlers.ofString()).body();
    }

    /**
     * Presses back on whichever activity is on top, then pumps so the screen below gets its turn.
     */
    private void back() {
        host.top().onBackPressed();
        host.pump();
    }

    /**
     * Takes the last path segment of the latest link; for example, a link ending in "/ABC" gives
     * "ABC". It only has meaning after pay() or tvToPay has sent a link.
     */
    private String orderNo() {
        String url = host.outside.get(host.outside.size() - 1).getDataString();
        return url.substring(url.lastIndexOf('/') + 1);
    }

    /**
     * Has the same precondition as openSheet: row `position` must be laid out, or the view holder
     * is null.
     */
    private String orderRow(int position, int id) {
        RecyclerView list = host.find("recyclerView");
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void buysTwoPhonesOfAPackageAndTheOrderWaitsUnpaid() throws Exception {
        host.click("tvBuy");
        // The buy screen first prices its starting choice at ¥54.00.
        assertTrue(settle(() -> text("tvPrice").equals("¥54.00")));
        host.click("llNum");
        host.type("et_num", "0");
        host.click("tv_confirm");
        assertEquals("The quantity cannot be 0", ShadowToast.getTextOfLatestToast());
        // Zero is refused with a toast, and the quantity dialog stays open for another try.
        assertTrue(host.dialog() instanceof EditNumDialog);
        host.type("et_num", "9");
        host.click("tv_confirm");
        assertEquals("Not enough in stock", ShadowToast.getTextOfLatestToast());
        // Nine is more than the stock, so the quantity ends at 5 and the price follows: 5 × 54.00
        // = 270.00.
        assertEquals("5", text("tvNum"));
        // Each change asks the server for the price; the next waits for its answer, so that the
        // answers cannot cross.
        assertTrue(settle(() -> text("tvPrice").equals("¥270.00")));
        host.click("llNum");
        host.type("et_num", "2");
        host.click("tv_confirm");
        // 2 × 54.00 = 108.00.
        assertTrue(settle(() -> text("tvPrice").equals("¥108.00")));
        host.clickItem("recyclerView", 2);
        // The third row of the list prices the two phones at ¥288.00 together.
        assertTrue(settle(() -> text("tvPrice").equals("¥288.00")));

        host.click("tvBuy");
        assertTrue(settle(() -> text("tvMoney").equals("¥288.00")));
        host.click("tvPay");
        // tvPay does nothing but toast until a way to pay is chosen; pay() chooses one first.
        assertEquals("Please choose a way to pay", ShadowToast.getTextOfLatestToast());
        String page = pay();
        // The page is passed as the message, so a failed check prints what the pay page said.
        assertTrue(page, page.contains("¥288.00") && page.contains("is unpaid"));

        route("/cloudphonebuy/activity/OrderListActivity", "", 0);
        assertTrue(settle(() -> count("recyclerView") == 1));
        assertEquals("Unpaid", orderRow(0, R.id.tvStatus));
        // The order row shows the amount without the currency sign, and the quantity as "x2".
        assertEquals("288.00", orderRow(0, R.id.tvRealAmount));
        assertEquals("x2", orderRow(0, R.id.tvNumber));
    }

    @Test
    public void aSkuOutOfStockGetsTheNoticeInsteadOfTheQuantity() {
        host.click("tvBuy");
        assertTrue(settle(() -> !text("tvPrice").isEmpty()));
        // Clicks the third child of the radio group directly, since it is a view and not a list
        // row.
        host.<RadioGroup>find("rgSku").getChildAt(2).performClick();
        assertTrue(settle(() -> text("tvPrice").equals("¥162.00")));
        host.click("llNum");
        // For a configuration with no stock, tapping the quantity opens the inventory notice
        // instead of EditNumDialog.
        assertTrue(host.dialog() instanceof InsufficientInventoryDialog);
        assertEquals("Flagship is out of stock at the moment. Please choose another configuration or try again later.",
                host.<TextView>find("tvContent").getText().toString());
    }

    @Test
    public void renewsOnePhoneFromItsSheetAndTwoPhonesByDuration() throws Exception {
        // Renews row 0, CP10001, from its own sheet.
        openSheet(0, "tv_renew");
        assertTrue(settle(() -> text("tvPrice").equals("¥54.00")));
        host.click("llPackage");
        host.clickItem("recyclerView", 0);
        host.click("tv_confirm");
        // Choosing the first package row lowers the renewal from ¥54.00 to ¥14.00.
        assertTrue(settle(() -> text("tvPrice").equals("¥14.00")));
        host.click("tvRenew");
        assertTrue(pay().contains("¥14.00"));

        // The phone selection screen serves renewal when phone_select_vip is 1, and upgrade when
        // it is 3.
        route("/cloudphone/activity/PhoneSelectVipActivity", "phone_select_vip", 1);
        assertTrue(settle(() -> count("rvPhone") == 2));
        host.click("tvNext");
        assertEquals("Please choose phones", ShadowToast.getTextOfLatestToast());
        host.clickItem("rvPhone", 0);
        host.clickItem("rvPhone", 1);
        host.click("tvNext");
        // Two phones at the starting ¥54.00 each come to ¥108.00, and tv_num shows the count.
        assertTrue(settle(() -> text("tvPrice").equals("¥108.00")));
        assertEquals("2", text("tv_num"));
        host.click("fl_package");
        assertTrue(settle(() -> host.dialog() instanceof RenewDurationDialog));
        host.clickItem("recyclerView", 2);
        // The third duration row gives ¥288.00 for two phones, the same as buying two with the
        // third row.
        assertTrue(settle(() -> text("tvPrice").equals("¥288.00")));
        host.click("tvNext");
        assertTrue(pay().contains("¥288.00"));
    }

    @Test
    public void upgradesAPhoneForTheDaysItHasLeft() throws Exception {
        route("/cloudphone/activity/PhoneSelectVipActivity", "phone_select_vip", 3);
        assertTrue(settle(() -> count("rvPhone") == 2));
        // Row 1 is CP10002, the phone with two days left.
        host.clickItem("rvPhone", 1);
        host.click("tvNext");
        assertTrue(settle(() -> host.top() instanceof SelectUpgradedActivity
                && count("recyclerView") == 3));
        host.clickItem("recyclerView", 0);
        host.click("tvUpgrade");
        // With only row 0 chosen, tvUpgrade still refuses with this toast.
        assertEquals("Please choose a configuration to upgrade to", ShadowToast.getTextOfLatestToast());
        host.clickItem("recyclerView", 2);
        // Flagship costs 4.00 a day more than Standard, for CP10002's two days left.
        assertTrue(settle(() -> text("tvPrice").equals("¥8.00")));
        host.click("tvUpgrade");
        assertTrue(pay().contains("¥8.00"));
    }

    @Test
    public void ordersByStatusWithDetailCancelBuyAgainAndPay() throws Exception {
        // Makes a renewal order for CP10001 and leaves it unpaid.
        openSheet(0, "tv_renew");
        assertTrue(settle(() -> !text("tvPrice").isEmpty()));
        host.click("tvRenew");
        pay();
        back();
        host.click("tvBuy");
        assertTrue(settle(() -> !text("tvPrice").isEmpty()));
        host.click("tvBuy");
        pay();
        // Read right after the second pay(), so this is the purchase order; marking it paid leaves
        // one order of each state.
        String bought = orderNo();
        host.server.markPaid(bought);

        route("/cloudphonebuy/activity/OrderListActivity", "", 0);
        assertTrue(settle(() -> count("recyclerView") == 2));
        host.click("rbUnpaid");
        // The unpaid filter hides the paid purchase and keeps only the renewal.
        assertTrue(settle(() -> count("recyclerView") == 1));
        assertEquals("Renew phone", orderRow(0, R.id.tvVipName));
        host.clickItem("recyclerView", 0);
        assertTrue(settle(() -> host.find("llDetail").getVisibility() == View.VISIBLE));
        // The detail panel names the renewed phone; the full-width colon is part of the shown
        // text.
        assertEquals("id：CP10001", text("tvOldId"));
        host.click("tvDetailClose");

        host.click("tvCancel");
        assertTrue(host.dialog() instanceof CancelOrderDialog);
        host.click("tvConfirm");
        // Once cancelled, the order leaves the unpaid filter, so that list is empty.
        assertTrue(settle(() -> count("recyclerView") == 0));
        host.click("rbCancelled");
        assertTrue(settle(() -> count("recyclerView") == 1));
        host.click("tvAgain");
        host.click("rbAll");
        // tvAgain on the cancelled order makes a new order. The All list then shows three, newest
        // first: new unpaid, paid, cancelled.
        assertTrue(settle(() -> count("recyclerView") == 3));
        assertEquals("Unpaid", orderRow(0, R.id.tvStatus));
        assertEquals("Paid", orderRow(1, R.id.tvStatus));
        assertEquals("Cancelled", orderRow(2, R.id.tvStatus));
        host.click("tvToPay");
        // Two links were sent by the earlier payments, so tvToPay's is the third. Its last segment
        // must match the order number on the top row.
        assertTrue(settle(() -> host.outside.size() == 3 && orderNo().equals(orderRow(0, R.id.tvOrderNum))));
    }

    @Test
    public void buysOneClickDevicesFromTheModelChange() throws Exception {
        openSheet(0, "tv_model");
        host.click("tvBuy");
        // The model change sheet leads to the one-click device screen, which offers three prices.
        assertTrue(settle(() -> host.top() instanceof BuyOneClickDeviceActivity
                && count("rvPrice") == 3));
        assertEquals("Phone 1: 3 free and 0 paid changes left", text("tvPhone"));
        host.click("tvBuy");
        assertTrue(pay().contains("¥20.00"));
    }

    @Test
    public void aPaidOrderAddsRenewsAndUpgradesThePhones() throws Exception {
        // CP10001's expiry before anything is bought, to measure the renewal against.
        long expire = phones().get(0).getExpire();
        host.click("tvBuy");
        assertTrue(settle(() -> !text("tvPrice").isEmpty()));
        host.click("tvBuy");
        pay();
        host.server.markPaid(orderNo());
        back();
        openSheet(0, "tv_renew");
        assertTrue(settle(() -> !text("tvPrice").isEmpty()));
        host.click("tvRenew");
        pay();
        host.server.markPaid(orderNo());
        back();
        // Upgrades row 1, CP10002, choosing configuration row 1.
        openSheet(1, "tv_update");
        assertTrue(settle(() -> count("recyclerView") == 3));
        host.clickItem("recyclerView", 1);
        assertTrue(settle(() -> !text("tvPrice").isEmpty()));
        host.click("tvUpgrade");
        pay();
        host.server.markPaid(orderNo());
        back();

        // Pull-to-refresh reloads the list, so it shows the effect of the three paid orders.
        host.swipe("swipeRefresh", true);
        assertTrue(settle(() -> phones().size() == 3));
        // The expiry difference in milliseconds, divided by 86,400,000 ms per day and rounded,
        // shows the renewal at its starting package added 30 days.
        assertEquals(30, Math.round((phones().get(0).getExpire() - expire) / 86_400_000.0));
        // Row 1 (CP10002) carries the upgraded alias code, and the bought phone, added last at row
        // 2, carries VIP.
        assertEquals("GVIP", phones().get(1).getAliasCode());
        assertEquals("VIP", phones().get(2).getAliasCode());
    }
}
