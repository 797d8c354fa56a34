/*
 * Decodes one wallet response element into ZWalletResponseData in two passes. The first pass reads
 * the envelope fields: type, layout config and snippet config. The second pass picks a payload
 * class from the snippet type and decodes the JSON member whose key equals that type string. Every
 * payload is parsed through a TypeToken subclass from this package, so generic list wrappers keep
 * their item type. ZWalletSdk.instance must be set before any parse, and the listing case
 * re-enters this deserializer for nested responses.
 */
package payments.zomato.wallet.commons.data

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.zomato.commons.network.GsonHelper
import com.zomato.crystal.data.ResourceHelper
import com.zomato.ui.atomiclib.snippets.SnippetConfig
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import com.zomato.ui.lib.organisms.snippets.imagetext.type30.ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.imagetext.type33.ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.imagetext.type43.ImageTextSnippetDataType43
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type30.V2ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type62.V2ImageTextSnippetDataType62
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type66.V2ImageTextSnippetType66Data
import com.zomato.ui.lib.organisms.snippets.models.LayoutData
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.organisms.snippets.textsnippet.type14.TextSnippetType14Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type4.TextSnippetType4Data
import com.zomato.ui.lib.utils.rv.data.ActionSnippetType2Data
import com.zomato.ui.lib.utils.rv.data.TextSnippetType1Data
import payments.zomato.wallet.ZWalletSdk
import payments.zomato.wallet.autopay.ZWalletAutoPayCancelSnippetData
import payments.zomato.wallet.rechargeCart.data.ZWalletCartInputDataContainer
import payments.zomato.wallet.userdetails.data.ZWalletUserDetailsBannerData
import payments.zomato.wallet.userdetails.data.ZWalletUserDetailsDocumentViewData
import payments.zomato.wallet.userdetails.data.ZWalletUserDetailsInputData
import java.lang.reflect.Type

class ZWalletJsonDeserializer : JsonDeserializer<Any> {

