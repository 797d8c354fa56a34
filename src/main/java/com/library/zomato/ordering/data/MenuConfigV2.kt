/*
 * Holds menu-wide display and behaviour flags parsed from JSON by Gson. Each field is bound to a
 * snake_case key through @SerializedName and marked @Expose, so it is still read when Gson is set
 * to skip unannotated fields.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor and
 * Gson keeps these defaults for absent keys. A missing should_hide_default_error_state reads as
 * false, while every other missing key reads as null. Java serialization succeeds only if each
 * non-null nested config object is serializable too.
 */
data class MenuConfigV2(
    @SerializedName("should_remove_header_on_stepper")
    @Expose
    var shouldRemoveHeaderOnStepper: Boolean ? = null,

    @SerializedName("enable_customisation_delta_prices")
    @Expose
    var enableCustomisationDeltaPrices: Boolean ? = null,

    @SerializedName("category_config")
    @Expose
    var categoryConfig: CategoryConfig ? = null,

    @SerializedName("header_config")
    @Expose
    val headerConfig: HeaderConfig ? = null,

    @SerializedName("mini_cart_config")
    @Expose
    val miniCartConfig: MiniCartConfig ? = null,

    @SerializedName("should_hide_default_error_state")
    @Expose
    var shouldHideDefaultErrorState: Boolean? = false,

    @SerializedName("should_fetch_footer")
    @Expose
    var shouldFetchFooter: Boolean ? = null,

    @SerializedName("nutrition_config")
    @Expose
    val nutritionConfigList: ArrayList<NutritionConfig> ? = null,

    @SerializedName("should_show_sticky_category_header_v2")
    @Expose
    var shouldShowStickyCategoryHeaderV2: Boolean ? = null,

    @SerializedName("image_placeholder_url")
    @Expose
    val imagePlaceHolderUrl: String? = null,

    @SerializedName("image_card_placeholder_url")
    @Expose
    val imageCardPlaceHolderUrl: String? = null,

    @SerializedName("item_display_subtitle_config")
    @Expose
    val itemDisplaySubtitleConfigData: List<ItemDisplaySubtitleConfigData>? = null,

    @SerializedName("dish_like_config")
    @Expose
    val dishLikeConfigData: DishLinkConfigData? = null,

        @SerializedName("unfiltered_search_results_config")
    @Expose
    var unfilteredSearchResultsConfig: UnfilteredSearchResultsConfigData? = null

) : java.io.Serializable
