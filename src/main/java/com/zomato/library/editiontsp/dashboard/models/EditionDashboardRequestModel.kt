/*
 * Groups paging values (start sequence, date and file, more-available flag) with filters such as
 * transaction type, date identifier, card activation and postback params into one object whose
 * JSON keys come from each SerializedName.
 */
package com.zomato.library.editiontsp.dashboard.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field defaults to null except isActivated, which defaults to false, so a bare constructor
 * call still sets activate_card to false; Gson by default leaves null fields out of its output, so
 * only that key is written.
 */
data class EditionDashboardRequestModel(
        @SerializedName("num_of_transactions")
        @Expose
        val numberOfTransactions: Int? = null,

        @SerializedName("date_identifier")
        @Expose
        val dateIdentifier: String? = null,

        @SerializedName("more_available")
        @Expose
        val isMoreAvailable: Boolean? = null,

        @SerializedName("start_sequence")
        @Expose
        val startSequence: Int? = null,

        @SerializedName("start_date")
        @Expose
        val startDate: String? = null,

        @SerializedName("start_file")
        @Expose
        val startFile: String? = null,

        @SerializedName("transaction_type")
        @Expose
        val transactionType: String? = null,

        @SerializedName("activate_card")
        @Expose
        val isActivated: Boolean? = false,

        @SerializedName("postback_params")
        @Expose
        val postbackParams: String? = null) : Serializable
