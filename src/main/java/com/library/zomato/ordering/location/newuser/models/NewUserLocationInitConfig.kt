/*
 * Holds the serializable start settings of the new-user location flow, including a nested
 * ChangeLocationConfig; sessionId is resolved once, at construction.
 */
package com.library.zomato.ordering.location.newuser.models

import com.library.zomato.ordering.location.LocationSession
import com.library.zomato.ordering.location.search.LocationSearchSource
import java.io.Serializable

/**
 * An empty _sessionId counts as absent, the same as null.
 */
data class NewUserLocationInitConfig @JvmOverloads constructor(
    val source: LocationSearchSource,
    val resId: Int,
    val initialLat: Double,
    val initialLng: Double,
    val changeLocationConfig: ChangeLocationConfig,
    val forceEntityName: String? = null,
    val forceEntityTitle: String? = null,
    val forceEntitySubtitle: String? = null,
    val locationType: String? = null,
    private val _sessionId: String? = null
) : Serializable {

    // Without an explicit id, use the shared location session id, creating one first if none exists
    val sessionId = _sessionId.takeIf { it.isNullOrEmpty().not() } ?: if (LocationSession.sessionId.isNullOrEmpty()) {
        // The chosen id is stored in a backing field, so later changes to LocationSession do not
        // reach an existing config.
        LocationSession.resetSessionId()
        LocationSession.sessionId
    } else {
        LocationSession.sessionId
    }

    /**
     * Unlike the outer class, resId here may be null.
     */
    data class ChangeLocationConfig @JvmOverloads constructor(
        val resId: Int? = null,
        val source: LocationSearchSource,
        val forceEntityName: String? = null,
    ) : Serializable
}
