/*
 * A serializable page record: instance id, PageMeta, optional eventName and a mutable nested
 * sub-page model.
 */
package com.daldelia.blinkitanalytics.screen.pageattributes

import com.daldelia.blinkitanalytics.identification.model.PageMeta

import java.io.Serializable

data class PageAttributesModel(
    val pageInstanceUniqueId: String,
    val pageMeta: PageMeta,
    val eventName: String?,
    var subPageAttributesModel: PageAttributesModel? = null
) : Serializable
