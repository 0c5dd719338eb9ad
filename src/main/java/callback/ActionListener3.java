/*
 * It has one abstract method, so a lambda fits; the code comes first, then the two strings.
 */
package callback;

/**
 * Reports what the user did in a user group's menu or dialogs: an action code and its two values
 * (a new name and remark when the group is edited).
 */
public interface ActionListener3 {
    void onAction(int type, String value, String value2);
}
