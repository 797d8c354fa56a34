/*
 * Action tagged "remove_snippets" that Gson fills from JSON: identification entries naming
 * snippets to remove, plus a list of rows under "page_action_id".
 */
package com.calvizo.calvizoCommonsKit.models.interaction

import com.calvizo.calvizoCommonsKit.base.action.interfaces.ActionTyped
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Both lists stay null when their key is absent; entries of the first may also be null.
 */
data class RemoveSnippetsActionData(
    @SerializedName("snippets_to_remove")
    @Expose
    val snippetIdsToRemove: List<IdentificationData?>? = null,
    @SerializedName("page_action_id")
    @Expose
    val pageActionId: List<UniversalRvData>? = null
) : ActionTyped {
    override val type: String get() = "remove_snippets"

    override fun toString(): String {
        return "RemoveSnippetsActionData(snippetIdsToRemove=$snippetIdsToRemove, pageActionId=$pageActionId)"
    }
}
