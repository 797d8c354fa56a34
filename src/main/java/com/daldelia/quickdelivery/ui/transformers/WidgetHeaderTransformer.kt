/*
 * Produces a single ZTextViewItemRendererData for a widget header from BType145Data. It holds a
 * one-line title padded by qd_padding_16 at start and end, an optional subtitle, and a background
 * colour. Title and subtitle colour and font come from widgetConfig. When absent, they fall back
 * to black 900 with semibold 600 for the title, and grey 600 with medium 200 for the subtitle.
 */
package com.daldelia.quickdelivery.ui.transformers

import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.utils.ColorUtils
import com.daldelia.quickdelivery.ui.WidgetRvMapper
import com.daldelia.quickdelivery.ui.widgets.BType145Data
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData

class WidgetHeaderTransformer : WidgetRvMapper<BaseWidgetData> {
    override fun buildRvData(model: WidgetModel<out BaseWidgetData>): List<ZTextViewItemRendererData> {
        // The plain let means the title item is always created, with null text when data is null.
        // The subtitle below uses ?.let and is null in that case.
        val headerTitleData = (model.data as BType145Data?).let { head ->
            ZTextViewItemData(
                text = TextData(
                    head?.title,
                    head?.widgetConfig?.title?.color ?: ColorData("black", "900"),
                    head?.widgetConfig?.title?.font ?: TextSizeData("semibold", "600"),
                    maxLines = 1
                ),
                layoutConfigData = LayoutConfigData(
                    paddingStart = R.dimen.qd_padding_16,
                    paddingEnd = R.dimen.qd_padding_16
                )
            )
        }

        val rightTopText = (model.data as BType145Data?)?.let { data ->
            ZTextViewItemData(
                text = TextData(
                    data.subTitle,
                    data.widgetConfig?.subtitle?.color ?: ColorData("grey", "600"),
                    data.widgetConfig?.subtitle?.font ?: TextSizeData("medium", "200"),
                ),
            )
        }
        // bgColor is passed through ColorUtils.findNearestPaletteColor only when present; a
        // missing layoutConfig or bgColor leaves the background null.
        val bgColorData = model.layoutConfig?.bgColor?.let { ColorUtils.findNearestPaletteColor(it) }
        return listOf(
            ZTextViewItemRendererData(
                textViewItemData = headerTitleData,
                subtitleTextViewItemData = rightTopText,
                bgColor = bgColorData
            )
        )
    }
}
