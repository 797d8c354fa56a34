/*
 * Models one trivia event-timeline entry: an id, a type string and content, all read through a
 * custom Gson deserializer.
 */
package com.zomato.gamification.trivia.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson hands this type to TriviaQuizJsonDeserializer rather than using reflection. As a result,
 * data, which has no key annotation, is filled only by that deserializer.
 */
@JsonAdapter(TriviaQuizJsonDeserializer::class)
data class TriviaQuizActionData(
    @SerializedName(ID)
    @Expose
    val id: String?,
    @SerializedName(TYPE)
    @Expose
    val type: String?,
    val data: TriviaQuizActionContent?,
) : Serializable {
    /**
     * The key names are constants so the annotations above and other code can refer to the same
     * strings.
     */
    companion object {
        const val ID = "id"
        const val TYPE = "type"
    }
}
