/*
 * Builds tracking for an image list widget as one parent entry plus one child entry per image.
 * Each item gets its own WidgetMeta, built from its id, image title and position, that feeds the
 * helpers with the flag set to true. Its click event also carries the image URL and deeplink. The
 * parent entry uses the model's own widget meta with the flag set to false and has no shown or
 * clicked event. Both parts go into one WidgetTrackingMeta.
 */
package com.daldelia.quickdelivery.base.tracking.transformers

import com.calvizo.calvizoCommonsKit.base.data.WidgetTrackingMeta
import com.calvizo.calvizoCommonsKit.base.tracking.helpers.WidgetTrackingHelper
import com.calvizo.calvizoCommonsKit.models.WidgetMeta
import com.daldelia.blinkitanalytics.base.BaseTrackingData
import com.daldelia.quickdelivery.base.tracking.AnalyticsEvent
import com.daldelia.quickdelivery.base.tracking.WidgetTrackingTransformer
import com.daldelia.quickdelivery.ui.widgets.BType52Data
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel

class ImageListTracking : WidgetTrackingTransformer<WidgetModel<*>> {
    override fun transform(model: WidgetModel<*>): WidgetTrackingMeta {
        // Stays empty when the data is null or has no items, because the safe calls skip the loop.
        // The result then holds only the parent entry.
        val childTrackingDataList = ArrayList<BaseTrackingData>()

        // One child tracking entry per image, ranked from 1
        (model.data as BType52Data?)?.items?.forEachIndexed { index, item ->
            val widgetMeta = WidgetMeta(
                item.id.toString(),
                name = AnalyticsEvent.IMAGE.event,
                title = item.imageTitle,
                position = index+1
            )
            // The same per-item meta feeds this call and the entry source call below, so both maps
            // describe the same image. For the third item, index 2 gives position 3.
            val widgetMap = WidgetTrackingHelper.buildWidgetMap(widgetMeta, true)
            val imageShownEvent = hashMapOf("event_name" to AnalyticsEvent.ImageShown.event)
            // Only the click event carries item details. The shown event holds just the event
            // name.
            val imageClickedEvent = hashMapOf(
                "event_name" to AnalyticsEvent.ImageClicked.event,
                "image_url" to item.image,
                "deeplink" to item.deeplink,
            )
            val eventSourceMap = WidgetTrackingHelper.buildEntrySourceMap(widgetMeta, true)

            childTrackingDataList.add(
                BaseTrackingData(widgetMap, imageShownEvent, imageClickedEvent, eventSourceMap)
            )
        }

        val widgetMap = WidgetTrackingHelper.buildWidgetMap(model.tracking?.widgetMeta, false)
        val eventSourceMap = WidgetTrackingHelper.buildEntrySourceMap(
            model.tracking?.widgetMeta,
            false
        )
        // The two null arguments leave the parent without shown or clicked events. Image-level
        // events come only from the child list passed next to it.
        val baseTrackingData = BaseTrackingData(
            widgetMap,
            null,
            null,
            eventSourceMap
        )
        return WidgetTrackingMeta(baseTrackingData, childTrackingDataList)
    }
}
