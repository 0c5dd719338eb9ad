/* Stand-in for the cloud-phone platform server (which runs and commands cloud phones and is not rebuilt here): the app store. */
package platform;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * The app store: a catalogue of apps, and on each phone the apps installed, running and set to be
 * pre-installed (a reset or a new device brings back those, and only those). Each operation needs
 * its permission; installing, uninstalling, starting and stopping need running phones, and only an
 * installed app is uninstalled or started. Its state is guarded by the phones' lock, which a reset
 * holds when it calls newDevice.
 */
final class AppStore {
    /** The catalogue: id, name, version. */
    private static final String[][] APPS = {{"A1", "Notes", "2.1.0"}, {"A2", "Camera", "1.4.2"}, {"A3", "Music", "3.0.1"},
            {"A4", "Maps", "5.2.0"}, {"A5", "Mail", "1.9.8"}, {"A6", "Weather", "4.0.3"}};
    /** The operations by code (1 pre-install, 2 install, 3 uninstall, 4 start, 5 stop) and their permissions. */
    private static final String[][] OPERATIONS = {{"pre-install", "application_preInstall"}, {"install", "application_installApp"},
            {"uninstall", "application_uninstallApp"}, {"start", "application_startApp"}, {"stop", "application_stopApp"}};

    /** A phone's apps by id. */
    private static final class PhoneApps {
        Set<String> installed = new TreeSet<>();
        final Set<String> running = new TreeSet<>();
        final Set<String> preinstalled = new TreeSet<>();
    }

    private final AccountStore accounts;
    private final PhoneStore phones;
    private final Map<PhoneStore.Phone, PhoneApps> apps = new HashMap<>();

    AppStore(AccountStore accounts, PhoneStore phones) {
        this.accounts = accounts;
        this.phones = phones;
    }

    // ---- Java API ----

    /** The names of the phone's apps: "installed", "running" and "preinstalled". */
    Map<String, List<String>> apps(String alias) {
        synchronized (phones) {
            Map<String, List<String>> answer = new LinkedHashMap<>();
            PhoneApps state = apps.entrySet().stream().filter(e -> e.getKey().alias.equals(alias)).map(Map.Entry::getValue)
                    .findFirst().orElseGet(PhoneApps::new);
            answer.put("installed", names(state.installed));
            answer.put("running", names(state.running));
            answer.put("preinstalled", names(state.preinstalled));
            return answer;
        }
    }

    /** A reset or a new device: the phone has its pre-installed apps, none of them running. */
    void newDevice(PhoneStore.Phone phone) {
        synchronized (phones) {
            PhoneApps state = apps.computeIfAbsent(phone, p -> new PhoneApps());
            state.installed = new TreeSet<>(state.preinstalled);
            state.running.clear();
        }
    }

    // ---- endpoints ----

    /** A page of the catalogue; an app is marked pre-installed when one of the team's phones has it so. */
    JsonObject page(String token, int pageNo, int pageSize) {
        synchronized (phones) {
            accounts.require(token, "application_query", "No permission for this app operation");
            List<PhoneStore.Phone> team = phones.phonesOfTeam(token);
            JsonArray list = new JsonArray();
            for (String[] app : MineStore.page(List.of(APPS), pageNo, pageSize)) {
                String sid = app[0];
                JsonObject row = new JsonObject();
                row.addProperty("sid", sid);
                row.addProperty("appName", app[1]);
                row.addProperty("version", app[2]);
                row.addProperty("preinstalledFlag", team.stream().anyMatch(p -> apps.containsKey(p) && apps.get(p).preinstalled.contains(sid)));
                list.add(row);
            }
            JsonObject answer = new JsonObject();
            answer.add("list", list);
            answer.addProperty("total", APPS.length);
            return answer;
        }
    }

    /** An operation of the app on the phones (by sid): all of them, or none when one cannot. */
    String operate(String token, int type, String sid, JsonArray phoneSids) {
        synchronized (phones) {
            if (type < 1 || type > OPERATIONS.length) {
                throw new ApiError(ApiError.BAD_REQUEST, "No such operation");
            }
            accounts.require(token, OPERATIONS[type - 1][1], "No permission for this app operation");
            String name = name(sid);
            List<PhoneStore.Phone> targets = new ArrayList<>();
            for (JsonElement phoneSid : phoneSids) {
                PhoneStore.Phone phone = phones.phoneBySid(token, phoneSid.getAsString());
                PhoneApps state = apps.computeIfAbsent(phone, p -> new PhoneApps());
                if (type > 1 && phone.status != PhoneStore.RUNNING) {
                    throw new ApiError(ApiError.BAD_REQUEST, phone.alias + " is not running");
                }
                if ((type == 3 || type == 4) && !state.installed.contains(sid)) {
                    throw new ApiError(ApiError.BAD_REQUEST, name + " is not installed on " + phone.alias);
                }
                targets.add(phone);
            }
            if (targets.isEmpty()) {
                throw new ApiError(ApiError.BAD_REQUEST, "No phones chosen");
            }
            for (PhoneStore.Phone phone : targets) {
                PhoneApps state = apps.get(phone);
                switch (type) {
                    case 1 -> state.preinstalled.add(sid);
                    case 2 -> state.installed.add(sid);
                    case 3 -> {
                        state.installed.remove(sid);
                        state.running.remove(sid);
                    }
                    case 4 -> state.running.add(sid);
                    default -> state.running.remove(sid);
                }
                System.out.println("[platform] " + phone.alias + ": " + OPERATIONS[type - 1][0] + " " + name);
            }
            return "done";
        }
    }

    String cancelPreInstall(String token, String sid) {
        synchronized (phones) {
            accounts.require(token, "application_preInstall", "No permission for this app operation");
            name(sid);
            for (PhoneStore.Phone phone : phones.phonesOfTeam(token)) {
                if (apps.containsKey(phone)) {
                    apps.get(phone).preinstalled.remove(sid);
                }
            }
            return "cancelled";
        }
    }

    // ---- helpers ----

    private static String name(String sid) {
        for (String[] app : APPS) {
            if (app[0].equals(sid)) {
                return app[1];
            }
        }
        throw new ApiError(ApiError.BAD_REQUEST, "No such app");
    }

    private static List<String> names(Set<String> sids) {
        List<String> names = new ArrayList<>();
        sids.forEach(sid -> names.add(name(sid)));
        return names;
    }
}
