/*
 * Carries transaction-list paging values from JSON: a more-available flag, a count, a start
 * sequence and a transaction type.
 */
package payments.zomato.upibind.flows.manage.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Any JSON key that is absent leaves its field null.
 */
data class UpiTransactionPagination(
        @Expose @SerializedName("more_available") var moreAvailable: Boolean?,
        @Expose @SerializedName("num_of_transactions") var numOfTransactions: Int?,
        @Expose @SerializedName("start_sequence") var startSequence: Int?,
        @Expose @SerializedName("transaction_type") var transactionType: String?
) : Serializable
