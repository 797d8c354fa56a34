/*
 * Static helpers for the payments screens. They hide the soft keyboard, guess whether it is
 * showing by comparing the visible frame with the root height, and set a view's rounded, bordered
 * or ripple background or its layout height. Each call acts on the view or activity passed in and
 * keeps no state of its own.
 */
package payments.zomato.ui.android.utils

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.view.View
import android.view.inputmethod.InputMethodManager

/** Keyboard helpers and the small view-background helpers the payments screens share. */
object KeyboardUtils {

    @JvmStatic
    fun hideKeyboard(activity: Activity?) {
        activity ?: return
        // Without a focused view, the decor view's window token still names the window, so the
        // keyboard can be hidden either way.
        val view = activity.currentFocus ?: activity.window?.decorView ?: return
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** The keyboard is taken as shown when it covers more than a quarter of the root view. */
    @JvmStatic
    fun isKeyboardVisible(rootView: View): Boolean {
        val visible = Rect()
        rootView.getWindowVisibleDisplayFrame(visible)
        val screenHeight = rootView.rootView.height
        // Example: a root height of 2000 and a visible bottom of 1400 leave 600 covered, which is
        // more than 500, so the keyboard counts as shown; a bottom of 1600 leaves 400 covered, so
        // it does not.
        return screenHeight - visible.bottom > screenHeight / 4
    }

    @JvmStatic
    fun applyRoundedCorners(radius: Int, color: Int, view: View) {
        view.background = GradientDrawable().apply {
            cornerRadius = radius.toFloat()
            setColor(color)
        }
    }

    @JvmStatic
    fun setBorderedBackground(radius: Int, bgColor: Int, borderColor: Int, view: View) {
        view.background = GradientDrawable().apply {
            cornerRadius = radius.toFloat()
            setColor(bgColor)
            // The border is the larger of 1 px and the density truncated to an Int: a density of
            // 2.75 gives 2 px, and 0.75 gives 1 px.
            setStroke(1.coerceAtLeast((view.resources.displayMetrics.density).toInt()), borderColor)
        }
    }

    @JvmStatic
    fun setRippleBackground(radius: Int, bgColor: Int, rippleColor: Int, view: View) {
        val shape = GradientDrawable().apply {
            cornerRadius = radius.toFloat()
            setColor(bgColor)
        }
        // The mask only limits the ripple to the rounded shape; its colour is not drawn.
        val mask = GradientDrawable().apply {
            cornerRadius = radius.toFloat()
            setColor(bgColor)
        }
        view.background = RippleDrawable(ColorStateList.valueOf(rippleColor), shape, mask)
    }

    @JvmStatic
    fun setViewHeight(height: Int, view: View) {
        // A view with no layout params is left unchanged; assigning the params back makes the view
        // request a new layout.
        val params = view.layoutParams ?: return
        params.height = height
        view.layoutParams = params
    }

    /**
     * Forwards unchanged to setViewHeight, as applyPeekHeight does.
     */
    @JvmStatic
    fun setHeight(height: Int, view: View) = setViewHeight(height, view)

    @JvmStatic
    fun applyPeekHeight(height: Int, view: View) = setViewHeight(height, view)
}
