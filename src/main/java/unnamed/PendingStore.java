package unnamed;

import java.util.HashMap;

/**
 * Response URIs that arrived for interactive requests, keyed by request id, until a request
 * manager consumes them. Callers lock the store around each access.
 */
public final class PendingStore {
    public static PendingStore instance;

    public final HashMap<String, Object> responseUris = new HashMap<>();

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized PendingStore getInstance() {
        if (PendingStore.instance == null) {
            PendingStore.instance = new PendingStore();
        }
        return PendingStore.instance;
    }
}
