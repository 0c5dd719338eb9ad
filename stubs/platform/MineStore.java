/* Stand-in for the cloud-phone platform server (which runs and commands cloud phones and is not rebuilt here): mine tab state. */
package platform;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

/**
 * What the mine tab reads: each team's one-click refreshes left, each account's official messages
 * (read or not), the latest published version of the app with its APK, and the online
 * customer-service page.
 */
final class MineStore {
    /** An official message to an account: its text is both title and content. */
    private static final class Message {
        String sid;
        String text;
        long time = System.currentTimeMillis();
        boolean viewed;
    }

    private final AccountStore accounts;
    private final Supplier<String> baseUrl;
    private final Map<String, List<Message>> messages = new HashMap<>();
    private int nextMessage = 1;
    private String versionName;
    private boolean forceFlag;

    MineStore(AccountStore accounts, Supplier<String> baseUrl) {
        this.accounts = accounts;
        this.baseUrl = baseUrl;
    }

    // ---- Java API ----

    /** A message (a notice) to the login's account, unread. */
    synchronized void addMessage(String login, String text) {
        Message message = new Message();
        message.sid = "M" + nextMessage++;
        message.text = text;
        messages.computeIfAbsent(accounts.accountIdOf(login), id -> new ArrayList<>()).add(message);
    }

    /** Publishes a version of the app; a forced one must be installed to go on. */
    synchronized void setVersion(String name, boolean force) {
        versionName = name;
        forceFlag = force;
    }

    // ---- endpoints ----

    JsonObject cloudInfo(String token) {
        JsonObject data = new JsonObject();
        data.addProperty("refreshCount", accounts.team(token).refreshCount);
        return data;
    }

    synchronized int unreadCount(String token) {
        return (int) messages(token).stream().filter(m -> !m.viewed).count();
    }

    /** A page of the account's messages, newest first. */
    synchronized JsonObject messagePage(String token, int pageNo, int pageSize) {
        List<Message> newest = new ArrayList<>(messages(token));
        Collections.reverse(newest);
        JsonArray list = new JsonArray();
        page(newest, pageNo, pageSize).forEach(m -> list.add(json(m)));
        JsonObject page = new JsonObject();
        page.add("list", list);
        page.addProperty("total", newest.size());
        return page;
    }

    /** One of the account's messages, which is read from now on. */
    synchronized JsonObject message(String token, String sid) {
        Message message = messages(token).stream().filter(m -> m.sid.equals(sid)).findFirst()
                .orElseThrow(() -> new ApiError(ApiError.BAD_REQUEST, "No such message"));
        message.viewed = true;
        return json(message);
    }

    /** The latest version, or null while none is published. */
    synchronized JsonElement version(String token) {
        accounts.requireToken(token);
        if (versionName == null) {
            return JsonNull.INSTANCE;
        }
        JsonObject data = new JsonObject();
        data.addProperty("versionName", versionName);
        data.addProperty("updateContent", "<b>" + versionName + "</b><br>Improvements and fixes.");
        data.addProperty("forceFlag", forceFlag);
        data.addProperty("downloadUrl", baseUrl.get() + "download/app-" + versionName + ".apk");
        return data;
    }

    /** The published APK at this path (download/app-NAME.apk), or null for another one. */
    synchronized byte[] apk(String path) {
        if (versionName == null || !path.equals("/download/app-" + versionName + ".apk")) {
            return null;
        }
        // The bytes served at this address are a short UTF-8 text naming the version, not an
        // Android package as the platform's published download would be.
        return ("Stand-in APK of version " + versionName).getBytes(StandardCharsets.UTF_8);
    }

    /** The rows of page pageNo (from 1) of pageSize rows. */
    static <T> List<T> page(List<T> all, int pageNo, int pageSize) {
        int from = Math.min(all.size(), Math.max(0, (pageNo - 1) * pageSize));
        return all.subList(from, Math.min(all.size(), from + pageSize));
    }

    private List<Message> messages(String token) {
        return messages.getOrDefault(accounts.accountId(token), List.of());
    }

    private static JsonObject json(Message message) {
        JsonObject row = new JsonObject();
        row.addProperty("sid", message.sid);
        row.addProperty("title", message.text);
        row.addProperty("content", message.text);
        row.addProperty("createTime", message.time);
        row.addProperty("viewed", message.viewed);
        return row;
    }

    static byte[] kefuPage() {
        return "<html><body><h1>Online customer service</h1><p>An agent will answer you here.</p></body></html>"
                .getBytes(StandardCharsets.UTF_8);
    }
}
