/*
 * Gson-mapped top-level response holding an optional page action and the page content; it is
 * Serializable, so Java serialization can carry it.
 */
package com.application.zomato.brandreferral.repo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

data class BrandReferralResponse(

    @Expose
    @SerializedName("page_action")
    val pageActionData: ActionItemData? = null,

    @Expose
    @SerializedName("page_data")
    val pageContentData: BrandReferralPageContentData? = null

) : Serializable
