/*
 * Turns BType144Data into one promise-time snippet with a left icon, a title and a subtitle. The
 * layout config's bgColor drives three colours: the icon background hex, the card background and
 * the border. Each of these is mapped to the nearest palette colour wherever a ColorData is
 * needed. #FFFFFF counts as unset for the icon and card backgrounds, but not for the border.
 */
package com.daldelia.quickdelivery.ui.transformers

import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typepromisetime.ImageTextSnippetDataTypePromiseTime
import com.calvizo.calvizoCommonsKit.utils.ColorUtils
import com.daldelia.quickdelivery.ui.WidgetRvMapper
import com.daldelia.quickdelivery.ui.widgets.BType144Data
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData

class PromiseTimeTransformer: WidgetRvMapper<BaseWidgetData> {
    override fun buildRvData(model: WidgetModel<out BaseWidgetData>): List<ImageTextSnippetDataTypePromiseTime> {
        // For example, bgColor #FFFFFF gives icon background #EDF4FF, card background blue 100,
        // and a border of the palette colour nearest white. A null bgColor gives #EDF4FF, a null
        // card background and a blue 100 border. An empty or null iconUri falls back to the fixed
        // default image URL, and a missing titleColor uses black 900.
        return listOf(
            ImageTextSnippetDataTypePromiseTime(
                leftImageData = ImageData(
                    url = (model.data as BType144Data?)?.iconUri?.takeIf { it.isNotEmpty() }
                        ?: "https://cdn.app.example/assets/ui/live_order/delivery_scooter.png",
                    aspectRatio = model.layoutConfig?.aspectRatio?.toFloat(),
                    backgroundColorHex = model.layoutConfig?.bgColor?.takeIf { it != "#FFFFFF" } ?: "#EDF4FF"
                ),
                titleData = TextData(
                    (model.data as BType144Data?)?.title,
                    (model.data as BType144Data?)?.titleColor?.let { ColorUtils.findNearestPaletteColor(it) } ?: ColorData(type = "black", tint = "900"),
                    TextSizeData("bold", "400")
                ),
                subtitleData = TextData(
                    (model.data as BType144Data?)?.subtitle,
                    ColorData(type = "grey", tint = "700"),
                    TextSizeData("medium", "200")
                ),
                backgroundColor = model.layoutConfig?.bgColor?.let {bgColor -> if(bgColor != "#FFFFFF") ColorUtils.findNearestPaletteColor(bgColor) else ColorData(type = "blue", tint = "100") },
                borderColor = model.layoutConfig?.bgColor?.let { ColorUtils.findNearestPaletteColor(it) } ?: ColorData(type = "blue", tint = "100"),
                layoutConfigData = LayoutConfigData(
                    paddingBottom = R.dimen.sushi_spacing_macro,
                    paddingStart = R.dimen.sushi_spacing_base,
                    paddingEnd = R.dimen.sushi_spacing_base,
                )
            ).also {
                // This is set through also on the built snippet, so the list holds the snippet
                // with the flag already true.
                it.shouldRemoveStateListAnimator = true
            }
        )
    }
}
