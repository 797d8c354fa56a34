package com.daldelia.blinkitanalytics.screen

import java.util.HashMap

interface ScreenTrackingInfo {

    fun getPageName(): String?

    /**
     * Extra page attributes merged into the page meta; null when the screen has none.
     */
    fun getAttributes(): HashMap<String, Any>?

    fun getVisitTrackMode(): ScreenVisitTrackMode?

    fun getScreenType(): ScreenType?

}
