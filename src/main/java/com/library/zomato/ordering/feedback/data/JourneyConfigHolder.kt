/*
 * Contract for items that carry journey styling, a left image and icon, and mutable flags for
 * expanding.
 */
package com.library.zomato.ordering.feedback.data

import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.ImageData

interface JourneyConfigHolder {
    val journeyConfig: JourneyConfig?
    val journeyLeftImage: ImageData?
    val leftConfigIcon: IconData?
    var isExpanded: Boolean
    var isExpandable: Boolean
}
