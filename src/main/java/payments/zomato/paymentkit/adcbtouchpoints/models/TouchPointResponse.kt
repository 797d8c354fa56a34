/*
 * Gson envelope that pairs the status string with the touch point payload; either one is null when
 * its key is absent.
 */
package payments.zomato.paymentkit.adcbtouchpoints.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TouchPointResponse(
    @field:SerializedName("status")
    @field:Expose
    val status: String?,

    @field:SerializedName("touchpoint_data")
    @field:Expose
    val touchPointData: TouchPointData?
)
