/*
 * Models a claim response carrying one optional UI action read from the response_action key.
 */
package com.zomato.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

data class OtofClaimResponse(
    @Expose
    @SerializedName("response_action")
    val actionData: ActionItemData? = null
): Serializable {
    /**
     * Wrapper for payloads that nest the claim object under a top-level response key.
     */
    data class Container(
        @Expose
        @SerializedName("response")
        val response: OtofClaimResponse? = null
    ) : Serializable
}
