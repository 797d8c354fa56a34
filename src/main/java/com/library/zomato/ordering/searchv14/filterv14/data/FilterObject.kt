/*
 * Gson-mapped data models for search filters, all nested inside FilterObject. They cover filter
 * buttons, containers that group filter items or sections, per-item pill color config, and a few
 * shared enums and constants. Properties with @Expose/@SerializedName take their values from JSON.
 * Unannotated vars on FilterItem, such as parentModalMapKey, type, thumbDrawable and
 * temporalHidden, are set on the client after parsing. FilterInterface gives FilterButtonState and
 * FilterItem a string id through getID, and FilterContainerType lets callers detect a lone
 * auto-applying radio container.
 */
package com.library.zomato.ordering.searchv14.filterv14.data

import android.graphics.drawable.Drawable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.data.ZMenu
import com.library.zomato.ordering.searchv14.data.SearchData
import com.zomato.commons.logging.CrashReporter
import com.zomato.ui.android.tour.models.GuidedTourData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.AnimatableData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.AccessibilityVoiceOverData
import com.zomato.ui.atomiclib.uitracking.AtomicTrackingInteraction
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.utils.ContentDescribed
import com.zomato.ui.lib.data.checkbox.BaseRadioItemData
import java.io.Serializable
import org.json.JSONException
import org.json.JSONObject

/**
 * The outer class carries only an optional id. Every other type here is a nested (not inner)
 * class, so none of them needs a FilterObject instance to be created.
 */
