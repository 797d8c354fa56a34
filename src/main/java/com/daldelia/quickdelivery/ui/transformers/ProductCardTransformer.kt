/*
 * Builds a product-card row from a widget model whose payload is BType102Data. buildRvData records
 * the widget's layout config, then calls createCardData once if the payload has a product.
 * createCardData uses createContainerModel to find the widget of the product's default variant
 * among the sibling variant widgets. It takes the displayed variant, trigger actions and CTA from
 * that widget when one is found. The layoutConfig field is the state shared between the two calls,
 * so the background colour depends on buildRvData having run first.
 */
package com.daldelia.quickdelivery.ui.transformers

import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.deserializer.CalvizoGenericActionData
import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.calvizo.calvizoCommonsKit.models.LayoutConfig
import com.calvizo.calvizoCommonsKit.models.product.Product
import com.calvizo.calvizoCommonsKit.ui.snippets.typeproductcard.ImageTextSnippetDataTypeProductCard
import com.calvizo.calvizoCommonsKit.utils.hostapp.HostAppState
import com.daldelia.quickdelivery.QuickDeliveryLib
import com.daldelia.quickdelivery.ui.WidgetRvMapper
import com.daldelia.quickdelivery.ui.utils.toCartItem
import com.daldelia.quickdelivery.ui.widgets.BType102Data
import com.daldelia.quickdelivery.ui.widgets.common.models.ProductCardProperties
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel
import com.daldelia.quickdelivery.ui.widgets.productCardHelpers.ProductCardBuilder
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.stepper.StepperData
import com.zomato.ui.atomiclib.data.stepper.StepperState
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig

import java.util.LinkedHashMap

class ProductCardTransformer : ProductCardBuilder<BaseWidgetData> {
  /**
   * Written by buildRvData and read by createCardData for the background colour; a direct
   * createCardData call sees whatever the last build stored, or null.
   */
  var layoutConfig: LayoutConfig? = null
  override fun buildRvData(model: WidgetModel<out BaseWidgetData>): List<ImageTextSnippetDataTypeProductCard> {
    layoutConfig = model.layoutConfig
    val cardList = mutableListOf<ImageTextSnippetDataTypeProductCard>()
    (model.data as BType102Data?)?.product?.let {
      cardList.add(
        createCardData(
          it,
          ProductCardProperties(
            spanLayoutConfig = SpanLayoutConfig.create(
              layoutSectionCount = 12 / (model.gridSpan?.toInt() ?: 12),
              layoutType = "grid"
            ),
            bCtaData = (model.data as BType102Data).cta,
            variantList = model?.objects
          ),
          model.triggerActions
        )
      )
    }
    return cardList
  }

  override fun createContainerModel(
    productId: Int?,
    list: List<WidgetModel<BaseWidgetData>>?
  ): WidgetModel<BaseWidgetData>? {
    // Returns the first widget whose BType102 product id equals productId, or null for a null list
    // or no match. With a null productId, any widget lacking a BType102 product also matches.
    return list?.find { (it.data as? BType102Data)?.product?.productId == productId }
  }

