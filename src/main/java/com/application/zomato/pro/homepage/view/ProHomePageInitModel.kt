/*
 * Carries the Pro home page's deeplink parameters and a few nullable display flags, and can be
 * serialized so it can be passed between screens.
 */
package com.application.zomato.pro.homepage.view

import java.io.Serializable

data class ProHomePageInitModel(
    val deeplinkParams: Map<String,String>? = null
): Serializable{
    var useSmallDesign: Boolean? = null
    var startedForResult: Boolean? = null
    var shouldHaveBottomSpacing: Boolean? = false
}
