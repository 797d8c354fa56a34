/*
 * Extension and top-level helpers shared by the chat UI kit for keyboard handling, link styling,
 * view animation, backgrounds, input types and toasts. Several of them read dimensions or report
 * errors through ChatUiKit, so the kit has to be set up before they run. Exceptions from system
 * services or Linkify are caught and logged instead of being thrown. The toast helpers check
 * lifecycle state so that nothing is shown for a finishing or detached screen.
 */
package com.zomato.chatsdk.chatuikit.helpers

import android.app.Activity
import android.content.Context
import android.graphics.ColorFilter
import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.view.HapticFeedbackConstants
import android.view.View
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.RotateAnimation
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.fragment.app.Fragment
import com.application.zomato.R
import com.zomato.chatsdk.chatuikit.atoms.ChatInputTextField
import com.zomato.chatsdk.chatuikit.init.ChatUiKit
import com.zomato.crystal.data.ResourceHelper
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.setCircleStrokeBackground
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.setRectBackgroundWithDefaults

/**
 * Resolved once, when this file's top-level properties are first initialised.
 */
val microSpacing = ChatUiKit.getPixelSize(R.dimen.sushi_spacing_micro)

/**
 * Skips the pair entirely if either the view or the name is null, so the list only ever holds
 * non-null pairs.
 */
fun ArrayList<androidx.core.util.Pair<View, String>>.addNonNullPair(pair: androidx.core.util.Pair<View?, String?>) {
    val first = pair.first
    val second = pair.second

    if (first != null && second != null) {
        add(androidx.core.util.Pair(first, second))
    }
}

/**
 * The argument is passed straight through as the colour value and blended with SRC_ATOP, which
 * tints the drawn content.
 */
fun createColorFilter(colorId: Int): ColorFilter? {
    return BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
        colorId,
        BlendModeCompat.SRC_ATOP
    )
}

fun Context.getScreenWidth(): Int {
    val displayMetrics = resources.displayMetrics
    return displayMetrics.widthPixels
}

fun Activity.hideKeyboard(context: Context?) {
    hideKeyboardInView(context, window.decorView.rootView)
}

/**
 * A null context, or one without an InputMethodManager, makes this a silent no-op.
 */
fun hideKeyboardInView(context: Context?, view: View) {
    try {
        val imm = (context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
    } catch (e: Exception) {
        ResourceHelper.logException(e)
    }
}

fun TextView.linkifyText(linkTextColor: Int?) {
    // Set first so that the spans Linkify adds respond to taps.
    movementMethod = LinkMovementMethod.getInstance()

    try {
        Linkify.addLinks(this, Linkify.ALL)
    } catch (e: Exception) {
        ChatUiKit.reportException(ChatUiKit, e)
    }

    if (linkTextColor != null) {
        setLinkTextColor(linkTextColor)
    }
}

fun Fragment.goBack() {
    activity?.onBackPressed()
}

/**
 * Rotates about the view's centre over 200 ms. Because fillAfter is true, the icon keeps the end
 * angle after the animation finishes.
 */
fun rotateView(
    icon: ZIconFontTextView?,
    existingRotation: Float,
    to: Float,
) {
    val rotate =
        RotateAnimation(
            existingRotation,
            to,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
        )
    rotate.interpolator =
        DecelerateInterpolator()
    rotate.repeatCount = 0
    rotate.duration = 200
    rotate.fillAfter = true
    icon?.startAnimation(rotate)
}

fun setBorderStroke(
    view: View,
    color: Int
) {
    view.setCircleStrokeBackground(
        strokeColor = color,
        fillColor = null,
        strokeWidth = ChatUiKit.getPixelOffset(R.dimen.border_stroke_width),
    )
}

/**
 * Haptic feedback is turned on for the view before firing, so the tap is not suppressed by the
 * view's own setting.
 */
fun View.performHaptic() {
    isHapticFeedbackEnabled = true
    performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
}

/**
 * Any unrecognised type string matches no branch and leaves the current inputType unchanged. Note
 * that "phone" maps to the number class and "date" maps to the phone class.
 */
fun ChatInputTextField.applyInputType(type: String) {
    when (type) {
        "text" -> this.inputType = android.text.InputType.TYPE_CLASS_TEXT
        "numeric" -> this.inputType = android.text.InputType.TYPE_CLASS_NUMBER
        "phone" -> this.inputType = android.text.InputType.TYPE_CLASS_NUMBER
        "word_caps" -> this.inputType = android.text.InputType.TYPE_TEXT_FLAG_CAP_WORDS or android.text.InputType.TYPE_CLASS_TEXT
        "cap_sentence" -> this.inputType = android.text.InputType.TYPE_TEXT_FLAG_CAP_SENTENCES or android.text.InputType.TYPE_CLASS_TEXT
        "alphanumeric" -> this.inputType = android.text.InputType.TYPE_CLASS_TEXT
        "capitals" ->
            this.inputType =
                android.text.InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS or
                    android.text.InputType.TYPE_CLASS_TEXT
        "decimal" ->
            this.inputType =
                android.text.InputType.TYPE_CLASS_NUMBER or
                    android.text.InputType.TYPE_NUMBER_FLAG_DECIMAL
        "date" -> this.inputType = android.text.InputType.TYPE_CLASS_PHONE
    }
}

/**
 * topRadius and borderWidth are dimension resource ids, resolved through ChatUiKit. borderColor
 * defaults to the fill colour, which makes the border visually blend in.
 */
fun applyBubbleStyle(
    view: View?,
    colors: Int,
    topRadius: Int = R.dimen.size_20,
    borderColor: Int = colors,
    borderWidth: Int = R.dimen.border_stroke_width,
) {
    view?.setRectBackgroundWithDefaults(
        colors,
        ChatUiKit.getDimension(topRadius),
        borderColor,
        ChatUiKit.getPixelOffset(borderWidth),
    )
}

/**
 * Renders the data as markdown capped at two lines, then makes links in it clickable using the
 * text colour from the built ZTextData.
 */
fun ZTextView?.setTextData(textData: TextData?) {
    val body = this
    val data = ZTextData.Companion.create(12, textData)
    body.setMarkdownTextDataWithDefaults(data = data, isMarkdown = true, maxLines = 2)
    body?.linkifyText(data.getTextColor(body.context))
}

fun Activity.showToast(message: String?) {
    // Skipped for a finishing or destroyed activity, so no toast is shown for a closing screen.
    if (isFinishing || isDestroyed) return
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

fun Fragment.showFragmentToast(message: String?) {
    // Requires the fragment to be attached and its host activity to be alive.
    if (!isAdded) return
    val activity = activity ?: return
    if (activity.isFinishing || activity.isDestroyed) return
    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
}
