/* Stand-in for the cloud-phone platform server (which runs and commands cloud phones and is not rebuilt here): redemption codes. */
package platform;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Redemption codes. A code is made of a phone, which leaves its team: the code gives a phone of
 * that phone's SKU for the days it had left. A code is used once: as a new phone of its SKU
 * running for its days, or to renew a phone of that SKU by its days. Records are the codes an
 * account made or used.
 */
final class CdKeyStore {
    /** A code: its SKU (code and level) and days, who made it, and once used by whom on which phone. */
    private static final class CdKey {
        String code;
        String sku;
        int level;
        int days;
        String creatorId;
        String redeemerId;
        String ctrAlias;
    }

    /** What a request to renew or make acts on: one phone, and the codes that renew it (none: make one of it). */
    private record Plan(PhoneStore.Phone phone, List<CdKey> keys) {
    }

    private final AccountStore accounts;
    private final PhoneStore phones;
    private final List<CdKey> codes = new ArrayList<>();
    private int next = 10001;

    CdKeyStore(AccountStore accounts, PhoneStore phones) {
        this.accounts = accounts;
        this.phones = phones;
    }

    // ---- Java API ----

    /** Makes a code of a phone of the login's own team, as the app does; returns the code. */
    synchronized String make(String login, String alias) {
        AccountStore.Team team = accounts.rootTeam(login);
        return make(accounts.accountIdOf(login), team, phones.phoneByAlias(team, alias)).code;
    }

    // ---- endpoints ----

    synchronized JsonObject detail(String token, String code) {
        accounts.requireToken(token);
        return json(find(code));
    }

    /** Each code: what it gives, or why it cannot be used. */
    synchronized JsonArray check(String token, JsonArray cdkList) {
        accounts.requireToken(token);
        JsonArray list = new JsonArray();
        for (String code : strings(cdkList)) {
            JsonObject row = new JsonObject();
            row.addProperty("cdkey", code);
            try {
                CdKey key = usable(code);
                row.addProperty("skuName", ShopStore.skuName(key.sku));
                row.addProperty("period", key.days);
            } catch (ApiError e) {
                row.addProperty("errorMsg", e.getMessage());
            }
            list.add(row);
        }
        return list;
    }

    /** Each code becomes a new phone of the token's team; all must be usable. */
    synchronized String redeem(String token, JsonArray cdkList) {
        AccountStore.Team team = accounts.team(token);
        List<String> made = new ArrayList<>();
        for (CdKey key : usable(strings(cdkList))) {
            PhoneStore.Phone phone = phones.addBoughtPhone(team, key.sku, key.level, key.days);
            use(key, token, phone);
            made.add(phone.alias + " (" + ShopStore.skuName(key.sku) + ", " + span(key.days) + ")");
        }
        return "New phones: " + String.join(", ", made);
    }

    /** What renewing the ticked phone with the codes, or making a code of it, would do. */
    synchronized JsonObject checkCreate(String token, JsonArray cdkList, JsonArray sids) {
        Plan plan = plan(token, cdkList, sids);
        JsonObject row = new JsonObject();
        row.addProperty("cdkey", plan.keys().isEmpty() ? null : String.join(", ", strings(cdkList)));
        row.addProperty("skuName", ShopStore.skuName(plan.phone().sku));
        row.addProperty("period", plan.keys().isEmpty() ? PhoneStore.daysLeft(plan.phone()) : days(plan.keys()));
        row.addProperty("ctrAlias", plan.phone().alias);
        return row;
    }

    /** Renews the ticked phone with the codes, or makes a code of it. */
    synchronized String create(String token, JsonArray cdkList, JsonArray sids) {
        Plan plan = plan(token, cdkList, sids);
        PhoneStore.Phone phone = plan.phone();
        if (plan.keys().isEmpty()) {
            CdKey key = make(accounts.accountId(token), accounts.team(token), phone);
            return "Code " + key.code + " made of " + phone.alias;
        }
        for (CdKey key : plan.keys()) {
            phones.renew(phone, key.days);
            use(key, token, phone);
        }
        return phone.alias + " renewed by " + span(days(plan.keys()));
    }

