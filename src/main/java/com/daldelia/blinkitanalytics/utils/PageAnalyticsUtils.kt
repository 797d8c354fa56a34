/*
 * Settles the name and custom data of page metadata for analytics, and flattens it into a map of
 * prefixed keys plus a visit id. The output of enrichPageMeta can be passed straight to
 * buildPageVisitParams.
 */
package com.daldelia.blinkitanalytics.utils

import com.daldelia.blinkitanalytics.identification.model.PageMeta
import com.daldelia.blinkitanalytics.screen.ScreenType

class PageAnalyticsUtils {
    companion object {
        fun enrichPageMeta(
            pageMeta: PageMeta?,
            screenType: ScreenType?,
            analyticsCdpMap: HashMap<String, Any>?
        ): PageMeta {
            // The given PageMeta is changed in place and returned. A new one is made only when the
            // input is null.
            val enrichedPageMeta = pageMeta ?: PageMeta()
            
            // The name is kept only when the screen is Widgetized and a name is already set. Every
            // other case overwrites it, and a null screenType falls back to None's name.
            if (enrichedPageMeta.name == null || (screenType != ScreenType.Widgetized)) {
                enrichedPageMeta.name = screenType?.screenName ?: ScreenType.None.screenName
            }
            
            if(analyticsCdpMap != null) {
                // On a key clash the map's value wins. When customData is null, the map itself is
                // assigned rather than a copy, so later changes to that map show up here.
                enrichedPageMeta.customData?.putAll(analyticsCdpMap)
                    ?: run { enrichedPageMeta.customData = analyticsCdpMap }
            }
            
            return enrichedPageMeta
        }

        fun buildPageVisitParams(
            currentPageVisitId: String, 
            pageMeta: PageMeta?, 
            prefix: String,
            includeCustomData: Boolean
        ): HashMap<String, Any> {
            val params = HashMap<String, Any>()
            
            if(pageMeta != null) {
                if (includeCustomData) {
                    // Custom data goes in first, so the prefixed page keys written after it win on
                    // any clash.
                    pageMeta.customData?.let { params.putAll(it) }
                }
                
                // With prefix "prev_" this key becomes "prev_page_name". The optional fields below
                // are added only when they are non-null.
                params[prefix + "page_name"] = (pageMeta.name
                    ?: ScreenType.None.screenName)
                
                pageMeta.id?.let {
                    params[prefix + "page_id"] = it
                }
                pageMeta.title?.let {
                    params[prefix + "page_title"] = it
                }
                pageMeta.variationId?.let {
                    params[prefix + "page_variation_id"] = it
                }
                pageMeta.revisionId?.let {
                    params[prefix + "page_revision_id"] = it
                }
                pageMeta.layoutId?.let {
                    params[prefix + "page_layout_id"] = it
                }
            }
            // This key is written even when pageMeta is null, so the result is never empty.
            params[prefix + "page_visit_id"] = currentPageVisitId
            return params
        }
    }
}
