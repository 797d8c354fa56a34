/*
 * Holds the LiveData that the two network callbacks write to and the CVV screen reads. Writers use
 * the mutable fields, and readers observe the read-only views, which are the same objects.
 */
package payments.zomato.paymentkit.cards.recachecard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import payments.zomato.network.Resource
import payments.zomato.paymentkit.cards.response.CardRecacheResponse
import payments.zomato.paymentkit.cards.winecellar.wincellarservices.CardTokenizeService
import payments.zomato.paymentkit.models.Response.MakePaymentResponse

class CardRecacheRepository(val wincellarService: CardTokenizeService) {
    /**
     * Written only by CardRecacheCallback, through setValue, which LiveData allows only on the
     * main thread.
     */
    val cardRecacheResult = MutableLiveData<Resource<CardRecacheResponse>>()
    val cardRecacheStatus : LiveData<Resource<CardRecacheResponse>> = cardRecacheResult

    val makePaymentResult = MutableLiveData<Resource<MakePaymentResponse>>()
    val makePaymentStatus : LiveData<Resource<MakePaymentResponse>> = makePaymentResult
}
