/*
 * Runs the intro of a type-4 story fragment. On the first start it fades in the placeholder views
 * and sets isVideoPrepared. On end, once prepared, it waits 200 ms on the main looper, then hides
 * the progress bar and resumes the given animator.
 */
package com.library.zomato.ordering.zStories

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.os.Looper
import android.view.View
import com.zomato.commons.helpers.HandlerUtils

class ZStoryAnimatorListener(
    private val fragment: ZStoryFragmentType4,
    private val animator: ObjectAnimator
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        if (fragment.isVideoPrepared) {
            HandlerUtils.createHandler(Looper.getMainLooper()).postDelayed({
                // The delayed task can run after the fragment is detached, so it stops here
                // without touching the binding.
                if (!fragment.isAdded) return@postDelayed
                fragment.binding?.progressBar?.visibility = View.GONE
                animator.resume()
            }, 200)
        }
    }

    override fun onAnimationStart(animation: Animator) {
        super.onAnimationStart(animation)
        // The fade-in of the placeholder views runs only on the first start
        if (!fragment.isVideoPrepared) {
            val dummyAnimationView = fragment.binding!!.dummyAnimationView
            dummyAnimationView.alpha = 0f
            dummyAnimationView.visibility = View.VISIBLE
            dummyAnimationView.animate()
                    .alpha(1f)
                    .setDuration(fragment.animationDuration - 100)
                    .setListener(null)

            val animationMessage = fragment.binding!!.animationMessage
            animationMessage.alpha = 0f
            animationMessage.visibility = View.VISIBLE
            animationMessage.animate()
                    .alpha(1f)
                    .setDuration(fragment.animationDuration - 50)
                    .setListener(null)

            // With the flag set, later starts skip the fade and onAnimationEnd can resume the
            // animator.
            fragment.isVideoPrepared = true
        }
    }
}
