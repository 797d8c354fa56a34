/*
 * Gson model of the order details page response. Every field is nullable and defaults to null, so
 * keys missing from the JSON stay null. Extras and Meta are nested objects of the same kind.
 */
package com.daldelia.quickdelivery.ui.screens.orderdetails

import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.calvizo.calvizoCommonsKit.models.LayoutConfig
import com.calvizo.calvizoCommonsKit.models.base.BasePageResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.daldelia.quickdelivery.ui.widgets.common.models.Expiry
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel

data class OrderDetailsResponse (

    @SerializedName("expiry")
    @Expose
    val expiry: Expiry? = null,

    @SerializedName("extras")
    @Expose
    val extras: Extras? = null,

    @SerializedName("layout_config")
    @Expose
    val layoutConfig: LayoutConfig? = null,

    @SerializedName("layout_header_button_text")
    @Expose
    val layoutHeaderButtonText: String? = null,

    @SerializedName("layout_name")
    @Expose
    val layoutName: String? = null,

    @SerializedName("layout_subtitle")
    @Expose
    val layoutSubtitle: String? = null,

    @SerializedName("meta")
    @Expose
    val meta: Meta? = null,

    @SerializedName("objects")
    @Expose
    val objects: List<WidgetModel<BaseWidgetData>>? = null

) : BasePageResponse() {

    /**
     * Read from the "extras" object. merchant_id is parsed as a number, unlike the string cart_id.
     */
    data class Extras (

        @SerializedName("cart_id")
        @Expose
        val cartId: String? = null,

        @SerializedName("merchant_id")
        @Expose
        val merchantId: Int?=null,
    )

    /**
     * Read from the "meta" object. A missing search_disabled stays null rather than false.
     */
    data class Meta (

        @SerializedName("search_disabled")
        @Expose
        val searchDisabled: Boolean? = null,

        @SerializedName("variation_id")
        @Expose
        val variationId: String? = null
    )
}
