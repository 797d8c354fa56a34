/*
 * Reacts to each global layout pass in one of two ways, chosen by the type code. Code 0 treats the
 * target as the leaderboard fragment and updates its tooltip measurements. Any other code treats
 * the target as the ticket activity and drops keyboard focus once the keyboard is gone.
 */
package com.library.zomato.ordering.leaderboard

import android.graphics.Rect
import android.view.ViewTreeObserver
import android.widget.EditText
import com.zomato.chatsdk.activities.NewTicketActivity

class GlobalLayoutListener<T>(private val target: T, private val type: Int) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        when (type) {
            0 -> (target as LeaderBoardFragment).run {
                // This compares against alpha from the previous pass, before the next line
                // refreshes it. So endTranslationY keeps the largest tooltip height seen on
                // earlier passes.
                if (endTranslationY < alpha) {
                    endTranslationY = alpha
                }
                alpha = binding?.llToolTip?.root?.height?.toFloat() ?: 1f
            }
            else -> (target as NewTicketActivity).run {
                val visibleFrame = Rect()
                rootView?.getWindowVisibleDisplayFrame(visibleFrame)
                val screenHeight = rootView?.rootView?.height
                // For example, a 2000 px root with a visible bottom of 1900 gives 100. That is
                // under 300, so a focused EditText loses focus.
                val keyboardHeight = screenHeight?.minus(visibleFrame.bottom)

                // Keyboard is considered hidden when it covers less than 15% of the screen
                if (screenHeight != null && keyboardHeight != null && keyboardHeight < screenHeight * 0.15) {
                    (currentFocus as? EditText)?.clearFocus()
                }
            }
        }
    }
}
