/*
 * Decides on each global layout pass whether the soft keyboard is open, by comparing the window's
 * visible frame with the display height, and reports shown or hidden to the given listener.
 */
package payments.zomato.upibind.flows.onboarding.fragments.upi_pin.views

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import payments.zomato.upibind.generic.qrscreen.KeyboardListener

class KeyboardLayoutListener(
    private val decorView: View, private val listener: KeyboardListener
) : ViewTreeObserver.OnGlobalLayoutListener {
    companion object {
        private const val KEYBOARD_OPEN_RATIO = 0.15
    }

    override fun onGlobalLayout() {
        val rect = Rect()
        decorView.getWindowVisibleDisplayFrame(rect)
        val screenHeight = decorView.context.resources.displayMetrics.heightPixels
        // The keyboard counts as open when it hides more than the ratio of the screen
        val keypadHeight = screenHeight - rect.height()
        // Example: a 2000 px screen with a 1500 px visible frame gives 500 px, above the 300 px
        // limit, so shown; one of the two callbacks fires on every pass, not only when the state
        // changes.
        if (keypadHeight > screenHeight * KEYBOARD_OPEN_RATIO) {
            listener.onKeyboardShown()
        } else {
            listener.onKeyboardHidden()
        }
    }
}
