/*
 * Lazily created process-wide singleton mapping owner objects (activities or fragments) to request
 * contexts; the WeakHashMap drops an entry once its owner is garbage collected.
 */
package unnamed;

import java.util.WeakHashMap;

public final class RequestRegistry
{
    public static RequestRegistry instance;
    
    public final WeakHashMap<Object, com.amazon.identity.auth.device.api.workflow.b> requestMap = new WeakHashMap<Object, com.amazon.identity.auth.device.api.workflow.b>();
    
    /**
     * Synchronized on the class, so concurrent first calls still create only one instance.
     */
    public static synchronized RequestRegistry getInstance() {
        if (RequestRegistry.instance == null) {
            RequestRegistry.instance = new RequestRegistry();
        }
        return RequestRegistry.instance;
    }
}
