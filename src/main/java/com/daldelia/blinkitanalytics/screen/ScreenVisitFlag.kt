package com.daldelia.blinkitanalytics.screen

/***
 * This class simply indicates whether the screen visit
 * has been tracked or not.
 */
class ScreenVisitFlag {

    @JvmField
    var visited: Boolean = false

}
