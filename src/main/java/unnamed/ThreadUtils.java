package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The background executor that handles request responses off the calling thread.
 */
public final class ThreadUtils {
    public static final Executor executor = Executors.newCachedThreadPool();

    private ThreadUtils() {
    }
}
