/*
 * Turns a group template JSON object into a TemplateConfig that holds its type name and a typed
 * payload. deserialize reads the string under group_template_type. deserializeJson then picks the
 * model for that name and parses the member stored under a key equal to the type name itself. Both
 * steps use the Gson from ResourceHelper.logger, so a null logger gives a null type and a null
 * payload.
 */
package com.library.zomato.ordering.data.groupTemplateTypes

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationGroupTemplateMessagePills
import com.zomato.crystal.data.ResourceHelper
import com.zomato.ui.lib.organisms.snippets.models.SnippetHeaderResponseData

import java.lang.reflect.Type
import java.util.Locale

class GroupTemplateJsonDeserializer :
    JsonDeserializer<TemplateConfig> {

    /**
     * The type is lowercased with the root locale before matching, so
     * "GROUP_TEMPLATE_TYPE_HL_1" also selects BaseTemplateType. An unknown or null type yields a
     * null payload.
     */
    private fun deserializeJson(json: JsonObject?,type: String?): Any? {

        // Maps the template type name to the model the template payload is parsed into
        val clazz: Type? = when (type?.lowercase(Locale.ROOT)) {
            "group_template_type_hl_with_image_1" -> object : TypeToken<BaseTemplateType>() {}.type
            "group_template_type_cake_with_image" -> object : TypeToken<BaseTemplateType>() {}.type
            "group_template_type_hl_1" -> object : TypeToken<BaseTemplateType>() {}.type
            "group_template_modifier_group_category_header" -> object : TypeToken<SnippetHeaderResponseData>() {}.type
            "group_template_nutritional_info" -> object : TypeToken<NutritionalInfoViewData>() {}.type
            "group_template_type_cake_message_pills" -> object : TypeToken<MenuCustomisationGroupTemplateMessagePills>() {}.type
            "group_template_modifier_group_colors" -> object : TypeToken<GradientColorListTemplateData>() {}.type

            else -> null
        }

        // The payload key is the type string exactly as received, not lowercased, so
        // "GROUP_TEMPLATE_TYPE_HL_1" reads json["GROUP_TEMPLATE_TYPE_HL_1"]. A missing key gives a
        // null element, which Gson turns into a null result.
        return clazz?.let {
            ResourceHelper.logger?.getGson()?.fromJson(json?.get(type), clazz)
        }
    }

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): TemplateConfig {
        // asJsonObject throws when the element is a JSON null, array or primitive, so the input
        // must be a JSON object or a Kotlin null.
        val jsonObject = json?.asJsonObject
        // Gson returns null for a missing or JSON-null field, and a null type then makes
        // deserializeJson return null.
        val type = ResourceHelper.logger?.getGson()?.fromJson(jsonObject?.get("group_template_type"),String::class.java)
        return TemplateConfig(type,deserializeJson(json?.asJsonObject,type))
    }

}
