/*
 * Turns one JSON snippet object into a TypeData that pairs the snippet's type name with a typed
 * payload. Gson sends every TypeData through TypeDataAdapter, which reads the type name from
 * "type", or from "layout_config.snippet_type" when "type" is absent. The adapter's when-block
 * maps that name to a payload class. It then hands the whole object's JSON text and that class to
 * ZomatoNetworkHelper.getStoredObject. The nested wrapper classes are the payload classes defined
 * here. Each one reads its content from a key that equals the type name, plus sibling keys such as
 * "layout_config" or "snippet_config" taken from the same object.
 */
package com.zomato.library.editiontsp.misc.helpers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.editiontsp.misc.models.EditionButtonData
import com.zomato.library.editiontsp.misc.models.EditionCardDisplayModel
import com.zomato.library.editiontsp.misc.models.EditionCardSnippetType1Data
import com.zomato.library.editiontsp.misc.models.EditionContainerModel
import com.zomato.library.editiontsp.misc.models.EditionCreditLimitData
import com.zomato.library.editiontsp.misc.models.EditionTransactionModel
import com.zomato.library.editiontsp.dashboard.models.EditionCategoryStateModel
import com.zomato.library.editiontsp.dashboard.models.EditionDashboardCardSnippetModel
import com.zomato.ui.atomiclib.snippets.SnippetConfig
import com.zomato.ui.lib.organisms.snippets.models.LayoutData
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.library.editiontsp.misc.models.EditionAddressSnippetData
import com.zomato.library.editiontsp.misc.models.EditionCashbackValueModel
import com.zomato.library.editiontsp.misc.models.EditionGenericBannerData
import com.zomato.library.editiontsp.misc.models.EditionGradientTextModel
import com.zomato.library.editiontsp.misc.models.EditionHorizontalListModel
import com.zomato.library.editiontsp.misc.models.EditionImageTextSnippetType1Data
import com.zomato.library.editiontsp.misc.models.EditionImageTextSnippetType2Data
import com.zomato.library.editiontsp.dashboard.models.EditionSwitcherModel
import com.zomato.library.editiontsp.misc.models.EditionImageTextSnippetType3Data
import com.zomato.library.editiontsp.misc.models.EditionImageTextVerticalModel
import com.zomato.library.editiontsp.misc.models.EditionImageTextVerticalSnippetType3Model
import com.zomato.library.editiontsp.misc.models.EditionImageTextVerticalType2Model
import com.zomato.library.editiontsp.misc.models.EditionV2ImageTextSnippetDataType55
import com.zomato.ui.atomiclib.data.textbutton.TextButton1Data
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type6.TabSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type4.TextSnippetType4Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type5.TextSnippetType5Data
import com.zomato.ui.lib.organisms.snippets.timeline.type1.TimelineDataType1
import com.zomato.ui.lib.utils.rv.data.TextSnippetType1Data
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.JsonAdapter
import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.zomato.library.editiontsp.misc.models.EditionV2ImageTextSnippetDataType61
import java.io.Serializable
import java.lang.reflect.Type

/**
 * Declares no state or methods of its own; every member is a nested class, so the enclosing name
 * only groups the wrapper classes, TypeData and its adapter.
 */
class EditionGenericListDeserializer {
    /**
     * Payload for TYPE_BUTTON_FAQ, read from the key of the same name inside the snippet object.
     */
    data class EditionButtonFAQData(
        @Expose
        @SerializedName("faq_popup_button")
        val buttonFAQModel: ButtonFAQModel?) : TypeData.APIData

    /**
     * Both EDITION_BUTTON and EDITION_BUTTON_ACCEPT map to this class, so the field accepts either
     * key through the alternate name. For {"type":"button_accept","button_accept":{...}}, the
     * adapter picks this class and Gson fills editionButtonModel from "button_accept". The
     * TypeData still keeps "button_accept" as its type.
     */
    data class EditionButtonSnippetData(
            @Expose
            @SerializedName(value = "edition_button", alternate = ["button_accept"])
            val editionButtonModel: EditionButtonData?) : TypeData.APIData


    /**
     * Payload for TYPE_DASHBOARD_CARD_SNIPPET; the field key must stay equal to that constant for
     * the adapter's lookup to find content.
     */
    data class EditionDashboardCardSnippetData(
            @Expose
            @SerializedName("edition_dashboard_snippet")
            val cardSnippet: EditionDashboardCardSnippetModel?) : TypeData.APIData

