/*
 * Models one page of the dashboard response: status and message, paging fields, transaction type
 * and date identifier, a page title, an optional alert dialog and a list of items. The paging
 * fields (more_available, start_sequence, start_date, start_file) and transaction_type and
 * date_identifier use the same JSON keys as EditionDashboardRequestModel.
 */
package com.zomato.library.editiontsp.dashboard.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.editiontsp.misc.helpers.EditionGenericListDeserializer
import com.zomato.library.editiontsp.misc.models.EditionAlertDialogData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Items are typed as EditionGenericListDeserializer.TypeData, so each item's shape is decided by
 * that deserializer rather than a fixed class; items is nullable, so an absent list comes through
 * as null rather than empty.
 */
data class EditionDashboardResponse(
        @SerializedName("status")
        @Expose
        val status: String?,

        @SerializedName("message")
        @Expose
        val message: String?,

        @SerializedName("more_available")
        @Expose
        val isMoreAvailable: Boolean?,

        @SerializedName("start_sequence")
        @Expose
        val startSequence: Int?,

        @SerializedName("start_date")
        @Expose
        val startDate: String?,

        @SerializedName("start_file")
        @Expose
        val startFile: String?,

        @SerializedName("transaction_type")
        @Expose
        val transactionType: String?,

        @SerializedName("date_identifier")
        @Expose
        val dateID: String?,

        @SerializedName("page_title")
        @Expose
        val pageTitle: TextData?,

        @SerializedName("custom_alert")
        @Expose
        val customAlert: EditionAlertDialogData?,

        @SerializedName("items")
        @Expose
        val items: List<EditionGenericListDeserializer.TypeData>?) : Serializable
