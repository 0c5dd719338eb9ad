/* Stand-in for the cloud-phone platform server (which runs and commands cloud phones and is not rebuilt here): the cloud drive. */
package platform;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each team's cloud drive: its files (name, kind and size; the bytes themselves are not kept), a
 * base of 20 MB plus the bought expansions, each until it ends, the expansions the shop sells and
 * the files sent to each phone. An ended expansion takes its space with it: the newest files that
 * no longer fit are deleted, and those are the files an expansion ending within 7 days will take.
 */
final class DriveStore {
    static final long MB = 1L << 20;
    static final long BASE = 20 * MB;

    /** An expansion on sale: its code, size in GB and price a month in cents. */
    private record Sku(String code, int gb, long monthCents) {
        String name() {
            return gb + " GB";
        }
    }

    private static final List<Sku> SKUS = List.of(new Sku("DISK50", 50, 1000), new Sku("DISK100", 100, 1800), new Sku("DISK200", 200, 3000));
    /** The packages of each: months and the discount in percent; one month is the default. */
    private static final int[][] MONTHS = {{1, 0}, {3, 10}, {12, 20}};

    /** What an order buys: a package of an expansion SKU (for a renewal, the renewed one's SKU), at its price and its plain price. */
    record Purchase(String skuCode, String name, int months, long cents, long originalCents) {
    }

    private record DriveFile(String sid, String name, int type, long size) {
    }

    private static final class Expansion {
        String sid;
        Sku sku;
        long expire;
    }

    private static final class Drive {
        final List<DriveFile> files = new ArrayList<>();
        final List<Expansion> expansions = new ArrayList<>();
    }

    private final AccountStore accounts;
    private final PhoneStore phones;
    private final Map<String, Drive> drives = new HashMap<>();
    private final Map<String, List<String>> phoneFiles = new HashMap<>();
    private int nextId = 1;

    DriveStore(AccountStore accounts, PhoneStore phones) {
        this.accounts = accounts;
        this.phones = phones;
    }

    // ---- Java API ----

    /** The login's own team gets a 50 GB expansion that ends in that many days. */
    synchronized void addExpansion(String login, int days) {
        expand(drives.computeIfAbsent(accounts.rootTeam(login).teamId, id -> new Drive()), SKUS.get(0), days * PhoneStore.DAY_MS);
    }

    /** The names of the files sent to the phone. */
    synchronized List<String> phoneFiles(String alias) {
        return new ArrayList<>(phoneFiles.getOrDefault(alias, List.of()));
    }

    // ---- the shop's access (ShopStore) ----

    /** An expansion, or for a history id the renewal of that expansion of the team, by one of its SKU's packages. */
    synchronized Purchase purchase(String token, String historySid, String skuCode, String packageCode) {
        Sku sku = historySid == null ? sku(skuCode) : expansion(drive(token), historySid).sku;
        for (int[] months : MONTHS) {
            if ((sku.code() + "-" + months[0]).equals(packageCode)) {
                return new Purchase(sku.code(), sku.name(), months[0], cents(sku, months[0]), sku.monthCents() * months[0]);
            }
        }
        throw new ApiError(ApiError.BAD_REQUEST, "No such package for " + sku.code());
    }

    /** Billing's answer that the order is paid: a new expansion, or the renewed one lasts longer. */
    synchronized void paid(AccountStore.Team team, String historySid, Purchase purchase) {
        Drive drive = drives.computeIfAbsent(team.teamId, id -> new Drive());
        long time = purchase.months() * 30 * PhoneStore.DAY_MS;
        if (historySid == null) {
            expand(drive, sku(purchase.skuCode()), time);
        } else {
            Expansion expansion = expansion(drive, historySid);
            expansion.expire = Math.max(expansion.expire, System.currentTimeMillis()) + time;
        }
    }

    // ---- endpoints ----

