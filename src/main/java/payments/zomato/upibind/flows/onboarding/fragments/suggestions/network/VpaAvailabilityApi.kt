/*
 * Retrofit endpoint for the availability check: one suspending POST that sends the request as JSON
 * and returns the parsed response container.
 */
package payments.zomato.upibind.flows.onboarding.fragments.suggestions.network

import payments.zomato.upibind.flows.onboarding.fragments.suggestions.data.VPASuggestionRequest
import payments.zomato.upibind.flows.onboarding.fragments.suggestions.data.VPASuggestionResponseContainer

import retrofit2.http.POST

interface VpaAvailabilityApi {
    /**
     * Being suspend, network or HTTP failures reach the caller as thrown exceptions.
     */
    @POST("/gw/upi/v1/vpa-availability")
    suspend fun checkAvailability(@retrofit2.http.Body request: VPASuggestionRequest): VPASuggestionResponseContainer
}
