/*
 * Builds one parent tracking entry, with no child entries, for a delivery partner widget made of
 * crystal snippet items. It holds fixed shown and clicked events, plus widget and entry-source
 * data taken from the model's widget meta.
 */
package com.daldelia.quickdelivery.base.tracking.transformers

import com.calvizo.calvizoCommonsKit.base.data.CrystalSnippetItemsData
import com.calvizo.calvizoCommonsKit.base.data.WidgetTrackingMeta
import com.calvizo.calvizoCommonsKit.base.tracking.helpers.WidgetTrackingHelper
import com.calvizo.calvizoCommonsKit.ui.interaction.snippetInteractionEnums.CrystalSnippetInteractionEnum
import com.daldelia.blinkitanalytics.base.BaseTrackingData
import com.daldelia.quickdelivery.base.tracking.AnalyticsEvent
import com.daldelia.quickdelivery.base.tracking.WidgetTrackingTransformer
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel

class DeliveryPartnerTrackingTransformer : WidgetTrackingTransformer<WidgetModel<CrystalSnippetItemsData>>{
    override fun transform(model: WidgetModel<CrystalSnippetItemsData>): WidgetTrackingMeta {
        // The interactions map is keyed by the interaction enum's name. The CALL_AGENT interaction
        // therefore resolves to a map that carries only a click source of "call agent" and no
        // event name of its own, and renaming the enum constant changes the key.
        return WidgetTrackingMeta(
            BaseTrackingData(
                widgetMeta = WidgetTrackingHelper.buildWidgetMap(model.tracking?.widgetMeta, isChild = false),
                impressionMap = hashMapOf("event_name" to AnalyticsEvent.DeliveryPartnerWidgetShown.event),
                clickMap = hashMapOf("event_name" to AnalyticsEvent.DeliveryPartnerWidgetClicked.event),
                entrySourceMap = WidgetTrackingHelper.buildEntrySourceMap(model.tracking?.widgetMeta, isChild = false),
                interactionsMap = hashMapOf(
                    CrystalSnippetInteractionEnum.CALL_AGENT.name to hashMapOf(
                        "click_source" to "call agent"
                    )
                )
            )
        )
    }
}
