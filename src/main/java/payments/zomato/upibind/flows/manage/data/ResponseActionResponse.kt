/*
 * Wraps a single nullable action read from the JSON key response_action, which stays null when
 * that key is missing.
 */
package payments.zomato.upibind.flows.manage.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

data class ResponseActionResponse(
    @SerializedName("response_action")
    @Expose
    val responseAction: ActionItemData?
): Serializable
