/* Stand-in for the cloud-phone platform server (which runs and commands cloud phones and is not rebuilt here): the teams' phones. */
package platform;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;
import java.util.function.Supplier;

import javax.imageio.ImageIO;

/**
 * Each team's cloud phones and phone groups, its new-user gift and its event stream (SSE). A phone
 * operation moves the phone to a busy status at once and, BUSY_MS later, back to running, sending
 * the result on the stream of the phone's team.
 */
final class PhoneStore {
    static final int RUNNING = 7;
    static final int STOPPED = 1;
    static final int RESTARTING = 3;
    static final int RESETTING = 5;
    /** The root group, which holds every phone of the team; the app looks for it by this name. */
    static final String ROOT_NAME = "全部";
    static final String ROOT_SID = "root";
    static final long BUSY_MS = 2000;
    private static final long DAY_MS = 24 * 60 * 60 * 1000L;
    private static final String[][] MODELS = {{"m1", "Pixel 8"}, {"m2", "Galaxy S23"}, {"m3", "Xiaomi 14"}, {"m4", "OnePlus 12"}};
    private static final int FORBIDDEN = 403;

    /** One cloud phone. */
    static final class Phone {
        String sid;
        String ctrId;
        String alias;
        String name;
        String model;
        String groupSid = ROOT_SID;
        String proxyHost;
        int status = RUNNING;
        long expire;
        int freeChanges = 3;
        int paidChanges;
        int screenVersion;
    }

    /** A team's phones, named groups (sid to name), gift and open event streams. */
    private static final class TeamPhones {
        final List<Phone> phones = new ArrayList<>();
        final Map<String, String> groups = new LinkedHashMap<>();
        final List<OutputStream> streams = new ArrayList<>();
        final String fpSign = UUID.randomUUID().toString();
        boolean giftClaimed;
    }

    private final AccountStore accounts;
    private final Supplier<String> baseUrl;
    private final Map<String, TeamPhones> teams = new HashMap<>();
    private final ScheduledExecutorService clock = Executors.newSingleThreadScheduledExecutor();
    private int nextId = 10001;

    PhoneStore(AccountStore accounts, Supplier<String> baseUrl) {
        this.accounts = accounts;
        this.baseUrl = baseUrl;
    }

    void stop() {
        clock.shutdownNow();
    }

    // ---- Java API ----

