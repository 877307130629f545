package evlenor.dual.photo.lock.screen;

import android.content.Context;
import android.content.Intent;

/**
 * Opens and closes the lock screen (PagerActivity) for the service, its receivers and the
 * settings screens.
 */
public class LockScreen {

    /** Set by PhotoLockApplication when the process starts. */
    static Context context;

    /** The lock screen while it is showing, else null. */
    static PagerActivity showing;

    /** Opens the lock screen in a new task unless it is already showing. */
    public static void lock() {
        if (showing != null) {
            return;
        }
        Intent intent = new Intent(context, PagerActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Closes the lock screen if it is showing. */
    public static void unlock() {
        if (showing != null) {
            showing.finish();
        }
    }
}
