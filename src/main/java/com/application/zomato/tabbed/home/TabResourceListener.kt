/*
 * Reacts to a tab list resource on the home activity and handles only a successful result. It
 * chooses the tab index to show, applies any pending sub-tab, sets the bottom bar's visibility and
 * logs the loaded tabs. It then hands the list to the pager adapter and moves the pager, refreshes
 * location and address state and routes a pending Calvizo deeplink. On an IO coroutine it restarts
 * order status polling for a saved cart. Several view changes are posted, so they run after this
 * call returns.
 */
package com.application.zomato.tabbed.home

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.application.zomato.routers.RouterTask
import com.application.zomato.tabbed.fragment.TabsFragment
import com.calvizo.calvizoCommonsKit.models.LocationAndAddress
import com.calvizo.calvizoCommonsKit.utils.address.LocationProvider
import com.library.zomato.ordering.common.JumboPerfTrace
import com.library.zomato.ordering.data.Tab
import com.library.zomato.ordering.data.TabEnum
import com.library.zomato.ordering.db.SavedCartIdentifier
import com.library.zomato.ordering.db.SavedCartWrapper
import com.library.zomato.ordering.location.LocationController
import com.library.zomato.ordering.menucart.repo.OrderStatusPoller
import com.library.zomato.ordering.utils.ZUtilKT
import com.zomato.commons.helpers.CommonExtensions
import com.zomato.commons.network.Resource
import com.zomato.commons.perftrack.PerfTraceManager
import com.zomato.ui.atomiclib.utils.getItemAt
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class TabResourceListener(
    private val activity: HomeActivity,
) : (Resource<List<Tab>>) -> Unit {
    override fun invoke(resource: Resource<List<Tab>>) {
        // Loading and error statuses fall through with no effect, so the tabs already shown stay
        // in place.
        if (resource.status == Resource.Status.SUCCESS) {
            activity.apply {
                isLocationBlocked = false
                lastResumeTime = System.currentTimeMillis()
                resolveInitialTab()
                val activeTabIdFromResponse =
                    homeViewModel.repo.homeData.value
                        ?.data
                        ?.activeTab

                // The index comes from the resolved initialTab first, then the response's
                // activeTab, then 0, and an id that findTabIndex can't find also gives 0. For
                // example, with no initialTab and the activeTab at index 2, the result is 2.
                var expectedIndex =
                    if (initialTab != null) {
                        homeViewModel
                            .findTabIndex(initialTab?.id) ?: 0
                    } else if (activeTabIdFromResponse != null) {
                        homeViewModel
                            .findTabIndex(activeTabIdFromResponse) ?: 0
                    } else {
                        0
                    }

                // On a refresh, when pages already exist and there is no initialTab, the tab the
                // pager is showing wins if its id is still in the list. For example, showing index
                // 1 overrides an activeTab at index 2, so the user stays on their tab.
                if ((pagerAdapter?.count ?: 0) > 0 && initialTab == null) {
                    val currentlyVisibleTabId =
                        pagerAdapter
                            ?.createTab(
                                binding.viewPager.currentItem,
                            )?.tabId
                    homeViewModel
                        .findTabIndex(currentlyVisibleTabId)
                        ?.let { visibleIndex ->
                            expectedIndex = visibleIndex
                        }
                }
                // The pending sub-tab track id is applied and cleared only together with an
                // initialTab. Without an initialTab it stays pending.
                if (initialSubTabTrackId != null && initialTab != null) {
                    initialTab?.let { tab ->
                        initialSubTabTrackId?.let {
                            selectTabWithSubTab(tab, it)
                            initialSubTabTrackId = null
                        }
                    }
                }
                // initialTab is cleared on every success, so a later resource falls back to the
                // activeTab or the visible tab.
                initialTab = null
                binding.viewPager.expectedPosition = expectedIndex
                // A null or single-tab list hides the bottom bar, and a list of two or more tabs
                // shows it.
                val isMultiTab = (resource.data?.size ?: 0) > 1
                val bottomBar = binding.bottomNavigationBar
                if (isMultiTab) {
                    bottomBar.post {
                        bottomBar.visibility = View.VISIBLE
                    }
                } else {
                    bottomBar.post {
                        bottomBar.visibility = View.GONE
                    }
                }

                // analytics to track initial tabs list here
                val tabList = resource.data
                if (!tabList.isNullOrEmpty()) {
                    // getOrNull keeps an out-of-range expectedIndex from throwing. In that case
                    // subtabs becomes null and activeTabId becomes empty.
                    val subtabs = CommonExtensions.getOrNull(expectedIndex, tabList)?.subtabs
                    val activeTabId =
                        CommonExtensions.getOrNull(expectedIndex, tabList)
                            ?.tabType
                            ?.id ?: ""

                    val tabsFragment = pagerAdapter?.getCachedFragment(expectedIndex) as? TabsFragment
                    // This is null when the tab's fragment isn't cached, so currentSubtab falls
                    // back to the first subtab. It is an empty string when the fragment is cached
                    // but has no track id, and that can still match a subtab whose trackId is
                    // empty.
                    val currentTrackId =
                        if (tabsFragment != null) {
                            tabsFragment.subTabProviders
                                ?.let { getItemAt(tabsFragment.viewPager?.currentItem ?: 0, it) }
                                ?.extraData
                                ?.trackId
                                .orEmpty()
                        } else {
                            null
                        }

                    // prefer the subtab currently shown in the tab's fragment, else the first one
                    val currentSubtab =
                        subtabs?.firstOrNull { subtab ->
                            currentTrackId != null &&
                                subtab.extraData
                                    ?.trackId
                                    ?.equals(currentTrackId, ignoreCase = true) == true
                        } ?: subtabs?.let { CommonExtensions.getOrNull(0, it) }

                    val pageType =
                        currentSubtab
                            ?.pageTypeEnum
                            ?.pageType
                            .orEmpty()

                    // Tab ids are sent as a comma-joined list, for example "a,b", and a missing
                    // place id or place type is sent as an empty string.
                    HomeAnalytics.trackEvent(
                        "TabsLoaded",
                        activeTabId,
                        pageType,
                        tabList.joinToString(",") { tab1 -> tab1.tabType.id },
                        LocationController.LocationHelper.getPlace()?.placeId.orEmpty(),
                        LocationController.LocationHelper.getPlace()?.placeType.orEmpty(),
                    )
                }
                // Both traces start before the adapter receives the new tabs and before the pager
                // is moved.
                PerfTraceManager.startTrace(
                    "TAB_RENDERED",
                )
                JumboPerfTrace.startTrace(
                    "TAB_RENDERED",
                )
                // A null data list leaves the adapter's previous tabs in place.
                pagerAdapter?.apply {
                    resource.data?.let {
                        this.tabs = it
                        this.notifyDataSetChanged()
                    }
                }

                binding.bottomNavigationBar.post {
                    binding.bottomNavigationBar.updateCartTabData()
                }

                // This is posted after notifyDataSetChanged, so the pager selects expectedIndex
                // against the new page count.
                binding.viewPager.post { binding.viewPager.setCurrentItem(expectedIndex, false) }
                binding.viewPager?.post {
                    binding.viewPager.requestLayout()
                }
                homeViewModel?.refreshZomatoMoneyTabTag()
                // The current address is overwritten on each successful load with the current
                // values from QuickDeliveryInit.
                LocationProvider.currentAddress =
                    LocationAndAddress(
                        QuickDeliveryInit.getLocationDetails(),
                        QuickDeliveryInit.getUserAddress(),
                    )

                resource.data?.let {
                    // QuickDeliveryInit runs only when a Calvizo tab exists.
                    it.filter { it.tabType == TabEnum.TAB_TYPE_CALVIZO }.let {
                        if (it.isNotEmpty()) QuickDeliveryInit.initialize(applicationContext, false)
                        // This check sits outside the isNotEmpty condition, so a pending deeplink
                        // is looked at even when this list has no Calvizo tab.
                        calvizoDeeplink?.let {
                            val calvizoTabIndex =
                                homeViewModel
                                    .tabsResource.value
                                    ?.data
                                    ?.indexOfFirst { it.tabType == TabEnum.TAB_TYPE_CALVIZO } ?: -1

                            // The index comes from tabsLiveData, not this resource. If no Calvizo
                            // tab is found, the pending deeplink is dropped.
                            if (calvizoTabIndex >= 0) {
                                // The routing is posted as a RouterTask that carries the activity,
                                // the Calvizo tab index and that tab, so it runs after this
                                // callback returns.
                                binding.bottomNavigationBarContainer.post(
                                    RouterTask(
                                        this,
                                        calvizoTabIndex,
                                        homeViewModel
                                            .tabsResource.value
                                            ?.data!![calvizoTabIndex],
                                        1,
                                    ),
                                )
                            } else {
                                calvizoDeeplink = null
                            }
                        }
                    }
                }
                // The saved-cart read runs on the IO dispatcher, off the main thread, within the
                // activity's lifecycle scope.
                lifecycleScope.launch(Dispatchers.IO + CoroutineErrorHandler(CoroutineExceptionHandler.Key)) {
                    // Locks on the ZUtilKT class object, so this read is serialized with any other
                    // code that synchronizes on the same class.
                    synchronized(ZUtilKT::class.java) {
                        SavedCartWrapper
                            .getAllSavedCartsForCartIdentifier(
                                SavedCartIdentifier.O2_CART,
                            )
                    }.firstOrNull {
                        it.orderId != null
                    }?.apply {
                        orderId
                            ?.takeIf {
                                it.isNotEmpty()
                            }?.let { receiptId ->
                                val homeRepository = homeViewModel.repo
                                // The start time is captured before the poller starts and is
                                // passed to OrderStatusPollCallback together with the receipt id,
                                // the repository and resId.
                                val startTime = System.currentTimeMillis()
                                HomeAnalytics.trackEvent("OrderStatusAppStart", receiptId)
                                // Any poller the repository already holds is stopped first. The
                                // new poller is stored in orderStatusPoller before explicitStart
                                // runs.
                                homeRepository.orderStatusPoller?.explicitStop()
                                OrderStatusPoller(receiptId, null)
                                    .also { homeRepository.orderStatusPoller = it }
                                    .explicitStart(
                                        callback = OrderStatusPollCallback(startTime, receiptId, homeRepository, resId),
                                    )
                            }
                    }
                }
            }
        }
    }
}
