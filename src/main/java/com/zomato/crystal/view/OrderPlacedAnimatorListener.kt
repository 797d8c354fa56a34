/*
 * Drives the steps around the order-placed animation on CrystalFragmentV2. On start, it gives
 * haptic feedback and plays a notification sound in a coroutine limited to three seconds, unless
 * hapticFeedback is false. On end, if an address visibility duration is set, it fills in the
 * secondary title and subtitle, then plays a combined scale, slide-up and fade-in AnimatorSet, and
 * OrderSuccessAnimListener listens to the scale. Otherwise, or when a needed view is null, it
 * calls observeCrystalResponse directly. On cancel, it hides the centre Lottie layout and observes
 * the response with the host's view lifecycle owner.
 */
package com.zomato.crystal.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.view.HapticFeedbackConstants
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.fragment.app.Fragment
import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.crystal.communicator.TextPayloadListener
import com.zomato.crystal.data.OrderSuccessData
import com.zomato.crystal.init.OrderTrackingSDK
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.helper.ViewAnimations
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.toPixels
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OrderPlacedAnimatorListener(
    private val orderSuccessData: OrderSuccessData,
    private val crystalFragment: CrystalFragmentV2,
    private val hostFragment: Fragment
) :
    Animator.AnimatorListener {
    override fun onAnimationEnd(animation: Animator) {
        // Only a non-null duration enables the secondary animation; here its value is sent only in
        // the analytics payload.
        if (orderSuccessData.addressVisibilityDuration != null) {
            with(crystalFragment) {
                // A new set is created on each end event and stored on the fragment rather than
                // kept locally.
                animatorSet = AnimatorSet()
                // Both texts start at zero alpha so the fade-ins below reveal them.
                centerSecondaryTitle?.apply {
                    alpha = 0f
                }
                centerSecondarySubtitle?.apply {
                    alpha = 0f
                }
                centerSecondaryTitle?.apply {
                    compoundDrawablePadding = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
                }
                // Null or empty texts still pass through here; the analytics flags below record
                // whether each one had text.
                centerSecondaryTitle.setMarkdownTextDataWithDefaults(
                    data = ZTextData.create(
                        47,
                        orderSuccessData.secondaryTitle,
                        colorResId = R.color.sushi_grey_900
                    )
                )
                centerSecondarySubtitle.setMarkdownTextDataWithDefaults(
                    data = ZTextData.create(
                        25,
                        orderSuccessData.secondarySubtitle,
                        colorResId = R.color.sushi_grey_600
                    )
                )
                // Scales the centre Lottie view over pipCheckDelay; OrderSuccessAnimListener
                // receives this animator's callbacks.
                val anim1 = centreLottieView?.let {
                    ViewAnimations.scaleXY(
                        it,
                        pipCheckDelay.toLong(),
                        dimAlpha
                    ).apply {
                        addListener(OrderSuccessAnimListener(crystalFragment, orderSuccessData))
                        interpolator = AccelerateDecelerateInterpolator()
                    }
                }

                // The negated toPixels(80) moves the text upward, and it uses the same
                // pipCheckDelay duration as the scale so the moves stay in step.
                val slideUp1 = centerSecondaryTitle?.let {
                    ViewAnimations.translateY(
                        it,
                        pipCheckDelay.toLong(),
                        AccelerateDecelerateInterpolator(),
                        -toPixels(80).toFloat()
                    )
                }
                // Each fade lasts 300 and starts together with the rest of the set, independent of
                // pipCheckDelay.
                val fadeIn1 = centerSecondaryTitle?.let { ViewAnimations.fadeIn(it, 300) }

                val slideUp2 = centerSecondarySubtitle?.let {
                    ViewAnimations.translateY(
                        it,
                        pipCheckDelay.toLong(),
                        AccelerateDecelerateInterpolator(),
                        -toPixels(80).toFloat()
                    )
                }
                val fadeIn2 = centerSecondarySubtitle?.let { ViewAnimations.fadeIn(it, 300) }

                // The fades are not checked because they depend on the same views as the slides,
                // so either both are null or neither is.
                if (anim1 != null && slideUp1 != null && slideUp2 != null) {
                    // Sends "1" or "0" for whether the title and subtitle have text, plus the
                    // duration; a titled, subtitle-less case with duration 2000 gives "1", "0",
                    // "2000".
                    TextPayloadListener.TextPayloadListenerDefaults.submitTextPayloadWithDefaults(
                        OrderTrackingSDK.orderTracking,
                        "OrderSuccessAnimationShown",
                        if (orderSuccessData.secondaryTitle?.text.isNullOrEmpty()) "0" else "1",
                        if (orderSuccessData.secondarySubtitle?.text.isNullOrEmpty()) "0" else "1",
                        orderSuccessData.addressVisibilityDuration.toString()
                    )
                    // GONE removes the centre Lottie text from layout while the set runs.
                    centreLottieText?.visibility = View.GONE
                    animatorSet?.playTogether(anim1, slideUp1, fadeIn1, slideUp2, fadeIn2)

                    // If the set is already running, it is cancelled first so it restarts from the
                    // beginning.
                    if (animatorSet?.isRunning == false) {
                        animatorSet?.start()
                    } else {
                        animatorSet?.cancel()
                        animatorSet?.start()
                    }
                } else {
                    // If the Lottie view or a text view is missing, the animation is skipped and
                    // the fragment moves straight on to the response.
                    crystalFragment.observeCrystalResponse()
                }
            }
        } else {
            crystalFragment.observeCrystalResponse()
        }
    }

    override fun onAnimationStart(animation: Animator) {
        // Haptics and sound run when hapticFeedback is null or true; only an explicit false turns
        // both off.
        if (orderSuccessData.hapticFeedback == null || orderSuccessData.hapticFeedback == true) {
            crystalFragment.centreLottieView?.performHapticFeedback(HapticFeedbackConstants.CONFIRM)

            // Runs on the main dispatcher, and failures reach MediaPlayerExceptionHandler instead
            // of crashing the app.
            crystalFragment.launch(Dispatchers.Main + MediaPlayerExceptionHandler(
                CoroutineExceptionHandler)) {
                // The sound call is limited to 3000 ms.
                playSoundWithTimeout(3000L, hostFragment, crystalFragment)
            }
        }
    }

    /**
     * A cancelled animation skips the success sequence and hides the centre Lottie layout.
     */
    override fun onAnimationCancel(animation: Animator) {
        crystalFragment.centreLottieLayout?.visibility = View.GONE
        // Observes only when the host currently has a view lifecycle owner; with no view, nothing
        // is registered.
        hostFragment.viewLifecycleOwnerLiveData.value?.let { owner ->
            crystalFragment.viewModel?.getCrystalResponseLiveData()?.observe(owner,
                crystalFragment.responseObserver
            )
        }
    }

    /**
     * Repeats need no handling.
     */
    override fun onAnimationRepeat(animation: Animator) {

    }
}
