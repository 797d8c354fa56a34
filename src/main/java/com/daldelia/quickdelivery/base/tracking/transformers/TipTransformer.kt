/*
 * Builds parent-only tracking metadata for the tip widget: shown and clicked events, widget and
 * entry source maps from model.tracking?.widgetMeta, and an interaction map for tip changes.
 */
package com.daldelia.quickdelivery.base.tracking.transformers

import com.calvizo.calvizoCommonsKit.base.data.CrystalSnippetItemsData
import com.calvizo.calvizoCommonsKit.base.data.WidgetTrackingMeta
import com.calvizo.calvizoCommonsKit.base.tracking.helpers.WidgetTrackingHelper
import com.calvizo.calvizoCommonsKit.ui.interaction.snippetInteractionEnums.BType121InteractionEnum
import com.daldelia.blinkitanalytics.base.BaseTrackingData
import com.daldelia.quickdelivery.base.tracking.AnalyticsEvent
import com.daldelia.quickdelivery.base.tracking.WidgetTrackingTransformer
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel

/**
 * The interactions sit on the parent entry because no child list is built.
 */
class TipTransformer : WidgetTrackingTransformer<WidgetModel<out CrystalSnippetItemsData>> {
    override fun transform(model: WidgetModel<out CrystalSnippetItemsData>): WidgetTrackingMeta {
        // The interaction map is keyed by the BType121InteractionEnum constant names TIP_ADDED and
        // TIP_REMOVED, each mapping to its own event_name, so renaming either constant changes its
        // key. The CrystalSnippetItemsData bound restricts which models are accepted, though
        // model.data itself is not read.
        return WidgetTrackingMeta(
            parentWidgetTrackingMeta = BaseTrackingData(
                widgetMeta = WidgetTrackingHelper.buildWidgetMap(
                    widgetMeta = model.tracking?.widgetMeta,
                    false
                ),
                impressionMap = hashMapOf(
                    "event_name" to AnalyticsEvent.TipWidgetShown.event
                ),
                clickMap = hashMapOf(
                    "event_name" to AnalyticsEvent.TipWidgetClicked.event
                ),
                entrySourceMap = WidgetTrackingHelper.buildEntrySourceMap(
                    widgetMeta = model.tracking?.widgetMeta,
                    false
                ),
                interactionsMap = hashMapOf(
                    BType121InteractionEnum.TIP_ADDED.name to hashMapOf("event_name" to AnalyticsEvent.TipAdded.event),
                    BType121InteractionEnum.TIP_REMOVED.name to hashMapOf("event_name" to AnalyticsEvent.TipRemoved.event)
                )
            )
        )
    }
}
