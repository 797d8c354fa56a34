package com.daldelia.blinkitanalytics.identification.model

/**
 * The deeplink the host app last opened into the kit. A data class, so two links compare (and
 * hash) equal when their text is equal.
 */
data class DeeplinkData(
    val deeplink: String?
)
