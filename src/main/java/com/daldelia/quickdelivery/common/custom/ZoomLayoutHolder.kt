/*
 * Process-wide single slot holding one ZoomLayout, null until assigned.
 */
package com.daldelia.quickdelivery.common.custom

object ZoomLayoutHolder {

    var zoomLayout : ZoomLayout? = null
}
