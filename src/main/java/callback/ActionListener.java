/*
 * It only signals that confirm happened; no value is passed.
 */
package callback;

/**
 * Reports that the user confirmed a dialog.
 */
public interface ActionListener {
    void onAction();
}
