/*
 * Simulates a device for a Robolectric test run of the app. A list of activity controllers acts as
 * the back stack. pump() repeatedly idles the main looper and starts whichever intent the
 * application or a screen launched. Intents with no component are recorded as outside pages, and
 * finished screens are torn down, until a pass changes nothing. Screens covered by a new one are
 * paused, stopped and kept in a set, so each is restarted exactly once when it comes back on top.
 * Tests construct it, drive views by id name, call a few server endpoints over HTTP directly, and
 * call stop() at the end.
 */
package com.hb.zhiwenshouji;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowEnvironment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.utils.DefaultLogger;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.hb.zhiwenshouji.activity.LoginActivity;
import com.hb.zhiwenshouji.activity.MainActivity;
import com.hb.zhiwenshouji.activity.SplashActivity;
import com.hb.zhiwenshouji.application.ZwsjApplication;
import com.hb.select_file.bean.FileType;

import app.dialog.LoginTypeDialog;
import manager.SseManager;
import platform.PlatformServer;
import prefs.PrefsStore;
import util.PermissionChecker;

/**
 * Does the phone's part around the app under Robolectric: runs the platform server stand-in and
 * points the app's base-URL setting at it, starts the screens the app asks for, finishes the ones
 * it closes, and lets the main looper and the clock run. Tests and the launcher drive the app
 * through it the way a person would: typing, tapping, dragging the puzzle slider. The phone is a
 * Huawei with shared storage, whose all-files access the app is not given until it asks; its
 * gallery offers the picture put on it last.
 */
public class Host {
    public final Application app = RuntimeEnvironment.getApplication();
    /**
     * Started when the host is built; stop() shuts it down, so each Host owns one running server.
     */
    public final PlatformServer server = PlatformServer.start();
    /**
     * The back stack, bottom first. The last controller is the top screen that top(), find(),
     * dialog() and every result delivery use.
     */
    private final List<ActivityController<? extends Activity>> screens = new ArrayList<>();
    /** The screens under another one: stopped until they come back on top. */
    private final Set<ActivityController<? extends Activity>> stopped = new HashSet<>();
    /**
     * The external directory made for this host; the constructor sets it as external storage and
     * putFile writes beneath it.
     */
    private final File storage = ShadowEnvironment.addExternalDir("sdcard");
    /**
     * The last image copied by putFile. While it is null, a gallery pick is answered as cancelled.
     */
    private File picture;
    /** Pages of other apps that the app opened (system settings, the package installer, a pay page in the browser), the open one last. */
    public final List<Intent> outside = new ArrayList<>();
    /** The routes the app asked the router for that no screen is registered under, in order. */
    public final List<String> lostRoutes = new ArrayList<>();
    /**
     * getLastRequestedPermission keeps returning the last request even after it is handled, so
     * this list is what lets askedPermissions report null once the request is answered.
     */
    private final List<ShadowActivity.PermissionsRequest> answered = new ArrayList<>();

    public Host() {
        // Points the app's base_url preference at the local server before this host launches any
        // screen, so the app's requests reach it.
        PrefsStore.putString("base_url", server.baseUrl());
        ShadowEnvironment.setExternalStorageDirectory(storage.toPath());
        // A Huawei phone with shared storage, which the app may manage, and installing apps: both
        // once the user allows them.
        ShadowBuild.setManufacturer("HUAWEI");
        // MODE_ERRORED denies the manage-external-storage app op; only back(true) on the all-files
        // settings page switches it to MODE_ALLOWED.
        manageFiles(AppOpsManager.MODE_ERRORED);
        // Installing stays refused until back(true) is called on the unknown-sources settings
        // page.
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(false);
        // The router reports an unmatched path only as a log warning, so this logger scrapes it. A
        // message containing "no route match the path [/a/b]" adds "/a/b", and the lazy group
        // stops at the first closing bracket.
        ARouter.setLogger(new DefaultLogger() {
            @Override
            public void warning(String tag, String message) {
                Matcher route = Pattern.compile("no route match the path \\[(.*?)]").matcher(message);
                if (route.find()) {
                    lostRoutes.add(route.group(1));
                    System.out.println("[host] no screen for route " + route.group(1));
                }
            }
        });
    }

