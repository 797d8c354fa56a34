/*
 * Runs one of several unrelated UI or logging jobs, chosen by the integer code a_5, so one
 * Runnable class can carry many tasks. The untyped values b_3 and c_3 are cast inside each branch
 * to the types that branch needs. A caller must therefore pair each code with arguments of the
 * matching types, or run throws ClassCastException. No state is shared between branches, and each
 * run reads only the three constructor values.
 */
package androidx.camera.camera2.internal

import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.application.zomato.genericcart.GenericCartAnimatorListener
import com.application.zomato.genericcart.GenericCartFragment
import com.application.zomato.newRestaurant.domain.presenters.RestaurantAdapterInteractionImpl
import com.application.zomato.newRestaurant.interactions.RatingInteractions
import com.application.zomato.newRestaurant.interactions.SearchInteractions
import com.application.zomato.newRestaurant.view.TabbedRestaurantActivity
import com.application.zomato.tabbed.home.HomeActivity
import com.application.zomato.tabbed.home.HomeAnimatorListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.jumbo2.EventJsonMapper
import com.library.zomato.jumbo2.tables.AppRequestMetric
import com.library.zomato.ordering.home.HomeListFragment
import com.zomato.commons.network.Resource
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.ProgressiveImageView
import java.util.Collections
import java.util.Locale
import java.util.concurrent.atomic.AtomicReference
import kotlin.Pair

