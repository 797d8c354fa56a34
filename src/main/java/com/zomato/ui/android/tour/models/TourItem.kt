/*
 * Describes one tour step: its target, texts, index, eraser shape and eraser radius, which default
 * to DECIDE and 0.
 */
package com.zomato.ui.android.tour.models

import com.zomato.ui.android.tour.target.TourTarget

class TourItem(
    var target: TourTarget,
    var title: String,
    var subtitle: String,
    var index: Int,
    var eraserType: EraserType? = EraserType.DECIDE,
    var eraserRadius: Float? = 0f
)
