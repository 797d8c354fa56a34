/*
 * Binds a ZV2ImageTextSnippetDataType7 into an inflated layout of child views: a Lottie animation
 * or a static image, an optional font icon, a title, a subtitle, a badge, a tag, the background
 * and the alpha. setData stores the item in the public data field, which the click handler passes
 * to interaction and which onShow and the end listener read through getAnimationData. Playback
 * starts on bind when animate allows it, and on onShow only while the animation data's
 * currentState equals DEFAULT_STATE. The end listener sets a different state, so a finished
 * animation is not replayed when the view is shown again.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Outline
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.zomato.R
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.loadZImageAndToggleVisibility
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setSolidBackgroundWithRadius
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ActionListener

class ImageTextSnippetType7View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: OnImageTextType7V2ClickListener? = null,
    val cornerRadiusDimen: Int = R.dimen.corner_radius_micro
) : ConstraintLayout(context, attrs, defStyleAttr),
    DataSetter<ZV2ImageTextSnippetDataType7>,
    ActionListener {
    /**
     * Stays null until setData receives a non-null item, so clicks before that pass null to the
     * listener.
     */
    @JvmField var data: ZV2ImageTextSnippetDataType7? = null

    private val defaultAlpha = 1f
    private val defaultProgress = 1f

    // Marks the animation as finished once it has played through
    private val animationEndListener = object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            getAnimationData()?.apply {
                // Any value other than DEFAULT_STATE makes onShow skip playback for this animation
                // data.
                currentState = 2
            }
        }
    }

    init {
        // Property initializers and init blocks run in declaration order, so inflation must come
        // before the findViewById lookups below, which need the inflated children.
        inflate(context, R.layout.layout_v2_image_text_snippet_type_7, this)
    }

    private val badgeView: View = findViewById(R.id.badge)
    private val circleView: FrameLayout = findViewById(R.id.circle)
    private val iconView: ZIconFontTextView = findViewById(R.id.icon)
    private val imageView: ImageView = findViewById(R.id.image)
    val lottieView: ZLottieAnimationView = findViewById(R.id.lottieAnimationView)
    private val tagView: ZTag = findViewById(R.id.tag)
    private val titleView: ZTextView = findViewById(R.id.title)
    private val subtitleView: ZTextView = findViewById(R.id.subtitle)

    init {
        setOnClickListener {
            interaction?.onImageTextType7V2Click(data)
        }
    }

    /**
     * Resolved once at construction; the same radius rounds both the badge outline and a rounded
     * background.
     */
    private val cornerRadiusPx = resources.getDimensionPixelOffset(cornerRadiusDimen).toFloat()
    private val animatedTitlePadding = resources.getDimensionPixelOffset(R.dimen.spacing_between_3dp)
    private val defaultTitlePadding = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)

    init {
        // The outline is a rounded rect covering the badge's current width and height, so the
        // clipped background colour set in setData shows rounded corners.
        badgeView.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View?, outline: Outline?) {
                view?.run {
                    outline?.setRoundRect(Rect(0, 0, width, height), cornerRadiusPx)
                    clipToOutline = true
                }
            }
        }
    }

    /**
     * Returns null when data, its imageData or its animationData is missing, and callers then skip
     * all animation work.
     */
    private fun getAnimationData() = data?.imageData?.animationData

    override fun onShow() {
        getAnimationData()?.apply {
            if (currentState == DEFAULT_STATE) {
                with(lottieView) {
                    // Clearing listeners first keeps repeated onShow calls from stacking several
                    // copies of the end listener.
                    removeAllAnimatorListeners()
                    addAnimatorListener(animationEndListener)
                    playAnimation()
                }
            }
        }
    }

    override fun onHide() = with(lottieView) {
        // The end listener is removed before the cancel, so this cancellation cannot run it and
        // change currentState.
        removeAllAnimatorListeners()
        cancelAnimation()
    }

    companion object {
        const val DEFAULT_STATE = 0
    }

    override fun setData(item: ZV2ImageTextSnippetDataType7?) {
        // A null item returns early and leaves the previous binding and data untouched.
        val data = item ?: return
        this.data = data

        // assign initial view state
        circleView.visibility = if (data.bgCircle) View.VISIBLE else View.INVISIBLE

        // bind data
        run {
            val animationData = data.imageData?.animationData
            if (animationData != null) {
                imageView.visibility = View.GONE
                with(lottieView) {
                    // The view may be reused with an earlier animation still running and its
                    // listener attached, so both are reset before the new data is applied.
                    removeAllAnimatorListeners()
                    cancelAnimation()
                    visibility = View.VISIBLE

                    // assign width and height
                    val lp = layoutParams
                    // Width and height strings are parsed as whole pixels: "48" gives 48 px, while
                    // "48dp" or null fails toIntOrNull and falls back to the size_24 dimension.
                    lp.width = animationData.width?.toIntOrNull()
                        ?: resources.getDimensionPixelOffset(R.dimen.size_24)
                    lp.height = animationData.height?.toIntOrNull()
                        ?: resources.getDimensionPixelOffset(R.dimen.size_24)
                    layoutParams = lp
                    // A repeat of null or true repeats repeatCount times, or without end when
                    // repeatCount is null; only an explicit false gives 0, so the animation plays
                    // once.
                    repeatCount = if (animationData.repeat != false) {
                        animationData.repeatCount ?: ValueAnimator.INFINITE
                    } else {
                        0
                    }

                    repeatMode = ValueAnimator.RESTART

                    // Assign animation
                    animationData.imageName?.apply {
                        // apply returns its receiver, so the url branch runs only when imageName
                        // is null; if both are null, no new animation is set.
                        setAnimation(this)
                    } ?: run {
                        animationData.url?.apply {
                            setAnimationFromUrl(this)
                        }
                    }

                    // assign animate
                    if (animationData.animate != false) {
                        removeAllAnimatorListeners()
                        addAnimatorListener(animationEndListener)
                        playAnimation()
                    } else {
                        // When animate is false, the progress is set to 1f so the last frame is
                        // shown without playing.
                        progress = defaultProgress
                    }
                }
                // A Lottie image takes animatedTitlePadding as the title's top padding, while a
                // static image takes defaultTitlePadding in the branch below.
                titleView.setPadding(
                    titleView.paddingLeft,
                    animatedTitlePadding,
                    titleView.paddingRight,
                    titleView.paddingBottom
                )
            } else {
                lottieView.visibility = View.GONE
                titleView.setPadding(
                    titleView.paddingLeft,
                    defaultTitlePadding,
                    titleView.paddingRight,
                    titleView.paddingBottom
                )
                lottieView.apply {
                    // The view is hidden, but a stale animation from an earlier bind is still
                    // stopped so it does not keep running.
                    removeAllAnimatorListeners()
                    cancelAnimation()
                }
                imageView.visibility = View.VISIBLE
                loadZImageAndToggleVisibility(
                    imageView,
                    data.imageData,
                    null
                )
            }
        }

        data.iconData?.let {
            // The icon shows only when iconData exists and its icon text is not null or empty;
            // either missing level hides it with GONE.
            it.icon.takeIf { it.isNullOrEmpty().not() }?.run {
                iconView.text = this
                iconView.run {
                    it.size?.toFloat()
                        ?.let {
                            setTextSize(it)
                        }
                    setTextColor(it.getColor(context))
                }
                iconView.visibility = View.VISIBLE
            } ?: iconView.setVisibility(View.GONE)
        } ?: iconView.setVisibility(View.GONE)

        titleView.bindTextDataWithDefaults(
            data.titleData
        )

        subtitleView.bindTextDataWithDefaults(
            data.subtitleData
        )

        // bind badge
        data.badge?.run {
            // The badge is visible only when it exists and its colour resolves to a non-null
            // value; otherwise it is GONE.
            resolveColorData(
                context,
                badgeColor
            )?.let {
                badgeView.setBackgroundColor(it)
                badgeView.visibility = View.VISIBLE
            } ?: badgeView.setVisibility(View.GONE)
        } ?: badgeView.setVisibility(View.GONE)

        tagView.setZTagDataWithVisibility(data.tagData)

        // set background
        data.bgColor?.run {
            // A rounded background uses the shared corner radius when bgRounded is true; a plain
            // colour is used otherwise, and a null bgColor clears the background entirely.
            getColor(context)
                .let { color ->
                    if (data.bgRounded) {
                        setSolidBackgroundWithRadius(
                            cornerRadiusPx,
                            color,
                            this@ImageTextSnippetType7View
                        )
                    } else {
                        setBackgroundColor(color)
                    }
                }
        } ?: setBackground(null)

        // A missing alpha falls back to 1f, so a reused view never keeps the fade from an earlier
        // item.
        alpha = data.alpha?.toFloat() ?: defaultAlpha
    }
}