    /**
     * Copies a file onto the phone's storage: a picture into Pictures (the gallery offers the one put
     * there last), a video into Movies, any other file into Download; returns where it lies there.
     */
    public File putFile(File source) throws IOException {
        FileType type = FileType.of(source.getName());
        // A name FileType.of reports as IMAGE goes under Pictures/ and VIDEO under Movies/; any
        // other result, including null, goes under Download/.
        File file = new File(storage, (type == FileType.IMAGE ? "Pictures/" : type == FileType.VIDEO ? "Movies/" : "Download/") + source.getName());
        // The subfolder may not exist yet on the fresh directory; if it cannot be made, the copy
        // below fails with an IOException.
        file.getParentFile().mkdirs();
        // Putting the same name twice overwrites the earlier copy instead of failing.
        Files.copy(source.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        if (type == FileType.IMAGE) {
            // Only images update the gallery's choice, so putting a video afterwards keeps the
            // previous picture offered.
            picture = file;
        }
        return file;
    }

    /**
     * Pumping after the start follows any screens it launches at once, so the returned activity is
     * whatever ends up on top and need not be an instance of screen.
     */
    public Activity launch(Class<? extends Activity> screen) {
        start(new Intent(app, screen));
        pump();
        return top();
    }

    private void start(Intent intent) {
        try {
            // Only explicit intents reach here, because pump records component-less ones as
            // outside pages. A class name missing from the classpath becomes an
            // IllegalStateException.
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> under = screens.isEmpty() ? null : screens.get(screens.size() - 1);
            // stopped.add returns false for a screen already stopped, which keeps it from being
            // paused and stopped twice.
            if (under != null && stopped.add(under)) {
                under.pause().stop();
            }
            // setup() drives the new screen through create, start and resume and makes it visible
            // before it becomes the top.
            screens.add(Robolectric.buildActivity(screen, intent).setup());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Runs what is due on the main looper, starts the screens asked for (the one under a new screen
     * stops) and ends the finished ones (the one then on top comes back: restarted and resumed).
     */
    public void pump() {
        // Each pass handles at most one started intent. A screen that starts another, which starts
        // a third, therefore takes several passes, and the loop ends only on a pass with no intent
        // and no screen resumed.
        for (boolean busy = true; busy; ) {
            shadowOf(getMainLooper()).idle();
            // The flag is static and is set by any activity's finishAffinity. Clearing it before
            // finishing keeps one call from also closing screens started later.
            if (TaskShadow.taskFinished) {
                TaskShadow.taskFinished = false;
                // This only marks the screens finishing; endFinished destroys them on a later pass
                // once no intent is pending.
                screens.forEach(screen -> screen.get().finish());
            }
            // The application is asked first, then each screen bottom first. Only the first intent
            // found is handled this pass; the rest wait for the next ones.
            Intent next = shadowOf(app).getNextStartedActivity();
            for (int i = 0; next == null && i < screens.size(); i++) {
                next = shadowOf(screens.get(i).get()).getNextStartedActivity();
            }
            busy = next != null;
            // An intent with no component targets another app, such as a settings page, a browser
            // or the installer, so it is recorded and never started.
            if (busy && next.getComponent() == null) {
                outside.add(next);
                System.out.println("[host] opens outside the app: " + next.getAction() + (next.getData() == null ? "" : " " + next.getData()));
                // Only a gallery pick is answered here; any other outside page waits for
                // back(allow) or for the test.
                pickPicture(next);
            } else if (busy) {
                start(next);
            } else {
                // With no intent pending, another pass runs only if a screen resumed, since
                // resuming can post work or start screens.
                busy = endFinished();
            }
        }
    }

    /**
     * Ends the finished screens; returns whether the screen then on top came back.
     */
    private boolean endFinished() {
        // The walk runs from the top down, so remove(i) never shifts an index not yet visited.
        for (int i = screens.size() - 1; i >= 0; i--) {
            if (screens.get(i).get().isFinishing()) {
                end(screens.remove(i));
            }
        }
        ActivityController<? extends Activity> top = screens.isEmpty() ? null : screens.get(screens.size() - 1);
        // Only a screen that had been stopped under another is restarted; a top screen that was
        // never covered is left as it is.
        if (top != null && stopped.remove(top)) {
            top.restart().resume();
            return true;
        }
        return false;
    }

    /**
     * A stopped screen has already passed pause and stop and is destroyed directly; a running one
     * goes through pause and stop first, so the lifecycle order holds.
     */
    private void end(ActivityController<? extends Activity> screen) {
        (stopped.remove(screen) ? screen : screen.pause().stop()).destroy();
    }

    /**
     * The phone's gallery, where the picture put on the phone is picked (or, with none there, the
     * pick is cancelled); the answer reaches the top screen as a result.
     */
    private void pickPicture(Intent intent) {
        if (Intent.ACTION_PICK.equals(intent.getAction())) {
            // The picked picture is returned as a file URI in the result data.
            Intent data = picture == null ? null : new Intent().setData(Uri.fromFile(picture));
            // The top screen receives the result for the intent it started: RESULT_OK with the
            // picture, or RESULT_CANCELED with null data.
            shadowOf(top()).receiveResult(intent, data == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, data);
        }
    }

    /**
     * Comes back from the outside page opened last. A system settings page for a permission (opened
     * by the top screen for its result) grants it first if allowed.
     */
    public void back(boolean allow) {
        // The page stays in outside, so calling again acts on the same page. With no outside page,
        // this throws IndexOutOfBoundsException.
        Intent page = outside.get(outside.size() - 1);
        // Only these two settings actions change device state; any other page just leads to a
        // pump.
        boolean installs = Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES.equals(page.getAction());
        boolean files = Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION.equals(page.getAction());
        if (allow && installs) {
            shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        } else if (allow && files) {
            manageFiles(AppOpsManager.MODE_ALLOWED);
        }
        if (installs || files) {
            // The result is always RESULT_CANCELED with no data, even when allowed, so the screen
            // learns the outcome only by checking the permission again.
            shadowOf(top()).receiveResult(page, Activity.RESULT_CANCELED, null);
        }
        pump();
    }

    private void manageFiles(int mode) {
        // Sets the app op for this app's uid and package; the mode passed decides whether the app
        // reads as allowed.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode("android:manage_external_storage",
                app.getApplicationInfo().uid, app.getPackageName(), mode);
    }

    /**
     * Pumps until the condition holds, giving the server twenty seconds (a busy machine is slow) to answer.
     */
    public boolean waitUntil(BooleanSupplier condition) {
        // The deadline uses the wall clock rather than looper time, because the server answers on
        // real threads.
        long deadline = System.currentTimeMillis() + 20_000;
        pump();
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            // The 20 ms sleeps give network threads time to deliver responses; the looper clock
            // does not advance while waiting.
            sleep(20);
            pump();
        }
        // The condition is checked once more after the deadline, so one met in the last pump still
        // counts. Callers decide whether false is a failure.
        return condition.getAsBoolean();
    }

    /**
     * Lets app time pass: delayed work, count-downs and screen frames run.
     */
    public void advance(Duration time) {
        // Advances the looper's clock by time and runs every message due within it; pump then
        // handles the screens that work starts or finishes.
        shadowOf(getMainLooper()).idleFor(time);
        pump();
    }

    public Activity top() {
        return screens.isEmpty() ? null : screens.get(screens.size() - 1).get();
    }

    /**
     * The dialog showing over the top screen, if any (the last shown of those still showing).
     */
    public Dialog dialog() {
        // The shown list may hold dialogs that are dismissed or belong to other screens, which is
        // why each is checked for showing and for its owning activity.
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog dialog = shown.get(i);
            Context context = dialog.getContext();
            // A dialog's context is often a wrapper around the activity, so the wrappers are
            // unwrapped until an Activity, or a context that wraps nothing, is reached.
            while (context instanceof ContextWrapper && !(context instanceof Activity)) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            if (dialog.isShowing() && context == top()) {
                return dialog;
            }
        }
        return null;
    }

