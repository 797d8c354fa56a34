/*
 * Turns one order-history widget into a type-2 order snippet. The header holds the order hash id,
 * the total amount, a fixed badge image and a status tag. Below it is one item row with the item
 * text, and a footer with the checkout time and a fixed "View details" label. Tapping anywhere on
 * the snippet fires a deeplink action built from orderDetailDeeplink. The status tag is chosen
 * only from the numeric status id, so any id without a branch shows no tag.
 */
package com.daldelia.quickdelivery.ui.transformers

import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.CalvizoDeeplinkActionData
import com.daldelia.quickdelivery.ui.WidgetRvMapper
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel
import com.daldelia.quickdelivery.ui.widgets.orderhistory.BType87Data
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.orderhistory.type2.OrderHistorySnippetType2BottomContainer
import com.zomato.ui.lib.organisms.snippets.orderhistory.type2.OrderHistorySnippetType2Data
import com.zomato.ui.lib.organisms.snippets.orderhistory.type2.OrderHistorySnippetType2Item
import com.zomato.ui.lib.organisms.snippets.orderhistory.type2.OrderHistorySnippetType2TopContainer

/** * Transformer for [BType87Data] */
class OrderHistoryTransformer2 : WidgetRvMapper<BType87Data> {

  /**
   * Always returns exactly one snippet, even when model.data is null; every field is then null
   * except the fixed texts. A null orderAmount leaves the subtitle text null.
   */
  override fun buildRvData(model: WidgetModel<BType87Data>): List<UniversalRvData> =
      listOf(
              OrderHistorySnippetType2Data(
                  OrderHistorySnippetType2TopContainer(
                      titleData =
                          TextData(
                              model.data?.hashId,
                              ColorData("black", "900"),
                              TextSizeData("medium", "400")),
                      subtitleData =
                          TextData(
                              model.data?.orderAmount?.let { "Total Amount - $it" },
                              ColorData("grey", "600"),
                              TextSizeData("medium", "100")),
                      imageData =
                          ImageData(
                              IMAGE_COLLAPSED_PARTNER_BADGE),
                      tag =
                          when (model.data?.status?.id) {
                            in 1..5 -> {
                              // Ids 1 through 5 share one blue "Active" tag with a border and an
                              // animated image. The server message is ignored here, so id 3 shows
                              // "Active" whatever status.message says.
                              TagData(
                                  tagText =
                                      TextData(
                                          "Active", ColorData("blue", "500"),
                                      ),
                                  borderColor = ColorData("blue", "500"),
                                  image =
                                      ImageData(
                                          "", null, null, null, null, null,
                                          AnimationData(
                                              "https://media.example/data/file_assets/e2585eef505467d5ada82b1c0169fc161632987479.json",
                                          ),
                                      ))
                            }
                            // Ids 6 and 8 show the server's status message in grey on a light grey
                            // fill. This tag has no border and no image, unlike the Active tag.
                            6,
                            8 -> {
                              TagData(
                                  tagText =
                                      TextData(
                                          model.data?.status?.message, ColorData("grey", "500"),
                                      ),
                                  tagColorData = ColorData("grey", "200"))
                            }
                            // Id 7 builds the same grey tag from status.message as ids 6 and 8 do.
                            7 -> {
                              TagData(
                                  tagText =
                                      TextData(
                                          model.data?.status?.message, ColorData("grey", "500"),
                                      ),
                                  tagColorData = ColorData("grey", "200"))
                            }
                            else -> {
                              // Any other id, such as 0 or 9, gets no tag. A null status or a null
                              // id also matches no branch and leaves the header without a tag.
                              null
                            }
                          },
                  ),
                  items =
                      listOf(
                          OrderHistorySnippetType2Item(
                              titleData = TextData(model.data?.itemText),
                          ),
                      ),
                  bottomContainer =
                      OrderHistorySnippetType2BottomContainer(
                          titleData =
                              TextData(model.data?.checkoutTime),
                          subtitleData =
                              TextData(
                                  VIEW_DETAILS,
                                  ColorData("accent", null),
                                  suffixIcon = IconData(
                                      "e875",
                                  ),),
                      ),
                  clickAction =
                      ActionItemData(
                          actionData = CalvizoDeeplinkActionData(
                              model.data?.orderDetailDeeplink,
                          ),),
              ),)

  companion object {
    // Every snippet uses this as its header image, whatever the model holds.
    private const val IMAGE_COLLAPSED_PARTNER_BADGE =
        "http://cdn.example/assets/ui/frames.png"
    // This is the footer subtitle text, drawn in the accent colour with a suffix icon. It has no
    // action of its own; the deeplink is on the snippet's clickAction.
    private const val VIEW_DETAILS = "View details"
  }
}
