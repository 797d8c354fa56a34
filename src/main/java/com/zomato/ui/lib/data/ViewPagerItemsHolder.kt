package com.zomato.ui.lib.data

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData

/**
 * Pager data whose scrolling and default page background can be set from outside (for example a
 * curator filling in default colours before binding).
 */
interface ViewPagerItemsHolder {
    var enableSmoothScroll: Boolean
    var autoScrollCancellationViaTouchEnabled: Boolean
    var autoScrollDuration: Double?
    var defaultBackgroundColorData: ColorData?
    var defaultGradientColorData: GradientColorData?
}
