/*
 * Builds a step-by-step spotlight tour and shows it over an activity's window. Callers enqueue
 * target views with hint and title text, call updateConfig() with an activity and style, and may
 * set a window and a finish listener before calling start(). start() builds a SpotlightView and
 * gives it the shared step queue, its child views, layout params, paints and listeners. It then
 * attaches the overlay to the window's decor view and fades it in. removeViewFromActivity()
 * detaches the overlay and drops the stored references, and the overlay is also given it as a
 * callback.
 */
package com.zomato.ui.android.tour

import android.animation.AnimatorInflater
import android.app.Activity
import android.content.res.Resources
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.TypedValue
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import com.application.zomato.R
import com.zomato.chatsdk.activities.ClickDispatcher
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.android.internal.listeners.DelayedClickListener
import com.zomato.ui.android.nitro.textViewNew.NitroTextView
import com.zomato.ui.android.tour.models.EraserType
import com.zomato.ui.android.tour.models.NextTouch
import com.zomato.ui.android.tour.models.SpotlightConfig
import com.zomato.ui.android.tour.models.TourItem
import com.zomato.ui.android.tour.target.ViewTarget
import com.zomato.ui.android.tour.utils.TourUtils
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.FontWrapper
import java.lang.ref.WeakReference
import java.util.LinkedList
import java.util.Queue

class TourManager {
    /**
     * The overlay built by start(). It is null before start() and after removeViewFromActivity().
     */
    private var spotlightView: SpotlightView? = null

    /**
     * This is the style copied in updateConfig(). While it is null, start() stops before anything
     * is attached.
     */
    private var config: SpotlightConfig? = null
    /**
     * This is public so callers can choose the window to draw over. start() falls back to the
     * activity's window.
     */
    var window: Window? = null
    /**
     * The activity is held weakly, so the manager does not keep it alive. start() does nothing
     * once the reference is cleared or the activity is collected.
     */
    private var activityRef: WeakReference<Activity?> = WeakReference<Activity?>(null)
    /**
     * Steps are kept in insertion order. This same queue object, not a copy, becomes the overlay's
     * stepQueue, so any change the overlay makes is seen here too.
     */
    private val list: Queue<TourItem> by lazy { LinkedList<TourItem>() }

    /**
     * No-op defaults let the overlay call listeners without null checks. Of these, only
     * finishListener has a setter in this class.
     */
    private var nextListener: (Int, NextTouch) -> Unit = { _, _ -> }
    private var skipListener: (Int) -> Unit = {}
    private var finishListener: () -> Unit = {}
    /**
     * start() writes this onto the last step's index field, replacing the R.string.next resource
     * that enqueue() stores on every step.
     */
    var doneStringRes: Int = R.string.done

    /**
     * Keeps only a weak reference to the activity. The config is copied with the current status
     * bar height, which start() uses to move the skip tip below the status bar.
     */
    fun updateConfig(activity: Activity, spotConfig: SpotlightConfig) {
        activityRef = WeakReference(activity)
        config =
            spotConfig.copy(statusBarHeight = ViewUtils.statusBarHeightFromApp)
    }

    /**
     * The window and overlay references are dropped after this. start() then returns early until
     * updateConfig() supplies an activity again.
     */
    fun removeViewFromActivity() {
        // If the window is null or its decor is not a ViewGroup, removal is skipped, but the
        // references below are still cleared.
        val decor = window?.decorView as? ViewGroup
        if (decor != null) {
            decor.removeView(spotlightView)
        }
        activityRef.clear()
        window = null
        spotlightView = null
    }

    fun setFinishListener(listener: () -> Unit) {
        finishListener = listener
    }

