// Codes of b (b.kt) that nothing in the source constructs: the project builds b only for codes 6, 8, 10 and
// 13 (BrandReferralPairObserver, TabbedRestaurantActivity, QrScanViewModel, DeepLinkRouter). These codes need
// classes and members the source does not hold (IndexedRunnable, EventsViewModel.eventsLD/getEventsResponse,
// EventsAdapter, RvItemData, RvAdapter.appendItem, TabsAnimatorUpdateListener, HeaderAnimatorListener,
// UpdateContact2FAFragment.binding, StickyFooterOverlay.refreshFooter), so they stay outside the build. b does
// not call this function; the codes' lines stand here as they stood in its when.
package androidx.activity

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.zomato.R
import com.application.zomato.brandreferral.view.BrandReferralFragment
import com.application.zomato.newRestaurant.view.TabbedRestaurantActivity
import com.application.zomato.newRestaurant.view.fragments.MediaShowCaseFragment
import com.application.zomato.qrScanner.domain.QrScanViewModel
import com.application.zomato.qrScanner.view.QrCaptureActivity
import com.application.zomato.routers.DeepLinkRouter
import com.application.zomato.search.events.viewModel.EventsAdapter
import com.application.zomato.search.events.viewModel.EventsViewModel
import com.application.zomato.subscription.view.SubscriptionFragment
import com.application.zomato.tabbed.fragment.TabsAnimatorUpdateListener
import com.application.zomato.tabbed.fragment.TabsFragment
import com.application.zomato.user.profile.views.profile2fa.view.UpdateContact2FAFragment
import com.application.zomato.zomatoPayV2.cartPage.view.ZomatoPayV2CartActivity
import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.suboverlays.StickyFooterOverlay
import com.google.android.material.appbar.AppBarLayout
import com.library.zomato.ordering.dine.paymentStatus.view.IndexedRunnable
import com.library.zomato.ordering.searchv14.viewholders.HorizontalPillView
import com.library.zomato.ordering.location.LocationController
import com.library.zomato.ordering.utils.CommonUtils3
import com.library.zomato.ordering.utils.OrderUtils
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.library.paymentskit.PaymentSdkClient
import com.zomato.library.paymentskit.models.TokenRequest
import payments.zomato.paymentkit.paymentszomato.utils.PaymentsFunctions
import com.zomato.android.zcommons.recyclerview.RvItemData
import com.zomato.commons.helpers.KeyboardPaddingHelper
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.network.Resource
import com.zomato.ui.android.footer.data.FooterData
import com.zomato.ui.atomiclib.utils.rv.adapter.RvAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import payments.zomato.paymentkit.wallets.activity.WalletActivity

/**
 * Each branch casts b to the type its code a expects and acts on it. A code with no branch does
 * nothing, since this when has no else branch. A code paired with an object of another type makes
 * the cast throw ClassCastException.
 */
internal fun b.unheldRun() {
        when (a) {
            12 -> {
                val pillView = b as HorizontalPillView
                // The runnable is posted only while the pill view is attached to a window; a
                // detached view is skipped without retrying. Posting defers IndexedRunnable to the
                // view's message queue rather than running it at once.
                if (pillView.isAttachedToWindow) {
                    pillView.post(IndexedRunnable(pillView, 10))
                }
            }
            14 -> {
                val viewModel = b as EventsViewModel
                var repository = viewModel.repository
                if (repository != null) {
                    // A repository whose eventsLD has no value yet counts as SUCCESS. Only a
                    // status that is known and not SUCCESS drops the repository and stops both
                    // paging and the footer.
                    val status = repository.eventsLD.value?.status ?: Resource.Status.SUCCESS
                    if (status != Resource.Status.SUCCESS) {
                        repository = null
                    }
                    if (repository != null) {
                        repository.getEventsResponse()?.hasMore
                        // When hasMore is 1, the next page is loaded and no footer is added.
                        // Otherwise the footer is considered only when the event list is non-null
                        // and non-empty. With hasMore other than 1 and no events, nothing happens.
                        if (repository.getEventsResponse()?.hasMore == 1) {
                            repository.loadNextPage()
                        } else if (repository.getEventsResponse()?.events?.isEmpty() == false) {
                            var lastItem: RvItemData? = null
                            // lastItem stays null when the adapter's item list is empty, and a
                            // null lastItem lets the footer be appended. On a non-empty list, the
                            // item read is the one at index d() - 1.
                            if (!(viewModel.getAdapter() as EventsAdapter).items.isEmpty()) {
                                lastItem = (viewModel.getAdapter() as EventsAdapter).items[
                                    (viewModel.getAdapter() as EventsAdapter).d() - 1
                                ]
                            }
                            // Add the disclaimer footer unless it is already the last item
                            if (lastItem == null || lastItem.getType() != 999) {
                                val eventsAdapter = viewModel.getAdapter() as EventsAdapter
                                // FooterData is built from three string resources in a fixed
                                // order: the disclaimer text, the disclaimer URL and the
                                // advertising policy text.
                                val footerData = FooterData(
                                    ResourceHelper.getString(R.string.app_home_disclaimer),
                                    ResourceHelper.getString(R.string.app_home_disclaimer_url),
                                    ResourceHelper.getString(R.string.app_advertising_policy)
                                )
                                RvAdapter.appendItem(eventsAdapter, footerData)
                            }
                        }
                    }
                }
            }
            16 -> {
                val fragment = b as TabsFragment
                // The header is animated in only while headerVisible is false and
                // headerRecyclerView exists; otherwise this code does nothing.
                if (!fragment.headerVisible) {
                    val headerRecyclerView = fragment.headerRecyclerView
                    if (headerRecyclerView != null) {
                        // The animator runs an int from 0 to the header's current height over 1000
                        // ms. For example, a 240 px header produces values from 0 to 240. The
                        // update listener receives each value and HeaderAnimatorListener receives
                        // the start and end events.
                        val valueAnimator = ValueAnimator.ofInt(0, headerRecyclerView.height)
                        valueAnimator.duration = 1000L
                        valueAnimator.addUpdateListener(TabsAnimatorUpdateListener(fragment, 0))
                        valueAnimator.addListener(TabsFragment.HeaderAnimatorListener(fragment))
                        // The animator is stored on the fragment before it starts, so the fragment
                        // holds a reference to the one that is running.
                        fragment.headerAnimator = valueAnimator
                        fragment.headerRecyclerView?.setBackgroundColor(ResourceHelper.getColor(R.color.sushi_black))
                        fragment.headerAnimator?.start()
                        // Visibility 0 is View.VISIBLE. It is set after start(), so the header
                        // becomes visible with the animation already begun from 0.
                        fragment.headerRecyclerView?.visibility = 0
                    }
                }
            }
            17 -> {
                // When binding is null, the safe call passes null to showKeyboard instead of
                // throwing.
                val fragment = b as UpdateContact2FAFragment
                KeyboardPaddingHelper.showKeyboard(fragment.binding?.inputField)
            }
            20 -> StickyFooterOverlay.refreshFooter(b as StickyFooterOverlay)
        }
}
