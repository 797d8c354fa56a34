/*
 * Reports a sticky container's position, top or bottom, together with an integer offset.
 */
package com.zomato.ui.android.mvvm.viewmodel.recyclerview

interface StickyContainerInfoProvider {

    fun getContainerPosition(): ContainerPosition

    fun getOffset(): Int

    enum class ContainerPosition {
        TOP,
        BOTTOM
    }
}
