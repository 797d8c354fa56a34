/*
 * Lays adapter-built cards out vertically and, while its top sits above its scroll parent's top,
 * shifts earlier cards down so the stack compresses into view. On attach it finds a RecyclerView
 * parent or a ScrollView or NestedScrollView grandparent and registers a listener that routes
 * scrolls through the companion functions into setAdjustedPosition; detach undoes this. hide and
 * show animate it together with the optional backgroundView, and Collapsible callbacks go to
 * stateHelper.
 */
package com.zomato.sushilib.organisms.stacks

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.cardview.widget.CardView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import java.lang.ref.WeakReference

open class StackLayout @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : LinearLayout(context, attrs, defStyleAttr), Collapsible {

    private val stateHelper = Collapsible.StackHelper()

    interface StackAdapter {
        val itemCount: Int
        fun createItemView(parent: ViewGroup, position: Int): CardView
    }

    companion object {

        /**
         * Overwritten by every new instance in init, so it weakly holds the latest one.
         */
        var instance: WeakReference<StackLayout?> = WeakReference(null)

        /**
         * changedView must be a non-null ViewGroup or the cast throws.
         */
        @JvmStatic
        fun onScrollViewChanged(stackLayout: StackLayout, changedView: View?) {
            stackLayout.setAdjustedPosition(changedView as ViewGroup)
        }

        fun onNestedScrollChanged(stackLayout: StackLayout, view: NestedScrollView?) {
            stackLayout.setAdjustedPosition(view ?: return)
        }

        /**
         * Does nothing while scrollParent is null, as after detach.
         */
        @JvmStatic
        fun onScrollRefresh(stackLayout: StackLayout) {
            val scrollParent = stackLayout.scrollParent
            stackLayout.setAdjustedPosition(scrollParent ?: return)
        }

        fun onRecyclerScrolled(stackLayout: StackLayout, recyclerView: ViewGroup) {
            stackLayout.setAdjustedPosition(recyclerView)
        }

    }

    var backgroundView: View? = null

    var scrollParent: ViewGroup? = null

    init {
        orientation = LinearLayout.VERTICAL
        instance = WeakReference(this)
    }

    /**
     * Kept as a field so detach removes the same instance it added.
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            onRecyclerScrolled(this@StackLayout, recyclerView)
        }
    }

    private val scrollChangedListener = ScrollChangedForwarder(this)

    // Spreads the children downwards once the top of this layout scrolls above the scroll parent's top
    private fun setAdjustedPosition(changedView: ViewGroup) {
        // With one child the divisor childCount - 1 below would be zero.
        if (childCount <= 1) {
            return
        }

        val scrollViewLocation = intArrayOf(0, 0)
        val myLocation = intArrayOf(0, 0)
        changedView.getLocationOnScreen(scrollViewLocation)
        getLocationOnScreen(myLocation)

        // A smaller screen y means this layout's top has scrolled above the parent's top.
        if (myLocation[1] < scrollViewLocation[1]) {

            val maxMove = scrollViewLocation[1] - myLocation[1]

            for (i in 0 until childCount) {

                // Shift falls linearly from maxMove for the first child to 0 for the last: with 3
                // children and maxMove 300 they move 300, 150 and 0.
                val currentMove = maxMove.toFloat() / (childCount - 1) * (childCount - i - 1)

                // Applied only while integer maxMove / childCount is under half the child's
                // height, e.g. 300 / 3 = 100 < 125 for a 250 px card; otherwise the child keeps
                // its last translation.
                if (maxMove / childCount < getChildAt(i).height * .5) {
                    getChildAt(i).translationY = currentMove
                }
            }
        } else {
            for (i in 0 until childCount) {
                getChildAt(i).translationY = 0f
            }
        }

    }

    /**
     * The layout slides 200 px down and the background 400 px up, both fading over 350 ms;
     * isEnabled clears immediately, not when the animation ends.
     */
    override fun hide() {
        animate().withLayer()
                .translationY(200f)
                .alpha(0f)
                .setDuration(350)
                .setInterpolator(Interpolators.easeInOutInterpolator).start()

        val backgroundView = backgroundView
        backgroundView?.animate()?.withLayer()?.translationY(-400f)?.alpha(0f)?.setDuration(350)?.setInterpolator(Interpolators.decelerateInterpolator)?.start()

        isEnabled = false
    }

    override fun show() {

        animate().withLayer()
                .translationY(0f)
                .alpha(1f)
                .setDuration(350)
                .setInterpolator(Interpolators.overshootInterpolator).start()

        val backgroundView = backgroundView
        backgroundView?.animate()?.withLayer()?.translationY(0f)?.alpha(1f)?.setDuration(350)?.setInterpolator(Interpolators.overshootInterpolator)?.start()

        isEnabled = true
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        //SrollView
        //NestedSrollView
        //RecyclerView

        val parent = parent
        if (parent != null) {

            // Besides a RecyclerView parent, only the grandparent is checked, so a scroll view
            // must wrap this layout through one container.
            if (parent is RecyclerView) {
                scrollParent = parent as ViewGroup?
                parent.addOnScrollListener(scrollListener)
            } else {
                val gp = parent.parent
                if (gp is ScrollView) {
                    scrollParent = gp as ViewGroup
                    // View.setOnScrollChangeListener needs API 23; older versions use the
                    // tree-wide scroll callback.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        gp.setOnScrollChangeListener(ScrollChangeForwarder(this))
                    } else {
                        gp.viewTreeObserver.addOnScrollChangedListener(scrollChangedListener)
                    }
                } else if (gp is NestedScrollView) {
                    scrollParent = gp
                    // Replaces any listener the NestedScrollView already had.
                    gp.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { view, _, _, _, _ -> onNestedScrollChanged(this@StackLayout, view) })
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        scrollParent = null
        val parent = parent
        if (parent != null) {
            if (parent is RecyclerView) {
                parent.removeOnScrollListener(scrollListener)
            } else {
                val gp = parent.parent
                if (gp != null && gp is ScrollView) {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                        gp.viewTreeObserver.removeOnScrollChangedListener(scrollChangedListener)
                    } else {
                        gp.setOnScrollChangeListener(null)
                    }
                } else if (gp is NestedScrollView) {
                    // The cast picks NestedScrollView's overload; a bare null would be ambiguous
                    // with View's.
                    gp.setOnScrollChangeListener(null as NestedScrollView.OnScrollChangeListener?)
                }
            }
        }
    }

    /**
     * Replaces all children with one card per position in order; positions are not re-adjusted
     * until the next scroll or onScrollRefresh.
     */
    fun setAdapter(adapter: StackAdapter) {
        this.removeAllViews()
        for (i in 0 until adapter.itemCount ) {
            this.addView(adapter.createItemView(this, i))
        }
    }

    /**
     * Each stack callback just delegates to stateHelper.
     */
    override fun onStackReady() {
        stateHelper.onStackReady()
    }

    override fun onStackSettled() {
        stateHelper.onStackSettled()
    }

    override fun onStackRelease() {
        stateHelper.onStackRelease()
    }

    override fun onStackReset() {
        stateHelper.onStackReset()
    }

}
