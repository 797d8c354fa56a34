/*
 * Gson model of the reply to a redeem submit. Each field maps the named JSON key and is nullable,
 * so a key that is missing leaves null. @Expose marks every field for Gson builders that require
 * it.
 */
package com.zomato.library.editiontsp.redeem

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.editiontsp.misc.models.EditionAlertDialogData
import java.io.Serializable

data class EditionRedeemPostResponse(
    @Expose @SerializedName("status") val status: String?,
    @Expose @SerializedName("message") val message: String?,
    @Expose @SerializedName("transaction_status") val transactionStatus: String?,
    @Expose @SerializedName("alert") val alertDialog: EditionAlertDialogData?
) : Serializable
