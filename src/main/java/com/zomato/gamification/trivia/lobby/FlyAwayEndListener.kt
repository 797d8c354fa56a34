/*
 * Once the animation it listens to ends, takes the view held in viewRef and flies it onto
 * anchorView. Both views are measured in window coordinates, and the view moves so its bottom
 * center lands on the anchor's bottom center while shrinking to the anchor's height.
 * FadeOutListener then takes over with parentGroup and container. If the anchor is missing or not
 * laid out yet, parentGroup is removed from container at once, and a null viewRef does nothing.
 */
package com.zomato.gamification.trivia.lobby

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.utils.rv.helper.ViewAnimations
import kotlin.jvm.internal.Ref

class FlyAwayEndListener(
    private val viewRef: Ref.ObjectRef<View?>,
    private val host: LobbyAnimationHelper,
    private val container: FrameLayout,
    private val parentGroup: LinearLayout,
    private val anchorView: ImageView?
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        val view = viewRef.element
        if (view != null) {
            // Without an anchor, or with one that still has zero size before layout, there is no
            // target to fly to, so the group is simply removed.
            if (anchorView == null) {
                container.removeView(parentGroup)
                return
            }
            if (anchorView.height == 0 || anchorView.width == 0) {
                container.removeView(parentGroup)
                return
            }

            val viewLocation = IntArray(2)
            view.getLocationInWindow(viewLocation)

            val anchorViewLocation = IntArray(2)
            anchorView.getLocationInWindow(anchorViewLocation)

            // Bottom edges are compared because the pivot below sits at the view's bottom.
            val viewY = viewLocation[1] + view.height
            val anchorViewY = anchorViewLocation[1] + anchorView.height

            (view.parent as? ViewGroup)?.let { viewParent ->
                (viewParent.parent as? ViewGroup)?.let { viewGrandParent ->
                    viewGrandParent.clipChildren = false // keeps the animation from being clipped by the grandparent
                }
            }

            view.pivotX = (view.width / 2).toFloat()
            view.pivotY = (view.height).toFloat()

            // A negative value moves the view up: a view bottom at 900 px and an anchor bottom at
            // 200 px give -700.
            val translationY = -(viewY - anchorViewY).toFloat()
            val translationX =
                ((anchorViewLocation[0] + (anchorView.width / 2)) - (viewLocation[0] + (view.width / 2))).toFloat()
            // scaleXY applies this ratio to both axes, so a 300 px view over a 60 px anchor ends
            // at 0.2 and keeps its aspect.
            val scaleY = (anchorView.height).toFloat() / (view.height).toFloat()

            val translateXAnimator = ViewAnimations.FACTORY.translateX(
                view, 700L, ViewAnimations.DECELERATE,
                0f,
                translationX
            )
            val translateYAnimator = ViewAnimations.FACTORY.translateY(
                view, 700L, ViewAnimations.DECELERATE,
                0f,
                translationY
            )
            val scaleAnimator = ViewAnimations.FACTORY.scaleXY(
                view, 700,
                1f,
                scaleY
            )

            val animatorSet = AnimatorSet()
            animatorSet.playTogether(translateXAnimator, translateYAnimator, scaleAnimator)

            // Setting the set's duration overrides the 700 ms given to each child, so all three
            // animators run for 2000 ms.
            animatorSet.duration = 2000L

            animatorSet.addListener(
                FadeOutListener(
                    parentGroup,
                    container
                )
            )
            animatorSet.start()
        }
    }
}
