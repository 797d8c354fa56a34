package com.zomato.ui.atomiclib.utils.rv.interfaces

/**
 * This interface allows the ViewHolders to define a customisable radius
 */
interface RadiusHolder {
    /**
     * Both radii are nullable, so an implementer may set one, both or neither.
     */
    var topRadius: Float?
    var bottomRadius: Float?
}
