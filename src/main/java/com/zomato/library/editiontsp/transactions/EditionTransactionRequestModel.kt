/*
 * Holds the paging state for a transaction request. Each field is a nullable var, so a caller can
 * fill it in or change it between requests. @SerializedName gives each field its snake_case JSON
 * key, and Serializable lets the model be put into a Bundle or Intent.
 */
package com.zomato.library.editiontsp.transactions

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field defaults to null, so a no-argument instance is valid and unset fields stay null.
 */
data class EditionTransactionRequestModel(
    @Expose @SerializedName("type") var type: String? = null,
    @Expose @SerializedName("num_of_transactions") var numberOfTransactions: Int? = null,
    @Expose @SerializedName("date_identifier") var dateIdentifier: String? = null,
    @Expose @SerializedName("more_available") var isMoreAvailable: Boolean? = null,
    @Expose @SerializedName("start_sequence") var startSequence: Int? = null,
    @Expose @SerializedName("start_date") var startDate: String? = null,
    @Expose @SerializedName("start_file") var startFile: String? = null,
    @Expose @SerializedName("transaction_type") var transactionType: String? = null
) : Serializable
