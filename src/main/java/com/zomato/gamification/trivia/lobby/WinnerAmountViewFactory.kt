/*
 * Creates the child text views for the winner amount TextSwitcher: the switcher calls makeView for
 * each child it needs, and every child is seeded with the same text data.
 */
package com.zomato.gamification.trivia.lobby

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ViewSwitcher
import com.zomato.gamification.trivia.models.TriviaWinnerOverlayData
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.getItemAt

class WinnerAmountViewFactory(
    private val context: Context,
    private val data: TriviaWinnerOverlayData
) : ViewSwitcher.ViewFactory {

    override fun makeView(): View {
        return ZTextView(context).apply {
            layoutParams = FrameLayout.LayoutParams(-2, -1)
            gravity = 16
            val switcherAmountValues = data.amountConfig?.textSwitcherAmountValues
            // The text data is built from getItemAt(0, ...) over the configured amount values, or
            // from null when the amount config or its list is missing.
            ZTextData.Companion.create(
                46,
                switcherAmountValues?.let { getItemAt(0, it) }
            ).let { bindTextDataWithDefaults(this, it) }
        }
    }
}
