/*
 * Wraps a ButtonData as a no-argument function that returns it as the tooltip's secondary
 * AtomicTrackingInteraction.
 */
package com.zomato.android.zcommons.view.nitro.nitroTooltip

import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.uitracking.AtomicTrackingInteraction

class SecondaryActionProvider(val secondaryAction: ButtonData) : () -> AtomicTrackingInteraction {
    override fun invoke(): AtomicTrackingInteraction {
        return secondaryAction
    }
}
