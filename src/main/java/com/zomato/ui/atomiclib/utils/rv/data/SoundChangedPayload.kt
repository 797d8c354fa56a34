package com.zomato.ui.atomiclib.utils.rv.data

import java.io.Serializable

/**
 * Payload sent in adapter when the sound state changes
 */

data class SoundChangedPayload(val isSoundEnabled: Boolean) : Serializable {
    /**
     * Same text as the generated data class toString would produce.
     */
    override fun toString(): String {
        return "SoundChangedPayload(isSoundEnabled=$isSoundEnabled)"
    }
}
