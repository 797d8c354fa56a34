/*
 * A toggle button that shows either a static icon with instruction text or a Lottie animation for
 * its on and off states. setData must run first: it stores the SocialButtonConfig that every other
 * method reads, sets initial visibilities and installs the animator listener. updateState, or
 * either of its aliases, then picks what to show. When the on state animates, the listener first
 * hides the icon, then swaps the on-state icon back in once the animation ends.
 */
package com.zomato.ui.lib.organisms.snippets.icontext

import android.animation.Animator
import android.animation.LayoutTransition
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.application.zomato.R
import com.zomato.crystal.data.ResourceHelper
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.utils.setIconDataSimple

class ZIconWithLottie @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    /**
     * This block must come before the properties below, because Kotlin runs init blocks and
     * initializers in declaration order and the findViewById calls need the inflated children.
     */
    init {
        inflate(context, R.layout.icon_with_lottie, this)
        layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        elevation = context.resources.getDimensionPixelOffset(R.dimen.dimen_point_five).toFloat()

    }

    /**
     * Assigned only in setData; before that, state methods find no icons, titles or animation URL.
     */
    private var socialButtonConfig: SocialButtonConfig? = null
    /**
     * Kept so the next setData can remove it before adding its replacement.
     */
    private var animatorListener: Animator.AnimatorListener? = null
    private var iconView: ZIconFontTextView = findViewById(R.id.icon)
    private var circleView: FrameLayout = findViewById(R.id.circle)
    private var animationView: ZLottieAnimationView = findViewById(R.id.animation)
    private var instructionView: ZTextView = findViewById(R.id.instruction)

    /**
     * Runs after the views are found, so changes to the children's visibility are animated.
     */
    init {
        val layoutTransition = LayoutTransition()
        setLayoutTransition(layoutTransition)
    }

    //Start/Stop the Lottie animation considering the source of url, local file or remote url
    private fun setAnimation(isEnabled: Boolean) {
        if (isEnabled) {
            animationView.visibility = View.VISIBLE
            socialButtonConfig?.animationData?.url?.let { url ->
                when (url) {
                    "https://assets.example/data/file_assets/cc81da446f50d34dfae5ad8deb0dfd051636711883.json" -> {
                        animationView.setAnimation(R.raw.bookmark)
                    }
                    else -> animationView.setAnimationFromUrl(url)
                }
            }
            animationView.playAnimation()
        } else {
            animationView.visibility = View.GONE
            animationView.cancelAnimation()
            // Rewinds to the first frame so the next play starts from the beginning.
            animationView.progress = 0f
        }
    }

    //Sets the Icon data against the current state
    fun setIconData(isEnabled: Boolean, icon: ZIconData?) {
        iconView.visibility = View.VISIBLE
        iconView.setIconDataSimple(icon)
        if (isEnabled) {
            ResourceHelper.logger?.attachView(iconView)
        }
    }

    fun setToggleState(isEnabled: Boolean, isAnimationEnabled: Boolean) = updateState(isEnabled, isAnimationEnabled)

    /** Shows the icon marked or unmarked, as [updateState] does. */
    fun setMarkedState(isMarked: Boolean, isAnimationEnabled: Boolean) = updateState(isMarked, isAnimationEnabled)

    //Sets up the View against the Current state
    fun updateState(isEnabled: Boolean, isAnimationEnabled: Boolean) {

        // The icon starts hidden and only the icon branches show it again, so during an animation
        // it stays hidden until onAnimationEnd.
        iconView.visibility = View.GONE

        if (isEnabled) {
            // Example: updateState(true, true) with a URL plays the animation, and the title is
            // left to onAnimationStart. updateState(true, false), or a call with an empty URL,
            // shows the on icon and title at once.
            if (isAnimationEnabled && !socialButtonConfig?.animationData?.url.isNullOrEmpty()) {
                setAnimation(true)
            } else {
                setIconData(
                    isAnimationEnabled,
                    ZIconData.create(socialButtonConfig?.buttonStateON?.icon)
                )
                instructionView.text = socialButtonConfig?.buttonStateON?.title?.text
                setAnimation(false)
            }
        } else {
            setAnimation(false)
            setIconData(isAnimationEnabled,
                ZIconData.create(socialButtonConfig?.buttonStateOFF?.icon))
            instructionView.text = socialButtonConfig?.buttonStateOFF?.title?.text
        }

    }

    /* The Method will take up the data, update the Views shown on the screen and setup the Lottie animation with the Views*/
    fun setData(zIconButtonWithLottieData: SocialButtonConfig) {
        socialButtonConfig = zIconButtonWithLottieData
        // The instruction text is visible only when the on-state title has text.
        if (!socialButtonConfig?.buttonStateON?.title?.text.isNullOrEmpty()) {
            // The off-state title is read but does not affect the visibility
            socialButtonConfig?.buttonStateOFF?.title?.text
            instructionView.visibility = View.VISIBLE
        } else {
            instructionView.visibility = View.GONE
        }
        // This lasts only until updateState, whose setIconData call makes the icon visible.
        if (socialButtonConfig?.buttonStateON?.icon == null || socialButtonConfig?.buttonStateOFF?.icon == null) {
            iconView.visibility = View.GONE
        } else {
            iconView.visibility = View.VISIBLE
        }
        // Each call replaces the listener added by the previous call, so on a reused view the
        // handlers run once per animation event.
        animatorListener?.let { animationView.removeAnimatorListener(it) }
        val listener = object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animator: Animator) {}
            // Only the on branch of updateState starts the animation, so the end handler restores
            // the on-state icon, then hides and rewinds the animation view.
            override fun onAnimationEnd(animator: Animator) {
                //Remove the animation view from the screen after animation
                setIconData(false, ZIconData.create(socialButtonConfig?.buttonStateON?.icon))
                setAnimation(false)
            }

            override fun onAnimationCancel(animator: Animator) {}
            override fun onAnimationStart(animator: Animator) {
                //Hide the icon view while the Lottie animation plays
                instructionView.text = socialButtonConfig?.buttonStateON?.title?.text
                iconView.visibility = GONE
            }
        }
        animatorListener = listener
        animationView.addAnimatorListener(listener)

        iconView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceHelper.getDimensionSize(R.dimen.dimen_17).toFloat())
    }

    /**
     * False clears the circle's background entirely.
     */
    fun setIconBorderVisibility(show: Boolean) {
        if (show) {
            circleView.setBackgroundResource(R.drawable.bg_circle_favourite)
        } else {
            circleView.background = null
        }
    }

}
