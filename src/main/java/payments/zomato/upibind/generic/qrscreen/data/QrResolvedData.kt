/*
 * Carries the action returned for a resolved QR code, read from the "response_action" key.
 */
package payments.zomato.upibind.generic.qrscreen.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

data class QrResolvedData(
    @Expose
    @SerializedName("response_action")
    val actionData: ActionItemData? = null
) : Serializable
