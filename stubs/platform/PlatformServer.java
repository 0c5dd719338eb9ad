/* Stand-in for the cloud-phone platform server (which runs and commands cloud phones and is not rebuilt here): HTTP front. */
package platform;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Local HTTP server answering the app's platform calls in the {code, msg, data} envelope. */
public final class PlatformServer {
    /** One endpoint: turns the JSON body and the raw Authorization token into the answer's data. */
    private interface Endpoint {
        JsonElement answer(JsonObject body, String token);
    }

    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final AccountStore store = new AccountStore();
    private final PhoneStore phones = new PhoneStore(store, this::baseUrl);
    private final DriveStore drive = new DriveStore(store, phones);
    private final AppStore apps = new AppStore(store, phones);
    private final ShopStore shop = new ShopStore(store, phones, drive, this::baseUrl);
    private final MineStore mine = new MineStore(store, this::baseUrl);
    private final CastStore casts = new CastStore(phones, this::baseUrl);
    private final HelpStore help = new HelpStore(store, this::baseUrl);
    private final CdKeyStore cdkeys = new CdKeyStore(store, phones);
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private final Map<String, Integer> requestCounts = new ConcurrentHashMap<>();
    private final HttpServer server;
    private final ExecutorService executor;
    private volatile boolean maintenance;

