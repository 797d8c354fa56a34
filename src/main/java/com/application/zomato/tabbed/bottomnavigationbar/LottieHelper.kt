/*
 * Starts loading up to three Lottie animations (initial, active and inactive) from their URLs as
 * soon as it is built, and plays the requested one on a given view. playAnimation uses the cached
 * composition if it has already arrived. Otherwise it attaches a CompositionLoadListener to the
 * pending task, which caches the result on the helper and then plays it. Each type keeps its data,
 * its task and its composition in parallel fields, selected by the same when on AnimationType.
 */
package com.application.zomato.tabbed.bottomnavigationbar

import android.animation.Animator
import android.content.Context
import android.view.View
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieListener
import com.airbnb.lottie.LottieTask
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.data.image.AnimationData

class LottieHelper(
    context: Context,
    private val initialData: AnimationData?,
    private val activeData: AnimationData?,
    private val inactiveData: AnimationData?
) {
    /**
     * Loading starts at construction, using the application context. A null data object or URL
     * leaves the task null, and then that type never plays.
     */
    private val initialTask = initialData?.url?.let {
        LottieCompositionFactory.fromUrl(context.applicationContext, it )
    }
    private val activeTask = activeData?.url?.let {
        LottieCompositionFactory.fromUrl(context.applicationContext, it )
    }
    private val inactiveTask = inactiveData?.url?.let {
        LottieCompositionFactory.fromUrl(context.applicationContext, it )
    }

    /**
     * Filled in by CompositionLoadListener. These stay null until a load delivers a non-null
     * result.
     */
    private var initialComposition: LottieComposition? = null
    private var activeComposition: LottieComposition? = null
    private var inactiveComposition: LottieComposition? = null

    enum class AnimationType { INITIAL, ACTIVE, INACTIVE }

    /**
     * Waits on one task for one animation type. When the result arrives, it caches it on the
     * helper and plays it on the given view.
     */
    class CompositionLoadListener (
        private val task: LottieTask<LottieComposition>,
        private val helper: LottieHelper,
        private val type: AnimationType,
        private val view: ZLottieAnimationView,
        private val data: AnimationData?,
        private val listener: Animator.AnimatorListener?
    ) : LottieListener<LottieComposition> {
        override fun onResult(result: LottieComposition?) {
            // Removes itself first, so each listener instance handles at most one result.
            task.removeListener(this)
            when (type) {
                // Caching the result lets later calls for this type play at once instead of
                // waiting on the task.
                AnimationType.INITIAL -> helper.initialComposition = result
                AnimationType.ACTIVE -> helper.activeComposition = result
                AnimationType.INACTIVE -> helper.inactiveComposition = result
            }
            result?.let {
                // Without data the animation plays once, since the repeat count falls back to 0.
                val repeatCount = data?.repeatCount ?: 0
                view.setComposition(it )
                view.repeatCount = repeatCount
                listener?.let { listener -> view.addAnimatorListener(listener) }
                // The view is shown only after a composition has been set on it.
                view.visibility = View.VISIBLE
                view.playAnimation()
            }
        }
    }

    fun playAnimation(
        type: AnimationType,
        view: ZLottieAnimationView,
        listener: Animator.AnimatorListener?,
        failureListener: LottieListener<*>?
    ) {
        val composition = when (type) {
            AnimationType.INITIAL -> initialComposition
            AnimationType.ACTIVE -> activeComposition
            AnimationType.INACTIVE -> inactiveComposition
        }
        val task = when (type) {
            AnimationType.INITIAL -> initialTask
            AnimationType.ACTIVE -> activeTask
            AnimationType.INACTIVE -> inactiveTask
        }
        val data = when (type) {
            AnimationType.INITIAL -> initialData
            AnimationType.ACTIVE -> activeData
            AnimationType.INACTIVE -> inactiveData
        }
        // The cached path repeats the listener's play steps, so both paths leave the view in the
        // same state.
        composition?.let {
            val repeatCount = data?.repeatCount ?: 0
            view.setComposition(it )
            view.repeatCount = repeatCount
            listener?.let { listener -> view.addAnimatorListener(listener) }
            view.visibility = View.VISIBLE
            view.playAnimation()
        } ?: kotlin.run {
            // Each call adds its own listener. Two calls made before the load finishes therefore
            // both play when it completes, and each listener removes only itself.
            task?.addListener(
                CompositionLoadListener(
                    task = task,
                    helper = this,
                    type = type,
                    view = view,
                    data = data,
                    listener = listener
                )
            )
            // The failure listener is attached to the same task, so a failed load goes to the
            // caller's listener rather than to the composition listener.
            failureListener?.let {
                // AnimationLoadCallback listens for Any (kind 0 takes the Throwable).
                @Suppress("UNCHECKED_CAST")
                task?.addFailureListener(
                    it as LottieListener<Throwable>
                )
            }
        }
    }
}
