package com.zomato.library.editiontsp.reward

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Body of the rewards page request: the month (date identifier) and transaction type to show.
 * Both start null, so the first request asks for the server's default month.
 */
class EditionRewardRequestModel : Serializable {
    @Expose
    @SerializedName("date_identifier")
    var dateIdentifier: String? = null

    @Expose
    @SerializedName("transaction_type")
    var transactionType: String? = null
}
