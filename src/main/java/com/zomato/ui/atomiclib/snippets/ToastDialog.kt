/*
 * Shows a floating toast built from ToastType2ActionData, either wrapped in a borderless,
 * non-modal Dialog or as a bare view for callers that embed it. createToastView builds and binds
 * the view, and showToast wraps it in a dialog, places it at the top or bottom and schedules its
 * own dismissal from the ttl. showToastSafely decides whether to show at once or after the current
 * toast is dismissed. The companion keeps a weak reference to the latest dialog and one pending
 * show Runnable, which showToast, dismissCurrent, canShowToast and showToastSafely share and post
 * to the main looper.
 */
package com.zomato.ui.atomiclib.snippets

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import com.application.zomato.R
import com.library.zomato.ordering.utils.ThemeUtils
import com.zomato.ui.atomiclib.data.ToastType2ActionData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.AtomicSnippetListener.ActionListener
import com.zomato.ui.atomiclib.utils.DashedUnderlineConfig
import com.zomato.ui.atomiclib.utils.DashedUnderlineSpan
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.getActivity
import com.zomato.ui.atomiclib.utils.getScreenWidthPx
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.orEmptyString
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setIconDataWithFallback
import com.zomato.ui.atomiclib.utils.setSolidBackgroundWithRadius
import java.lang.ref.WeakReference

/**
 * Implements ActionListener only to forward button interactions to the listener it was given, if
 * any.
 */
