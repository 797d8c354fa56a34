/*
 * An ActionData carrying a showcase id and an entity id parsed from JSON, plus a showcase snippet
 * attached separately.
 */
package com.library.zomato.ordering.home.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.lib.snippets.SnippetResponseData

class ShowShowcaseActionData(
    @field:Expose @field:SerializedName("id")
    val id: String? = null,
    @field:Expose @field:SerializedName("entity_id")
    val entityId: String? = null
) : ActionData {
    /**
     * Unlike id and entityId, it has no Expose or SerializedName annotation; it is mutable and
     * null until assigned.
     */
    var showcase: SnippetResponseData? = null
}