    /**
     * Payload for TYPE_EDITION_CREDIT_LIMIT, read from the key of the same name.
     */
    data class EditionCreditLimitSnippetData(
            @Expose
            @SerializedName("edition_credit_snippet")
            val creditLimitData: EditionCreditLimitData?) : TypeData.APIData

    /**
     * Shared by EDITION_DASHBOARD_TRANSACTION and EDITION_DASHBOARD_TRANSACTION_ALT. The alternate
     * name lets either key fill transactionData. snippetConfig comes from a sibling key in the
     * same JSON object, not from inside the transaction payload.
     */
    data class EditionDashboardTransactionData(
            @Expose
            @SerializedName(value = "edition_transaction_snippet", alternate = ["transaction_snippet"])
            val transactionData: EditionTransactionModel?,
            @Expose
            @SerializedName("snippet_config")
            val snippetConfig: SnippetConfig?) : TypeData.APIData

    /**
     * A list payload: the content under "edition_card_snippet_type_1" is parsed as a
     * SnippetItemListResponse of card items. layoutConfig is the same "layout_config" object the
     * adapter may have read snippet_type from.
     */
    data class EditionCardType1Data(
            @Expose
            @SerializedName("edition_card_snippet_type_1")
            val editionCardData: SnippetItemListResponse<EditionCardSnippetType1Data>?,
            @Expose
            @SerializedName("layout_config")
            val layoutConfig: LayoutData?) : TypeData.APIData

    /**
     * Single-item payload for EDITION_CARD_DISPLAY, with layoutConfig read from the sibling
     * "layout_config" key of the same object.
     */
    data class EditionCardDisplaySnippetData(
            @Expose
            @SerializedName("edition_card_display")
            val cardData: EditionCardDisplayModel?,
            @Expose
            @SerializedName("layout_config")
            val layoutConfig: LayoutData?) : TypeData.APIData

    /**
     * Payload for EDITION_CATEGORY; the category states arrive as a SnippetItemListResponse, not
     * as a bare array.
     */
    data class EditionCategoryData(
            @Expose
            @SerializedName("edition_category")
            val categoryList: SnippetItemListResponse<EditionCategoryStateModel>?) : TypeData.APIData

    /**
     * Payload for EDITION_CONTAINER_SNIPPET, read from the key of the same name.
     */
    data class EditionContainerSnippetModel(
            @Expose
            @SerializedName("edition_container_snippet")
            val containerData: EditionContainerModel?) : TypeData.APIData

    /**
     * Single-item form of the type 2 image-text snippet, chosen for
     * EDITION_IMAGE_TEXT_SNIPPET_TYPE_2_COMPACT. EditionImageTextSnippetData2 wraps the same item
     * type in a list instead. As a plain class it has no generated equals or copy.
     */
    class EditionImageTextSnippetData2Compact(@com.google.gson.annotations.Expose
                                   @com.google.gson.annotations.SerializedName("edition_image_text_snippet_type_2_flat")
                                   val imageTextType2Model: EditionImageTextSnippetType2Data?) : TypeData.APIData

    /**
     * Payload for TYPE_ICON_TEXT_SNIPPET; the icon-text content is parsed as
     * EditionAddressSnippetData, next to an optional sibling snippet_config.
     */
    data class EditionIconTextData(@com.google.gson.annotations.Expose
                                   @com.google.gson.annotations.SerializedName("edition_icon_text_snippet")
                                   val iconTextData: EditionAddressSnippetData?,
                                   @com.google.gson.annotations.Expose
                                   @com.google.gson.annotations.SerializedName("snippet_config")
                                   val snippetConfig: SnippetConfig?
    ) : TypeData.APIData

    /**
     * List form for EDITION_IMAGE_TEXT_SNIPPET_TYPE_2: items come inside a
     * SnippetItemListResponse, with layout_config read from the same object.
     */
    data class EditionImageTextSnippetData2(@com.google.gson.annotations.Expose
                                            @com.google.gson.annotations.SerializedName("edition_image_text_snippet_type_2")
                                            val imageTextType2Model: SnippetItemListResponse<EditionImageTextSnippetType2Data>?,
                                            @com.google.gson.annotations.Expose
                                            @com.google.gson.annotations.SerializedName("layout_config")
                                            val layoutConfig: LayoutData?) : TypeData.APIData

    /**
     * Single-banner payload for TYPE_EDITION_GENERIC_BANNER; the listing variant below wraps the
     * same banner type in a list.
     */
    data class EditionGenericBannerSnippetData(@com.google.gson.annotations.Expose
                                               @com.google.gson.annotations.SerializedName("edition_banner")
                                               val bannerData: EditionGenericBannerData?) : TypeData.APIData

