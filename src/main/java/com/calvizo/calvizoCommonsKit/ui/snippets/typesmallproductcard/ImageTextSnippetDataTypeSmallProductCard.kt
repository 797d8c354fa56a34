/*
 * Maps a compact product card's builder fields onto the BaseProductCardData contract. Most
 * contract members are getters over a constructor value, so they always follow it. bgColor is a
 * separate var copied once from backgroundColor. The members with no constructor input (CTA data,
 * variant list and grid params) are fixed at null. It is a plain class rather than a data class,
 * so two cards are equal only when they are the same object.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typesmallproductcard

import androidx.recyclerview.widget.GridLayoutManager
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.deserializer.CalvizoGenericActionData
import com.calvizo.calvizoCommonsKit.models.base.BaseProductCardData
import com.calvizo.calvizoCommonsKit.models.product.BCtaData
import com.calvizo.calvizoCommonsKit.models.product.Product
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.stepper.StepperData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig

/**
 * The compact product card (SMALL card type). It is built by the transformers only, so it carries
 * no JSON keys. The builders' names (title, caption, priceData...) are handed to the card contract
 * under its own names (nameData, variantData, normalPriceData...), which SmallProductCardView reads.
 */
class ImageTextSnippetDataTypeSmallProductCard(
    override val imageData: ImageData?,
    val title: TextData?,
    val caption: TextData?,
    override val mrpData: TextData?,
    val priceData: TextData?,
    val discountTagData: TagData?,
    override val inventory: Int?,
    override val stepperData: StepperData?,
    override var etaTagData: TagData?,
    override val merchantType: String?,
    val actionItemData: ActionItemData?,
    override val secondaryClickActions: List<ActionItemData>? = null,
    val product: Product?,
    val widgetType: Int?,
    override var spanLayoutConfig: SpanLayoutConfig?,
    val backgroundColor: ColorData?,
    override var identificationData: IdentificationData?,
    override val triggerActions: LinkedHashMap<String, List<CalvizoGenericActionData>>? = null
) : BaseProductCardData() {

    /**
     * nameData is a getter over title and has no backing field of its own.
     */
    override val nameData: TextData? get() = title

    /**
     * variantData reads caption and is null when no caption was given.
     */
    override val variantData: TextData? get() = caption

    /**
     * normalPriceData is priceData, while mrpData, the other price, comes straight from the
     * constructor.
     */
    override val normalPriceData: TextData? get() = priceData

    /**
     * offerTagData reads discountTagData, while etaTagData is a constructor var that the contract
     * can reassign.
     */
    override val offerTagData: TagData? get() = discountTagData

    /**
     * clickAction is actionItemData, and secondaryClickActions defaults to null.
     */
    override val clickAction: ActionItemData? get() = actionItemData

    /**
     * Unlike its neighbours, bgColor is a var initialised once from backgroundColor. Setting it
     * later leaves backgroundColor holding the original value.
     */
    override var bgColor: ColorData? = backgroundColor

    /**
     * parentProduct is the product passed to the constructor.
     */
    override val parentProduct: Product? get() = product

    /**
     * bWidgetType passes widgetType through unchanged, including null.
     */
    override val bWidgetType: Int? get() = widgetType

    /**
     * Every small card has no CTA data, so this stays null.
     */
    override val bCtaData: BCtaData? = null

    /**
     * Fixed at null, although the contract types it as List<Any?>.
     */
    override val variantList: List<Any?>? = null

    /**
     * Fixed at null, so this data gives no grid layout params. spanLayoutConfig is the layout
     * input it does carry.
     */
    override val gridLayoutParams: GridLayoutManager.LayoutParams? = null
}
