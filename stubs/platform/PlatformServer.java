/* Stand-in for the cloud-phone platform server (which runs and commands cloud phones and is not rebuilt here): HTTP front. */
package platform;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Local HTTP server answering the app's platform calls in the {code, msg, data} envelope. */
public final class PlatformServer {
    /** One endpoint: turns the JSON body and the raw Authorization token into the answer's data. */
    private interface Endpoint {
        JsonElement answer(JsonObject body, String token);
    }

    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final AccountStore store = new AccountStore();
    private final PhoneStore phones = new PhoneStore(store, this::baseUrl);
    private final CastStore casts = new CastStore(phones, this::baseUrl);
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private final Map<String, Integer> requestCounts = new ConcurrentHashMap<>();
    private final HttpServer server;
    private final ExecutorService executor;
    private volatile boolean maintenance;

    private PlatformServer() throws IOException {
        route();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        executor = Executors.newCachedThreadPool();
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.createContext("/app/sse/connect", this::stream);
        server.createContext("/screenshot/", this::screenshot);
        server.createContext("/signal/", casts::handle);
        server.start();
    }

    public static PlatformServer start() {
        try {
            return new PlatformServer();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void stop() {
        phones.stop();
        server.stop(0);
        executor.shutdownNow();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public String lastCode(String target) {
        return store.lastCode(target);
    }

    public Integer lastCaptchaGapX() {
        return store.lastCaptchaGapX();
    }

    public void addTeamMember(String ownerLogin, String memberLogin) {
        store.addTeamMember(ownerLogin, memberLogin);
    }

    public void setMaintenance(boolean on) {
        maintenance = on;
    }

    /** Gives the login's own team n running phones (in the named group if one is given); returns their ids. */
    public List<String> addPhones(String login, int n, String group) {
        List<String> aliases = phones.addPhones(login, n, group);
        System.out.println("[platform] phones " + String.join(", ", aliases) + " for " + login + "'s team");
        return aliases;
    }

    /** The phone stops, as a failed phone does: the app offers to restart it. */
    public void stopPhone(String alias) {
        phones.setStatus(alias, PhoneStore.STOPPED);
    }

    /** What the phone got from cast sessions, in order ("key HOME", "clarity 3", "clipboard TEXT"). */
    public List<String> received(String alias) {
        return casts.received(alias);
    }

    /** The phone copies text to its clipboard; a cast session on it gets the text. */
    public void copyOnPhone(String alias, String text) {
        casts.copyOnPhone(alias, text);
    }

    /** Another device starts a cast session on the phone. */
    public void joinElsewhere(String alias) {
        casts.joinElsewhere(alias);
    }

    public int requestCount(String path) {
        return requestCounts.getOrDefault(path, 0);
    }

    private void route() {
        endpoints.put("app/auth/send-mobile-code", (b, t) -> text(store.sendCode(number(b, "type"), phone(b), true)));
        endpoints.put("app/auth/send-email-code", (b, t) -> text(store.sendCode(number(b, "type"), email(b), true)));
        endpoints.put("app/auth/password-login",
                (b, t) -> store.passwordLogin(string(b, "name"), string(b, "password"), string(b, "areaCode")));
        endpoints.put("app/auth/mobile-login", (b, t) -> store.codeLogin(phone(b), string(b, "code")));
        endpoints.put("app/auth/email-login", (b, t) -> store.codeLogin(email(b), string(b, "code")));
        endpoints.put("app/auth/team-login", (b, t) -> store.teamLogin(string(b, "authKey"), string(b, "teamId")));
        endpoints.put("app/auth/mobile-register",
                (b, t) -> store.register(phone(b), string(b, "code"), string(b, "password")));
        endpoints.put("app/auth/email-register",
                (b, t) -> store.register(email(b), string(b, "code"), string(b, "password")));
        endpoints.put("app/auth/mobile-reset",
                (b, t) -> text(store.resetPassword(phone(b), string(b, "code"), string(b, "password"))));
        endpoints.put("app/auth/email-reset",
                (b, t) -> text(store.resetPassword(email(b), string(b, "code"), string(b, "password"))));
        endpoints.put("app/user/send-mobile-code", (b, t) -> {
            store.requireToken(t);
            return text(store.sendCode(number(b, "type"), phone(b), false));
        });
        endpoints.put("app/user/send-email-code", (b, t) -> {
            store.requireToken(t);
            return text(store.sendCode(number(b, "type"), email(b), false));
        });
        endpoints.put("app/user/info", (b, t) -> store.userInfo(t));
        endpoints.put("app/substation/user-info", (b, t) -> store.userInfo(t));
        endpoints.put("app/user/teams", (b, t) -> store.teamRows(t));
        endpoints.put("app/substation/info", (b, t) -> store.contactConfig());
        endpoints.put("captcha/get", (b, t) -> {
            Captcha.Round round = Captcha.create();
            store.keepRound(round);
            JsonObject data = new JsonObject();
            data.addProperty("originalImageBase64", round.originalImageBase64());
            data.addProperty("jigsawImageBase64", round.jigsawImageBase64());
            data.addProperty("token", round.token());
            data.addProperty("secretKey", round.secretKey());
            return data;
        });
        endpoints.put("captcha/check",
                (b, t) -> store.checkCaptcha(string(b, "token"), string(b, "failType"), string(b, "pointJson")));

        // account safety, teams and account deletion
        endpoints.put("app/user/nickname", (b, t) -> text(store.setNickname(t, string(b, "nickname"))));
        endpoints.put("app/user/set-password", (b, t) -> text(store.setPassword(t, null, string(b, "password"))));
        endpoints.put("app/user/email-set-password",
                (b, t) -> text(store.setPassword(t, string(b, "code"), string(b, "newPassword"))));
        endpoints.put("app/user/password",
                (b, t) -> text(store.changePassword(t, string(b, "oldPassword"), null, string(b, "newPassword"))));
        endpoints.put("app/user/edit-password-by-code",
                (b, t) -> text(store.changePassword(t, null, string(b, "code"), string(b, "newPassword"))));
        endpoints.put("app/user/bind-mobile", (b, t) -> text(store.bind(t, phone(b), string(b, "code"), null)));
        endpoints.put("app/user/bind-email", (b, t) -> text(store.bind(t, email(b), string(b, "code"), null)));
        endpoints.put("app/user/change-mobile", (b, t) -> text(store.bind(t,
                AccountStore.Contact.phone(string(b, "areaCode"), string(b, "newMobile")), string(b, "changeCode"), string(b, "code"))));
        endpoints.put("app/user/change-email", (b, t) -> text(store.bind(t,
                AccountStore.Contact.email(string(b, "newEmail")), string(b, "changeCode"), string(b, "code"))));
        endpoints.put("app/user/change-team", (b, t) -> text(store.changeTeam(t, string(b, "teamId"))));
        endpoints.put("app/user/team-name", (b, t) -> text(store.renameTeam(t, string(b, "teamName"))));
        endpoints.put("app/user/leave-team", (b, t) -> text(store.leaveTeam(t, string(b, "teamId"))));
        endpoints.put("app/user/cancel", (b, t) -> text(store.cancelAccount(t, string(b, "code"))));
        // Home tab: the team's phones, groups, screenshots, device operations and new-user gift.
        endpoints.put("app/container/group-tree", (b, t) -> phones.groupTree(t));
        endpoints.put("app/container/page", (b, t) -> phones.page(t, string(b, "groupSid"), string(b, "name"),
                number(b, "pageNo"), number(b, "pageSize")));
        endpoints.put("app/container/update-name", (b, t) -> text(phones.rename(t, string(b, "sid"), string(b, "name"))));
        endpoints.put("app/container/fp-sign", (b, t) -> text(phones.fpSign(t)));
        endpoints.put("app/screenshot/batch", (b, t) -> phones.screenshots(t, string(b, "fp_sign"), b.getAsJsonArray("batch_scrcap")));
        endpoints.put("app/container/models", (b, t) -> {
            store.requireToken(t);
            return phones.models();
        });
        for (String operation : new String[] {"restart", "reset", "quick-new", "reset-model"}) {
            endpoints.put("app/container/" + operation, (b, t) -> phones.operate(t, operation,
                    b.getAsJsonArray("ctrIdList"), string(b, "modelId"), b.has("keepProxy") && b.get("keepProxy").getAsBoolean()));
        }
        endpoints.put("app/gift/check", (b, t) -> phones.giftCheck(t));
        endpoints.put("app/gift/claim", (b, t) -> text(phones.giftClaim(t)));
        // Cast screen: the team's phones, and a running phone's connect config (its room at the signal address).
        endpoints.put("app/container/list", (b, t) -> phones.page(t, null, null, 1, Integer.MAX_VALUE).get("list"));
        endpoints.put("app/container/connect-config", (b, t) -> casts.connectConfig(t, string(b, "ctrAlias")));
    }

    /** The event stream (SSE) of the token's team, kept open. */
    private void stream(HttpExchange exchange) throws IOException {
        try {
            String token = exchange.getRequestHeaders().getFirst("Authorization");
            store.requireToken(token);
            exchange.getResponseHeaders().set("Content-Type", "text/event-stream");
            exchange.sendResponseHeaders(200, 0);
            phones.openStream(token, exchange.getResponseBody());
        } catch (ApiError e) {
            exchange.sendResponseHeaders(e.code, -1);
            exchange.close();
        }
    }

    private void screenshot(HttpExchange exchange) throws IOException {
        byte[] png = PhoneStore.screenshot(exchange.getRequestURI().getPath());
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(200, png.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(png);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        requestCounts.merge(path, 1, Integer::sum);
        JsonObject envelope = new JsonObject();
        try {
            if (maintenance) {
                throw new ApiError(ApiError.MAINTENANCE, "Service under maintenance");
            }
            Endpoint endpoint = endpoints.get(path);
            if (endpoint == null) {
                throw new ApiError(ApiError.NO_ENDPOINT, "No such endpoint");
            }
            String raw = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonElement parsed = raw.isBlank() ? null : JsonParser.parseString(raw);
            JsonObject body = parsed != null && parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
            JsonElement data = endpoint.answer(body, exchange.getRequestHeaders().getFirst("Authorization"));
            envelope.addProperty("code", 0);
            envelope.addProperty("msg", "success");
            envelope.add("data", data);
        } catch (ApiError e) {
            envelope.addProperty("code", e.code);
            envelope.addProperty("msg", e.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            envelope.addProperty("code", ApiError.SERVER_ERROR);
            envelope.addProperty("msg", "Server error");
        }
        byte[] bytes = gson.toJson(envelope).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static AccountStore.Contact phone(JsonObject body) {
        return AccountStore.Contact.phone(string(body, "areaCode"), string(body, "mobile"));
    }

    private static AccountStore.Contact email(JsonObject body) {
        return AccountStore.Contact.email(string(body, "email"));
    }

    private static JsonPrimitive text(String value) {
        return new JsonPrimitive(value);
    }

    /** Reads a field as text; whole numbers (1 or 1.0) become "1". */
    private static String string(JsonObject body, String name) {
        JsonElement value = body.get(name);
        if (value == null || value.isJsonNull()) {
            return null;
        }
        if (value.isJsonPrimitive() && value.getAsJsonPrimitive().isNumber()) {
            double number = value.getAsDouble();
            if (number == Math.rint(number)) {
                return String.valueOf((long) number);
            }
        }
        return value.getAsString();
    }

    private static int number(JsonObject body, String name) {
        JsonElement value = body.get(name);
        return value == null || value.isJsonNull() ? 0 : (int) value.getAsDouble();
    }
}