    fun start() {
        // the last step shows the done label on its button
        if (list.isNotEmpty()) {
            list.last().index = doneStringRes
        }

        val activity: Activity = activityRef.get() ?: return
        for (objItem in list) {
            val position = intArrayOf(0, 0)
            // If getView() returns null, position stays at (0, 0), which also stops the start.
            objItem.target.getView()?.run {
                getLocationInWindow(position)
            }
            // One unplaced target aborts the whole start. Nothing is built or attached, so start()
            // has to be called again later.
            if (position[0] == 0 && position[1] == 0) {
                // view not laid out yet
                return
            }
        }

        // The themed wrapper makes the overlay and its children resolve attributes from
        // R.style.AppTheme.
        spotlightView = SpotlightView(ContextThemeWrapper(activity, R.style.AppTheme))
        val spotView = spotlightView ?: return
        val style = config ?: return
        spotView.apply {
            // ViewGroups skip onDraw by default. Clearing the flag lets the overlay's own onDraw
            // run.
            setWillNotDraw(false)
            // A CLEAR xfermode erases pixels in the current layer. Drawing inside a hardware layer
            // confines that erasing to the overlay's own pixels.
            setLayerType(View.LAYER_TYPE_HARDWARE, null)
            // The overlay stays hidden until it has been added to the decor and its fade-in has
            // been started at the end of start().
            visibility = View.INVISIBLE
            this.style = style
            stepQueue = list
            stepIndex = 0
            // Focusable in touch mode lets requestFocus() succeed while the user is interacting by
            // touch.
            if (style.takeFocus) {
                isFocusableInTouchMode = true
                isFocusable = true
                requestFocus()
            }
            // The skip tip starts GONE. start() adds it and shows it only when style.canSkip is
            // true.
            tipView = NitroTextView(context).apply {
                setNitroTextViewType(13)
                setStateListAnimator(
                    AnimatorInflater.loadStateListAnimator(
                        context,
                        R.animator.scale_animator
                    )
                )
                isAllCaps = false
                // It is pushed down by the status bar height set in updateConfig().
                y = spotView.style.statusBarHeight.toFloat()
                setTextColor(spotView.style.nextButtonColor)
                text = context.getString(R.string.skip)
                background = context.getDrawable(R.drawable.tour_button_background)
                val padding = ResourceHelper.getDimensionPixelOffset(R.dimen.tour_skip_button_padding)
                // Horizontal padding is 1.5 times the vertical padding. For example, 16 px gives
                // 24 px left and right.
                setPadding((padding * 1.5).toInt(), padding, (padding * 1.5).toInt(), padding)
                setOnClickListener(ClickDispatcher(spotView,26))
                typeface = FontWrapper.getTypeface(FontWrapper.Fonts.Regular)
                visibility = View.GONE
            }

            // These place tipView in the overlay's top-end corner with equal margins on every
            // side.
            containerParams =
                FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    val margin = ResourceHelper.getDimensionPixelOffset(R.dimen.tour_skip_button_margin)
                    setMargins(margin, margin, margin, margin)
                    gravity = Gravity.TOP or Gravity.END
                }

            hintParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                weight = 1f
                gravity = Gravity.CENTER_HORIZONTAL
                val margin = ResourceHelper.getDimensionPixelOffset(R.dimen.tour_intro_next_button_margin)
                setMargins(margin, margin, margin, margin)
            }

            // This makes a square icon slot one third of the display height. For example, 2400 px
            // gives 800 x 800.
            tipParams = LinearLayout.LayoutParams(
                Resources.getSystem().displayMetrics.heightPixels / 3,
                Resources.getSystem().displayMetrics.heightPixels / 3
            ).apply {
                weight = 1f
                gravity = Gravity.CENTER_HORIZONTAL
            }

            nextButtonParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = Gravity.CENTER
            }

            // The advance button inside the intro panel. Its label comes from the overlay's
            // nextText, and its clicks go to NextClickListener.
            skipView = NitroTextView(context).apply {
                setNitroTextViewType(13)
                setStateListAnimator(
                    AnimatorInflater.loadStateListAnimator(
                        context,
                        R.animator.scale_animator
                    )
                )
                isAllCaps = false
                typeface = FontWrapper.getTypeface(FontWrapper.Fonts.Regular)
                text = spotView.nextText
                setTextSize(TypedValue.COMPLEX_UNIT_PX, spotView.style.nextButtonSize)
                setTextColor(spotView.style.nextButtonColor)
                background = context.getDrawable(R.drawable.tour_button_background)
                val padding = ResourceHelper.getDimensionPixelOffset(R.dimen.tour_intro_next_button_padding)
                setPadding((padding * 1.5f).toInt(), padding, (padding * 1.5f).toInt(), padding)
            }

            iconView =
                ImageView(context)
                    .apply {
                        // FIT_XY stretches the image to fill the square slot from tipParams.
                        scaleType = ImageView.ScaleType.FIT_XY
                        val padding = ResourceHelper.getDimensionPixelOffset(R.dimen.tour_intro_image_view_padding)
                        setPadding(padding, padding, padding, padding)
                    }

            footerParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                weight = 1f
                gravity = Gravity.CENTER_HORIZONTAL
                val margin = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                setMargins(margin, margin, margin, margin)
            }

            extraParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                weight = 0.5f
                gravity = Gravity.CENTER_HORIZONTAL
                val margin = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                topMargin = margin
                bottomMargin = margin
                val margin1 = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_alone)
                setMarginStart(margin1*2)
                setMarginEnd(margin1*2)
            }

            hintView = NitroTextView(context).apply {
                setNitroTextViewType(5)
                isAllCaps = false
                setTextSize(TypedValue.COMPLEX_UNIT_PX, spotView.style.titleSize)
                setTextColor(spotView.style.titleColor)
                typeface = FontWrapper.getTypeface(FontWrapper.Fonts.Regular)
                visibility = View.GONE
            }

            footerView = NitroTextView(context).apply {
                gravity = Gravity.CENTER_HORIZONTAL
                setTextSize(TypedValue.COMPLEX_UNIT_PX, spotView.style.subtitleSize)
                setTextColor(spotView.style.subtitleColor)
                this.isAllCaps = false
                typeface = FontWrapper.getTypeface(FontWrapper.Fonts.Regular)
                visibility = View.GONE
            }

            // Children run top to bottom as hint, icon, footer text, then the advance button.
            // Their weights of 1, 1, 0.5 and 1 share the leftover height.
            introLayout = LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                addView(hintView, footerParams)
                addView(iconView, tipParams)
                addView(footerView, extraParams)
                addView(skipView, hintParams)
            }

            // This runs after every child view and params object above is set, and before
            // nextButton gets its listener below.
            initViews()

            // Both handlers also set disableTouch, so taps made during a transition are ignored.
            skipView?.setOnClickListener(DelayedClickListener(NextClickListener(this)))

            nextButton?.setOnClickListener(DelayedClickListener(ButtonTouchHandler(this)))

            maskPaint =
                Paint().apply {
                    xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
                    flags = Paint.ANTI_ALIAS_FLAG
                }

            linePaint =
                Paint().apply {
                    isAntiAlias = true
                    isDither = true
                    this.style = Paint.Style.STROKE
                    strokeJoin = Paint.Join.ROUND
                    // Dashes are drawn 8 px on and 8 px off.
                    pathEffect = DashPathEffect(floatArrayOf(8f, 8f), 0f)
                    strokeCap = Paint.Cap.ROUND
                    // Here style is the local SpotlightConfig, because a local val takes priority
                    // over Paint's own style property.
                    strokeWidth = style.lineStroke.toFloat()
                    color = style.lineColor
                }

            // The listener values are copied now, so a setFinishListener() call after start() does
            // not reach this overlay.
            nextListener = this@TourManager.nextListener
            skipListener = this@TourManager.skipListener
            finishListener = this@TourManager.finishListener
            // This lets the overlay call back to detach itself and clear this manager's
            // references.
            removeViewFromActivity = this@TourManager::removeViewFromActivity
        }
        // A window the caller set wins; otherwise the current activity's window is used.
        if (window == null) {
            window = activity.window
        }

        // If the window is null or its decor is not a ViewGroup, the overlay is built but never
        // attached.
        val decor: ViewGroup? = window?.decorView as? ViewGroup

        decor?.run {
            addView(spotView)
            // The result of showNextTarget() is unused. Touch stays locked after the first target
            // is shown until something sets disableTouch back to false, as ReenableTouchRunnable
            // does.
            spotView.showNextTarget().run { spotView.disableTouch = true }
            spotView.run {
                // Inside spotView.run, both style and addView belong to the overlay, so the tip
                // becomes the overlay's child rather than the decor's.
                if (style.canSkip) {
                    addView(spotView.tipView, spotView.containerParams)
                    spotView.tipView?.startAnimation(
                        TourUtils.fadeAnim(
                            0f,
                            1f,
                            style.skipButtonFadeAnimDuration
                        )
                    )
                    spotView.tipView?.visibility = View.VISIBLE
                }
                // The whole overlay fades from 0 to 1 over baseFadeDuration, with
                // FadeInParentAction passed to TourUtils.fadeAnim as its action.
                startAnimation(TourUtils.fadeAnim(
                    0f,
                    1f,
                    style.baseFadeDuration,
                    FadeInParentAction(spotView)
                ))

                // The overlay is made visible right after its fade starts, so it is drawn while
                // the fade plays.
                visibility = View.VISIBLE
            }
        }
    }

    companion object {
        /**
         * JvmStatic lets Java call TourManager.enqueue(...) directly.
         */
        @JvmStatic
        fun enqueue(manager: TourManager, view: View, hint: String?, title: String?) {
            // A null hint or title becomes empty. Every step starts with the R.string.next label,
            // EraserType.DECIDE and 0f, and start() later swaps the last step's label for
            // doneStringRes.
            manager.list.add(TourItem(ViewTarget(view), hint.orEmpty(), title.orEmpty(), R.string.next, EraserType.DECIDE, 0f))
        }
    }
}
