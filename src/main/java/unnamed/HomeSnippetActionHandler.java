package unnamed;

import android.os.Looper;

/**
 * Thread checks for the auth calls that must not block the UI.
 */
public final class HomeSnippetActionHandler {

    private HomeSnippetActionHandler() {
    }

    /** Whether the calling thread is the main (UI) thread. */
    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
