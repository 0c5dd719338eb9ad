/* Stand-in for the cloud-phone platform server (which runs and commands cloud phones and is not rebuilt here): the shop and billing. */
package platform;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

/**
 * The shop and billing of the platform stand-in: phone SKUs with their stock and per-day price,
 * packages (durations) priced from that table, one-click new-device counts, areas and pay ways, and
 * each team's orders with their status. Billing takes no payment: a new order stays unpaid and its
 * pay page says so; only markPaid, a test's own Java call, pays one, and then the bought phones are
 * added, renewed or upgraded, the team's one-click new-device counts raised, or the cloud drive
 * expanded (DriveStore).
 */
final class ShopStore {
    static final int UNPAID = 1;
    static final int PAID = 2;
    static final int CANCELLED = 4;
    private static final int OUT_OF_STOCK = 1006001000;
    private static final int ORDER_STATE = 1006001001;
    private static final String PHONES = "cloud-phone";
    private static final String ONE_CLICK = "one-click";
    private static final String SYMBOL = "¥";

    /** A phone SKU (its code is also its alias code): name, level, price a day in cents, configuration. */
    private record Sku(String code, String name, int level, long dayCents, int cpu, int ram, int storage) {
    }

    private static final List<Sku> SKUS = List.of(new Sku("VIP", "Standard", 1, 200, 4, 4, 64),
            new Sku("GVIP", "Advanced", 2, 400, 8, 8, 128), new Sku("KVIP", "Flagship", 3, 600, 8, 12, 256));
    /** The phone packages: days and the discount in percent; 30 days is the default. */
    private static final int[][] DURATIONS = {{7, 0}, {30, 10}, {90, 20}};
    /** The one-click new-device packages: times and price in cents; 5 times is the default. */
    private static final long[][] COUNTS = {{1, 500}, {5, 2000}, {10, 3500}};
    private static final String[][] AREAS = {{"CN", "Mainland China"}, {"INTL", "International"}};
    /** Area, pay code, provider code, name. */
    private static final String[][] PAY_WAYS = {{"CN", "alipay", "alipay", "Alipay"}, {"CN", "wxpay", "wechat", "WeChat Pay"},
            {"INTL", "card", "stripe", "Card"}, {"INTL", "paypal", "paypal", "PayPal"}};

    /** What an order buys for one phone (a renewal or an upgrade; none for a product). */
    private record Line(PhoneStore.Phone phone, Sku sku, int days, long cents) {
    }

    private static final class Order {
        String orderNo;
        AccountStore.Team team;
        int productType;
        int optType;
        int status = UNPAID;
        long createTime = System.currentTimeMillis();
        Sku sku;
        String packageCode;
        int period;
        int unit;
        int num;
        long cents;
        List<Line> lines = new ArrayList<>();
        /** A cloud drive expansion, and for its renewal the expansion renewed. */
        DriveStore.Purchase disk;
        String diskHistory;
    }

    private final AccountStore accounts;
    private final PhoneStore phones;
    private final DriveStore drive;
    private final Supplier<String> baseUrl;
    private final Map<String, Integer> stock = new HashMap<>(Map.of("VIP", 5, "GVIP", 5, "KVIP", 0));
    private final List<Order> orders = new ArrayList<>();
    private int nextOrder = 20001;

    ShopStore(AccountStore accounts, PhoneStore phones, DriveStore drive, Supplier<String> baseUrl) {
        this.accounts = accounts;
        this.phones = phones;
        this.drive = drive;
        this.baseUrl = baseUrl;
    }

    // ---- Java API ----

