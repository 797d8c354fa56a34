/*
 * Turns a typed snippet object into its data class with Gson. getPayloadType maps the type string
 * to a reflection Type, and deserializeJson reads the payload stored under that same string used
 * as a key. The class is abstract and leaves JsonDeserializer.deserialize to subclasses, which
 * pass their JsonObject and its type string to deserializeJson. Lookup goes through the fixed
 * table first and reaches the host app only after that, so the library's mapping wins for any
 * string it lists. No state is kept between calls, and the Gson instance is fetched from
 * ResourceHelper.logger on each call.
 */
package com.zomato.ui.lib.utils

import com.google.gson.JsonDeserializer
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.zomato.crystal.data.ResourceHelper
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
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
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type30.V2ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type37.V2ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type38.V2ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type40.V2ImageTextSnippetDataType40
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type44.V2ImageTextSnippetDataType44
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type62.V2ImageTextSnippetDataType62
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type66.V2ImageTextSnippetType66Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type26.V3ImageTextSnippetDataType26
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type27.V3ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.organisms.snippets.models.TickerContainer
import com.zomato.ui.lib.organisms.snippets.rescards.ResBottomContainer
import com.zomato.ui.lib.organisms.snippets.rescards.type1.SimpleRestaurantCardType1
import com.zomato.ui.lib.organisms.snippets.textbutton.type4.TextButtonSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.textsnippet.type14.TextSnippetType14Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type4.TextSnippetType4Data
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
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType4DataV2
import com.zomato.ui.lib.utils.rv.data.TextSnippetType1Data
import com.zomato.ui.lib.utils.rv.data.TextSnippetType2Data
import java.lang.reflect.Type

/**
 * Base of the deserialisers of typed snippet payloads, where an object names its snippet type and
 * carries the payload under a key of that same name:
 * {"type": "image_text_snippet_type_10", "image_text_snippet_type_10": {"items": [...]}}.
 *
 * The type table holds the pairings the code already makes elsewhere (the crystal page's and the
 * wallet's deserialisers); list snippets are read as a SnippetItemListResponse of their item data.
 * An unknown or missing type gives null, so its payload is skipped.
 */
abstract class GenericSnippetJsonDeserialiser : JsonDeserializer<Any?> {

    /**
     * Takes the whole wrapper object, not the payload. For {"type": "text_snippet_type_1",
     * "text_snippet_type_1": {...}}, a caller passes that object and "text_snippet_type_1". The
     * table gives TextSnippetType1Data, and only the inner object under that key is parsed.
     * Sibling keys of the wrapper, including "type" itself, are ignored. The return type is Any?,
     * so callers cast the result to the class they expect for that type string.
     */
    fun deserializeJson(jsonObject: JsonObject?, type: String?): Any? {
        // The type is resolved before the JSON is touched. An unmapped or null type returns null
        // without reading jsonObject, while a null jsonObject with a known type still goes on to
        // Gson.
        val payloadType = getPayloadType(type) ?: return null
        // Null also comes back when ResourceHelper.logger or its gson is null, even for a mapped
        // type. A null jsonObject or an absent key leaves a null element for fromJson. The type
        // string is used unchanged as the key, so the payload key must match the type exactly,
        // case included.
        return ResourceHelper.logger?.gson?.fromJson(jsonObject?.get(type), payloadType)
    }

