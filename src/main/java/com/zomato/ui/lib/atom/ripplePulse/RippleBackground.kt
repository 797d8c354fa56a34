/*
 * Draws a pulse of circles centred in this layout, configured from XML attributes and tied to the
 * host activity's lifecycle. init reads the attributes and builds one RippleCircle per ripple with
 * a shared paint and shared layout params. It also creates scale-X, scale-Y and alpha animators
 * for each circle, all played by a single AnimatorSet. startAnimation reveals the circles and
 * starts the set, stopAnimation ends it, and the animationRunning flag keeps each from acting
 * twice in a row. When the activity is destroyed, the view stops the animation, drops the
 * animators and unregisters itself.
 */
package com.zomato.ui.lib.atom.ripplePulse

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.application.zomato.R
import com.zomato.ui.lib.utils.getActivityFromContext
import unnamed.CartButtonStyleables

class RippleBackground : RelativeLayout, LifecycleEventObserver {

    companion object {
        private const val DEFAULT_RIPPLE_COUNT = 6
        private const val DEFAULT_DURATION = 3000
        private const val DEFAULT_MAX_SCALE = 6f
        /**
         * An animationMode value that staggers ripples by index; any other value takes the
         * shared-delay path.
         */
        private const val MODE_DELAYED = 1
    }

    private var rippleColor: Int = 0
    private var rippleStrokeWidth: Float = 0F
    private var rippleRadius: Float = 0F
    private var duration: Int = 0
    private var rippleCount: Int = 0
    private var rippleDelay: Int = 0
    private var maxScale: Float = 0F
    private var animationType: Int = 0
    private var animationMode: Int = 0
    private lateinit var paint: Paint
    private var animatorSet: AnimatorSet? = null
    private var animators: ArrayList<Animator>? = null
    private var rippleLayoutParams: LayoutParams? = null
    private val ripples = ArrayList<RippleCircle>()
    private var animationRunning = false

