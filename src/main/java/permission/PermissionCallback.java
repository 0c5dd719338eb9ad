package permission;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * The outcome of a permission request: the permissions granted, and those denied.
 */
public interface PermissionCallback {
    /**
     * @param all whether every permission asked for is granted
     */
    void onGranted(@NonNull List<String> permissions, boolean all);

    /**
     * @param never whether a denied permission can no longer be asked for (the user chose "don't ask
     *              again"), so only the system settings can grant it
     */
    default void onDenied(@NonNull List<String> permissions, boolean never) {
    }
}