    /**
     * Returns a Class for payloads that are one object, and a TypeToken's type for generic
     * wrappers. The anonymous TypeToken subclass keeps the type arguments that erasure would drop
     * from SnippetItemListResponse<...>::class.java, so Gson builds items of the named class
     * rather than generic maps. Each branch has to match the payload's shape.
     * image_text_snippet_type_13 and _20 are single objects while the image_text types around them
     * are lists, and ticker_snippet_type_1 uses TickerContainer of ResBottomContainer instead of a
     * list response.
     */
    private fun getPayloadType(type: String?): Type? {
        // Matching is exact and case-sensitive. Several strings share one class: restaurant_card,
        // rest_card_type_1 and rest_card_type_2 all give SimpleRestaurantCardType1. Two entries
        // name their classes with full package paths instead of imports. A null type falls to the
        // else branch, where the let yields null. An unlisted type such as
        // image_text_snippet_type_14 gives the host's getTypeFor result when ResourceHelper.logger
        // is a HostProvider, and null otherwise. A new type goes in as a branch above else.
        return when (type) {
            "action_snippet_type_1" -> ActionSnippetType1Data::class.java
            "action_snippet_type_2" -> ActionSnippetType2Data::class.java
            "action_snippet_type_3" -> ActionSnippetType3Data::class.java
            "action_snippet_type_4" -> ActionSnippetType4Data::class.java
            "purchase_widget_snippet_2" -> ViewPagerSnippetType6Data::class.java
            "v2_image_text_snippet_type_37" -> object : TypeToken<SnippetItemListResponse<V2ImageTextSnippetDataType37>>() {}.type
            "v2_image_text_snippet_type_38" -> object : TypeToken<SnippetItemListResponse<V2ImageTextSnippetDataType38>>() {}.type
            "v2_image_text_snippet_type_44" -> object : TypeToken<SnippetItemListResponse<V2ImageTextSnippetDataType44>>() {}.type
            "restaurant_card" -> SimpleRestaurantCardType1::class.java
            "form_field_snippet_type_1" -> object : TypeToken<SnippetItemListResponse<FormField>>() {}.type
            "timer_snippet_type_2" -> TimerSnippetDataType2::class.java
            "crystal_snippet_type_2" -> CrystalSnippetDataType2::class.java
            "image_text_snippet_type_1" -> ImageTextSnippetDataType1::class.java
            "image_text_snippet_type_2" -> object : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType2>>() {}.type
            "image_text_snippet_type_3" -> object : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType3>>() {}.type
            "image_text_snippet_type_4" -> object : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType4>>() {}.type
            "image_text_snippet_type_5" -> object : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType5>>() {}.type
            "image_text_snippet_type_6" -> object : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType6>>() {}.type
            "image_text_snippet_type_7" -> object : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType7>>() {}.type
            "image_text_snippet_type_8" -> object : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType8>>() {}.type
            "image_text_snippet_type_9" -> object : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType9>>() {}.type
            "section_header_type_1" -> SectionHeaderData::class.java
            "video_text_snippet_type_2" -> VideoTextSnippetDataType2::class.java
            "video_text_snippet_type_3" -> VideoTextSnippetDataType3::class.java
            "timeline_type_1" -> TimelineDataType1::class.java
            "ticker_snippet_type_1" -> object : TypeToken<TickerContainer<ResBottomContainer>>() {}.type
            "text_snippet_type_1" -> TextSnippetType1Data::class.java
            "text_snippet_type_2" -> TextSnippetType2Data::class.java
            "image_text_snippet_type_10" -> object : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType10>>() {}.type
            "image_text_snippet_type_11" -> object : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType11>>() {}.type
            "image_text_snippet_type_12" -> object : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType12>>() {}.type
            "image_text_snippet_type_13" -> ImageTextSnippetDataType13::class.java
            "image_text_snippet_type_15" -> object : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType15>>() {}.type
            "image_text_snippet_type_16" -> object : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType16>>() {}.type
            "image_text_snippet_type_17" -> object : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType17>>() {}.type
            "image_text_snippet_type_18" -> object : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType18>>() {}.type
            "image_text_snippet_type_19" -> object : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType19>>() {}.type
            "image_text_snippet_type_20" -> ImageTextSnippetDataType20::class.java
            "image_text_snippet_type_21" -> object : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType21>>() {}.type
            "image_text_snippet_type_22" -> object : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType22>>() {}.type
            "image_text_snippet_type_23" -> object : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType23>>() {}.type
            "image_text_snippet_type_24" -> object : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType24>>() {}.type
            "image_text_snippet_type_25" -> object : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType25>>() {}.type
            "image_text_snippet_type_28" -> object : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType28>>() {}.type
            "image_text_snippet_type_29" -> object : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType29>>() {}.type
            "image_text_snippet_type_30" -> object : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType30>>() {}.type
            "image_text_snippet_type_31" -> object : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType31>>() {}.type
            "image_text_snippet_type_32" -> object : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType32>>() {}.type
            "image_text_snippet_type_33" -> object : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType33>>() {}.type
            "image_text_snippet_type_35" -> object : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType35>>() {}.type
            "image_text_snippet_type_37" -> object : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType37>>() {}.type
            "image_text_snippet_type_43" -> object : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType43>>() {}.type
            "image_text_snippet_type_48" -> object : TypeToken<SnippetItemListResponse<ImageTextSnippetDataType48>>() {}.type
            "error_card_type_1" -> ErrorType1Data::class.java
            "rest_card_type_1" -> SimpleRestaurantCardType1::class.java
            "rest_card_type_2" -> SimpleRestaurantCardType1::class.java
            "v2_image_text_snippet_type_30" -> object : TypeToken<SnippetItemListResponse<V2ImageTextSnippetDataType30>>() {}.type
            "v2_image_text_snippet_type_66" -> object : TypeToken<SnippetItemListResponse<V2ImageTextSnippetType66Data>>() {}.type
            "v2_image_text_snippet_type_40" -> object : TypeToken<SnippetItemListResponse<V2ImageTextSnippetDataType40>>() {}.type
            "v2_image_text_snippet_type_62" -> object : TypeToken<SnippetItemListResponse<V2ImageTextSnippetDataType62>>() {}.type
            "checkbox_snippet_type_3" -> object : TypeToken<SnippetItemListResponse<ImageTextCheckBox3Data>>() {}.type
            "text_snippet_type_4" -> TextSnippetType4Data::class.java
            "text_snippet_type_14" -> TextSnippetType14Data::class.java
            "snippet_header_type_2" -> com.zomato.ui.lib.utils.rv.data.SnippetHeaderType2Data::class.java
            "section_header_type_3" -> com.zomato.ui.lib.organisms.snippets.headers.SectionHeaderType3::class.java
            "snippet_header_type_4" -> SnippetHeaderType4DataV2::class.java
            "v3_image_text_snippet_type_26" -> object : TypeToken<SnippetItemListResponse<V3ImageTextSnippetDataType26>>() {}.type
            "v3_image_text_snippet_type_27" -> object : TypeToken<SnippetItemListResponse<V3ImageTextSnippetDataType27>>() {}.type
            "text_button_snippet_type_4" -> TextButtonSnippetDataType4::class.java
            // Types the library does not know are resolved by the host app.
            else -> type?.let { (ResourceHelper.logger as? com.zomato.ui.lib.init.providers.HostProvider)?.getTypeFor(it) }
        }
    }
}
