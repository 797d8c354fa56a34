/*
 * Describes one section: a type string, snippet results, an API call tied to an action, and an
 * empty-state model, each nullable and read from its @SerializedName key.
 */
package payments.zomato.upibind.flows.manage.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable
import payments.zomato.upibind.generic.emptystates.data.EmptyStateInitModel
import payments.zomato.upibind.network.ApiCallOnTap

/**
 * Every property is var, so a section's contents can be replaced after parsing.
 */
data class SectionData(
    @SerializedName("type")
    @Expose
    var type: String?,
    @SerializedName("results")
    @Expose
    var result: List<SnippetResponseData>?,
    @SerializedName("api_call_on_action")
    @Expose
    var apiCallAction: ApiCallOnTap?,
    @SerializedName("empty_state")
    @Expose
    var emptyState: EmptyStateInitModel?
): Serializable
