/*
 * Stand-in for the cloud-phone streaming SDK's session surface (a device and renderer, not rebuilt
 * here): one session with a cloud phone. It joins the phone's room at the signal server (the
 * platform stand-in's) as an event stream, draws each frame the room sends (the phone's screenshot)
 * into the render view, and posts keys, clarity and clipboard text to the room, in order.
 */
package session;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.android.cscast.infrastructure.CommandCode;
import com.yjz.pullstream.listener.FailCode;
import com.yjz.pullstream.listener.SocketStateType;
import com.yjz.pullstream.listener.WebRTCStateType;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import castevent.CastEvent;
import castevent.CastEventListener;
import castevent.CastReport;
import castevent.CastReportListener;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.sse.EventSource;
import okhttp3.sse.EventSourceListener;
import okhttp3.sse.EventSources;

public class CastSession {
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder().readTimeout(0, TimeUnit.MILLISECONDS).build();
    private static final MediaType TEXT = MediaType.parse("text/plain; charset=utf-8");

    private final Activity activity;
    private final String roomUrl;
    /** Posts and frame downloads, one at a time, so the phone gets the keys in the order pressed. */
    private final ExecutorService io = Executors.newSingleThreadExecutor();
    private CastEventListener eventListener;
    private CastReportListener reportListener;
    private ImageView renderView;
    private EventSource room;
    private volatile String sessionId;
    private volatile boolean paused;
    private volatile boolean drawn;
    /** Kicked out or disposed: a closed room is then no reason to reconnect. */
    private volatile boolean ended;
    private volatile boolean disposed;

    public CastSession(Activity activity, String roomUrl) {
        this.activity = activity;
        this.roomUrl = roomUrl;
    }

    public void setEventListener(CastEventListener eventListener) {
        this.eventListener = eventListener;
    }

    public void setReportListener(CastReportListener reportListener) {
        this.reportListener = reportListener;
    }

    /** Joins the phone's room; its frames are drawn into this view from now on. */
    public void attachRenderView(ImageView view) {
        renderView = view;
        emit(new CastEvent.OnSocketStateChanged(SocketStateType.CONNECTING));
        room = EventSources.createFactory(CLIENT).newEventSource(new Request.Builder().url(roomUrl).build(), new EventSourceListener() {
            @Override
            public void onOpen(EventSource source, Response response) {
                emit(new CastEvent.OnSocketStateChanged(SocketStateType.CONNECTED));
            }

            @Override
            public void onEvent(EventSource source, String id, String type, String data) {
                received(type, data);
            }

            @Override
            public void onClosed(EventSource source) {
                closed(null);
            }

            @Override
            public void onFailure(EventSource source, Throwable t, Response response) {
                closed(response);
            }
        });
    }

    public void sendCommand(CommandCode code) {
        post("key", code.name());
    }

    public void setClarity(int clarity) {
        post("clarity", String.valueOf(clarity));
    }

    public void sendClipboardText(String text) {
        post("clipboard", text);
    }

    /** A paused session draws no frames. */
    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    /** Leaves the room; the session reports nothing more. */
    public void dispose() {
        disposed = true;
        ended = true;
        if (room != null) {
            room.cancel();
        }
        post("leave", "");
        io.shutdown();
    }

    private void received(String type, String data) {
        switch (type) {
            case "enter":
                sessionId = data;
                emit(new CastEvent.ConnectSuccess(data));
                emit(new CastEvent.OnWebRTCStateChanged(WebRTCStateType.ENTER_ROOM));
                emit(new CastEvent.OnIceStateChanged("connected"));
                emit(new CastEvent.OnConnectionChange("connected"));
                report(new CastReport.OnCandidateTypeReport(CastReport.CandidateType.HOST));
                break;
            case "frame":
                io.execute(() -> draw(data));
                break;
            case "clarity":
                emit(new CastEvent.CurrentClarity(Integer.parseInt(data)));
                break;
            case "clipboard":
                emit(new CastEvent.RemoteClipboard(data));
                break;
            case "kick":
                ended = true;
                emit(new CastEvent.Failure(FailCode.KICK_OUT, data));
                break;
            default:
                break;
        }
    }

    /** A refused join fails; a room that closes while the session is in it asks for a new one. */
    private void closed(Response response) {
        emit(new CastEvent.OnSocketStateChanged(SocketStateType.CLOSED));
        if (response != null && response.code() == 409) {
            emit(new CastEvent.OnWebRTCStateChanged(WebRTCStateType.CLOUD_NOT_AVAILABLE));
        }
        if (sessionId == null) {
            emit(new CastEvent.Failure(FailCode.CONNECT_FAIL, response == null ? "signal server unreachable" : response.message()));
        } else if (!ended) {
            emit(new CastEvent.Reconnect());
        }
    }

    private void draw(String frameUrl) {
        byte[] png = call(new Request.Builder().url(frameUrl).build());
        Bitmap frame = png == null || paused ? null : BitmapFactory.decodeByteArray(png, 0, png.length);
        if (frame != null) {
            activity.runOnUiThread(() -> {
                if (disposed) {
                    return;
                }
                renderView.setImageBitmap(frame);
                if (!drawn) {
                    drawn = true;
                    emit(new CastEvent.OnWebRTCStateChanged(WebRTCStateType.FIRST_FRAME));
                }
            });
        }
    }

    private void post(String what, String value) {
        String id = sessionId;
        if (id != null && !io.isShutdown()) {
            String url = roomUrl.substring(0, roomUrl.indexOf("room?")) + id + "/" + what;
            io.execute(() -> call(new Request.Builder().url(url).post(RequestBody.create(value, TEXT)).build()));
        }
    }

    /** Runs a request and reports its round trip as "rtt" (seconds); null when it fails. */
    private byte[] call(Request request) {
        long start = System.nanoTime();
        try (Response response = CLIENT.newCall(request).execute()) {
            byte[] body = response.body().bytes();
            report(new CastReport.OnStatsReport("rtt", (System.nanoTime() - start) / 1e9));
            return response.isSuccessful() ? body : null;
        } catch (IOException e) {
            return null;
        }
    }

    private void emit(CastEvent event) {
        CastEventListener listener = eventListener;
        if (listener != null && !disposed) {
            listener.onEvent(event);
        }
    }

    private void report(CastReport report) {
        CastReportListener listener = reportListener;
        if (listener != null && !disposed) {
            listener.onReport(report);
        }
    }
}
