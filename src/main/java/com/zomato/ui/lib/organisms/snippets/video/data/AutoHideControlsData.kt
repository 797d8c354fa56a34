package com.zomato.ui.lib.organisms.snippets.video.data

/**
 * Read-only here, and unlike the sibling interfaces not Serializable.
 */
interface AutoHideControlsData {

    /**
     * Variable for auto hide controls.
     * If set as true this indicates controls are hidden automatically.
     **/

    val autoHideControls: Boolean
}
