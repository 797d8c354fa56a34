/*
 * Extends a generic list response with the paging fields that the server returns alongside a page
 * of transactions, each read under the snake_case key named in @SerializedName.
 */
package com.zomato.library.editiontsp.transactions

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.editiontsp.misc.models.EditionGenericListResponse

/**
 * The fields are vals initialised to null, so Kotlin code only reads them; Gson fills them by
 * reflection while parsing.
 */
class EditionTransactionResponse : EditionGenericListResponse() {
    @Expose
    @SerializedName("date_identifier")
    val dateID: String? = null

    /**
     * Stays null when the key is missing, so callers must handle null as well as true and false.
     */
    @Expose
    @SerializedName("more_available")
    val isMoreAvailable: Boolean? = null

    @Expose
    @SerializedName("start_date")
    val startDate: String? = null

    @Expose
    @SerializedName("start_file")
    val startFile: String? = null

    @Expose
    @SerializedName("start_sequence")
    val startSequence: Int? = null

    @Expose
    @SerializedName("transaction_type")
    val transactionType: String? = null
}