    /**
     * Payload for TYPE_EDITION_GENERIC_BANNER_LISTING. The banners sit in a
     * SnippetItemListResponse, and both layout_config and snippet_config are read as siblings of
     * the list key.
     */
    data class EditionGenericBannerSnippetListingData(@com.google.gson.annotations.Expose
                                                      @com.google.gson.annotations.SerializedName("edition_banner_list")
                                                      val bannerData: SnippetItemListResponse<EditionGenericBannerData>?,
                                                      @com.google.gson.annotations.Expose
                                                      @com.google.gson.annotations.SerializedName("layout_config")
                                                      val layoutConfig: LayoutData?,
                                                      @com.google.gson.annotations.Expose
                                                      @com.google.gson.annotations.SerializedName("snippet_config")
                                                      val snippetConfig: SnippetConfig?) : TypeData.APIData

    /**
     * Payload for EDITION_IMAGE_TEXT_SNIPPET_TYPE_1, declared with a body property instead of a
     * constructor parameter.
     */
    class EditionImageTextSnippetData1 : TypeData.APIData {
        /**
         * Starts null and has a private setter, so code outside this class can only read it. Any
         * value comes from deserialization writing the field directly.
         */
        @com.google.gson.annotations.Expose
        @com.google.gson.annotations.SerializedName("edition_image_text_snippet_type_1")
        var imageTextData: EditionImageTextSnippetType1Data? = null
            private set
    }

    /**
     * Payload for EDITION_HORIZONTAL_SNIPPET, read from "edition_horizontal_list".
     */
    data class EditionHorizontalListData(@com.google.gson.annotations.Expose
                                         @com.google.gson.annotations.SerializedName("edition_horizontal_list")
                                         val horizontalListData: EditionHorizontalListModel?) : TypeData.APIData

    /**
     * Payload for EDITION_GRADIENT_TEXT, read from the key of the same name.
     */
    data class EditionGradientTextData(@com.google.gson.annotations.Expose
                                       @com.google.gson.annotations.SerializedName("edition_gradient_text_snippet")
                                       val gradientTextModel: EditionGradientTextModel?) : TypeData.APIData

    /**
     * Chosen for EDITION_SLIDER_VALUE; despite the property name, sliderValue holds the
     * EditionCashbackValueModel parsed from "edition_earnings_value".
     */
    data class EditionEarningsValueModel(@com.google.gson.annotations.Expose
                                       @com.google.gson.annotations.SerializedName("edition_earnings_value")
                                       val sliderValue: EditionCashbackValueModel?) : TypeData.APIData

    /**
     * List payload for EDITION_IMAGE_TEXT_SNIPPET_LIST_TYPE_1. It reuses the single type 1 item
     * model inside a SnippetItemListResponse, with a sibling snippet_config.
     */
    data class EditionImageTextSnippetListData1(
        @SerializedName(
            "edition_image_text_snippet_list_type_1"
        ) @Expose val listSnippet: SnippetItemListResponse<EditionImageTextSnippetType1Data>?,
        @SerializedName("snippet_config") @Expose val snippetConfig: SnippetConfig?
    ) : TypeData.APIData

    /**
     * Payload for TYPE_EDITION_IMAGE_TEXT_V2_55, with an optional sibling snippet_config.
     */
    data class EditionImageTextSnippetV2Type55(
        @SerializedName("edition_v2_image_text_snippet_type_55") @Expose val snippetData: EditionV2ImageTextSnippetDataType55?,
        @SerializedName("snippet_config") @Expose val snippetConfig: SnippetConfig?
    ) : TypeData.APIData

    /**
     * List payload for EDITION_IMAGE_TEXT_SNIPPET_TYPE_3 plus the sibling layout_config.
     */
    data class EditionImageTextType3Data(
        @SerializedName(
            "edition_image_text_snippet_type_3"
        ) @Expose val imageTextData: SnippetItemListResponse<EditionImageTextSnippetType3Data>?,
        @SerializedName("layout_config") @Expose val layoutConfig: LayoutData?
    ) : TypeData.APIData

    /**
     * Payload for EDITION_IMAGE_TEXT_VERTICAL_TYPE_2, read from the key of the same name.
     */
    data class EditionImageTextVerticalType2Data(
        @SerializedName(
            "edition_image_text_vertical_type_2"
        ) @Expose val imageTextVerticalData: EditionImageTextVerticalType2Model?
    ) : TypeData.APIData

