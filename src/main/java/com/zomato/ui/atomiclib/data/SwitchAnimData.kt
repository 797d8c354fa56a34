package com.zomato.ui.atomiclib.data

/**
 * How a view switcher rotates its items: the animation of the incoming and of the outgoing view,
 * and the time each item stays shown ([durationInBetween], milliseconds).
 */
class SwitchAnimData(
    val inAnimationComponent: AnimationComponent,
    val outAnimationComponent: AnimationComponent,
    durationInBetween: Long
) : DurationData(durationInBetween)
