/* Stand-in for the cloud-phone platform server (which runs and commands cloud phones and is not rebuilt here): the phones' cast rooms. */
package platform;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Supplier;

/**
 * Each phone's cast room at the signal address: a running phone's connect config gives a client
 * the room's token; a session that joins with it gets the room's events as an event stream (enter,
 * the phone's screen as a frame, clarity, the phone's clipboard, kick) and posts keys, clarity and
 * clipboard text, which the phone takes in. A phone has one session: the next one to join kicks
 * the one before out.
 */
final class CastStore {
    private static final int UNKNOWN_TOKEN = 404;
    private static final int NOT_RUNNING = 409;

    /** The phone's side of its room: the session in it, and what the phone got from sessions. */
    private static final class Room {
        String sessionId;
        OutputStream stream;
        int clarity = 2;
        final List<String> received = new ArrayList<>();
    }

    private final PhoneStore phones;
    private final Supplier<String> baseUrl;
    /** Room tokens of the connect configs given out, to the phone id. */
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, Room> rooms = new HashMap<>();

    CastStore(PhoneStore phones, Supplier<String> baseUrl) {
        this.phones = phones;
        this.baseUrl = baseUrl;
    }

    /** Where and how to join the room of one of the team's phones; refused unless it runs. */
    synchronized JsonObject connectConfig(String token, String alias) {
        PhoneStore.Phone phone = phones.phone(token, p -> p.alias.equals(alias));
        if (phone.status != PhoneStore.RUNNING) {
            throw new ApiError(ApiError.PHONE_NOT_RUNNING, "The phone is not running");
        }
        String roomToken = UUID.randomUUID().toString();
        tokens.put(roomToken, alias);
        String turn = "turn:" + URI.create(baseUrl.get()).getAuthority();
        JsonObject config = new JsonObject();
        config.addProperty("signalServerUrl", baseUrl.get() + "signal/");
        config.addProperty("hostTurn", turn);
        config.addProperty("spareTurn", turn);
        config.addProperty("token", roomToken);
        return config;
    }

    /** signal/room?token=... joins a room; signal/SESSION/WHAT posts a key, clarity, clipboard text or leave. */
    void handle(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getPath().split("/");
        if ("room".equals(path[2])) {
            join(exchange, query(exchange.getRequestURI().getRawQuery()));
            return;
        }
        String value = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(receive(path[2], path[3], value) ? 200 : 410, -1);
        exchange.close();
    }

    /** Another device joins the phone's room (and so kicks out the session in it). */
    synchronized void joinElsewhere(String alias) {
        open(alias, null, "another device");
    }

    /** The phone copies text: it goes to the session in its room. */
    synchronized void copyOnPhone(String alias, String text) {
        phones.find(alias);
        Room room = rooms.get(alias);
        if (room != null && room.stream != null) {
            send(room.stream, "clipboard", text);
        }
    }

    synchronized List<String> received(String alias) {
        Room room = rooms.get(alias);
        return room == null ? List.of() : new ArrayList<>(room.received);
    }

    private synchronized void join(HttpExchange exchange, Map<String, String> query) throws IOException {
        String alias = tokens.get(query.get("token"));
        if (alias == null || phones.find(alias).status != PhoneStore.RUNNING) {
            exchange.sendResponseHeaders(alias == null ? UNKNOWN_TOKEN : NOT_RUNNING, -1);
            exchange.close();
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", "text/event-stream");
        exchange.sendResponseHeaders(200, 0);
        open(alias, exchange.getResponseBody(), "an " + query.get("client") + " client");
    }

    /** A new session in the room, with its stream (none for another device's); the one before is kicked out. */
    private void open(String alias, OutputStream stream, String client) {
        String frame = phones.screenshotUrl(phones.find(alias));
        Room room = rooms.computeIfAbsent(alias, a -> new Room());
        if (room.stream != null) {
            send(room.stream, "kick", "Another device connected to this phone");
            close(room.stream);
        }
        room.sessionId = UUID.randomUUID().toString();
        room.stream = stream;
        System.out.println("[platform] " + alias + " cast: " + client + " joined");
        if (stream != null) {
            send(stream, "enter", room.sessionId);
            send(stream, "clarity", String.valueOf(room.clarity));
            send(stream, "frame", frame);
        }
    }

    /** What a session posts; false when the session is no longer in its room. */
    private synchronized boolean receive(String sessionId, String what, String value) {
        for (Map.Entry<String, Room> entry : rooms.entrySet()) {
            Room room = entry.getValue();
            if (!sessionId.equals(room.sessionId)) {
                continue;
            }
            if ("leave".equals(what)) {
                close(room.stream);
                room.sessionId = null;
                room.stream = null;
                System.out.println("[platform] " + entry.getKey() + " cast: the session left");
                return true;
            }
            if ("clarity".equals(what)) {
                room.clarity = Integer.parseInt(value);
                send(room.stream, "clarity", value);
            }
            room.received.add(what + " " + value);
            System.out.println("[platform] " + entry.getKey() + " received " + what + " " + value);
            return true;
        }
        return false;
    }

    private static void send(OutputStream stream, String event, String data) {
        try {
            stream.write(("event: " + event + "\ndata: " + data.replace("\n", "\ndata: ") + "\n\n").getBytes(StandardCharsets.UTF_8));
            stream.flush();
        } catch (IOException e) {
            // the session's device has gone; its next join replaces it
        }
    }

    private static void close(OutputStream stream) {
        try {
            if (stream != null) {
                stream.close();
            }
        } catch (IOException e) {
            // already gone
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return query;
    }
}
