/*
 * Holds a widget payload parsed from JSON: a product list plus optional header and footer blocks,
 * with each property mapped to a snake_case key by @SerializedName. Every property is nullable and
 * defaults to null, so a missing key leaves the value null and readers must check before use.
 * Apart from their custom toString output, the nested types only hold data.
 */
package com.daldelia.quickdelivery.ui.widgets

import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.calvizo.calvizoCommonsKit.models.product.Product
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BType217Data(
    @SerializedName("products") @Expose val products: List<Product>? = null,
    @SerializedName("header") @Expose val header: Header2? = null,
    @SerializedName("footer") @Expose val footer: Footer2? = null
) : BaseWidgetData() {
    data class Header2(
        @SerializedName("image_url") @Expose val imageUrl: String? = null,
        @SerializedName("title") @Expose val title: String? = null,
        @SerializedName("deeplink") @Expose val deeplink: String? = null,
        @SerializedName("subtitle1") @Expose val subtitle1: String? = null,
        @SerializedName("subtitle2") @Expose val subtitle2: String? = null,
        @SerializedName("tag") @Expose val tag: String? = null,
        @SerializedName("right_icon") @Expose val rightIcon: String? = null
    ) {
        /**
         * Prints the label Header rather than the class name Header2, so a log line reads like
         * Header(imageUrl=null, title=Deals, ...).
         */
        override fun toString(): String =
            "Header(imageUrl=$imageUrl, title=$title, deeplink=$deeplink, subtitle1=$subtitle1, subtitle2=$subtitle2, tag=$tag, rightIcon=$rightIcon)"
    }

    data class Footer2(
        @SerializedName("deeplink") @Expose val deeplink: String? = null,
        @SerializedName("highlighted_text") @Expose val highlightedText: String? = null,
        @SerializedName("icon") @Expose val icon: String? = null,
        @SerializedName("text") @Expose val text: String? = null
    ) {
        /**
         * Prints the label Footer rather than Footer2, with the same field order as the
         * constructor.
         */
        override fun toString(): String =
            "Footer(deeplink=$deeplink, highlightedText=$highlightedText, icon=$icon, text=$text)"
    }
}
