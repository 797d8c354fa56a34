package com.zomato.ui.atomiclib.utils.rv.data

import java.io.Serializable

/**
 * Tooltip payload data class which can be used to show or dismiss tooltip through adapter.
 */

data class TooltipPayload(val showTooltip: Boolean) : Serializable {
    /**
     * Same text as the generated data class toString would produce.
     */
    override fun toString(): String {
        return "TooltipPayload(showTooltip=$showTooltip)"
    }
}
