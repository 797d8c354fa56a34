/*
 * Turns one snippet JSON object into a CrystalSnippetItemsData through Gson's JsonDeserializer
 * contract. deserialize reads the "type", "layout_config", "id" and "snippet_config" fields, each
 * with the Gson returned by GsonHelper.getGson("QuickDelivery"). It then picks a snippet type key
 * and hands the whole object to parseSnippetItem. parseSnippetItem maps the lowercased key to a
 * model Type and parses the object's field named by that key into that model. The nested TypeToken
 * subclasses keep generic arguments, such as the item type inside SnippetItemListResponse,
 * available at runtime for Gson.
 */
package com.calvizo.calvizoCommonsKit.base.data

import com.calvizo.calvizoCommonsKit.models.CartDeliveryInstructionData
import com.calvizo.calvizoCommonsKit.ui.snippets.instructionListSnippet.InstructionListSnippetData
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.calvizo.calvizoCommonsKit.ui.snippets.type6.CrystalSnippetDataType6
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.zomato.commons.network.GsonHelper
import com.zomato.ui.atomiclib.snippets.SnippetConfig
import com.zomato.ui.lib.data.textfield.FormField
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.type1.ImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type10.ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.type11.ImageTextSnippetDataType11
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.type15.ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.imagetext.type16.ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.type17.ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.imagetext.type18.ImageTextSnippetDataType18
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ImageTextSnippetDataType19
import com.zomato.ui.lib.organisms.snippets.imagetext.type2.ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.type20.ImageTextSnippetDataType20
import com.zomato.ui.lib.organisms.snippets.imagetext.type21.ImageTextSnippetDataType21
import com.zomato.ui.lib.organisms.snippets.imagetext.type22.ImageTextSnippetDataType22
import com.zomato.ui.lib.organisms.snippets.imagetext.type23.ImageTextSnippetDataType23
import com.zomato.ui.lib.organisms.snippets.imagetext.type24.ImageTextSnippetDataType24
import com.zomato.ui.lib.organisms.snippets.imagetext.type25.ImageTextSnippetDataType25
import com.zomato.ui.lib.organisms.snippets.imagetext.type28.ImageTextSnippetDataType28
import com.zomato.ui.lib.organisms.snippets.imagetext.type29.ImageTextSnippetDataType29
import com.zomato.ui.lib.organisms.snippets.imagetext.type3.ImageTextSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type30.ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.imagetext.type31.ImageTextSnippetDataType31
import com.zomato.ui.lib.organisms.snippets.imagetext.type32.ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.type33.ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.imagetext.type35.ImageTextSnippetDataType35
import com.zomato.ui.lib.organisms.snippets.imagetext.type37.ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.type4.ImageTextSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.imagetext.type43.ImageTextSnippetDataType43
import com.zomato.ui.lib.organisms.snippets.imagetext.type48.ImageTextSnippetDataType48
import com.zomato.ui.lib.organisms.snippets.imagetext.type5.ImageTextSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.imagetext.type6.ImageTextSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.type7.ImageTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.imagetext.type8.ImageTextSnippetDataType8
import com.zomato.ui.lib.organisms.snippets.imagetext.type9.ImageTextSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type37.V2ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type38.V2ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type44.V2ImageTextSnippetDataType44
import com.zomato.ui.lib.organisms.snippets.models.LayoutData
import com.zomato.ui.lib.organisms.snippets.models.TickerContainer
import com.zomato.ui.lib.organisms.snippets.rescards.ResBottomContainer
import com.zomato.ui.lib.organisms.snippets.rescards.type1.SimpleRestaurantCardType1
import com.zomato.ui.lib.organisms.snippets.timeline.type1.TimelineDataType1
import com.zomato.ui.lib.organisms.snippets.timer.type2.TimerSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoTextSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.viewpager.type6.ViewPagerSnippetType6Data
import com.zomato.ui.lib.utils.rv.data.ActionSnippetType1Data
import com.zomato.ui.lib.utils.rv.data.ActionSnippetType2Data
import com.zomato.ui.lib.utils.rv.data.ActionSnippetType3Data
import com.zomato.ui.lib.utils.rv.data.ActionSnippetType4Data
import com.zomato.ui.lib.utils.rv.data.ErrorType1Data
import com.zomato.ui.lib.utils.rv.data.SectionHeaderData
import com.zomato.ui.lib.utils.rv.data.TextSnippetType1Data
import com.zomato.ui.lib.utils.rv.data.TextSnippetType2Data

import java.lang.reflect.Type
import java.util.Locale

/**
 * Holds no fields of its own, so each deserialize call depends only on its input and on what
 * GsonHelper returns.
 */
class CrystalJsonDeserializer : JsonDeserializer<Any> {