    /** Gives the login's own team n more running phones, in the named group if one is given. */
    synchronized List<String> addPhones(String login, int n, String groupName) {
        AccountStore.Team team = accounts.rootTeam(login);
        TeamPhones phones = teamPhones(team.teamId);
        String groupSid = ROOT_SID;
        if (groupName != null) {
            groupSid = phones.groups.entrySet().stream().filter(e -> e.getValue().equals(groupName))
                    .map(Map.Entry::getKey).findFirst().orElse("G" + (phones.groups.size() + 1));
            phones.groups.put(groupSid, groupName);
        }
        List<String> aliases = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            Phone phone = newPhone(phones, (i * 7) % n + 1);
            phone.groupSid = groupSid;
            aliases.add(phone.alias);
        }
        synchronized (accounts) {
            team.containerCount += n;
        }
        return aliases;
    }

    synchronized void setStatus(String alias, int status) {
        find(alias).status = status;
    }

    /** The phone with this id, of whichever team. */
    synchronized Phone find(String alias) {
        for (TeamPhones team : teams.values()) {
            for (Phone phone : team.phones) {
                if (phone.alias.equals(alias)) {
                    return phone;
                }
            }
        }
        throw new IllegalArgumentException("Unknown phone: " + alias);
    }

    // ---- endpoints ----

    synchronized JsonArray groupTree(String token) {
        TeamPhones team = phones(token);
        JsonArray tree = new JsonArray();
        tree.add(group(ROOT_SID, ROOT_NAME, team.phones.size()));
        team.groups.forEach((sid, name) -> tree.add(group(sid, name,
                (int) team.phones.stream().filter(p -> p.groupSid.equals(sid)).count())));
        return tree;
    }

    /** A page of a group's phones whose name contains the search text, in the order they came. */
    synchronized JsonObject page(String token, String groupSid, String name, int pageNo, int pageSize) {
        List<Phone> found = new ArrayList<>();
        for (Phone phone : phones(token).phones) {
            if ((groupSid == null || ROOT_SID.equals(groupSid) || groupSid.equals(phone.groupSid))
                    && (name == null || phone.name.toLowerCase(Locale.ROOT).contains(name.toLowerCase(Locale.ROOT)))) {
                found.add(phone);
            }
        }
        JsonArray list = new JsonArray();
        int from = Math.max(0, (pageNo - 1) * pageSize);
        for (int i = from; i < Math.min(found.size(), from + pageSize); i++) {
            list.add(json(found.get(i), phones(token)));
        }
        JsonObject page = new JsonObject();
        page.add("list", list);
        page.addProperty("total", found.size());
        return page;
    }

    synchronized String rename(String token, String sid, String name) {
        if (name == null || name.isBlank()) {
            throw new ApiError(ApiError.BAD_REQUEST, "The name must not be empty");
        }
        phone(token, p -> p.sid.equals(sid)).name = name.trim();
        return "success";
    }

    synchronized String fpSign(String token) {
        return phones(token).fpSign;
    }

    /** The screenshot service: each asked phone's screenshot address, for the team's fp_sign only. */
    synchronized JsonObject screenshots(String token, String fpSign, JsonArray batch) {
        TeamPhones team = phones(token);
        if (!team.fpSign.equals(fpSign)) {
            throw new ApiError(ApiError.FP_SIGN_INVALID, "fp_sign invalid");
        }
        JsonArray result = new JsonArray();
        for (JsonElement item : batch) {
            String ctrId = item.getAsJsonObject().get("ctr_id").getAsString();
            Phone phone = phone(token, p -> p.ctrId.equals(ctrId));
            JsonObject shot = new JsonObject();
            shot.addProperty("ctr_id", ctrId);
            shot.addProperty("screen", screenshotUrl(phone));
            result.add(shot);
        }
        JsonObject answer = new JsonObject();
        answer.add("result", result);
        return answer;
    }

    synchronized JsonArray models() {
        JsonArray models = new JsonArray();
        for (String[] model : MODELS) {
            JsonObject row = new JsonObject();
            row.addProperty("id", model[0]);
            row.addProperty("modelName", model[1]);
            models.add(row);
        }
        return models;
    }

    /**
     * Restart (3), reset (5), one-click new (3: a new device, ctrId and model) and model change
     * (3: the model, using a free change before a paid one) of the listed phones of the team.
     */
    synchronized JsonArray operate(String token, String operation, JsonArray ctrIds, String modelId, boolean keepProxy) {
        TeamPhones team = phones(token);
        String model = modelId == null ? null : modelName(modelId);
        JsonArray results = new JsonArray();
        for (JsonElement id : ctrIds) {
            Phone phone = phone(token, p -> p.ctrId.equals(id.getAsString()));
            boolean success = model != null || modelId == null;
            if ("reset-model".equals(operation) && phone.freeChanges + phone.paidChanges == 0) {
                success = false;
            }
            JsonObject result = new JsonObject();
            result.addProperty("success", success);
            result.addProperty("ctrAlias", phone.alias);
            result.addProperty("ctrId", phone.ctrId);
            result.addProperty("taskId", UUID.randomUUID().toString());
            result.addProperty("msg", success ? "accepted" : "refused");
            results.add(result);
            if (success) {
                phone.status = "reset".equals(operation) ? RESETTING : RESTARTING;
                clock.schedule(() -> finish(team, phone, operation, model, keepProxy), BUSY_MS, TimeUnit.MILLISECONDS);
            }
        }
        return results;
    }

    synchronized JsonObject giftCheck(String token) {
        TeamPhones team = phones(token);
        JsonObject gift = new JsonObject();
        gift.addProperty("canClaim", !team.giftClaimed && team.phones.isEmpty());
        gift.addProperty("period", 1);
        gift.addProperty("unit", 3);
        return gift;
    }

    synchronized String giftClaim(String token) {
        TeamPhones team = phones(token);
        if (team.giftClaimed || !team.phones.isEmpty()) {
            throw new ApiError(ApiError.GIFT_UNAVAILABLE, "The new-user gift is no longer available");
        }
        team.giftClaimed = true;
        newPhone(team, 1);
        synchronized (accounts) {
            accounts.team(token).containerCount++;
        }
        return "claimed";
    }

    /** Opens the team's event stream on the response body; it stays open until it fails. */
    void openStream(String token, OutputStream out) {
        TeamPhones team = phones(token);
        synchronized (this) {
            team.streams.add(out);
        }
        send(team, ": connected\n\n");
    }

    /** Where the phone's current screenshot is drawn. */
    String screenshotUrl(Phone phone) {
        return baseUrl.get() + "screenshot/" + phone.ctrId + "-" + phone.screenVersion + ".png";
    }

    /** A small picture of the phone's screen: its own colour, changed by reset and by a new device. */
    static byte[] screenshot(String name) {
        BufferedImage image = new BufferedImage(90, 160, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.5f, 0.9f));
        g.fillRect(0, 0, 90, 160);
        g.setColor(Color.WHITE);
        g.fillRect(10, 20, 70, 12);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", png);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return png.toByteArray();
    }

    // ---- helpers ----

    private synchronized void finish(TeamPhones team, Phone phone, String operation, String model, boolean keepProxy) {
        if ("quick-new".equals(operation)) {
            phone.ctrId = "ctr-" + nextId++;
            phone.model = model;
            phone.proxyHost = keepProxy ? phone.proxyHost : null;
        } else if ("reset-model".equals(operation)) {
            phone.model = model;
            if (phone.freeChanges > 0) {
                phone.freeChanges--;
            } else {
                phone.paidChanges--;
            }
        }
        if (!"restart".equals(operation)) {
            phone.screenVersion++;
        }
        phone.status = RUNNING;
        JsonObject event = new JsonObject();
        event.addProperty("ctrAlias", phone.alias);
        event.addProperty("success", true);
        event.addProperty("ctrId", phone.ctrId);
        event.addProperty("model", phone.model);
        send(team, "data: " + event + "\n\n");
    }

    private void send(TeamPhones team, String text) {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        synchronized (this) {
            for (Iterator<OutputStream> it = team.streams.iterator(); it.hasNext(); ) {
                OutputStream out = it.next();
                try {
                    out.write(bytes);
                    out.flush();
                } catch (IOException e) {
                    it.remove();
                }
            }
        }
    }

    private Phone newPhone(TeamPhones team, int days) {
        Phone phone = new Phone();
        int id = nextId++;
        phone.sid = "S" + id;
        phone.ctrId = "ctr-" + id;
        phone.alias = "CP" + id;
        phone.name = "Phone " + (team.phones.size() + 1);
        phone.model = MODELS[0][1];
        phone.expire = System.currentTimeMillis() + days * DAY_MS;
        team.phones.add(phone);
        return phone;
    }

    private TeamPhones teamPhones(String teamId) {
        return teams.computeIfAbsent(teamId, id -> new TeamPhones());
    }

    /** The phones of the token's team; the phone list needs the container_query grant. */
    private TeamPhones phones(String token) {
        if (!accounts.allowed(token, "container_query")) {
            throw new ApiError(FORBIDDEN, "No access to the phone list");
        }
        return teamPhones(accounts.team(token).teamId);
    }

    Phone phone(String token, Predicate<Phone> which) {
        return phones(token).phones.stream().filter(which).findFirst()
                .orElseThrow(() -> new ApiError(ApiError.PHONE_NOT_FOUND, "No such phone in this team"));
    }

    private static String modelName(String modelId) {
        for (String[] model : MODELS) {
            if (model[0].equals(modelId)) {
                return model[1];
            }
        }
        return null;
    }

    private static JsonObject group(String sid, String name, int count) {
        JsonObject group = new JsonObject();
        group.addProperty("sid", sid);
        group.addProperty("name", name);
        group.addProperty("containerCount", count);
        return group;
    }

    private JsonObject json(Phone phone, TeamPhones team) {
        JsonObject row = new JsonObject();
        row.addProperty("sid", phone.sid);
        row.addProperty("ctrId", phone.ctrId);
        row.addProperty("ctrAlias", phone.alias);
        row.addProperty("ctrRemark", phone.name);
        row.addProperty("ctrMobileModel", phone.model);
        row.addProperty("status", phone.status);
        row.addProperty("expire", phone.expire);
        row.addProperty("level", 1);
        row.addProperty("aliasCode", "VIP");
        row.addProperty("cphoneProxyHost", phone.proxyHost);
        row.addProperty("refreshCount", phone.freeChanges);
        row.addProperty("payRefreshCount", phone.paidChanges);
        row.addProperty("monthlyGiftCount", 3);
        row.addProperty("screenshotServiceUrl", baseUrl.get() + "app/screenshot/batch");
        row.addProperty("fpSign", team.fpSign);
        row.addProperty("dest", phone.ctrId);
        return row;
    }
}
