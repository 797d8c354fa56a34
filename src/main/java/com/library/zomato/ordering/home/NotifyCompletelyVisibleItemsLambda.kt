/*
 * Runs over an adapter position range and decides which widgets are visible enough, marking at
 * most one of them for autoplay. It collects the positions of CompletelyVisibleScrollListener
 * items, and of horizontal lists whose first child is one. It then compares each bound view's
 * visible-area ratio with a minimum set per view. The results are posted to the RecyclerView in a
 * PayloadDispatchRunnable. The controller's animationStarted flag is cleared whether the pass
 * completes or throws.
 */
package com.library.zomato.ordering.home

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.CompletelyVisiblePayload
import com.zomato.ui.atomiclib.utils.rv.data.CompletelyVisibleScrollListener
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListData
import com.zomato.ui.atomiclib.utils.video.toro.Preconditions
import kotlin.jvm.internal.Ref
import kotlin.math.min

internal class NotifyCompletelyVisibleItemsLambda(
    private val adapter: UniversalAdapter,
    private val recyclerView: RecyclerView,
    private val controller: HomeBaseAnimController,
    private val overlappingView: View?,
    private val excludeArea: (View) -> Int,
    private val minVisibilityRange: (View) -> Float,
    private val visibleItemLambda: (Int) -> Unit
) : (Int, Int) -> Unit {
    override fun invoke(adapterPos1: Int, adapterPos2: Int) {
        try {
            val analysisData = LinkedHashMap<Int, CompletelyVisiblePayload>()
            // The end is exclusive, and a range outside the item list throws, which the catch
            // below handles. Indices are shifted back to adapter positions: in range 4 to 8, index
            // 1 becomes position 5.
            val visibleWidgetPositions = adapter.items.subList(adapterPos1, adapterPos2)
                .mapIndexed { index, item ->
                    return@mapIndexed when (item) {
                        is CompletelyVisibleScrollListener -> index + adapterPos1
                        is HorizontalListData -> {
                            // A horizontal list qualifies only by its first child.
                            if (getItemAt(0, item.horizontalListItems) is CompletelyVisibleScrollListener) {
                                index + adapterPos1
                            } else {
                                null
                            }
                        }
                        else -> null
                    }
                }.filterNotNull()

            var canAutoPlay = true

            visibleWidgetPositions.forEach { position ->
                val visibleItemView = recyclerView.findViewHolderForAdapterPosition(position)?.itemView

                // Positions without a bound view holder are skipped and get no payload entry.
                if (visibleItemView != null) {
                    // The area hidden under the overlapping view is the smaller of the overlap
                    // depth and the overlap height, times its width. With overlap bottom 300,
                    // height 200, width 1080 and item top 250, that is min(50, 200) × 1080 =
                    // 54000. excludeArea is used only when there is no overlapping view.
                    val visibleArea = overlappingView?.let {
                        if (visibleItemView.top < it.bottom) {
                            min(
                                it.bottom - visibleItemView.top,
                                it.height
                            ) * it.width
                        } else {
                            0
                        }
                    }
                        ?: excludeArea(visibleItemView)

                    val completelyVisibleArea = Preconditions.getVisibleAreaRatio(
                        visibleArea,
                        visibleItemView,
                        recyclerView
                    )
                    val areaRequired = minVisibilityRange(visibleItemView)
                    val visibilityPercent = completelyVisibleArea >= areaRequired
                    // Only the first qualifying position in range order gets true, and later ones
                    // get false even when visible; LinkedHashMap keeps that order for the
                    // runnable.
                    analysisData[position] = CompletelyVisiblePayload(
                        visibilityPercent && canAutoPlay
                    )
                    if (visibilityPercent) {
                        canAutoPlay = false
                    }
                }
            }

            // Mutable holder starting at -1, shared with the posted runnable.
            val latestPlayedIndex = Ref.IntRef()
            latestPlayedIndex.element = -1

            // Dispatch is deferred to the view's message queue instead of running during this
            // pass.
            recyclerView.post(
                PayloadDispatchRunnable(
                    analysisData,
                    visibleItemLambda,
                    latestPlayedIndex,
                    adapter
                )
            )

            controller.animationStarted = false
        } catch (ex: Exception) {
            controller.animationStarted = false
            ex.printStackTrace()
        }
    }
}
