package payments.zomato.wallet.dashboard.domainComponents

import com.google.gson.k
import payments.zomato.wallet.dashboard.data.ZWalletDashboardResponseContainer
import payments.zomato.wallet.userdetails.data.ZWalletUserDetailsSubmitResponseContainer
import retrofit2.Response
import retrofit2.http.a
import retrofit2.http.j
import retrofit2.http.o
import retrofit2.http.y

/**
 * Both calls take the full endpoint address as an argument instead of a fixed path, so the
 * repository decides where each request goes.
 */
interface DashboardApiService {
    @o
    suspend fun fetchDashboard(
        @a jsonObject: k,
        @y url: String,
        @j headerMap: Map<String, String>
    ): Response<ZWalletDashboardResponseContainer>

    @o
    suspend fun submitUserDetails(
        @a jsonObject: k,
        @y url: String,
        @j headerMap: Map<String, String>
    ): Response<ZWalletUserDetailsSubmitResponseContainer>
}
