/*
 * Holds a parsed generic mandate response: status, message, snippet results, header, footer,
 * bottom button and empty state. Each property is read from the JSON key in its @SerializedName
 * and is null when that key is absent.
 */
package payments.zomato.upibind.flows.manage.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.snippets.SnippetResponseData
import payments.zomato.upibind.flows.onboarding.data.UpiHeaderData
import payments.zomato.upibind.generic.commondata.UpiFooterData
import payments.zomato.upibind.generic.emptystates.data.EmptyStateInitModel

/**
 * result, header, footerData and emptyState are var and can be reassigned after parsing, while the
 * other three are val.
 */
data class MandateGenericResponse(
    @SerializedName("status")
    @Expose
    val status: String?,
    @SerializedName("message")
    @Expose
    val message: String?,
    @SerializedName("results")
    @Expose
    var result: List<SnippetResponseData>?,
    @SerializedName("header_data")
    @Expose
    var header: UpiHeaderData?,
    @SerializedName("footer")
    @Expose
    var footerData: UpiFooterData?,
    @SerializedName("bottom_button")
    @Expose
    val bottomButton: ButtonData?,
    @SerializedName("empty_state")
    @Expose
    var emptyState: EmptyStateInitModel?
) : BaseTrackingData()
