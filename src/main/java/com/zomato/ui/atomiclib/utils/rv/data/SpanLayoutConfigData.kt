package com.zomato.ui.atomiclib.utils.rv.data

import java.io.Serializable

/**
 * Layout config for spans in grid recycler view.
 *
 * @property layoutType Type of span layout which determines the common span config for grid items.
 * @property sectionCount Count of sections in the span layout.
 */
data class SpanLayoutConfigData(
        var layoutType: String? = null,
        var sectionCount: Int? = null
) : Serializable {
    /**
     * Both fields are nullable vars, and null prints as "null". The format matches the generated
     * data class string.
     */
    override fun toString(): String {
        return "SpanLayoutConfigData(" +
                "layoutType=$layoutType, " +
                "sectionCount=$sectionCount" +
                ")"
    }
}
