/*
 * Models the meta of the alternatives widget as a list of entries, each pairing an oos product
 * with a recommendation block. Each block wraps its content in a data object holding a merchant, a
 * product list and a second oosProduct field, so an oos product can appear at two levels.
 */
package com.daldelia.quickdelivery.ui.screens.alternatives.models

import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.calvizo.calvizoCommonsKit.models.product.Product
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.daldelia.quickdelivery.ui.widgets.common.models.BaseWidgetMeta
import com.daldelia.quickdelivery.ui.widgets.common.models.Merchant
import java.io.Serializable

data class AlternativesMeta(
    @SerializedName("items") @Expose
    var items: List<AlternativesItemsData?> = emptyList()
) : BaseWidgetMeta() {

    data class AlternativesItemsData(
        @SerializedName("oos_product") @Expose
        var oosProduct: Product? = null,

        @SerializedName("recommendations") @Expose
        var recommendations: RecommendationWidget? = null

    ) : Serializable {

        data class RecommendationData(
            @SerializedName("merchant") @Expose
            val merchant: Merchant? = null,

            @SerializedName("products") @Expose
            val products: List<Product>? = null,

            @SerializedName("oos_product") @Expose
            var oosProduct: Product? = null

        ) : BaseWidgetData()

        data class RecommendationWidget(
            @SerializedName("data") @Expose
            val data: RecommendationData? = null
        )
    }
}
