/*
 * Sets out what a switcher animator must provide: position and progress input, binding a
 * ViewSwitcherAnimContainer, and the objects that receive view events and animation events.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ActionListener
import com.zomato.ui.lib.molecules.AnimationEventListener
import com.zomato.ui.lib.molecules.DataCommunicator

interface ViewSwitcherAnimator<T> : DataCommunicator<T> {
    fun setPositionListener(positionListener: PositionListenerImpl?)
    fun setAnimationProgress(progress: Float)
    fun animateContainer(switchAnimContainer: ViewSwitcherAnimContainer<T>)
    val viewRenderer: ActionListener
    val animationController: AnimationEventListener
}
