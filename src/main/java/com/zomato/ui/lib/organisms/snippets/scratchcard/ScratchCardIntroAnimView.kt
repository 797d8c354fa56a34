/*
 * Shows an intro overlay for a scratch card. setData lays out an image and a Lottie animation,
 * fades the view in while sliding the image up, and then reports onIntroEnd.
 * runTransitionOutAnimation later shrinks the image and moves it to a small target while fading
 * out the background and the Lottie view, then removes this view from its parent. Both paths read
 * currentData, so setData must run before the transition out does anything.
 */
package com.zomato.ui.lib.organisms.snippets.scratchcard

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import com.application.zomato.R
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.data.image.ImageType
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.utils.loadZImageAndToggleVisibility
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter

class ScratchCardIntroAnimView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null, var interaction: Interaction? = null) : FrameLayout(context, attrs), DataSetter<ScratchCardIntroAnimViewData> {

    /**
     * Every call site uses a safe call, so a null interaction simply skips these callbacks.
     */
    interface Interaction {
        fun onPrimaryTap()
        fun onIntroEnd()
        fun onTransitionOutEnd()
    }

    /**
     * Extra downward offset that setData adds to the image before sliding it back to its target
     * translation.
     */
    private val translationOffset = resources.getDimension(R.dimen.size_90)
    private val backgroundView: View
    private val imageView: ZRoundedImageView
    private val lottieView: ZLottieAnimationView

    init {
        inflate(context, R.layout.scratch_card_intro_anim_view, this)
        backgroundView = findViewById(R.id.backgroundColorView)
        imageView = findViewById(R.id.imageView)
        lottieView = findViewById(R.id.lottieAnimationView)

        // Sets a fixed starting width; setImageData later replaces these params with the data's
        // large width and height.
        val params = imageView.layoutParams
        params.width = imageWidth
        imageView.layoutParams = params

        setOnClickListener { interaction?.onPrimaryTap() }
    }

    /**
     * This getter has no backing field, so init can read it even though it is declared later.
     */
    private val imageWidth: Int
        get() = resources.getDimensionPixelOffset(R.dimen.size_51)

    private fun setImageData(data: ScratchCardIntroAnimViewData) {
        val width = data.imageLargeWidth
        val height = data.imageLargeHeight

        val params = LayoutParams(width, height)
        params.gravity = Gravity.CENTER_HORIZONTAL
        imageView.layoutParams = params

        imageView.translationY = data.imageTranslationY

        // A circle gets half its width as the corner radius; a width of 120 gives 60.
        if (data.imageData?.type == ImageType.CIRCLE) {
            imageView.setCornerRadius(width / 2f)
        } else {
            imageView.setCornerRadius(resources.getDimension(R.dimen.sushi_corner_radius_large))
        }

        imageView.loadZImageAndToggleVisibility(ZImageData.create(data.imageData), null)
    }

    private fun setLottieData(data: ScratchCardIntroAnimViewData) {
        lottieView.translationY = data.lottieTranslationY
        lottieView.setAnimationFromUrl(data.lottieUrl)
    }

    fun runTransitionOutAnimation() {
        // Without data there is nothing to animate, and onTransitionOutEnd is not called.
        val data = currentData ?: return
        val animationEndLambda = {
            interaction?.onTransitionOutEnd()
            visibility = View.GONE
            (parent as? ViewGroup)?.removeView(this)
        }

        val imageXToMove = data.imageSmallX
        // Subtracting this view's y turns the target into a position relative to this view;
        // imageSmallY 400 with y 100 gives 300.
        val imageYToMove = data.imageSmallY?.minus(y)

        // A missing or zero target skips the animation and ends at once: callback, hide, then
        // remove.
        if (imageXToMove == null || imageXToMove == 0f ||
                imageYToMove == null || imageYToMove == 0f) {
            animationEndLambda.invoke()
            return
        }

        // Only the end of the image animation runs the end lambda; the background and Lottie fades
        // share its delay and duration.
        imageView.animate()
                .scaleX(data.imageTransitionScaleFactor)
                .scaleY(data.imageTransitionScaleFactor)
                .x(imageXToMove)
                .y(imageYToMove)
                .setStartDelay(data.transitionStartDelay)
                .setInterpolator(DecelerateInterpolator())
                .setDuration(data.transitionDuration)
                .withEndAction { animationEndLambda.invoke() }
                .start()

        backgroundView.animate()
                .alpha(0f)
                .setStartDelay(data.transitionStartDelay)
                .setDuration(data.transitionDuration)
                .start()

        lottieView.animate()
                .alpha(0f)
                .setStartDelay(data.transitionStartDelay)
                .setDuration(data.transitionDuration)
                .start()

    }

    var currentData: ScratchCardIntroAnimViewData? = null

    companion object {
        const val fullAlpha = 1f
    }

    override fun setData(data: ScratchCardIntroAnimViewData?) {
        // The data is stored before the null check, so setData(null) clears it and a later
        // transition out does nothing.
        this.currentData = data
        if (data == null) return

        setImageData(data)
        setLottieData(data)

        // Start hidden with the image pushed down, then fade in and slide the image up
        alpha = 0f
        // This must follow setImageData, which resets translationY; imageTranslationY 20 with a
        // 270 px offset starts at 290 and animates back to 20.
        imageView.translationY += translationOffset

        visibility = View.VISIBLE

        animate()
                .alpha(fullAlpha)
                .setDuration(data.introAnimDuration)
                .withEndAction {
                    interaction?.onIntroEnd()
                }
                .start()

        imageView.animate()
                .translationY(data.imageTranslationY)
                .setInterpolator(DecelerateInterpolator())
                .setDuration(data.introAnimDuration)
                .start()

        lottieView.playAnimation()
    }

}
