/*
 * Gson deserializer that builds CalvizoGenericDialogData from a JSON object, reading modalType and
 * position as strings and parsing extras into a class chosen by modalType.
 */
package com.calvizo.calvizoCommonsKit.ui.popup

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.io.Serializable
import java.lang.reflect.Type

class CalvizoDialogDeserializer : JsonDeserializer<CalvizoGenericDialogData> {
    override fun deserialize(
        json: JsonElement?,
        type: Type?,
        context: JsonDeserializationContext?
    ): CalvizoGenericDialogData {
        // A fresh Gson parses extras, so adapters registered on the outer Gson, reachable through
        // context, do not apply to them.
        val gson = Gson()
        val jsonObject = json?.asJsonObject
        val modalType = jsonObject?.get("modalType")?.asString
        val position = jsonObject?.get("position")?.asString
        // Any other modalType, including null, parses extras as CalvizoPopupData.
        val extras: Class<*> =
            if (modalType == "PROMO_OFFER_APPLIED_MODAL") {
                PromoDialogData::class.java
            } else {
                CalvizoPopupData::class.java
            }
        // A null json or a missing extras key yields null extras, because Gson returns null for a
        // null element.
        return CalvizoGenericDialogData(modalType, position, gson.fromJson(jsonObject?.get("extras"), extras) as Serializable?)
    }
}
