package com.daldelia.blinkitanalytics.identification.attributes

import com.daldelia.blinkitanalytics.identification.model.DeeplinkData

/**
 * Holds the last opened deeplink. Setting value does not flush; onValueChanged passes the change
 * on to the registered callbacks.
 */
class DeeplinkAttribute : AttributesBase() {
    var value: DeeplinkData? = null

    fun onValueChanged() {
        flush()
    }
}
