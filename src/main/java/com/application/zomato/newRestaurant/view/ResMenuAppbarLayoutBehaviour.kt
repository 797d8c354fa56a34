/*
 * Controls when the app bar takes part in scrolling. It refuses nested scrolls started by the view
 * with id recycler_view, and refuses every scroll and touch interception while isScrollBlocked is
 * true. On each ACTION_DOWN it stops any fling the app bar is running, reading the base
 * behaviour's private fling runnable and scroller through reflection. isRecyclerViewTarget is set
 * on each nested scroll start and cleared on ACTION_CANCEL; while it is true, interception is
 * declined as well.
 */
package com.application.zomato.newRestaurant.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.OverScroller
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.application.zomato.R
import com.google.android.material.appbar.AppBarLayout
import java.lang.reflect.Field

class ResMenuAppbarLayoutBehaviour(context: Context, attrs: AttributeSet) : AppBarLayout.Behavior(context, attrs) {
    var isRecyclerViewTarget = false
    var isScrollBlocked: Boolean = false

    companion object{
        /**
         * Looks for "mFlingRunnable" two classes up and, if it is not there, for "flingRunnable"
         * one class further up; an exception from the second lookup is not caught here and goes to
         * the caller.
         */
        fun getFlingRunnableField(): Field? {
            var mFlingRunnable: Field? = null
            try {
                mFlingRunnable = ResMenuAppbarLayoutBehaviour::class.java.superclass?.superclass?.getDeclaredField("mFlingRunnable")
            } catch (e: NoSuchFieldException) {
                e.printStackTrace()
                mFlingRunnable = ResMenuAppbarLayoutBehaviour::class.java.superclass?.superclass?.superclass?.getDeclaredField("flingRunnable")
            }
            return mFlingRunnable
        }

        /**
         * Uses the same two-step lookup as the fling field, with "mScroller" and then "scroller".
         */
        fun getScrollerField(): Field? {
            var mScroller: Field? = null
            try {
                mScroller = ResMenuAppbarLayoutBehaviour::class.java.superclass?.superclass?.getDeclaredField("mScroller")
            } catch (e: NoSuchFieldException) {
                e.printStackTrace()
                mScroller = ResMenuAppbarLayoutBehaviour::class.java.superclass?.superclass?.superclass?.getDeclaredField("scroller")
            }
            return mScroller
        }
    }

    override fun onStartNestedScroll(
        parent: CoordinatorLayout,
        child: AppBarLayout,
        directTargetChild: View,
        target: View,
        nestedScrollAxes: Int,
        type: Int
    ): Boolean {
        // The flag is recomputed at each nested scroll start, so a scroll from another target
        // clears it again.
        val id = target.id
        isRecyclerViewTarget = id == R.id.recycler_view
        return if (isRecyclerViewTarget || isScrollBlocked)
            false
        else
            super.onStartNestedScroll(
                parent,
                child,
                directTargetChild,
                target,
                nestedScrollAxes,
                type
            )
    }

    override fun onInterceptTouchEvent(
        parent: CoordinatorLayout,
        child: AppBarLayout,
        ev: MotionEvent
    ): Boolean {
        // Clearing the flag on cancel keeps a recycler-started gesture from blocking interception
        // in later gestures.
        if (ev.actionMasked == MotionEvent.ACTION_CANCEL)
            isRecyclerViewTarget = false
        if (ev.actionMasked == MotionEvent.ACTION_DOWN) {
            try {
                val mFlingRunnable = getFlingRunnableField()
                val mScroller = getScrollerField()

                // Both fields are private in the base classes, so reading or writing them requires
                // accessibility first.
                mFlingRunnable?.isAccessible = true
                mScroller?.isAccessible = true

                val flingRunnable = mFlingRunnable?.get(this) as? Runnable
                val scroller = mScroller?.get(this) as? OverScroller
                if (flingRunnable != null) {
                    // Cancels any pending post of the runnable on the app bar and nulls the base
                    // field, so no further fling steps run from it.
                    child.removeCallbacks(flingRunnable)
                    mFlingRunnable?.set(this, null)
                }
                // Aborting the scroller stops the fling position where it is, so a new touch grabs
                // a still bar.
                if (scroller != null && !scroller.isFinished) {
                    scroller.abortAnimation()
                }
            } catch (e: NoSuchFieldException) {
                e.printStackTrace()
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            }
        }
        // The fling is stopped even when interception is then declined because of either flag.
        return if (isRecyclerViewTarget || isScrollBlocked)
            false
        else
            super.onInterceptTouchEvent(parent, child, ev)
    }
}
