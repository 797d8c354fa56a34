/*
 * Describes an animation applied to an image's container, read from JSON by the nested Gson
 * deserializer. The deserializer takes the type and config from the object. For two recognised
 * types, it also reads a payload stored under the key named by the type string and keeps it as
 * containerAnimationData.
 */
package com.zomato.ui.atomiclib.data.image

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.zomato.crystal.data.ResourceHelper
import java.io.Serializable
import java.lang.reflect.Type

/**
 * Gson reads this class through the nested deserializer rather than by mapping fields through
 * reflection.
 */
@JsonAdapter(ContainerAnimationData.ContainerAnimationJsonDeserializer::class)
data class ContainerAnimationData(
    @SerializedName(TYPE) @Expose val containerAnimationType: String? = null,
    @SerializedName(CONFIG) @Expose val containerAnimationConfig: ContainerAnimationConfig? = null,
    val containerAnimationData: Any? = null
): Serializable {
    companion object {
        /**
         * Of these type values, only color_switch and left_to_right_text_animation get a payload
         * parsed.
         */
        const val TYPE_TRANSLATE = "translate"
        const val TYPE_Z_AXIS_BOUNCE = "z_axis_bounce"
        const val TYPE_Y_AXIS_BOUNCE = "y_axis_bounce"
        const val TYPE_WOBBLE_WITH_Y_AXIS_BOUNCE = "wobble_with_y_axis_bounce"
        const val TYPE_LEFT_TO_RIGHT_TEXT_ANIMATION = "left_to_right_text_animation"
        const val TYPE_COLOR_SWITCH = "color_switch"
        const val TYPE_SCALE = "scale"
        const val TYPE = "type"
        const val CONFIG= "config"
    }

    class ContainerAnimationJsonDeserializer : JsonDeserializer<Any> {
        override fun deserialize(
            json: JsonElement?,
            typeOfT: Type?,
            context: JsonDeserializationContext?
        ): Any {
            var containerAnimationType: String? = null
            var containerAnimationData: Any? = null
            val containerAnimationObject = json?.asJsonObject
            val animationTypeElement = containerAnimationObject?.get(TYPE)
            // The type is read through ResourceHelper.logger's Gson; if the logger or its Gson is
            // null, the result is null and the fallback below applies.
            containerAnimationType = ResourceHelper.logger?.getGson()?.fromJson(animationTypeElement, String::class.java)

            // If the type can't be read as a string, fall back to the raw element's string form
            if (containerAnimationType == null) {
                // A missing type key gives a null element, whose Kotlin toString is "null", so the
                // type is never null past this point.
                containerAnimationType = animationTypeElement.toString()
            }

            val containerAnimationConfigElement = containerAnimationObject?.get(CONFIG)
            val containerAnimationConfig = ResourceHelper.logger?.getGson()?.fromJson(
                    containerAnimationConfigElement,
                    ContainerAnimationConfig::class.java
                )

            // Matching ignores case: "COLOR_SWITCH" lowercases to color_switch and picks the color
            // switch token, while any other type leaves both the token and the payload null.
            val containerAnimationTypeToken : Type? = when(containerAnimationType.lowercase()) {
                TYPE_COLOR_SWITCH -> ColorSwitchTypeToken().type
                TYPE_LEFT_TO_RIGHT_TEXT_ANIMATION -> ToggleTextAnimationTypeToken().type
                else -> null
            }

            containerAnimationTypeToken?.let {
                // The payload is looked up under the type string as written, not lowercased, e.g.
                // {"type":"color_switch","color_switch":{...}}.
                val containerAnimationObject =
                     containerAnimationObject?.get(containerAnimationType)
                containerAnimationObject?.run {
                        containerAnimationData = ResourceHelper.logger?.getGson()?.fromJson(containerAnimationObject, it)
                    }
            }

            return ContainerAnimationData(
                containerAnimationType =containerAnimationType,
                containerAnimationConfig = containerAnimationConfig,
                containerAnimationData = containerAnimationData
            )
        }
    }
}