class k(
    val b_3: Any?,
    val a_5: Int,
    val c_3: Any?,
) : Runnable {
    override fun run() {
        // Any code other than 9, 10, 11, 12 and 28 falls to the else branch, which expects a
        // HomeListFragment and a Resource.
        when (a_5) {
            // Codes 0-8 (camera, room internals): moved to kCases.kt.
            9 -> {
                val fragment = b_3 as GenericCartFragment
                val bottomSheetView = c_3 as View
                // Work goes on only while the fragment is attached and its activity is neither
                // finishing nor destroyed, so a delayed run after the screen closes does nothing.
                val addedFragment: Fragment? = if (fragment.isAdded) fragment else null
                if (addedFragment != null) {
                    val activity = addedFragment.activity
                    if (activity != null && (!activity.isFinishing and !activity.isDestroyed)) {
                        val binding1 = fragment.binding
                        val paddingTop = binding1?.recyclerView?.paddingTop ?: 0
                        val binding2 = fragment.binding
                        val paddingBottom = binding2?.recyclerView?.paddingBottom ?: 0
                        // The total starts with the list's top and bottom padding, and a missing
                        // binding counts as 0.
                        var totalContentHeight = paddingTop + paddingBottom
                        val itemAdapter = fragment.adapter
                        if (itemAdapter != null) {
                            val items = itemAdapter.items
                            if (items != null) {
                                var itemIndex = 0
                                val iterator = items.iterator()
                                while (true) {
                                    if (!iterator.hasNext()) {
                                        break
                                    }
                                    // The item itself is unused. The loop only counts positions so
                                    // that each index can be looked up as a laid-out child view.
                                    iterator.next()
                                    val binding3 = fragment.binding
                                    // findViewByPosition yields null for positions with no
                                    // attached view, and those add 0, so items without a view add
                                    // nothing to the height.
                                    val childAt =
                                        binding3?.recyclerView?.layoutManager?.findViewByPosition(itemIndex)
                                    val measuredHeight = childAt?.measuredHeight ?: 0
                                    totalContentHeight = totalContentHeight + measuredHeight
                                    itemIndex = itemIndex + 1
                                }
                            }
                        }
                        val binding4 = fragment.binding
                        totalContentHeight =
                            totalContentHeight + (binding4?.toolbar?.measuredHeight ?: 0)
                        val binding5 = fragment.binding
                        val measuredHeight2 =
                            binding5?.cartButton?.measuredHeight ?: 0
                        // Example: paddings of 16 and 16, three children of 100 each, a toolbar of
                        // 56 and a button of 48 give 16+16+300+56+48 = 436.
                        totalContentHeight = totalContentHeight + measuredHeight2
                        // The sheet never grows past 95% of the screen height.
                        val maxHeight = (ViewUtils.getScreenHeight() * 0.95F).toInt()
                        // On a 2000 px screen the cap is 1900, so 436 is kept, while a total of
                        // 2500 would become 1900.
                        if (totalContentHeight > maxHeight) {
                            totalContentHeight = maxHeight
                        }
                        val parent1 = bottomSheetView.parent
                        val parent2 = parent1 as? View
                        // BottomSheetBehavior.from needs the sheet's parent as a View. If the
                        // parent is not a View, nothing is resized.
                        if (parent2 != null) {
                            val sheetBehavior = BottomSheetBehavior.from(parent2)
                            bottomSheetView.height
                            // A sheet that already has a nonzero height is animated from that
                            // height to the target over 300 ms, with each frame handed to
                            // GenericCartAnimatorListener. A sheet not yet measured gets its peek
                            // height set at once instead.
                            if (bottomSheetView.height > 0) {
                                val start = bottomSheetView.height
                                val parent3 = bottomSheetView.parent
                                val viewParent2 = parent3 as? View
                                viewParent2?.let {
                                    val animatedBehavior = BottomSheetBehavior.from(it)
                                    val animator2 = ValueAnimator.ofInt(start, totalContentHeight)
                                    animator2.addUpdateListener(
                                        GenericCartAnimatorListener(animatedBehavior, 0)
                                    )
                                    animator2.setDuration(300L)
                                    animator2.start()
                                }
                            } else {
                                sheetBehavior.setPeekHeight(totalContentHeight)
                            }
                        }
                    }
                }
            }
            10 -> {
                val interaction = b_3 as RestaurantAdapterInteractionImpl
                val actionItem = c_3 as ActionItemData
                interaction.handleActionItemData(actionItem)
            }
            11 -> {
                val activity = b_3 as TabbedRestaurantActivity
                val items = c_3 as ArrayList<*>
                val lastTabIndex = activity.lastTabIndex
                // The range is inclusive, so tabs 0 through lastTabIndex are all visited.
                // Fragments that are missing or not SearchInteractions are skipped.
                for (tabIndex in 0..lastTabIndex) {
                    val interactions = activity.tabsAdapter?.getFragment(tabIndex) as? SearchInteractions
                    if (interactions != null) {
                        // viewModel is asserted non-null here, so running this before the activity
                        // has one throws NullPointerException.
                        interactions.bindViewModel(activity.viewModel!!)
                    }
                }
                // Only the first tab receives the items, and only when it implements
                // RatingInteractions. The list is cast unchecked to UniversalRvData elements, so a
                // wrong element type fails later, where an element is read.
                val ratingInteractions = activity.tabsAdapter?.getFragment(0) as? RatingInteractions
                if (ratingInteractions != null) {
                    ratingInteractions.addItems(items as ArrayList<com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData>)
                }
            }
            12 -> {
                val view = b_3 as ConstraintLayout
                val activity = c_3 as HomeActivity
                // Slides the layout back to its resting vertical position in 150 ms with
                // fast-out-slow-in easing. ViewPropertyAnimator starts on its own, and
                // HomeAnimatorListener receives the animation callbacks for the activity.
                val animator = view.animate()
                animator.setDuration(150L)
                animator.setInterpolator(androidx.interpolator.view.animation.FastOutSlowInInterpolator())
                animator.translationY(0.0f)
                animator.setListener(HomeAnimatorListener(activity))
            }
            // Codes 13-27 (facebook, exoplayer, Firestore, Firebase internals): moved to kCases.kt.
            28 -> {
                val metric = b_3 as AppRequestMetric
                val uniqueKey = c_3 as String
                // Mapping and sending share one try block, so a failure in either is passed to
                // JumboLogger.logError instead of escaping run.
                try {
                    val json = EventJsonMapper.requestMetricToJson(metric)
                    JumboLogger.sendPayload("app_request_metrics", uniqueKey, json)
                } catch (t: Throwable) {
                    JumboLogger.logError(t)
                }
            }
            else -> {
                val fragment = b_3 as HomeListFragment
                val storyResponsePair = c_3 as Resource<*>
                // When the resource carries no data, null is passed as the image label. Otherwise
                // the pair's first value, cast to String, is used.
                val pair = storyResponsePair.data as Pair<*, *>?
                fragment.updateProgressiveImageState(
                    ProgressiveImageView.Status.UNCLICKED,
                    if (pair != null) pair.first as String? else null
                )
            }
        }
    }
}
