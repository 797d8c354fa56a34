/*
 * Holds one dialog button's type, deeplink, text and click action, all nullable, with a check for
 * the default type.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

data class DialogActionItem(
    @SerializedName("type") @Expose val type: String? = null,
    @SerializedName("deeplink") @Expose val deeplink: String? = null,
    @SerializedName("text") @Expose val text: String? = null,
    @SerializedName("click_action") @Expose val clickActionItemData: ActionItemData? = null
) : Serializable {
    /**
     * True for a null, empty or blank type and for DEFAULT in any case, so "default" gives true
     * and "primary" gives false.
     */
    fun isDefaultAction() = type.isNullOrBlank() || type.equals("DEFAULT", ignoreCase = true)
}