class ToastDialog(
    private val listener: ActionListener?,
    context: Context
) : Dialog(context), ActionListener {

    /**
     * The transparent background lets the rounded container drawn in createToastView show its own
     * corners. FLAG_NOT_TOUCH_MODAL passes touches outside the toast to the window behind, and
     * clearing FLAG_DIM_BEHIND keeps the screen undimmed.
     */
    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.apply {
            setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
            setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
            )
            clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
    }

    /**
     * Both are copied from the data in showToast: ttl drives auto-dismissal and position picks top
     * or bottom placement.
     */
    var ttl : String? = null
    var position  : String? = null

    override fun handleButtonClickInteraction(data: ActionItemData?) {
        listener?.handleButtonClickInteraction(data)
    }

    companion object {
        private var currentDialog: WeakReference<ToastDialog>? = null

        /**
         * Only "Short" and "short" give 1000 ms and only "long" gives 3000 ms; null, "Long" or any
         * other value falls to 2000 ms.
         */
        fun getDurationMillis(ttl: String?) = when (ttl) {
            "Short", "short" -> 1000L
            "long" -> 3000L
            else -> 2000L
        }

        /**
         * The view is inflated without a parent, so layout params are set explicitly at the end.
         * Each tap target routes its clickAction through the holder's interaction.
         */
        fun createToastView(context: Context, data: ToastType2ActionData, listener: ActionListener?): View {
            val inflater = LayoutInflater.from(context)
            val view = inflater.inflate(R.layout.floating_toast_snippet, null)
            val viewHolder = ToastViewHolder(view, listener)
            // A colour from the data wins; with none, the background falls back to sushi_grey_900,
            // with corners rounded by the micro spacing.
            val bgColor = data.bgColor?.let {
                resolveColorData(viewHolder.container.context, it)
            } ?: viewHolder.container.resources.getColor(R.color.sushi_grey_900)
            setSolidBackgroundWithRadius(
                viewHolder.container.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro),
                bgColor,
                viewHolder.container
            )

            viewHolder.title.bindTextDataWithDefaults(
                ZTextData.create(23, data.title, textColorAttr = android.R.attr.textColorPrimaryInverse)
            )
            viewHolder.subtitle.bindTextDataWithDefaults(
                ZTextData.create(32, data.subtitle, textColorAttr = R.attr.themeColor400)
            )
            viewHolder.icon.setIconDataWithFallback(data.iconData)
            viewHolder.icon2.setIconDataWithFallback(data.iconData2)

            viewHolder.button?.setButtonData(data.buttonData, R.dimen.dimen_0)
            viewHolder.button?.setOnClickListener(data.buttonData?.clickAction?.let {
                View.OnClickListener { _ -> viewHolder.interaction?.handleButtonClickInteraction(it) }
            })
            viewHolder.image.loadImageAndToggleVisibilityDefault(data.imageData, null)

            viewHolder.container.setOnClickListener(data.clickAction?.let {
                View.OnClickListener { _ -> viewHolder.interaction?.handleButtonClickInteraction(it) }
            })

            viewHolder.icon2?.setOnClickListener(data.iconData2?.clickAction?.let {
                View.OnClickListener { _ -> viewHolder.interaction?.handleButtonClickInteraction(it) }
            })

            // Passing null to setOnClickListener does not undo the clickability an earlier
            // listener set, so clickable is cleared explicitly to keep icon2 from swallowing taps
            // meant for the container.
            if(data.iconData2?.clickAction == null) {
                viewHolder.icon2?.setOnClickListener(null)
                viewHolder.icon2?.isClickable = false
            }

            // A blank underlinedText is ignored; otherwise it is appended after a space to the
            // title, but only when the title has text of its own.
            val underlineText = data.underlinedText?.text?.takeIf { !it.isBlank() }
            if (underlineText != null) {
                data.title?.text?.let { parentText ->
                    viewHolder.title?.apply{
                        val context = viewHolder.container.context
                        val fullString = "$parentText $underlineText"
                        // The span covers exactly the appended part: for title "Order placed" and
                        // underline "Undo", fullString has length 17 and the span runs from 13 to
                        // 17.
                        val spannableString = SpannableStringBuilder(fullString).apply {
                            setSpan(
                                DashedUnderlineSpan(
                                    underlineText.orEmptyString(),
                                    DashedUnderlineConfig(
                                        color = ThemeUtils.resolveThemeColor(android.R.attr.textColorPrimaryInverse, context),
                                        dashGap = context.resources?.getDimension(R.dimen.sushi_spacing_micro) ?: 0f,
                                        dashLength = context.resources?.getDimension(R.dimen.sushi_spacing_between) ?: 0f,
                                        strokeWidth = context.resources?.getDimension(R.dimen.border_stroke_width) ?: 0f,
                                        mOffsetY = context.resources?.getDimension(R.dimen.sushi_spacing_micro) ?: 0f
                                    )
                                ),
                                length - underlineText.length,
                                length,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                        setText(SpannableString(spannableString), TextView.BufferType.SPANNABLE)
                    }
                }
            }
            view.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

            view.alpha = .9f
            return view
        }

        /**
         * Each call creates a fresh dialog and makes it the current one without dismissing any
         * earlier dialog; replacing the current toast is left to showToastSafely.
         */
        fun showToast(context: Context, data: ToastType2ActionData, listener: ActionListener?) {
            val dialog = ToastDialog(listener, context)
            val view = createToastView(context, data, listener)

            dialog.ttl = data.ttl
            dialog.position = data.position

            dialog.setContentView(view)

            currentDialog = WeakReference(dialog)

            val screenWidth = getScreenWidthPx(dialog.context)

            // The width leaves the page side spacing on both edges, so a 1080 px screen with 16 px
            // spacing gives 1048 px.
            val dialogWidth =
                screenWidth - 2 * dialog.context.resources.getDimensionPixelOffset(
                    R.dimen.sushi_spacing_page_side
                )

            dialog.window?.attributes?.apply {
                // Any position other than "bottom", including null, places the toast at the top.
                // Both vertical offsets come from the screen width, for example 216 px from the
                // bottom or 108 px from the top on a 1080 px wide screen.
                if (dialog.position == "bottom") {
                    windowAnimations = R.style.DialogAnimation
                    gravity = Gravity.BOTTOM
                    y = screenWidth / 5
                } else {
                    windowAnimations = R.style.DialogAnimationFromTop
                    gravity = Gravity.TOP
                    y = screenWidth / 10
                }

                dimAmount = 0.0f
                dialog.window?.setLayout(dialogWidth, WindowManager.LayoutParams.WRAP_CONTENT)
                x = 0
            }

            dialog.show()

            val ttl = dialog.ttl

            // With an "indefinite" ttl, nothing is scheduled here, so dismissal is left to
            // dismissCurrent, showToastSafely or user interaction.
            if (ttl != "indefinite") {
                val duration = getDurationMillis(ttl)
                Handler(dialog.context.mainLooper).postDelayed({
                    // Dismissed only while the context can still show a toast.
                    if (canShowToast(context)) dialog.dismiss()
                }, duration)
            }

            // On dismiss, this clears currentDialog only if it still points at this dialog, so a
            // newer toast stays tracked.
            dialog.setOnDismissListener(ToastDismissListener())
        }

        /**
         * Holds the delayed show posted by showToastSafely; it sets itself to null when it runs,
         * and the other paths reset it too.
         */
        private var dismissRunnable: Runnable? = null

        /** Forgets the current toast once it is dismissed (only if it is still the current one). */
        private class ToastDismissListener : android.content.DialogInterface.OnDismissListener {
            override fun onDismiss(dialog: android.content.DialogInterface?) {
                if (currentDialog?.get() === dialog) currentDialog = null
            }
        }

        /**
         * With no tracked dialog this returns before touching the pending show. Otherwise it hands
         * that show to removeCallbacks, dismisses the dialog only while it is showing and its
         * activity is alive, and forgets the dialog either way.
         */
        fun dismissCurrent() {
            val dialog = currentDialog?.get() ?: return
            dismissRunnable?.let {
                Handler(dialog.context.mainLooper).removeCallbacks(it)
            }
            dismissRunnable = null
            if (canShowToast(dialog.context)) {
                dialog.dismiss()
            }
            currentDialog = null
        }

        /**
         * Returns true only when the tracked dialog is showing and the context resolves to an
         * activity that is neither finishing nor destroyed; the context argument is used only for
         * the activity check.
         */
        fun canShowToast(context: Context): Boolean {
            val activity = context.getActivity()
            val dialog = currentDialog?.get()
            val isDialogShowing = dialog?.isShowing == true
            return isDialogShowing && activity != null && !activity.isDestroyed && !activity.isFinishing
        }

        /**
         * When a toast is showing, it is dismissed and a Runnable is posted to show the new one
         * 350 ms later. That Runnable shows it only if no tracked toast is showing by then and the
         * activity is still alive.
         */
        fun showToastSafely(context: Context, data: ToastType2ActionData, listener: ActionListener?) {
            if (canShowToast(context)) {
                currentDialog?.get()?.dismiss()
                val activity = context.getActivity()
                activity?.let {
                    dismissRunnable?.let {
                        Handler(activity.mainLooper).removeCallbacks(
                            it
                        )
                    }
                    dismissRunnable = Runnable {
                        dismissRunnable = null
                        if (!activity.isFinishing && !activity.isDestroyed &&
                            (currentDialog?.get()?.isShowing != true)
                        ) {
                            showToast(context, data, listener)
                        }
                    }
                    dismissRunnable?.let {
                        Handler(activity.mainLooper).postDelayed(
                            it,
                            350
                        )
                    }
                }
            } else {
                // When no toast is showing, the toast is shown at once unless the context is an
                // Activity that is finishing or destroyed; a non-Activity context always proceeds.
                // Any pending show is first handed to removeCallbacks and the field cleared.
                val activity = context as? Activity
                if (activity == null || (!activity.isDestroyed && !activity.isFinishing)) {
                    dismissRunnable?.let {
                        Handler(context.mainLooper).removeCallbacks(
                            it
                        )
                    }
                    dismissRunnable = null
                    showToast(context, data, listener)
                }
            }
        }

    }
}
