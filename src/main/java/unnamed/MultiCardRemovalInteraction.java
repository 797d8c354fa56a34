package unnamed;

import com.amazon.identity.auth.device.AuthError;

import org.json.JSONObject;

import java.io.IOException;

/**
 * One profile request and its response. No profile endpoint is known to the project, so send()
 * fails and response stays null.
 */
public final class MultiCardRemovalInteraction {
    public final ProfileFetchRequest request;
    public JSONObject response;

    public MultiCardRemovalInteraction(final ProfileFetchRequest request) {
        this.request = request;
    }

    /** Sends the request; throws AuthError, as no endpoint is known. */
    public void send() throws IOException, AuthError {
        throw new AuthError("No profile endpoint is known", null, AuthError.ERROR_TYPE.ERROR_BAD_PARAM);
    }
}
