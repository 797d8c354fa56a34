/*
 * Visit-tracking modes a screen returns from ScreenTrackingInfo.getVisitTrackMode, which may also
 * return null.
 */
package com.daldelia.blinkitanalytics.screen

enum class ScreenVisitTrackMode {

    AUTO, MANUAL, NONE
}
