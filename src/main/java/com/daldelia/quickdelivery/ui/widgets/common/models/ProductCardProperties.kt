/*
 * Holds the optional settings a product card is built from, including a flag and a nested list of
 * variant widgets. As a plain class, its string form, equality and hash are written by hand, all
 * over the same five fields.
 */
package com.daldelia.quickdelivery.ui.widgets.common.models

import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.calvizo.calvizoCommonsKit.models.product.BCtaData
import com.calvizo.calvizoCommonsKit.models.product.ProductCardType
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig

class ProductCardProperties(
    val spanLayoutConfig: SpanLayoutConfig? = null,
    val bCtaData: BCtaData? = null,
    val productCardType: ProductCardType? = null,
    val onVariantChange : Boolean? = null,
    val variantList : List<WidgetModel<BaseWidgetData>>? = null,
) {
    override fun toString(): String {
        return "ProductCardPropertiesModel(" +
                "spanLayoutConfig=$spanLayoutConfig, " +
                "bCtaData=$bCtaData, " +
                "productCardType=$productCardType, " +
                "onVariantChange=$onVariantChange, " +
                "variantList=$variantList" +
                ")"
    }

    /**
     * Equal only when all five fields match; variantList is compared element by element.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductCardProperties) return false

        if (spanLayoutConfig != other.spanLayoutConfig) return false
        if (bCtaData != other.bCtaData) return false
        if (productCardType != other.productCardType) return false
        if (onVariantChange != other.onVariantChange) return false
        if (variantList != other.variantList) return false

        return true
    }

    /**
     * Equal objects get equal hashes because the same fields are folded in, and each null field
     * adds 0.
     */
    override fun hashCode(): Int {
        var result = spanLayoutConfig?.hashCode() ?: 0
        result = 31 * result + (bCtaData?.hashCode() ?: 0)
        result = 31 * result + (productCardType?.hashCode() ?: 0)
        // A null flag becomes the Int 0, which hashes to 0; true and false hash to 1231 and 1237,
        // as Java's Boolean does.
        result = 31 * result + (onVariantChange ?: 0).hashCode()
        result = 31 * result + (variantList?.hashCode() ?: 0)
        return result
    }
}
