/*
 * Runs one of several unrelated UI, logging and network actions, picking the action by an integer
 * task id and reading its inputs from three untyped arguments. Each branch casts the arguments to
 * the types it expects, so the caller must pair each id with matching argument types or run throws
 * a ClassCastException. The branches call openRedPage on a restaurant presenter, send an analytics
 * payload, switch panels in a location search screen, sync a menu tab after an adapter change,
 * show a tooltip, toggle a chat bubble's options, log to Crashlytics, lay out map offer snippets
 * and fetch a payments token. Nothing is kept between runs beyond the four constructor values.
 */
package com.application.zomato.newRestaurant.domain.presenters

import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.application.zomato.R
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.library.zomato.jumbo2.EventJsonMapper
import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.ordering.dine.paymentStatus.view.DinePaymentStatusActionRunnable
import com.library.zomato.ordering.location.fragment.BaseLocationFragment
import com.library.zomato.ordering.location.search.ui.HideOnEndListener
import com.library.zomato.ordering.location.search.ui.LocationSearchActivity
import com.library.zomato.ordering.menucart.models.MenuCollapsibleItemData
import com.library.zomato.ordering.menucart.views.MenuTabFragment
import com.zomato.android.zcommons.baseClasses.UI_EVENT_TYPE
import com.zomato.android.zcommons.baseClasses.UI_TYPE
import com.zomato.android.zcommons.view.nitro.nitroTooltip.NitroTooltipHelper
import com.zomato.chatsdk.chatuikit.chatwindow.ChatWindow
import com.zomato.chatsdk.chatuikit.data.ZiaBaseChatBubbleData
import com.zomato.chatsdk.chatuikit.data.ZiaChildVisibility
import com.zomato.commons.common.Event
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.logging.CrashReporter
import com.zomato.crystal.data.CrystalOffersData
import com.zomato.crystal.view.CrystalTopFragmentV2
import com.zomato.library.paymentskit.utils.PaymentTokenHelper
import com.zomato.restaurantkit.newRestaurant.data.RedData
import com.zomato.ui.atomiclib.data.interfaces.SnackBarHelper
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.getScreenWidth
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.ViewAnimations
import com.zomato.ui.lib.organisms.snippets.crystal.offerSnippet.CrystalOfferSnippetData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.V2ImageTextSnippetType79Data
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref
import org.json.JSONObject

/**
 * Holds a task id and three positional arguments whose meaning and type depend on the id; each run
 * repeats the same branch with the same arguments.
 */
