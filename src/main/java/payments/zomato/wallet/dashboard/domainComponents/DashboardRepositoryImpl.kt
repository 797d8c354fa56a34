/*
 * Implements the repository by turning each parameter map into a JSON body with
 * ZWalletUtil.buildJsonParams and posting it through DashboardApiService with the payment headers.
 * The two calls differ only in the URL they take from ZWalletUtil.
 */
package payments.zomato.wallet.dashboard.domainComponents

import payments.zomato.wallet.commons.utils.ZWalletUtil
import payments.zomato.wallet.dashboard.data.ZWalletDashboardResponseContainer
import payments.zomato.wallet.userdetails.data.ZWalletUserDetailsSubmitResponseContainer
import retrofit2.Response

class DashboardRepositoryImpl(private val service: DashboardApiService) : DashboardRepository {

    override suspend fun fetchDashboard(queryParams: HashMap<String, String>?): Response<ZWalletDashboardResponseContainer> {
        return service.fetchDashboard(
            jsonObject = ZWalletUtil.buildJsonParams(queryParams ?: mapOf()),
            url = ZWalletUtil.homeUrl,
            headerMap = ZWalletUtil.getPaymentHeaders()
        )
    }

    override suspend fun submitUserDetails(params: Map<String, String>): Response<ZWalletUserDetailsSubmitResponseContainer> {
        return service.submitUserDetails(
            jsonObject = ZWalletUtil.buildJsonParams(params),
            url = ZWalletUtil.addMoneyUrl,
            headerMap = ZWalletUtil.getPaymentHeaders()
        )
    }
}
