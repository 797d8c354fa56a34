/*
 * Represents an edition action item that Gson parses with its own deserializer and that passes its
 * type, data and params to the shared ActionItemData base.
 */
package com.zomato.library.editiontsp.misc.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.zomato.library.editiontsp.misc.helpers.EditionActionItemJsonDeserializer
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Because of this adapter, Gson hands parsing of this type to EditionActionItemJsonDeserializer
 * instead of matching fields by name.
 */
@JsonAdapter(EditionActionItemJsonDeserializer::class)
data class EditionActionItemData(
    @Expose @SerializedName(TYPE) val type: String?,
    val data: Any?,
    val params: String?
) : ActionItemData(type, data, Int.MIN_VALUE, params) {
    companion object {
        const val TYPE = "type"
        const val POSTBACK_PARAMS = "postback_params"
    }
}
