package payments.zomato.upibind.flows.onboarding.network

import payments.zomato.upibind.flows.onboarding.fragments.select_bank.data.SelectBankResponseContainer

import retrofit2.http.GET
import retrofit2.http.Query

interface UpiBankApi {

    /**
     * device_id is always sent; a null flow type leaves the flow_type key out.
     */
    @GET("/gw/upi/v1/bank")
    suspend fun fetchBanks(
        @Query("device_id") deviceId: String,
        @Query("flow_type") flow: String?,
    ): SelectBankResponseContainer
}
