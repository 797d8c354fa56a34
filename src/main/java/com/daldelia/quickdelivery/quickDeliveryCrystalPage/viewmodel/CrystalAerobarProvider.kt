/*
 * Shows a track-order aerobar for each active order and keeps it updated by polling. initCrystal
 * cancels earlier work and trims the stored set of dismissed bar ids to the current orders. It
 * then drops dismissed orders, saves the rest in orderDetails and passes them to showAerobar.
 * showAerobar fetches widgets for one order at a time and hands each response to
 * processTrackOrderResponse, which posts the bar and returns a refresh interval. It then starts a
 * polling coroutine that runs refreshAeroBar recursively. refreshCrystal replays the saved list,
 * so it does nothing until initCrystal has stored one.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage.viewmodel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.calvizo.calvizoCommonsKit.base.data.AerobarData
import com.calvizo.calvizoCommonsKit.base.data.CrystalSnippetItemsData
import com.calvizo.calvizoCommonsKit.network.helpers.ExceptionHandlerHelper
import com.calvizo.calvizoCommonsKit.ui.snippets.type6.CrystalSnippetDataType6
import com.daldelia.blinkitanalytics.preferences.DefaultPreferences
import com.daldelia.quickdelivery.QuickDeliveryLib
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.repository.fetcher.CrystalPageFetcher
import com.daldelia.quickdelivery.ui.screens.feed.models.FeedResponse
import com.daldelia.quickdelivery.ui.screens.trackOrder.models.TrackOrderWidgetsResponse
import com.daldelia.quickdelivery.ui.widgets.BType205Data
import com.zomato.commons.helpers.CommonExtensions
import com.zomato.crystal.data.ChatDataMapper
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * A single instance, so the jobs and order list below are shared by every caller.
 */
object CrystalAerobarProvider {

    private val fetcher = CrystalPageFetcher()

    private val defaultExceptionHandler =
        ExceptionHandlerHelper.createHandler { _, _ ->

        }

    /**
     * Coroutine started by the most recent initCrystal call; it is cancelled when initCrystal runs
     * again and by resetProperty.
     */
    private var initJob: Job? = null

    /**
     * Polling jobs from the latest showAerobar round, plus refreshCrystal's wrapper job. They are
     * all cancelled and cleared before a new round so that older rounds stop polling.
     */
    private var refreshJobs = ArrayList<Job>()

    /**
     * Order list left after dismissed bars are filtered out. It is null until an initCrystal
     * coroutine reaches its assignment, and again after resetProperty.
     */
    private var orderDetails: List<FeedResponse.LayoutLevelComponentsV2.StickyBottom.Meta.OrderDetails?>? = null

