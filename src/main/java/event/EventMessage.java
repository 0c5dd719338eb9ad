/*
 * An immutable pair of a type string and an optional payload; the one-argument constructor leaves
 * data null, so receivers check the type before casting data.
 */
package event;

/**
 * A message on the app's event bus: what happened, and the value that goes with it.
 */
public class EventMessage {
    private final String type;
    private final Object data;

    public EventMessage(String type) {
        this(type, null);
    }

    public EventMessage(String type, Object data) {
        this.type = type;
        this.data = data;
    }

    public String getType() {
        return type;
    }

    public Object getData() {
        return data;
    }
}
