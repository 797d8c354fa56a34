/*
 * Action listener that also receives a switcher's current position and an optional container id.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer.viewholder

import com.zomato.ui.atomiclib.data.interfaces.ActionFireListener

interface ViewSwitcherPositionListener : ActionFireListener {
    fun updateCurrentSwitcherPosition(position: Int, containerId: String?)
}
