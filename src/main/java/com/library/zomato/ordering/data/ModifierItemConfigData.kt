/*
 * Plain Serializable holder of a modifier item's gradient colours, visible tags and default flag.
 * It has no Gson annotations and no defaults, so all three values must be passed in, though each
 * may be null.
 */
package com.library.zomato.ordering.data

import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.TagData
import java.io.Serializable

data class ModifierItemConfigData(
    val gradientColorData: GradientColorData?,
    val visibleTags: List<TagData>?,
    val isDefault: Boolean?
) : Serializable {
    override fun toString(): String {
        return "ModifierItemConfigData(gradientColorData=$gradientColorData, visibleTags=$visibleTags, isDefault=$isDefault)"
    }
}
