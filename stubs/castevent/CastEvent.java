/*
 * Stand-in for the cloud-phone streaming SDK's session surface (a device and renderer, not rebuilt
 * here): what happens to a session, each kind with its value.
 */
package castevent;

import com.yjz.pullstream.listener.FailCode;
import com.yjz.pullstream.listener.SocketStateType;
import com.yjz.pullstream.listener.WebRTCStateType;

public abstract class CastEvent {
    final Object value;

    CastEvent(Object value) {
        this.value = value;
    }

    public static final class OnSocketStateChanged extends CastEvent {
        public OnSocketStateChanged(SocketStateType state) {
            super(state);
        }

        public SocketStateType getState() {
            return (SocketStateType) value;
        }
    }

    public static final class OnWebRTCStateChanged extends CastEvent {
        public OnWebRTCStateChanged(WebRTCStateType state) {
            super(state);
        }

        public WebRTCStateType getState() {
            return (WebRTCStateType) value;
        }
    }

    public static final class OnIceStateChanged extends CastEvent {
        public OnIceStateChanged(String state) {
            super(state);
        }

        public String getState() {
            return (String) value;
        }
    }

    public static final class OnConnectionChange extends CastEvent {
        public OnConnectionChange(String state) {
            super(state);
        }

        public String getState() {
            return (String) value;
        }
    }

    public static final class Failure extends CastEvent {
        private final String message;

        public Failure(FailCode code, String message) {
            super(code);
            this.message = message;
        }

        public FailCode getCode() {
            return (FailCode) value;
        }

        public String getMessage() {
            return message;
        }
    }

    /** The connection to the room broke: the session is to be built again. */
    public static final class Reconnect extends CastEvent {
        public Reconnect() {
            super(null);
        }
    }

    /** The room took the session in; the value is the session's id there. */
    public static final class ConnectSuccess extends CastEvent {
        public ConnectSuccess(String data) {
            super(data);
        }

        public String getData() {
            return (String) value;
        }
    }

    public static final class CurrentClarity extends CastEvent {
        public CurrentClarity(int clarity) {
            super(clarity);
        }

        public int getClarity() {
            return (Integer) value;
        }
    }

    /** Text the cloud phone copied to its clipboard. */
    public static final class RemoteClipboard extends CastEvent {
        public RemoteClipboard(String content) {
            super(content);
        }

        public String getContent() {
            return (String) value;
        }
    }
}
