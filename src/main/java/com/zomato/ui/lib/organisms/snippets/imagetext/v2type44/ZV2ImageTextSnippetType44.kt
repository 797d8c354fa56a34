/*
 * Renders a horizontal image-and-text snippet and runs its one-off and repeating animations.
 * setData binds margins, image, texts and tag, may schedule startContainerAnimations after a
 * delay, and then either applies the colour-switched look through applyColorSwitchData or paints
 * the plain background. startColorSwitchAnimations grows fillAnimContainer up to the screen width.
 * When it finishes, resetViewState restores the bound colours and sets shownViewBgAnimation, so
 * that data object skips the switch afterwards. The wobble chains freshly built animators through
 * listeners, and animationRepeatCount and wobbleRunId are the shared state that limits and cancels
 * those chains.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type44

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.BounceInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.animation.ScaleAnimation
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator

import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ColorSwitchData
import com.zomato.ui.atomiclib.data.image.ContainerAnimationConfig
import com.zomato.ui.atomiclib.data.text.ZTagData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.getScreenWidth
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setMarginsFromData
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.toPixels
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.rv.helper.ViewAnimations
import com.zomato.ui.lib.utils.ImageBounceAnimatorListener
import com.zomato.ui.lib.utils.ImageFadeOutAnimatorListener
import com.zomato.ui.lib.utils.ViewStyleUtils

/**
 * Horizontal LinearLayout that fills the parent width and wraps its height. Taps are forwarded to
 * interaction only after data has been bound.
 */
