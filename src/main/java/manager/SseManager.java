/*
 * Keeps one event stream at a time in the eventSource field, which is guarded by the instance
 * lock; the field is non-null while a stream is open or opening. connect does nothing while the
 * field is set, and destroy cancels the stream and clears the field. closed clears the field only
 * if a callback's source is still the current one, so late callbacks from an old stream post
 * nothing. Once an end or a failure clears the field, the next connect opens a new stream; nothing
 * here reconnects on its own.
 */
package manager;

import com.hb.common.app.CommonApplication;
import com.hb.zhiwenshouji.R;

import org.greenrobot.eventbus.EventBus;

import event.EventMessage;
import log.Logger;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.sse.EventSource;
import okhttp3.sse.EventSourceListener;
import okhttp3.sse.EventSources;
import prefs.PrefsStore;
import util.PermissionChecker;

import java.util.concurrent.TimeUnit;

/**
 * The server's event stream (SSE) of phone-operation results. Each event's data is posted on the
 * event bus as "sse_on_event_received", and the stream's opening, end and failure as "sse_on_open",
 * "sse_on_closed" and "sse_on_error" (not when destroy ends it); connect opens the stream once,
 * destroy closes it.
 */
public class SseManager {
    private static final SseManager INSTANCE = new SseManager();
    /**
     * A read timeout of 0 disables the timeout, because the stream can stay silent for long
     * stretches between events.
     */
    private final OkHttpClient client = new OkHttpClient.Builder().readTimeout(0, TimeUnit.MILLISECONDS).build();
    private EventSource eventSource;

    public static SseManager getInstance() {
        return INSTANCE;
    }

    public synchronized void connect() {
        if (eventSource != null) {
            return;
        }
        // The server address is read on each connect, so a changed base_url applies to the next
        // stream.
        String baseUrl = PrefsStore.getString("base_url", CommonApplication.instance.getString(R.string.base_url));
        // The token passes through String.valueOf, so a missing token is sent as the text "null".
        Request request = new Request.Builder().url(baseUrl + "app/sse/connect")
                .header("Authorization", String.valueOf(PermissionChecker.getInstance().getToken()))
                .header("Accept", "text/event-stream").build();
        eventSource = EventSources.createFactory(client).newEventSource(request, new EventSourceListener() {
            @Override
            public void onOpen(EventSource source, Response response) {
                EventBus.getDefault().post(new EventMessage("sse_on_open"));
            }

            @Override
            public void onEvent(EventSource source, String id, String type, String data) {
                // Only the data is forwarded; the event's id and type are dropped.
                EventBus.getDefault().post(new EventMessage("sse_on_event_received", data));
            }

            @Override
            public void onClosed(EventSource source) {
                if (closed(source)) {
                    EventBus.getDefault().post(new EventMessage("sse_on_closed"));
                }
            }

            @Override
            public void onFailure(EventSource source, Throwable t, Response response) {
                // Logged for every failure, including one from a stream that destroy has already
                // left.
                Logger.debug("sse", "sse-onFailure--------------->" + t);
                if (closed(source)) {
                    EventBus.getDefault().post(new EventMessage("sse_on_error"));
                }
            }
        });
    }

    public synchronized void destroy() {
        if (eventSource != null) {
            eventSource.cancel();
            // Once the field is cleared, closed() no longer matches the cancelled source, so its
            // closing callbacks post no event.
            eventSource = null;
        }
    }

    /**
     * Forgets the stream that ended; false when destroy had ended it already.
     */
    private synchronized boolean closed(EventSource source) {
        // Compares identity: after destroy and a new connect, a late failure from the old source
        // finds a different field and returns false, leaving the new stream untouched.
        if (eventSource != source) {
            return false;
        }
        eventSource = null;
        return true;
    }
}
