/*
 * Top-level envelope wrapping GenericFormData under response, plus a status string and optional
 * blocker items; because it implements Serializable, its property values must be serializable too
 * for it to be written.
 */
package com.application.zomato.language.sideProfile

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.action.BlockerItemData
import java.io.Serializable

data class GenericFormResponse (
    @Expose
    @SerializedName("response")
    val response: GenericFormData?,

    @Expose
    @SerializedName("status")
    val status: String?,

    @Expose
    @SerializedName("blocker_items")
    val blockerItems: List<BlockerItemData>? = null
): Serializable
