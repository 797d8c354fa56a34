package com.zomato.ui.atomiclib.data.interfaces

/** Data that can ask its renderer to drop the tap scale animator of its view. */
interface StateAnimatorOverride {
    var shouldRemoveStateListAnimator: Boolean
}
