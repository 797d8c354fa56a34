/*
 * Models a reply made of a status string and a list of snippet data, both read from JSON by Gson.
 */
package payments.zomato.upibind.flows.manage.data.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/**
 * The list property is named result but maps to the JSON key results. A key missing from the reply
 * leaves its field null.
 */
data class PendingRequestResponse(

        @SerializedName("status")
        @Expose
        var status: String?,

        @SerializedName("results")
        @Expose
        var result: List<SnippetResponseData>?

        ):  Serializable
