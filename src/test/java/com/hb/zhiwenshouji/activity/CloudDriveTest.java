/*
 * Tests the cloud drive of a team owner: uploads through the file picker and progress screen,
 * sending files to phones, running out of space, and buying or renewing an expansion. setUp puts a
 * picture and a 1.5 MB file on the device and opens the drive before every test. Payment goes
 * through the pay page: tapping pay opens a URL outside the app, that page is fetched over HTTP,
 * and its order counts only after the server's markPaid.
 */
package com.hb.zhiwenshouji.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hb.select_file.bean.AddFileBean;
import com.hb.zhiwenshouji.Host;
import com.hb.zhiwenshouji.bean.mine.cloud_drive.FilePageItem;
import com.hb.zhiwenshouji.bean.mine.cloud_drive.UploadFileBean;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.dialog.CloudDriveExpiredDialog;

/**
 * The cloud drive of a team owner signed in with two phones (CP10002 stopped), opened from the mine
 * tab, with a picture and a 1.5 MB APK on the phone's storage. Billing answers unpaid: only the
 * test pays an order.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class CloudDriveTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private Host host;
    private File picture;

    @Before
    public void setUp() throws IOException {
        host = new Host();
        String token = host.registerPhone("13800000000", "secret");
        host.server.addPhones("13800000000", 2, null);
        host.server.stopPhone("CP10002");
        picture = host.putFile(new File("src/main/res/drawable-xhdpi/ic_service_wechat.png"));
        // 3 << 19 is 1,572,864 bytes, exactly 1.5 MB.
        host.putFile(file("game.apk", 3 << 19));
        host.openSignedIn(token);
        openDrive();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    private File file(String name, long size) throws IOException {
        File file = folder.newFile(name);
        try (RandomAccessFile bytes = new RandomAccessFile(file, "rw")) {
            // setLength gives the file its size without writing any data, so large test files cost
            // no time to fill.
            bytes.setLength(size);
        }
        return file;
    }

    private boolean settle(BooleanSupplier condition) {
        return host.waitUntil(() -> {
            host.advance(Duration.ofMillis(200));
            return condition.getAsBoolean();
        });
    }

    private String text(String id) {
        return host.<TextView>find(id).getText().toString();
    }

    private CloudDriveActivity openDrive() {
        host.click("tabMine");
        assertTrue(settle(() -> !text("userIdText").isEmpty()));
        host.click("cloudDriveItem");
        CloudDriveActivity drive = (CloudDriveActivity) host.top();
        // The drive field is set once its data has loaded; until then the screen has nothing to
        // check.
        assertTrue(settle(() -> drive.drive != null));
        return drive;
    }

    private Map<String, Long> files() {
        return ((CloudDriveActivity) host.top()).fileAdapter.getData().stream().collect(Collectors.toMap(FilePageItem::getName, FilePageItem::getSize));
    }

    /** Picks the files by name, uploads them and comes back to the drive when each is done. */
    private List<UploadFileBean> upload(String... names) {
        host.click("tvUpload");
        SelectFileActivity picker = (SelectFileActivity) host.top();
        if (picker.adapter.getData().isEmpty()) {
            host.back(true);
        }
        for (String name : names) {
            List<AddFileBean> found = picker.adapter.getData();
            for (int i = 0; i < found.size(); i++) {
                // Every row whose path ends with the name gets ticked, so the name has to match
                // one file only.
                if (found.get(i).getPath().endsWith(name)) {
                    host.clickItem("recyclerView", i);
                }
            }
        }
        host.click("tvConfirm");
        FileUploadProgressActivity progress = (FileUploadProgressActivity) host.top();
        // Each upload is done once it reaches 100 or stops being normal, so a failed upload ends
        // the wait too.
        assertTrue(settle(() -> progress.adapter.getData().stream().allMatch(u -> u.getProgress() == 100 || !u.isNormal())));
        // The list is copied before leaving, so callers can still read the results after the
        // progress screen closes.
        List<UploadFileBean> uploads = new ArrayList<>(progress.adapter.getData());
        host.back();
        return uploads;
    }

    /** Pays with the first way of the first area; returns the pay page's text and leaves its order's number. */
    private String pay(List<String> orders) throws Exception {
        // The pay page is ready once its list shows two payment areas.
        assertTrue(settle(() -> host.top() instanceof PayOrderActivity && host.<RecyclerView>find("recyclerView").getChildCount() == 2));
        host.clickItem("recyclerView", 0);
        host.click("ivAgree");
        // outside records what the app opened outside itself; paying must add exactly one entry.
        int opened = host.outside.size();
        host.click("tvPay");
        assertTrue(settle(() -> host.outside.size() == opened + 1));
        String url = host.outside.get(opened).getDataString();
        // The order number is the last path segment of the pay URL.
        orders.add(url.substring(url.lastIndexOf('/') + 1));
        return HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(url)).build(), HttpResponse.BodyHandlers.ofString()).body();
    }

    @Test
    public void uploadsAPictureAndAnApkThatTheDriveListsWithTheirSizesAndCapacity() {
        List<UploadFileBean> uploads = upload("ic_service_wechat.png", "game.apk");
        assertTrue(uploads.stream().allMatch(UploadFileBean::isNormal));
        // The picture's share is small enough that only the APK's 1.5 MB shows in the capacity
        // line.
        assertTrue(settle(() -> files().size() == 2 && text("tvCapacity").equals("Used 1.5 MB of 20 MB")));
        assertEquals(Map.of("ic_service_wechat.png", picture.length(), "game.apk", 3L << 19), files());
        host.click("tvCapacity");
        assertEquals("Total:20 MB", text("tvTotal"));
        // Free space is 20 − 1.5 = 18.5 MB.
        assertEquals("Free:18.5 MB", text("tvFree"));

        host.dialog().dismiss();
        // The second type tab filters the list to the APK.
        host.<RadioGroup>find("rgType").getChildAt(1).performClick();
        assertTrue(settle(() -> files().keySet().equals(Set.of("game.apk"))));
    }

    @Test
    public void sendsATickedFileToRunningPhonesOnlyThenDeletesIt() {
        upload("game.apk");
        assertTrue(settle(() -> files().size() == 1));
        host.clickItem("rvFile", 0);
        host.click("tvPush");
        assertTrue(settle(() -> host.<RecyclerView>find("rvPhone").getChildCount() == 2));
        // Row 1 is CP10002, which setUp stopped, so sending to it is refused and nothing reaches
        // it.
        host.clickItem("rvPhone", 1);
        host.click("tvPushConfirm");
        assertTrue(settle(() -> "CP10002 is not running".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(host.server.phoneFiles("CP10002").isEmpty());
        // Unticks CP10002 and ticks CP10001, the running phone.
        host.clickItem("rvPhone", 1);
        host.clickItem("rvPhone", 0);
        host.click("tvPushConfirm");
        assertTrue(settle(() -> "Sent to the phones".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(List.of("game.apk"), host.server.phoneFiles("CP10001"));

        host.click("tvDelete");
        assertTrue(settle(() -> files().isEmpty() && text("tvCapacity").equals("Used 0 B of 20 MB")));
    }

    @Test
    public void aFileBeyondTheFreeSpaceFailsAndAnExpansionEndingSoonShowsTheFilesItTakes() throws IOException {
        // 21 << 20 is 21 MB, more than the 20 MB drive holds, so the upload fails.
        host.putFile(file("movie.mp4", 21 << 20));
        assertFalse(upload("movie.mp4").get(0).isNormal());
        assertEquals("Not enough space in the cloud drive", ShadowToast.getTextOfLatestToast());

        // An expansion is added that ends soon, so reopening the drive shows the expiry dialog.
        host.server.addExpansion("13800000000", 3);
        host.back();
        openDrive();
        assertTrue(host.dialog() instanceof CloudDriveExpiredDialog);
        host.click("tv_cancel");
        upload("game.apk");
        // With the expansion the 21 MB file now fits alongside the 1.5 MB one.
        upload("movie.mp4");
        host.back();
        openDrive();
        host.click("tv_confirm");
        WaitDeleteFileActivity wait = (WaitDeleteFileActivity) host.top();
        // 22.5 MB in a drive that goes back to 20 MB: the newest file goes.
        assertTrue(settle(() -> wait.fileAdapter.getData().size() == 1 && wait.expansionAdapter.getData().size() == 1));
        assertEquals("movie.mp4", wait.fileAdapter.getData().get(0).getName());
    }

    @Test
    public void buysAnExpansionThatCountsOnlyOnceBillingHasPaidIt() throws Exception {
        host.click("tvExpansion");
        assertTrue(settle(() -> text("tvMoney").equals("¥10.00")));
        host.clickItem("recyclerView", 1);
        host.clickItem("rvDuration", 1);
        // The second size with the second duration costs ¥48.60, up from the first choice's
        // ¥10.00.
        assertEquals("¥48.60", text("tvMoney"));
        host.click("tvBuy");
        List<String> orders = new ArrayList<>();
        String page = pay(orders);
        assertTrue(page, page.contains("¥48.60") && page.contains("is unpaid"));
        host.back();
        host.back();
        openDrive();
        // An unpaid order leaves the capacity at the base 20 MB.
        assertEquals("Used 0 B of 20 MB", text("tvCapacity"));

        host.server.markPaid(orders.get(0));
        host.back();
        openDrive();
        // Once billing has paid it, the expansion adds to the total.
        assertEquals("Used 0 B of 100.02 GB", text("tvCapacity"));
    }

    @Test
    public void renewsTheExpansionEndingSoonSoThatItNoLongerWarns() throws Exception {
        host.server.addExpansion("13800000000", 3);
        host.back();
        openDrive();
        host.click("tv_cancel");
        host.click("tvRenew");
        assertTrue(settle(() -> text("tvMoney").endsWith("¥10.00")));
        host.clickItem("rvDuration", 2);
        host.click("tvBuy");
        List<String> orders = new ArrayList<>();
        // The third duration of the renewal costs ¥96.00.
        assertTrue(pay(orders).contains("¥96.00"));
        host.back();
        host.back();
        openDrive();
        // The unpaid renewal does not stop the warning.
        assertTrue(host.dialog() instanceof CloudDriveExpiredDialog);

        host.server.markPaid(orders.get(0));
        host.dialog().dismiss();
        host.back();
        openDrive();
        // Once the renewal is paid the drive opens with no dialog.
        assertEquals(null, host.dialog());
    }
}
