/*
 * Describes one no-content view state as a type string plus a payload whose class depends on that
 * type.
 */
package com.library.zomato.ordering.searchv14.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * The adapter gives data its concrete class, since Gson cannot build a useful object for a field
 * declared as Any.
 */
@JsonAdapter(NoContentViewConfigDeserialiser::class)
data class NoContentViewConfig(
    @Expose @SerializedName(TYPE) val type: String?,
    @Expose @SerializedName(DATA) val data: Any?
): Serializable {
    /**
     * The deserialiser reuses TYPE and DATA as JSON keys and compares REFRESH_ERROR_CONFIG after
     * lowercasing, so that value must stay lowercase.
     */
    companion object {
        const val TYPE = "type"
        const val DATA = "data"
        const val REFRESH_ERROR_CONFIG = "refresh_error"
    }
}
