/*
 * Carries the same status, header, results and footer fields as ManageAccountResponse, plus an
 * error_action item, each filled by Gson from the JSON key named in its @SerializedName.
 */
package payments.zomato.upibind.flows.manage.fragments.manage_upi_account.data.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.snippets.SnippetResponseData
import payments.zomato.upibind.flows.onboarding.data.UpiHeaderData
import payments.zomato.upibind.generic.commondata.UpiFooterData

/**
 * Only footerData is a var, so callers can replace the footer after parsing while the other fields
 * stay read-only vals; since every parameter defaults to null, an absent key leaves its field
 * null.
 */
data class ManageUpiResponse (
    @SerializedName("status")
    @Expose
    val status: String? = null,

    @SerializedName("header")
    @Expose
    val header: UpiHeaderData? = null,

    @SerializedName("results")
    @Expose
    val results: List<SnippetResponseData>? = null,

    @SerializedName("error_action")
    @Expose
    val errorAction: ActionItemData? = null,

    @SerializedName("footer_data")
    @Expose
    var footerData: UpiFooterData? = null

): BaseTrackingData()
