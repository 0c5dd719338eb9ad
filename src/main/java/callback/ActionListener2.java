/*
 * onAction is the one method to implement, so a lambda fits; onActionChecked defaults to doing
 * nothing.
 */
package callback;

/**
 * Reports what the user did in a dialog: an action code and its value, and for an action with an
 * option (one-click new phone: keep the proxy) the option too.
 */
public interface ActionListener2 {
    void onAction(int type, String value);

    default void onActionChecked(int type, String value, boolean checked) {
    }
}
