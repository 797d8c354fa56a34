/*
 * Action tagged "add_snippets" that Gson fills from JSON, pairing the id under key "identity" with
 * the items to add.
 */
package com.calvizo.calvizoCommonsKit.models.interaction

import com.calvizo.calvizoCommonsKit.base.action.interfaces.ActionTyped
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class AddSnippetsActionData(

    @SerializedName("identity")
    @Expose
    val snippetId: String? = null,
    @SerializedName("items_to_add")
    @Expose
    val itemsToAdd: List<UniversalRvData>? = null
) : ActionTyped {
    /**
     * Getter without a backing field, so Gson neither reads nor writes the tag.
     */
    override val type: String get() = "add_snippets"

    override fun toString(): String {
        return "AddSnippetsActionData(snippetIdToAddItems=$snippetId, itemsToAdd=$itemsToAdd)"
    }
}
