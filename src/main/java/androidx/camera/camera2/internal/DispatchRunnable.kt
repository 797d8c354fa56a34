/*
 * Runs one of several deferred tasks chosen by an integer id. Depending on the id, it updates a
 * camera, a video listener, a task, a fragment or a view. Each branch casts the untyped target and
 * payload to the types that id expects, so a mismatched pair fails with ClassCastException inside
 * run. Any id without its own branch falls into the filter range bar setup, so that branch always
 * expects a FilterV14Fragment target and a FilterContainer payload. The class keeps no state
 * beyond its three constructor values.
 */
package androidx.camera.camera2.internal

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.StrictMode
import android.view.View
import androidx.camera.core.UseCase
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.strictmode.Violation
import com.application.zomato.R
import com.application.zomato.activities.ReportError
import com.application.zomato.genericcart.GenericCartFragment
import com.application.zomato.routers.DeepLinkRouter
import com.application.zomato.tabbed.home.HomeActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.library.zomato.jumbo2.EventJsonMapper
import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.jumbo2.tables.NetworkInitEvent
import com.library.zomato.ordering.crystalrevolution.view.InstructionsBottomSheet
import com.library.zomato.ordering.data.MasterApiResponseData
import com.library.zomato.ordering.location.search.ui.LocationSearchActivity
import com.library.zomato.ordering.location.search.ui.LocationSearchViewModel
import com.library.zomato.ordering.menucart.gold.views.GoldPlanBottomSheetFragment
import com.library.zomato.ordering.menucart.repo.NetworkResource
import com.library.zomato.ordering.order.address.v2.views.ConfirmLocationFragment
import com.library.zomato.ordering.searchv14.filterv14.FilterV14Fragment
import com.library.zomato.ordering.searchv14.filterv14.RangeBarValueListener
import com.library.zomato.ordering.searchv14.filterv14.data.FilterObject
import com.zomato.commons.helpers.CommonExtensions
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.network.ResponseCallback
import com.zomato.sushilib.utils.color.ColorResolver
import com.zomato.ui.android.utils.FragmentUtils
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.organisms.snippets.imagetext.type38.ImageTextSnippetDataType38
import java.util.concurrent.Callable
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Runs one of several small deferred tasks, selected by [taskId], on [target] with [payload].
 */
