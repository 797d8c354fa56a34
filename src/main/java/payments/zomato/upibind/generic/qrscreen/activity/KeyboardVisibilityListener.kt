/*
 * Infers soft keyboard visibility on each global layout by comparing the window's visible frame
 * with the display height, then calls exactly one listener method.
 */
package payments.zomato.upibind.generic.qrscreen.activity

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

import payments.zomato.upibind.generic.qrscreen.KeyboardListener

class KeyboardVisibilityListener(private val decorView: View, private val listener: KeyboardListener) :
        ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        val rect = Rect()
        decorView.getWindowVisibleDisplayFrame(rect)

        val screenHeight = decorView.context.resources.displayMetrics.heightPixels
        val heightDiff = screenHeight - rect.height()

        // More than 15% hidden means shown: a 2000px display with a 1600px visible frame gives 400
        // > 300.
        if (heightDiff > screenHeight * 0.15) {
            listener.onKeyboardShown()
        } else {
            listener.onKeyboardHidden()
        }
    }

}
