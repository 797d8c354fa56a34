/*
 * Implements PlayIntegrityService by wrapping each call's arguments in a request body and sending
 * it through PlayIntegrityApi, using the gateway and service fixed at construction. Both methods
 * use execute, so they block the calling thread. Network failures are thrown as IOException, not
 * returned.
 */
package com.zomato.karma.playIntegrity.network

import com.zomato.karma.IntegrityEvent
import retrofit2.Response

/*
    Everything related to the Play Integrity API goes here
*/
class PlayIntegrityRepository(
    private val service: PlayIntegrityApi,
    private val gatewayIdentifier: String,
    private val serviceType: String
) : PlayIntegrityService {
    override fun sendToken(
        tenant: String,
        token: String,
        event: IntegrityEvent,
        appPackageName: String,
        appType: String
    ): Response<SetTokenResponse> {
        // Only the event's eventName is used, and it is sent as event_type.
        val setTokenRequest = SetTokenRequest(tenant, token, appPackageName, event.eventName, appType)
        val call = service.sendToken(gatewayIdentifier, serviceType, setTokenRequest)
        return call.execute()
    }

    override fun fetchConfig(tenant: String, appType: String): Response<PlayIntegrityConfigResponse> {
        val configRequest = ConfigRequest(tenant, appType)
        val call = service.fetchConfig(gatewayIdentifier, serviceType, configRequest)
        // The raw Response is returned, so the caller must check isSuccessful and handle a null
        // body.
        return call.execute()
    }
}
