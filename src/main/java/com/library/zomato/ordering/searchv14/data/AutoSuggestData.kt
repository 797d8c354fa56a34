/*
 * Models an autosuggest search response as Gson-mapped data classes, with TypeData as a wrapper
 * that can hold any of several card shapes. When Gson reads a TypeData, TypeDataAdapter looks at
 * its "type" string, picks a card class, and parses that class from the object under a key with
 * the same name. The card classes share the marker AutoInterface. Classes such as Data,
 * RecentSearchData and MultilineActionButton appear as nested pieces inside those cards. An object
 * with no type is parsed whole as a SnippetResponseData.
 */
package com.library.zomato.ordering.searchv14.data

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.library.zomato.ordering.searchv14.data.AutoSuggestData.TypeData.AutoInterface
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.AccessibilityVoiceOverData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.utils.ContentDescribed
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.lang.reflect.Type

/**
 * Apart from a mutable id, this class serves as the enclosing scope for every nested model in the
 * file.
 */
data class AutoSuggestData(var id: String? = null) {

    /**
     * Nested under "recent_search" in GenericCard, DeeplinkCard, Data and
     * RecommendedSearchDataItem. It implements AutoInterface, but no adapter type maps to it
     * directly.
     */
    data class RecentSearchData(
        @SerializedName("title")
        @Expose
        val title: TextData? = null,
        @SerializedName("tracking_data")
        @Expose
        val trackingDataList: List<TrackingData>? = null
    ) : AutoInterface

    /**
     * Produced by the adapter for "text_card". Its tracking fields come from the BaseTrackingData
     * supertype.
     */
    data class TextCard(
        @SerializedName("title")
        @Expose
        val title: TextData? = null,
        @SerializedName("subtitle")
        @Expose
        val subTitle: TextData? = null
    ) : BaseTrackingData(), AutoInterface

    /**
     * Produced for "separator". It carries only an integer id, which defaults to 0.
     */
    data class Separator(
        val id: Int = 0
    ) : AutoInterface

    /**
     * Produced for "header". The JSON "title" key fills textData.
     */
    data class HeaderCard(
        @SerializedName("title")
        @Expose
        val textData: TextData? = null
    ) : AutoInterface

    /**
     * Pairs an image with a click action. It does not implement AutoInterface, so the adapter
     * never returns it as a card.
     */
    data class PrimaryCta(
        @SerializedName("image")
        @Expose
        val image: ImageData? = null,
        @SerializedName("click_action")
        @Expose
        val clickAction: ActionItemData? = null
    )

    /**
     * Restaurant payload, read from "res_data" inside ResCard. The errorState and isAd flags
     * default to false when their keys are missing.
     */
    data class Data(
        @SerializedName("name")
        @Expose
        val name: TextData? = null,
        @SerializedName("subtext")
        @Expose
        val subtext: TextData? = null,
        @SerializedName("info_text")
        @Expose
        val infoText: TextData? = null,
        @SerializedName("image")
        @Expose
        val image: ImageData? = null,
        @SerializedName("click_action")
        @Expose
        val clickAction: ActionItemData? = null,
        @SerializedName("rating")
        @Expose
        val rating: TagData? = null,
        @SerializedName("rating_snippets")
        @Expose
        val ratingSnippetItemData: List<RatingSnippetItemData>? = null,
        @SerializedName("cta")
        @Expose
        val multilineActionButton: List<MultilineActionButton>? = null,
        @SerializedName("error_state")
        @Expose
        val errorState: Boolean = false,
        @SerializedName("is_ad")
        @Expose
        val isAd: Boolean = false,
        @SerializedName("recent_search")
        @Expose
        val recentSearchData: RecentSearchData? = null,
        @SerializedName("secondary_click_actions")
        @Expose
        val secondaryClickActions: List<ActionItemData>? = null
    ) : BaseTrackingData()


    /**
     * The annotation makes Gson send every TypeData through TypeDataAdapter instead of reflective
     * field mapping. This is why data can hold different classes under a single Any? field.
     */
    @JsonAdapter(TypeData.TypeDataAdapter::class)
    data class TypeData(val type: String, val data: Any? = null) {

