/*
 * Immutable state for one toggle pill: its label, its on/off flag, and three colours used only
 * while it is active.
 */
package com.library.zomato.ordering.feedback.snippets

import com.zomato.ui.atomiclib.data.text.ZTextData

data class FeedbackTogglePillData(
    val text: ZTextData = ZTextData.Companion.create(17),
    val isActive: Boolean = false,
    val activeBgColor: Int,
    val activeTextColor: Int,
    val activeBorderColor: Int
) {
    companion object
}
