package com.daldelia.blinkitanalytics.screen

import java.util.HashMap

interface ScreenTrackingInfo {

    fun getPageName(): String

    /**
     * Values may be null, unlike the non-null maps elsewhere here.
     */
    fun getAttributes(): HashMap<String, Any?>

    fun getVisitTrackMode(): ScreenVisitTrackMode

    fun getScreenType(): ScreenType

}
