/*
 * A Serializable value holding an optional section count and layout type; with the constructor
 * private, instances come only from create, which takes a non-null count, or createFromData, which
 * copies them from SpanLayoutConfigData.
 */
package com.zomato.ui.atomiclib.utils.rv.helper

import com.zomato.ui.atomiclib.utils.rv.data.SpanLayoutConfigData
import java.io.Serializable

class SpanLayoutConfig private constructor(
    val layoutSectionCount: Int?,
    val layoutType: String?
) : Serializable {
    companion object {
        fun create(layoutSectionCount: Int, layoutType: String?) =
            SpanLayoutConfig(
                layoutSectionCount,
                layoutType
            )

        fun createFromData(data: SpanLayoutConfigData) =
            SpanLayoutConfig(
                data.sectionCount,
                data.layoutType
            )
    }
}
