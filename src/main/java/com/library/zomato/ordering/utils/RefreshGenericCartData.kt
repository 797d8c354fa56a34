/*
 * Holds a Serializable payload that Gson builds through a custom deserializer: flags for
 * piggybacking and showing a loader, a form key and value, a request body type and an optional
 * typed body. The deserializer reads each scalar key first. It then lowercases the body type to
 * pick a body class and decodes the body from the field that type names.
 */
package com.library.zomato.ordering.utils

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.library.zomato.commonskit.ZomatoNetworkHelper
import java.io.Serializable
import java.lang.reflect.Type
import java.util.Locale

/**
 * The adapter makes Gson build instances through RefreshGenericCartDeserializer rather than by
 * reflection, so the true default for shouldShowLoader is applied there.
 */
@JsonAdapter(RefreshGenericCartData.RefreshGenericCartDeserializer::class)
data class RefreshGenericCartData(
    @field:SerializedName(KEY_SHOULD_PIGGYBACK_REQUEST)
    @field:Expose
    val piggyBackRequest : Boolean? = null,
    @field:SerializedName("form_key")
    @field:Expose
    val formKey: String? = null,
    @field:SerializedName("form_value")
    @field:Expose
    var formValue: String? = null,
    @field:SerializedName(KEY_REQUEST_BODY_TYPE)
    @field:Expose
    val requestBodyType: String? = null,
    @field:SerializedName("data")
    @field:Expose
    val requestBodyData : Any? = null,

    @field:SerializedName(KEY_SHOULD_SHOW_LOADER)
    @field:Expose
    val shouldShowLoader: Boolean? = true
): Serializable {
    companion object {
        const val FORM_KEY = "form_key"
        const val FORM_VALUE = "form_value"
        const val TYPE_ORDER = "order"
        const val TYPE_SELECTED_TICKET_ITEMS = "order"
        const val KEY_SHOULD_PIGGYBACK_REQUEST = "should_piggyback_request"
        const val KEY_REQUEST_BODY_TYPE = "request_body_type"
        const val KEY_SHOULD_SHOW_LOADER = "should_show_loader"
    }

    /**
     * Key/value body, and the only body class the deserializer decodes.
     */
    data class SelectedTicketItemsData(
        @field:SerializedName("key")
        @field:Expose
        val key: String? = null,
        @field:SerializedName("value")
        @field:Expose
        var value: String? = null
    ) : Serializable

    class RefreshGenericCartDeserializer : JsonDeserializer<RefreshGenericCartData> {
        override fun deserialize(json: JsonElement?, type: Type?, context: JsonDeserializationContext?): RefreshGenericCartData {

            // A null input leaves every element null, so the result has null fields and a loader
            // flag of true.
            val jsonObject : JsonObject? = json?.asJsonObject
            val piggyBackElement = jsonObject?.get(KEY_SHOULD_PIGGYBACK_REQUEST)
            val piggyBackRequest : Boolean? = ZomatoNetworkHelper.getGson().fromJson(piggyBackElement, Boolean::class.javaPrimitiveType)
            val formKeyElement = jsonObject?.get(FORM_KEY)
            val formValueElement = jsonObject?.get(FORM_VALUE)
            val requestBodyTypeElement = jsonObject?.get(KEY_REQUEST_BODY_TYPE)
            val shouldShowLoader = jsonObject?.get(KEY_SHOULD_SHOW_LOADER)
            // A missing should_show_loader key falls back to true, which matches the constructor
            // default.
            val isShowLoader = shouldShowLoader?.asBoolean ?: true
            val formKey = formKeyElement?.asString
            val formValue = formValueElement?.asString
            val requestBodyType = requestBodyTypeElement?.asString
            // Matching ignores case through Locale.ROOT, so "ORDER" and "order" both select
            // SelectedTicketItemsData. Any other type, or a missing one, gives null.
            val requestBodyClass: Class<SelectedTicketItemsData>? = when (requestBodyType?.lowercase(Locale.ROOT)) {
                TYPE_SELECTED_TICKET_ITEMS -> SelectedTicketItemsData::class.java
                else -> null
            }

            var requestBody: Any? = null
            if (requestBodyClass != null) {
                // The body is read from the field named by the request body type
                val requestBodyDataElement: JsonElement? = jsonObject?.get(requestBodyType)
                requestBody = ZomatoNetworkHelper.getGson().fromJson(requestBodyDataElement, requestBodyClass)
            }
            // requestBodyData stays null unless a body class was chosen, and the deserialization
            // context is never used.
            return RefreshGenericCartData(
                piggyBackRequest = piggyBackRequest,
                formKey = formKey,
                formValue = formValue,
                requestBodyType = requestBodyType,
                requestBodyData = requestBody,
                shouldShowLoader = isShowLoader)
        }
    }
}
