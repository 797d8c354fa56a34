// Codes of ObserverDispatcher that nothing in the source constructs: the project builds ObserverDispatcher only
// for codes 2, 3, 4, 5, 7, 11, 12, 13, 18, 22, 23 and 29 (the else branch). These codes need members the
// source does not hold (BaseRecyclerViewInitializerImpl's adapter, overlay and list, GenericBottomSheet.binding.title,
// the add-on helper's onCustomisationSelected), so they stay outside the build. ObserverDispatcher does not call
// this function; the codes' lines stand here as they stood in its when.
package com.application.zomato.brandreferral.view

import android.content.Intent
import android.graphics.PorterDuff
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.application.zomato.brandreferral.repo.BrandReferralBottomContainerButtonData
import com.application.zomato.brandreferral.repo.BrandReferralResponse
import com.application.zomato.gold.newgold.cart.models.GoldPlaceOrderResponse
import com.application.zomato.gold.newgold.cart.viewmodels.PostOrderPaymentListener
import com.application.zomato.gold.newgold.cart.views.GoldCartFragment
import com.application.zomato.gold.newgold.cart.views.ViewClickDispatcher
import com.application.zomato.gold.newgold.history.GoldHistoryActivity
import com.application.zomato.gold.newgold.history.GoldHistoryFragment
import com.application.zomato.language.sideProfile.GenericFormActivity
import com.application.zomato.legendsCalendar.view.LegendsCalendarFragment
import com.application.zomato.location.share.SaveSharedAddressActivity
import com.application.zomato.newRestaurant.view.TabbedRestaurantActivity
import com.application.zomato.notification.NotificationPrefsFragment
import com.application.zomato.pro.membership.domain.ProMembershipThankYouData
import com.application.zomato.pro.membership.view.ProMembershipFragment
import com.application.zomato.qrScanner.view.QrCaptureActivity
import com.application.zomato.search.events.model.EventCtlHorizontalRvData
import com.application.zomato.search.events.model.EventDateItem
import com.application.zomato.search.events.model.EventSection
import com.application.zomato.search.events.viewModel.EventsViewHolderFactory
import com.application.zomato.search.events.viewModel.EventsViewModel
import com.application.zomato.subscription.view.SubscriptionFragment
import com.application.zomato.user.cover.view.CoverPhotoFragment
import com.application.zomato.user.drawer.DrawerFragment
import com.calvizo.calvizoCommonsKit.base.rv.BaseRecyclerViewInitializerImpl
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.constants.ApiRequestType
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.constants.LoadingErrorState
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.models.LoadingErrorOverlayDataType
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.genericbottomsheet.GenericBottomSheet
import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.library.zomato.ordering.action.RefreshSubscriptionPage
import com.library.zomato.ordering.crystalrevolution.postorderpayment.PostOrderPaymentActivity
import com.library.zomato.ordering.dine.paymentStatus.domain.DinePaymentStatusOrdersState
import com.library.zomato.ordering.dine.paymentStatus.view.DinePaymentStatusFragment
import com.library.zomato.ordering.feed.ui.fragment.base.BaseFeedFragment
import com.library.zomato.ordering.feed.ui.fragment.base.BaseFeedPostFragment
import com.library.zomato.ordering.feedback.FeedbackActivity
import com.library.zomato.ordering.feedback.data.PhotoClickEventData
import com.library.zomato.ordering.fullScreenVideoType1.view.FullScreenVideoPlayer0Fragment
import com.library.zomato.ordering.gifting.GiftingFragment
import com.library.zomato.ordering.instructions.view.InstructionsFragment
import com.library.zomato.ordering.instructions.viewmodel.InstructionVMImpl
import com.library.zomato.ordering.location.search.ui.LocationSearchActivity
import com.library.zomato.ordering.menucart.repo.CustomiseItemSelectResultModel
import com.library.zomato.ordering.menucart.views.AddOnRecommendationFragment
import com.library.zomato.ordering.menucart.views.CartFragment
import com.library.zomato.ordering.searchv14.goldtoggle.TabFloatingViewData
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.recyclerview.RecyclerItem
import com.zomato.android.zmediakit.photos.photos.model.SelectMediaSource
import com.zomato.android.zmediakit.photos.photos.view.SelectMediaActivity
import com.zomato.commons.common.Event
import com.zomato.commons.events.EventMessage
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.helpers.getOrNull
import com.zomato.commons.network.Resource
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.ui.android.mvvm.recyclerview.DataIdentifiable
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.finishActivitySafely
import com.zomato.ui.atomiclib.utils.getButtonTypeIndex
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.getGravityFromString
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.setMarginsWithDefaults
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.lib.data.video.timeDependant.ZStickyCtaData
import com.zomato.ui.lib.utils.ViewStyleUtils
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import payments.zomato.paymentkit.paymentszomato.model.PostOrderPaymentRequest
import java.io.Serializable

