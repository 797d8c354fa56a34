package com.daldelia.blinkitanalytics.identification

import com.daldelia.blinkitanalytics.identification.attributes.DeeplinkAttribute

/**
 * Identification values the host app updates itself. A deeplink change ends in the identification
 * refresh, like a change of any other attribute set.
 */
object UserIdentification {
    val deeplinkAttribute = DeeplinkAttribute()

    init {
        deeplinkAttribute.addCallback(IdentificationManager)
    }
}
