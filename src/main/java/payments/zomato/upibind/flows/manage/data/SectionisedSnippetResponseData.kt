/*
 * Models a sectioned response read from JSON with Gson, carrying a status, a header, the sections,
 * pagination details and a has_more flag.
 */
package payments.zomato.upibind.flows.manage.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import payments.zomato.upibind.flows.onboarding.data.UpiHeaderData

/**
 * The JSON key sections maps to the property result, and onLoadAction is null when a constructor
 * call leaves it out.
 */
data class SectionisedSnippetResponseData(
    @SerializedName("status") @Expose var status: String?,
    @SerializedName("has_more") @Expose var hasMore: Boolean?,
    @SerializedName("header_data") @Expose var header: UpiHeaderData?,
    @SerializedName("sections") @Expose var result: List<SectionData>?,
    @SerializedName("pagination") @Expose var pagination: UpiTransactionPagination?,
    @SerializedName("on_load_action") @Expose val onLoadAction: ActionItemData? = null
) : BaseTrackingData()