data class FilterObject(
    val id: String? = null
) {
    interface FilterInterface : Serializable {
        /**
         * The default returns an empty string. The two implementers shown override it:
         * FilterButtonState uses its title text, and FilterItem uses its modal or post key.
         */
        fun getID(): String = ""
    }

    /**
     * Each constant carries the lowercase string form of its alignment in value.
     */
    enum class FilterActionAlignment(val value: String) {
        RIGHT("right"), LEFT("left")
    }

    /**
     * prefixIconColor has no default value, so a Kotlin call to this constructor must pass it,
     * unlike every other property. count, countTag, textData, bgColor and modalHeader are vars, so
     * they can be changed after parsing.
     */
    data class FilterButtonState(
        @Expose @SerializedName("title") var textData: TextData? = null,
        @Expose @SerializedName("modal_header") var modalHeader: ModalHeader? = null,
        @Expose @SerializedName("accessibility_info") val contentDescription: AccessibilityVoiceOverData? = null,
        @Expose @SerializedName("selected_title") val selectedtextData: TextData? = null,
        @Expose @SerializedName("count") var count: Int = 0,
        @Expose @SerializedName("count_tag") var countTag: CountTag? = null,
        @Expose @SerializedName("prefix_icon_color") val prefixIconColor: ColorData?,
        @Expose @SerializedName("color") var bgColor: ColorData? = null,
        @Expose @SerializedName("border_color") val borderColor: ColorData? = null,
        @SerializedName("modal_key") @Expose val modalKey: String? = null,
        @SerializedName("should_hide_left_pane") @Expose val shouldHideLeftPane: Boolean? = null
    ) : BaseTrackingData(), FilterInterface {
        /**
         * The id is the visible title text. Two buttons with the same title therefore share an id,
         * and a null title or null text yields "".
         */
        override fun getID(): String {
            return textData?.text ?: ""
        }
    }

    /**
     * A container can hold a flat filters list, a list of sections, or both. filterType is a plain
     * string meant to be compared against the FilterContainerType constants below.
     */
    data class FilterContainer(
        @Expose @SerializedName("title") val textData: TextData? = null,
        @Expose @SerializedName("filter_type") val filterType: String? = null,
        @Expose @SerializedName("modal_key") val modelID: String? = null,
        @Expose @SerializedName("search") val searchData: SearchData.SearchItem? = null,
        @Expose @SerializedName("filters") val filterItemList: List<FilterItem>? = null,
        @Expose @SerializedName("filter_sections") val sectionalFilterList: List<FilterSections>? = null,
        @Expose @SerializedName("top_label") val topLabel: String? = null,
        @Expose @SerializedName("bottom_label") val bottomLabel: String? = null,
        @Expose @SerializedName("action_button") var actionButton: ButtonData? = null,
        @Expose @SerializedName("action_button2") var actionButton2: ButtonData? = null,
        @Expose @SerializedName("accessibility_info") override val contentDescription: AccessibilityVoiceOverData? = null,
        @SerializedName("_is_selected_by_user") @Expose var isSelectedByUser: Boolean? = null,
        @SerializedName("_subtitle") @Expose var subTitle: String? = null,
        @SerializedName("_apply_automatically") @Expose var shouldApplyAuto: Boolean? = false,
        @SerializedName("modals_title_append_config") @Expose val modelTitleAppendConfig: ModalTitleAppendConfig? = null,
        @SerializedName("selected_filter_section_config") @Expose val selectedFilterSectionConfig: SelectedFilterSectionConfigData? = null
    ) : Serializable, ContentDescribed {
        object FilterContainerType {
            const val CHECKBOX = "checkbox"
            const val SLIDER = "slider"
            const val RADIO = "radio"
            const val DISCOUNT_SLIDER = "discount_slider"
            const val RATING_SLIDER = "rating_slider"

            /**
             * The size check runs before list[0], so an empty list returns false without indexing.
             * For example, a list holding one container with filterType "radio" and
             * shouldApplyAuto true gives true. Two containers, a "checkbox" type, or
             * shouldApplyAuto null or false each give false, and so does a null list.
             */
            fun isAutoApplyRadioFilter(list: List<FilterContainer>?): Boolean {
                return list != null && list.size == 1 && list[0].filterType == RADIO && list[0].shouldApplyAuto == true
            }
        }
    }

    /**
     * Header config for a modal: a title and whether to show how many filters are selected.
     */
    data class ModalTitleAppendConfig(
        @Expose @SerializedName("title") val title: TextData? = null,
        @Expose @SerializedName("should_show_selection_count") val shouldShowSelectionCount: Boolean? = null,
    ) : Serializable

    /**
     * Title to show for a filter and whether a count should be appended to it.
     */
    data class FilterTitleAppendConfig(
        @Expose @SerializedName("title") val title: TextData?,
        @Expose @SerializedName("should_append_count_in_title") val shouldAppendCountInTitle: Boolean? = null
    ) : Serializable

    /**
     * Title for the section that lists already selected filters and whether that section is shown.
     */
    data class SelectedFilterSectionConfigData(
        @Expose @SerializedName("title") val title: TextData? = null,
        @Expose @SerializedName("should_show_selected_section") val shouldShowSelectedSection: Boolean? = null
    ) : Serializable

    /**
     * Text and background color of the count badge on a FilterButtonState.
     */
    data class CountTag(
        @Expose @SerializedName("title") val title: TextData? = null,
        @Expose @SerializedName("bg_color") val bgColorData: ColorData? = null,
    ) : Serializable

    data class FilterItem(
        @Expose @SerializedName("title") var textData: TextData? = null,
        @Expose @SerializedName("selected_title") val selectedtextData: TextData? = null,
        @Expose @SerializedName("subtitle") val subtitleData: TextData? = null,
        @Expose @SerializedName("prefix_image") var prefixImage: ImageData? = null,
        @Expose @SerializedName("post_key") val key: String? = null,
        @Expose @SerializedName("menu_header") val menuHeader: ZMenu? = null,
        @Expose @SerializedName("alignment") val alignment: String? = null,
        @Expose @SerializedName("is_applied") var isApplied: Boolean = false,
        @Expose @SerializedName("is_hidden") val isHidden: Boolean = false,
        @Expose @SerializedName("accessibility_info") val contentDescription: AccessibilityVoiceOverData? = null,
        @Expose @SerializedName("is_default") val isDefaultApplied: Boolean = false,
        @Expose @SerializedName("modal_key") val parentModelID: String? = null,
        @Expose @SerializedName("modal_header") var modalHeader: ModalHeader? = null,
        @Expose @SerializedName("should_hide_left_pane") val shouldHideLeftPane: Boolean? = null,
        var parentModalMapKey: String? = null,
        @Expose @SerializedName("active_color") val activeColorData: ColorData? = null,
        @Expose @SerializedName("bottom_sheet") val bottomSheet: SearchData.FilterDialogObject? = null,
        @Expose @SerializedName("color") val colorData: ColorData? = null,
        @SerializedName("recommend_filters") @Expose val recommendedFilters: ArrayList<String>? = null,
        @SerializedName("color_config") @Expose var colorConfig: RailFilterColorConfig? = null,
        @SerializedName("_originalSuggestedPosition") @Expose var originalSuggestedPosition: Int? = null,
        @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null,
        @Expose @SerializedName("tour_object") val guidedTourData: GuidedTourData? = null,
        @Expose @SerializedName("_info_texts") val infoTexts: ArrayList<TextData>? = null,
        @Expose @SerializedName("tracking_data") override val trackingDataList: List<TrackingData>? = null,
        @SerializedName("filter_title_append_config") @Expose val filterTitleAppendConfig: FilterTitleAppendConfig? = null,
        @Expose @SerializedName("is_sub_tab_filter") val isFilterForSubTab: Boolean? = false,
        override val cleverTapTrackingDataList: List<TrackingData>? = null,
        override val appsFlyerTrackingDataList: List<TrackingData>? = null,
        override val appsEventMetaDataList: List<TrackingData>? = null,
        override var isTracked: Boolean = false,
        var type: FilterDisplayType = FilterDisplayType.DEFAULT,
        var thumbDrawable: Drawable? = null,
        var temporalHidden: Boolean? = false,
        var shouldHideCross: Boolean? = null,
        @Expose @SerializedName("menu_item_filters") val menuItemFilters: ArrayList<String>? = null,
        @Expose @SerializedName("customisation_filters") val menuCustomisationFilters: ArrayList<String>? = null,
        @Expose @SerializedName("offer_item_filters") val offerItemFilters: ArrayList<String>? = null,
        @Expose @SerializedName("priority") val priority: Int? = null,
        @Expose @SerializedName("should_animate") override var shouldAnimate: Boolean? = null,
        @Expose @SerializedName("id") override var id: String? = null,
        var parentID: String? = null,
        override val firestoreTrackingList: List<TrackingData>? = null
    ) : BaseRadioItemData(), FilterInterface, AtomicTrackingInteraction, AnimatableData {
        // It is declared in the body rather than the constructor, so the data class leaves it out
        // of equals, hashCode, toString and copy. Two items that differ only here compare equal.
        var hasModalContent: Boolean? = false

        // Returns the value of the first key found in the JSON held by the post key
        fun getFilterID(): String? {
            // A null post key skips parsing and returns null.
            key?.let {
                try {
                    // The key must be JSON object text. Malformed text throws JSONException, which
                    // is logged below and ends in a null result.
                    val jsonObject = JSONObject(key)
                    val keys = jsonObject.keys()
                    while (keys.hasNext()) {
                        val filterKey = keys.next()
                        // A key yielded by keys() always has a mapping, so the first pass returns
                        // that key's value. For example, {"a":"b"} gives "b", and an empty object
                        // "{}" never enters the loop and gives null.
                        return when {
                            jsonObject.has(filterKey) -> {
                                jsonObject.getString(filterKey)
                            }
                            else -> { continue }
                        }
                    }
                } catch (e: JSONException) {
                    // After logging, control falls through to the null return instead of
                    // rethrowing.
                    CrashReporter.logException(e)
                }
            }
            return null
        }

        override fun getID(): String {
            // ifEmpty turns an empty parentModelID into null so the post key is used instead. For
            // example, parentModelID "x" gives "x", while "" or null with key "k" gives "k". Both
            // being null gives "".
            return this.parentModelID?.ifEmpty { null } ?: (key ?: "")
        }

        // Returning false keeps click tracking enabled for every filter item.
        override fun disableClickTracking(): Boolean {
            return false
        }

        // Returning false likewise keeps impression tracking enabled.
        override fun disableImpressionTracking(): Boolean {
            return false
        }
    }

    /**
     * FilterItem.type starts as DEFAULT and is switched on the client, since that property is not
     * read from JSON.
     */
    enum class FilterDisplayType(val value: String) {
        SELECTED("selected"),
        DEFAULT("default")
    }

    /**
     * Paired default and selected values for background, border and text let a rail pill change
     * look when selected. selectedBgGradient and the Border fields give extra styling for the same
     * two states.
     */
    data class RailFilterColorConfig(
        @Expose @SerializedName("default_bg_color") val defaultBgColor: ColorData? = null,
        @Expose @SerializedName("selected_bg_color") val selectedBgColor: ColorData? = null,
        @Expose @SerializedName("default_border_color") val defaultBorderColor: ColorData? = null,
        @Expose @SerializedName("selected_border_color") val selectedBorderColor: ColorData? = null,
        @Expose @SerializedName("default_text_color") val defaultTextColor: ColorData? = null,
        @Expose @SerializedName("selected_text_color") val selectedTextColor: ColorData? = null,
        @Expose @SerializedName("should_hide_cross") val shouldHideCross: Boolean? = null,
        @Expose @SerializedName("should_disable_caching") val shouldDisableCaching: Boolean? = null,
        @Expose @SerializedName("selection_type") val selectionType: SelectionType? = null,
        @Expose @SerializedName("disable_single_selection_pill_on_tap") val disableSingleSelectionPillOnTap: Boolean? = null,
        @Expose @SerializedName("should_hide_shadow") val shouldHideShadow: Boolean? = null,
        @Expose @SerializedName("selected_bg_gradient") val selectedBgGradient: GradientColorData? = null,
        @Expose @SerializedName("selected_border") val selectedBorder: Border? = null,
        @Expose @SerializedName("default_border") val defaultBorder: Border? = null,
    ) : Serializable

    /**
     * Gson maps the JSON string "single_select" to SINGLE_SELECT through the annotation on the
     * constant. Gson's default enum handling leaves any other string as null.
     */
    enum class SelectionType {
        @SerializedName("single_select")
        SINGLE_SELECT
    }

    /**
     * Shared string constants: a filter type value for a specific modal and two values for
     * stick-on-scroll behaviour.
     */
    companion object {
        const val FILTER_TYPE_SPECIALS = "zomato_red_special_discount_modal"
        const val SHOULD_STICK_ON_SCROLL_UP = "scroll_up"
        const val SHOULD_STICK_ALWAYS = "always"
    }
}
