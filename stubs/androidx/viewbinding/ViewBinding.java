/*
 * Stand-in for androidx.viewbinding (served only by Google's repository): the interface the
 * binding classes implement.
 */
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
    @NonNull
    View getRoot();
}
