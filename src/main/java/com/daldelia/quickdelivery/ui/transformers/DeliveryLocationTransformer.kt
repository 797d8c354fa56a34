/*
 * Builds one promise-time image-text row. The row shows the widget's icon, title and subtitle
 * above the current delivery address, with the saved address label as a tag in front of it. The
 * address text and label come from LocationProvider when the row is built, not from the model, so
 * the row shows whatever address is current when buildRvData runs. Tapping the row opens address
 * selection with the feed as its source.
 */
package com.daldelia.quickdelivery.ui.transformers

import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.ui.interaction.models.SelectAddressData
import com.calvizo.calvizoCommonsKit.ui.snippets.typepromisetime.ImageTextSnippetDataTypePromiseTime
import com.calvizo.calvizoCommonsKit.utils.address.constants.AddressSelectionType
import com.calvizo.calvizoCommonsKit.utils.address.LocationProvider
import com.calvizo.calvizoCommonsKit.utils.ColorUtils
import com.daldelia.quickdelivery.ui.WidgetRvMapper
import com.daldelia.quickdelivery.ui.widgets.BType144Data
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class DeliveryLocationTransformer : WidgetRvMapper<BType144Data> {
    override fun buildRvData(model: WidgetModel<BType144Data>): List<UniversalRvData> {
        // This is null when there is no current address or the address has no label; the label tag
        // is then left out.
        return LocationProvider.currentAddress?.address?.label?.let {
            // A label such as "Home" becomes "Home -", so the tag reads as a prefix to the address
            // line. An empty label becomes "", which is not null and still produces a tag.
            if (it.isNotEmpty()) it + " -" else ""
        }.let {
            // This is a plain let, not ?.let, so exactly one snippet is returned whether or not a
            // label was found.
            listOf(
                ImageTextSnippetDataTypePromiseTime(
                    leftImageData = model.data?.iconUri?.let {
                        // The image is built only when iconUri is present. If the layout config
                        // gives an aspect ratio, it is converted to Float for the image.
                        ImageData(
                            it,
                            null,
                            model.layoutConfig?.aspectRatio?.toFloat()
                        )
                    },
                    titleData = TextData(model.data?.title, model.data?.titleColor?.let { ColorUtils.findNearestPaletteColor(it) }, null),
                    subtitleData = TextData(model.data?.subtitle, null),
                    subtitle2LeftTagData = it?.let {
                        // The tag is text only, in regular grey 700, with no background colour.
                        // The address text below falls back to the same grey when addressTextColor
                        // is absent.
                        TagData(
                            tagText = TextData(
                                text = it,
                                color = ColorData("grey", "700"),
                                font = TextSizeData("regular", "400")
                            ),
                            tagColorData = null
                        )
                    },
                    subtitle2Data = TextData(
                        text = LocationProvider.getLocation().displayLocation,
                        color = model.data?.addressTextColor?.let { color ->
                            ColorUtils.findNearestPaletteColor(color)
                        } ?: ColorData("grey", "700"),
                        font = TextSizeData("regular", "400")
                    ),
                    subtitle2RightIcon = IconData(
                        code = ResourceHelper.getString(R.string.qd_icon_font_triangle_down),
                        size = R.dimen.iconfont_size_medium,
                        color = ColorData("black", "900")
                    ),
                    clickAction = ActionItemData(
                        actionData = SelectAddressData(AddressSelectionType.SOURCE_FEED)
                    ),
                    layoutConfigData = LayoutConfigData(
                        paddingEnd = R.dimen.sushi_spacing_macro,
                        paddingStart = R.dimen.sushi_spacing_macro,
                        paddingTop = R.dimen.sushi_spacing_micro,
                        paddingBottom = R.dimen.sushi_spacing_micro
                    )
                )
            )
        }
    }
}
