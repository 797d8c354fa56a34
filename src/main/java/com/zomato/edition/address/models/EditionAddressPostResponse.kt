/*
 * Reply to the address post request, carrying status and message text plus an optional next action
 * that Gson reads from next_action or edition_action.
 */
package com.zomato.edition.address.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.editiontsp.misc.models.EditionActionItemData
import java.io.Serializable

data class EditionAddressPostResponse(
    @SerializedName("status") @Expose val status: String?,
    @SerializedName("message") @Expose val message: String?,
    @SerializedName(value = "next_action", alternate = ["edition_action"]) @Expose val nextAction: EditionActionItemData?,
) : Serializable
