/*
 * Serializable request body carrying a mobile number, a device id and a VPA, all nullable. Gson
 * maps them to the mobile_number, device_id and vpa keys.
 */
package payments.zomato.upibind.flows.manage.fragments.manage_upi_account.data.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only payeeVpa is declared var, so it alone can be reassigned after construction.
 */
data class ManageUpiRequest( @SerializedName("mobile_number")
                        @Expose
                        val mobile_number: String?,
                             @SerializedName("device_id")
                             @Expose
                             val device_id: String?,


                             @SerializedName("vpa")
                             @Expose
                             var payeeVpa: String?) : Serializable