class ZV2ImageTextSnippetType44 @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_VALUE,
    interaction: SnippetClickListener? = null
) : LinearLayout(ctx, attrs, defStyleAttr), DataSetter<V2ImageTextSnippetDataType44> {

    /**
     * Set only by setData. Clicks, every animation method and resetViewState read it at the moment
     * they run.
     */
    var currentData: V2ImageTextSnippetDataType44? = null

    /**
     * Counts wobble cycles finished since the last startContainerAnimations. With
     * imageAnimationMaxRepeatCount 2, counts 0 and 1 each run a cycle and 2 stops the chain. A
     * missing max gives no wobble at all.
     */
    private var animationRepeatCount = 0

    /**
     * Generation token for wobble chains. startContainerAnimations increments it, and a pending
     * runnable or listener holding an older captured value quits, so a restart never leaves two
     * chains looping.
     */
    private var wobbleRunId = 0

    /**
     * Keyframes for ROTATION, in degrees, that swing both ways with shrinking amplitude and end at
     * 0 so the image settles upright.
     */
    private val imageShakeAnimDistanceArr by lazy { floatArrayOf(0f, -8f, 6f, -4f, 2f, -1f, 1f, -0.5f, 0f) }
    private val imageShakeStartDelay = 100L
    private val imageShakeDuration = 900L
    private val imageShakeAccelerateFactor = 1.6f

    /**
     * Share of the image height used for the upward lift: a 200 px tall image rises 35 px.
     * imageFirstBounceDistance is used only while the height is still 0.
     */
    private val imageFirstBounceHeightRatio = 0.175f
    private val imageFirstBounceDistance = toPixels(10).toFloat()
    private val imageFirstBounceStartDelay = 150L
    private val imageFirstBounceDuration = 300L

    private val imageBounceDuration = 500L

    /**
     * Used twice: before startContainerAnimations on bind and as the first wobble delay. A wobble
     * started on bind therefore waits 1000 ms, and the shake then adds its own 100 ms start delay.
     */
    private val imageAnimationDelay = 500L

    /**
     * Holds the colour-switch width animator started most recently.
     */
    internal var animator: ValueAnimator? = null
    val imageSize = resources.getDimensionPixelOffset(R.dimen.size_72)

    private val smallImageSize = resources.getDimensionPixelSize(R.dimen.size_51)
    /**
     * Used as the tag's left and right padding, with 0 when null.
     */
    val sidePadding: Int? = context?.resources?.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)

    private val contentContainer: LinearLayout
    /**
     * Overlay whose width animates from 0 to deviceWidth during the colour switch. It is otherwise
     * kept at width 0 and GONE.
     */
    var fillAnimContainer: View
    val image: ZRoundedImageView

    private val imageContainer: FrameLayout

    private val topTag: ZTag
    val subtitle: ZTextView
    val subtitle2: ZTextView
    val title: ZTextView

    /**
     * Custom getter: each read builds a new animator that brings translationY back to 0 with a
     * bounce over 500 ms, from wherever the lift left the image.
     */
    private val imageBounceAnimator: ObjectAnimator
        get() = ObjectAnimator.ofFloat(image, TRANSLATION_Y, 0f)
            .apply {
                duration = imageBounceDuration
                interpolator = BounceInterpolator()
            }

    /**
     * Each read builds a new lift animator. Because image.height is read at that moment, the lift
     * follows the laid-out size.
     */
    private val imageFirstBounceAnimator: ObjectAnimator
        get() = run {
            val initialHeight = image.height.takeIf { it != 0 }
            val distance = initialHeight?.let { it * imageFirstBounceHeightRatio }
                ?: imageFirstBounceDistance
            ObjectAnimator.ofFloat(image, View.TRANSLATION_Y, -distance).apply {
                this.interpolator = DecelerateInterpolator()
                startDelay = imageFirstBounceStartDelay
                duration = imageFirstBounceDuration
            }
        }

    /**
     * Each read builds a new shake animator, so listeners added in one wobble cycle never pile
     * onto the next.
     */
    private val imageShakeAnimator: ObjectAnimator
        get() = ObjectAnimator
            .ofFloat(
                image,
                ROTATION,
                *imageShakeAnimDistanceArr
            )
            .apply {
                interpolator = AccelerateInterpolator(imageShakeAccelerateFactor)
                startDelay = imageShakeStartDelay
                duration = imageShakeDuration
            }

    interface SnippetClickListener {
        fun v2ImageTextSnippetType44SnippetClick(data: V2ImageTextSnippetDataType44?)
    }

    val interaction: SnippetClickListener? = interaction

    /**
     * The colour-switch fill grows to this screen width, not to the snippet's own measured width.
     */
    internal val deviceWidth: Int = getScreenWidth()

    companion object {
        const val DEFAULT_VALUE = 0
    }

    init {
        inflate(ctx, R.layout.layout_v2_image_text_snippet_type_44, this)
        contentContainer = findViewById(R.id.content_container)
        fillAnimContainer = findViewById(R.id.fill_anim_container)
        image = findViewById(R.id.image)
        imageContainer = findViewById(R.id.imageContainer)
        topTag = findViewById(R.id.image_top_tag)
        subtitle = findViewById(R.id.subtitle)
        subtitle2 = findViewById(R.id.subtitle2)
        title = findViewById(R.id.title)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        orientation = HORIZONTAL
        // Set directly here because disableClipChildren below leaves out this view, which has no
        // parent yet during init.
        clipChildren = false
        // Lets the lifted, rotated or scaled image draw outside its containers by clearing
        // clipping on each inflated ancestor.
        disableClipChildren(image)

        setOnClickListener {
            currentData?.let { interaction?.v2ImageTextSnippetType44SnippetClick(it) }
        }
    }

    /**
     * An absent or unresolvable colour falls back to transparent, so a rebind never keeps an
     * earlier item's background.
     */
    private fun setSnippetBgColour(data: ColorData?) {
        val resolvedColor = resolveColorData(context, data)
        if (resolvedColor != null) {
            setBackgroundColor(resolvedColor)
        } else {
            setBackgroundColor(resources.getColor(R.color.color_transparent))
        }

    }

    /**
     * Switched look shown before the sweep. The snippet takes data.bgColor, while
     * fillAnimContainer is shown in the bound currentData.bgColor, so its growth paints the
     * regular colour across. Text colours come from data and default to white; subtitle2 reuses
     * subtitleColor. hideTag hides the tag; otherwise the tag is shown only when tagData is
     * present.
     */
    fun applyColorSwitchData(data: ColorSwitchData?) {
        val defaultColor = ContextCompat.getColor(context, R.color.sushi_white)
        fillAnimContainer?.visibility = View.VISIBLE
        setSnippetBgColour(data?.bgColor)
        context?.let {
            resolveColorData(it, currentData?.bgColor)?.let { color ->
                fillAnimContainer?.setBackgroundColor(color)
            }
        } ?: run {
            fillAnimContainer?.background = ContextCompat.getDrawable(context, R.color.sushi_white)
        }

        title?.setTextColor(
            context?.let { resolveColorData(it, data?.titleColor)
            } ?: defaultColor
        )

        subtitle?.setTextColor(
            context?.let {
                resolveColorData(it, data?.subtitleColor)
            } ?: defaultColor
        )

        subtitle2?.setTextColor(
            context?.let
            {
                resolveColorData(it, data?.subtitleColor) ?: defaultColor
            } ?: defaultColor

        )

        if (data?.hideTag==true){
            topTag?.visibility=GONE
        }
        else{
            if (currentData?.tagData != null) {
                topTag?.visibility=View.VISIBLE
            }
        }
    }

    /**
     * Walks up from view, clearing clipChildren on each ViewGroup it meets. It stops at the first
     * view without a parent, and that view itself is left unchanged.
     */
    fun disableClipChildren(view: View?) {
        if (view == null || view.parent == null) return
        (view as? ViewGroup)?.clipChildren = false
        (view.parent as? View)?.let { disableClipChildren(it) }
    }

    /**
     * End state after the colour sweep. Background and text colours are restored from the bound
     * data, with the title falling back to black and the subtitles to white. The fill is collapsed
     * and hidden, and the data is marked as shown.
     */
    fun resetViewState() {
        val defaultColor = ContextCompat.getColor(context, R.color.sushi_white)
        setSnippetBgColour(currentData?.bgColor)
        // Zeroing the width before hiding the fill makes the next sweep grow from 0.
        fillAnimContainer.layoutParams?.apply {
            width = 0
            fillAnimContainer.layoutParams = this
        }
        fillAnimContainer.setVisibility(View.GONE)
        title?.setTextColor(
            context?.let
            {
                resolveColorData(it, currentData?.titleData?.color) ?: ContextCompat.getColor(context, R.color.sushi_black)
            } ?: ContextCompat.getColor(context, R.color.sushi_black)
        )

        subtitle?.setTextColor(
            context?.let
            {
                resolveColorData(it, currentData?.subtitleData?.color) ?: defaultColor
            } ?: defaultColor
        )

        subtitle2?.setTextColor(
            context?.let
            {
                resolveColorData(it, currentData?.subtitle2Data?.color) ?: defaultColor
            } ?: defaultColor

        )

        // The flag lives on the data object, so a later setData or startColorSwitchAnimations with
        // this same instance skips the switch.
        currentData?.shownViewBgAnimation = true

        if (currentData?.tagData != null) {
            topTag?.visibility=View.VISIBLE
            // Pops the tag in from 20% to full size around its centre over one second.
            val topTagAnimation: Animation = ScaleAnimation(
                0.2f,
                1f,
                0.2f,
                1f,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f
            )
            topTagAnimation.interpolator = LinearOutSlowInInterpolator()
            topTagAnimation.duration = 1000
            topTag?.startAnimation(topTagAnimation)
        }
    }

    /**
     * One wobble cycle: after delay, a lift-then-bounce on translationY and a decaying rotation
     * start together. The lift ends at 150 + 300 = 450 ms and the bounce back at 950 ms, while the
     * shake ends at 100 + 900 = 1000 ms. The shake's end therefore schedules the next cycle,
     * imageAnimationRepeatInterval later (0 when missing).
     */
    fun runWobbleAnimation(animationConfig: ContainerAnimationConfig?, delay: Long) {
        if (animationRepeatCount >= (currentData?.imageAnimationMaxRepeatCount ?: 0)) {
            return
        }

        // Captured now so that callbacks firing later can tell whether a newer chain has replaced
        // this one.
        val runId = wobbleRunId
        val shakeAnimator = imageShakeAnimator
        val firstBounceAnimator = imageFirstBounceAnimator

        shakeAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                // A newer startContainerAnimations has run, so this chain ends without counting.
                if (runId != wobbleRunId) return
                animationRepeatCount++
                runWobbleAnimation(animationConfig, (currentData?.imageAnimationRepeatInterval ?: 0L))
            }
        })

        firstBounceAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                // Brings the image back down from the lift with a freshly built bounce animator.
                imageBounceAnimator.start()
            }
        })

        // The delay runs through the image's handler. The runId check drops a cycle whose chain
        // was replaced while it was waiting.
        image.postDelayed({
            if (runId != wobbleRunId) return@postDelayed
            firstBounceAnimator.start()
            shakeAnimator.start()
        }, delay)
    }

    /**
     * Handles every entry of the image's containerAnimation list by its type string and ignores
     * other types. A wobble entry resets the repeat count and invalidates any earlier chain before
     * it starts.
     */
    fun startContainerAnimations() {
        currentData?.imageData?.containerAnimation?.forEach {
            if (it.containerAnimationType == "wobble_with_y_axis_bounce") {
                animationRepeatCount = 0
                wobbleRunId++
                runWobbleAnimation(it.containerAnimationConfig, imageAnimationDelay)
            }
            else if (image?.let { imge -> it.containerAnimationType ==  "z_axis_bounce" } == true) {
                image?.let {img->
                    val scaleAnim = ViewAnimations.FACTORY.run {
                        // Scales the image to 1.45 over 450 ms with ImageBounceAnimatorListener
                        // attached.
                        scaleXY(img, 450L, 1.45f).apply {
                            addListener(ImageBounceAnimatorListener(img))
                        }
                    }
                    scaleAnim.start()

                }
            }
            else if (image?.let { imge -> it.containerAnimationType == "y_axis_bounce" } == true){
                image?.let {img->
                    val translateYAnimator: ValueAnimator = ViewAnimations.FACTORY
                        .run {
                            // Raises the image by toPixels(11) over 350 ms with
                            // ImageFadeOutAnimatorListener attached.
                            translateY(
                                img,
                                350L,
                                DecelerateInterpolator(),
                                -toPixels(11).toFloat()
                            ).apply {
                                addListener(ImageFadeOutAnimatorListener(img))
                            }
                        }
                    translateYAnimator.start()
                }
            }
        }
    }

    /**
     * Plays the switch only if the bound data has not shown it yet and entry 0 of
     * containerAnimation carries ColorSwitchData. Otherwise, including for an empty or missing
     * list, it just paints bgColor. All entries are then scanned, and each "color_switch" entry
     * schedules its own animator 500 ms later.
     */
    fun startColorSwitchAnimations() {

        if (currentData?.shownViewBgAnimation == false){
            currentData?.imageData?.containerAnimation?.let { getItemAt(0, it) }?.containerAnimationData
                .apply {
                    if (this is ColorSwitchData) {
                        applyColorSwitchData(currentData?.imageData?.containerAnimation?.let { getItemAt(0, it) }?.containerAnimationData as? ColorSwitchData)
                        currentData?.imageData?.containerAnimation?.forEach {
                            if(it.containerAnimationType == "color_switch"){
                                if (currentData?.shownViewBgAnimation == false)
                                fillAnimContainer?.postDelayed({
                                    // Grow the fill container across the snippet, then settle into the final colours
                                    animator = ValueAnimator.ofInt(0, deviceWidth).apply {
                                        // Reassigning layoutParams requests a new layout; changing
                                        // width alone would not resize the fill on screen.
                                        addUpdateListener { valueAnimator ->
                                            fillAnimContainer.layoutParams?.apply {
                                                width = valueAnimator.animatedValue as Int
                                                fillAnimContainer.layoutParams = this
                                            }
                                        }
                                        addListener(object : AnimatorListenerAdapter() {
                                            // Ending the sweep restores the normal colours and
                                            // marks the data, so this runs once per data object.
                                            override fun onAnimationEnd(animation: Animator) {
                                                resetViewState()
                                            }
                                        })
                                        start()
                                    }
                                }, 500)
                            }
                        }
                        // Returns so bgColor does not overwrite the switched background set by
                        // applyColorSwitchData.
                        return
                    }
                }
        }
        setSnippetBgColour(currentData?.bgColor)
    }

    override fun setData(data: V2ImageTextSnippetDataType44?) {
        // A null argument is ignored, which leaves the previous data and views in place.
        currentData = data ?: return
        setMarginsFromData(contentContainer, data.layoutConfig)
        ViewStyleUtils.applyFrameImageStyle(
            imageContainer = imageContainer,
            image = image,
            imageData = data.imageData,
            iconSizeValue = smallImageSize,
            needToUseDefaultWidthAndHeight = true
        )
        image.loadImageAndToggleVisibilityDefault(data.imageData, null)
        // imageAlpha is applied on every bind, so a recycled view does not keep an earlier item's
        // alpha.
        image.alpha=data.imageAlpha

        title?.apply {
            setMarkdownTextDataWithDefaults(
                data = ZTextData.create(35,data.titleData,colorResId = R.color.sushi_black)
            )
        }

        subtitle?.apply {
            setMarkdownTextDataWithDefaults(
                data =ZTextData.create(22,data.subtitleData,),
            )
        }

        subtitle2?.apply {
            setMarkdownTextDataWithDefaults(
                data =ZTextData.create(22,data.subtitle2Data, colorAttr = R.attr.themeColor500)
            )
        }

        topTag?.apply {
            setZTagDataWithVisibility(
                ZTagData.build(
                    data.tagData,
                    R.color.sushi_red_500,
                    textColorRes = R.color.sushi_white,
                    borderColorRes = R.color.sushi_red_500,
                    textSize = null
                )
            )
        }

        // Applied after setZTagDataWithVisibility on every bind.
        topTag?.setPadding(sidePadding ?: 0,0,sidePadding ?: 0,0)
        // The delayed start checks attachment, so a view detached within those 500 ms does not
        // animate. startContainerAnimations reads currentData when it runs, so a rebind in between
        // animates the newer data.
        if (data.startImageAnimationOnBind) {
            image?.postDelayed({
                if (image?.isAttachedToWindow == true) {
                    startContainerAnimations()
                }
            }, imageAnimationDelay)
        }

        // Same test as in startColorSwitchAnimations. Data with a pending switch shows the
        // switched colours at once, and the sweep is left to a later startColorSwitchAnimations
        // call.
        if (currentData?.shownViewBgAnimation  == false){
            currentData?.imageData?.containerAnimation?.let { getItemAt(0, it) }?.containerAnimationData
                .apply {
                    if (this is ColorSwitchData) {
                        applyColorSwitchData(currentData?.imageData?.containerAnimation?.let { getItemAt(0, it) }?.containerAnimationData as? ColorSwitchData)
                        return
                    }
                }
        }
        // Reached when there is no pending switch, or when entry 0 does not carry ColorSwitchData.
        setSnippetBgColour(currentData?.bgColor)


    }
}
