/*
 * Applies the listener's actions to views. DRAG moves a view on the spot by setting translationY.
 * SWIPE and PULL go through CommonAnimationUtil for a spring translation whose finish resets
 * translationY to 0 and then calls onComplete. The list variant makes one entry per view, in
 * order, through the single-view method.
 */
package com.calvizo.calvizoCommonsKit.ui.animation.plp

import android.view.View
import androidx.dynamicanimation.animation.SpringAnimation
import com.calvizo.calvizoCommonsKit.ui.animation.common.CommonAnimationUtil
import com.calvizo.calvizoCommonsKit.ui.animation.common.DragAndPullHandler
import com.calvizo.calvizoCommonsKit.ui.animation.common.DragAndPullHandler.Actions
import com.calvizo.calvizoCommonsKit.ui.snippets.autoSwitchCategoryCard.PullDirection

object PlpAnimationUtil {

    /**
     * Applies the vertical translation for every view in the passed [viewList]
     * depending upon the incoming [action] and [direction], and returns the resulting animations.
     */
    fun performAndGetViewListTranslationAnimation(
        viewList: List<View>,
        action: DragAndPullHandler.Actions,
        direction: PullDirection,
        dragOffset: Float,
        viewHeight: Int,
        getBottomOffset: () -> Float = { 0f }
    ) : ArrayList<SpringAnimation?> {
        // Sized to the view list; entries stay null for DRAG, so indexes match viewList.
        return ArrayList<SpringAnimation?>(viewList.size).apply {
            viewList.forEach { view ->
                PlpAnimationUtil.performAndGetViewTranslation(
                    view,
                    action,
                    direction,
                    dragOffset,
                    viewHeight,
                    getBottomOffset = getBottomOffset,
                ).also { add(it) }
            }
        }
    }

    fun performAndGetViewTranslation(
        view: View,
        action: DragAndPullHandler.Actions,
        direction: PullDirection,
        dragOffset: Float,
        viewHeight: Int,
        getTopOffset: () -> Float = { 0f },
        getBottomOffset: () -> Float = { 0f },
        onComplete: () -> Unit = {}
    ): SpringAnimation? = when (action) {
        Actions.DRAG ->  {
            view.apply {
                // The base offset comes from getTopOffset only for UP; DOWN and NONE use
                // getBottomOffset. For example, UP with a top offset of 20 and dragOffset 30 gives
                // translationY 50.
                val offset = when (direction) {
                    PullDirection.UP -> getTopOffset()
                    else -> getBottomOffset()
                } + dragOffset

                translationY = offset
            }
            // DRAG sets the translation directly and so has no animation to return.
            null
        }
        Actions.SWIPE -> {
            // Targets viewHeight for UP and its negative for DOWN (300 gives 300 or -300);
            // onFinish puts translationY back to 0 before onComplete runs.
            CommonAnimationUtil.createVerticalTranslationAnimation(
                view,
                when (direction) {
                    PullDirection.NONE -> 0f
                    PullDirection.UP -> viewHeight.toFloat()
                    PullDirection.DOWN -> -1 * viewHeight.toFloat()
                },
                onFinish = {
                    view.translationY = 0f
                    onComplete()
                }
            )
        }
        Actions.PULL -> {
            // PULL animates the view back to translation 0 from wherever the drag left it.
            CommonAnimationUtil.createVerticalTranslationAnimation(
                view,
                0f,
                onFinish = {
                    view.translationY = 0f
                    onComplete()
                }
            )
        }
        // RESET is never dispatched by DragAndPullTouchListener; it starts no animation.
        Actions.RESET -> null
    }

}
