/*
 * Keeps the current and previous page attributes as global mutable state and flattens the current
 * page into an attribute map. setCurrentPageAttributes shifts current into previous only when the
 * page instance id changes. setSubPageAttributes attaches a sub-page to previous when its id
 * matches previous, otherwise to current. buildAttributesMap reads only current and its sub-page
 * through PageAnalyticsUtils.buildPageVisitParams. Both slots start as default models with id
 * "#-NA" and a null eventName.
 */
package com.daldelia.blinkitanalytics.screen.pageattributes

import com.daldelia.blinkitanalytics.identification.model.PageMeta
import com.daldelia.blinkitanalytics.utils.PageAnalyticsUtils

import java.util.HashMap

object PageAttributesManager {

    var previousPageAttributes = createDefaultPageAttributes()

    /**
     * Renaming the setter avoids a JVM signature clash with setCurrentPageAttributes below; Java
     * callers using assignCurrentPageAttributes skip the eventName and id checks.
     */
    @set:JvmName("assignCurrentPageAttributes")
    var currentPageAttributes = createDefaultPageAttributes()

    fun createDefaultPageAttributes(): PageAttributesModel {
        return PageAttributesModel(
            pageInstanceUniqueId = "#-NA",
            pageMeta = PageMeta(),
            eventName = null
        )
    }

    fun setCurrentPageAttributes(pageAttributes: PageAttributesModel) {
        // Models without an eventName, such as the defaults, are ignored entirely.
        if (pageAttributes.eventName == null) return
        val pageInstanceUniqueId = currentPageAttributes.pageInstanceUniqueId
        val newPageInstanceUniqueId = pageAttributes.pageInstanceUniqueId
        // Example: with current id A, a new model with id A replaces current and keeps previous,
        // while id B moves A into previous.
        if (pageInstanceUniqueId == newPageInstanceUniqueId) {
            currentPageAttributes = pageAttributes
        } else {
            previousPageAttributes = currentPageAttributes
            currentPageAttributes = pageAttributes
        }
    }

    fun setSubPageAttributes(pageAttributes: PageAttributesModel) {
        if (pageAttributes.eventName == null) return
        val pageInstanceUniqueId = previousPageAttributes.pageInstanceUniqueId
        val newPageInstanceUniqueId = pageAttributes.pageInstanceUniqueId
        // Example: with previous A and current B, a sub-page with id A goes to previous, and any
        // other id goes to current; the held model is mutated in place.
        if (pageInstanceUniqueId == newPageInstanceUniqueId) {
            previousPageAttributes.subPageAttributesModel = pageAttributes
        } else {
            currentPageAttributes.subPageAttributesModel = pageAttributes
        }
    }

    fun buildAttributesMap(): HashMap<String, Any> {
        val attributes = HashMap<String, Any>()
        // Adding current page Attributes
        attributes.putAll(
            PageAnalyticsUtils.buildPageVisitParams(
                currentPageAttributes.pageInstanceUniqueId,
                currentPageAttributes.pageMeta,
                "",
                true
            )
        )
        // Adding sub-page attributes (if it exists)
        val subPageAttributes = currentPageAttributes.subPageAttributesModel
        // Sub-page params use the current page's instance id, not the sub-page's own; putAll lets
        // any shared key overwrite the current page's value.
        if (subPageAttributes != null) {
            attributes.putAll(
                PageAnalyticsUtils.buildPageVisitParams(
                    currentPageAttributes.pageInstanceUniqueId,
                    subPageAttributes.pageMeta,
                    "sub_",
                    true
                )
            )
        }
        return attributes
    }

}
