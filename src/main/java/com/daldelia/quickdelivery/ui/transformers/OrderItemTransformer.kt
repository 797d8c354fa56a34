/*
 * Maps an order-item widget payload to exactly one image-text snippet. The snippet shows a 72x72
 * image, the item name as title, unit and quantity as a grey subtitle, a blank spacer line, and
 * the price, all at text type 13. A null image falls back to an empty URL.
 */
package com.daldelia.quickdelivery.ui.transformers

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.daldelia.quickdelivery.ui.WidgetRvMapper
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel
import com.daldelia.quickdelivery.ui.widgets.orderdetails.BType162Data
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.lib.organisms.snippets.helper.CornerType
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type30.ZV2ImageTextSnippetDataType30

class OrderItemTransformer : WidgetRvMapper<BaseWidgetData> {
  /**
   * The subtitle joins only the non-null parts with a space. Unit "500 g" with quantity 2 gives
   * "500 g x 2", and quantity 2 alone gives "x 2". The click action carries the raw payload itself
   * as its action data.
   */
  override fun buildRvData(model: WidgetModel<out BaseWidgetData>): List<UniversalRvData> =
      listOf(
          ZV2ImageTextSnippetDataType30(
              image =
                  ImageData(
                      url = (model.data as BType162Data?)?.image ?: "",
                      width = 72,
                      height = 72,
                  ),
              title =
                  ZTextData.create(
                      13,
                      TextData(
                          (model.data as BType162Data?)?.name
                      )
                  ),
              subtitle =
                  ZTextData.create(
                      13,
                      TextData(listOfNotNull((model.data as BType162Data?)?.unit, (model.data as BType162Data?)?.quantity?.let { "x $it" }).joinToString(" "),
                      ColorData("grey", "600"),)
                  ),
              subtitle2 =
                  ZTextData.create(
                      13,
                      TextData("  ")
                  ),
              subtitle3 =
                  ZTextData.create(
                      13,
                      TextData("" + (model.data as BType162Data?)?.price)
                  ),
              button = null,
              clickAction =
                  ActionItemData(
                    actionData = model.data
                  ),
              cornerType = CornerType.NONE,
          )
      )
}