class DispatchRunnable(val target: Any?, val taskId: Int, val payload: Any?) : Runnable {
    override fun run() {
        // The branch is picked only by taskId, and the same target and payload are reused on every
        // call, so running the instance twice repeats the same effect.
        when (taskId) {
            // Ids 8, 9, 24 and 26-28 stand in DispatchRunnableUnheldCases.kt (nothing builds DispatchRunnable for them).
            // The camera marks the use case active and updates its session.
            0 -> (target as Camera2CameraImpl).onUseCaseActive(payload as UseCase)
            // Cases 1-2 (camera-core internals): moved to DispatchRunnableCases.kt.
            3 -> {
                val violation = payload as Violation
                // The violation is rethrown on whichever thread executes this runnable, so it
                // surfaces there instead of where it was detected.
                throw violation
            }
            // Case 4 (profileinstaller internals): moved to DispatchRunnableCases.kt.
            5 -> {
                val fragment = target as GenericCartFragment
                val footerButton = payload as ZTextView
                val binding = fragment.binding
                if (binding != null) {
                    val editText = binding.recyclerView
                    if (editText != null) {
                        val padFrom = editText.paddingStart
                        val padTop = editText.paddingTop
                        val padTo = editText.paddingEnd
                        // The bottom padding leaves room for the footer only while it is visible.
                        // For example, a footer height of 120, dimen_100 of 100 and extraPadding
                        // of 16 give 236; a hidden footer gives 116. Start, top and end padding
                        // are kept as they were.
                        val padBottom = if (footerButton.visibility == View.VISIBLE) {
                            footerButton.height + fragment.dimen_100 + fragment.extraPadding
                        } else {
                            fragment.dimen_100 + fragment.extraPadding
                        }
                        editText.setPadding(padFrom, padTop, padTo, padBottom)
                    }
                }
            }
            6 -> {
                val callback = target as ResponseCallback<Any?>?
                val resource = payload as NetworkResource<*>
                if (callback != null) {
                    // A null callback skips everything. Otherwise onSuccess always runs, receiving
                    // null when the data is missing or no tab has isSelected equal to true. When
                    // several tabs are selected, the first one in list order wins.
                    val success = resource.data as MasterApiResponseData?
                    val tabData = success?.tabsMetadata?.tabs?.find { it.isSelected == true }?.tabData
                    callback.onSuccess(tabData)
                }
            }
            7 -> {
                val router = target as DeepLinkRouter
                val resId = payload as String
                val intent = Intent(router, ReportError::class.java)
                // The router serves as the Context for the intent. A resId that is not a decimal
                // integer makes parseInt throw NumberFormatException before any activity starts.
                intent.putExtra("res_id", Integer.parseInt(resId))
                router.startIntentsWithBackStack(intent)
            }
            // Cases 10-13 (facebook-login, exoplayer internals): moved to DispatchRunnableCases.kt.
            // The dispatcher posts the new size to its listener.
            14 -> (target as com.google.android.exoplayer2.video.VideoRendererEventListener.EventDispatcher).videoSizeChanged(payload as com.google.android.exoplayer2.video.VideoSize)
            // Cases 15-21 (Firebase components/concurrent, Firestore internals): moved to DispatchRunnableCases.kt.
            22 -> {
                val source = target as com.google.android.gms.tasks.TaskCompletionSource<Any?>
                val callable = payload as Callable<*>
                try {
                    // The callable runs synchronously on this thread. Throwables that are not
                    // Exceptions are not caught and propagate out of run.
                    source.setResult(callable.call())
                } catch (e: Exception) {
                    // The failure is recorded on source, which is how the task's caller sees it.
                    source.setException(e)
                }
            }
            // Case 23 (Firebase Performance's gauge manager): moved to DispatchRunnableCases.kt.
            25 -> {
                val fragment = target as InstructionsBottomSheet
                val content = payload as View
                // The cap is 80 percent of the screen height, truncated toward zero. A 2000 px
                // screen gives 1600.
                val max_height = (ViewUtils.getScreenHeight() * 0.8).toInt()
                // Content at or below the cap is left untouched. Content of 1800 px on that screen
                // is clamped to 1600 for both the peek height and the view height.
                if (content.height > max_height) {
                    val containerView = content.parent as View
                    // The parent view must carry a BottomSheetBehavior in its layout params, or
                    // BottomSheetBehavior.from throws IllegalArgumentException.
                    val behavior = BottomSheetBehavior.from(containerView)
                    behavior.setPeekHeight(max_height)
                    ViewUtils.setViewHeight(max_height, content)
                }
            }
            else -> {
                val fragment = target as FilterV14Fragment
                val containerItem = payload as FilterObject.FilterContainer
                var position = -1
                val filterItems = containerItem.filterItemList
                // The range bar is shown only for more than two items. A null list counts as zero
                // items, so null, empty, one-item and two-item containers hide the layout.
                if ((filterItems?.size ?: 0) > 2) {
                    val dataSize = filterItems?.size ?: 0
                    fragment.rangeBar?.let { verticalRangeBar ->
                        verticalRangeBar.reset()
                        verticalRangeBar.indicatorEnabled = true
                        verticalRangeBar.invalidate()
                        verticalRangeBar.firstLastTickVisble = true
                        verticalRangeBar.invalidate()
                        verticalRangeBar.roundedPitstops = false
                        verticalRangeBar.requestLayout()
                        verticalRangeBar.setLineThickness(ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_micro))
                        verticalRangeBar.setThumbSize(ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_alone))
                        verticalRangeBar.setDisabledLineColor(ResourceHelper.getColor(R.color.sushi_grey_100))
                        verticalRangeBar.setTypeFace(fragment.typeface)
                        verticalRangeBar.setTickCount(dataSize)
                        val map = HashMap<Int, String>()
                        val hashMap = HashMap<Int, Int>()
                        for (i in 1..dataSize) {
                            val filterItem = if (filterItems == null) null else filterItems[i - 1]
                            // An item is selected when it is applied or shares its key with the
                            // previously selected item. Because the loop does not stop at a match,
                            // the last matching item wins. With four items where items 2 and 3 are
                            // applied, position ends at 3. Positions, labels and colours are all
                            // keyed from 1.
                            if (filterItem?.isApplied == true || filterItem?.key?.equals(fragment.lastFilterItem?.key) == true) {
                                fragment.lastFilterItem = filterItem
                                position = i
                            }
                            map[Integer.valueOf(i)] = filterItem?.textData?.text ?: ""

                            val context = fragment.requireContext()
                            val colorResolver = ColorResolver(context)
                            colorResolver.colorName = filterItem?.activeColorData?.type ?: ""
                            // A missing colour type resolves with an empty name, and a missing
                            // tint gives shade 0. A tint string that is not an integer makes
                            // parseInt throw.
                            colorResolver.shade = filterItem?.activeColorData?.tint?.let { Integer.parseInt(it) } ?: 0
                            hashMap[Integer.valueOf(i)] = colorResolver.resolveColor()
                            if (i == dataSize) break
                        }
                        // Without a matching item, the last item becomes the selection
                        if (fragment.lastFilterItem == null) {
                            fragment.lastFilterItem = if (filterItems != null) CommonExtensions.getOrNull(dataSize - 1, filterItems) else null
                            position = dataSize
                        }
                        // Labels and colours are set before the selected index, so the bar has its
                        // pitstop data when the selection is applied.
                        verticalRangeBar.setMinRestrictedValue(2)
                        verticalRangeBar.setPitstopLabels(map)
                        verticalRangeBar.setRangeColor(hashMap)
                        verticalRangeBar.setSelectedIndex(position)
                        val firstItem = if (filterItems == null) null else CommonExtensions.getOrNull(0, filterItems)
                        // The listener gets the full item list, the fragment and the first item's
                        // key, with an empty key when there is no first item.
                        verticalRangeBar.setSingleRangeListener(RangeBarValueListener(filterItems ?: emptyList(), fragment, firstItem?.key ?: ""))
                    }
                    fragment.rangeBarHeaderLabel?.text = containerItem.textData?.text ?: ""
                    fragment.rangeBarHeaderTitle?.let {
                        // The title shows the selected item's text followed by " +", or just " +"
                        // when nothing is selected.
                        it.text = "${fragment.lastFilterItem?.textData?.text ?: ""} +"
                    }
                    fragment.rangeBarLayout?.visibility = View.VISIBLE
                } else {
                    // Hiding the layout leaves the range bar and the fragment's lastFilterItem
                    // unchanged from any earlier call.
                    fragment.rangeBarLayout?.visibility = View.GONE
                }
            }
        }
    }
}
