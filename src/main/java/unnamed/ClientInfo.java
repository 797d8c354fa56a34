package unnamed;

/**
 * The client app a request is made for.
 */
public final class ClientInfo {
    public String appId;

    public ClientInfo() {
    }

    public ClientInfo(final String appId) {
        this.appId = appId;
    }
}