    // Resolves the model type for the snippet type key and parses the object's field of that name.
    fun parseSnippetItem(jsonObject: JsonObject?, snippetTypeKey: String?) : Any? {
        // A null key is possible when the layout config has no snippet type and the object has no
        // "type" field; the payload is then null and no lookup is done.
        if (snippetTypeKey == null) return null
        // Keys are matched in lowercase, so "Image_Text_Snippet_Type_1" selects the same model as
        // "image_text_snippet_type_1". The lowering uses the root locale.
        val type: Type = when(snippetTypeKey.lowercase(Locale.ROOT)) {
            "action_snippet_type_1" -> ActionSnippetType1Data::class.java
            "action_snippet_type_2" -> ActionSnippetType2Data::class.java
            "action_snippet_type_3" -> ActionSnippetType3Data::class.java
            "action_snippet_type_4" -> ActionSnippetType4Data::class.java
            "purchase_widget_snippet_2" -> ViewPagerSnippetType6Token().type
            "v2_image_text_snippet_type_37"-> V2ImageTextSnippetType37Token().type
            "v2_image_text_snippet_type_38"-> V2ImageTextSnippetType38Token().type
            "v2_image_text_snippet_type_44"-> V2ImageTextSnippetType44Token().type
            "restaurant_card" -> SimpleRestaurantCardType1::class.java
            "form_field_snippet_type_1" -> FormFieldListToken().type
            "timer_snippet_type_2" -> TimerSnippetType2Token().type
            "crystal_snippet_type_1" -> CrystalSnippetType1Token().type
            "crystal_snippet_type_2" -> CrystalSnippetType2Token().type
            "crystal_snippet_type_6" -> CrystalSnippetType6Token().type
            "instruction_snippet_type_1" ->   CartDeliveryInstructionToken().type
            "image_text_snippet_type_1" -> ImageTextSnippetType1Token().type
            "image_text_snippet_type_2" -> ImageTextSnippetType2Token().type
            "image_text_snippet_type_3" -> ImageTextSnippetType3Token().type
            "image_text_snippet_type_4" -> ImageTextSnippetType4Token().type
            "image_text_snippet_type_5" -> ImageTextSnippetType5Token().type
            "image_text_snippet_type_6" -> ImageTextSnippetType6Token().type
            "image_text_snippet_type_7" -> ImageTextSnippetType7Token().type
            "image_text_snippet_type_8" -> ImageTextSnippetType8Token().type
            "image_text_snippet_type_9" -> ImageTextSnippetType9Token().type
            "section_header_type_1" -> SectionHeaderData::class.java
            "video_text_snippet_type_2" -> VideoTextSnippetType2Token().type
            "video_text_snippet_type_3" -> VideoTextSnippetType3Token().type
            "timeline_type_1" -> TimelineType1Token().type
            "ticker_snippet_type_1" -> TickerContainerToken().type
            "text_snippet_type_1" -> TextSnippetType1Data::class.java
            "text_snippet_type_2" -> TextSnippetType2Data::class.java
            "cancel_order_timer_snippet" -> CancelOrderTimerData::class.java
            "image_text_snippet_type_10" -> ImageTextSnippetType10Token().type
            "image_text_snippet_type_11" -> ImageTextSnippetType11Token().type
            "image_text_snippet_type_12" -> ImageTextSnippetType12Token().type
            "image_text_snippet_type_13" -> ImageTextSnippetType13Token().type
            "image_text_snippet_type_15" -> ImageTextSnippetType15Token().type
            "image_text_snippet_type_16" -> ImageTextSnippetType16Token().type
            "image_text_snippet_type_17" -> ImageTextSnippetType17Token().type
            "image_text_snippet_type_18" -> ImageTextSnippetType18Token().type
            "image_text_snippet_type_19" -> ImageTextSnippetType19Token().type
            "image_text_snippet_type_20" -> ImageTextSnippetType20Token().type
            "image_text_snippet_type_21" -> ImageTextSnippetType21Token().type
            "image_text_snippet_type_22" -> ImageTextSnippetType22Token().type
            "image_text_snippet_type_23" -> ImageTextSnippetType23Token().type
            "image_text_snippet_type_24" -> ImageTextSnippetType24Token().type
            "image_text_snippet_type_25" -> ImageTextSnippetType25Token().type
            "image_text_snippet_type_28" -> ImageTextSnippetType28Token().type
            "image_text_snippet_type_29" -> ImageTextSnippetType29Token().type
            "image_text_snippet_type_30" -> ImageTextSnippetType30Token().type
            "image_text_snippet_type_31" -> ImageTextSnippetType31Token().type
            "image_text_snippet_type_32" -> ImageTextSnippetType32Token().type
            "image_text_snippet_type_33" -> ImageTextSnippetType33Token().type
            "image_text_snippet_type_35" -> ImageTextSnippetType35Token().type
            "image_text_snippet_type_37" -> ImageTextSnippetType37Token().type
            "image_text_snippet_type_43" -> ImageTextSnippetType43Token().type
            "image_text_snippet_type_48" -> ImageTextSnippetType48Token().type
            "rider_tip_snippet" -> RiderTipSnippetData::class.java
            "cancel_order_policy_snippet" -> CancelOrderPolicyData::class.java
            "instruction_list_snippet" -> InstructionListSnippetData::class.java
            "error_card_type_1" ->  ErrorType1Data::class.java
            "rest_card_type_1" ->  SimpleRestaurantCardType1::class.java
            "rest_card_type_2" ->  SimpleRestaurantCardType1::class.java
            else -> {
                // An unrecognised key yields a null payload instead of an exception, so
                // deserialize still builds the wrapper with its other fields filled. Supporting a
                // new snippet type takes a branch above and, for a generic model, a token class
                // below.
                return null
            }
        }

        // The field is looked up with the original key, not the lowercased one. A key of
        // "Image_Text_Snippet_Type_1" selects ImageTextSnippetType1Token but reads the field
        // "Image_Text_Snippet_Type_1", so the field name must match the key's exact case. A
        // missing field or a null jsonObject leaves itemsJson null.
        val itemsJson : JsonElement? = jsonObject?.get(snippetTypeKey)
        // Gson returns null for a null element, so a missing payload field gives a null result
        // rather than an error. A payload whose shape does not fit the chosen model makes Gson
        // throw, and nothing here catches it. If getGson returns null, the safe call also yields
        // null.
        return GsonHelper.getGson("QuickDelivery")?.fromJson(itemsJson, type )
    }

