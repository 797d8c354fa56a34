package payments.zomato.paymentkit.cards.winecellar.wincellarservices

import payments.zomato.paymentkit.cards.response.CardRecacheResponse
import payments.zomato.paymentkit.cards.winecellar.CardTokenizeResponse
import retrofit2.Call
import retrofit2.http.Path
import retrofit2.http.c
import retrofit2.http.e
import retrofit2.http.o

/**
 * tokenize sends expiry month and year as strings, unlike the Int fields of CardTokenizeRequest;
 * recache puts the card token into the URL path.
 */
interface CardTokenizeService {

    // winecellar call
    @e
    @o("v1/cards/tokenize")
    fun tokenize(
        @c("first_name") firstName: String,
        @c("pan") cardNumber: String,
        @c("expiry_month") expiryMonth: String,
        @c("expiry_year") expiryYear: String
    ): Call<CardTokenizeResponse>

    // winecellar call
    @e
    @o("v1/cards/recache/{token}")
    fun recache(
        @Path("token") token: String,
        @c("cvv") cvv: String
    ): Call<CardRecacheResponse>
}
