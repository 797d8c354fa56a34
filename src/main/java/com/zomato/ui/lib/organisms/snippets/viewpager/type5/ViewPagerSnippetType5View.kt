/*
 * Shows one pager card built from ViewPagerSnippetType5ItemData: five text rows, a right info
 * container with an optional coloured background, and either a Lottie animation or a static image.
 * setData stores the item, binds the texts, then the container background, then the image or
 * animation. The stored item's animationData is shared state. The end listener sets its
 * currentState to 2. onAttachedToWindow replays the animation only while currentState is 0, so a
 * finished animation is not restarted on reattach. Every path that cancels the animation removes
 * listeners first, so a cancel never reaches the end listener.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager.type5

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.application.zomato.R
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.loadZImageAndToggleVisibility
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setRectBackgroundWithDefaults
import com.zomato.ui.atomiclib.utils.setSolidBackgroundWithRadius
import com.zomato.ui.lib.organisms.snippets.viewpager.base.ViewPagerItemView

class ViewPagerSnippetType5View @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ViewPagerItemView<ViewPagerSnippetType5ItemData>(context, attrs, defStyle) {

    // The layout is added first, so the views below can be looked up.
    init {
        val view = LayoutInflater.from(context).inflate(R.layout.item_viewpager_type5, this, false)
        val bgColor = resources.getColor(R.color.sushi_white)
        val cornerRadius = resources.getDimensionPixelOffset(R.dimen.corner_radius_base)
            .toFloat()
        // The card's white rounded background uses corner_radius_base, not the sushi_corner_radius
        // held in cornerRadius, which only the right info container uses.
        setSolidBackgroundWithRadius(cornerRadius, bgColor, view)
        addView(view)
    }

    /**
     * The !! makes construction throw if the inflated layout lacks one of these ids.
     */
    private val image = findViewById<ZRoundedImageView>(R.id.image)!!
    private val lottieView = findViewById<ZLottieAnimationView>(R.id.lottieAnimationView)!!

    private val title = findViewById<ZTextView>(R.id.title)!!
    private val subtitle = findViewById<ZTextView>(R.id.subtitle)!!
    private val subtitle2 = findViewById<ZTextView>(R.id.subtitle2)!!
    private val subtitle3 = findViewById<ZTextView>(R.id.subtitle3)!!
    private val subtitle4 = findViewById<ZTextView>(R.id.subtitle4)!!
    private val rightInfoContainer = findViewById<LinearLayout>(R.id.rightInfoContainer)!!

    private var cornerRadius: Float = resources.getDimensionPixelOffset(R.dimen.sushi_corner_radius).toFloat()
    private var borderStrokeWidth: Int = resources.getDimensionPixelOffset(R.dimen.border_stroke_width)

    /**
     * Stays null until the first non-null setData; the animationData getter reads through it, so
     * the attach hook and the end listener always see the latest item.
     */
    private var itemData: ViewPagerSnippetType5ItemData? = null

    private val animationData
        get() = itemData?.imageData?.animationData

    /**
     * A Lottie progress of 1.0 is the final frame, so a non-animating item shows its finished
     * state.
     */
    val defaultProgress: Float = 1.0f


    /**
     * Animation data takes priority: with it the Lottie view is configured and shown; with null
     * data or no animationData, the Lottie view is hidden and the static image is loaded instead.
     */
    private fun setImageData(data: ImageData?) {
        data?.animationData?.let { animationData ->
            lottieView.apply {
                removeAllAnimatorListeners()
                cancelAnimation()
                // -1 repeats the animation indefinitely
                repeatCount = if (animationData.repeat != false) (animationData.repeatCount ?: -1) else 0
                repeatMode = 1
                // imageName wins over url; if both are null no animation is set, yet the view is
                // still made visible below.
                when {
                    animationData.imageName != null -> setAnimation(animationData.imageName!!)
                    animationData.url != null -> setAnimationFromUrl(animationData.url!!)
                }
                // A null animate counts as true, so only an explicit false skips playback.
                if (animationData.animate != false) {
                    removeAllAnimatorListeners()
                    addAnimatorListener(this@ViewPagerSnippetType5View.animationEndListener)
                    playAnimation()
                } else {
                    progress = defaultProgress
                }
                visibility = VISIBLE
            }
        } ?: run {
            lottieView.apply {
                removeAllAnimatorListeners()
                cancelAnimation()
                visibility = GONE
                loadZImageAndToggleVisibility(
                    image,
                    ZImageData.create(imageData = data,
                        circleFromDecoratorPx = R.color.color_transparent, option = 5),
                    null
                )
            }
        }
    }

    /**
     * Gives the right info container a bordered rectangle background, or clears it when bgColor2
     * does not resolve.
     */
    private fun setRightInfoContainerBg(data: ViewPagerSnippetType5ItemData) {
        val bgColor = context.resolveColorData(data.bgColor2)
        if (bgColor == null) {
            // Clearing keeps a reused view from showing the previous item's background.
            rightInfoContainer.background = null
            return
        }
        // With no border colour the stroke takes the fill colour, so the border blends into the
        // background.
        val strokeColor = context.resolveColorData(data.borderColor2) ?: bgColor
        rightInfoContainer.setRectBackgroundWithDefaults(
            bgColor = bgColor,
            cornerRadius = cornerRadius,
            strokeColor = strokeColor,
            strokeWidth = borderStrokeWidth,
        )
    }

    /**
     * Restarts playback for an item whose animation has not yet run, tracked by currentState being
     * 0.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        animationData?.apply {
            if (currentState == 0) {
                lottieView.apply {
                    removeAllAnimatorListeners()
                    addAnimatorListener(this@ViewPagerSnippetType5View.animationEndListener)
                    playAnimation()
                }
            }
        }
    }

    /**
     * Stops playback when the view leaves the window; listeners go first so the cancel does not
     * trigger the end listener.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        lottieView.run {
            removeAllAnimatorListeners()
            cancelAnimation()
        }
    }
     override fun setData(data: ViewPagerSnippetType5ItemData?) {
        // A null item leaves the previous content and stored itemData unchanged.
        if (data == null) return

        this.itemData = data

        title.bindTextDataWithDefaults(
            ZTextData.create(23, data.titleData)
        )

        subtitle.bindTextDataWithDefaults(
            ZTextData.create(13, data.subtitleData, textColorId = R.color.sushi_grey_700)
        )

        subtitle2.bindTextDataWithDefaults(
            ZTextData.create(39, data.subtitle2Data)
        )

        subtitle3.bindTextDataWithDefaults(
            ZTextData.create(32, data.subtitle3Data)
        )

        subtitle4.bindTextDataWithDefaults(
            ZTextData.create(13, data.subtitle4Data)
        )

        setRightInfoContainerBg(data)
        setImageData(data.imageData)
    }

    /**
     * Runs only when the Lottie animation reaches its end while attached by setImageData or
     * onAttachedToWindow.
     */
    private val animationEndListener = object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            animationData?.currentState = 2
        }
    }
}
