package com.daldelia.blinkitanalytics.identification.model

/**
 * The page a screen event belongs to. The name may be filled in later from the screen type, and
 * custom data merged in from the page's analytics map.
 */
data class PageMeta(
    var name: String? = null,
    val title: String? = null,
    val id: String? = null,
    val revisionId: String? = null,
    val variationId: String? = null,
    val layoutId: String? = null,
    var customData: HashMap<String, Any>? = null
)
