/*
 * Turns one snippet JSON object into a PaymentsSnippetResponseData and picks a concrete payment
 * snippet data class from the snippet type. Gson calls deserialize, which hands straight to
 * parseResponse. That method reads the id, layout, type, snippet config and load-more config
 * through the Gson held by ResourceHelper.logger, settles the final type, and parses the payload
 * into the matching class. Unknown types fall back to the inherited deserializeJson.
 */
package payments.zomato.paymentkit.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.zomato.crystal.data.ResourceHelper
import com.zomato.ui.atomiclib.snippets.LoadMoreConfig
import com.zomato.ui.atomiclib.snippets.SnippetConfig
import com.zomato.ui.lib.organisms.snippets.models.LayoutData
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.utils.SnippetJsonDeserializer
import java.lang.reflect.Type
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType1Data
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType2Data
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType3Data
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType4Data
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType5Data

class PaymentsSnippetJsonDeserializer : SnippetJsonDeserializer() {
    override fun deserialize(
        json: JsonElement?,
        type: Type?,
        jsonDeserializationContext: JsonDeserializationContext?,
    ): SnippetResponseData {
        return parseResponse(json = json)
    }

    fun parseResponse(
        json: JsonElement?,
    ): PaymentsSnippetResponseData {
        // If the element is not a JSON object, asJsonObject throws IllegalStateException. A null
        // json leaves every field parsed below null.
        val jsonObject = json?.asJsonObject
        // If logger or its gson is null, each of these safe calls yields null instead of failing.
        val layoutData = ResourceHelper.logger?.gson?.fromJson(jsonObject?.get("layout_config"), LayoutData::class.java)
        var type = ResourceHelper.logger?.gson?.fromJson(jsonObject?.get("type"), String::class.java)
        val snippetConfig =
            ResourceHelper.logger?.gson?.fromJson(jsonObject?.get("snippet_config"), SnippetConfig::class.java)
        val loadMoreConfig =
            ResourceHelper.logger?.gson?.fromJson(jsonObject?.get("load_more_config"), LoadMoreConfig::class.java)
        val id = ResourceHelper.logger?.gson?.fromJson(jsonObject?.get("id"), String::class.java)

        return with(PaymentsSnippetResponseData()) {
            this.id = id
            this.layoutData = layoutData

            // A snippetType in layout_config overrides the top-level type. For example, layout
            // snippetType "payment_snippet_type_2" with type "x" resolves to
            // payment_snippet_type_2, which then drives both this.type and the class choice below.
            type = this.layoutData?.snippetType ?: type
            this.type = type

            val snippetDataClass = when (type) {
                "payment_snippet_type_1" -> PaymentSnippetType1Data::class.java
                "payment_snippet_type_2" -> PaymentSnippetType2Data::class.java
                "payment_snippet_type_3" -> PaymentSnippetType3Data::class.java
                "payment_snippet_type_4" -> PaymentSnippetType4Data::class.java
                "payment_snippet_type_5" -> PaymentSnippetType5Data::class.java
                else -> null
            }

            // Snippet data sits either under "data" or under a key named after the snippet type
            val rawObject = jsonObject?.get("data") ?: jsonObject?.get(type)

            // The typed parse runs only when the type is known and a payload exists. If it is
            // skipped or returns null, the base class's deserializeJson gets the whole object and
            // the resolved type.
            this.snippetData = (if (snippetDataClass != null && rawObject != null) {
                ResourceHelper.logger?.gson?.fromJson(rawObject, snippetDataClass)
            } else {
                null
            }) ?: deserializeJson(
                jsonObject,
                this.type,
            )

            this.snippetConfig = snippetConfig
            this.loadMoreConfig = loadMoreConfig

            this
        }
    }
}
