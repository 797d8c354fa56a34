package unnamed;

import androidx.lifecycle.LiveData;

public final class LiveDataAccessor {

    private LiveDataAccessor() {
    }

    /** The LiveData itself, so callers can act on its observers; the number names the call site. */
    public static <T> LiveData<T> get(int accessorId, LiveData<T> liveData) {
        return liveData;
    }
}