    private PlatformServer() throws IOException {
        phones.onNewDevice = apps::newDevice;
        route();
        // This server listens only on the loopback address and on a port the system picks, so
        // clients reach it only from the same machine, unlike a platform server that phones and
        // apps reach over the network. Its address is known only through baseUrl() once the
        // constructor has run.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        executor = Executors.newCachedThreadPool();
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.createContext("/app/sse/connect", this::stream);
        server.createContext("/screenshot/", exchange -> file(exchange, PhoneStore.screenshot(exchange.getRequestURI().getPath()), "image/png"));
        server.createContext("/download/", exchange -> file(exchange, mine.apk(exchange.getRequestURI().getPath()), "application/vnd.android.package-archive"));
        server.createContext("/help/", exchange -> file(exchange, HelpStore.page(exchange.getRequestURI().getPath()), "text/html; charset=utf-8"));
        server.createContext("/kefu/", exchange -> file(exchange, MineStore.kefuPage(), "text/html; charset=utf-8"));
        server.createContext("/pay/", exchange -> file(exchange, shop.payPage(exchange.getRequestURI().getPath()
                .substring("/pay/".length())).getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8"));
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

    /** Billing's answer that the order is paid, which only a test gives: the bought phones are added, renewed or upgraded. */
    public void markPaid(String orderNo) {
        shop.markPaid(orderNo);
    }

    /** A message to the login's account (unread until read). */
    public void addMessage(String login, String text) {
        mine.addMessage(login, text);
    }

    /** Publishes version NAME of the app, with its APK for download; a forced one must be installed. */
    public void setVersion(String name, boolean force) {
        mine.setVersion(name, force);
    }

    /** The contact configuration then names no customer-service channel. */
    public void clearCustomerService() {
        store.clearContactConfig();
    }

    /** Gives the owner's team a user group (for accrediting phones) holding these members. */
    public void addUserGroup(String ownerLogin, String name, String... memberLogins) {
        store.addUserGroup(ownerLogin, name, memberLogins);
    }

    /** The problem reports received: description, phone ids and steps of each. */
    public List<String> problemReports() {
        return phones.reports();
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

    /** The feedback received: type, text, contact and attachments of each. */
    public List<String> feedback() {
        return help.feedback();
    }

    /** Makes a redemption code of a phone of the login's own team (the phone leaves it); returns the code. */
    public String makeCdKey(String login, String alias) {
        return cdkeys.make(login, alias);
    }

    /** Gives the login's own team a 50 GB cloud drive expansion that ends in that many days. */
    public void addExpansion(String login, int days) {
        drive.addExpansion(login, days);
    }

    /** The names of the files the cloud drive sent to the phone. */
    public List<String> phoneFiles(String alias) {
        return drive.phoneFiles(alias);
    }

    /** The names of the phone's apps: "installed", "running" and "preinstalled". */
    public Map<String, List<String>> apps(String alias) {
        return apps.apps(alias);
    }

    /** The owner gives the member of the owner's team these permissions (PermissionType names), in place of those before. */
    public void grant(String ownerLogin, String memberLogin, String... permissions) {
        store.grant(ownerLogin, memberLogin, List.of(permissions));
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
        endpoints.put("app/substation/info", (b, t) -> {
            JsonObject config = store.contactConfig();
            if (config.size() > 0) {
                config.addProperty("onlineCustomerService", baseUrl() + "kefu/chat");
            }
            return config;
        });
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
        endpoints.put("app/user/avatar", (b, t) -> text(store.setAvatar(t, string(b, "text"))));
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
        // Buy, renew and upgrade: the shop (SKUs, packages, prices) and billing (orders, pay pages).
        endpoints.put("app/order/sku-list", (b, t) -> shop.skus(t));
        endpoints.put("app/order/packages", (b, t) -> shop.packages(t, string(b, "code")));
        endpoints.put("app/order/refresh-count-packages", (b, t) -> shop.oneClickPackages(t));
        endpoints.put("app/order/price", (b, t) -> shop.price(t, string(b, "productCode"), string(b, "skuCode"),
                string(b, "packageCode"), number(b, "quantity")));
        endpoints.put("app/order/renew-price", (b, t) -> shop.renewPrice(t, b.getAsJsonArray("list")));
        endpoints.put("app/order/upgrade-price", (b, t) -> shop.upgradePrice(t, b.getAsJsonArray("list")));
        endpoints.put("app/order/areas", (b, t) -> shop.areas(t));
        endpoints.put("app/order/pay-ways", (b, t) -> shop.payWays(t, string(b, "areaCode")));
        endpoints.put("app/order/create-product", (b, t) -> shop.createProduct(t, string(b, "payCode"), string(b, "productCode"),
                string(b, "skuCode"), string(b, "packageCode"), number(b, "quantity")));
        endpoints.put("app/order/create-renewal", (b, t) -> shop.createRenewal(t, string(b, "payCode"), b.getAsJsonArray("upgradeSkuGroups")));
        endpoints.put("app/order/create-upgrade", (b, t) -> shop.createUpgrade(t, string(b, "payCode"), b.getAsJsonArray("skuGroups")));
        endpoints.put("app/order/pay", (b, t) -> text(shop.pay(t, string(b, "orderNo"))));
        endpoints.put("app/order/cancel", (b, t) -> text(shop.cancel(t, string(b, "orderNo"))));
        endpoints.put("app/order/reorder", (b, t) -> shop.reorder(t, string(b, "orderNo")));
        endpoints.put("app/order/page-orders", (b, t) -> shop.pageOrders(t, number(b, "orderStatus"),
                number(b, "pageNo"), number(b, "pageSize")));
        endpoints.put("app/order/detail", (b, t) -> shop.detail(t, string(b, "orderNo")));
        // Mine tab: cloud info, unread messages, the app's latest version.
        endpoints.put("app/user/cloud-info", (b, t) -> mine.cloudInfo(t));
        endpoints.put("app/message/unread-count", (b, t) -> new JsonPrimitive(mine.unreadCount(t)));
        endpoints.put("app/user/version", (b, t) -> mine.version(t));
        // Phone management: parameters, location, problem reports, transfer, accredit, groups.
        endpoints.put("app/container/info", (b, t) -> phones.info(t, string(b, "ctrId")));
        endpoints.put("app/container/countries", (b, t) -> phones.countries(t));
        endpoints.put("app/container/location", (b, t) -> text(phones.locate(t, array(b, "ctrIdList"),
                b.has("autoFlag") && b.get("autoFlag").getAsBoolean(), decimal(b, "longitude"), decimal(b, "latitude"),
                string(b, "country"), string(b, "timezone"), string(b, "language"))));
        endpoints.put("app/container/fault-report", (b, t) -> text(phones.report(t, string(b, "ctrName"),
                array(b, "ctrIdList"), string(b, "step1"), string(b, "step2"), string(b, "step3"))));
        endpoints.put("app/container/transfer", (b, t) -> text(phones.transfer(t, number(b, "type"), string(b, "code"),
                string(b, "account"), array(b, "sids"))));
        endpoints.put("app/container/accredit-accounts", (b, t) -> store.memberPage(t));
        endpoints.put("app/container/roles", (b, t) -> store.userGroups(t));
        endpoints.put("app/container/account-batch-auth", (b, t) -> {
            List<String> accountIds = new ArrayList<>();
            array(b, "accountId").forEach(id -> accountIds.add(id.getAsString()));
            return text(phones.accredit(t, accountIds, array(b, "sid")));
        });
        endpoints.put("app/container/role-batch-auth", (b, t) -> text(phones.accredit(t,
                b.has("roleSId") ? List.of(string(b, "roleSId")) : List.of(), array(b, "sid"))));
        endpoints.put("app/container/list", (b, t) -> phones.list(t, string(b, "groupSid"), false));
        endpoints.put("app/container/no-group", (b, t) -> phones.list(t, null, true));
        endpoints.put("app/group/create", (b, t) -> text(phones.createGroup(t, string(b, "groupName"))));
        endpoints.put("app/group/update", (b, t) -> text(phones.renameGroup(t, string(b, "sid"), string(b, "groupName"))));
        endpoints.put("app/group/delete", (b, t) -> text(phones.deleteGroup(t, string(b, "sid"))));
        for (String move : new String[] {"add-container", "move-container"}) {
            endpoints.put("app/group/" + move, (b, t) -> text(phones.group(t, string(b, "sid"), array(b, "containerIds"))));
        }
        // Cast screen: a running phone's connect config (its room at the signal address).
        endpoints.put("app/container/connect-config", (b, t) -> casts.connectConfig(t, string(b, "ctrAlias")));
        // Members and user groups: a member's name, group, functions and phones; a group's remark,
        // functions, members and phones; the function tree.
        endpoints.put("app/account/page", (b, t) -> store.accountPage(t, string(b, "roleSid"), number(b, "pageNo"), number(b, "pageSize")));
        endpoints.put("app/account/add", (b, t) -> {
            List<String> functions = strings(b, "functions");
            functions.addAll(strings(b, "parentFunctions"));
            store.addMember(t, string(b, "accountId"), string(b, "userName"), string(b, "remark"), string(b, "roleSid"), functions);
            return text(array(b, "sids").isEmpty() ? "success" : phones.accredit(t, List.of(string(b, "accountId").trim()), array(b, "sids")));
        });
        endpoints.put("app/account/update", (b, t) -> text(store.updateMember(t, string(b, "userId"), string(b, "userName"),
                string(b, "remark"), string(b, "roleSid"))));
        endpoints.put("app/account/delete", (b, t) -> {
            store.deleteMember(t, string(b, "userId"));
            phones.forget(t, string(b, "userId"));
            return text("success");
        });
        endpoints.put("app/account/detail", (b, t) -> {
            JsonObject member = store.member(t, string(b, "userId"));
            member.add("containerList", phones.accreditedTo(t, string(b, "userId")));
            return member;
        });
        endpoints.put("app/account/containers", (b, t) -> phones.accreditedTo(t, string(b, "sid")));
        endpoints.put("app/account/bind", (b, t) -> text(phones.accredit(t, List.of(String.valueOf(string(b, "sid"))), array(b, "ctrSids"))));
        endpoints.put("app/account/unbind", (b, t) -> text(phones.unaccredit(t, string(b, "sid"), string(b, "ctrSid"))));
        endpoints.put("app/account/menu-auths", (b, t) -> store.functionTree(t, string(b, "roleSid")));
        endpoints.put("app/account/menu-auth-list", (b, t) -> store.memberFunctions(t, string(b, "userId")));
        endpoints.put("app/account/group-accredit-page", (b, t) -> store.userGroups(t));
        endpoints.put("app/role/add", (b, t) -> text(store.addUserGroup(t, string(b, "roleName"), string(b, "remark"))));
        endpoints.put("app/role/update", (b, t) -> text(store.updateUserGroup(t, string(b, "sid"), string(b, "roleName"),
                string(b, "remark"), b.has("functions") ? strings(b, "functions") : null)));
        endpoints.put("app/role/delete", (b, t) -> {
            store.deleteUserGroup(t, string(b, "sid"));
            phones.forget(t, string(b, "sid"));
            return text("success");
        });
        // Help, feedback, official messages and redemption codes.
        endpoints.put("app/help/list", (b, t) -> help.groups(t));
        endpoints.put("app/help/detail", (b, t) -> help.detail(t, string(b, "sid")));
        endpoints.put("app/feedback/create", (b, t) -> text(help.feedback(t, number(b, "workType"), string(b, "feedback"),
                string(b, "contact"), array(b, "attachmentList"))));
        endpoints.put("app/message/page", (b, t) -> mine.messagePage(t, number(b, "pageNo"), number(b, "pageSize")));
        endpoints.put("app/message/detail", (b, t) -> mine.message(t, string(b, "sid")));
        endpoints.put("app/cdkey/detail", (b, t) -> cdkeys.detail(t, string(b, "text")));
        endpoints.put("app/cdkey/check", (b, t) -> cdkeys.check(t, array(b, "cdkList")));
        endpoints.put("app/cdkey/redeem", (b, t) -> text(cdkeys.redeem(t, array(b, "cdkList"))));
        endpoints.put("app/cdkey/check-create", (b, t) -> cdkeys.checkCreate(t, array(b, "cdkList"), array(b, "containerSids")));
        endpoints.put("app/cdkey/create", (b, t) -> text(cdkeys.create(t, array(b, "cdkList"), array(b, "containerSids"))));
        endpoints.put("app/cdkey/records", (b, t) -> cdkeys.records(t, number(b, "pageNo"), number(b, "pageSize")));
        endpoints.put("app/cdkey/skus", (b, t) -> shop.skus(t));
        endpoints.put("app/cdkey/packages", (b, t) -> shop.packages(t, string(b, "code")));
        // Cloud drive (uploads come as a multipart form) and its expansions; the app store.
        endpoints.put("app/file/capacity", (b, t) -> drive.capacity(t));
        endpoints.put("app/file/page", (b, t) -> drive.page(t, number(b, "type"), number(b, "pageNo"), number(b, "pageSize")));
        endpoints.put("app/file/upload", (b, t) -> text(drive.upload(t, string(b, "fileName"), number(b, "type"),
                b.has("size") ? b.get("size").getAsLong() : 0)));
        endpoints.put("app/file/delete", (b, t) -> text(drive.delete(t, array(b, "sids"))));
        endpoints.put("app/file/push", (b, t) -> text(drive.push(t, array(b, "sids"), array(b, "containerSids"))));
        endpoints.put("app/file/wait-delete", (b, t) -> drive.waitDelete(t));
        endpoints.put("app/order/container-skus", (b, t) -> drive.skus(t));
        endpoints.put("app/order/create", (b, t) -> shop.createDisk(t, string(b, "payCode"), string(b, "cloudDiskHistorySid"),
                string(b, "skuCode"), string(b, "packageCode")));
        endpoints.put("app/application/page", (b, t) -> apps.page(t, number(b, "pageNo"), number(b, "pageSize")));
        endpoints.put("app/application/operate", (b, t) -> text(apps.operate(t, number(b, "type"), string(b, "sid"), array(b, "containerSids"))));
        endpoints.put("app/application/cancel-pre-install", (b, t) -> text(apps.cancelPreInstall(t, string(b, "sid"))));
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

    /** Answers with these bytes, or 404 for null. */
    private static void file(HttpExchange exchange, byte[] bytes, String type) throws IOException {
        if (bytes == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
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
            byte[] bytes = exchange.getRequestBody().readAllBytes();
            String raw = new String(bytes, StandardCharsets.UTF_8);
            String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
            // A plain text body (the avatar's address) comes to the endpoint as the field "text".
            boolean text = type.startsWith("text/plain");
            boolean form = type.startsWith("multipart/form-data");
            JsonElement parsed = raw.isBlank() || text ? null : form ? form(bytes, type) : JsonParser.parseString(raw);
            JsonObject body = parsed != null && parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
            if (text) {
                body.addProperty("text", raw);
            }
            if (parsed != null && parsed.isJsonPrimitive()) {
                // A JSON string sent as the whole body (a redemption code) is read as the field "text" too.
                body.add("text", parsed);
            }
            if (parsed != null && parsed.isJsonArray()) {
                // A list sent as the whole body is read as the field "list".
                body.add("list", parsed);
            }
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

    /**
     * A multipart form's fields: each text part by its name; a file part as "fileName" and its
     * byte count "size" (the bytes themselves are not kept).
     */
    private static JsonObject form(byte[] bytes, String type) {
        JsonObject body = new JsonObject();
        // One char a byte, so that a part's length is its byte count.
        String raw = new String(bytes, StandardCharsets.ISO_8859_1);
        for (String part : raw.split(Pattern.quote("--" + type.replaceFirst(".*boundary=", "")))) {
            int head = part.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(part);
            if (head < 0 || !name.find() || name.start() > head) {
                continue;
            }
            String content = part.substring(head + 4, part.length() - 2);
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(part.substring(0, head));
            if (file.find()) {
                body.addProperty("fileName", new String(file.group(1).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                body.addProperty("size", content.length());
            } else {
                body.addProperty(name.group(1), content);
            }
        }
        return body;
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

    private static JsonArray array(JsonObject body, String name) {
        JsonElement value = body.get(name);
        return value != null && value.isJsonArray() ? value.getAsJsonArray() : new JsonArray();
    }

    private static List<String> strings(JsonObject body, String name) {
        List<String> values = new ArrayList<>();
        array(body, name).forEach(value -> values.add(value.getAsString()));
        return values;
    }

    private static Double decimal(JsonObject body, String name) {
        JsonElement value = body.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsDouble();
    }

    private static int number(JsonObject body, String name) {
        JsonElement value = body.get(name);
        return value == null || value.isJsonNull() ? 0 : (int) value.getAsDouble();
    }
}
