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
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;
import java.util.function.Predicate;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

/**
 * Each team's cloud phones and phone groups, its new-user gift and its event stream (SSE). A phone
 * operation moves the phone to a busy status at once and, BUSY_MS later, back to running, sending
 * the result on the stream of the phone's team. Each phone also has its place (country, time
 * zone, language, location), the member accounts and user groups it is accredited to, and may be
 * reported or transferred to another team.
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
    static final long DAY_MS = 24 * 60 * 60 * 1000L;
    private static final String[][] MODELS = {{"m1", "Pixel 8", "Google"}, {"m2", "Galaxy S23", "Samsung"},
            {"m3", "Xiaomi 14", "Xiaomi"}, {"m4", "OnePlus 12", "OnePlus"}};
    /** Code, name, latitude, longitude, time zones and languages (code:name) of each country offered. */
    private static final String[][] COUNTRIES = {
            {"US", "United States", "38.8951", "-77.0364", "America/New_York,America/Chicago,America/Los_Angeles", "en-US:English,es-US:Spanish"},
            {"JP", "Japan", "35.6895", "139.6917", "Asia/Tokyo", "ja-JP:Japanese"},
            {"DE", "Germany", "52.5200", "13.4050", "Europe/Berlin", "de-DE:German"},
            {"BR", "Brazil", "-15.7939", "-47.8828", "America/Sao_Paulo,America/Manaus", "pt-BR:Portuguese"},
            {"SG", "Singapore", "1.3521", "103.8198", "Asia/Singapore", "en-SG:English,zh-SG:Chinese,ms-SG:Malay"}};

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
        int screenVersion;
        /** The phone's SKU (its alias code in the app) and level: see ShopStore. */
        String sku = "VIP";
        int level = 1;
        String[] country = COUNTRIES[0];
        String timezone = country[4].split(",")[0];
        String language = country[5].split(",")[0];
        double latitude = Double.parseDouble(country[2]);
        double longitude = Double.parseDouble(country[3]);
        /** The member accounts and user groups (by id) it is accredited to. */
        final Set<String> accredited = new HashSet<>();
    }

    /** A team's phones, named groups (sid to name), gift and open event streams. */
    private static final class TeamPhones {
        final String teamId;
        final List<Phone> phones = new ArrayList<>();
        final Map<String, String> groups = new LinkedHashMap<>();
        final List<OutputStream> streams = new ArrayList<>();
        final String fpSign = UUID.randomUUID().toString();
        boolean giftClaimed;

        TeamPhones(String teamId) {
            this.teamId = teamId;
        }
    }

    private final AccountStore accounts;
    private final Supplier<String> baseUrl;
    private final Map<String, TeamPhones> teams = new HashMap<>();
    private final ScheduledExecutorService clock = Executors.newSingleThreadScheduledExecutor();
    private final List<String> reports = new ArrayList<>();
    private int nextId = 10001;
    private int nextGroupId = 1;
    /** Told of a phone that a reset or a one-click new device has made new (AppStore.newDevice). */
    Consumer<Phone> onNewDevice = phone -> { };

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
                    .map(Map.Entry::getKey).findFirst().orElseGet(() -> "G" + nextGroupId++);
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
        List<Phone> seen = visible(token, team);
        JsonArray tree = new JsonArray();
        tree.add(group(ROOT_SID, ROOT_NAME, seen.size()));
        team.groups.forEach((sid, name) -> tree.add(group(sid, name,
                (int) seen.stream().filter(p -> p.groupSid.equals(sid)).count())));
        return tree;
    }

    /** A page of a group's phones whose name contains the search text, in the order they came. */
    synchronized JsonObject page(String token, String groupSid, String name, int pageNo, int pageSize) {
        List<Phone> found = new ArrayList<>();
        for (Phone phone : visible(token, phones(token))) {
            if ((groupSid == null || ROOT_SID.equals(groupSid) || groupSid.equals(phone.groupSid))
                    && (name == null || phone.name.toLowerCase(Locale.ROOT).contains(name.toLowerCase(Locale.ROOT)))) {
                found.add(phone);
            }
        }
        JsonArray list = new JsonArray();
        MineStore.page(found, pageNo, pageSize).forEach(phone -> list.add(json(phone, phones(token))));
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
     * (3: the model, using a free change of the phone before one the team bought) of the listed
     * phones of the team.
     */
    synchronized JsonArray operate(String token, String operation, JsonArray ctrIds, String modelId, boolean keepProxy) {
        TeamPhones team = phones(token);
        String model = modelId == null ? null : modelName(modelId);
        JsonArray results = new JsonArray();
        for (JsonElement id : ctrIds) {
            Phone phone = phone(token, p -> p.ctrId.equals(id.getAsString()));
            boolean success = model != null || modelId == null;
            if ("reset-model".equals(operation) && phone.freeChanges + accounts.teamById(team.teamId).refreshCount == 0) {
                success = false;
            }
            JsonObject result = new JsonObject();
            result.addProperty("success", success);
            result.addProperty("ctrAlias", phone.alias);
            result.addProperty("ctrId", phone.ctrId);
            result.addProperty("msg", success ? "accepted" : "refused");
            results.add(result);
            if (success) {
                phone.status = "reset".equals(operation) ? RESETTING : RESTARTING;
                // The phone is not really restarted, reset or rebuilt: every accepted operation
                // ends after the fixed BUSY_MS, and finish always reports success on the team's
                // stream.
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
        // The picture is not a capture of the phone's screen: it is a flat colour taken from the
        // hash of the name, with one white bar, so it changes only when the name does
        // (screenshotUrl puts screenVersion in it).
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

    // ---- the shop's access (ShopStore) ----

    synchronized Phone phoneBySid(String token, String sid) {
        return phone(token, p -> p.sid.equals(sid));
    }

    /** A bought phone of the team, of the SKU and level, running for the given days. */
    synchronized Phone addBoughtPhone(AccountStore.Team team, String sku, int level, int days) {
        Phone phone = newPhone(teamPhones(team.teamId), days);
        phone.sku = sku;
        phone.level = level;
        synchronized (accounts) {
            team.containerCount++;
        }
        return phone;
    }

    /** Adds days to a phone's time, counted from now if it has expired. */
    synchronized void renew(Phone phone, int days) {
        phone.expire = Math.max(phone.expire, System.currentTimeMillis()) + days * DAY_MS;
    }

    // ---- redemption codes' access (CdKeyStore) ----

    synchronized Phone phoneByAlias(AccountStore.Team team, String alias) {
        return teamPhones(team.teamId).phones.stream().filter(p -> p.alias.equals(alias)).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("Unknown phone: " + alias));
    }

    /** The days the phone has left, to the nearest day. */
    static int daysLeft(Phone phone) {
        return (int) Math.max(0, (phone.expire - System.currentTimeMillis() + DAY_MS / 2) / DAY_MS);
    }

    /** Takes a phone out of its team (it is made into a redemption code). */
    synchronized void removePhone(AccountStore.Team team, Phone phone) {
        teamPhones(team.teamId).phones.remove(phone);
        synchronized (accounts) {
            team.containerCount--;
        }
    }

    // ---- the cloud drive's and the app store's access (DriveStore, AppStore) ----

    /** All the phones of the token's team. */
    synchronized List<Phone> phonesOfTeam(String token) {
        return new ArrayList<>(teamPhones(accounts.team(token).teamId).phones);
    }

    // ---- phone management: parameters, location, reports, transfer, accredit, groups ----

    /** What the phone reports of itself: device, storage, network, SIM and where it is. */
    synchronized JsonObject info(String token, String ctrId) {
        Phone phone = phone(token, p -> p.ctrId.equals(ctrId));
        int id = Integer.parseInt(phone.alias.substring(2));
        JsonObject info = new JsonObject();
        info.addProperty("name", phone.name);
        info.addProperty("ctrNameId", phone.alias);
        // The Android version, storage total, network type, Wi-Fi name and SIM status are fixed
        // here rather than read from a running device.
        info.addProperty("androidVersion", "13");
        for (String[] model : MODELS) {
            if (model[1].equals(phone.model)) {
                info.addProperty("deviceVendor", model[2]);
                info.addProperty("deviceBrand", model[2]);
            }
        }
        info.addProperty("deviceModel", phone.model);
        info.addProperty("blockioTotalByte", 32L << 30);
        info.addProperty("blockioUsedByte", (3L + phone.screenVersion) << 30);
        // The IP, MAC address, IMEI and Wi-Fi name are all made up from the number in the phone's
        // alias, so each phone keeps the same values across reset and new-device operations.
        info.addProperty("ip", "10.8." + id / 256 % 256 + "." + id % 256);
        info.addProperty("ctrMacAdd", String.format("02:00:00:%02x:%02x:%02x", id >> 16 & 0xff, id >> 8 & 0xff, id & 0xff));
        info.addProperty("cphoneImei", "35" + String.format("%013d", id * 7919L));
        info.addProperty("language", phone.language.split(":")[0]);
        info.addProperty("timezone", phone.timezone);
        info.addProperty("region", phone.country[0]);
        info.addProperty("simRegion", phone.country[0]);
        info.addProperty("latitude", String.valueOf(phone.latitude));
        info.addProperty("longitude", String.valueOf(phone.longitude));
        info.addProperty("networkType", "wifi");
        info.addProperty("wifiName", "CloudWiFi-" + id);
        info.addProperty("simStatus", "ready");
        return info;
    }

    synchronized JsonArray countries(String token) {
        accounts.requireToken(token);
        JsonArray list = new JsonArray();
        for (String[] country : COUNTRIES) {
            JsonObject row = new JsonObject();
            row.addProperty("code", country[0]);
            row.addProperty("name", country[1]);
            JsonArray zones = new JsonArray();
            for (String zone : country[4].split(",")) {
                JsonObject item = new JsonObject();
                item.addProperty("name", zone);
                zones.add(item);
            }
            row.add("timezones", zones);
            JsonArray languages = new JsonArray();
            for (String language : country[5].split(",")) {
                JsonObject item = new JsonObject();
                item.addProperty("code", language.split(":")[0]);
                item.addProperty("name", language.split(":")[1]);
                languages.add(item);
            }
            row.add("languages", languages);
            list.add(row);
        }
        return list;
    }

    /**
     * Places the phones: a new country brings its first time zone and language unless others of
     * its own are given; an automatic location is the country's capital.
     */
    synchronized String locate(String token, JsonArray ctrIds, boolean auto, Double longitude, Double latitude,
                               String countryCode, String timezone, String language) {
        String[] country = null;
        for (String[] known : COUNTRIES) {
            if (known[0].equals(countryCode)) {
                country = known;
            }
        }
        if (countryCode != null && country == null) {
            throw new ApiError(ApiError.INVALID_REQUEST, "Unknown country");
        }
        if (!auto && (longitude == null || latitude == null || Math.abs(longitude) > 180 || Math.abs(latitude) > 90)) {
            throw new ApiError(ApiError.INVALID_REQUEST, "The location is not on the map");
        }
        for (JsonElement id : ctrIds) {
            Phone phone = phone(token, p -> p.ctrId.equals(id.getAsString()));
            String[] place = country == null ? phone.country : country;
            String zone = timezone != null ? timezone : country == null ? phone.timezone : place[4].split(",")[0];
            String tongue = language != null ? language : country == null ? phone.language.split(":")[0] : place[5].split(",")[0].split(":")[0];
            String named = Arrays.stream(place[5].split(",")).filter(l -> l.startsWith(tongue + ":")).findFirst().orElse(null);
            if (!Arrays.asList(place[4].split(",")).contains(zone) || named == null) {
                throw new ApiError(ApiError.INVALID_REQUEST, "The time zone and language must be the country's");
            }
            phone.country = place;
            phone.timezone = zone;
            phone.language = named;
            phone.latitude = auto ? Double.parseDouble(place[2]) : latitude;
            phone.longitude = auto ? Double.parseDouble(place[3]) : longitude;
        }
        return "success";
    }

    /** Keeps a problem report on phones of the team; it needs a description. */
    synchronized String report(String token, String description, JsonArray ctrIds, String... steps) {
        List<String> aliases = new ArrayList<>();
        for (JsonElement id : ctrIds) {
            aliases.add(phone(token, p -> p.ctrId.equals(id.getAsString())).alias);
        }
        String text = AccountStore.required(description, "Please describe the problem").trim();
        if (aliases.isEmpty()) {
            throw new ApiError(ApiError.INVALID_REQUEST, "Please choose the phones");
        }
        String report = text + " | " + String.join(", ", aliases) + " | " + String.join(" | ", steps);
        reports.add(report);
        System.out.println("[platform] problem report: " + report);
        return "success";
    }

    synchronized List<String> reports() {
        return new ArrayList<>(reports);
    }

    /**
     * Moves phones of the token's team to the team with that id, after the code sent to the
     * user's own phone or e-mail; they arrive in no group, accredited to nobody.
     */
    synchronized String transfer(String token, int codeType, String code, String teamId, JsonArray sids) {
        accounts.require(token, "container_transfer", "No permission to transfer phones");
        AccountStore.Team from = accounts.team(token);
        AccountStore.Team to = accounts.teamById(teamId);
        if (to == null || to == from) {
            throw new ApiError(ApiError.INVALID_REQUEST, to == null ? "No team with this ID" : "The phones are in this team already");
        }
        List<Phone> moving = new ArrayList<>();
        for (JsonElement sid : sids) {
            moving.add(phone(token, p -> p.sid.equals(sid.getAsString())));
        }
        if (moving.isEmpty()) {
            throw new ApiError(ApiError.INVALID_REQUEST, "Please choose the phones");
        }
        accounts.useOwnCode(token, codeType, code);
        teamPhones(from.teamId).phones.removeAll(moving);
        for (Phone phone : moving) {
            phone.groupSid = ROOT_SID;
            phone.accredited.clear();
            teamPhones(to.teamId).phones.add(phone);
        }
        synchronized (accounts) {
            from.containerCount -= moving.size();
            to.containerCount += moving.size();
        }
        return "success";
    }

    /** Accredits the phones (by sid) to member accounts of the team, or to one of its user groups. */
    synchronized String accredit(String token, List<String> holders, JsonArray sids) {
        accounts.require(token, "container_auth", "No permission to accredit phones");
        if (holders.isEmpty() || !accounts.holdersOfTeam(token).containsAll(holders)) {
            throw new ApiError(ApiError.INVALID_REQUEST, "Please choose members or a user group of this team");
        }
        for (JsonElement sid : sids) {
            phone(token, p -> p.sid.equals(sid.getAsString())).accredited.addAll(holders);
        }
        return "success";
    }

    /** The phones accredited to this member account or user group (by id). */
    synchronized JsonArray accreditedTo(String token, String holder) {
        TeamPhones team = phones(token);
        JsonArray list = new JsonArray();
        for (Phone phone : visible(token, team)) {
            if (phone.accredited.contains(holder)) {
                list.add(json(phone, team));
            }
        }
        return list;
    }

    /** Takes the phone (by sid) from the member account or user group it was accredited to. */
    synchronized String unaccredit(String token, String holder, String sid) {
        accounts.require(token, "container_auth", "No permission to accredit phones");
        if (!phone(token, p -> p.sid.equals(sid)).accredited.remove(holder)) {
            throw new ApiError(ApiError.INVALID_REQUEST, "The phone is not accredited to them");
        }
        return "success";
    }

    /** A deleted member account or user group keeps no phones. */
    synchronized void forget(String token, String holder) {
        teamPhones(accounts.team(token).teamId).phones.forEach(phone -> phone.accredited.remove(holder));
    }

    /**
     * The visible phones of a group (all of them for the root group or none given), or with
     * ungrouped those in no named group.
     */
    synchronized JsonArray list(String token, String groupSid, boolean ungrouped) {
        TeamPhones team = phones(token);
        JsonArray list = new JsonArray();
        for (Phone phone : visible(token, team)) {
            if (ungrouped ? ROOT_SID.equals(phone.groupSid)
                    : groupSid == null || ROOT_SID.equals(groupSid) || groupSid.equals(phone.groupSid)) {
                list.add(json(phone, team));
            }
        }
        return list;
    }

    synchronized String createGroup(String token, String name) {
        phones(token).groups.put("G" + nextGroupId++, AccountStore.required(name, "Please enter a group name").trim());
        return "success";
    }

    synchronized String renameGroup(String token, String sid, String name) {
        TeamPhones team = phones(token);
        namedGroup(team, sid);
        team.groups.put(sid, AccountStore.required(name, "Please enter a group name").trim());
        return "success";
    }

    /** Deletes a named group; its phones stay in the team, in no group. */
    synchronized String deleteGroup(String token, String sid) {
        TeamPhones team = phones(token);
        namedGroup(team, sid);
        team.groups.remove(sid);
        team.phones.stream().filter(p -> p.groupSid.equals(sid)).forEach(p -> p.groupSid = ROOT_SID);
        return "success";
    }

    /** Puts the phones (by sid) in the group; the root group takes them out of theirs. */
    synchronized String group(String token, String sid, JsonArray phoneSids) {
        if (!ROOT_SID.equals(sid)) {
            namedGroup(phones(token), sid);
        }
        for (JsonElement phoneSid : phoneSids) {
            phone(token, p -> p.sid.equals(phoneSid.getAsString())).groupSid = sid;
        }
        return "success";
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
                synchronized (accounts) {
                    accounts.teamById(team.teamId).refreshCount--;
                }
            }
        }
        if (!"restart".equals(operation)) {
            phone.screenVersion++;
        }
        if ("reset".equals(operation) || "quick-new".equals(operation)) {
            onNewDevice.accept(phone);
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
        return teams.computeIfAbsent(teamId, TeamPhones::new);
    }

    /**
     * The phones of the token's team: a member needs the container_query grant or a phone
     * accredited to them.
     */
    private TeamPhones phones(String token) {
        TeamPhones team = teamPhones(accounts.team(token).teamId);
        if (!accounts.allowed(token, "container_query") && visible(token, team).isEmpty()) {
            throw new ApiError(ApiError.FORBIDDEN, "No access to the phone list");
        }
        return team;
    }

    /** All the team's phones for its owner; for a member, those accredited to them or to a user group of theirs. */
    private List<Phone> visible(String token, TeamPhones team) {
        Set<String> holders = accounts.holders(token);
        return holders == null ? team.phones : team.phones.stream()
                .filter(p -> !Collections.disjoint(p.accredited, holders)).collect(Collectors.toList());
    }

    Phone phone(String token, Predicate<Phone> which) {
        return visible(token, phones(token)).stream().filter(which).findFirst()
                .orElseThrow(() -> new ApiError(ApiError.PHONE_NOT_FOUND, "No such phone in this team"));
    }

    private static void namedGroup(TeamPhones team, String sid) {
        if (!team.groups.containsKey(sid)) {
            throw new ApiError(ApiError.INVALID_REQUEST, "No such group");
        }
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
        row.addProperty("ctrName", phone.name);
        row.addProperty("ctrNameId", phone.alias);
        row.addProperty("ctrMobileModel", phone.model);
        row.addProperty("status", phone.status);
        row.addProperty("expire", phone.expire);
        row.addProperty("level", phone.level);
        row.addProperty("aliasCode", phone.sku);
        row.addProperty("cphoneProxyHost", phone.proxyHost);
        row.addProperty("refreshCount", phone.freeChanges);
        row.addProperty("payRefreshCount", accounts.teamById(team.teamId).refreshCount);
        row.addProperty("monthlyGiftCount", 3);
        row.addProperty("screenshotServiceUrl", baseUrl.get() + "app/screenshot/batch");
        row.addProperty("fpSign", team.fpSign);
        row.addProperty("dest", phone.ctrId);
        return row;
    }
}