        // Marker with no members. Every class the adapter can select implements it, so the payload
        // can be parsed with AutoInterface as its static type.
        interface AutoInterface

        companion object {
            /**
             * These two are Ints, unlike the string type keys below, and the adapter never matches
             * against them.
             */
            const val TYPE_RECENT_SEARCH = 0
            const val TYPE_TRENDING_SEARCH = 1
            const val TYPE_GENERIC_CARD = "autosuggest_generic_card"
            const val TYPE_DEEPLINK_CARD = "autosuggest_deeplink_card"
            const val TYPE_RES_CARD = "autosuggest_res_card"
            const val TYPE_RECOMMENDED_SEARCHES = "recommended_searches"
            const val TYPE_TEXT_CARD = "text_card"
            const val TYPE_HEADER = "header"
            const val TYPE_SEPARATOR = "separator"
            const val AUTO_SUGGEST_ACTION_BUTTON_CARD = "autosuggest_action_button_card"
            const val TYPE_SECTION_HEADER = "section_header"
            /**
             * Used when the "type" key is missing. It sends the whole object down the
             * SnippetResponseData path.
             */
            const val EMPTY = ""
        }

        class TypeDataAdapter : JsonDeserializer<TypeData> {

            override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): TypeData {
                // A null element gives a TypeData with an empty type and null data. A non-object
                // element makes asJsonObject throw.
                val jsonObject: JsonObject = json?.asJsonObject ?: return TypeData("")
                val type = jsonObject["type"]?.asString ?: EMPTY
                // Maps the type string to a card class. For {"type":"text_card"} this selects
                // TextCard. An unlisted value such as "foo" gives null, as does the empty type.
                val objClass = when (type) {
                    TYPE_GENERIC_CARD -> GenericCard::class.java
                    TYPE_RECOMMENDED_SEARCHES -> RecommendedSearchData::class.java
                    TYPE_RES_CARD -> ResCard::class.java
                    TYPE_DEEPLINK_CARD -> DeeplinkCard::class.java
                    TYPE_HEADER -> HeaderCard::class.java
                    TYPE_TEXT_CARD -> TextCard::class.java
                    AUTO_SUGGEST_ACTION_BUTTON_CARD -> AutoSuggestActionButtonCard::class.java
                    TYPE_SEPARATOR -> Separator::class.java
                    TYPE_SECTION_HEADER -> SectionHeaderCard::class.java
                    else-> null
                }

                // Known types read their payload from the key named after the type;
                // an empty type means the whole object is a snippet response.
                val data = if (objClass != null) jsonObject[type]?.let {
                    // The payload sits under the key equal to the type. For
                    // {"type":"header","header":{"title":{...}}} the inner object becomes a
                    // HeaderCard. If that key is missing, data stays null. Parsing uses the
                    // helper's Gson instance rather than the passed context.
                    ZomatoNetworkHelper.getGson2().fromJson<AutoInterface>(it, objClass)
                } else if(type == EMPTY) {
                    // All keys of the object, including any others, go to SnippetResponseData.
                    // This is why data is typed Any? and not AutoInterface.
                    ZomatoNetworkHelper.getGson2().fromJson<SnippetResponseData>(jsonObject, SnippetResponseData::class.java)
                } else null

                // An unrecognised non-empty type keeps its string but has null data, so callers
                // can still see which type arrived.
                return TypeData(type, data)
            }
        }
    }

    /**
     * Parsed from the "cta" list in Data. Each entry has its own title, subtitle, click action and
     * an error flag that defaults to false.
     */
    data class MultilineActionButton(
        @SerializedName("title")
        @Expose
        val titleData: TextData? = null,
        @SerializedName("subtitle")
        @Expose
        val subTitleData: TextData? = null,
        @SerializedName("click_action")
        @Expose
        val clickAction: ActionItemData? = null,
        @SerializedName("error_state")
        @Expose
        val errorState: Boolean = false
    ): BaseTrackingData()

    /**
     * Produced for "autosuggest_generic_card". The nullable Booleans ignoreHighlight and
     * shouldAnimateSubtext keep an absent key (null) apart from an explicit false. rightTag and
     * bottomTag are var, so they can be replaced after parsing. contentDescription fills the
     * ContentDescribed contract from "accessibility_info".
     */
    data class GenericCard(

        @SerializedName("name")
        @Expose
        val name: TextData? = null,

        @SerializedName("should_ignore_highlight")
        @Expose
        val ignoreHighlight: Boolean? = null,

        @SerializedName("subtext")
        @Expose
        val subText: TextData? = null,

        @SerializedName("info_text")
        @Expose
        val infoText: TextData? = null,

        @SerializedName("image")
        @Expose
        val image: ImageData? = null,

        @SerializedName("image1")
        @Expose
        val image1: ImageData? = null,

        @SerializedName("click_action")
        @Expose
        val clickAction: ActionItemData? = null,

        @SerializedName("recent_search")
        @Expose
        val recentSearchData: RecentSearchData? = null,

        @SerializedName("secondary_click_actions")
        @Expose
        val secondaryClickActions: List<ActionItemData>? = null,

        @SerializedName("tag")
        @Expose
        var rightTag: TagData? = null,

        @SerializedName("tag1")
        @Expose
        var bottomTag: TagData? = null,

        @SerializedName("is_inactive")
        @Expose
        val isInActive: Boolean = false,

        @SerializedName("should_animate_subtext")
        @Expose
        val shouldAnimateSubtext: Boolean? = null,

        @SerializedName("accessibility_info")
        @Expose
        override val contentDescription: AccessibilityVoiceOverData? = null

    ) : BaseTrackingData(), AutoInterface, ContentDescribed

    /**
     * Produced for "recommended_searches". The entries come from "items". When their keys are
     * missing, type defaults to 0 and maxLines to 2, but an explicit JSON null still leaves them
     * null.
     */
    data class RecommendedSearchData(

            @Expose
            @SerializedName("items")
            val data: List<RecommendedSearchDataItem> ? = null,

            @Expose
            @SerializedName("title")
            val titleData: TextData ? = null,

            @Expose
            @SerializedName("icon_text")
            val iconText: String? = null,

            @Expose
            @SerializedName("snippet_type")
            val type: Int? = 0,

            @Expose
            @SerializedName("max_lines")
            val maxLines: Int? = 2

    ): AutoInterface

    /**
     * One entry of the recommended list. It holds the recent-search record and the action to run
     * when selected.
     */
    data class RecommendedSearchDataItem(

            @Expose
            @SerializedName("recent_search")
            val recentSearchData: RecentSearchData ? = null,

            @Expose
            @SerializedName("click_action")
            val clickAction: ActionItemData ? = null
    ): AutoInterface

    /**
     * Produced for "autosuggest_deeplink_card". Its name is read from the "text" key, not from
     * "name".
     */
    data class DeeplinkCard(
            @Expose
            @SerializedName("text")
            val name: TextData? = null,

            @Expose
            @SerializedName("click_action")
            val clickAction: ActionItemData? = null,

            @SerializedName("recent_search")
            @Expose
            val recentSearchData: RecentSearchData? = null,

            @SerializedName("secondary_click_actions")
            @Expose
            val secondaryClickActions: List<ActionItemData>? = null

    ): BaseTrackingData(), AutoInterface

    /**
     * Produced for "autosuggest_res_card". The restaurant fields are nested one level further, so
     * the full path is object["autosuggest_res_card"]["res_data"].
     */
    data class ResCard(
            @Expose
            @SerializedName("res_data")
            val resCardData: Data? = null
    ): AutoInterface

    /**
     * Produced for "section_header". "title" fills header and "subtitle" fills headerSectionTitle.
     */
    data class SectionHeaderCard(
            @Expose
            @SerializedName("title")
            val header: TextData? = null,

            @Expose
            @SerializedName("subtitle")
            val headerSectionTitle: TextData? = null
    ): AutoInterface
}