    /** Billing's answer that the order is paid (only a test makes it): the phones are added, renewed or upgraded, or the counts bought added. */
    synchronized void markPaid(String orderNo) {
        Order order = orders.stream().filter(o -> o.orderNo.equals(orderNo)).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("Unknown order: " + orderNo));
        if (order.status != UNPAID) {
            throw new IllegalStateException("Order " + orderNo + " is not waiting for payment");
        }
        order.status = PAID;
        if (order.disk != null) {
            drive.paid(order.team, order.diskHistory, order.disk);
        }
        if (order.productType == 3) {
            synchronized (accounts) {
                order.team.refreshCount += order.period * order.num;
            }
        }
        if (order.productType == 1 && order.optType == 1) {
            stock.merge(order.sku.code(), -order.num, Integer::sum);
            for (int i = 0; i < order.num; i++) {
                phones.addBoughtPhone(order.team, order.sku.code(), order.sku.level(), order.period);
            }
        }
        for (Line line : order.lines) {
            PhoneStore.Phone phone = line.phone();
            synchronized (phones) {
                if (order.optType == 2) {
                    phones.renew(phone, line.days());
                } else {
                    phone.sku = line.sku().code();
                    phone.level = line.sku().level();
                }
            }
        }
    }

    /** The name of the SKU with this code (for the redemption codes). */
    static String skuName(String code) {
        return sku(code).name();
    }

    // ---- endpoints ----

    synchronized JsonArray skus(String token) {
        accounts.requireToken(token);
        JsonArray list = new JsonArray();
        for (Sku sku : SKUS) {
            JsonObject row = new JsonObject();
            row.addProperty("skuCode", sku.code());
            row.addProperty("skuName", sku.name());
            row.addProperty("aliasCode", sku.code());
            row.addProperty("level", sku.level());
            row.addProperty("saleStock", stock.get(sku.code()));
            row.addProperty("currencyUnit", "CNY");
            row.addProperty("currencySymbol", SYMBOL);
            row.addProperty("discountPrice", yuan(sku.dayCents()));
            row.add("extensions", extensions(sku));
            list.add(row);
        }
        return list;
    }

    /** The packages of the SKU with this (alias) code. */
    synchronized JsonObject packages(String token, String code) {
        accounts.requireToken(token);
        Sku sku = sku(code);
        JsonArray list = new JsonArray();
        for (int[] duration : DURATIONS) {
            long original = sku.dayCents() * duration[0];
            JsonObject row = pack(sku.code() + "-" + duration[0], PHONES, sku.code(), duration[0], 3,
                    original * (100 - duration[1]) / 100, original, duration[0] == 30);
            row.addProperty("tag", duration[1] == 0 ? "" : "-" + duration[1] + "%");
            list.add(row);
        }
        return packages(PHONES, sku.code(), list);
    }

    synchronized JsonObject oneClickPackages(String token) {
        accounts.requireToken(token);
        JsonArray list = new JsonArray();
        for (long[] count : COUNTS) {
            list.add(pack("ONE-" + count[0], ONE_CLICK, ONE_CLICK, (int) count[0], 6, count[1], count[0] * COUNTS[0][1], count[0] == 5));
        }
        return packages(ONE_CLICK, ONE_CLICK, list);
    }

    /** A product in some quantity: the package's price times the quantity. */
    synchronized JsonObject price(String token, String productCode, String skuCode, String packageCode, int quantity) {
        accounts.requireToken(token);
        return total(productLine(productCode, skuCode, packageCode, quantity).cents() * quantity);
    }

    /** Renewal of phones, grouped by SKU and package (a phone without a package gets its SKU's default). */
    synchronized JsonObject renewPrice(String token, JsonArray list) {
        Map<String, JsonObject> groups = new LinkedHashMap<>();
        long cents = 0;
        for (Line line : renewal(token, list)) {
            cents += line.cents();
            JsonObject group = groups.computeIfAbsent(line.sku().code() + "-" + line.days(), code -> {
                JsonObject row = new JsonObject();
                row.addProperty("skuCode", line.sku().code());
                row.addProperty("skuName", line.sku().name());
                row.addProperty("aliasCode", line.sku().code());
                row.addProperty("packageCode", code);
                row.addProperty("packageName", line.days() + " days");
                row.addProperty("currencySymbol", SYMBOL);
                row.add("containerSids", new JsonArray());
                row.addProperty("cents", 0L);
                return row;
            });
            group.getAsJsonArray("containerSids").add(line.phone().sid);
            group.addProperty("cents", group.get("cents").getAsLong() + line.cents());
        }
        JsonObject answer = total(cents);
        JsonArray results = new JsonArray();
        for (JsonObject group : groups.values()) {
            group.addProperty("favorablePriceYuan", yuan(group.remove("cents").getAsLong()));
            results.add(group);
        }
        answer.add("skuGroupResults", results);
        return answer;
    }

    /** Upgrade of phones to a higher SKU: the difference a day for the days each has left. */
    synchronized JsonObject upgradePrice(String token, JsonArray list) {
        return total(sum(upgrade(token, list)));
    }

    synchronized JsonArray areas(String token) {
        accounts.requireToken(token);
        JsonArray list = new JsonArray();
        for (String[] area : AREAS) {
            JsonObject row = new JsonObject();
            row.addProperty("code", area[0]);
            row.addProperty("name", area[1]);
            list.add(row);
        }
        return list;
    }

    synchronized JsonArray payWays(String token, String areaCode) {
        accounts.requireToken(token);
        JsonArray list = new JsonArray();
        for (String[] way : PAY_WAYS) {
            if (way[0].equals(areaCode)) {
                JsonObject row = new JsonObject();
                row.addProperty("payCode", way[1]);
                row.addProperty("providerCode", way[2]);
                row.addProperty("name", way[3]);
                list.add(row);
            }
        }
        return list;
    }

    synchronized JsonObject createProduct(String token, String payCode, String productCode, String skuCode, String packageCode, int quantity) {
        requirePayWay(payCode);
        Line line = productLine(productCode, skuCode, packageCode, quantity);
        if (line.sku() != null && quantity > stock.get(line.sku().code())) {
            throw new ApiError(OUT_OF_STOCK, line.sku().name() + " is out of stock");
        }
        Order order = newOrder(token, PHONES.equals(productCode) ? 1 : 3, 1);
        order.sku = line.sku();
        order.packageCode = packageCode;
        order.period = line.days();
        order.unit = PHONES.equals(productCode) ? 3 : 6;
        order.num = quantity;
        order.cents = line.cents() * quantity;
        return created(order);
    }

    synchronized JsonObject createRenewal(String token, String payCode, JsonArray list) {
        requirePayWay(payCode);
        return created(lineOrder(token, 2, renewal(token, list)));
    }

    synchronized JsonObject createUpgrade(String token, String payCode, JsonArray list) {
        requirePayWay(payCode);
        return created(lineOrder(token, 7, upgrade(token, list)));
    }

    /** A cloud drive expansion (product 6, opt 1), or with a history id the renewal of that expansion (opt 2). */
    synchronized JsonObject createDisk(String token, String payCode, String historySid, String skuCode, String packageCode) {
        requirePayWay(payCode);
        DriveStore.Purchase purchase = drive.purchase(token, historySid, skuCode, packageCode);
        Order order = newOrder(token, 6, historySid == null ? 1 : 2);
        order.disk = purchase;
        order.diskHistory = historySid;
        order.period = purchase.months();
        order.unit = 4;
        order.num = 1;
        order.cents = purchase.cents();
        return created(order);
    }

    /** The order's pay page, on this stand-in. */
    synchronized String pay(String token, String orderNo) {
        Order order = order(token, orderNo);
        if (order.status != UNPAID) {
            throw new ApiError(ORDER_STATE, "The order is not waiting for payment");
        }
        return baseUrl.get() + "pay/" + orderNo;
    }

    synchronized String cancel(String token, String orderNo) {
        Order order = order(token, orderNo);
        if (order.status != UNPAID) {
            throw new ApiError(ORDER_STATE, "Only an unpaid order can be cancelled");
        }
        order.status = CANCELLED;
        return "cancelled";
    }

    /** A new unpaid order for the same things at the same price. */
    synchronized JsonObject reorder(String token, String orderNo) {
        Order old = order(token, orderNo);
        Order order = newOrder(token, old.productType, old.optType);
        order.sku = old.sku;
        order.packageCode = old.packageCode;
        order.period = old.period;
        order.unit = old.unit;
        order.num = old.num;
        order.cents = old.cents;
        order.lines = old.lines;
        order.disk = old.disk;
        order.diskHistory = old.diskHistory;
        return created(order);
    }

    /** A page of the team's orders, newest first, of one status (0: all). */
    synchronized JsonObject pageOrders(String token, int status, int pageNo, int pageSize) {
        AccountStore.Team team = accounts.team(token);
        List<Order> found = new ArrayList<>();
        for (int i = orders.size() - 1; i >= 0; i--) {
            Order order = orders.get(i);
            if (order.team == team && (status == 0 || order.status == status)) {
                found.add(order);
            }
        }
        JsonArray list = new JsonArray();
        for (Order order : MineStore.page(found, pageNo, pageSize)) {
            JsonObject row = new JsonObject();
            row.addProperty("orderNo", order.orderNo);
            row.addProperty("orderStatus", order.status);
            row.addProperty("productType", order.productType);
            row.addProperty("optType", order.optType);
            row.addProperty("skuCode", order.sku == null ? null : order.sku.code());
            row.addProperty("skuName", order.sku != null ? order.sku.name() : order.disk != null ? order.disk.name() : null);
            row.addProperty("aliasCode", order.sku == null ? null : order.sku.code());
            row.addProperty("level", order.sku == null ? null : String.valueOf(order.sku.level()));
            row.addProperty("itemProductName", order.productType == 1 ? "Cloud phone" : "One-click new device");
            row.add("extensionInfo", order.sku == null ? null : extensions(order.sku));
            row.addProperty("num", order.num);
            row.addProperty("period", order.period);
            row.addProperty("unit", order.unit);
            row.addProperty("currencyName", SYMBOL);
            row.addProperty("payAmountYuan", yuan(order.cents));
            row.addProperty("discountAmountYuan", yuan(discount(order)));
            list.add(row);
        }
        JsonObject page = new JsonObject();
        page.add("list", list);
        page.addProperty("total", found.size());
        return page;
    }

    /** An order and its phones (for a renewal or an upgrade). */
    synchronized JsonObject detail(String token, String orderNo) {
        Order order = order(token, orderNo);
        JsonObject detail = new JsonObject();
        detail.addProperty("orderNo", order.orderNo);
        detail.addProperty("createTime", order.createTime);
        detail.addProperty("currencySymbol", SYMBOL);
        detail.addProperty("payAmountYuan", yuan(order.cents));
        JsonArray items = new JsonArray();
        for (Line line : order.lines) {
            JsonObject item = new JsonObject();
            item.addProperty("ctrAlias", line.phone().alias);
            item.addProperty("skuName", line.sku().name());
            item.addProperty("aliasCode", line.sku().code());
            item.addProperty("level", line.sku().level());
            item.add("extensionInfo", extensions(line.sku()));
            item.addProperty("period", line.days());
            item.addProperty("unit", 3);
            item.addProperty("currencySymbol", SYMBOL);
            item.addProperty("payAmountYuan", yuan(line.cents()));
            items.add(item);
        }
        detail.add("items", items);
        return detail;
    }

    /** The page a pay address shows: this stand-in takes no payment, so it tells the order's state. */
    synchronized String payPage(String orderNo) {
        Order order = orders.stream().filter(o -> o.orderNo.equals(orderNo)).findFirst().orElse(null);
        String state = order == null ? "unknown" : order.status == UNPAID ? "unpaid" : order.status == PAID ? "paid" : "cancelled";
        String amount = order == null ? "" : " of " + SYMBOL + yuan(order.cents);
        return "<html><head><title>Pay " + orderNo + "</title></head><body><h1>Order " + orderNo + amount + "</h1><p>This order is "
                + state + ". Billing is a stand-in here and takes no payment.</p></body></html>";
    }

    // ---- helpers ----

    private Order newOrder(String token, int productType, int optType) {
        Order order = new Order();
        order.orderNo = "ORD" + nextOrder++;
        order.team = accounts.team(token);
        order.productType = productType;
        order.optType = optType;
        return order;
    }

    private Order lineOrder(String token, int optType, List<Line> lines) {
        Order order = newOrder(token, 1, optType);
        order.lines = lines;
        order.sku = lines.get(0).sku();
        order.period = lines.get(0).days();
        order.unit = 3;
        order.num = lines.size();
        order.cents = sum(lines);
        return order;
    }

    private JsonObject created(Order order) {
        orders.add(order);
        JsonObject answer = new JsonObject();
        answer.addProperty("orderNo", order.orderNo);
        return answer;
    }

    private Order order(String token, String orderNo) {
        AccountStore.Team team = accounts.team(token);
        return orders.stream().filter(o -> o.team == team && o.orderNo.equals(orderNo)).findFirst()
                .orElseThrow(() -> new ApiError(ApiError.BAD_REQUEST, "No such order"));
    }

    /** One unit of a product package: a phone for the package's days, or a count package. */
    private Line productLine(String productCode, String skuCode, String packageCode, int quantity) {
        if (quantity < 1) {
            throw new ApiError(ApiError.BAD_REQUEST, "The quantity must be at least 1");
        }
        if (ONE_CLICK.equals(productCode)) {
            for (long[] count : COUNTS) {
                if (("ONE-" + count[0]).equals(packageCode)) {
                    return new Line(null, null, (int) count[0], count[1]);
                }
            }
            throw new ApiError(ApiError.BAD_REQUEST, "No such package");
        }
        Sku sku = sku(skuCode);
        return new Line(null, sku, days(sku, packageCode), packagePrice(sku, days(sku, packageCode)));
    }

    private List<Line> renewal(String token, JsonArray list) {
        List<Line> lines = new ArrayList<>();
        for (JsonElement element : list) {
            JsonObject bean = element.getAsJsonObject();
            for (JsonElement sid : bean.getAsJsonArray("containerSids")) {
                PhoneStore.Phone phone = phones.phoneBySid(token, sid.getAsString());
                Sku sku = sku(phone.sku);
                int days = bean.has("packageCode") ? days(sku, bean.get("packageCode").getAsString()) : 30;
                lines.add(new Line(phone, sku, days, packagePrice(sku, days)));
            }
        }
        return requireLines(lines);
    }

    private List<Line> upgrade(String token, JsonArray list) {
        List<Line> lines = new ArrayList<>();
        for (JsonElement element : list) {
            JsonObject bean = element.getAsJsonObject();
            Sku target = sku(bean.get("skuCode").getAsString());
            for (JsonElement sid : bean.getAsJsonArray("containerSids")) {
                PhoneStore.Phone phone = phones.phoneBySid(token, sid.getAsString());
                Sku current = sku(phone.sku);
                long left = phone.expire - System.currentTimeMillis();
                if (target.level() <= current.level()) {
                    throw new ApiError(ApiError.BAD_REQUEST, target.code() + " is no upgrade of " + phone.alias);
                }
                if (left <= 0) {
                    throw new ApiError(ApiError.BAD_REQUEST, phone.alias + " has expired: renew it first");
                }
                int days = (int) ((left + PhoneStore.DAY_MS - 1) / PhoneStore.DAY_MS);
                lines.add(new Line(phone, target, days, (target.dayCents() - current.dayCents()) * days));
            }
        }
        return requireLines(lines);
    }

    private static List<Line> requireLines(List<Line> lines) {
        if (lines.isEmpty()) {
            throw new ApiError(ApiError.BAD_REQUEST, "No phones chosen");
        }
        return lines;
    }

    /** What the packages' discounts took off: the plain price (the days at the day price, the counts at the one-time package's price, the expansion's months), less the price. */
    private static long discount(Order order) {
        if (order.disk != null) {
            return order.disk.originalCents() - order.cents;
        }
        if (order.optType == 2) {
            return order.lines.stream().mapToLong(line -> line.sku().dayCents() * line.days() - line.cents()).sum();
        }
        if (order.productType == 3) {
            return order.period * COUNTS[0][1] * order.num - order.cents;
        }
        return order.productType == 1 && order.optType == 1 ? order.sku.dayCents() * order.period * order.num - order.cents : 0;
    }

    private static long sum(List<Line> lines) {
        return lines.stream().mapToLong(Line::cents).sum();
    }

    private static Sku sku(String code) {
        return SKUS.stream().filter(s -> s.code().equals(code)).findFirst()
                .orElseThrow(() -> new ApiError(ApiError.BAD_REQUEST, "No such SKU"));
    }

    /** The days of one of the SKU's packages. */
    private static int days(Sku sku, String packageCode) {
        for (int[] duration : DURATIONS) {
            if ((sku.code() + "-" + duration[0]).equals(packageCode)) {
                return duration[0];
            }
        }
        throw new ApiError(ApiError.BAD_REQUEST, "No such package for " + sku.code());
    }

    private static long packagePrice(Sku sku, int days) {
        for (int[] duration : DURATIONS) {
            if (duration[0] == days) {
                return sku.dayCents() * days * (100 - duration[1]) / 100;
            }
        }
        throw new IllegalArgumentException("No package of " + days + " days");
    }

    private void requirePayWay(String payCode) {
        for (String[] way : PAY_WAYS) {
            if (way[1].equals(payCode)) {
                return;
            }
        }
        throw new ApiError(ApiError.BAD_REQUEST, "No such way to pay");
    }

    static JsonObject pack(String code, String productCode, String skuCode, int period, int periodUnit,
            long cents, long originalCents, boolean defaultFlag) {
        JsonObject row = new JsonObject();
        row.addProperty("code", code);
        row.addProperty("productCode", productCode);
        row.addProperty("skuCode", skuCode);
        row.addProperty("packageName", code);
        row.addProperty("period", period);
        row.addProperty("periodUnit", periodUnit);
        row.addProperty("packagePrice", cents / 100.0);
        row.addProperty("originalPrice", originalCents / 100.0);
        row.addProperty("originalPriceYuan", yuan(originalCents));
        row.addProperty("discountPrice", cents / 100.0 / period);
        row.addProperty("discountPriceYuan", yuan(cents));
        row.addProperty("currencyUnit", "CNY");
        row.addProperty("currencySymbol", SYMBOL);
        row.addProperty("defaultFlag", defaultFlag);
        return row;
    }

    private static JsonObject packages(String productCode, String skuCode, JsonArray list) {
        JsonObject answer = new JsonObject();
        answer.addProperty("productCode", productCode);
        answer.addProperty("skuCode", skuCode);
        answer.add("packageVOList", list);
        return answer;
    }

    private static JsonObject extensions(Sku sku) {
        JsonObject extensions = new JsonObject();
        extensions.addProperty("cpu", sku.cpu());
        extensions.addProperty("ram", sku.ram());
        extensions.addProperty("storage", sku.storage());
        return extensions;
    }

    private static JsonObject total(long cents) {
        JsonObject answer = new JsonObject();
        answer.addProperty("currencySymbol", SYMBOL);
        answer.addProperty("totalPriceYuan", yuan(cents));
        return answer;
    }

    private static String yuan(long cents) {
        return String.format("%d.%02d", cents / 100, cents % 100);
    }
}
