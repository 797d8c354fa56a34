/*
 * Builder gathers the settings, and build() takes or inflates the content, fills in its text and
 * background, and wraps it in a vertical LinearLayout. show() then displays that wrapper in a
 * PopupWindow: it first puts up an optional full-screen overlay window, measures the wrapper,
 * places it against the anchor's on-screen position by gravity, and may start a bounce animation.
 * Overlay taps and touches caught by the popup's interceptor go to the builder's listeners, and
 * the popup's dismiss listener tears down the overlay and the animator. The builder is held by
 * reference, so changes made to it after build() affect later show() calls; without a builder,
 * show and dismiss only toggle the view's visibility.
 */
package com.zomato.android.zcommons.view.nitro.nitroTooltip

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import com.application.zomato.R

/**
 * A tooltip bubble shown in a popup window next to an anchor view. Built through [Builder]; the
 * content is the builder's content view (or layout), wrapped in a vertical container so callers can
 * size it through [view]'s layout params after build().
 *
 * The second form wraps a tooltip view that is already part of a screen's layout ([rootView] with
 * its title and button); it is shown and hidden by the caller through the view's visibility.
 */
class NitroTooltip private constructor(private val builder: Builder?, contentView: View, container: View) {

    /** Wraps an inline tooltip view; [titleView] and [buttonView] are its title and button. */
    constructor(rootView: View) : this(null, rootView, rootView)

    /** The tooltip's content view. */
    val rootView: View = contentView
    /**
     * Same view as rootView under other names.
     */
    val view: View get() = rootView
    val tooltipView: View get() = rootView

    /** The view the popup shows: the content inside its container. */
    val popupView: View = container

    /**
     * Looked up on every read; the !! throws a NullPointerException when the content has no view
     * with this id, and the same holds for buttonView.
     */
    val titleView: TextView get() = rootView.findViewById<TextView>(R.id.title)!!
    val buttonView: TextView get() = rootView.findViewById<TextView>(R.id.button)!!

    /**
     * Assigned only when show() puts the popup on screen and never cleared, so isShowing follows
     * the window's own state.
     */
    private var popupWindow: PopupWindow? = null
    /**
     * Full-screen window beneath the bubble; stays null when the overlay is disabled, and is reset
     * to null on dismissal.
     */
    private var overlayWindow: PopupWindow? = null
    /**
     * Endless translation of rootView while animated; the popup's dismiss listener cancels it.
     */
    private var bounceAnimator: ObjectAnimator? = null

    val isShowing: Boolean
        get() = popupWindow?.isShowing == true

    /**
     * Searches the wrapper, which contains the content, so it finds the same views in both forms;
     * in the inline form the wrapper is the content itself.
     */
    fun findViewById(id: Int): View? = popupView.findViewById(id)

    /**
     * The rename is needed because this generic overload and the untyped one above erase to the
     * same JVM signature, findViewById(int) returning View.
     */
    @JvmName("findTypedViewById")
    fun <T : View> findViewById(id: Int): T? = popupView.findViewById(id)

    /** Shows the tooltip without arrows. */
    fun show() {
        // Ids of 0 skip both arrow lookups.
        show(0, 0)
    }

