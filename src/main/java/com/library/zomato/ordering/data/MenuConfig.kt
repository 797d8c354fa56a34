/*
 * Holds menu display settings that Gson reads from a JSON response, mapping each snake_case key to
 * a nullable property. Each constructor parameter has a default, so on the JVM Kotlin also
 * generates a no-argument constructor, and Gson can fill in defaults for keys that are absent. The
 * class implements java.io.Serializable, so it can go through Java serialization.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.media.HorizontalHybridData
import com.zomato.ui.lib.organisms.snippets.models.SnippetHeaderResponseData
import java.io.Serializable

/**
 * A missing "menu_filter_version" key keeps the default "filter_type_v3", but an explicit JSON
 * null stores null, so readers must still handle null. The same holds for the false defaults.
 * Properties declared with var can be changed after parsing, while val properties stay as parsed.
 */
class MenuConfig(
    @Expose
    @SerializedName("item_config")
    val itemConfig: HorizontalHybridData? = null,
    @Expose
    @SerializedName("menu_section_config")
    val categoryConfig: SnippetHeaderResponseData? = null,
    @Expose
    @SerializedName("clear_filter_config")
    val clearFiltersConfig: SnippetHeaderResponseData? = null,
    @Expose
    @SerializedName("recommended_item_rail_config")
    val recommendedItemRailConfig: HorizontalHybridData? = null,
    @Expose
    @SerializedName("horizontal_scrollable_item_config")
    val horizontalScrollableItemConfig: HorizontalHybridData? = null,
    @Expose
    @SerializedName("limit_config")
    val limitConfigs: List<LimitConfigsData>? = null,
    @Expose
    @SerializedName("should_validate_inventory")
    val shouldValidateInventory: Boolean? = null,
    @Expose
    @SerializedName("menu_filter_version")
    val menuFilterVersion: String? = "filter_type_v3",
    @Expose
    @SerializedName("linked_config")
    val linkedDishConfig: LinkedDishConfigData? = null,
    @Expose
    @SerializedName("should_hide_savings_snackbar")
    val shouldHideSavingsSnackbar: Boolean? = false,
    @Expose
    @SerializedName("should_remove_header_on_stepper")
    var shouldRemoveHeaderOnStepper: Boolean? = false,
    @Expose
    @SerializedName("mini_cart_config")
    var miniCartConfig: MiniCartConfig? = null,
    @Expose
    @SerializedName("should_fetch_footer")
    var shouldFetchFooter: Boolean? = null,
    @Expose
    @SerializedName("should_show_sticky_category_header_v2")
    var shouldShowStickyCategoryHeaderV2: Boolean? = null,
    @Expose
    @SerializedName("nutrition_config")
    var nutritionConfigList: ArrayList<NutritionConfig>? = null,
    @Expose
    @SerializedName("image_placeholder_url")
    var imagePlaceHolderUrl: String? = null,
    @Expose
    @SerializedName("image_card_placeholder_url")
    var imageCardPlaceHolderUrl: String? = null,
    @Expose
    @SerializedName("item_display_subtitle_config")
    var itemDisplaySubtitleConfigData: List<ItemDisplaySubtitleConfigData>? = null,
    @Expose
    @SerializedName("dish_like_config")
    var dishLikeConfigData: DishLinkConfigData? = null,
    @Expose
    @SerializedName("unfiltered_search_results_config")
    var unfilteredSearchResultsConfig: UnfilteredSearchResultsConfigData? = null
) : Serializable {
    // Returns true whenever "menu_section_config" parsed to a non-null object, whatever its
    // contents. A missing or null key gives false.
    fun shouldHideSeparatorsBetweenHeader(): Boolean = categoryConfig != null
}
