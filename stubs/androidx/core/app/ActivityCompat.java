// Stand-in for androidx.core's ActivityCompat (the maker's library, not fetched here): only the
// member this app calls, answered by the activity itself.
package androidx.core.app;

import android.app.Activity;

public class ActivityCompat {
  public static boolean shouldShowRequestPermissionRationale(Activity activity, String permission) {
    return activity.shouldShowRequestPermissionRationale(permission);
  }
}
