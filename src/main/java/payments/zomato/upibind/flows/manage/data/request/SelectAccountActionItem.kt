/*
 * Pairs a selection index with postback parameters for one chosen item in a serializable form.
 */
package payments.zomato.upibind.flows.manage.data.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Both fields default to null, so an instance can be built with either field, both fields, or
 * neither supplied.
 */
data class SelectAccountActionItem(
    @Expose
    @SerializedName("selection_index")
    val selectionIndex: Int? = null,
    @Expose
    @SerializedName("postback_params")
    val postbackParams: String? = null
): Serializable
