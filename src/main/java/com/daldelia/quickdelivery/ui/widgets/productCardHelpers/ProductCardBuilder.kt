/*
 * Declares the contract for widget mappers that build product cards: they turn a product into card
 * data and wrap a list of per-product widget models into one container model.
 */
package com.daldelia.quickdelivery.ui.widgets.productCardHelpers

import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.deserializer.CalvizoGenericActionData
import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.calvizo.calvizoCommonsKit.models.base.BaseProductCardData
import com.calvizo.calvizoCommonsKit.models.product.Product
import com.daldelia.quickdelivery.ui.WidgetRvMapper
import com.daldelia.quickdelivery.ui.widgets.common.models.ProductCardProperties
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel

interface ProductCardBuilder<T : BaseWidgetData> : WidgetRvMapper<T> {
  /**
   * The return type is nullable, and actionLayout may be null; when it is given, it maps string
   * keys to lists of action data for the card.
   */
  fun createCardData(
      product: Product,
      cardProperties: ProductCardProperties,
      actionLayout: LinkedHashMap<String, List<CalvizoGenericActionData>>?,
  ): BaseProductCardData?

  fun createContainerModel(
      containerId: Int?,
      productModels: List<WidgetModel<BaseWidgetData>>?,
  ): WidgetModel<BaseWidgetData>?
}
