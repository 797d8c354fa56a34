/*
 * Outer envelope of the get_all_wallets reply, with its payload under the response key.
 */
package payments.zomato.paymentkit.paymentspagev5.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GetAllWalletsResponseWrapper (

    @Expose
    @SerializedName("response")
    val response: GetAllWalletsResponse? = null

): Serializable