    /**
     * Returns a ZWalletResponseData on every path that does not throw. When the payload is
     * unmatched or absent, snippetData is null while the envelope fields are kept.
     */
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Any? {

        // An element that is not an object makes asJsonObject throw. A null json leaves jsonObject
        // null, so every field read below comes back null.
        val jsonObject = json?.asJsonObject
        // fails fast when the wallet instance is not set
        ZWalletSdk.instance!!
        // Reads the raw type string. If the key is missing, fromJson receives a null element and
        // Gson returns null; a null GsonHelper result also gives null.
        val type: String? = GsonHelper.getGson("Zomato")
                ?.fromJson<String>(jsonObject?.get(ZWalletResponseData.TYPE_KEY), String::class.java)

        // The same instance check is repeated before every GsonHelper lookup in this method,
        // including each branch below.
        ZWalletSdk.instance!!
        // Layout config is optional. When it is present, its snippetType outranks the type field
        // in choosing the payload.
        val layoutData = GsonHelper.getGson("Zomato")
                ?.fromJson(jsonObject?.get(ZWalletResponseData.LAYOUT_CONFIG_KEY), LayoutData::class.java)

        // Snippet config is parsed with the Gson held by ResourceHelper.logger rather than
        // GsonHelper. A null logger or a missing key leaves snippetConfig null.
        val snippetConfig = ResourceHelper.logger
                ?.gson
                ?.fromJson<SnippetConfig>(jsonObject?.get(ZWalletResponseData.SNIPPET_CONFIG_KEY), SnippetConfig::class.java)

        // Example: type "listing_snippet" with a layout whose snippetType is "top_banner" selects
        // "top_banner". With no layout, or with a null snippetType, "listing_snippet" is used.
        val snippetType = layoutData?.snippetType ?: type

        // Only a non-null snippet type reaches the payload lookup. Otherwise the final return
        // builds the response with no payload.
        snippetType?.let {

            // Matching ignores case, but the payload is still read from the member keyed by the
            // unchanged string. For example, type "Top_Banner" matches the banner branch and reads
            // key "Top_Banner". Each branch uses .let rather than ?.let, so a missing member
            // reaches fromJson as null and that branch yields null. An unknown type also yields
            // null.
            val snippetData = when (it.lowercase()) {
                "listing_snippet" -> json?.asJsonObject?.get(it).let {
                    // The nested payload is parsed as ZWalletResponseData, whose @JsonAdapter
                    // sends it back into deserialize. This lets a listing hold further typed
                    // snippets, each chosen by its own type or layout.
                    ZWalletSdk.instance!!
                    GsonHelper
                            .getGson("Zomato")
                            ?.fromJson<ZWalletResponseData>(it, ZWalletResponseTypeToken().type)
                }
                "autopay_cancellation_snippet" -> json?.asJsonObject?.get(it).let {
                    ZWalletSdk.instance!!
                    GsonHelper
                            .getGson("Zomato")
                            ?.fromJson<ZWalletAutoPayCancelSnippetData>(it, AutoPayCancelSnippetTypeToken().type)
                }
                "enter_amount_snippet" -> json?.asJsonObject?.get(it).let {
                    ZWalletSdk.instance!!
                    GsonHelper
                        .getGson("Zomato")
                        ?.fromJson<ZWalletCartInputDataContainer>(it, ZWalletCartInputTypeToken().type)
                }
                "top_banner" -> json?.asJsonObject?.get(it).let {
                    ZWalletSdk.instance!!
                    GsonHelper
                        .getGson("Zomato")
                        ?.fromJson<ZWalletUserDetailsBannerData>(it, ZWalletUserDetailsBannerTypeToken().type)
                }
                "transaction_top_view" -> json?.asJsonObject?.get(it).let {
                    ZWalletSdk.instance!!
                    GsonHelper
                        .getGson("Zomato")
                        ?.fromJson<ZWalletImageTextViewData>(it, ZWalletImageTextViewTypeToken().type)
                }
                "textfield_type1" -> json?.asJsonObject?.get(it).let {
                    ZWalletSdk.instance!!
                    GsonHelper
                        .getGson("Zomato")
                        ?.fromJson<ZWalletUserDetailsInputData>(it, ZWalletUserDetailsInputTypeToken().type)
                }
                "textfield_type2" -> json?.asJsonObject?.get(it).let {
                    ZWalletSdk.instance!!
                    GsonHelper
                        .getGson("Zomato")
                        ?.fromJson<ZWalletUserDetailsDocumentViewData>(it, ZWalletUserDetailsDocumentTypeToken().type)
                }
                "transaction_details_view" -> json?.asJsonObject?.get(it).let {
                    ZWalletSdk.instance!!
                    GsonHelper
                        .getGson("Zomato")
                        ?.fromJson<ZWalletCompositeViewData>(it, ZWalletCompositeViewTypeToken().type)
                }
                "image_text_snippet_type_30" -> json?.asJsonObject?.get(it).let {
                    ZWalletSdk.instance!!
                    // List-style snippets decode into SnippetItemListResponse, with the item class
                    // fixed by the TypeToken subclass. A plain Class argument would lose the
                    // generic item type, and Gson would then leave the items as untyped maps.
                    GsonHelper
                            .getGson("Zomato")
                            ?.fromJson<SnippetItemListResponse<ImageTextSnippetDataType30>>(it, ImageTextSnippetType30TypeToken().type)
                }
                "v2_image_text_snippet_type_30" -> json?.asJsonObject?.get(it).let {
                    ZWalletSdk.instance!!
                    GsonHelper
                            .getGson("Zomato")
                            ?.fromJson<SnippetItemListResponse<V2ImageTextSnippetDataType30>>(it, V2ImageTextSnippetType30TypeToken().type)
                }
                "v2_image_text_snippet_type_66" -> json?.asJsonObject?.get(it).let {
                    ZWalletSdk.instance!!
                    GsonHelper
                            .getGson("Zomato")
                            ?.fromJson<SnippetItemListResponse<V2ImageTextSnippetType66Data>>(it, V2ImageTextSnippetType66TypeToken().type)
                }
                "v2_image_text_snippet_type_62"-> json?.asJsonObject?.get(it).let {
                    ZWalletSdk.instance!!
                    GsonHelper
                        .getGson("Zomato")
                        ?.fromJson<SnippetItemListResponse<V2ImageTextSnippetDataType62>>(it, V2ImageTextSnippetType62TypeToken().type)
                }
                "checkbox_snippet_type_3" -> json?.asJsonObject?.get(it).let {
                    ZWalletSdk.instance!!
                    GsonHelper
                            .getGson("Zomato")
                            ?.fromJson<SnippetItemListResponse<ImageTextCheckBox3Data>>(it, CheckBoxSnippetType3TypeToken().type)
                }
                "text_snippet_type_4" -> json?.asJsonObject?.get(it).let {
                    ZWalletSdk.instance!!
                    // Single-object snippets like this one decode straight into their data class,
                    // with no list wrapper and so no generic type to keep.
                    GsonHelper.getGson("Zomato")
                            ?.fromJson<TextSnippetType4Data>(it, TextSnippetType4TypeToken().type)
                }
                "image_text_snippet_type_43" -> json?.asJsonObject?.get(it).let {
                    ZWalletSdk.instance!!
                    GsonHelper.getGson("Zomato")
                            ?.fromJson<SnippetItemListResponse<ImageTextSnippetDataType43>>(it, ImageTextSnippetType43TypeToken().type)
                }
                "text_snippet_type_14" -> json?.asJsonObject?.get(it).let {
                    ZWalletSdk.instance!!
                    GsonHelper.getGson("Zomato")
                            ?.fromJson<TextSnippetType14Data>(it, TextSnippetType14TypeToken().type)
                }
                "action_snippet_type_2" -> json?.asJsonObject?.get(it).let {
                    ZWalletSdk.instance!!
                    GsonHelper.getGson("Zomato")
                            ?.fromJson<ActionSnippetType2Data>(it, ActionSnippetType2TypeToken().type)
                }
                "text_snippet_type_1" -> json?.asJsonObject?.get(it).let {
                    ZWalletSdk.instance!!
                    GsonHelper.getGson("Zomato")
                        ?.fromJson<TextSnippetType1Data>(it, TextSnippetType1TypeToken().type)
                }
                "image_text_snippet_type_33" -> json?.asJsonObject?.get(it).let {
                    ZWalletSdk.instance!!
                    GsonHelper.getGson("Zomato")
                            ?.fromJson<SnippetItemListResponse<ImageTextSnippetDataType33>>(it, ImageTextSnippetType33TypeToken().type)
                }
                else -> null
            }

            // The response keeps the raw type field, not snippetType. In the example above, type
            // stays "listing_snippet" while snippetData holds the banner data.
            return ZWalletResponseData(type, layoutData, snippetConfig, snippetData)
        }

        // Reached when neither the layout nor the type field supplies a snippet type, so only the
        // envelope fields are set.
        return ZWalletResponseData(type, layoutData, snippetConfig, null)
    }
}
