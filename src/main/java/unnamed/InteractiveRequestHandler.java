package unnamed;

import android.content.Context;
import android.net.Uri;

import com.amazon.identity.auth.device.interactive.InteractiveRequestRecord;

/** Handles the result of an interactive request. */
public interface InteractiveRequestHandler {
    /**
     * Implementations receive the request record together with its data URI.
     */
    public void handleRequestResult(final Context context, final InteractiveRequestRecord request, final Uri dataUri);
}
