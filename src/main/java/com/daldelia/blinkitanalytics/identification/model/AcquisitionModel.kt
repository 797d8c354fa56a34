package com.daldelia.blinkitanalytics.identification.model

/**
 * Install attribution of the app: the ad and analytics ids, and where the install came from.
 */
data class AcquisitionModel(
    val googleAdid: String? = null,
    val afGuid: String? = null,
    val gaGuid: String? = null,
    val source: String? = null,
    val campaign: String? = null,
    val medium: String? = null
)
