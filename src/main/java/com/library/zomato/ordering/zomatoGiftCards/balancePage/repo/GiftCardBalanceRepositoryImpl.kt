/*
 * Runs the balance and claim requests through the injected API and posts each outcome on its own
 * LiveData. Each request method cancels the previous call of the same kind and posts loading. It
 * then builds the URL from the configured base URL plus a fixed path, copies the parameters and
 * enqueues a callback. Balance results go to GiftCardBalanceCallback, which reads this instance's
 * status strings and balance LiveData. Claim results go to an inline callback that maps statuses
 * in the same way.
 */
package com.library.zomato.ordering.zomatoGiftCards.balancePage.repo

import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.zomatoGiftCards.balancePage.api.GiftCardBalanceApi
import com.library.zomato.ordering.zomatoGiftCards.balancePage.data.GiftCardBalanceApiData
import com.library.zomato.ordering.zomatoGiftCards.giftCardClaimFragmentData.GiftCardClaimResponseWrapper
import com.zomato.commons.network.NetworkRegistry
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.BaseRetrofitCallback
import retrofit2.Call
import retrofit2.Response

class GiftCardBalanceRepositoryImpl(private val apiService: GiftCardBalanceApi) :
    GiftCardBalanceRepository {

    /**
     * Holds the latest enqueued call, so the next request can cancel it.
     */
    var balanceCall: Call<GiftCardBalanceApiData>? = null
    var claimCall: Call<GiftCardClaimResponseWrapper>? = null
    private val balanceLiveData = MutableLiveData<Resource<GiftCardBalanceApiData>>()
    private val claimLiveData = MutableLiveData<Resource<GiftCardClaimResponseWrapper?>>()
    /**
     * Read once when the repository is constructed, from the network config registered as
     * "Zomato".
     */
    private val baseUrl = NetworkRegistry.getConfig("Zomato").baseUrl
    private val balancePath = "gw/gift-cards/landing-page"
    private val claimPath = "gw/gift-cards/claim-page"
    /**
     * Compared with the response's status field. Public so that GiftCardBalanceCallback can read
     * both strings.
     */
    val successStatus = "success"
    val failureStatus = "failure"

    /**
     * Widens values from String to Any for the API call. A null map gives an empty map, and {"id"
     * to "5"} gives {"id" to "5"} typed as HashMap<String, Any>.
     */
    private fun copyMap(map: HashMap<String, String>?): HashMap<String, Any> {
        val hashMap = HashMap<String, Any>()
        map?.entries?.forEach {
            hashMap[it.key] = it.value
        }
        return hashMap
    }

    override fun getClaimLiveData(): MutableLiveData<Resource<GiftCardClaimResponseWrapper?>> {
        return claimLiveData
    }

    override fun getBalanceLiveData(): MutableLiveData<Resource<GiftCardBalanceApiData>> {
        return balanceLiveData
    }

    override fun fetchBalance(params: HashMap<String, String>?) {
        // Cancels any earlier balance call before starting a new one, so only one balance call is
        // held at a time.
        balanceCall?.cancel()
        // LiveData.setValue must run on the main thread, so this method is expected to be called
        // there.
        balanceLiveData.value = Resource.loading()
        balanceCall = apiService.fetchBalance(baseUrl + balancePath, copyMap(params))
        balanceCall?.enqueue(GiftCardBalanceCallback(this))
    }

    override fun claimGiftCard(params: HashMap<String, String>?) {
        claimCall?.cancel()
        // Observers see loading first; the callback later replaces it with success or error.
        claimLiveData.value = Resource.loading()
        claimCall = apiService.claimGiftCard(baseUrl + claimPath, copyMap(params))
        claimCall?.enqueue(object : BaseRetrofitCallback<GiftCardClaimResponseWrapper>() {
            override fun onResponseImpl(
                call: Call<GiftCardClaimResponseWrapper>?,
                response: Response<GiftCardClaimResponseWrapper>?
            ) {
                val data = response?.body()
                if (data != null) {
                    when (data.status) {
                        successStatus -> claimLiveData.value = Resource.success(data)
                        failureStatus -> claimLiveData.value = Resource.error(data.message)
                    }
                } else {
                    claimLiveData.value = Resource.error()
                }
            }

            override fun onFailureImpl(
                call: Call<GiftCardClaimResponseWrapper>?,
                t: Throwable?
            ) {
                claimLiveData.value = Resource.error(t?.localizedMessage)
            }
        })
    }
}
