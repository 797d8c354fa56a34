/*
 * Keeps a content view above the soft keyboard by padding its bottom whenever the window lays out
 * again, and offers static helpers that hide the keyboard. Constructing a helper creates a
 * KeyboardLayoutListener and registers it on the decor view's tree observer. The listener holds
 * the decor and content views only through weak references, so it does not keep them alive, and it
 * does nothing once either view is collected.
 */
package com.zomato.android.zcommons.utils

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import com.library.zomato.ordering.utils.AppCommunicator
import java.lang.ref.WeakReference

class SoftKeyboardHelper {
    private var layoutListener: KeyboardLayoutListener? = null

    constructor(act: Activity, contentView: View) :
            this(act.window.decorView, contentView)

    constructor(decorView: View, contentView: View) {
        // Both references are set before registration, so the first layout callback already finds
        // them.
        layoutListener = KeyboardLayoutListener().also {
            it.contentRef = WeakReference(contentView)
        }.also {
            it.decorRef = WeakReference(decorView)
        }
        decorView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    companion object {

        fun hideKeyboard(context: Context, layout: FrameLayout) {
            try {
                // The as? cast gives null instead of throwing if the service has another type, and
                // any exception from the call is logged rather than thrown.
                val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                imm?.hideSoftInputFromWindow(layout.rootView.windowToken, 0)
            } catch (e: Exception) {
                AppCommunicator.communicator.logAndPrintException(e)
            }
        }

        fun hideKeyboardFromActivity(activity: Activity?) {
            activity?.let {
                it.currentFocus?.let {
                    val imm = activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as? InputMethodManager
                    imm?.let {
                        // The keyboard is hidden only when a view has focus, the input method is
                        // accepting text, and the focused view has a window token.
                        if (it.isAcceptingText()) {
                            activity.currentFocus?.windowToken?.let {
                                imm?.hideSoftInputFromWindow(activity.currentFocus?.windowToken,
                                    InputMethodManager.RESULT_UNCHANGED_SHOWN)
                            }
                        }
                    }
                }
            }
        }
    }

    class KeyboardLayoutListener(): ViewTreeObserver.OnGlobalLayoutListener {
        var contentRef: WeakReference<View>? = null
        var decorRef: WeakReference<View>? = null

        // Pads the content view at the bottom by the screen height hidden below the visible frame
        override fun onGlobalLayout() {

            val contentView = contentRef?.get() ?: return
            val decorView = decorRef?.get() ?: return
            val rect = Rect()
            decorView.getWindowVisibleDisplayFrame(rect)

            val screenHeight = decorView.context.resources.displayMetrics.heightPixels
            // For example, with a 2000px screen and a visible frame ending at 1200px, keypadHeight
            // is 800. With the keyboard closed and rect.bottom equal to the screen height, it
            // falls back to 0.
            val keypadHeight = screenHeight - rect.bottom

            // Padding is set only when it changes, so the layout pass this triggers settles
            // instead of repeating. Note that setPadding also resets left, top and right padding
            // to 0.
            if (contentView.paddingBottom != keypadHeight) {
                contentView.setPadding(0, 0, 0, keypadHeight)
            }
        }
    }

}
