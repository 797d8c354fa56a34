package com.zomato.ui.atomiclib.utils.rv.interfaces

/**
 * Mutable and nullable, so the toggle may stay unset.
 */
interface OffsetRemovalHolder {
    /**
     * toggle for whether a negative offset of the width of the decoration is required for the
     * particular viewholder
     */
    var shouldRemoveOffset: Boolean?
}