    /**
     * Subclassing TypeToken records the full generic type
     * SnippetItemListResponse<ImageTextSnippetDataType10>, which a class literal cannot express.
     * The JSON under the key must therefore have the shape of that list wrapper, not of a single
     * item.
     */
    class ImageTextSnippetType10Token : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType10>>()

    class ImageTextSnippetType33Token : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType33>>()

    class ImageTextSnippetType11Token : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType11>>()

    class ImageTextSnippetType35Token : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType35>>()

    class ImageTextSnippetType12Token : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType12>>()

    class ImageTextSnippetType37Token : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType37>>()

    /**
     * Unlike type 12, which is wrapped, type 13 maps to the bare model, so its payload is parsed
     * as a single object.
     */
    class ImageTextSnippetType13Token : TypeToken<ImageTextSnippetDataType13>()

    /**
     * Parsed as one bare TimelineDataType1 object with no list wrapper.
     */
    class TimelineType1Token : TypeToken<TimelineDataType1>()

    class ImageTextSnippetType15Token : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType15>>()

    /**
     * Used for the key "form_field_snippet_type_1", so that payload is parsed as a
     * SnippetItemListResponse whose items are FormField values.
     */
    class FormFieldListToken : TypeToken<SnippetItemListResponse<FormField>>()

    class ImageTextSnippetType16Token : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType16>>()

    /**
     * The argument is not generic, so this token's type is the CrystalSnippetDataType1 class
     * itself, just as a class literal would give. A new instance is made each time the key
     * matches.
     */
    class CrystalSnippetType1Token : TypeToken<CrystalSnippetDataType1>()

    class ImageTextSnippetType17Token : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType17>>()

    class ImageTextSnippetType3Token : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType3>>()

    class ImageTextSnippetType18Token : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType18>>()

    class CrystalSnippetType2Token : TypeToken<CrystalSnippetDataType2>()

    class ImageTextSnippetType19Token : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType19>>()

    /**
     * Used for "timer_snippet_type_2"; its payload is a bare TimerSnippetDataType2.
     */
    class TimerSnippetType2Token : TypeToken<TimerSnippetDataType2>()

    /**
     * Type 20 is parsed as a single object, while its neighbours 19 and 21 go through the list
     * wrapper.
     */
    class ImageTextSnippetType20Token : TypeToken<ImageTextSnippetDataType20>()

    /**
     * Used for the key "purchase_widget_snippet_2"; the payload becomes a bare
     * ViewPagerSnippetType6Data.
     */
    class ViewPagerSnippetType6Token : TypeToken<ViewPagerSnippetType6Data>()

    /**
     * Type 1 is a bare object, while types 2 to 9 are parsed through SnippetItemListResponse.
     */
    class ImageTextSnippetType1Token : TypeToken<ImageTextSnippetDataType1>()

    class ImageTextSnippetType43Token : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType43>>()

