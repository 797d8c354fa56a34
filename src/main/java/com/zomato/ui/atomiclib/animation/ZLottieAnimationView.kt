/*
 * Extends the Lottie view so that URL loads run through its own tracked task. Errors thrown while
 * playing or drawing go to a failure listener instead of propagating, and every text layer uses
 * the regular app font. setAnimationFromUrl moves the listener from the old task to the new one,
 * and AnimationFailureListener clears compositionTask when a load fails. bindAnimationData hides
 * the view when the URL is missing; otherwise it starts the load and playback.
 */
package com.zomato.ui.atomiclib.animation

import android.content.Context
import android.graphics.Canvas
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import com.airbnb.lottie.FontAssetDelegate
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieDrawable
import com.airbnb.lottie.LottieListener
import com.airbnb.lottie.LottieTask
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.utils.FontWrapper

class ZLottieAnimationView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                                     defStyleAttr: Int = 0) : LottieAnimationView(context, attrs, defStyleAttr) {

    @JvmField
    var compositionTask: LottieTask<LottieComposition>? = null

    /**
     * A single listener instance, so it can be detached from an older task.
     */
    @JvmField
    val compositionListener: LottieListener<LottieComposition> = LottieListener { composition ->
        setComposition(composition)
    }

    @JvmField
    var failureListener: LottieListener<Throwable>? = null

    init {
        setFontAssetDelegate(FONT_DELEGATE)
    }

    override fun playAnimation() {
        try {
            super.playAnimation()
        } catch (e: Throwable) {
            failureListener?.onResult(e)
        }
    }

    override fun onDraw(canvas: Canvas) {
        try {
            super.onDraw(canvas)
        } catch (e: Throwable) {
            // Hiding the view stops further onDraw calls, so a broken composition does not throw
            // on every frame.
            visibility = GONE
            failureListener?.onResult(e)
        }
    }

    override fun setAnimationFromUrl(url: String?) {
        // Detaching from the previous task keeps an earlier, slower load from replacing the
        // composition requested now.
        compositionTask?.removeListener(compositionListener)

        compositionTask = LottieCompositionFactory.fromUrl(context, url).apply {
            addListener(compositionListener)
            addFailureListener(AnimationFailureListener(this@ZLottieAnimationView, url))
        }
    }

    /**
     * Also kept locally so that playAnimation, onDraw and AnimationFailureListener can call it.
     */
    override fun setFailureListener(listener: LottieListener<Throwable>?) {
        super.setFailureListener(listener)
        failureListener = listener
    }

    companion object {

        @JvmField
        val FONT_DELEGATE = object : FontAssetDelegate() {
            override fun fetchFont(fontFamily: String): Typeface {
                return FontWrapper.getTypeface(FontWrapper.Fonts.Regular)
            }
        }

        fun bindAnimationData(view: ZLottieAnimationView, data: AnimationData?) {

            if (data?.url.isNullOrBlank()) {
                view.visibility = View.GONE
                return
            }

            view.setAnimationFromUrl(data?.url)
            // A null repeatCount makes the animation loop forever.
            view.repeatCount = data?.repeatCount ?: LottieDrawable.INFINITE
            view.playAnimation()

            view.visibility = View.VISIBLE
        }
    }
}
