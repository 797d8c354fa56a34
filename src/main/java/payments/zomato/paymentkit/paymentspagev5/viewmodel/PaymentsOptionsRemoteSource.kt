/*
 * Declares the suspend network calls that the payments options page makes. Each call takes an
 * OkHttp form body and returns the raw Retrofit Response, so callers check isSuccessful and body()
 * themselves. The view model's request helpers reach these calls through their fetcher and hide
 * progress before looking at the result.
 */
package payments.zomato.paymentkit.paymentspagev5.viewmodel

import okhttp3.FormBody
import payments.zomato.network.ApiResponse2
import payments.zomato.paymentkit.cards.response.CardResponse
import payments.zomato.paymentkit.models.GSONGenericResponseObject
import payments.zomato.paymentkit.models.GsonGenericRemoveWalletResponse
import payments.zomato.paymentkit.paymentspagev5.data.GetAllWalletsResponseWrapper
import payments.zomato.paymentkit.paymentspagev5.data.PaymentOptionsPageResponseWrapper
import payments.zomato.paymentkit.upicollect.dto.response.AddVpaResponse
import retrofit2.Response

interface PaymentsOptionsRemoteSource {

    /**
     * queryParams may be null; the implementation swaps in an empty map before it calls the API.
     */
    suspend fun fetchPaymentOptionsPage(
        requestBody: FormBody,
        queryParams: Map<String, String>?
    ): Response<PaymentOptionsPageResponseWrapper?>

    suspend fun removeWallet(
        body: FormBody
    ): Response<GsonGenericRemoveWalletResponse.GsonGenericRemoveWalletResponseContainer?>

    suspend fun fetchCardDetails(
        body: FormBody
    ): Response<ApiResponse2<CardResponse?>?>

    suspend fun removeVpa(
        body: FormBody
    ): Response<GSONGenericResponseObject.GsonGenericResponseContainer?>

    suspend fun fetchUpiCollectStatus(
        body: FormBody
    ): Response<AddVpaResponse.ResponseContainer?>

    suspend fun fetchAllWallets(
        body: FormBody
    ): Response<GetAllWalletsResponseWrapper?>

    suspend fun updateBankStatus(
        body: FormBody
    ): Response<GSONGenericResponseObject.GsonGenericResponseContainer?>
}
