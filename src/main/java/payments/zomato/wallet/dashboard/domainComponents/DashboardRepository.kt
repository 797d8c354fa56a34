/*
 * Contract for the dashboard's two network calls: callers pass plain string maps and get back raw
 * Retrofit Responses, and fetchDashboard also accepts a null map.
 */
package payments.zomato.wallet.dashboard.domainComponents

import payments.zomato.wallet.dashboard.data.ZWalletDashboardResponseContainer
import payments.zomato.wallet.userdetails.data.ZWalletUserDetailsSubmitResponseContainer
import retrofit2.Response

interface DashboardRepository {
    suspend fun fetchDashboard(queryParams: HashMap<String, String>?): Response<ZWalletDashboardResponseContainer>
    suspend fun submitUserDetails(params: Map<String, String>): Response<ZWalletUserDetailsSubmitResponseContainer>
}
