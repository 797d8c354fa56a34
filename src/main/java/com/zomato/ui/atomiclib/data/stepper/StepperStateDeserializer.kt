/*
 * Turns JSON such as {"type": "disabled", "disabled": {...}} into a StepperState subclass. It
 * reads the type key, maps it to a class, then parses the object stored under that same key.
 */
package com.zomato.ui.atomiclib.data.stepper

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.zomato.crystal.data.ResourceHelper
import java.lang.reflect.Type

class StepperStateDeserializer : JsonDeserializer<Any> {

    @JvmField
    val typeKey = "type"

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Any? {
        val jsonObject = json?.asJsonObject ?: return null
        // A missing type key gives null rather than a default state.
        val typeString = jsonObject.get(typeKey)?.asString ?: return null

        // An unknown type string gives null, so callers fall back to their own default.
        val clazz: Class<out StepperState> = when (typeString) {
            "enabled" -> StepperState.EnabledState::class.java
            "disabled" -> StepperState.DisabledState::class.java
            else -> null
        } ?: return null
        // The state's payload sits under a key named after its type
        val data = jsonObject.get(typeString)?.asJsonObject ?: return null
        // Gives null when ResourceHelper.logger or its Gson is unavailable.
        return ResourceHelper.logger?.getGson()?.fromJson(data, clazz)
    }
}