    /**
     * The view with this id name, in the showing dialog first, else on the top screen.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T find(String idName) {
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        View view = dialog() == null ? null : dialog().findViewById(id);
        // The cast is unchecked, so a wrong T fails with a ClassCastException at the caller's
        // assignment, not here.
        return (T) (view != null ? view : top().findViewById(id));
    }

    public void type(String idName, String text) {
        ((TextView) find(idName)).setText(text);
    }

    /**
     * Taps a view a second after the last tap, as a person would.
     */
    public void click(String idName) {
        // Advancing first also runs any delayed work due within that second, before the tap lands.
        advance(Duration.ofSeconds(1));
        find(idName).performClick();
        pump();
    }

    /**
     * Taps a view and waits for the toast it brings; returns its text.
     */
    public String toastOf(String idName) {
        // The count is taken before the tap, so a toast shown earlier is never mistaken for the
        // new one.
        int shown = ShadowToast.shownToastCount();
        click(idName);
        if (!waitUntil(() -> ShadowToast.shownToastCount() > shown)) {
            throw new AssertionError("No toast after tapping " + idName);
        }
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * The back key.
     */
    public void back() {
        // onBackPressed is called directly, not as a key event; pump then ends the screen if it
        // finished.
        top().onBackPressed();
        pump();
    }

    /**
     * Taps row n of a list.
     */
    public void clickItem(String listIdName, int n) {
        advance(Duration.ofMillis(100));
        ViewGroup list = find(listIdName);
        // n indexes the list's attached child views, not adapter positions, so only rows currently
        // laid out can be reached.
        list.getChildAt(n).performClick();
        pump();
    }

    /**
     * Drags a finger over a view, down (pulls it: refresh) or up (scrolls its content on).
     */
    public void swipe(String idName, boolean down) {
        View view = find(idName);
        long time = SystemClock.uptimeMillis();
        // Example with height 1000: a down swipe starts at y 200 and moves in steps of 60 to 800;
        // an up swipe runs from 800 to 200.
        float x = view.getWidth() / 2f;
        float y = down ? view.getHeight() * 0.2f : view.getHeight() * 0.8f;
        float step = (down ? 1 : -1) * view.getHeight() * 0.06f;
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(time, time + i * 10, MotionEvent.ACTION_MOVE, x, y + i * step, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 200, MotionEvent.ACTION_UP, x, y + 10 * step, 0));
        // The half second lets the spinner or scroll settle and any delayed work run.
        advance(Duration.ofMillis(500));
        // A pulled refresh spinner tells its listener when its animation ends, in a drawn frame,
        // which Robolectric does not draw: the host ends it.
        if (view instanceof SwipeRefreshLayout && ((SwipeRefreshLayout) view).isRefreshing()) {
            try {
                // Reaches the private mListener field by reflection; if the library renames it,
                // this fails with an IllegalStateException.
                Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
                listener.setAccessible(true);
                ((SwipeRefreshLayout.OnRefreshListener) listener.get(view)).onRefresh();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            pump();
        }
    }

    /**
     * Drags the puzzle piece to x pixels of the puzzle image and lets go.
     */
    public void slidePuzzle(int x) {
        ViewGroup dragView = find("dragView");
        ViewGroup puzzle = (ViewGroup) dragView.getChildAt(0);
        Bitmap background = ((BitmapDrawable) ((ImageView) puzzle.getChildAt(0)).getDrawable()).getBitmap();
        Bitmap piece = ((BitmapDrawable) ((ImageView) puzzle.getChildAt(1)).getDrawable()).getBitmap();
        SeekBar slider = (SeekBar) dragView.getChildAt(1);
        // Maps pixel x onto a 0 to 1000 progress over the room the piece can travel. Example: a
        // background 600 wide and a piece 100 wide give x=250, so 250*1000/500 = 500.
        slider.setProgress((int) Math.round(x * 1000.0 / (background.getWidth() - piece.getWidth())));
        // setProgress does not report the end of a drag, so the listener is told directly, as when
        // a finger lifts.
        shadowOf(slider).getOnSeekBarChangeListener().onStopTrackingTouch(slider);
        pump();
    }

    /**
     * Presses a hardware key (KeyEvent.KEYCODE_...) on the top screen.
     */
    public void press(int keyCode) {
        // A key down then up on the same top screen; the top changes only in the pump afterwards.
        top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
        pump();
    }

    /**
     * The permissions the top screen asks for and the user has not answered yet, or null.
     */
    public String[] askedPermissions() {
        ShadowActivity.PermissionsRequest request = shadowOf(top()).getLastRequestedPermission();
        // Null also when the screen never asked.
        return request == null || answered.contains(request) ? null : request.requestedPermissions;
    }

    /**
     * Answers the system's permission prompt over the top screen, as the user would: the answer comes
     * back as the result of the prompt's page, which ends the request so that the screen can ask again.
     */
    public void answerPermissions(boolean allow) {
        if (askedPermissions() == null) {
            throw new IllegalStateException("no permission prompt shows");
        }
        ShadowActivity.PermissionsRequest request = shadowOf(top()).getLastRequestedPermission();
        answered.add(request);
        if (allow) {
            // Grants are applied to the application, so later permission checks pass; a denial
            // changes nothing stored.
            shadowOf(app).grantPermissions(request.requestedPermissions);
        }
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        // The prompt is the latest permission-request page pump recorded, since reduce keeps the
        // last match; with none recorded, orElseThrow fails.
        Intent prompt = outside.stream().filter(page -> PackageManager.ACTION_REQUEST_PERMISSIONS.equals(page.getAction()))
                .reduce((first, second) -> second).orElseThrow();
        // The extras hold the requested names and one result per name, all granted or all denied.
        shadowOf(top()).receiveResult(prompt, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, request.requestedPermissions)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
        pump();
    }

    /**
     * Registers an account on the server directly (send code, register), for tests that start
     * from an existing user; returns its token.
     */
    public String registerPhone(String mobile, String password) {
        post("app/auth/send-mobile-code", "{\"type\":2,\"areaCode\":\"86\",\"mobile\":\"" + mobile + "\"}");
        // The server keys the code by "+86 " plus the number, matching the area code sent above.
        String code = server.lastCode("+86 " + mobile);
        JsonObject answer = post("app/auth/mobile-register", "{\"mobile\":\"" + mobile + "\",\"areaCode\":\"86\",\"code\":\""
                + code + "\",\"password\":\"" + password + "\"}");
        // The token is read from data.access_token of the register reply.
        return answer.getAsJsonObject("data").get("access_token").getAsString();
    }

    /**
     * Registers an e-mail account on the server directly; returns its token.
     */
    public String registerEmail(String email, String password) {
        post("app/auth/send-email-code", "{\"type\":2,\"email\":\"" + email + "\"}");
        JsonObject answer = post("app/auth/email-register", "{\"email\":\"" + email + "\",\"code\":\""
                + server.lastCode(email) + "\",\"password\":\"" + password + "\"}");
        return answer.getAsJsonObject("data").get("access_token").getAsString();
    }

    /**
     * The signed-in user as the server has it now.
     */
    public JsonObject userInfo() {
        // Sends the token the app currently holds, so the answer reflects the app's own session.
        return send(HttpRequest.newBuilder(URI.create(server.baseUrl() + "app/user/info"))
                .header("Authorization", PermissionChecker.getInstance().getToken())).getAsJsonObject("data");
    }

    /**
     * Starts the app as a returning user signed in with this token (the agreement accepted before)
     * and waits for the main screen.
     */
    public Activity openSignedIn(String token) {
        PrefsStore.putBoolean("agreement", true);
        ZwsjApplication.instance.initAfterAgreement();
        // The token is saved before launch, so the first screen finds a signed-in user.
        PermissionChecker.getInstance().saveAccessToken(token);
        launch(SplashActivity.class);
        // The wait's result is ignored; if it times out, the returned top need not be a
        // MainActivity.
        waitUntil(() -> top() instanceof MainActivity);
        return top();
    }

    /**
     * Signs in on the sign-in screen as a returning user of a team with others (the agreement
     * accepted before), choosing team row n, and waits for the main screen.
     */
    public void signInToTeam(String mobile, String password, int n) {
        PrefsStore.putBoolean("agreement", true);
        ZwsjApplication.instance.initAfterAgreement();
        launch(LoginActivity.class);
        type("etAccount", mobile);
        type("etPassword", password);
        click("btnSubmit");
        // Row n is tapped only once the team choice dialog shows, or after twenty seconds if it
        // never does.
        waitUntil(() -> dialog() instanceof LoginTypeDialog);
        clickItem("recycler_view", n);
        waitUntil(() -> top() instanceof MainActivity);
    }

    private JsonObject post(String path, String json) {
        return send(HttpRequest.newBuilder(URI.create(server.baseUrl() + path))
                .header("Content-Type", "application/json")
                .POST(HttpRequest.BodyPublishers.ofString(json)));
    }

    private static JsonObject send(HttpRequest.Builder request) {
        try {
            // Sends synchronously on the test thread with a new client each time, so the call
            // blocks until the server answers.
            HttpResponse<String> response = HttpClient.newHttpClient().send(request.build(), HttpResponse.BodyHandlers.ofString());
            // The body must be a JSON object; anything else makes the parser throw.
            return JsonParser.parseString(response.body()).getAsJsonObject();
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Writes the top screen, and the dialog over it if one shows, as PNG files.
     */
    public void screenshot(String file) throws IOException {
        // file is a path prefix: "shots/login" writes shots/login.png and, with a dialog,
        // shots/login-LoginTypeDialog.png.
        draw(top().getWindow().getDecorView(), file + ".png");
        if (dialog() != null) {
            draw(dialog().getWindow().getDecorView(), file + "-" + dialog().getClass().getSimpleName() + ".png");
        }
    }

    private static void draw(View view, String file) throws IOException {
        // A view never laid out has zero size, and a bitmap cannot be made from it, so nothing is
        // written.
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    public void stop() {
        // Screens are ended top first, mirroring endFinished, so each still gets pause and stop
        // before destroy.
        for (int i = screens.size() - 1; i >= 0; i--) {
            end(screens.remove(i));
        }
        server.stop();
        // The SSE singleton outlives this host, so it is torn down here.
        SseManager.getInstance().destroy();
    }

    /**
     * The phone's part of finishAffinity: every screen of the app's task closes, not only the one
     * that asks (Robolectric closes that one only). Installed in robolectric.properties.
     */
    @Implements(Activity.class)
    public static class TaskShadow extends ShadowActivity {
        /**
         * Shared by every Host in the process; pump reads it and clears it.
         */
        static boolean taskFinished;

        @Implementation
        @Override
        protected void finishAffinity() {
            // super finishes only the calling screen; the flag makes pump finish the rest.
            super.finishAffinity();
            taskFinished = true;
        }
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // The interrupt flag is restored, and waitUntil keeps polling until its deadline.
            Thread.currentThread().interrupt();
        }
    }
}
