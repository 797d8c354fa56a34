/*
 * Refreshes promise-time snippets in an adapter from the widget model's data when that data is a
 * BType144Data. setAdapter walks every adapter item and calls bindPromiseTimeData for each
 * promise-time snippet. That call replaces the snippet's title and subtitle text and notifies that
 * one row. If the widget model is null or holds another data type, no snippet is touched.
 */
package com.daldelia.quickdelivery.ui.screens.feed.utils

import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typepromisetime.ImageTextSnippetDataTypePromiseTime
import com.daldelia.quickdelivery.ui.widgets.BType144Data
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.data.interfaces.AdapterAware
import com.calvizo.calvizoCommonsKit.utils.ColorUtils
import com.zomato.ui.atomiclib.data.text.TextData

class PromiseTimeDataBinder(
    val widgetModel: WidgetModel<out BaseWidgetData>?
) : AdapterAware {
    override fun setAdapter(adapter: UniversalAdapter) {
        adapter.items.forEachIndexed { index, universalRvData ->
            if (universalRvData is ImageTextSnippetDataTypePromiseTime) {
                // Resolved again for each matching item; a null model or data of another type
                // gives null, which makes the bind below do nothing.
                val widgetData = widgetModel?.data as? BType144Data
                Companion.bindPromiseTimeData(widgetData, universalRvData, adapter, index)
            }
        }
    }

    companion object {
        // Copies the widget's title and subtitle into the snippet and refreshes its row
        fun bindPromiseTimeData(
            widgetData: BType144Data?,
            snippet: ImageTextSnippetDataTypePromiseTime,
            adapter: UniversalAdapter,
            index: Int
        ) {
            with(snippet) {
                widgetData?.let { wData ->
                    // The new texts keep the snippet's own fonts; a title colour from the widget
                    // is snapped to the palette, as PromiseTimeTransformer does.
                    titleData = TextData(
                        wData.title,
                        wData.titleColor?.let { ColorUtils.findNearestPaletteColor(it) } ?: titleData?.color,
                        titleData?.font
                    )
                    // The subtitle text is replaced even when the widget's subtitle is null; only
                    // its colour and font are kept from the old subtitle.
                    subtitleData = TextData(wData.subtitle, subtitleData?.color, subtitleData?.font)
                    // Only this row is notified, because the snippet was changed in place and no
                    // item in the list was swapped.
                    adapter.notifyItemChanged(index)
                }
            }
        }
    }
}