class DispatchRunnable(
    val firstArg: Any?,
    val taskId: Int,
    val secondArg: Any?,
    val thirdArg: Any?,
) : Runnable {
    override fun run() {
        // Ids 0 and 9 through 15 have their own branches; every other id, including 1 to 8 and
        // negatives, falls to the payments token fetch at the end.
        when (taskId) {
            0 -> {
                // Nothing happens when the presenter is null; the bundle may be null and is passed
                // on as received.
                val impl = firstArg as RestaurantAdapterInteractionImpl
                val redData = secondArg as RedData
                val bundle = thirdArg as Bundle?
                impl.restaurantPresenter?.openRedPage(redData, bundle)
            }

            9 -> {
                val params = firstArg as Map<*, *>?
                val name = secondArg as String?
                val type = thirdArg as String?
                try {
                    // Null params raise a NullPointerException at the !! and a non-String key
                    // fails its cast; both land in the catch below, so nothing is sent for that
                    // run.
                    val json = JSONObject()
                    for (entry in params!!.entries) {
                        // Each entry value goes through toString, so a null value becomes the text
                        // "null" before it reaches putIfNotEmpty.
                        EventJsonMapper.putIfNotEmpty(
                            entry.key as String?,
                            entry.value.toString(),
                            json
                        )
                    }
                    JumboLogger.sendPayload(name, type, json)
                } catch (throwable: Throwable) {
                    JumboLogger.logError(throwable)
                }
            }

            10 -> {
                val activity = firstArg as LocationSearchActivity
                val viewToBeShown = secondArg as View
                val viewCurrentlyShown = thirdArg as View
                // Mapless screens also restack and animate the save-address container; map screens
                // go straight to the shared transition below.
                val isMapless = activity.isMapless
                if (isMapless) {
                    // Layer the mapless save-address container for the view being shown
                    if (viewToBeShown === activity.binding.changeLocationContainer) {
                        activity.setStatusBarDark(true)
                        activity.binding.addAddressContainer.visibility = View.GONE
                        // Showing the change-location panel drops the container to the femto
                        // elevation and hides add-address; any other target raises it to size_40
                        // and shows add-address.
                        activity.binding.maplessSaveAddressContainer.translationZ =
                            ResourceHelper.getDimension(R.dimen.sushi_spacing_femto)
                    } else {
                        activity.binding.maplessSaveAddressContainer.translationZ =
                            ResourceHelper.getDimension(R.dimen.size_40)
                        activity.binding.addAddressContainer.visibility = View.VISIBLE
                    }
                    // Slide the mapless save-address container out
                    if (viewCurrentlyShown === activity.binding.addAddressContainer && viewToBeShown !== activity.binding.changeLocationContainer) {
                        // Runs only when leaving add-address for something other than
                        // change-location; the container moves right by its own width over 300 ms,
                        // e.g. a 400 px wide container ends at translationX 400.
                        val container: FrameLayout =
                            activity.binding.maplessSaveAddressContainer
                        container.animate().translationX(container.width.toFloat()).alpha(1f)
                            .setDuration(300L).setListener(
                                HideOnEndListener(container)
                            )
                    }
                }
                // The map layout is expanded for every target except the add-address panel.
                activity.setMapLayoutExpanded(activity.binding.addAddressContainer !== viewToBeShown)
                val sf = AutoTransition()
                sf.setOrdering(TransitionSet.ORDERING_TOGETHER)
                sf.setDuration(300L)
                sf.addListener(activity.transitionListener)
                // For both views, a String tag is used to look up a fragment, and each match that
                // is a BaseLocationFragment reloads its location; views without a String tag are
                // skipped.
                listOf(viewToBeShown, viewCurrentlyShown).mapNotNull { view -> view.tag as? String }
                    .map { tag -> activity.supportFragmentManager.findFragmentByTag(tag) as? BaseLocationFragment }
                    .filterNotNull().forEach { fragment -> fragment.reloadLocation() }
                // Transitions are started before the visibility changes below so both containers
                // animate from their current layout; both use the same 300 ms set with the
                // activity's transition listener.
                TransitionManager.beginDelayedTransition(activity.binding.bottomsheetContainer, sf)
                TransitionManager.beginDelayedTransition(activity.binding.crossButtonContainer, sf)
                // If the outgoing view is already GONE, the end callback is fired by hand with the
                // set, so the listener's end handling also runs in this case.
                if (viewCurrentlyShown.visibility == View.GONE) {
                    activity.transitionListener.onTransitionEnd(sf)
                }
                if (viewToBeShown === activity.binding.selectLocationContainer) {
                    activity.setStatusBarDark(activity.model.starterConfig.isLocationFullScreen)
                }
                viewToBeShown.visibility = View.VISIBLE
                // Add-address, and save-address when switching to change-location, become
                // INVISIBLE and keep their layout space; every other outgoing view becomes GONE.
                viewCurrentlyShown.visibility =
                    if (viewCurrentlyShown === activity.binding.addAddressContainer ||
                        (viewToBeShown === activity.binding.changeLocationContainer &&
                                viewCurrentlyShown === activity.binding.saveAddressContainer)
                    ) View.INVISIBLE else View.GONE
            }

            11 -> {
                val tabFragment = firstArg as MenuTabFragment
                val adapter = secondArg as UniversalAdapter
                val category = thirdArg as MenuCollapsibleItemData
                // The whole branch is skipped when the tab has no view model.
                tabFragment.viewModel?.let {
                    val items = adapter.items
                    try {
                        // Replaces the live list's contents in place with the adapter's items
                        // without assigning a new value; if the value is null nothing is copied.
                        it.itemsLiveData.value?.let { list ->
                            list.clear()
                            list.addAll(items)
                        }
                        // Recommendations are refreshed over the just-synced list only when the
                        // view model says this category should expand.
                        if (it.shouldExpandItem(category)) {
                            it.recommendationHelper.refreshRecommendations(
                                "menu", it.itemsLiveData.value as ArrayList<UniversalRvData?>?, false
                            )
                        }
                        // A pending highlighted item is posted first, then a pending category;
                        // each is cleared right after its scroll event is posted.
                        it.highlightedMenuId?.also { id ->
                            it.scrollEvents.value = Event(id)
                            // Reset so this item is not scrolled to again
                            it.highlightedMenuId = null
                        }
                        it.selectedCategory?.also { cat ->
                            it.scrollEvents.value = Event(cat.id)
                            // Reset so this category is not scrolled to again
                            it.selectedCategory = null
                        }
                        // The category id is passed only when category.expand is true, otherwise
                        // null.
                        it.menuRepository.linkedDishHelper.updateRecommendedScroll(
                            it.itemsLiveData,
                            it.cartHelper,
                            it.menuRepository.curatorModel,
                            WeakReference(it),
                            category.id.takeIf { category.expand }
                        )

                        if (category.category != null) {
                            it.selectCategory(category.category)
                        }
                    } catch (e: Exception) {
                        // An exception stops the remaining steps for this run and is only
                        // reported, not rethrown.
                        CrashReporter.logException(e)
                    }
                }
            }

            12 -> {
                val activity = firstArg as Context?
                val helper = secondArg as SnackBarHelper?
                val tooltipHelper = thirdArg as NitroTooltipHelper
                // A finishing or destroyed activity returns before touching the snackbar or
                // tooltip; a null or non-Activity context skips this check.
                if (activity is Activity) {
                    if (activity.isFinishing || activity.isDestroyed) {
                        return
                    }
                }
                helper?.dismiss()
                // The snackbar is dismissed before the tooltip is shown; with no tooltip nothing
                // is shown.
                tooltipHelper.tooltip?.show()
            }

            13 -> {
                val window = firstArg as ChatWindow
                val internalMessageId = secondArg as String
                val visibility = thirdArg as ZiaChildVisibility
                // Returns without change when no bubble has this internal message id; match.first
                // is used as the adapter position and match.second as the bubble data.
                val match = window.findBubbleIndexByInternalMessageId(internalMessageId)
                    ?: return
                val options = (match.second as? ZiaBaseChatBubbleData)?.interactiveChildOptions
                if (options != null) {
                    // Only ZiaBaseChatBubbleData bubbles with options are updated; the options
                    // become visible exactly when the value is VISIBLE.
                    options.visibility = visibility == ZiaChildVisibility.VISIBLE
                }
                val adapter = window.adapter
                // Visibility is sent as the change payload for that position; the notify happens
                // even when no options were updated.
                adapter?.notifyItemChanged(match.first, visibility)
            }

            14 -> {
                val cuType = firstArg as UI_TYPE?
                val eventType =
                    secondArg as UI_EVENT_TYPE?
                val event = thirdArg as String?

                val message = String.format(
                    "%s | %s | %s", cuType, eventType, event
                )
                // Logs only when event is non-empty; null type values appear as "null" in the
                // message, e.g. "null | null | tap".
                if (!TextUtils.isEmpty(event)) {
                    FirebaseCrashlytics.getInstance().log(message)
                }
            }

            15 -> {
                val tcv = firstArg as CrystalTopFragmentV2
                val offersData = secondArg as CrystalOffersData
                val screenPoint = thirdArg as Ref.ObjectRef<Point>
                // The directions button gets the id of a V2ImageTextSnippetType79Data at position
                // 0 of the first timeline item's list, or null if any link in that chain is
                // missing or of another type.
                tcv.mapView?.setDirectionButtonVisibility(true)
                tcv.mapView?.setupDirectionsButton(
                    (offersData.timelineDataV2?.orderStatusTimelineData?.let { getItemAt(0, it) }?.snippetData as? SnippetItemListResponse<*>)
                        ?.itemList?.let { getItemAt(0, it) as? V2ImageTextSnippetType79Data }?.id,
                    DinePaymentStatusActionRunnable(tcv, 18), offersData.offerPillButton
                )
                // The overlay starts fully transparent and visible, then fades in over 150 ms.
                tcv.offersOverlay?.alpha = 0f
                tcv.offersOverlay?.visibility = View.VISIBLE

                ViewAnimations.fadeIn(tcv.offersOverlay!!, 150L).start()
                // Snippets are built only when none exist yet; later runs just restore and fade in
                // the existing ones.
                if (tcv.offerSnippetViews.isNullOrEmpty()) {
                    // Needs marker data and a screen point for it; without either nothing is added
                    // and the map view is not reset. The point is also stored in the shared Ref
                    // the caller passed in.
                    offersData.markerData?.let {
                        tcv.mapView?.toScreenPoint(it)?.let { point ->
                            screenPoint.element = point
                            val firstOffer =
                                getItemAt(0, offersData.offers)?.snippetData as? CrystalOfferSnippetData
                            val shimmerMaxCount = offersData.config?.shimmerMaxCount
                            // Offers at positions 0, 1 and 2, any of which may be null, are placed
                            // around the same point; on a 1080 px wide screen their x offsets are
                            // 54, -270 and -486.
                            tcv.addOfferSnippet(
                                firstOffer,
                                shimmerMaxCount,
                                screenPoint.element,
                                getScreenWidth() * 0.05f,
                                tcv.crystalViewModel?.getMapMarkerLiveData()?.value?.let { value -> (value * -0.3).toFloat() } ?: 0f
                            )
                            // Each y offset is the map marker value times -0.3, -0.4 and -0.14 in
                            // turn, e.g. 100 gives -30, -40 and -14; it is 0 when the view model
                            // or value is missing.
                            val secondOffer =
                                getItemAt(1, offersData.offers)?.snippetData as? CrystalOfferSnippetData
                            val shimmerMaxCount2 = offersData.config?.shimmerMaxCount
                            tcv.addOfferSnippet(
                                secondOffer,
                                shimmerMaxCount2,
                                screenPoint.element,
                                -0.25f * getScreenWidth(),
                                tcv.crystalViewModel?.getMapMarkerLiveData()?.value?.let { value -> value * -0.4f } ?: 0f
                            )
                            val thirdOffer =
                                getItemAt(2, offersData.offers)?.snippetData as? CrystalOfferSnippetData
                            val shimmerMaxCount3 = offersData.config?.shimmerMaxCount
                            tcv.addOfferSnippet(
                                thirdOffer,
                                shimmerMaxCount3,
                                screenPoint.element,
                                -0.45f * getScreenWidth(),
                                tcv.crystalViewModel?.getMapMarkerLiveData()?.value?.let { value -> value * -0.14f } ?: 0f
                            )
                            // The map view is reset only after all three snippets are added.
                            tcv.crystalViewModel?.resetMapView()
                        }
                    }
                } else {
                    tcv.offerSnippetViews?.forEach { snippetView ->
                        snippetView.setScaleX(1.0f)
                        snippetView.setScaleY(1.0f)
                        snippetView.setVisibility(View.VISIBLE)
                        ViewAnimations.fadeIn(snippetView, 50L).start()
                    }
                }
            }

            else -> {
                // Reached by any task id without its own branch; the context is handed on still
                // wrapped in its weak reference.
                val id = firstArg as String
                @Suppress("UNCHECKED_CAST")
                val reference = secondArg as WeakReference<Context>
                val request = thirdArg as String
                PaymentTokenHelper.fetchPaymentsToken(id, request, reference)
            }
        }
    }
}
