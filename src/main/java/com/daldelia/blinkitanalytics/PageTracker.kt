/*
 * Builds and sends a screen event for the current page. It first picks an event name, preferring
 * the sub-page's name. Then it merges page-visit parameters in a fixed order: the current page,
 * its sub-page with "sub_" keys, the previous page from PageAttributesManager with "last_" keys,
 * that page's sub-page with "last_sub_" keys, and finally the default entry source. It sends the
 * merged map through AnalyticsManager.screen.
 */
package com.daldelia.blinkitanalytics

import com.daldelia.blinkitanalytics.events.core.ScreenEvent
import com.daldelia.blinkitanalytics.screen.entrysource.EntrySourceDefaults
import com.daldelia.blinkitanalytics.screen.pageattributes.PageAttributesManager
import com.daldelia.blinkitanalytics.screen.pageattributes.PageAttributesModel
import com.daldelia.blinkitanalytics.utils.PageAnalyticsUtils

internal class PageTracker {

    companion object {

        fun trackPageEvent(pageAttributes: PageAttributesModel) {
            // If the sub-page model is null, or exists but has a null event name, the result falls
            // through to the page's own event name.
            val eventName: String? = pageAttributes.subPageAttributesModel?.run {
                this.eventName
            } ?: run {
                pageAttributes.eventName
            }

            // When both names are null, no parameters are built and no event is sent.
            if (eventName != null) {
                val data = HashMap<String, Any?>()
                data.putAll(
                    PageAnalyticsUtils.buildPageVisitParams(
                        pageAttributes.pageInstanceUniqueId,
                        pageAttributes.pageMeta,
                        "",
                        true
                    ))
                // Sub-page parameters are added only when both the sub-page model and its pageMeta
                // are non-null.
                pageAttributes.subPageAttributesModel?.let {
                    it.pageMeta?.let { pageMeta ->
                        data.putAll(
                            PageAnalyticsUtils.buildPageVisitParams(
                                pageAttributes.pageInstanceUniqueId,
                                pageMeta,
                                "sub_",
                                true
                            ))
                    }
                }
                // The previous page's parameters go into a separate map before being merged, so
                // they follow the current page's keys in merge order.
                val previousData = HashMap<String, Any?>()
                previousData.putAll(
                    PageAnalyticsUtils.buildPageVisitParams(
                        PageAttributesManager.previousPageAttributes.pageInstanceUniqueId,
                        PageAttributesManager.previousPageAttributes.pageMeta,
                        "last_",
                        false
                    ))
                PageAttributesManager.previousPageAttributes.subPageAttributesModel?.let {
                    previousData.putAll(
                        PageAnalyticsUtils.buildPageVisitParams(
                            PageAttributesManager.previousPageAttributes.pageInstanceUniqueId,
                            it.pageMeta,
                            "last_sub_",
                            true
                        )
                    )
                }
                // putAll overwrites on equal keys, so in this order the previous-page entries win
                // over current-page ones, and the entry-source defaults win over all of them.
                data.putAll(previousData)
                data.putAll(EntrySourceDefaults.defaultEntrySource)
                AnalyticsManager.screen(ScreenEvent(eventName, data))
            }
        }

    }

}
