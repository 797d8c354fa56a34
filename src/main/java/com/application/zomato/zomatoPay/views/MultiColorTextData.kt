/*
 * Describes a line of text as a list of per-character TextData entries that MultiColorTextRenderer
 * joins and colors one by one.
 */
package com.application.zomato.zomatoPay.views

import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * letterSpacing is copied as it is onto the text view at bind time.
 */
data class MultiColorTextData(
    val characters: List<TextData>,
    val letterSpacing: Float = 0.3f, // extra spacing between characters
    override val spacingConfiguration: SpacingConfiguration? = null
) : UniversalRvData, SpacingConfigurationHolder
