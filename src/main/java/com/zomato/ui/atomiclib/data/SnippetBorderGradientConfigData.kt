package com.zomato.ui.atomiclib.data

import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import java.io.Serializable

/**
 * Fading edges drawn over the start and end of a horizontal rail: the gradients (a white fade
 * when null), their width and their margins.
 */
data class SnippetBorderGradientConfigData(
    var leftGradient: GradientColorData? = null,
    var rightGradient: GradientColorData? = null,
    var gradientWidth: Int? = null,
    var marginConfigData: LayoutConfigData? = null
) : Serializable
