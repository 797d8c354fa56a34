/*
 * Mutable holder for client id, secret and device id, with one shared instance.
 */
package unnamed;

public final class ClientConfig
{
    public static ClientConfig instance;
    public String clientId;
    public String clientSecret;
    public String deviceId;
}
