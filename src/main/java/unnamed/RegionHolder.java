/*
 * Holds a process-wide Region setting that starts as AUTO.
 */
package unnamed;

import com.amazon.identity.auth.device.api.authorization.Region;

public abstract class RegionHolder {
    public static Region region;

    static {
        RegionHolder.region = Region.AUTO;
    }
}
