package com.zomato.ui.lib.utils.rv.pulltorefresh

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.zomato.ui.lib.utils.GenericSnippetJsonDeserialiser
import java.lang.reflect.Type

class PullToRefreshDeserializer : GenericSnippetJsonDeserialiser() {
    override fun deserialize(
        json: JsonElement?,
        type: Type?,
        context: JsonDeserializationContext?
    ) = (json?.asJsonObject).let {
        // A null json leaves the object null, so type is null and deserializeJson gets nulls.
        PullToRefreshData(
            type = it?.get("type")?.asString,
            data = deserializeJson(it, it?.get("type")?.asString)
        )
    }
}
