package com.zomato.ui.atomiclib.data.interfaces

/**
 * A horizontal list whose size and position in the page are set from outside.
 */
interface ScrollConfigAware : ItemsPerScreenConfigurable, PositionAware
