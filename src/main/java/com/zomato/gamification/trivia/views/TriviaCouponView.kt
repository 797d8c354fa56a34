/*
 * Stacks three layers in a FrameLayout: a full-width background image, a square
 * ZV2ImageTextSnippetType40 centred on top of it, and a centred Lottie animation above the
 * snippet. The snippet and animation are sized from half the display width. setData loads the
 * image, shows or hides the animation, and forwards the data to the snippet.
 */
package com.zomato.gamification.trivia.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.zomato.gamification.trivia.models.TriviaCouponSnippetType1Data
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibilityDefault
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type40.ImageTextInteraction
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type40.ZV2ImageTextSnippetType40

class TriviaCouponView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), DataSetter<TriviaCouponSnippetType1Data> {

    private val imageView = ImageView(context)
    private val animationView = ZLottieAnimationView(context)
    private val snippetView = ZV2ImageTextSnippetType40(context)
    /**
     * The setter passes the new value on to the snippet, so it takes effect whether it is set
     * before or after setData.
     */
    var interaction: ImageTextInteraction? = null
        set(value) {
            field = value
            snippetView.interaction = interaction
        }

    init {
        val displayMetrics = context.resources.displayMetrics
        val screenWidth = displayMetrics.widthPixels
        // Sizes are taken from the display width, not from the parent's measured width.
        val halfScreenWidth = screenWidth / 2

        imageView.layoutParams = LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        imageView.adjustViewBounds = true
        addView(imageView)
        val snippetWidth = halfScreenWidth
        // The height equals the width, so the snippet is a square half the screen wide.
        val snippetHeight = (halfScreenWidth* 1.0).toInt()
        snippetView.layoutParams = LayoutParams(
            snippetWidth,
            snippetHeight
        ).apply {
            gravity = Gravity.CENTER
        }
        addView(snippetView)


        animationView.layoutParams = LayoutParams(
            halfScreenWidth,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = Gravity.CENTER
        }
        animationView.adjustViewBounds = true
        animationView.scaleType = ImageView.ScaleType.CENTER_CROP
        animationView.bringToFront()
        // Making the animation non-clickable lets touches fall through to the snippet underneath.
        animationView.isClickable = false
        animationView.isFocusable = false
        // One more than the card elevation keeps the animation drawn above the snippet's card.
        // Elevation takes precedence over the order in which children were added.
        animationView.elevation = snippetView.cardElevation+1
        addView(animationView)
    }

    override fun setData(data: TriviaCouponSnippetType1Data?) {
        // Null data returns early, so the views keep whatever they last showed.
        if (data == null) return
        imageView.loadImageAndToggleVisibilityDefault(data.bgImage, null)
        // The animation view is shown and played only when a non-empty URL is present. Otherwise
        // it is set to GONE so it takes no space.
        if (data.bgImage?.animationData?.url.orEmpty().isNotEmpty()) {
            animationView.visibility = VISIBLE
            animationView.setAnimationFromUrl(data.bgImage?.animationData?.url)
            animationView.playAnimation()
        } else {
            animationView.visibility = GONE
        }
        snippetView.setData(data)
    }

    companion object {

    }
}