    /**
     * Payload for EDITION_SWITCHER, whose key "month_switcher" carries no edition prefix.
     */
    data class EditionMonthSwitcherData(
        @SerializedName(
            "month_switcher",
        ) @Expose val monthSwitcherModel: EditionSwitcherModel?
    ) : TypeData.APIData

    /**
     * Type 1 and the plain EDITION_IMAGE_TEXT_VERTICAL payload both parse into
     * EditionImageTextVerticalModel and differ only in the key they read.
     */
    data class EditionImageTextVerticalType1Data(
        @SerializedName(
            "edition_image_text_vertical_type_1"
        ) @Expose val imageTextData: EditionImageTextVerticalModel?
    ) : TypeData.APIData

    /**
     * Payload for EDITION_IMAGE_TEXT_VERTICAL, sharing its model with the type 1 variant above.
     */
    data class EditionImageTextVerticalData(
        @SerializedName(
            "edition_image_text_vertical"
        ) @Expose val imageTextVerticalData: EditionImageTextVerticalModel?
    ) : TypeData.APIData

    /**
     * Payload for EDITION_IMAGE_TEXT_VERTICAL_TYPE_3, read from the key of the same name.
     */
    data class EditionImageTextVerticalType3Data(
        @SerializedName(
            "edition_image_text_vertical_type_3"
        ) @Expose val imageTextData: EditionImageTextVerticalSnippetType3Model?
    ) : TypeData.APIData

    /**
     * Payload for TYPE_TEXT_SNIPPET_4, read from the key of the same name.
     */
    data class TextSnippetDataType4(
        @SerializedName("text_snippet_type_4")
        @Expose
        val snippetData: TextSnippetType4Data?
    ) : TypeData.APIData

    /**
     * Payload for TYPE_TEXT. It is open, so other classes may extend it and inherit the read-only
     * titleData.
     */
    open class TextSnippetData : TypeData.APIData {
        /**
         * Like imageTextData above, this is null by default, set only during deserialization and
         * read-only from outside.
         */
        @SerializedName("text_snippet_type_1")
        @Expose
        var titleData: TextSnippetType1Data? = null
            private set
    }

    /**
     * Payload for TAB_SNIPPET_TYPE_6; the tab data, layout_config and snippet_config are all read
     * from the same JSON object.
     */
    class TabSnippetType6Model(
        @SerializedName("tab_snippet_type_6")
        @Expose
        val snippetData: TabSnippetType6Data?,
        @SerializedName("layout_config")
        @Expose
        val layoutConfig: LayoutData?,
        @SerializedName("snippet_config")
        @Expose
        val snippetConfig: SnippetConfig?
    ) : TypeData.APIData

    /**
     * Payload for TYPE_TIMELINE_SNIPPET_1 together with its sibling snippet_config.
     */
    data class TimelineSnippetType1Data(
        @SerializedName("timeline_type_1")
        @Expose
        val timelineData: TimelineDataType1?,

        @SerializedName("snippet_config")
        @Expose
        val snippetConfig: SnippetConfig?
    ) : TypeData.APIData

    /**
     * Payload for TEXT_BUTTON_TYPE_1, read from "text_button_snippet_1".
     */
    data class TextButtonTypeData(
        @SerializedName("text_button_snippet_1")
        @Expose
        val textButtonData: TextButton1Data?
    ) : TypeData.APIData

    /**
     * Payload for TYPE_TEXT_TYPE_5, read from the key of the same name.
     */
    data class TextSnippetType5Model(
        @SerializedName("text_snippet_type_5")
        @Expose
        val textSnippetType5Data: TextSnippetType5Data?
    ) : TypeData.APIData

    /**
     * The annotation makes Gson build every TypeData, including elements of lists of TypeData,
     * through TypeDataAdapter instead of reflective field mapping. type holds the resolved snippet
     * name. data holds the payload, or null when the name has no mapping.
     */
    @JsonAdapter(TypeData.TypeDataAdapter::class)
    data class TypeData(val type: String?, val data: APIData?) : Serializable {
        /**
         * Marker type for payloads. Every class the adapter maps must implement it, or the cast
         * after parsing throws ClassCastException. Extending Serializable keeps the declared type
         * of data compatible with TypeData's own Serializable.
         */
        interface APIData : Serializable

