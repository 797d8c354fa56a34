/*
 * Turns separator-type JSON into a SnippetConfigSeparatorType from either a string or an object
 * holding a "type" string.
 */
package com.zomato.ui.atomiclib.snippets

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class SnippetConfigSeparatorTypeDeserializer : JsonDeserializer<SnippetConfigSeparatorType?> {
  override fun deserialize(json: JsonElement?, type: Type?, context: JsonDeserializationContext?): SnippetConfigSeparatorType? {
    // A null element yields null instead of an instance.
    return if(json == null) null else {
      val separator = if (json.isJsonObject) {
        // Only "type" is read, and it must be present; other members are ignored.
        val typeStr = json.asJsonObject.get("type")
        SnippetConfigSeparatorType(typeStr.asString)
      } else {
        // A non-object element is read as text, so "wavy" gives type "wavy".
        val separatorTypeStr = json.asString
        SnippetConfigSeparatorType(separatorTypeStr)
      }
      separator
    }

  }
}
