// Stand-in for Login with Amazon's request context under its R8 name (com.amazon.identity.auth.device.api
// .workflow.b, closed SDK, not served here): a request's id (a) and the holder of the context it runs in (b).
package com.amazon.identity.auth.device.api.workflow;

public class b {

    public final String a;
    public final Object b;

    public b(String id, Object contextHolder) {
        this.a = id;
        this.b = contextHolder;
    }
}
