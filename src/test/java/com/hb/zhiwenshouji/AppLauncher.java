/*
 * A JUnit test under Robolectric that also serves as a command-line driver. main passes its
 * arguments in through the launcher.steps system property, runs the class with JUnitCore and exits
 * with 1 on any failure. run starts a Host and opens the launcher activity; then, for each
 * non-empty step, it calls perform and then show, which pumps the main looper, reports what is on
 * screen and saves a screenshot. perform maps each step's first word to calls on host or
 * host.server. show keeps counters in fields so that each toast, outside page, web page and log
 * line is printed only once.
 */
package com.hb.zhiwenshouji;

import android.app.Activity;
import android.os.Bundle;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.TextView;

import java.io.File;
import java.io.Serializable;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.osmdroid.util.MapTileIndex;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Root$$app;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hb.common.cloudphonebuy.OrderCommonBean;
import com.hb.zhiwenshouji.bean.cloudphone.UserGroupAccreditBean;
import com.hb.zhiwenshouji.bean.mine.member.AccountBean;

import app.tiles.TianDiTuSources;

/**
 * Starts the app under Robolectric, its host here: the platform server stand-in, then the
 * manifest's launcher activity. Each step given on the command line is then done as a person
 * would; after the start and after each step it prints the screen, dialog and toast that show and
 * writes screenshots to target/screens/.
 *
 * <pre>
 * mvn -q test-compile exec:java -Dexec.args="'click tv_confirm' 'click tvGoRegister' ..."
 * </pre>
 * Steps: click ID | type ID TEXT | code ID TARGET (types the code the server sent to TARGET, e.g.
 * "+86 13800000000" or an e-mail address) | link N (taps link N of the agreement text) |
 * item ID N (taps row N of a list) | swipe ID down|up (pulls a view down, or scrolls it on) | puzzle (drags the captcha piece to its gap) |
 * account MOBILE PASSWORD (the server registers a +86 phone account) |
 * member OWNER MEMBER (the server adds MEMBER to OWNER's team) | maintenance on|off |
 * phones MOBILE N [GROUP] (the server gives MOBILE's own team N phones, in GROUP if given) |
 * stop ALIAS (the server stops that phone) |
 * allow | deny (answers the system's permission prompt, else the settings page outside the app
 * opened last, and comes back) | volume up|down (presses a volume key) |
 * copy ALIAS TEXT (the cloud phone copies TEXT) | join ALIAS (another device connects to that phone) |
 * wait SECONDS | restart (starts the launcher activity again) |
 * tile Z/X/Y (prints the address the map tile source builds for that tile; fetches nothing) |
 * route PATH [KEY=N] (opens the screen at that route, with an int extra, as the mine tab and the menus do) |
 * back (the back key) |
 * file FILE (copies a file from this machine onto the phone's storage; a picture also
 * for its gallery) |
 * message LOGIN TEXT (the server sends LOGIN's account a message) | version NAME [force] (the
 * server publishes version NAME of the app, with its APK) | service off (the contact configuration
 * names no customer-service channel) |
 * usergroup OWNER NAME MEMBER... (the server gives OWNER's team a user group NAME of those members) |
 * cdkey LOGIN ALIAS (the server makes a redemption code of LOGIN's phone ALIAS, as the app does) |
 * expansion LOGIN DAYS (the server gives LOGIN's own team a 50 GB cloud drive expansion ending in
 * DAYS days) | grant OWNER MEMBER PERMISSION... (MEMBER of OWNER's team holds those permissions).
 * A page the app opens outside itself (a pay page), or in a web view of its own, is printed with
 * the text the server serves there.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher {
    /**
     * Created anew in run; every step goes through it.
     */
    private Host host;
    /**
     * The last toast printed, so the same toast is not printed again after later steps.
     */
    private String lastToast;
    /**
     * How many entries of host.outside have been printed so far; show prints only the ones added
     * since.
     */
    private int opened;
    /**
     * How many "screens" log items have been printed so far.
     */
    private int logShown;
    /**
     * The web view address printed last, so an unchanged page is not fetched and printed again.
     */
    private String webPage;

    public static void main(String[] args) {
        // The steps are joined with line breaks because run splits on them, so a quoted argument
        // that contains spaces stays one step.
        System.setProperty("launcher.steps", String.join("\n", args));
        Result result = JUnitCore.runClasses(AppLauncher.class);
        // Failures print their stack trace. System.exit then ends the process, even if threads
        // started during the run are still alive.
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        // Creates the folder that show writes screenshots into.
        new File("target/screens").mkdirs();
        host = new Host();
        try {
            host.launch(launcherActivity());
            show(0, "start");
            int n = 1;
            // An unset property yields one empty step, which isBlank skips, so running with no
            // arguments shows only the start screen.
            for (String step : System.getProperty("launcher.steps", "").split("\n")) {
                if (!step.isBlank()) {
                    // The limit of 3 keeps everything after the second space in step[2]; for
                    // example, "type etName John Smith" gives the id etName and the text "John
                    // Smith".
                    perform(step.trim().split(" ", 3));
                    // Step numbers start at 1, because 0 is the start screen.
                    show(n++, step.trim());
                }
            }
        } finally {
            // Stops the host even when a step throws, so the failure still reaches main.
            host.stop();
        }
    }

    /** Prints the text the server stand-in serves at this address (one of its own). */
    private void printPage(String verb, String url) throws Exception {
        // Only addresses on host.server are fetched; any other address prints nothing.
        if (url != null && url.startsWith(host.server.baseUrl())) {
            String page = HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(url)).build(),
                    HttpResponse.BodyHandlers.ofString()).body();
            // The title is removed first, then every tag becomes a space and runs of spaces shrink
            // to one, which leaves the page's visible text on one line.
            System.out.println("     " + verb + " " + url + ": " + page.replaceAll("<title>.*</title>", "").replaceAll("<[^>]+>", " ").replaceAll(" +", " ").trim());
        }
    }

    private Class<? extends Activity> launcherActivity() throws ClassNotFoundException {
        // The start screen comes from the manifest's launch intent. Without a launcher entry,
        // getComponent is called on null and throws here.
        String name = host.app.getPackageManager().getLaunchIntentForPackage(host.app.getPackageName())
                .getComponent().getClassName();
        return Class.forName(name).asSubclass(Activity.class);
    }

    private void perform(String[] step) throws Exception {
        // A step has at most three parts. A step missing a part it needs throws
        // ArrayIndexOutOfBoundsException, which fails the run.
        switch (step[0]) {
            case "click":
                host.click(step[1]);
                break;
            case "type":
                // A type step with no text types an empty string.
                host.type(step[1], step.length > 2 ? step[2] : "");
                break;
            case "code":
                // Because the target is the third part, it keeps its inner space, as in a phone
                // number written with its country code.
                host.type(step[1], host.server.lastCode(step[2]));
                break;
            case "link":
                TextView text = host.find("tv_agreement_content");
                Spanned spanned = (Spanned) text.getText();
                // N counts the ClickableSpans from 0, in the order getSpans returns them; an N
                // beyond the last span throws.
                spanned.getSpans(0, spanned.length(), ClickableSpan.class)[Integer.parseInt(step[1])].onClick(text);
                break;
            case "item":
                host.clickItem(step[1], Integer.parseInt(step[2]));
                break;
            case "swipe":
                // Any word other than "down" counts as up.
                host.swipe(step[1], "down".equals(step[2]));
                break;
            case "puzzle":
                // The x position is the one the server used for its most recent captcha.
                host.slidePuzzle(host.server.lastCaptchaGapX());
                break;
            case "account":
                host.registerPhone(step[1], step[2]);
                break;
            case "member":
                host.server.addTeamMember(step[1], step[2]);
                break;
            case "phones":
                // step[2] is either "N" or "N GROUP". The second split with a limit of 2 keeps any
                // spaces inside the group name.
                String[] count = step[2].split(" ", 2);
                host.server.addPhones(step[1], Integer.parseInt(count[0]), count.length > 1 ? count[1] : null);
                break;
            case "stop":
                host.server.stopPhone(step[1]);
                break;
            case "allow":
            case "deny":
                // A pending permission prompt is answered first; with none, the step goes back
                // instead, passing along whether it was allow.
                if (host.askedPermissions() != null) {
                    host.answerPermissions("allow".equals(step[0]));
                } else {
                    host.back("allow".equals(step[0]));
                }
                break;
            case "volume":
                // Any word other than "up" presses volume down.
                host.press("up".equals(step[1]) ? KeyEvent.KEYCODE_VOLUME_UP : KeyEvent.KEYCODE_VOLUME_DOWN);
                break;
            case "copy":
                host.server.copyOnPhone(step[1], step[2]);
                break;
            case "join":
                host.server.joinElsewhere(step[1]);
                break;
            case "maintenance":
                host.server.setMaintenance("on".equals(step[1]));
                break;
            case "wait":
                // App time and real time pass together, as on a phone: the server's events arrive meanwhile.
                for (long ms = Long.parseLong(step[1]) * 1000; ms > 0; ms -= 100) {
                    // For example, "wait 2" runs 20 rounds, each a 100 ms sleep followed by a 100
                    // ms clock advance.
                    Thread.sleep(100);
                    host.advance(Duration.ofMillis(100));
                }
                break;
            case "restart":
                // Launches the start screen again on top of whatever is open. Host and server are
                // the same objects, so everything done by earlier steps stays in effect.
                host.launch(launcherActivity());
                break;
            case "tile":
                // The parts are zoom/x/y in getTileIndex's order; for example, tile 3/5/2 is zoom
                // 3, column 5, row 2.
                String[] tile = step[1].split("/");
                System.out.println("tile address: " + TianDiTuSources.ciaTileSource.getTileURLString(MapTileIndex.getTileIndex(
                        Integer.parseInt(tile[0]), Integer.parseInt(tile[1]), Integer.parseInt(tile[2]))));
                break;
            case "file":
                System.out.println("on the phone: " + host.putFile(new File(step[1])));
                break;
            case "back":
                host.back();
                break;
            case "routes":
                // The routes step takes no arguments and opens every route in turn.
                walkRoutes();
                break;
            case "route":
                Postcard postcard = ARouter.getInstance().build(step[1]);
                if (step.length > 2) {
                    String[] extra = step[2].split("=");
                    // An extra is given as KEY=N and is always added as an int, for example
                    // "type=2"; a value that is not a number throws NumberFormatException.
                    postcard.withInt(extra[0], Integer.parseInt(extra[1]));
                }
                postcard.navigation();
                break;
            case "message":
                host.server.addMessage(step[1], step[2]);
                break;
            case "version":
                // Only the exact word "force" as the third part makes the version forced.
                host.server.setVersion(step[1], step.length > 2 && "force".equals(step[2]));
                break;
            case "service":
                host.server.clearCustomerService();
                break;
            case "usergroup":
                // step[2] is "NAME MEMBER...": its first word names the group and the remaining
                // words are the members.
                String[] group = step[2].split(" ");
                host.server.addUserGroup(step[1], group[0], Arrays.copyOfRange(group, 1, group.length));
                break;
            case "cdkey":
                host.server.makeCdKey(step[1], step[2]);
                break;
            case "expansion":
                host.server.addExpansion(step[1], Integer.parseInt(step[2]));
                break;
            case "grant":
                // As with usergroup: the first word is the member and the remaining words are the
                // permissions granted.
                String[] grant = step[2].split(" ");
                host.server.grant(step[1], grant[0], Arrays.copyOfRange(grant, 1, grant.length));
                break;
            default:
                // An unknown first word stops the run, with the whole step in the message.
                throw new IllegalArgumentException("unknown step: " + String.join(" ", step));
        }
    }

    /**
     * Opens the screen of each path in the route tables in turn, as the app's own taps do, with
     * every extra its callers pass (the phone is the first one the home tab lists), prints which
     * screen opened and closes it again.
     */
    private void walkRoutes() throws ReflectiveOperationException {
        // TreeMaps keep the groups and the paths in sorted order, so the walk runs in the same
        // order every time.
        Map<String, Class<? extends IRouteGroup>> groups = new TreeMap<>();
        // The root table maps each group name to its group class; each group then loads its own
        // path-to-RouteMeta entries into routes.
        new ARouter$$Root$$app().loadInto(groups);
        Map<String, RouteMeta> routes = new TreeMap<>();
        for (Class<? extends IRouteGroup> group : groups.values()) {
            // Each group class is built through its no-argument constructor, and a reflection
            // failure here ends the walk.
            group.getDeclaredConstructor().newInstance().loadInto(routes);
        }
        Bundle extras = new Bundle();
        // Takes row 0 of the rvPhone list, so the home tab must be on screen with at least one
        // phone, or this line throws.
        Serializable phone = (Serializable) ((BaseQuickAdapter<?, ?>) host.<RecyclerView>find("rvPhone").getAdapter()).getData().get(0);
        // The same phone row goes under each of these keys.
        for (String key : new String[] {"connect_phone", "change_parameters", "modify_phone_parameter", "phone_accredit",
                "phone_parameters", "phone_problem_send", "phone_transfer", "select_package", "select_upgrade", "buy_oneclick_device"}) {
            extras.putSerializable(key, phone);
        }
        // Empty beans fill the remaining object extras, so a screen that reads their fields sees
        // default values.
        extras.putSerializable("account", new AccountBean());
        extras.putSerializable("phone_group_accredit", new AccountBean());
        extras.putSerializable("group", new UserGroupAccreditBean());
        extras.putSerializable("order_common", new OrderCommonBean());
        extras.putStringArrayList("upload_files", new ArrayList<>());
        // Every int extra is 1 and every string extra is empty, one value for each key whichever
        // screen reads it.
        for (String key : new String[] {"type", "agreement_type", "phone_select_vip"}) {
            extras.putInt(key, 1);
        }
        for (String key : new String[] {"sid", "name", "title", "cdkey"}) {
            extras.putString(key, "");
        }
        // url points at the server, so a web screen loads a page that show can fetch and print.
        extras.putString("url", host.server.baseUrl());
        for (String path : routes.keySet()) {
            // A path that opens no activity leaves the top screen unchanged and prints "(nothing
            // opened)".
            Activity before = host.top();
            ARouter.getInstance().build(path).with(extras).navigation();
            host.pump();
            Activity opened = host.top();
            System.out.printf("     %-58s %s%n", path, opened == before ? "(nothing opened)" : opened.getClass().getSimpleName());
            if (opened != before) {
                // Finishing the new screen returns to the previous one, so every path starts from
                // the same place.
                opened.finish();
                host.pump();
            }
        }
    }

    /**
     * Gives the server and the screen time to answer, then reports and takes the screenshots.
     */
    private void show(int n, String step) throws Exception {
        // Twenty rounds of pump plus a 40 ms sleep give the server about 0.8 s of real time to
        // answer, with the main looper run in between.
        for (int i = 0; i < 20; i++) {
            host.pump();
            Thread.sleep(40);
        }
        // The app clock then moves 100 ms, so short delayed posts run before the screen is read.
        host.advance(Duration.ofMillis(100));
        Activity screen = host.top();
        String name = screen == null ? "(no screen: the app closed)" : screen.getClass().getSimpleName();
        StringBuilder line = new StringBuilder(String.format("[%02d] %-40s screen: %s", n, step, name));
        if (host.dialog() != null) {
            line.append("  dialog: ").append(host.dialog().getClass().getSimpleName());
        }
        String toast = ShadowToast.getTextOfLatestToast();
        // ShadowToast keeps the latest toast text across steps, so only text that differs from the
        // last one printed counts as new; the same text shown twice in a row prints once.
        if (toast != null && !toast.equals(lastToast)) {
            line.append("  toast: \"").append(toast).append('"');
            lastToast = toast;
        }
        // Requested permissions are listed only while a screen is present.
        if (screen != null && host.askedPermissions() != null) {
            line.append("  asks: ").append(String.join(", ", host.askedPermissions()));
        }
        System.out.println(line);
        // opened carries over between calls, so each outside page is printed once, in the order it
        // was opened.
        for (; opened < host.outside.size(); opened++) {
            printPage("opens", host.outside.get(opened).getDataString());
        }
        // Only a view with the id webView on the top screen is checked.
        WebView web = screen == null ? null : screen.findViewById(R.id.webView);
        // String.valueOf lets a view that has loaded nothing compare without throwing. printPage
        // then prints nothing for its null address.
        if (web != null && !String.valueOf(shadowOf(web).getLastLoadedUrl()).equals(webPage)) {
            webPage = shadowOf(web).getLastLoadedUrl();
            printPage("shows", webPage);
        }
        // The cast screen's own trace of its session: states, frames, the phone's clipboard text.
        List<ShadowLog.LogItem> log = ShadowLog.getLogsForTag("screens");
        // logShown marks where the previous call stopped, so each log line prints only once as
        // long as the log only grows.
        for (ShadowLog.LogItem item : log.subList(logShown, log.size())) {
            System.out.println("     log: " + item.msg);
        }
        logShown = log.size();
        if (screen != null) {
            // The file name starts with the step number and the screen name, for example
            // 03-MainActivity. When the app has closed, no screenshot is taken.
            host.screenshot(String.format("target/screens/%02d-%s", n, name));
        }
    }
}
