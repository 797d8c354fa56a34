/*
 * Declares two Retrofit form-encoded POST calls: tokenize sends name, card number and expiry to
 * v1/cards/tokenize and yields a CardTokenizeResponse, while recache sends a CVV to a path keyed
 * by a token. Each returns an unexecuted Call that the caller must enqueue or execute.
 */
package payments.zomato.paymentkit.cards.winecellar.wincellarservices

import payments.zomato.paymentkit.cards.response.CardRecacheResponse
import payments.zomato.paymentkit.cards.winecellar.CardTokenizeResponse
import retrofit2.Call
import retrofit2.http.Path
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Expiry month and year are strings here, unlike the Int fields of CardTokenizeRequest, so callers
 * must convert them.
 */
interface CardTokenizeService {

    // winecellar call
    @FormUrlEncoded
    @POST("v1/cards/tokenize")
    fun tokenize(
        @Field("first_name") firstName: String,
        @Field("pan") cardNumber: String,
        @Field("expiry_month") expiryMonth: String,
        @Field("expiry_year") expiryYear: String
    ): Call<CardTokenizeResponse>

    // winecellar call
    @FormUrlEncoded
    @POST("v1/cards/recache/{token}")
    fun recache(
        @Path("token") token: String,
        @Field("cvv") cvv: String
    ): Call<CardRecacheResponse>
}
