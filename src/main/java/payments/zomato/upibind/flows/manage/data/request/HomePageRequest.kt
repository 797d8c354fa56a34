/*
 * Bundles the device ID, a pagination cursor and two SIM status flags into one serializable
 * request, plus extra parameters kept only in memory.
 */
package payments.zomato.upibind.flows.manage.data.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import payments.zomato.upibind.flows.manage.data.UpiTransactionPagination

data class HomePageRequest(
    @SerializedName("device_id")
    @Expose
    val deviceId: String?,

    @SerializedName("pagination")
    @Expose
    var pagination: UpiTransactionPagination?,

    @SerializedName("is_sim_inactive")
    @Expose
    var isSimInactive: Boolean?,

    @SerializedName("is_sim_changed")
    @Expose
    var isSimChanged: Boolean?,

    @Transient
    var extraParams: Map<String, String>?

    ) : Serializable
