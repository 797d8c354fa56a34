package com.zomato.sushilib.organisms.stacks.page

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.zomato.sushilib.utils.view.ViewLayoutListener

/**
 * A page that is either expanded (shown) or collapsed (hidden, keeping its place in the layout).
 */
open class ExpandablePageLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : PullCollapsiblePageLayout(context, attrs, defStyleAttr) {

    var isExpanded: Boolean = false
        private set

    /** Applies the page's state again once the page has been laid out. */
    inner class PageHelper {
        fun update() {
            viewTreeObserver.addOnPreDrawListener(
                ViewLayoutListener(this@ExpandablePageLayout) {
                    updatePageState(this@ExpandablePageLayout, isExpanded)
                }
            )
        }
    }

    val pageHelper = PageHelper()

    companion object {
        /** The expand or collapse animation now running, if any. */
        @JvmStatic
        var activeAnimator: Animator? = null

        @JvmStatic
        fun updatePageState(page: ExpandablePageLayout, expanded: Boolean) {
            page.isExpanded = expanded
            page.visibility = if (expanded) View.VISIBLE else View.INVISIBLE
        }
    }
}
