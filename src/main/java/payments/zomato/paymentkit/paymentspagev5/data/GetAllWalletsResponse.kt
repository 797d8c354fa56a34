/*
 * Body of the all-wallets reply, with the wallet entries read from the results key.
 */
package payments.zomato.paymentkit.paymentspagev5.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GetAllWalletsResponse (

    @Expose
    @SerializedName("results")
    val items: List<GetAllWalletsItem>? = null

): Serializable
