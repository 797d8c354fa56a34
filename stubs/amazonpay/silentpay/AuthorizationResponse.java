// Stand-in for the Amazon Pay Android SDK's AuthorizationResponse (amazonpay.silentpay, closed SDK, not served
// here). Amazon Pay is not available, so no authorization is ever granted: a response read from an intent is
// DENIED and carries no code.
package amazonpay.silentpay;

import android.content.Intent;

public class AuthorizationResponse {

    public enum Status {
        GRANTED,
        DENIED
    }

    private final Status status;
    private final String authCode;
    private final String clientId;
    private final String redirectUri;

    private AuthorizationResponse(Status status, String authCode, String clientId, String redirectUri) {
        this.status = status;
        this.authCode = authCode;
        this.clientId = clientId;
        this.redirectUri = redirectUri;
    }

    public static AuthorizationResponse fromIntent(Intent data) {
        return new AuthorizationResponse(Status.DENIED, null, null, null);
    }

    public Status getStatus() {
        return status;
    }

    public String getAuthCode() {
        return authCode;
    }

    public String getClientId() {
        return clientId;
    }

    public String getRedirectUri() {
        return redirectUri;
    }
}
