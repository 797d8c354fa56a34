// Stand-in for the NPCI UPI CL library's ServiceConnectionStatusNotifier (org.npci.upi.security.services, closed
// SDK, not served here): told whether the secure UPI service is connected.
package org.npci.upi.security.services;

public interface ServiceConnectionStatusNotifier {
    void serviceConnected(CLServices services);

    void serviceDisconnected();
}
