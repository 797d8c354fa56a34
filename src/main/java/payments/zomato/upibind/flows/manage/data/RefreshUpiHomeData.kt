/*
 * Serializable payload with an optional click action. shouldPlaySound defaults to false, is
 * mutable, and has no JSON key annotation, unlike clickAction.
 */
package payments.zomato.upibind.flows.manage.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

data class RefreshUpiHomeData(
    @SerializedName("click_action")
    @Expose
    val clickAction: ActionItemData? = null,

    var shouldPlaySound: Boolean = false
) : Serializable
