/*
 * Implements the remote source by passing each call straight to the injected PaymentOptionsApi
 * service and returning its Response as is, with no retries, mapping or error handling. The only
 * argument it changes is a null query map, which becomes an empty one. Failures reach callers only
 * as an unsuccessful Response or a thrown exception, so callers must test isSuccessful and a
 * non-null body.
 */
package payments.zomato.paymentkit.paymentspagev5.viewmodel

import okhttp3.FormBody
import payments.zomato.network.ApiResponse2
import payments.zomato.paymentkit.cards.response.CardResponse
import payments.zomato.paymentkit.models.GSONGenericResponseObject
import payments.zomato.paymentkit.models.GsonGenericRemoveWalletResponse
import payments.zomato.paymentkit.paymentspagev5.api.PaymentOptionsApi
import payments.zomato.paymentkit.paymentspagev5.data.GetAllWalletsResponseWrapper
import payments.zomato.paymentkit.paymentspagev5.data.PaymentOptionsPageResponseWrapper
import payments.zomato.paymentkit.upicollect.dto.response.AddVpaResponse
import retrofit2.Response

/**
 * service is the only collaborator, and every method is a one-line delegation to it, so swapping
 * it out replaces all network behaviour.
 */
class PaymentsOptionsRemoteSourceImpl(
    private val service: PaymentOptionsApi
) : PaymentsOptionsRemoteSource {

    override suspend fun fetchPaymentOptionsPage(
        requestBody: FormBody,
        queryParams: Map<String, String>?
    ): Response<PaymentOptionsPageResponseWrapper?> =
        service.fetchPaymentMethods(requestBody, queryParams ?: emptyMap())

    override suspend fun removeWallet(
        body: FormBody
    ): Response<GsonGenericRemoveWalletResponse.GsonGenericRemoveWalletResponseContainer?> =
        service.removeWallet(body)

    override suspend fun fetchCardDetails(
        body: FormBody
    ): Response<ApiResponse2<CardResponse?>?> =
        service.removeCard(body)

    override suspend fun removeVpa(
        body: FormBody
    ): Response<GSONGenericResponseObject.GsonGenericResponseContainer?> =
        service.removeUserVpa(body)

    override suspend fun fetchUpiCollectStatus(
        body: FormBody
    ): Response<AddVpaResponse.ResponseContainer?> =
        service.verifyAndSaveVpa(body)

    override suspend fun fetchAllWallets(
        body: FormBody
    ): Response<GetAllWalletsResponseWrapper?> =
        service.getAllWallets(body)

    override suspend fun updateBankStatus(
        body: FormBody
    ): Response<GSONGenericResponseObject.GsonGenericResponseContainer?> =
        service.setPaymentPrefOverride(body)
}
