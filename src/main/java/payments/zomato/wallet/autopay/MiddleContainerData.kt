/*
 * Gson model for the list under "items". It is null, not an empty list, when the key is absent.
 */
package payments.zomato.wallet.autopay

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class MiddleContainerData : Serializable {

    @Expose
    @SerializedName("items")
    val itemsData: List<MiddleContainerItemData>? = null

}
