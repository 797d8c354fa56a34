package com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.typeProductBuyMore

import com.calvizo.calvizoCommonsKit.models.WidgetMeta
import com.calvizo.calvizoCommonsKit.models.product.EtaTag
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.base.models.CompoundButtonDataType
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.base.models.CompoundButtonType
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.TextData

/**
 * One "buy more" option of a product (a pack size with its price): built by ProductBuyMoreTransformer
 * from a widget option. ctaText is the bottom sheet's button label while the option is selected;
 * widgetMeta feeds the analytics of the add event.
 */
class CompoundButtonDataTypeProductBuyMore(
    override val id: String? = null,
    override val buttonType: CompoundButtonType? = null,
    override var isChecked: Boolean? = null,
    val titleData: TextData? = null,
    val priceData: TextData? = null,
    val strikeThroughPriceData: TextData? = null,
    val tagData: EtaTag? = null,
    val offerTagData: EtaTag? = null,
    val ctaText: String? = null,
    val borderColor: ColorData? = null,
    val borderWidth: Int? = null,
    val cornerRadius: Float? = null,
    val elevation: Float? = null,
    val layoutConfigData: LayoutConfigData? = null,
    val widgetMeta: WidgetMeta? = null,
    override var bgColor: ColorData? = null,
    override var clickAction: ActionItemData? = null,
    override val secondaryClickActions: List<ActionItemData?>? = null,
    override var identificationData: IdentificationData? = null
) : CompoundButtonDataType()
