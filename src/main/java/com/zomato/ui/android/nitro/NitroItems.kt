package com.zomato.ui.android.nitro

/**
 * Marker types of nitro list items.
 */
object NitroItems {
    /**
     * A grid cell drawn with its caption laid over the image; list decorations stack rows of these
     * with section spacing.
     */
    interface NitroOverlayItem
}
