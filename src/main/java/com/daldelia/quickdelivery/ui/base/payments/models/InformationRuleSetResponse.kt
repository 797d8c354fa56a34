/*
 * Models a cart JSON reply holding optional metadata, widgets that each wrap an
 * InformationRuleSet, a cart status and a separate information-strip rule set; every top-level
 * field is nullable, so any key may be absent.
 */
package com.daldelia.quickdelivery.ui.base.payments.models

import com.calvizo.calvizoCommonsKit.ui.snippets.promotionInformationStrip.InformationRuleSet
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel
import java.io.Serializable

data class InformationRuleSetResponse(
    @Expose @SerializedName("meta") val basicCartMeta: BasicCartMeta?,
    @Expose
    @SerializedName("objects")
    var objects: List<WidgetModel<InformationRuleSet>>?,
    @Expose @SerializedName("cart_status") val basicCartStatusData: CartStatus?,
    @Expose
    @SerializedName("information_strip_ruleset")
    var informationRuleSet: InformationRuleSet?
) : Serializable {
    /**
     * Wraps the same CartStatus type that the outer class also reads from the top-level
     * cart_status key.
     */
    class BasicCartMeta(
        @Expose
        @SerializedName("cart_data")
        val cartData: CartStatus
    ): Serializable

    class CartStatus(
        @Expose
        @SerializedName("status")
        val status: String?,
        @Expose
        @SerializedName("id")
        val cartId: String?
    ) : Serializable
}
