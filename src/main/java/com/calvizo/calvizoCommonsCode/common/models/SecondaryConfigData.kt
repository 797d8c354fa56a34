/*
 * Holds the secondary config that Gson fills from JSON, matching each property to a snake_case key
 * through @SerializedName. Some keys map to different names, such as oc_auto_select to ocAutoCheck
 * and analytics_properties to backendAnalyticsAttributes. Every parameter has a default, so a
 * no-argument constructor exists and absent keys keep their defaults: false for the flags, 0 for
 * cityId and sbcCardType, and null for the rest.
 */
package com.calvizo.calvizoCommonsCode.common.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * An explicit JSON null replaces the default of a nullable property. cityId is a non-null Long, so
 * code that reads it never has to handle null.
 */
data class SecondaryConfigData(
    @SerializedName("product_sku_limit")
    @Expose
    var productSkuLimit: Map<String, Int>? = null,
    @SerializedName("oc_auto_select")
    @Expose
    var ocAutoCheck: Boolean? = false,
    @SerializedName("empty_space_layout")
    @Expose
    var emptySpaceLayout: String? = null,
    @SerializedName("empty_slp_layout")
    @Expose
    var emptySLPLayout: String? = null,
    @SerializedName("city_id")
    @Expose
    var cityId: Long = 0,
    @SerializedName("show_product_recommendation")
    @Expose
    var showProductRecommendation: Boolean? = false,
    @SerializedName("hide_category_button")
    @Expose
    var hideCategoryButton: Boolean? = false,
    @SerializedName("show_product_group_sharing")
    @Expose
    var showProductGroupSharing: Boolean? = false,
    @SerializedName("sbc_card_type")
    @Expose
    var sbcCardType: Int? = 0,
    @SerializedName("sbc_cart_variation_id")
    @Expose
    var sbcCartVariationId: String? = null,
    @SerializedName("user_log_properties")
    @Expose
    var userLogProperties:Map<String,String>? =null,
    @SerializedName("analytics_properties")
    @Expose
    var backendAnalyticsAttributes: HashMap<String,Any>? =null

) : Serializable {
    /**
     * Lists all twelve properties by their Kotlin names, in the order they are declared.
     */
    override fun toString(): String {
        return "SecondaryConfigData(productSkuLimit=$productSkuLimit, ocAutoCheck=$ocAutoCheck, emptySpaceLayout=$emptySpaceLayout, emptySLPLayout=$emptySLPLayout, cityId=$cityId, showProductRecommendation=$showProductRecommendation, hideCategoryButton=$hideCategoryButton, showProductGroupSharing=$showProductGroupSharing, sbcCardType=$sbcCardType, sbcCartVariationId=$sbcCartVariationId, userLogProperties=$userLogProperties, backendAnalyticsAttributes=$backendAnalyticsAttributes)"
    }
}
