/*
 * Holds the Gson-mapped fields of a page refresh request and is Serializable, so it can go through
 * Java serialization along with its alternate actions list.
 */
package com.zomato.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/**
 * Every field defaults to null except shouldShowLoader, which defaults to true when that argument
 * is omitted.
 */
data class RefreshCrystalPageData(
    @Expose
    @SerializedName("tab_id") val tabId: String? = null,
    @Expose
    @SerializedName("postback_params") val postbackParams: String? = null,
    @Expose
    @SerializedName("should_show_loader") val shouldShowLoader: Boolean? = true,
    @Expose
    @SerializedName("alternate_actions") val alternateActions: List<ActionItemData>? = null
) : Serializable
