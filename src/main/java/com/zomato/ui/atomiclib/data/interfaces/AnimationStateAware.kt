package com.zomato.ui.atomiclib.data.interfaces

/**
 * Marks data whose view animates between states.
 */
interface AnimationStateAware