    synchronized JsonObject skus(String token) {
        accounts.requireToken(token);
        JsonArray list = new JsonArray();
        for (Sku sku : SKUS) {
            JsonObject row = new JsonObject();
            row.addProperty("skuCode", sku.code());
            row.addProperty("skuName", sku.name());
            row.addProperty("currencySymbol", "¥");
            JsonArray packages = new JsonArray();
            for (int[] months : MONTHS) {
                JsonObject pack = ShopStore.pack(sku.code() + "-" + months[0], "cloud-disk", sku.code(), months[0], 4,
                        cents(sku, months[0]), sku.monthCents() * months[0], months[0] == 1);
                pack.addProperty("tag", months[1] == 0 ? "" : "-" + months[1] + "%");
                packages.add(pack);
            }
            row.add("packageVOList", packages);
            // A day at the longest package's price, and at the plainest one's.
            row.addProperty("favorablePrice", cents(sku, 12) / 100.0 / 360);
            row.addProperty("originalPrice", sku.monthCents() / 100.0 / 30);
            list.add(row);
        }
        JsonObject answer = new JsonObject();
        answer.add("list", list);
        return answer;
    }

    synchronized JsonObject capacity(String token) {
        Drive drive = readable(token);
        JsonObject answer = new JsonObject();
        answer.addProperty("cloudDisk", capacity(drive));
        answer.addProperty("cloudDiskFree", capacity(drive) - used(drive));
        JsonArray list = new JsonArray();
        for (Expansion expansion : drive.expansions) {
            JsonObject row = new JsonObject();
            row.addProperty("sid", expansion.sid);
            row.addProperty("skuCode", expansion.sku.code());
            row.addProperty("changeAmount", expansion.sku.gb() * 1024 * MB);
            row.addProperty("expirationTime", expansion.expire);
            list.add(row);
        }
        answer.add("cloudDiskExpandList", list);
        return answer;
    }