        companion object {
            const val TEXT_BUTTON_TYPE_1 = "text_button_snippet_1"
            const val TYPE_TEXT = "text_snippet_type_1"
            const val TYPE_TEXT_SNIPPET_4 = "text_snippet_type_4"
            const val TYPE_TEXT_TYPE_5 = "text_snippet_type_5"
            const val TYPE_BUTTON_FAQ = "faq_popup_button"
            const val TYPE_CRYSTAL_SNIPPET_6 = "crystal_snippet_type_6"
            const val TYPE_IMAGE_TEXT_47: String = "image_text_snippet_type_47"
            const val TYPE_ANIMATED_SNIPPET_1: String = "animated_snippet_type_1"
            const val PROGRESS_CIRCLE_TYPE_1: String = "progress_circle_type_1"

            /**
             * Unlike the snippet-type constants, these are structural keys: where the adapter
             * looks for the type name and the common sibling config objects.
             */
            const val TYPE = "type"
            const val LAYOUT_CONFIG = "layout_config"
            const val SNIPPET_CONFIG = "snippet_config"
            const val LAYOUT_CONFIG_SNIPPET_TYPE = "snippet_type"
            const val TYPE_DASHBOARD_CARD_SNIPPET = "edition_dashboard_snippet"
            const val TYPE_EDITION_CARD_SNIPPET_1 = "edition_card_snippet_type_1"
            const val TYPE_EDITION_GENERIC_BANNER = "edition_banner"
            const val TYPE_EDITION_GENERIC_BANNER_LISTING = "edition_banner_list"
            const val TYPE_EDITION_IMAGE_TEXT_V2_55 = "edition_v2_image_text_snippet_type_55"
            const val V2_TYPE_IMAGE_TEXT_73: String = "v2_image_text_snippet_type_73"
            const val EDITION_HORIZONTAL_SNIPPET = "edition_horizontal_list"
            const val EDITION_IMAGE_TEXT_CAROUSEL_SNIPPET_TYPE_2 = "edition_image_text_carousel_snippet_type_2"
            const val EDITION_IMAGE_TEXT_CAROUSEL_SNIPPET_TYPE_3 = "edition_image_text_carousel_snippet_type_3"
            const val EDITION_IMAGE_TEXT_SNIPPET_TYPE_1 = "edition_image_text_snippet_type_1"
            const val EDITION_IMAGE_TEXT_SNIPPET_TYPE_2 = "edition_image_text_snippet_type_2"
            const val EDITION_IMAGE_TEXT_SNIPPET_TYPE_2_COMPACT = "edition_image_text_snippet_type_2_flat"
            const val EDITION_IMAGE_TEXT_SNIPPET_TYPE_3 = "edition_image_text_snippet_type_3"
            const val EDITION_BULLET_TEXT = "edition_image_text_bullet"
            const val EDITION_BUTTON = "edition_button"
            const val EDITION_BUTTON_ACCEPT = "button_accept"
            const val EDITION_SLIDER = "edition_slider"
            const val EDITION_SLIDER_VALUE = "edition_earnings_value"
            const val TYPE_SLIDER_SNIPPET_1 = "slider_snippet_type_1"
            const val TYPE_CELL_SNIPPET_TYPE_1 = "cell_snippet_type_1"
            const val TYPE_ICON_TEXT_SNIPPET = "edition_icon_text_snippet"
            const val TYPE_IMAGE_TEXT_6 = "image_text_snippet_type_6"
            const val TYPE_EDITION_MULTI_BUTTON_TYPE_1 = "edition_multi_button_snippet"
            const val TYPE_MULTI_BUTTON_TYPE_1 = "multi_button_snippet"
            const val EDITION_DASHBOARD_TRANSACTION = "edition_transaction_snippet"
            const val EDITION_DASHBOARD_TRANSACTION_ALT = "transaction_snippet"
            const val EDITION_CARD_DISPLAY = "edition_card_display"
            const val EDITION_DASHBOARD_TRANSACTION_LIST = "edition_transaction_snippet_list"
            const val EDITION_CONTAINER_SNIPPET = "edition_container_snippet"
            const val INPUT_TYPE_2 = "input_text_type_2"
            const val TYPE_INPUT_TEXT_1 = "input_text_type_1"
            const val EDITION_SWITCHER = "month_switcher"
            const val FEED_SNIPPET_TYPE_1 = "feed_snippet_type_1"
            const val FEED_SNIPPET_TYPE_1_ALTERNATE = "feed_image_text_snippet_type_1"
            const val TYPE_IMAGE_TEXT_12_LISTING: String = "image_text_snippet_type_12"
            const val TYPE_IMAGE_TEXT_V2_TYPE_9 = "v2_image_text_snippet_type_9"
            const val TYPE_CELL_SNIPPET_TYPE_2 = "z_cell_snippet_type_2"
            const val TYPE_RADIO_BUTTON_1 = "radio_button_snippet_type_1"
            const val TYPE_RADIO_BUTTON_2 = "radio_button_snippet_type_2"
            const val TYPE_Z_RADIO_BUTTON_2 = "z_radio_button_snippet_type_2"
            const val TYPE_Z_EDITION_RADIO_BUTTON_2 = "z_edition_radio_button_snippet_type_2"
            const val TYPE_ACCORDION_SNIPPET_5 = "accordion_snippet_type_5"
            const val TYPE_EDITION_SELECTOR = "edition_selector_snippet"
            const val TYPE_CHECK_BOX_TYPE_1 = "check_box_snippet_type_1"
            const val TYPE_CHECK_BOX_TYPE_2: String = "checkbox_snippet_type_2"
            const val TYPE_EDITION_CREDIT_LIMIT = "edition_credit_snippet"
            const val EDITION_CATEGORY = "edition_category"
            const val EDITION_IMAGE_TEXT_SNIPPET_LIST_TYPE_1 = "edition_image_text_snippet_list_type_1"
            const val TYPE_EDITION_IMAGE_TEXT_V2_61 = "edition_v2_image_text_snippet_type_61"

            const val EDITION_GRADIENT_TEXT = "edition_gradient_text_snippet"
            const val TYPE_TIMELINE_SNIPPET_1 = "timeline_type_1"


            const val V2_TYPE_IMAGE_TEXT_30 = "v2_image_text_snippet_type_30"
            const val V2_TYPE_IMAGE_TEXT_59 = "v2_image_text_snippet_type_59"
            const val V2_TYPE_IMAGE_TEXT_60 = "v2_image_text_snippet_type_60"
            const val TYPE_IMAGE_TEXT_40 = "image_text_snippet_type_40"
            const val TYPE_IMAGE_TEXT_43 = "image_text_snippet_type_43"
            const val TYPE_IMAGE_TEXT_7 = "image_text_snippet_type_7"
            const val EDITION_IMAGE_TEXT_VERTICAL = "edition_image_text_vertical"
            const val EDITION_IMAGE_TEXT_VERTICAL_TYPE_1 = "edition_image_text_vertical_type_1"
            const val EDITION_IMAGE_TEXT_VERTICAL_TYPE_2 = "edition_image_text_vertical_type_2"
            const val EDITION_IMAGE_TEXT_VERTICAL_TYPE_3 = "edition_image_text_vertical_type_3"
            const val TYPE_IMAGE_TEXT_25 = "v2_image_text_snippet_type_25"
            const val TAB_SNIPPET_TYPE_6 = "tab_snippet_type_6"
            const val EDITION_TEXT_SNIPPET_BOX = "edition_box_text"
        }