    fun initCrystal(
        orderDetails: List<FeedResponse.LayoutLevelComponentsV2.StickyBottom.Meta.OrderDetails?>,
        viewLifecycleOwner: androidx.fragment.app.FragmentActivity
    ) {
        initJob?.cancel()

        refreshJobs.forEach {
            it.cancel()
        }
        refreshJobs.clear()

        // The block runs once the activity is at least CREATED and is bound to that activity's
        // lifecycleScope.
        initJob = viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            val preferences = DefaultPreferences
            val removedAeroBarIds =
                preferences.sharedPreferences?.getStringSet(
                    PREF_KEY_REMOVED_AEROBAR_ID, null
                )
            // Keep only dismissed aerobar ids that still belong to one of the current orders
            val updateRemovedAeroBarIds = hashSetOf<String>()
            // Example: the stored set is {"track_order12", "track_order7"} and the orders are 12
            // and 15. Only "track_order12" is kept. An order with a null orderId matches
            // "track_ordernull".
            removedAeroBarIds?.forEach { removedAeroBarId ->
                removedAeroBarId?.let { removedAeroBarId ->
                    val isCurrent =
                        orderDetails.any {
                            "track_order${it?.orderId}" == removedAeroBarId
                        }

                    if (isCurrent) {
                        updateRemovedAeroBarIds.add(removedAeroBarId)
                    }
                }
            }

            preferences.sharedPreferences?.edit()?.remove(
                PREF_KEY_REMOVED_AEROBAR_ID
            )?.apply()

            // Writes the trimmed set back, so ids of finished orders stop building up.
            synchronized(preferences) {
                preferences.sharedPreferences?.edit()?.putStringSet(
                    PREF_KEY_REMOVED_AEROBAR_ID,
                    updateRemovedAeroBarIds
                )?.apply()
            }

            QuickDeliveryLib.quickDeliverySDKCallback.clearErrors()

            // Continuing the example, order 12 is removed and only order 15 is shown.
            var filteredOrderDetails = orderDetails
            preferences.sharedPreferences
                ?.getStringSet(PREF_KEY_REMOVED_AEROBAR_ID, null)?.let {
                    filteredOrderDetails =
                        orderDetails.filter { orderDetail ->
                            !it.contains(
                                "track_order${orderDetail?.orderId}"
                            )
                        }
                }

            // Saved so that refreshCrystal can rerun showAerobar without new order data.
            CrystalAerobarProvider.orderDetails = filteredOrderDetails

            showAerobar(filteredOrderDetails, viewLifecycleOwner)
        }
    }

    /**
     * Forgets the signed-in user's orders (on logout): stops the init and polling jobs and drops the
     * last order list, so refreshCrystal does nothing until initCrystal runs again.
     */
    fun resetProperty() {
        initJob?.cancel()
        initJob = null
        refreshJobs.forEach {
            it.cancel()
        }
        refreshJobs.clear()
        orderDetails = null
    }

    /**
     * Cancels current polling and reruns showAerobar in the given owner's scope. Does nothing when
     * orderDetails is null.
     */
    fun refreshCrystal(viewLifecycleOwner: LifecycleOwner) {
        orderDetails?.let { filteredOrderDetails ->
            refreshJobs.forEach {
                it.cancel()
            }
            refreshJobs.clear()
            refreshJobs.add(viewLifecycleOwner.lifecycleScope.launch {
                showAerobar(filteredOrderDetails, viewLifecycleOwner)
            })
        }
    }

    /**
     * Orders are handled one after another: each fetch is awaited before the next order's fetch
     * starts. When a fetch fails, it is logged, no polling starts for that order, and the loop
     * goes on.
     */
    private suspend fun showAerobar(list: List<FeedResponse.LayoutLevelComponentsV2.StickyBottom.Meta.OrderDetails?>, viewLifecycleOwner: LifecycleOwner) {
        list.map {
            AerobarData(
                "track_order${it?.orderId}",
                it?.cartId,
                it?.orderId
            )
        }.forEach { aeroBarData ->
            val asyncJob = viewLifecycleOwner.lifecycleScope.async(defaultExceptionHandler) {
                fetcher.service.getTrackOrderWidgets(buildParams(aeroBarData))
            }
            try {
                val response = asyncJob.await()
                // A null interval makes refreshAeroBar return at once, so that order is not
                // polled.
                val refreshInterval = processTrackOrderResponse(response, aeroBarData)
                val refreshJob = viewLifecycleOwner.lifecycleScope.launch(defaultExceptionHandler) {
                    refreshAeroBar(viewLifecycleOwner, refreshInterval, aeroBarData)
                }
                refreshJobs.add(refreshJob)
            }
            catch (e: Exception) {
                QuickDeliveryLib.quickDeliverySDKCallback.logAndPrintException(e)
            }
        }
    }

    /**
     * The template version is always "9" and the source always "aerobar".
     */
    private fun buildParams(aerobarData: AerobarData): HashMap<String, Any?> {
        return hashMapOf<String,Any?>(
            CART_ID_PARAM to aerobarData.cartId,
            ORDER_ID_PARAM to aerobarData.orderId,
            TEMPLATE_VERSION_PARAM to "9",
            SOURCE_PARAM to DEFAULT_SOURCE
        )
    }

    /**
     * Polls by recursion. Each call waits the interval, then returns for good if the owner is not
     * RESUMED or the user is not logged in. Example: interval 30000 waits 30 s and fetches; if the
     * response has no positive interval, the next call ends polling.
     */
    private suspend fun refreshAeroBar(
        lifecycleOwner: LifecycleOwner,
        refreshIntervalInMillis: Long?,
        aerobarData: AerobarData
    ) {
        if (refreshIntervalInMillis == null || refreshIntervalInMillis <= 0L ) {
            return
        }

        delay(refreshIntervalInMillis)

        if(!lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            return
        }

        if(ChatDataMapper.calvizoCommonsKitCallback.isUserLoggedIn() != true) {
            return
        }

       val refreshAeroBarResponse = try {
           fetcher.service.getTrackOrderWidgets(buildParams(aerobarData))
       } catch (e: CancellationException) {
           throw e
       } catch (e: Exception) {
           // A failed poll is logged and tried again after the same interval.
           QuickDeliveryLib.quickDeliverySDKCallback.logAndPrintException(e)
           refreshAeroBar(lifecycleOwner, refreshIntervalInMillis, aerobarData)
           return
       }


        // The next wait comes from the latest response, so the server can change or stop the
        // polling rate.
        val newInterval = processTrackOrderResponse(refreshAeroBarResponse, aerobarData)

        refreshAeroBar(lifecycleOwner, newInterval, aerobarData)
    }


    /**
     * Returns refresh_interval only when it is positive, otherwise null.
     */
    private fun processTrackOrderResponse(trackOrderResponse: TrackOrderWidgetsResponse, aerobarData: AerobarData): Long? {

        val refreshIntervalInMillis = trackOrderResponse.refresh_interval?.takeIf { it > 0 }

        // Aerobar title: header subtitle, else the second widget's snippet title, else the header title
        val title = (trackOrderResponse.objects?.let { CommonExtensions.getOrNull(0, it) }?.data as? BType205Data)?.headerData?.let { headerData ->
            headerData.subtitle2?.text
                ?: (((CommonExtensions.getOrNull(1, trackOrderResponse.objects)?.data as? CrystalSnippetItemsData)?.snippetData as? CrystalSnippetDataType6)?.title?.text
                    ?: headerData.title?.text)
        }

        // With no title, no bar is shown, but the interval is still returned so polling goes on.
        if (title != null) {
            val queryParams = "cart_id=${aerobarData.cartId}&source=aerobar"
            val redirectionUrl = if (queryParams.isEmpty()) "daldelia://track-order" else "daldelia://track-order?$queryParams"

            // The id uses the same "track_order" form that initCrystal matches against the stored
            // dismissed set.
            QuickDeliveryLib.quickDeliverySDKCallback.showAerobar(title, redirectionUrl, "track_order${aerobarData.orderId}")
        }

        return refreshIntervalInMillis
    }

    private const val DEFAULT_SOURCE = "aerobar"
    private const val TEMPLATE_VERSION_PARAM = "template_version"
    private const val SOURCE_PARAM = "source"
    private const val CART_ID_PARAM = "cart_id"
    private const val ORDER_ID_PARAM = "order_id"
    /**
     * Key of the string set of dismissed aerobar ids, which initCrystal reads and rewrites.
     */
    private const val PREF_KEY_REMOVED_AEROBAR_ID = "removed_aerobar_id"

}
