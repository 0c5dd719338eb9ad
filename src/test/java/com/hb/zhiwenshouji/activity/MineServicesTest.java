/*
 * Tests the help center, feedback and message screens, each opened from the mine tab of the one
 * account that setUp registers. row reads a text view inside a list row and returns an empty
 * string while that row has no view holder, so waitUntil can poll it before the list is laid out.
 * The help test fetches the page the web view loaded and checks its body. The feedback test checks
 * what the fake server recorded, and the message tests count the rows the adapter has loaded.
 */
package com.hb.zhiwenshouji.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hb.zhiwenshouji.Host;
import com.hb.zhiwenshouji.R;
import com.hb.zhiwenshouji.bean.mine.message.NoticePageItem;

import java.io.File;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Help, feedback and messages, each opened from the mine tab of a signed-in user.
 */
@RunWith(RobolectricTestRunner.class)
public class MineServicesTest {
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

    private void openMine() {
        host.openSignedIn(token);
        host.click("tabMine");
    }

    private String text(String id) {
        return host.<TextView>find(id).getText().toString();
    }

    /** The text of view id in row n of a list. */
    private String row(String list, int n, int id) {
        RecyclerView.ViewHolder holder = host.<RecyclerView>find(list).findViewHolderForAdapterPosition(n);
        // A position without a bound view holder reads as empty text instead of throwing, which
        // lets polling start before layout.
        return holder == null ? "" : ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }

    private BaseQuickAdapter<?, ?> adapter() {
        // Always reads the list with id rvList, which every screen tested here uses.
        return (BaseQuickAdapter<?, ?>) host.<RecyclerView>find("rvList").getAdapter();
    }

    private int messages() {
        // Counts the items loaded into the adapter, not the rows on screen.
        return adapter().getData().size();
    }

    @Test
    public void helpOpensAGroupThenAnEntrysPage() throws Exception {
        openMine();
        host.click("helpCenterItem");
        assertTrue(host.waitUntil(() -> "Buying and renewal".equals(row("rvList", 1, R.id.tv))));
        RecyclerView entries = host.<RecyclerView>find("rvList").findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.recyclerView);
        // The help groups start collapsed, so the entry list inside the second group is hidden.
        assertEquals(View.GONE, entries.getVisibility());

        host.clickItem("rvList", 1);
        // The row is looked up again after the click, so the check reads the row as it is bound
        // now.
        entries = host.<RecyclerView>find("rvList").findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.recyclerView);
        assertEquals(View.VISIBLE, entries.getVisibility());
        entries.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(host.waitUntil(() -> host.top() instanceof MineWebActivity));
        assertEquals("What is a redemption code?", host.<Toolbar>find("titleBar").getTitle());
        // The last URL the web view loaded is fetched over HTTP. The body must hold the entry's
        // text, and the page is the failure message if it does not.
        String url = shadowOf(host.<WebView>find("webView")).getLastLoadedUrl();
        String page = HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(url)).build(),
                HttpResponse.BodyHandlers.ofString()).body();
        assertTrue(page, page.contains("A code that gives a phone of a model for some days"));
    }

    @Test
    public void feedbackWithoutTextIsRefusedThenSentWithItsTypeContactAndPicture() throws Exception {
        // The picture put into the host is the one tvAddImage attaches, as the later check of its
        // path shows.
        File picture = host.putFile(new File("src/main/res/drawable-xhdpi/ic_service_wechat.png"));
        openMine();
        host.click("feedbackItem");
        // The feedback type in row 1 is recorded by the server as type 2.
        host.clickItem("rvType", 1);
        host.click("btnSubmit");
        assertTrue(host.waitUntil(() -> "Please describe the problem or your suggestion".equals(ShadowToast.getTextOfLatestToast())));
        // A refused submit sends nothing to the server.
        assertTrue(host.server.feedback().isEmpty());

        host.type("etFeedback", "The screen froze");
        host.type("etContact", "ann@example.com");
        host.click("tvAddImage");
        host.click("ivImage");
        assertTrue(host.top() instanceof WebImageActivity);
        // Tapping the attached thumbnail opens the image viewer with the file's path as its url
        // extra.
        assertEquals(picture.getPath(), host.top().getIntent().getStringExtra("url"));
        host.back();
        host.click("btnSubmit");
        assertTrue(host.waitUntil(() -> host.top() instanceof MainActivity));
        assertEquals("Thank you for your feedback", ShadowToast.getTextOfLatestToast());
        // The server keeps one line per feedback, with the type, text, contact and attachment
        // paths.
        assertEquals("type 2: The screen froze (contact: ann@example.com, attachments: [\"" + picture.getPath() + "\"])",
                String.join("\n", host.server.feedback()));
    }

    @Test
    public void readingOneOfTwoUnreadMessagesLowersTheUnreadCountsByOne() {
        host.server.addMessage("13800000000", "Hello");
        host.server.addMessage("13800000000", "Welcome");
        openMine();
        assertTrue(host.waitUntil(() -> "2".equals(text("unreadCountText"))));
        host.click("messageItem");
        assertTrue(host.waitUntil(() -> "2".equals(text("tvUnread"))));
        host.click("llOfficial");
        // The newest message comes first, so Welcome, added last, is in row 0. The test waits on
        // row 1 because the list fills asynchronously.
        assertTrue(host.waitUntil(() -> "Unread".equals(row("rvList", 1, R.id.tvStatus))));
        assertEquals("Welcome", row("rvList", 0, R.id.tvTitle));
        assertEquals("Unread", row("rvList", 0, R.id.tvStatus));

        host.clickItem("rvList", 0);
        assertTrue(host.waitUntil(() -> host.top() instanceof MsgNoticeDetailsActivity && "Welcome".equals(text("tvContent"))));
        host.back();
        // Reading row 0 marks only that row as read.
        assertTrue(host.waitUntil(() -> "Read".equals(row("rvList", 0, R.id.tvStatus))));
        assertEquals("Unread", row("rvList", 1, R.id.tvStatus));
        host.back();
        // Each screen refreshes its count on return, so the message center and then the mine tab
        // drop from 2 to 1.
        assertTrue(host.waitUntil(() -> "1".equals(text("tvUnread"))));
        host.back();
        assertTrue(host.waitUntil(() -> "1".equals(text("unreadCountText"))));
    }

    @Test
    public void messagesComeTenAPageAndTheRestLoadAtTheEnd() {
        for (int i = 1; i <= 12; i++) {
            host.server.addMessage("13800000000", "Notice " + i);
        }
        openMine();
        host.click("messageItem");
        host.click("llOfficial");
        // Pages hold ten messages, newest first, so the first page is Notice 12 down to Notice 3.
        assertTrue(host.waitUntil(() -> messages() == 10));
        assertEquals("Notice 12", row("rvList", 0, R.id.tvTitle));
        host.swipe("rvList", false);
        host.swipe("rvList", false);
        // Swiping to the end loads the remaining two, which ends the list with Notice 1 at index
        // 11.
        assertTrue(host.waitUntil(() -> messages() == 12));
        assertEquals("Notice 1", ((NoticePageItem) adapter().getItem(11)).getTitle());
    }
}
