/* Stand-in for the cloud-phone platform server (which runs and commands cloud phones and is not rebuilt here): help and feedback. */
package platform;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

/**
 * The help centre's groups and entries (each entry a page it serves at help/SID) and the feedback
 * received.
 */
final class HelpStore {
    /** Each group: its name, then its entries' titles and texts. */
    private static final String[][] GROUPS = {
            {"Getting started", "What is a cloud phone?", "An Android phone that runs in our data centre. You see and use its screen in this app.",
                    "How do I use a phone?", "Tap a running phone on the home tab to connect to it and drive its screen."},
            {"Buying and renewal", "How do I buy a phone?", "Tap Buy phones on the mine tab, choose a model and a package, then pay.",
                    "What is a redemption code?", "A code that gives a phone of a model for some days: redeem it as a new phone or to renew one."},
            {"Account", "I forgot my password", "On the sign-in screen tap Forgot password and reset it with a code sent to your phone or e-mail."}};

    private final AccountStore accounts;
    private final Supplier<String> baseUrl;
    private final List<String> feedback = new ArrayList<>();

    HelpStore(AccountStore accounts, Supplier<String> baseUrl) {
        this.accounts = accounts;
        this.baseUrl = baseUrl;
    }

    // ---- Java API ----

    synchronized List<String> feedback() {
        return new ArrayList<>(feedback);
    }

    // ---- endpoints ----

    JsonArray groups(String token) {
        accounts.requireToken(token);
        JsonArray list = new JsonArray();
        for (int g = 0; g < GROUPS.length; g++) {
            JsonArray faqs = new JsonArray();
            for (int e = 1; e < GROUPS[g].length; e += 2) {
                JsonObject faq = new JsonObject();
                faq.addProperty("sid", sid(g, e));
                faq.addProperty("title", GROUPS[g][e]);
                faqs.add(faq);
            }
            JsonObject group = new JsonObject();
            group.addProperty("name", GROUPS[g][0]);
            group.add("faqs", faqs);
            list.add(group);
        }
        return list;
    }

    JsonObject detail(String token, String sid) {
        accounts.requireToken(token);
        String[] entry = entry(sid);
        if (entry == null) {
            throw new ApiError(ApiError.BAD_REQUEST, "No such help entry");
        }
        JsonObject detail = new JsonObject();
        detail.addProperty("title", entry[0]);
        detail.addProperty("url", baseUrl.get() + "help/" + sid);
        return detail;
    }

    /** The entry's page (help/SID), or null for no entry. */
    static byte[] page(String path) {
        String[] entry = entry(path.substring("/help/".length()));
        return entry == null ? null : ("<html><head><title>" + entry[0] + "</title></head><body><h1>" + entry[0] + "</h1><p>"
                + entry[1] + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
    }

    /** Keeps a feedback: its type (1 to 3), text (needed), contact and attachments (as the app sent them). */
    synchronized String feedback(String token, int type, String text, String contact, JsonArray attachments) {
        accounts.requireToken(token);
        if (text == null || text.isBlank()) {
            throw new ApiError(ApiError.INVALID_REQUEST, "Please describe the problem or your suggestion");
        }
        if (type < 1 || type > 3) {
            throw new ApiError(ApiError.INVALID_REQUEST, "No such feedback type");
        }
        String received = "type " + type + ": " + text.trim() + " (contact: " + contact + ", attachments: " + attachments + ")";
        feedback.add(received);
        System.out.println("[platform] feedback: " + received);
        return "success";
    }

    private static String sid(int group, int entry) {
        return "H" + (group + 1) + "-" + (entry + 1) / 2;
    }

    /** The title and text of the entry with this sid, or null. */
    private static String[] entry(String sid) {
        for (int g = 0; g < GROUPS.length; g++) {
            for (int e = 1; e < GROUPS[g].length; e += 2) {
                if (sid(g, e).equals(sid)) {
                    return new String[] {GROUPS[g][e], GROUPS[g][e + 1]};
                }
            }
        }
        return null;
    }
}
