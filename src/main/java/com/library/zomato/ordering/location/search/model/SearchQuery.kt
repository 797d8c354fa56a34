/*
 * Immutable holder of a search's text, limit, flow flag and entity labels.
 */
package com.library.zomato.ordering.location.search.model

class SearchQuery(
    val addressFlow: Boolean, val query: String, val limit: Int, val entityTitle: String?,
    val entitySubtitle: String?
)
