/*
 * Holds optional text and gradient colour data together with a required string id for one item.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.text.TextData

class TextWithGradientData(
    val textData: TextData? = null,
    val gradientColorData: GradientColorData? = null,
    val id: String
)
