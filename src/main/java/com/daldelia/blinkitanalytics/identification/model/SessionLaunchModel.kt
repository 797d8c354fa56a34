package com.daldelia.blinkitanalytics.identification.model

/**
 * The current session and what launched it.
 */
data class SessionLaunchModel(
    val sessionId: String? = null,
    val launchSource: String? = null
)
