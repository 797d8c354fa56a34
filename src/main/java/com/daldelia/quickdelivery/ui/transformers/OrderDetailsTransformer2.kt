/*
 * Builds the list rows for an order-details widget: one header card titled "Order summary", then
 * one card per invoice. The header's right-hand text depends on whether the payload has reschedule
 * info. If it does, the header shows the reschedule heading and description in a theme-resolved
 * color, and the resolved order heading moves onto every invoice row. If it does not, the header
 * shows the resolved order heading and the invoice rows carry no right text. The payload is cast
 * to BType160Data at each access, so null data still yields the header card but no invoice rows.
 */
package com.daldelia.quickdelivery.ui.transformers

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import android.util.TypedValue
import android.view.ContextThemeWrapper
import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.ExternalDeeplinkActionData
import com.daldelia.quickdelivery.ui.WidgetRvMapper
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel
import com.daldelia.quickdelivery.ui.widgets.orderdetails.BType160Data
import com.zomato.crystal.data.ResourceHelper
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.V2RestaurantCardDataType4

class OrderDetailsTransformer2 : WidgetRvMapper<BaseWidgetData> {

  /**
   * If the heading contains "cancelled" in any letter case, the description is joined onto it with
   * no separator. For example, "Order Cancelled" and "Refund started" become "Order
   * CancelledRefund started". Otherwise the plain heading is returned, which is null when the data
   * or heading is null.
   */
  private fun resolveHeadingText(model: WidgetModel<*>): String? {
    return if (
        (model.data as BType160Data?)
            ?.headingText
            ?.contains("cancelled", ignoreCase = true) == true
    ) {
      (model.data as BType160Data?)?.headingText +
          (model.data as BType160Data?)?.descriptionText
    } else {
      (model.data as BType160Data?)?.headingText
    }
  }

  /**
   * Always returns a TextData, even for null text. Red 500 is applied only when the text contains
   * "cancelled", so the styling matches the choice made in resolveHeadingText. Otherwise the color
   * is null.
   */
  private fun buildHeadingData(resolvedHeadingText: String?): TextData? {
    return TextData(
        text = resolvedHeadingText,
        font = TextSizeData("regular", "200"),
        color =
            if (resolvedHeadingText?.contains("cancelled", ignoreCase = true) == true)
                ColorData("red", "500")
            else null,
        maxLines = 3,
    )
  }

  override fun buildRvData(model: WidgetModel<out BaseWidgetData>): List<UniversalRvData> {

    val list: MutableList<UniversalRvData> = mutableListOf()

    val headerTextData =
        TextData(font = TextSizeData("medium", "800"), text = "Order summary")

    // The reschedule text takes priority. The order heading is shown here only when
    // orderRescheduleInfo is null.
    val headerRightTextData =
        if ((model.data as BType160Data?)?.orderRescheduleInfo != null)
            TextData(
                text =
                    (model.data as BType160Data)
                        .orderRescheduleInfo
                        ?.headingText +
                        (model.data as BType160Data)
                            .orderRescheduleInfo
                            ?.descriptionText,
                font = TextSizeData("regular", "200"),
                color =
                    ColorData(
                        run {
                          // Color name comes from the QD theme's themeColorName attribute
                          val themedContext =
                              ContextThemeWrapper(
                                  ResourceHelper.context,
                                  R.style.QDBaseTheme,
                              )
                          // resolveAttribute with resolveRefs set to true follows attribute
                          // references, so typedValue ends up holding the final string value from
                          // QDBaseTheme.
                          val typedValue = TypedValue()
                          themedContext.theme.resolveAttribute(
                              R.attr.themeColorName,
                              typedValue,
                              true,
                          )
                          typedValue.string.toString()
                        },
                        null,
                    ),
                maxLines = 2,
            )
        else buildHeadingData(resolveHeadingText(model))

    val headerSnippet =
        V2RestaurantCardDataType4(
            headerData = headerTextData,
            rightTextData = headerRightTextData,
        )
    list.add(headerSnippet)

    (model.data as BType160Data?)?.invoices?.forEach {
      // This is the same heading text for every invoice. It is set only in the reschedule case,
      // because there the header's right slot is taken by the reschedule text.
      val imageData =
          if ((model.data as BType160Data?)?.orderRescheduleInfo != null)
              buildHeadingData(resolveHeadingText(model))
          else null
      val textTypeData =
          ButtonData().apply {
            // The invoice label gets a trailing space ahead of the suffix icon.
            text = it.text.plus(" ")
            font = TextSizeData("regular", "300")
            color = ColorData("accent", null)
            suffixIcon = IconData("")
            // Tapping the button opens the invoice's own deeplink through a "deeplink" action.
            clickAction =
                ActionItemData(
                    actionType = "deeplink",
                    actionData = ExternalDeeplinkActionData(deeplink = it.deeplink),
                )
          }
      val snippetType2V2 =
          V2RestaurantCardDataType4(
              rightImageText = imageData,
              snippetButtonData = textTypeData,
          )
      list.add(snippetType2V2)
    }
    return list
  }
}
