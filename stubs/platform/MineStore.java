/* Stand-in for the cloud-phone platform server (which runs and commands cloud phones and is not rebuilt here): mine tab state. */
package platform;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

/**
 * What the mine tab reads: each team's one-click refreshes left, each account's unread messages,
 * the latest published version of the app with its APK, and the online customer-service page.
 */
final class MineStore {
    private final AccountStore accounts;
    private final Supplier<String> baseUrl;
    private final Map<String, List<String>> unread = new HashMap<>();
    private String versionName;
    private boolean forceFlag;

    MineStore(AccountStore accounts, Supplier<String> baseUrl) {
        this.accounts = accounts;
        this.baseUrl = baseUrl;
    }

    // ---- Java API ----

    /** A message (a notice) to the login's account, unread. */
    synchronized void addMessage(String login, String text) {
        unread.computeIfAbsent(accounts.accountIdOf(login), id -> new ArrayList<>()).add(text);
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
        return unread.getOrDefault(accounts.accountId(token), List.of()).size();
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
        return ("Stand-in APK of version " + versionName).getBytes(StandardCharsets.UTF_8);
    }

    static byte[] kefuPage() {
        return "<html><body><h1>Online customer service</h1><p>An agent will answer you here.</p></body></html>"
                .getBytes(StandardCharsets.UTF_8);
    }
}
