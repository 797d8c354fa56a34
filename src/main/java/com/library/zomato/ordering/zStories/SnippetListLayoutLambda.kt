/*
 * When run on a RecyclerView, fits its size to the height of the scrolled content, then posts a
 * runnable carrying the snippet list. Which view gets resized depends on whether the content is
 * taller than the view.
 */
package com.library.zomato.ordering.zStories

import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.restaurant.viewholder.SwitchedActionRunnable
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import kotlin.jvm.internal.Lambda

internal class SnippetListLayoutLambda(
    private val type: ZStoryFragmentType2,
    private val snippetList: List<UniversalRvData>
) : Lambda<Unit>(1), (RecyclerView) -> Unit {
    override fun invoke(it: RecyclerView) {
        snippetList.let { items ->
            it.apply {
                val parentWidth = width.toFloat()
                val rvVerticalMetric = computeVerticalScrollRange()
                val parentHeight = height.toFloat()

                // Skips resizing until the view is measured and has content, which also keeps the
                // ratio below from dividing by zero.
                if (rvVerticalMetric != 0 && parentWidth != 0f && parentHeight != 0f) {
                    val aspectRatio: Float = parentWidth / rvVerticalMetric
                    if (parentHeight < rvVerticalMetric) {
                        layoutParams?.apply {
                            // Shrinks to the view height and keeps the width-to-content ratio:
                            // width 1080, range 2400 and height 1800 give 810 by 1800.
                            width = parentHeight.let { aspectRatio * it }.toInt()
                            height = parentHeight.toInt()
                        }
                    } else {
                        type.snippetRecyclerView?.layoutParams?.apply {

                            val constraintLayouParams: ViewGroup.MarginLayoutParams =
                                this as? ConstraintLayout.LayoutParams
                                    ?: return@apply
                            // A zero size in ConstraintLayout means match constraints, so the
                            // constraints decide the size.
                            constraintLayouParams.width = 0
                            constraintLayouParams.height = 0
                        }
                    }
                    requestLayout()
                }
                // Posted even when resizing was skipped.
                post(SwitchedActionRunnable(this, 3, items))
            }
        }
    }
}