    class VideoTextSnippetType2Token : TypeToken<VideoTextSnippetDataType2>()

    class ImageTextSnippetType48Token : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType48>>()

    class VideoTextSnippetType3Token : TypeToken<VideoTextSnippetDataType3>()

    /**
     * Used for the key "v2_image_text_snippet_type_37". It is kept separate from
     * ImageTextSnippetType37Token, which wraps the non-V2 model.
     */
    class V2ImageTextSnippetType37Token : TypeToken<SnippetItemListResponse<V2ImageTextSnippetDataType37>>()

    class ImageTextSnippetType21Token : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType21>>()

    /**
     * The generic argument ResBottomContainer is why a token is needed for
     * "ticker_snippet_type_1". With a raw TickerContainer class, Gson could not tell which type
     * its contents should be parsed into.
     */
    class TickerContainerToken : TypeToken<TickerContainer<ResBottomContainer>>()

    class ImageTextSnippetType22Token : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType22>>()

    class V2ImageTextSnippetType38Token : TypeToken<SnippetItemListResponse<V2ImageTextSnippetDataType38>>()

    class ImageTextSnippetType23Token : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType23>>()

    class V2ImageTextSnippetType44Token : TypeToken<SnippetItemListResponse<V2ImageTextSnippetDataType44>>()

    class ImageTextSnippetType24Token : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType24>>()

    class ImageTextSnippetType4Token : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType4>>()

    class ImageTextSnippetType25Token : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType25>>()

    class ImageTextSnippetType5Token : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType5>>()

    class ImageTextSnippetType28Token : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType28>>()

    class ImageTextSnippetType6Token : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType6>>()

    class ImageTextSnippetType29Token : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType29>>()

    class ImageTextSnippetType7Token : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType7>>()

    class ImageTextSnippetType32Token : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType32>>()

    class ImageTextSnippetType8Token : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType8>>()

    class ImageTextSnippetType2Token : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType2>>()

    class ImageTextSnippetType9Token : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType9>>()

    /**
     * Used for "crystal_snippet_type_6"; the payload is a bare CrystalSnippetDataType6.
     */
    class CrystalSnippetType6Token : TypeToken<CrystalSnippetDataType6>()

    /**
     * Used for the key "instruction_snippet_type_1", whose payload is a single
     * CartDeliveryInstructionData.
     */
    class CartDeliveryInstructionToken : TypeToken<CartDeliveryInstructionData>()

    class ImageTextSnippetType30Token : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType30>>()

    class ImageTextSnippetType31Token : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType31>>()

    /**
     * Reads the wrapper fields first, because the layout config decides which payload key is
     * parsed. A null json gives a wrapper whose fields are all null.
     */
    override fun deserialize( json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext? ): Any? {
        // Gson's asJsonObject throws IllegalStateException for an array, a primitive or a JSON
        // null, so only an object gets past this line.
        val jsonObject: JsonObject? = json?.asJsonObject
        val itemsJson = jsonObject?.get("type")
        // The item's own snippet type. It is null when the field is absent.
        val items: String? = GsonHelper.getGson("QuickDelivery")?.fromJson(itemsJson, String::class.java)
        val listSvgLoaderConfig = jsonObject?.get("layout_config")
        // Parsed before the payload, because its snippet type, when non-empty, chooses which key
        // parseSnippetItem uses.
        val layoutConfig: LayoutData? = GsonHelper.getGson("QuickDelivery")?.fromJson(listSvgLoaderConfig, LayoutData::class.java)
        val idJson = jsonObject?.get("id")
        // The object's "id" string becomes the listNamespace argument of the result.
        val listNamespace: String? = GsonHelper.getGson("QuickDelivery")?.fromJson(idJson, String::class.java)
        val snippetConfigJson = jsonObject?.get("snippet_config")
        // Parsed on its own and passed through unchanged; it does not affect which payload model
        // is chosen.
        val snippetConfig: SnippetConfig? = GsonHelper.getGson("QuickDelivery")?.fromJson(snippetConfigJson, SnippetConfig::class.java)
        // A non-empty snippet type in the layout config takes precedence over the item's own type
        val snippetItemType = if((layoutConfig?.snippetType.isNullOrEmpty()).not()) layoutConfig?.snippetType else items
        // The raw "type" value is stored, not snippetItemType. For example, with "type" "a" and a
        // layout config snippet type of "image_text_snippet_type_2", the first argument stays "a"
        // while the payload is parsed from the "image_text_snippet_type_2" field.
        // json?.asJsonObject is the same object as jsonObject.
        return CrystalSnippetItemsData(items, layoutConfig, snippetConfig, listNamespace, parseSnippetItem(json?.asJsonObject,snippetItemType))
    }

}