    /**
     * This constructor skips init, so no ripples, animators or lifecycle observer are created, and
     * startAnimation does nothing visible.
     */
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        init(context, attrs)
    }

    fun init(context: Context, attrs: AttributeSet?) {
        // In the layout editor init returns before any attributes are required, so the preview
        // shows no ripples.
        if (isInEditMode) return
        // A null attribute set throws before the view registers as an observer, and registration
        // happens only when the context resolves to an activity that is a LifecycleOwner.
        if (attrs == null) {
            throw IllegalArgumentException("Attributes should be provided to this view,")
        }
        (getActivityFromContext(context) as? LifecycleOwner)?.lifecycle?.addObserver(this)
        // Attributes are read by styleable index: 0 is color, 6 stroke width, 3 radius, 2
        // duration, 4 count, 5 max scale, 7 animation type and 1 mode. Each one falls back to a
        // resource or companion default.
        val typedArray =
            context.obtainStyledAttributes(attrs, CartButtonStyleables.RippleBackground)

        rippleColor = typedArray.getColor(
            0,
            ContextCompat.getColor(getContext(), R.color.rippleColor)
        )
        rippleStrokeWidth = typedArray.getDimension(
            6,
            getResources().getDimension(R.dimen.rippleStrokeWidth)
        )
        rippleRadius = typedArray.getDimension(
            3,
            getResources().getDimension(R.dimen.rippleRadius)
        )
        duration = typedArray.getInt(
            2,
            DEFAULT_DURATION
        )
        rippleCount = typedArray.getInt(
            4,
            DEFAULT_RIPPLE_COUNT
        )
        maxScale =
            typedArray.getFloat(5, DEFAULT_MAX_SCALE)
        animationType = typedArray.getInt(7, 0)
        animationMode = typedArray.getInt(1, 0)
        typedArray.recycle()

        // Spreads ripple start times evenly over one cycle, so the defaults of 3000 ms and 6
        // ripples give 500 ms; a ripple count of 0 throws ArithmeticException here.
        rippleDelay = duration / rippleCount
        paint = Paint()
        paint.isAntiAlias = true
        // Type 0 fills the circles and zeroes the stroke width, so each circle is drawn at full
        // size; any other type draws outlines.
        if (animationType == 0) {
            rippleStrokeWidth = 0f
            paint.style = Paint.Style.FILL
        } else {
            paint.style = Paint.Style.STROKE
        }
        paint.color = rippleColor
        // Each circle view is sized to fit the radius plus stroke on both sides and is centred, so
        // all ripples overlap; for example, radius 20 px with stroke 2 px gives a 44 px square.
        val rippleDiameter = ((rippleRadius + rippleStrokeWidth)*2).toInt()
        rippleLayoutParams = LayoutParams(
            rippleDiameter, rippleDiameter
        )
        rippleLayoutParams?.addRule(CENTER_IN_PARENT, TRUE)
        animatorSet = AnimatorSet()
        animatorSet!!.interpolator = AccelerateDecelerateInterpolator()
        animators = ArrayList<Animator>()

        for (i in 0 until rippleCount) {
            val rippleView =
                RippleCircle(getContext(), rippleStrokeWidth, paint)
            addView(rippleView, rippleLayoutParams)
            ripples.add(rippleView)
            // In delayed mode ripple i starts after i * rippleDelay (0, 500, ..., 2500 ms with the
            // defaults), grows from 1x to maxScale while fading from opaque to transparent, and
            // restarts forever. An animator's start delay applies only before its first run, so
            // the stagger persists across repeats.
            if (animationMode == MODE_DELAYED) {
                val scaleXAnimator =
                    ObjectAnimator.ofFloat(rippleView, "ScaleX", 1.0f, maxScale)
                scaleXAnimator.repeatCount = ObjectAnimator.INFINITE
                scaleXAnimator.repeatMode = ObjectAnimator.RESTART
                scaleXAnimator.startDelay = i.toLong() * rippleDelay
                scaleXAnimator.duration = duration.toLong()
                animators?.add(scaleXAnimator)
                val scaleYAnimator =
                    ObjectAnimator.ofFloat(rippleView, "ScaleY", 1.0f, maxScale)
                scaleYAnimator.repeatCount = ObjectAnimator.INFINITE
                scaleYAnimator.repeatMode = ObjectAnimator.RESTART
                scaleYAnimator.startDelay = i.toLong() * rippleDelay
                scaleYAnimator.duration = duration.toLong()
                animators?.add(scaleYAnimator)
                val alphaAnimator =
                    ObjectAnimator.ofFloat(rippleView, "Alpha", 1.0f, 0f)
                alphaAnimator.repeatCount = ObjectAnimator.INFINITE
                alphaAnimator.repeatMode = ObjectAnimator.RESTART
                alphaAnimator.startDelay = i.toLong() * rippleDelay
                alphaAnimator.duration = duration.toLong()
                animators?.add(alphaAnimator)
            } else {
                // Otherwise every ripple gets the same single delay, so all circles grow from 0
                // through 1, 2 and 3 to maxScale in step, fading from half to zero alpha.
                val scaleXAnimator =
                    ObjectAnimator.ofFloat(rippleView, "ScaleX", 0.0f, 1.0f, 2.0f, 3.0f, maxScale)
                scaleXAnimator.repeatCount = ObjectAnimator.INFINITE
                scaleXAnimator.repeatMode = ObjectAnimator.RESTART
                scaleXAnimator.startDelay = rippleDelay.toLong()
                scaleXAnimator.duration = duration.toLong()
                animators?.add(scaleXAnimator)
                val scaleYAnimator =
                    ObjectAnimator.ofFloat(rippleView, "ScaleY", 0.0f, 1.0f, 2.0f, 3.0f, maxScale)
                scaleYAnimator.repeatCount = ObjectAnimator.INFINITE
                scaleYAnimator.repeatMode = ObjectAnimator.RESTART
                scaleYAnimator.startDelay = rippleDelay.toLong()
                scaleYAnimator.duration = duration.toLong()
                animators?.add(scaleYAnimator)
                val alphaAnimator =
                    ObjectAnimator.ofFloat(rippleView, "Alpha", 0.5f, 0f)
                alphaAnimator.repeatCount = ObjectAnimator.INFINITE
                alphaAnimator.repeatMode = ObjectAnimator.RESTART
                alphaAnimator.startDelay = rippleDelay.toLong()
                alphaAnimator.duration = duration.toLong()
                animators?.add(alphaAnimator)
            }
        }

        // The set plays every animator at once, and their own start delays produce the offsets.
        animatorSet!!.playTogether(animators)
    }

    /**
     * Circles start INVISIBLE and are shown only here; the flag is set only when the set exists,
     * so a view built without init never counts as running.
     */
    fun startAnimation() {
        if(!animationRunning) {
            for(ripple in ripples)
                ripple.visibility = View.VISIBLE
            if (animatorSet != null) {
                animatorSet!!.start()
                animationRunning = true
            }
        }
    }

    fun stopAnimation() {
        if(animationRunning) {
            if (animatorSet != null) {
                // end() finishes the set and the flag resets, which lets a later startAnimation
                // run it again.
                animatorSet!!.end()
                animationRunning = false
            }
        }
    }

    /**
     * Writes the flag without touching the animators: true makes the next startAnimation skip, and
     * false makes stopAnimation skip.
     */
    fun setRippleAnimationRunning(animationRunning: Boolean) {
        this.animationRunning = animationRunning
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Only ON_DESTROY is handled: the animation stops and the animator list is cleared before
        // the view unregisters from the same activity's lifecycle.
        if (event == Lifecycle.Event.ON_DESTROY) {
            stopAnimation()
            animators?.clear()
            (getActivityFromContext(context) as? LifecycleOwner)?.lifecycle?.removeObserver(this)
        }
    }
}
