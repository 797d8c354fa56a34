/*
 * Shows a card with a top image, a subtitle and a title that cycles through the data's titles.
 * Each step of the cycle runs as a chain of callbacks. A fade-in end posts fadeOutRunnable after
 * 2500 ms, the fade-out end sets the next title, and TitleVisibleRunnable starts the next fade-in.
 * Each title therefore takes about 500 + 2500 + 500 = 3500 ms. setData breaks any running chain
 * before it starts a new one.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type9

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.loadImageWithDefaults
import com.zomato.ui.atomiclib.utils.setImageHeightByAspect
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.rv.helper.ViewAnimations

class V2RestaurantCardType9View @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(ctx, attrs, defStyleAttr), DataSetter<V2RestaurantCardDataType9> {

    /**
     * Read by TitleCycleListener on every step, so titles from new data take effect at once.
     */
    var currentData: V2RestaurantCardDataType9? = null
    private val topImageView: ZRoundedImageView
    val titleView: ZTextView
    private val subtitleView: ZTextView

    init {
        inflate(context, R.layout.v2_res_snippet_layout_type_9, this)
        topImageView = findViewById(R.id.top_image)
        titleView = findViewById(R.id.viewFlipper)
        subtitleView = findViewById(R.id.subtitle)
    }

    /**
     * Declared after init because Kotlin runs initializers in order, and titleView must already be
     * assigned when the animators are created.
     */
    val fadeInAnimator: ObjectAnimator = ViewAnimations.FACTORY.fadeIn(
        titleView, FADE_ANIM_DURATION
    )
    val fadeOutAnimator: ObjectAnimator = ViewAnimations.FACTORY.fadeOut(
        titleView, FADE_ANIM_DURATION
    )

    // Starts the fade-out after the hold. setData removes it, so a hold from the old data cannot
    // fade out the new title.
    val fadeOutRunnable = TitleFadeInRunnable(this)

    override fun setData(data: V2RestaurantCardDataType9?) {
        currentData = data

        setImageHeightByAspect(topImageView, data?.topImage, 1f, R.dimen.size_32)
        topImageView.loadImageWithDefaults(data?.topImage)

        subtitleView.setMarkdownTextDataWithDefaults(
            ZTextData.create(
                textSize = 26,
                textData = data?.subtitle,
                colorResId = R.color.sushi_grey_300
            )
        )

        // Listeners go before cancel, because Animator.cancel also calls onAnimationEnd; that
        // would otherwise schedule a fade-out or advance the title for the old data.
        fadeInAnimator.removeAllListeners()
        fadeOutAnimator.removeAllListeners()
        fadeInAnimator.cancel()
        fadeOutAnimator.cancel()
        titleView.removeCallbacks(fadeOutRunnable)

        data?.titles?.takeIf { it.isNotEmpty() }?.run {
            titleView.visibility = View.VISIBLE
            // A cancelled fade may have left the title partly transparent, so alpha is reset.
            titleView.alpha = 1f
            titleView.setMarkdownTextDataWithDefaults(
                ZTextData.create(
                    textSize = 26,
                    textData = currentData?.titles?.getItemAt(0),
                    colorResId = R.color.sushi_grey_300
                )
            )

            // size is that of the non-empty titles list used as the run receiver.
            val titleCount = size

            // Cycle through the titles with a fade out / fade in
            if(titleCount > 1) {
                // With a single title, no listeners are added and the first title stays shown
                // without animation.
                var index = 0
                fadeInAnimator.addListener(FadeEndListener(this@V2RestaurantCardType9View))
                fadeOutAnimator.addListener(TitleCycleListener(index, this@V2RestaurantCardType9View, titleCount))
                // This fade-in starts the cycle, and its end schedules the first fade-out.
                fadeInAnimator.start()
            }
        } ?: run {
            titleView.visibility = View.GONE
        }
    }

    companion object {
        /**
         * Length of each fade-in and fade-out, in milliseconds.
         */
        private const val FADE_ANIM_DURATION = 500L
    }
}
