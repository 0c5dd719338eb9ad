package callback;

/**
 * Reports what the user did in a dialog: an action code and its value.
 */
public interface ActionListener2 {
    void onAction(int type, String value);
}