    /** The codes the account made or used, newest first. */
    synchronized JsonObject records(String token, int pageNo, int pageSize) {
        String me = accounts.accountId(token);
        List<CdKey> mine = new ArrayList<>();
        for (CdKey key : codes) {
            if (me.equals(key.creatorId) || me.equals(key.redeemerId)) {
                mine.add(key);
            }
        }
        Collections.reverse(mine);
        JsonArray list = new JsonArray();
        MineStore.page(mine, pageNo, pageSize).forEach(key -> list.add(json(key)));
        JsonObject page = new JsonObject();
        page.add("list", list);
        page.addProperty("total", mine.size());
        return page;
    }

    // ---- helpers ----

    private CdKey make(String accountId, AccountStore.Team team, PhoneStore.Phone phone) {
        CdKey key = new CdKey();
        key.days = PhoneStore.daysLeft(phone);
        if (key.days < 1) {
            throw new ApiError(ApiError.BAD_REQUEST, phone.alias + " has no days left");
        }
        key.code = "CDK" + next++;
        key.sku = phone.sku;
        key.level = phone.level;
        key.creatorId = accountId;
        phones.removePhone(team, phone);
        codes.add(key);
        System.out.println("[platform] redemption code " + key.code + " (" + key.sku + ", " + span(key.days) + ") made of " + phone.alias);
        return key;
    }

    /** One ticked phone of the token's team; the codes must be of its SKU. */
    private Plan plan(String token, JsonArray cdkList, JsonArray sids) {
        if (sids.size() != 1) {
            throw new ApiError(ApiError.BAD_REQUEST, "Choose one phone");
        }
        PhoneStore.Phone phone = phones.phoneBySid(token, sids.get(0).getAsString());
        List<CdKey> keys = cdkList.isEmpty() ? List.of() : usable(strings(cdkList));
        for (CdKey key : keys) {
            if (!key.sku.equals(phone.sku)) {
                throw new ApiError(ApiError.BAD_REQUEST, key.code + " is for " + ShopStore.skuName(key.sku) + " phones");
            }
        }
        return new Plan(phone, keys);
    }

    private void use(CdKey key, String token, PhoneStore.Phone phone) {
        key.redeemerId = accounts.accountId(token);
        key.ctrAlias = phone.alias;
    }

    private CdKey find(String code) {
        return codes.stream().filter(k -> k.code.equals(code)).findFirst()
                .orElseThrow(() -> new ApiError(ApiError.BAD_REQUEST, "No such code"));
    }

    private CdKey usable(String code) {
        CdKey key = find(code);
        if (key.redeemerId != null) {
            throw new ApiError(ApiError.BAD_REQUEST, "This code has been used");
        }
        return key;
    }

    /** The codes (each once), all usable, at least one. */
    private List<CdKey> usable(List<String> list) {
        Set<String> distinct = new LinkedHashSet<>(list);
        if (distinct.isEmpty()) {
            throw new ApiError(ApiError.BAD_REQUEST, "Please enter a code");
        }
        List<CdKey> keys = new ArrayList<>();
        for (String code : distinct) {
            keys.add(usable(code));
        }
        return keys;
    }

    private static int days(List<CdKey> keys) {
        return keys.stream().mapToInt(k -> k.days).sum();
    }

    private static String span(int days) {
        return days + (days == 1 ? " day" : " days");
    }

    private static List<String> strings(JsonArray array) {
        List<String> list = new ArrayList<>();
        for (JsonElement element : array) {
            list.add(element.getAsString().trim());
        }
        return list;
    }

    private JsonObject json(CdKey key) {
        JsonObject row = new JsonObject();
        row.addProperty("cdkey", key.code);
        row.addProperty("skuName", ShopStore.skuName(key.sku));
        row.addProperty("period", key.days);
        row.addProperty("used", key.redeemerId != null);
        row.addProperty("creator", accounts.nicknameOf(key.creatorId));
        row.addProperty("redeemer", key.redeemerId == null ? null : accounts.nicknameOf(key.redeemerId));
        row.addProperty("ctrAlias", key.ctrAlias);
        return row;
    }
}