    /**
     * Shows the tooltip beside the anchor. The arrow with id [arrowUpId] is shown when the bubble
     * sits below the anchor, [arrowDownId] when it sits above; both stay hidden without showArrow.
     */
    fun show(arrowUpId: Int, arrowDownId: Int) {
        // Inline form: there is no window, so the view is just made visible.
        val b = builder ?: run {
            rootView.visibility = View.VISIBLE
            return
        }
        // Nothing is shown without an anchor or before the anchor is attached (no window token),
        // and a second call while showing is ignored.
        val anchor = b.anchorView ?: return
        if (isShowing || anchor.windowToken == null) return
        val context = b.context
        val metrics = context.resources.displayMetrics

        val gravity = b.gravity
        // Only TOP counts as above; with START, END, LEFT or RIGHT both arrows stay hidden,
        // because the up arrow needs BOTTOM.
        val above = gravity == Gravity.TOP
        val arrowUp = if (arrowUpId != 0) popupView.findViewById<View>(arrowUpId) else null
        val arrowDown = if (arrowDownId != 0) popupView.findViewById<View>(arrowDownId) else null
        arrowUp?.visibility = if (b.showArrow && gravity == Gravity.BOTTOM) View.VISIBLE else View.GONE
        arrowDown?.visibility = if (b.showArrow && above) View.VISIBLE else View.GONE

        // Overlay behind the bubble: dimmed unless transparent or disabled.
        if (!b.overlayDisabled) {
            val overlayView = View(context)
            // transparentOverlay defaults to true, so by default the overlay is fully clear yet
            // still catches taps. Otherwise, for example, overlayTransparency 0.25 gives 0.75 ×
            // 0.6 = 0.45, which becomes an alpha of 114 out of 255.
            val alpha = if (b.transparentOverlay) 0f else (1f - b.overlayTransparency).coerceIn(0f, 1f) * 0.6f
            overlayView.setBackgroundColor(Color.argb((alpha * 255).toInt(), 0, 0, 0))
            // A tap on the overlay counts as an outside touch: it fires the outside listeners and
            // then dismisses the tooltip unless it is locked.
            overlayView.setOnClickListener { v ->
                b.onOutsideClickListener?.onOutsideClick()
                b.onShowListener?.onClick(v)
                b.onAnchorTouchListener?.onClick(v)
                if (b.dismissOnOutsideTouch && !b.shouldLock) dismiss()
            }
            // Not focusable; it is shown before the bubble so the bubble's window is added on top
            // of it.
            val overlay = PopupWindow(
                overlayView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, false
            )
            overlay.isClippingEnabled = b.clippingEnabled
            overlay.showAtLocation(anchor, Gravity.NO_GRAVITY, 0, 0)
            overlayWindow = overlay
        }

        // The popup holds the container, not the content, so the bounce padding set below is part
        // of the measured size.
        val popup = PopupWindow(
            popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, b.focusable
        )
        popup.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        popup.isClippingEnabled = b.clippingEnabled
        // The interceptor receives ACTION_OUTSIDE only when the window is outside-touchable, so
        // dismissing on outside touch turns this on as well.
        popup.isOutsideTouchable = b.outsideTouchable || (b.dismissOnOutsideTouch && !b.shouldLock)
        // 4dp of elevation, for example 12px at density 3.
        if (b.shadowVisible && !b.shadowDisabled) popup.elevation = 4 * metrics.density
        // Int.MIN_VALUE means the style was not set, which keeps the platform's default window
        // animation.
        if (b.animationStyle != Int.MIN_VALUE) popup.animationStyle = b.animationStyle
        // Returning true consumes the event; false lets it go on to the popup's views.
        popup.setTouchInterceptor { v, event ->
            when (event.action) {
                // Consumed when it dismisses the tooltip; otherwise consumed only while shouldLock
                // is set.
                MotionEvent.ACTION_OUTSIDE -> {
                    b.onOutsideClickListener?.onOutsideClick()
                    b.onShowListener?.onClick(v)
                    b.onAnchorTouchListener?.onClick(v)
                    if (b.dismissOnOutsideTouch && !b.shouldLock) {
                        dismiss()
                        true
                    } else {
                        b.shouldLock
                    }
                }
                MotionEvent.ACTION_UP -> {
                    // Counts the tap only when it lands within the popup view's bounds; returning
                    // false still lets the content's own click handlers run.
                    if (event.x >= 0 && event.y >= 0 && event.x <= v.width && event.y <= v.height) {
                        b.onTooltipClickListener?.onTooltipClick()
                        b.onDismissListener?.onClick(v)
                        b.onCloseButtonTouchListener?.onClick(v)
                        if (b.dismissOnInsideTouch) dismiss()
                    }
                    false
                }
                else -> false
            }
        }
        // Runs however the popup closes, whether through dismiss(), an outside touch or the
        // system, so cleanup and the close callbacks always happen here.
        popup.setOnDismissListener {
            bounceAnimator?.cancel()
            bounceAnimator = null
            overlayWindow?.dismiss()
            overlayWindow = null
            b.listener?.onTooltipClosed()
            b.dismissListener?.onDismiss()
        }

        // Measure, then place the bubble on the preferred side of the anchor.
        val location = IntArray(2)
        anchor.getLocationOnScreen(location)
        // AT_MOST with the screen size lets wrap_content grow no larger than the screen.
        val widthSpec = View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.AT_MOST)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.AT_MOST)
        if (b.animated) {
            // Adds 6dp of padding on the side the bounce moves toward, for example ceil(6 × 2.75)
            // = 17px. The padding is set again on every animated show and is never removed.
            val room = Math.ceil(6.0 * metrics.density).toInt()
            popupView.setPadding(0, if (above) room else 0, 0, if (above) 0 else room)
        }
        popupView.measure(widthSpec, heightSpec)
        val w = popupView.measuredWidth
        val h = popupView.measuredHeight
        // The margin is truncated to whole pixels.
        val margin = b.margin.toInt()
        var x: Int
        var y: Int
        // Example for BOTTOM: an anchor at (100, 500) of size 200×80, a bubble of 300×120 and a
        // margin of 12 give x = 100 + (200 − 300)/2 = 50 and y = 500 + 80 + 12 = 592. With TOP, y
        // = 500 − 120 − 12 = 368.
        when (gravity) {
            Gravity.TOP -> {
                x = location[0] + (anchor.width - w) / 2
                y = location[1] - h - margin
            }
            Gravity.START, Gravity.LEFT -> {
                x = location[0] - w - margin
                y = location[1] + (anchor.height - h) / 2
            }
            Gravity.END, Gravity.RIGHT -> {
                x = location[0] + anchor.width + margin
                y = location[1] + (anchor.height - h) / 2
            }
            else -> {
                x = location[0] + (anchor.width - w) / 2
                y = location[1] + anchor.height + margin
            }
        }
        // Adds xOffset, then keeps the bubble inside the screen horizontally: for a width of 1080
        // and w = 300, x is clamped to the range 0–780. A bubble wider than the screen gets x = 0.
        // y is not clamped.
        x = (x + b.xOffset.toInt()).coerceIn(0, (metrics.widthPixels - w).coerceAtLeast(0))
        // Stored before the window is shown, so isShowing reports true from here on.
        popupWindow = popup
        popup.showAtLocation(anchor, Gravity.NO_GRAVITY, x, y)

        if (b.animated) {
            // The content moves 6dp into the padding and back, repeating forever; the distance is
            // negative (upward) when the bubble sits above the anchor.
            val distance = 6 * metrics.density * if (above) -1 else 1
            bounceAnimator = ObjectAnimator.ofFloat(rootView, View.TRANSLATION_Y, 0f, distance).apply {
                duration = b.animationDuration
                repeatMode = ValueAnimator.REVERSE
                repeatCount = ValueAnimator.INFINITE
                start()
            }
        }
        b.listener?.onTooltipShown(this)
    }

    /**
     * The inline form just hides the view. Otherwise, dismissing the popup runs its dismiss
     * listener, which also cancels the animator and fires the close callbacks.
     */
    fun dismiss() {
        if (builder == null) {
            rootView.visibility = View.GONE
            return
        }
        popupWindow?.takeIf { it.isShowing }?.dismiss()
        // The overlay is also closed here directly, which covers the case where the popup is no
        // longer showing and its dismiss listener does not run.
        overlayWindow?.dismiss()
        overlayWindow = null
    }

    /** Told when the tooltip is shown and when it closes. */
    interface Listener {
        fun onTooltipClosed()
        fun onTooltipShown(tooltip: NitroTooltip)
    }

    /**
     * Called from the popup's dismiss listener, after Listener.onTooltipClosed.
     */
    interface OnDismissListener {
        fun onDismiss()
    }

    interface TooltipListener {
        fun onShow()
        fun onDismiss()
    }

    /** The tooltip's two action buttons. */
    interface ActionListener {
        fun onPrimaryClick()
        fun onSecondaryClick()
    }

    interface ClickListener {
        fun onTooltipClicked()
    }

    /**
     * Called for every outside touch and every overlay tap, whether or not the tooltip then
     * dismisses.
     */
    interface OnOutsideClickListener {
        fun onOutsideClick()
    }

    /**
     * Called for an ACTION_UP inside the bubble's bounds.
     */
    interface OnTooltipClickListener {
        fun onTooltipClick()
    }

    /**
     * Tooltip settings. Several settings are reachable under more than one name (anchor/anchorView,
     * prefer/popupGravity/gravity, the margin names, the overlay names ...); each pair reads and
     * writes the same value.
     */
    class Builder(val context: Context) {
        var anchorView: View? = null
        var text: CharSequence? = null
        /**
         * build() puts text into the TextView with this id only when both this and text are set; a
         * missing id is ignored.
         */
        var textViewId: Int = 0
        var contentView: View? = null
        /**
         * Set through contentView(layoutRes); 0 means the default nitro_tooltip layout.
         */
        private var contentLayoutRes: Int = 0
        /**
         * show() reads this value: TOP places the bubble above the anchor, START/LEFT and
         * END/RIGHT place it beside, and any other value places it below.
         */
        var gravity: Int = Gravity.BOTTOM
        /** Distance from the anchor in pixels. */
        var margin: Float = 0f
        /**
         * Pixels added to the computed x before it is clamped.
         */
        internal var xOffset: Float = 0f
        var showArrow: Boolean = true
        var arrowWidth: Float = 0f
        var arrowPosition: Int = 0
        /**
         * Null keeps the content's own background; otherwise build() gives the body a rounded
         * rectangle in this colour.
         */
        var backgroundColor: Int? = null
        /**
         * In pixels; the background property converts it to and from dp.
         */
        var cornerRadius: Float = 0f
        var transparentOverlay: Boolean = true
        var overlayDisabled: Boolean = false
        var overlayOffset: Float = 0f
        /**
         * Clamped to 0–1, where higher means a lighter dim; ignored while transparentOverlay is
         * true.
         */
        var overlayTransparency: Float = 0f
        var dismissOnOutsideTouch: Boolean = true
        var dismissOnInsideTouch: Boolean = false
        /**
         * Blocks dismissal on outside touches and makes the interceptor consume them.
         */
        var shouldLock: Boolean = false
        var animated: Boolean = false
        /**
         * Milliseconds for one leg of the bounce.
         */
        var animationDuration: Long = 800L
        var animationStyle: Int = Int.MIN_VALUE
        var focusable: Boolean = false
        internal var outsideTouchable: Boolean = false
        /**
         * Elevation is applied only when this is true and shadowDisabled is false.
         */
        internal var shadowVisible: Boolean = true
        var shadowDisabled: Boolean = false
        var floatingStyle: Boolean = false
        internal var clippingEnabled: Boolean = true
        var showCloseIcon: Boolean = false
        var blurOnDoNothingClick: Boolean = false
        var anchorTouchThrough: Boolean = false
        var listener: Listener? = null
        var dismissListener: OnDismissListener? = null
        var onOutsideClickListener: OnOutsideClickListener? = null
        var onTooltipClickListener: OnTooltipClickListener? = null
        /** Told of a touch inside the tooltip. */
        var onDismissListener: View.OnClickListener? = null
        /** Told of a touch outside the tooltip. */
        var onShowListener: View.OnClickListener? = null
        var onAnchorTouchListener: View.OnClickListener? = null
        var onCloseButtonTouchListener: View.OnClickListener? = null

        /**
         * Each alias below forwards to its backing setting and holds no state of its own.
         */
        var anchor: View?
            get() = anchorView
            set(value) { anchorView = value }
        var prefer: Int
            get() = gravity
            set(value) { gravity = value }
        var popupGravity: Int
            get() = gravity
            set(value) { gravity = value }
        var marginFromAnchorView: Float
            get() = margin
            set(value) { margin = value }
        var slideMargin: Float
            get() = margin
            set(value) { margin = value }
        var anchorMargin: Float
            get() = margin
            set(value) { margin = value }
        var useTransparentOverlay: Boolean
            get() = transparentOverlay
            set(value) { transparentOverlay = value }
        var transparentBackground: Boolean
            get() = transparentOverlay
            set(value) { transparentOverlay = value }
        /**
         * Kotlin would name this setter setFocusable, the same JVM name as the focusable
         * property's setter, so it is renamed.
         */
        @set:JvmName("assignIsFocusable")
        var isFocusable: Boolean
            get() = focusable
            set(value) { focusable = value }
        var animStyleRes: Int
            get() = animationStyle
            set(value) { animationStyle = value }
        var eventListener: OnDismissListener?
            get() = dismissListener
            set(value) { dismissListener = value }
        var isDismissOnOutsideClick: Boolean
            get() = dismissOnOutsideTouch
            set(value) { dismissOnOutsideTouch = value }
        var dismissOnTap: Boolean
            get() = dismissOnOutsideTouch
            set(value) { dismissOnOutsideTouch = value }
        var arrowEnabled: Boolean
            get() = showArrow
            set(value) { showArrow = value }
        /**
         * Null when no colour is set. For example, cornerRadius 24px at density 3 reads back as
         * 8dp, and setting 8dp stores 24px. Setting null clears the colour and sets the radius to
         * 0.
         */
        var background: NitroTooltipBackground?
            get() = backgroundColor?.let { NitroTooltipBackground(it, (cornerRadius / context.resources.displayMetrics.density).toInt()) }
            set(value) {
                backgroundColor = value?.color
                cornerRadius = (value?.cornerRadiusDp ?: 0) * context.resources.displayMetrics.density
            }

        /**
         * Clears any view set earlier, so build() inflates this layout; setting contentView
         * afterwards overrides it again.
         */
        fun contentView(layoutRes: Int) {
            contentLayoutRes = layoutRes
            contentView = null
        }

        fun tooltipStyle(layoutRes: Int) = contentView(layoutRes)

        fun setView(layoutRes: Int) = contentView(layoutRes)

        /**
         * The builder-style setters need JvmName because the matching properties already have
         * setters with the same JVM name and parameter, such as setAnchorView(View).
         */
        @JvmName("withAnchorView")
        fun setAnchorView(view: View): Builder = apply { anchorView = view }

        @JvmName("withGravity")
        fun setGravity(gravity: Int): Builder = apply { this.gravity = gravity }

        fun setIsFocusable(focusable: Boolean): Builder = apply { this.focusable = focusable }

        fun setIsOutsideTouchable(outsideTouchable: Boolean): Builder = apply { this.outsideTouchable = outsideTouchable }

        fun setDismissOnTouchOutside(dismiss: Boolean): Builder = apply { dismissOnOutsideTouch = dismiss }

        fun setIsShadowVisible(visible: Boolean): Builder = apply { shadowVisible = visible }

        fun setIsAnimated(animated: Boolean): Builder = apply { this.animated = animated }

        @JvmName("withContentView")
        fun setContentView(view: View): Builder = apply { contentView = view }

        /**
         * For example, 8dp at density 2.5 gives a margin of 20px.
         */
        fun setMarginDp(marginDp: Int): Builder = apply { margin = marginDp * context.resources.displayMetrics.density }

        fun setIsClippingEnabled(enabled: Boolean): Builder = apply { clippingEnabled = enabled }

        @JvmName("withDismissListener")
        fun setDismissListener(listener: OnDismissListener?): Builder = apply { dismissListener = listener }

        fun setOffsetX(offsetX: Float): Builder = apply { xOffset = offsetX }

        fun build(): NitroTooltip {
            // The inflated view has no parent, so its layoutParams may be null; the addView below
            // then falls back to WRAP_CONTENT width.
            val content = contentView
                ?: LayoutInflater.from(context).inflate(
                    if (contentLayoutRes != 0) contentLayoutRes else R.layout.nitro_tooltip, null, false
                )
            if (textViewId != 0 && text != null) {
                content.findViewById<TextView>(textViewId)?.text = text
            }
            backgroundColor?.let { color ->
                // The bubble body is the tooltip_layout child when the content has one.
                val body = content.findViewById<View>(R.id.tooltip_layout) ?: content
                body.background = GradientDrawable().apply {
                    setColor(color)
                    this.cornerRadius = this@Builder.cornerRadius
                }
            }
            val container = LinearLayout(context)
            container.orientation = LinearLayout.VERTICAL
            (content.parent as? ViewGroup)?.removeView(content)
            // Keeps the content's own width (MATCH_PARENT or a fixed size) but always wraps its
            // height.
            container.addView(
                content,
                LinearLayout.LayoutParams(
                    content.layoutParams?.width ?: ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            )
            // Each build() creates a new container, and a content view passed in moves into it,
            // leaving any earlier tooltip's container.
            return NitroTooltip(this, content, container)
        }
    }
}

/** Bubble colour and corner radius (dp) of a tooltip. */
class NitroTooltipBackground(val color: Int, val cornerRadiusDp: Int)
