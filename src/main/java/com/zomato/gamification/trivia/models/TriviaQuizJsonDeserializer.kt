/*
 * Gson deserializer that turns one JSON event object into TriviaQuizActionData. It reads "id" and
 * "type", asks TriviaPageTypeResolver for the class that matches the type string, then parses the
 * object's own field named by that string into that class. Both the Gson path and callers of
 * resolveType share the same resolver instance.
 */
package com.zomato.gamification.trivia.models

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.zomato.gamification.TriviaPageTypeResolver
import com.zomato.ui.atomiclib.init.providers.ActionTypeResolver
import java.lang.reflect.Type

class TriviaQuizJsonDeserializer : JsonDeserializer<TriviaQuizActionData>, ActionTypeResolver {
    @JvmField
    val typeResolver = TriviaPageTypeResolver()
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): TriviaQuizActionData {
        // A null element gives a null object, so id, type and content all end up null instead of
        // raising an error.
        val jsonObject = json?.asJsonObject
        val timeElement = jsonObject?.get("id")
        val eventTypeElement = jsonObject?.get("type") // type
        val eventTime = timeElement?.asString
        val eventType = eventTypeElement?.asString
        var quizData: TriviaQuizActionContent? = null
        // The type string also serves as the content key; for {"id":"a","type":"x","x":{...}} the
        // content is read from "x".
        val dataType = eventTypeElement?.asString // type
        if (dataType != null) {
            // An unresolved type or a missing content field leaves quizData null, while id and
            // type are still kept.
            typeResolver.resolveType(dataType)?.let { classType ->
                val dataElement = jsonObject?.get(dataType)
                if (dataElement != null) {
                    dataElement.let {
                        // Parsed with the helper's Gson instance rather than the passed context,
                        // then cast to TriviaQuizActionContent.
                        quizData =
                            ZomatoNetworkHelper.getGson2().fromJson(it, classType) as TriviaQuizActionContent?
                    }
                }
            }
        }
        return TriviaQuizActionData(eventTime, eventType, quizData)
    }

    /**
     * Delegates to the same resolver that deserialize uses.
     */
    override fun resolveType(s: String): Type? {
        return typeResolver.resolveType(s)
    }
}
