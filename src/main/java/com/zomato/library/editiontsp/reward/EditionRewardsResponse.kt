/*
 * Rewards page response that builds on the generic list response. The JSON key history fills the
 * overridden toolbar button.
 */
package com.zomato.library.editiontsp.reward

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.editiontsp.misc.models.EditionGenericListResponse
import com.zomato.ui.atomiclib.data.button.ButtonData

data class EditionRewardsResponse(
    @Expose
    @SerializedName("history")
    override var toolbarButton: ButtonData?,
    @Expose
    @SerializedName("transaction_type")
    val transactionType: String?,
    @Expose
    @SerializedName("date_identifier")
    val dateIdentifier: String?
) : EditionGenericListResponse()