/**
 * Applies one observed value to a target chosen by type. Code 16 turns a
 * LoadingErrorOverlayDataType into list, overlay and load-more states on a
 * BaseRecyclerViewInitializerImpl. Code 17 binds a ZTextData as the title of a GenericBottomSheet.
 * Code 28 forwards a customisation result, carried in an EventMessage, to the add-on fragment's
 * view model helper. Within code 16, a default request switches between the whole list and the
 * overlay, while a paginated request only moves the adapter's load-more footer. Every code casts
 * target and value before using them, so a wrong pairing throws ClassCastException, and any other
 * type does nothing.
 */
internal fun ObserverDispatcher.unheldOnChanged(value: Any?) {
        when (type) {
            16 -> {
                val initializer = target as BaseRecyclerViewInitializerImpl
                // The cast is non-null, so a null value throws here.
                val dataType = value as LoadingErrorOverlayDataType
                // Request types other than DEFAULT and PAGINATED are ignored.
                when (dataType.apiRequestType) {
                    ApiRequestType.DEFAULT -> {
                        // For a non-paginated request, NONE also marks load-more as finished. This
                        // happens whether or not an overlay view exists.
                        if (dataType.state == LoadingErrorState.NONE) {
                            initializer.universalAdapter.setLoadMoreState(UniversalAdapter.LoadMoreRequestState.FINISHED)
                        }
                        // The list and the overlay are shown exclusively. The list is visible only
                        // in the NONE state.
                        initializer.loadingErrorOverlay?.let { loadingOverlay ->
                            when (dataType.state) {
                                LoadingErrorState.NONE -> {
                                    initializer.recyclerView.visibility = View.VISIBLE
                                    loadingOverlay.visibility = View.GONE
                                }
                                else -> {
                                    initializer.recyclerView.visibility = View.GONE
                                    loadingOverlay.visibility = View.VISIBLE
                                }
                            }
                            // setData runs after the visibility switch in every state, NONE
                            // included, so even a hidden overlay holds the latest data.
                            loadingOverlay.setData(dataType)
                        }
                    }
                    ApiRequestType.PAGINATED -> {
                        // LOADING starts the load-more footer, and ERROR and EMPTY both show its
                        // error state. Any other state finishes it.
                        val state = when (dataType.state) {
                            // For example, an ERROR while loading page two sets the footer to
                            // ERROR, and the rows already shown stay in place.
                            LoadingErrorState.LOADING -> UniversalAdapter.LoadMoreRequestState.STARTED
                            LoadingErrorState.ERROR, LoadingErrorState.EMPTY -> UniversalAdapter.LoadMoreRequestState.ERROR
                            else -> UniversalAdapter.LoadMoreRequestState.FINISHED
                        }
                        // Unlike the default branch, this one changes no view's visibility; it
                        // only passes the footer state, together with dataType, to the adapter.
                        initializer.universalAdapter.setLoadMoreState(state, dataType)
                    }
                    else -> {}
                }
            }
            17 -> {
                val sheet = target as GenericBottomSheet
                // The cast is non-null, so a null title throws instead of clearing the text.
                val textData = value as ZTextData
                // The markdown text is bound with the library defaults before the gravity is set.
                setMarkdownTextDataWithDefaults(
                    sheet.binding.title,
                    textData
                )
                // Text without an alignment is centred.
                sheet.binding.title?.let {
                    // When an alignment string is present, getGravityFromString turns it into the
                    // gravity.
                    it.gravity =
                        textData.textAlignment?.let { it1 -> getGravityFromString(it1) } ?: Gravity.CENTER
                }
            }
            28 -> {
                // The fragment cast comes first, so a wrong target throws whatever the event
                // carries. The EventMessage cast is strict, but its data is safe-cast, so an event
                // with any other payload is dropped. When the view model is null the result is
                // dropped as well; otherwise the helper gets the result together with the view
                // model's viewRef.
                val fragment = target as AddOnRecommendationFragment
                ((value as EventMessage).data as? CustomiseItemSelectResultModel)?.let {
                    fragment.viewModel?.also { viewModel ->
                        viewModel.helper.onCustomisationSelected(it, viewModel.viewRef)
                    }
                }
            }
            else -> {}
        }
}
