package com.zomato.ui.lib.data

import com.zomato.ui.atomiclib.data.GradientColorData

/**
 * Data that can paint its background with a gradient.
 */
interface GradientDataProvider {
    var gradientColorData: GradientColorData?
}
