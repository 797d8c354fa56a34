package com.application.zomato.tabbed.bottomnavigationbar

import android.animation.Animator
import android.content.Context
import android.view.View
import com.airbnb.lottie.n
import com.airbnb.lottie.s
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.data.image.AnimationData

/**
 * Plays one of three Lottie states on a view and caches each state's composition after its first
 * load.
 */
class LottieHelper(
    context: Context,
    private val initialData: AnimationData?,
    private val activeData: AnimationData?,
    private val inactiveData: AnimationData?
) {
    /**
     * A task exists only for states whose data has a url, and it is given the application context
     * rather than the caller's.
     */
    private val initialTask = initialData?.url?.let {
        com.airbnb.lottie.g.f(context.applicationContext, it )
    }
    private val activeTask = activeData?.url?.let {
        com.airbnb.lottie.g.f(context.applicationContext, it )
    }
    private val inactiveTask = inactiveData?.url?.let {
        com.airbnb.lottie.g.f(context.applicationContext, it )
    }

    private var initialComposition: com.airbnb.lottie.f? = null
    private var activeComposition: com.airbnb.lottie.f? = null
    private var inactiveComposition: com.airbnb.lottie.f? = null

    /**
     * Each state has its own data, task and cached composition.
     */
    enum class AnimationType { INITIAL, ACTIVE, INACTIVE }

    class CompositionLoadListener (
        private val task: s<com.airbnb.lottie.f>,
        private val helper: LottieHelper,
        private val type: AnimationType,
        private val view: ZLottieAnimationView,
        private val data: AnimationData?,
        private val listener: Animator.AnimatorListener?
    ) : n<com.airbnb.lottie.f> {
        /**
         * The result is cached even when null. A null cache makes the next playAnimation register
         * on the task again.
         */
        override fun onResult(result: com.airbnb.lottie.f?) {
            task.d(this)
            when (type) {
                AnimationType.INITIAL -> helper.initialComposition = result
                AnimationType.ACTIVE -> helper.activeComposition = result
                AnimationType.INACTIVE -> helper.inactiveComposition = result
            }
            result?.let {
                // Missing data means the animation plays once with no repeats.
                val repeatCount = data?.repeatCount ?: 0
                view.setComposition(it )
                view.repeatCount = repeatCount
                listener?.let { listener -> view.a(listener) }
                view.visibility = View.VISIBLE
                view.j()
            }
        }
    }

    fun playAnimation(
        type: AnimationType,
        view: ZLottieAnimationView,
        listener: Animator.AnimatorListener?,
        failureListener: n<Throwable>?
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
        // A cached composition plays at once, and the task is not touched.
        composition?.let {
            val repeatCount = data?.repeatCount ?: 0
            view.setComposition(it )
            view.repeatCount = repeatCount
            listener?.let { listener -> view.a(listener) }
            view.visibility = View.VISIBLE
            view.j()
        } ?: kotlin.run {
            task?.b(
                CompositionLoadListener(
                    task = task,
                    helper = this,
                    type = type,
                    view = view,
                    data = data,
                    listener = listener
                )
            )
            failureListener?.let {
                task?.a(
                    it
                )
            }
        }
    }
}
