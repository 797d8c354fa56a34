/*
 * Response body holding a status string and the list of actions to run when resolution succeeds.
 */
package com.library.zomato.ordering.sharing.resolve

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

data class LinkResolveResponse(@SerializedName("status") @Expose val status: String? = null, @SerializedName("success_action_list") @Expose val actionList: List<ActionItemData>? = null): Serializable {

    /**
     * The check ignores case and handles null, so "SUCCESS" or "Success" pass while a null status
     * gives false.
     */
    fun isSuccess() = "success".equals(status, true)

}