  override fun createCardData(
    product: Product,
    properties: ProductCardProperties,
    triggerActions: LinkedHashMap<String, List<CalvizoGenericActionData>>?
  ): ImageTextSnippetDataTypeProductCard {
    val bgColor = WidgetRvMapper.ColorUtils.parseColor(layoutConfig?.bgColor)
    // The sibling widgets passed as variantList are searched for the default variant's own widget.
    val model = createContainerModel(product.defaultProductId, properties?.variantList)
    // Default variant's own widget first, then its entry in variantInfo, then the product itself
    val variant = (model?.data as BType102Data?)?.product ?: product.variantInfo?.find {
      it.productId == product.defaultProductId
    } ?: product
    // Trigger actions of the default variant's widget take precedence over the ones handed in.
    val actions = model?.triggerActions ?: triggerActions

    val titleData = TextData(
      text = variant?.name,
      font = TextSizeData("medium", "200")
    )
    val imageData = ImageData(variant?.imageUrl ?: "")
    val subtitle1 = TextData(text = variant?.unit)
    val padding = LayoutConfigData(
      paddingBottom = R.dimen.sushi_spacing_base,
      paddingTop = R.dimen.sushi_spacing_base,
      paddingStart = R.dimen.sushi_spacing_micro
    )

    // The dropdown shows only when more than one variant is known. The variant widget list is
    // counted first, then the product's variantInfo; with neither, the count is 1 and the dropdown
    // stays hidden.
    val showVariantIcon = (properties?.variantList?.size ?: product.variantInfo?.size ?: 1) > 1
    val message = variant.nextAvailableAt?.nextAvailableText
    val title = variant.nextAvailableAt?.nextAvailableTitle
    // The next-availability text is shown only when both title and message are non-empty, joined
    // directly as title followed by message.
    val leftIcon =
      if (!message.isNullOrEmpty() && !title.isNullOrEmpty()) TextData(
        title + message
      ) else null
    val btmTextSnippet2 = TextData(
      text = String.format(ResourceHelper.getString(R.string.qd_price_format), "${variant.mrp}")
    )
    // The selling price is truncated to an integer before formatting, so 49.9 is shown as 49,
    // while the MRP keeps its own string form.
    val btmTextSnippet3 = TextData(
      text = String.format(ResourceHelper.getString(R.string.qd_price_format), "${variant.price?.toInt()}")
    )
    // Newlines in the offer are flattened to spaces so the tag stays on one line, and an empty or
    // null offer renders no tag.
    val offer = variant.offer?.replace("\n", " ")
    val detailedCard = TextData(
      text = offer,

      )
    val topLeftTag = TagData(tagText = detailedCard)
    val renderDetailedTag = if (!offer.isNullOrEmpty()) topLeftTag else null
    val stateData = StepperData(
      size = "small",
      count = variant.productId?.let { QuickDeliveryLib.cartDBManager.getProductQuantityFromCart(it) } ?: 0,
      activeState = StepperState.EnabledState
    )
    val maxQuantity = variant.inventory
    val identificationData = variant.productId ?: 0
    // The click action carries the variant as a cart item for the current merchant, keyed by its
    // product id, or 0 without one.
    val product1 = variant.toCartItem(merchantId = HostAppState.getMerchantId())
    val actiondata = ActionItemData(
      actionData = product1,
      actionIdentifier = identificationData
    )

    val spanConfig = properties?.spanLayoutConfig
    val id = variant.productId?.toString()
    val identificationData1 = IdentificationData(id, null)
    val etaTagText = variant.etaTag?.text
    val etaLeftText = TextData(etaTagText)
    val etaLeftImage = variant.etaTag?.iconImageURI?.let { ImageData(it) }
    val etaTag = TagData(
      tagText = etaLeftText,
      image = etaLeftImage
    )

    val card = ImageTextSnippetDataTypeProductCard(
      imageData = imageData,
      nameData = titleData,
      variantData = subtitle1,
      showVariantDropdown = showVariantIcon,
      mrpData = btmTextSnippet2,
      normalPriceData = btmTextSnippet3,
      offerTagData = renderDetailedTag,
      inventory = maxQuantity,
      stepperData = stateData,
      nextAvailableAtData = leftIcon,
      merchantType = variant.merchantType,
      clickAction = actiondata,
      secondaryClickActions = null,
      cornerRadius = null,
      elevation = null,
      showBorder = null,
      parentProduct = variant,
      bWidgetType = 102,
      spanLayoutConfig = spanConfig,
      bgColor = bgColor,
      identificationData = identificationData1,
      etaTagData = etaTag,
      triggerActions = actions,
      variantList = properties?.variantList,
      bCtaData = (model?.data as BType102Data?)?.cta ?: properties?.bCtaData ?: variant.cta
    ).apply { shouldRemoveStateListAnimator = true }
    return card
  }
}
