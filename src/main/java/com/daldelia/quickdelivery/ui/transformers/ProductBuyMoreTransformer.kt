/*
 * Turns a buy-more widget payload into at most one single-select radio-button group. Options that
 * have both a non-empty title and a non-empty price become buttons, and the rest are dropped. If
 * no option qualifies, or the data or options are null, the result is an empty list. The group
 * background is parsed from the model's layoutConfig bgColor.
 */
package com.daldelia.quickdelivery.ui.transformers

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.CompoundButtonGroupSnippetDataType
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.base.models.CompoundButtonType
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.typeProductBuyMore.CompoundButtonDataTypeProductBuyMore
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.models.CompoundButtonSelectionType
import com.calvizo.calvizoCommonsKit.utils.extensions.nonEmptyOrNull
import com.daldelia.quickdelivery.ui.WidgetRvMapper
import com.daldelia.quickdelivery.ui.widgets.BType231Data
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData

class ProductBuyMoreTransformer : WidgetRvMapper<BaseWidgetData> {
  override fun buildRvData(model: WidgetModel<out BaseWidgetData>): List<UniversalRvData> {
    // Holds zero or one entry, the button group.
    val rvDataList = mutableListOf<UniversalRvData>()
    // Buttons are collected across the whole loop first, so the group is built once from the full
    // set.
    val options = mutableListOf<CompoundButtonDataTypeProductBuyMore>()
    (model.data as BType231Data?)?.options?.forEach { option ->
      val identificationData =
          IdentificationData(
              "B231_HEADER_ID_${(model.data as BType231Data).trait?.ifEmpty { "" }}",
              null,
          )
      // The tracking widgetMeta is the same for every option and is forwarded into each button.
      val tracking = model.tracking
      // Only options with both a title and a price become buttons
      val buttonData =
          if (!option.title.isNullOrEmpty() && !option.price.isNullOrEmpty())
              // Initial selection comes from each option's isSelected. Title, price and
              // strikethrough price share the medium 400 font, and every spacing value is the
              // femto dimension.
              CompoundButtonDataTypeProductBuyMore(
                  option.id,
                  CompoundButtonType.RADIO_BUTTON,
                  option.isSelected,
                  TextData(text = option.title, font = TextSizeData("medium", "400")),
                  TextData(text = option.price, font = TextSizeData("medium", "400")),
                  TextData(
                      text = option.strikeThroughPrice,
                      font = TextSizeData("medium", "400"),
                  ),
                  option.tag,
                  option.offerTag,
                  option.ctaText,
                  null,
                  null,
                  ResourceHelper.getDimension(R.dimen.sushi_spacing_femto),
                  ResourceHelper.getDimension(R.dimen.sushi_spacing_femto),
                  LayoutConfigData(
                      R.dimen.sushi_spacing_femto,
                      R.dimen.sushi_spacing_femto,
                      R.dimen.sushi_spacing_femto,
                      R.dimen.sushi_spacing_femto,
                      R.dimen.sushi_spacing_femto,
                      R.dimen.sushi_spacing_femto,
                      R.dimen.sushi_spacing_femto,
                      R.dimen.sushi_spacing_femto,
                  ),
                  tracking?.widgetMeta,
                  clickAction = ActionItemData(option.action?.type, option.action?.data),
                  identificationData = identificationData,
              )
          else null
      // Options that failed the title and price check produce null and are skipped here, so the
      // group's order follows the payload's order.
      if (buttonData != null) {
        options.add(buttonData)
      }
    }
    // The group is added only when at least one button was built, so the widget has no empty
    // group.
    options.nonEmptyOrNull()?.let {
      // SINGLE_SELECT together with RADIO_BUTTON items lets only one buy-more option be chosen at
      // a time.
      rvDataList.add(
          CompoundButtonGroupSnippetDataType(
              items = it,
              selectionType = CompoundButtonSelectionType.SINGLE_SELECT,
              bgColor = WidgetRvMapper.ColorUtils.parseColor(model.layoutConfig?.bgColor),
          )
      )
    }
    // Returns either an empty list or a list holding the single group.
    return rvDataList
  }
}
