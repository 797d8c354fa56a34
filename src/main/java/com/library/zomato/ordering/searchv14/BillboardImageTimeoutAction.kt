/*
 * Starts fetching the billboard's Lottie animation from its URL inside a 3000 ms timeout and
 * registers success and failure listeners. It then swaps the fragment's placeholder for the
 * animation view and starts playback without waiting for the load to finish.
 */
package com.library.zomato.ordering.searchv14

import android.animation.ValueAnimator
import android.view.View
import com.airbnb.lottie.LottieCompositionFactory
import com.library.zomato.ordering.searchv14.data.SearchData
import kotlinx.coroutines.withTimeout

class BillboardImageTimeoutAction(private val fragment: SearchV14Fragment,
                                  private val billBoardInfo: SearchData.BillBoardInfo) {
    suspend fun loadBillboardImage() = withTimeout(3000L) {

        // Taken before the fetch begins and handed to the success listener along with the
        // fragment.
        val startTimestamp = System.currentTimeMillis()

        val task = LottieCompositionFactory.fromUrl(fragment.context, billBoardInfo.image?.animationData?.url)
        task.addListener(LottieLoadedListener(fragment, startTimestamp))
        task.addFailureListener(LottieLoadFailedListener(fragment, billBoardInfo))
        fragment.billboardImagePlaceholder?.visibility = View.GONE
        fragment.billboardAnimationView?.visibility = View.VISIBLE
        fragment.billboardAnimationView?.repeatMode = ValueAnimator.RESTART
        // Null animation data or a null repeat count means endless repetition; a count of 2 with
        // RESTART plays three times in total.
        fragment.billboardAnimationView?.repeatCount = billBoardInfo.image?.animationData?.repeatCount ?: ValueAnimator.INFINITE
        fragment.billboardAnimationView?.playAnimation()
    }
}
