/*
 * Serializable text model pairing TextData with two colour values and layout spacing.
 */
package com.application.zomato.newRestaurant.models.models_v14.rendererdata

import com.application.zomato.R
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Both colours default to Int.MIN_VALUE; the spacing defaults to the sushi_spacing_micro
 * dimension.
 */
data class TextDataExtended(
        val textData: TextData?,
        val attrColor: Int = Int.MIN_VALUE,
        val staticColor: Int = Int.MIN_VALUE,
        val layoutConfigData: LayoutConfigData = LayoutConfigData(R.dimen.sushi_spacing_micro)
): Serializable