    /** A page of the files of one kind (0: all), newest first. */
    synchronized JsonObject page(String token, int type, int pageNo, int pageSize) {
        List<DriveFile> found = new ArrayList<>();
        List<DriveFile> files = readable(token).files;
        for (int i = files.size() - 1; i >= 0; i--) {
            if (type == 0 || files.get(i).type() == type) {
                found.add(files.get(i));
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("list", json(MineStore.page(found, pageNo, pageSize)));
        answer.addProperty("total", found.size());
        return answer;
    }

    synchronized String upload(String token, String name, int type, long size) {
        Drive drive = writable(token, "file_uploadContainerFile");
        if (name == null || name.isBlank()) {
            throw new ApiError(ApiError.BAD_REQUEST, "No file");
        }
        if (size > capacity(drive) - used(drive)) {
            throw new ApiError(ApiError.BAD_REQUEST, "Not enough space in the cloud drive");
        }
        drive.files.add(new DriveFile("F" + nextId++, name, type >= 1 && type <= 4 ? type : 4, size));
        System.out.println("[platform] cloud drive: " + name + " (" + size + " bytes) uploaded");
        return "uploaded";
    }

    synchronized String delete(String token, JsonArray sids) {
        Drive drive = writable(token, "file_delete");
        List<DriveFile> files = files(drive, sids);
        drive.files.removeAll(files);
        return "deleted";
    }

    /** Sends the files to the phones (by sid), each of which must be running. */
    synchronized String push(String token, JsonArray sids, JsonArray phoneSids) {
        List<DriveFile> files = files(writable(token, "file_uploadContainerFile"), sids);
        List<PhoneStore.Phone> targets = new ArrayList<>();
        for (JsonElement sid : phoneSids) {
            PhoneStore.Phone phone = phones.phoneBySid(token, sid.getAsString());
            if (phone.status != PhoneStore.RUNNING) {
                throw new ApiError(ApiError.BAD_REQUEST, phone.alias + " is not running");
            }
            targets.add(phone);
        }
        if (targets.isEmpty()) {
            throw new ApiError(ApiError.BAD_REQUEST, "No phones chosen");
        }
        for (PhoneStore.Phone phone : targets) {
            for (DriveFile file : files) {
                phoneFiles.computeIfAbsent(phone.alias, alias -> new ArrayList<>()).add(file.name());
                System.out.println("[platform] " + phone.alias + " received " + file.name() + " from the cloud drive");
            }
        }
        return "sent";
    }

    /** The files that no longer fit once the expansions ending within 7 days have ended. */
    synchronized JsonArray waitDelete(String token) {
        Drive drive = readable(token);
        long ending = drive.expansions.stream().filter(e -> e.expire - System.currentTimeMillis() < 7 * PhoneStore.DAY_MS)
                .mapToLong(e -> e.sku.gb() * 1024 * MB).sum();
        return json(overflow(drive, capacity(drive) - ending));
    }

    // ---- helpers ----

    private Drive drive(String token) {
        Drive drive = drives.computeIfAbsent(accounts.team(token).teamId, id -> new Drive());
        // Ended expansions go, and with them the newest files that no longer fit.
        drive.expansions.removeIf(e -> e.expire <= System.currentTimeMillis());
        for (DriveFile file : overflow(drive, capacity(drive))) {
            drive.files.remove(file);
            System.out.println("[platform] cloud drive: " + file.name() + " deleted, an expansion has ended");
        }
        return drive;
    }

    private Drive readable(String token) {
        return writable(token, "file_query");
    }

    private Drive writable(String token, String permission) {
        accounts.require(token, permission, "No permission for the cloud drive");
        return drive(token);
    }

    /** The newest files to take away until the rest fit in that capacity. */
    private static List<DriveFile> overflow(Drive drive, long capacity) {
        List<DriveFile> over = new ArrayList<>();
        long used = used(drive);
        for (int i = drive.files.size() - 1; i >= 0 && used > capacity; i--) {
            over.add(drive.files.get(i));
            used -= drive.files.get(i).size();
        }
        return over;
    }

    private void expand(Drive drive, Sku sku, long time) {
        Expansion expansion = new Expansion();
        expansion.sid = "E" + nextId++;
        expansion.sku = sku;
        expansion.expire = System.currentTimeMillis() + time;
        drive.expansions.add(expansion);
    }

    /** The price of so many months of the SKU, less the package's discount. */
    private static long cents(Sku sku, int months) {
        for (int[] pack : MONTHS) {
            if (pack[0] == months) {
                return sku.monthCents() * months * (100 - pack[1]) / 100;
            }
        }
        throw new IllegalArgumentException("No package of " + months + " months");
    }

    private static long capacity(Drive drive) {
        return BASE + drive.expansions.stream().mapToLong(e -> e.sku.gb() * 1024 * MB).sum();
    }

    private static long used(Drive drive) {
        return drive.files.stream().mapToLong(DriveFile::size).sum();
    }

    private static List<DriveFile> files(Drive drive, JsonArray sids) {
        List<DriveFile> files = new ArrayList<>();
        for (JsonElement sid : sids) {
            files.add(drive.files.stream().filter(f -> f.sid().equals(sid.getAsString())).findFirst()
                    .orElseThrow(() -> new ApiError(ApiError.BAD_REQUEST, "No such file")));
        }
        if (files.isEmpty()) {
            throw new ApiError(ApiError.BAD_REQUEST, "No files chosen");
        }
        return files;
    }

    private static Expansion expansion(Drive drive, String sid) {
        return drive.expansions.stream().filter(e -> e.sid.equals(sid)).findFirst()
                .orElseThrow(() -> new ApiError(ApiError.BAD_REQUEST, "No such expansion"));
    }

    private static Sku sku(String code) {
        return SKUS.stream().filter(s -> s.code().equals(code)).findFirst()
                .orElseThrow(() -> new ApiError(ApiError.BAD_REQUEST, "No such expansion SKU"));
    }

    private static JsonArray json(List<DriveFile> files) {
        JsonArray list = new JsonArray();
        for (DriveFile file : files) {
            JsonObject row = new JsonObject();
            row.addProperty("sid", file.sid());
            row.addProperty("name", file.name());
            row.addProperty("type", file.type());
            row.addProperty("size", file.size());
            list.add(row);
        }
        return list;
    }
}