        /**
         * Implements only JsonDeserializer, so this adapter covers the reading of TypeData from
         * JSON.
         */
        class TypeDataAdapter : JsonDeserializer<TypeData?> {
            /**
             * Ignores type and context and does not parse through the caller's context; the
             * payload is parsed separately from the object's serialized text. It always returns a
             * TypeData, never null.
             */
            override fun deserialize(json: JsonElement?, type: Type?, context: JsonDeserializationContext?): TypeData {
                // A null element yields a TypeData with both fields null. A non-object element
                // such as an array makes asJsonObject throw IllegalStateException.
                val jsonObject = json?.asJsonObject ?: return TypeData(null, null)
                // Falls back to the snippet type inside layout_config when no type is given
                val objClassName = jsonObject.get(TYPE)?.asString
                    ?: jsonObject.get(LAYOUT_CONFIG)?.asJsonObject?.get(LAYOUT_CONFIG_SNIPPET_TYPE)?.asString ?: ""
                // String match by equals, checked top to bottom, so names are case sensitive. If
                // two constants ever shared a value, only the earlier branch could be reached. A
                // name with no branch, including the fallback used when neither key is present,
                // gives a null class and so null data.
                val dataClass: Class<*>? = when (objClassName) {
                    TYPE_TEXT -> TextSnippetData::class.java
                    TEXT_BUTTON_TYPE_1 -> TextButtonTypeData::class.java
                    TYPE_TEXT_SNIPPET_4 -> TextSnippetDataType4::class.java
                    TYPE_BUTTON_FAQ -> EditionButtonFAQData::class.java
                    TYPE_TEXT_TYPE_5 -> TextSnippetType5Model::class.java
                    TYPE_CRYSTAL_SNIPPET_6 -> CrystalSnippetType6Data::class.java
                    TYPE_DASHBOARD_CARD_SNIPPET -> EditionDashboardCardSnippetData::class.java
                    TYPE_EDITION_CARD_SNIPPET_1 -> EditionCardType1Data::class.java
                    TYPE_EDITION_GENERIC_BANNER -> EditionGenericBannerSnippetData::class.java
                    TYPE_EDITION_GENERIC_BANNER_LISTING -> EditionGenericBannerSnippetListingData::class.java
                    V2_TYPE_IMAGE_TEXT_73 -> ImageTextType73Model::class.java
                    V2_TYPE_IMAGE_TEXT_30 -> ImageTextSnippetV2Type30::class.java
                    V2_TYPE_IMAGE_TEXT_59 -> ImageTextSnippetType59Data::class.java
                    V2_TYPE_IMAGE_TEXT_60 -> ImageTextType60Model::class.java
                    TYPE_IMAGE_TEXT_47 -> ImageTextType47Model::class.java
                    TYPE_ANIMATED_SNIPPET_1 -> AnimatedSnippetType1Data::class.java
                    TYPE_EDITION_IMAGE_TEXT_V2_55 -> EditionImageTextSnippetV2Type55::class.java
                    TYPE_EDITION_IMAGE_TEXT_V2_61 -> V2Type61SnippetData::class.java
                    EDITION_IMAGE_TEXT_SNIPPET_TYPE_1 -> EditionImageTextSnippetData1::class.java
                    EDITION_IMAGE_TEXT_SNIPPET_LIST_TYPE_1 -> EditionImageTextSnippetListData1::class.java
                    EDITION_CATEGORY -> EditionCategoryData::class.java
                    EDITION_IMAGE_TEXT_SNIPPET_TYPE_2 -> EditionImageTextSnippetData2::class.java
                    EDITION_IMAGE_TEXT_SNIPPET_TYPE_2_COMPACT -> EditionImageTextSnippetData2Compact::class.java
                    EDITION_IMAGE_TEXT_SNIPPET_TYPE_3 -> EditionImageTextType3Data::class.java
                    EDITION_BULLET_TEXT -> EditionBulletPointData::class.java
                    EDITION_HORIZONTAL_SNIPPET -> EditionHorizontalListData::class.java
                    EDITION_BUTTON -> EditionButtonSnippetData::class.java
                    // Same target as EDITION_BUTTON; the wrapper's alternate key makes both
                    // spellings fill the same field.
                    EDITION_BUTTON_ACCEPT -> EditionButtonSnippetData::class.java
                    EDITION_SWITCHER -> EditionMonthSwitcherData::class.java
                    EDITION_IMAGE_TEXT_CAROUSEL_SNIPPET_TYPE_2 -> ImageTextCarouselType2Data::class.java
                    EDITION_IMAGE_TEXT_CAROUSEL_SNIPPET_TYPE_3 -> ImageTextCarouselType3Data::class.java
                    TYPE_SLIDER_SNIPPET_1 -> SliderType1Data::class.java
                    TYPE_CELL_SNIPPET_TYPE_1 -> CellSnippetType1Data::class.java
                    // The z_ cell variant reuses the type 1 cell payload class.
                    TYPE_CELL_SNIPPET_TYPE_2 -> CellSnippetType1Data::class.java
                    TYPE_ICON_TEXT_SNIPPET -> EditionIconTextData::class.java
                    TYPE_IMAGE_TEXT_6 -> ImageTextSnippetType6Data::class.java
                    TYPE_IMAGE_TEXT_7 -> ImageTextSnippetType7Data::class.java
                    TYPE_IMAGE_TEXT_V2_TYPE_9 -> ImageTextSnippeV2Type9Data::class.java
                    TYPE_EDITION_MULTI_BUTTON_TYPE_1 -> EditionMultiButtonViewType1Data::class.java
                    TYPE_MULTI_BUTTON_TYPE_1 -> MultiButtonViewType1Data::class.java
                    FEED_SNIPPET_TYPE_1 -> FeedSnippetType1Model::class.java
                    // Both feed names select one payload class, so the later code handles them
                    // alike.
                    FEED_SNIPPET_TYPE_1_ALTERNATE -> FeedSnippetType1Model::class.java
                    EDITION_DASHBOARD_TRANSACTION -> EditionDashboardTransactionData::class.java
                    // Paired with the alternate name on EditionDashboardTransactionData so
                    // "transaction_snippet" content is found.
                    EDITION_DASHBOARD_TRANSACTION_ALT -> EditionDashboardTransactionData::class.java
                    EDITION_DASHBOARD_TRANSACTION_LIST -> EditionTransactionSnippetListing::class.java
                    EDITION_CARD_DISPLAY -> EditionCardDisplaySnippetData::class.java
                    EDITION_TEXT_SNIPPET_BOX -> EditionBoxedTextData::class.java
                    INPUT_TYPE_2 -> InputTextSnippetType2Data::class.java
                    TYPE_INPUT_TEXT_1 -> InputTextType1Data::class.java
                    TYPE_IMAGE_TEXT_12_LISTING -> ImageTextType12DataListing::class.java
                    TAB_SNIPPET_TYPE_6 -> TabSnippetType6Model::class.java
                    TYPE_RADIO_BUTTON_1 -> RadioButtonType1Data::class.java
                    TYPE_RADIO_BUTTON_2 -> RadioButtonSnippetType2Data::class.java
                    // Three radio names map to RadioButtonType1Data: TYPE_RADIO_BUTTON_1, this
                    // one, and TYPE_Z_EDITION_RADIO_BUTTON_2 further down. TYPE_RADIO_BUTTON_2
                    // maps to a different class.
                    TYPE_Z_RADIO_BUTTON_2 -> RadioButtonType1Data::class.java
                    TYPE_EDITION_CREDIT_LIMIT -> EditionCreditLimitSnippetData::class.java
                    TYPE_Z_EDITION_RADIO_BUTTON_2 -> RadioButtonType1Data::class.java
                    TYPE_ACCORDION_SNIPPET_5 -> AccordionSnippetType5Model::class.java
                    TYPE_EDITION_SELECTOR -> SelectorSnippetData::class.java
                    EDITION_SLIDER -> EditionSliderData::class.java
                    TYPE_CHECK_BOX_TYPE_1 -> CheckBoxSnippetType1Data::class.java
                    TYPE_CHECK_BOX_TYPE_2 -> CheckBoxType2Data::class.java
                    EDITION_GRADIENT_TEXT -> EditionGradientTextData::class.java
                    EDITION_SLIDER_VALUE -> EditionEarningsValueModel::class.java
                    TYPE_IMAGE_TEXT_40 -> ImageTextSnippetType40Data::class.java
                    TYPE_IMAGE_TEXT_43 -> ImageTextSnippetType43Model::class.java
                    EDITION_IMAGE_TEXT_VERTICAL_TYPE_1 -> EditionImageTextVerticalType1Data::class.java
                    EDITION_IMAGE_TEXT_VERTICAL_TYPE_2 -> EditionImageTextVerticalType2Data::class.java
                    EDITION_IMAGE_TEXT_VERTICAL_TYPE_3 -> EditionImageTextVerticalType3Data::class.java
                    EDITION_IMAGE_TEXT_VERTICAL -> EditionImageTextVerticalData::class.java
                    TYPE_IMAGE_TEXT_25 -> ImageTextType25Data::class.java
                    PROGRESS_CIRCLE_TYPE_1 -> ProgressCircleSnippetType1Data::class.java
                    TYPE_TIMELINE_SNIPPET_1 -> TimelineSnippetType1Data::class.java
                    EDITION_CONTAINER_SNIPPET -> EditionContainerSnippetModel::class.java

                    else -> null
                }
                // The whole object is passed, not just the value under the type key, so the chosen
                // class can pick up sibling keys. For
                // {"layout_config":{"snippet_type":"edition_image_text_snippet_type_2"},"edition_image_text_snippet_type_2":{...}},
                // EditionImageTextSnippetData2 gets both its list and its layoutConfig from this
                // one string.
                val data = dataClass?.let {
                    ZomatoNetworkHelper.getStoredObject(
                            it,
                            jsonObject.toString()
                    ) as APIData?
                }
                // objClassName is returned as it was read, so callers can tell apart names that
                // share a payload class, such as "edition_button" and "button_accept".
                return TypeData(objClassName, data)
            }
        }
    }

    data class V2Type61SnippetData(
            @SerializedName(TypeData.TYPE_EDITION_IMAGE_TEXT_V2_61)
            @Expose
            val snippetData: EditionV2ImageTextSnippetDataType61?
    ) : TypeData.APIData
}
