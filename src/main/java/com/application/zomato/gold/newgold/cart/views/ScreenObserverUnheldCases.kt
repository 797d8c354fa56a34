// Kinds 2, 6, 10, 14-20, 26, 27 and the else branch of ScreenObserver. Nothing in the source builds
// ScreenObserver with these kinds (it is built with 1, 3, 7, 8, 21 and 22), and they need members the source does
// not hold (LegendsCalendarFragment's header views, NotificationPrefsFragment.zprogressview, onErrorOverlayShown,
// TrBooking updateRefreshData, BeenHereFragment's loader and load state, ZPLMatchVM.handleMatchResponse, the crystal
// sheet and map members, BaseFeedViewModel's live data and the menu FAB tour
// getters), so they stay outside the build. ScreenObserver does not call these functions; the kinds' lines stand
// here as they stood in its when, and the four private handlers are here as extension functions.
package com.application.zomato.gold.newgold.cart.views

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.camera.camera2.internal.k0
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.application.zomato.bookmarks.views.snippets.viewholders.SnippetCheckedChangeListener
import com.application.zomato.language.sideProfile.GenericFormActivity
import com.application.zomato.language.sideProfile.GenericFormResponse
import com.application.zomato.language.sideProfile.SideProfileClickListener
import com.application.zomato.legendsCalendar.view.LegendsCalendarFragment
import com.application.zomato.location.share.SaveSharedAddressActivity
import com.application.zomato.newRestaurant.view.TabbedRestaurantActivity
import com.application.zomato.newRestaurant.view.fragments.MenuSeeAllFragment
import com.application.zomato.notification.NotificationPrefsFragment
import com.application.zomato.pro.membership.domain.ProMembershipViewModelImpl
import com.application.zomato.qrScanner.data.ZQRResolvingFailedData
import com.application.zomato.qrScanner.view.QrBottomSheetCallback
import com.application.zomato.qrScanner.view.QrCaptureActivity
import com.application.zomato.red.screens.faq.GoldFaqFragment
import com.application.zomato.red.screens.refundMembership.view.ProMembershipRefundFragment
import com.application.zomato.red.screens.refundMembership.view.ProMembershipRefundSuccessFragment
import com.application.zomato.reviewv2.views.ReviewDisplayFragment
import com.application.zomato.tabbed.fragment.TabsFragment
import com.application.zomato.trBookingFlowV2.view.TrBookingFragment
import com.application.zomato.user.drawer.DrawerFragment
import com.application.zomato.user.profile.beenhere.BeenHereFragment
import com.application.zomato.zplv2.data.ZPLMatchAPIResponseWrapper
import com.application.zomato.zplv2.viewmodel.ZPLMatchVM
import com.calvizo.calvizoCommonsKit.base.gms.CrystalMapView
import com.calvizo.calvizoCommonsKit.databinding.FrameCompositeBinding
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.genericbottomsheet.GenericBottomSheet
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.view.CrystalBottomSheetFragmentV2
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.view.CrystalTopFragmentV2
import com.library.zomato.ordering.crystalrevolution.postorderpayment.PostOrderPaymentActivity
import com.library.zomato.ordering.dine.DineUtils
import com.library.zomato.ordering.dine.commons.snippets.bottomSheet.DineBottomSheet
import com.library.zomato.ordering.dine.history.orderDetails.data.DineHistoryPageModel
import com.library.zomato.ordering.dine.history.orderDetails.view.DineHistoryOrderFragment
import com.library.zomato.ordering.dine.tableReview.view.DineTableReviewFragment
import com.library.zomato.ordering.dine.welcome.data.ZDineWelcomePageData
import com.library.zomato.ordering.dine.welcome.view.DineTableSanitizationBottomSheet
import com.library.zomato.ordering.dine.welcome.view.DineWelcomeFragment
import com.library.zomato.ordering.feed.model.action.payload.DeleteCommentPayload
import com.library.zomato.ordering.feed.ui.activity.FeedPeopleActivity
import com.library.zomato.ordering.feed.ui.fragment.FeedPeopleFragment
import com.library.zomato.ordering.feed.ui.fragment.base.BaseFeedPostFragment
import com.library.zomato.ordering.feed.ui.viewmodel.base.BaseFeedViewModel
import com.library.zomato.ordering.instructions.view.InstructionsFragment
import com.library.zomato.ordering.menucart.NewCartButton
import com.library.zomato.ordering.menucart.viewmodels.MenuTabFragmentViewModelImpl
import com.library.zomato.ordering.searchv14.data.SearchSnippetHeaderData
import com.library.zomato.ordering.searchv14.source.curators.SnippetCurator
import com.library.zomato.ordering.utils.EventKeyProvider
import com.library.zomato.ordering.utils.PagingConfigUtils
import com.library.zomato.ordering.utils.RefreshTrBookingPageActionData
import com.zomato.android.zcommons.nocontentview.NoContentImageType
import com.zomato.android.zcommons.nocontentview.NoContentView
import com.zomato.android.zcommons.nocontentview.NoContentViewData
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.events.Event
import com.zomato.commons.helpers.ListUtils
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.network.LoadState
import com.zomato.commons.network.Resource
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.crystal.data.CrystalEventKey
import com.zomato.gamification.GamificationUtils
import com.zomato.restaurantkit.newRestaurant.data.RestaurantMenuTypes
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.utils.FragmentUtils
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemRendererData
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.loadZImageAndToggleVisibility
import com.zomato.ui.atomiclib.utils.bindTextDataWithDefaults
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.interfaces.BorderHolder
import com.zomato.ui.atomiclib.utils.rv.interfaces.RadiusHolder
import com.zomato.ui.atomiclib.utils.rv.interfaces.HighlightHolder
import com.zomato.ui.lib.data.action.AlertActionData
import com.zomato.ui.lib.data.dropdown.ZDropdownLayoutData
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2
import com.zomato.ui.lib.data.textfield.TextFieldData
import com.zomato.ui.lib.organisms.snippets.crystal.data.OpenGalleryActionData
import com.zomato.ui.lib.organisms.snippets.floatingwidget.FloatingPillWidget
import com.zomato.ui.lib.organisms.snippets.floatingwidget.ZFloatingPillWidgetData
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryItem
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ImageTextSnippetDataType19
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.IndicatorPosition
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.zdatakit.utils.ActivityUtils
import java.util.Collections
import payments.zomato.paymentkit.models.NoCvvDetailsData
import payments.zomato.paymentkit.nocvvflow.NoCvvFragment

/**
 * owner and caseIndex are the receiver's properties. Each case casts owner to the screen or view
 * model it serves and casts value to the payload type it expects, and a mismatch throws
 * ClassCastException. Any index not listed goes to updateMenuFabTour, which expects owner to be a
 * MenuTabFragmentViewModelImpl.
 */
internal fun ScreenObserver.unheldOnChanged(value: Any?) {
        when (caseIndex) {
            // The fallback pink is used when the context is null or resolveColorData yields null,
            // for example when the emitted ColorData is null. The background, header, toolbar and
            // status bar views then all receive that same color.
            2 -> {
                val fragment = owner as LegendsCalendarFragment
                val colorData = value as ColorData?
                if (fragment.context != null) {
                    val context = fragment.context
                    val color = context?.let { resolveColorData(it, colorData) }
                        ?: ResourceHelper.getColor(R.color.sushi_pink_900)
                    fragment.backgroundView?.setBackgroundColor(color)
                    fragment.headerView?.setBackgroundColor(color)
                    fragment.toolbarView?.setBackgroundColor(color)
                    fragment.statusBarView?.setBackgroundColor(color)
                }
            }
            // The non-null Boolean cast means a null emission throws here instead of being
            // ignored.
            6 -> {
                val fragment = owner as NotificationPrefsFragment
                val inProgress = value as Boolean
                fragment.zprogressview.visibility = if (inProgress) View.VISIBLE else View.GONE
                // While the flag is true the progress view is shown and the button text is empty.
                // When the flag is false the progress view is gone and the text is the
                // save-changes string again.
                fragment.button.text = if (inProgress) "" else ResourceHelper.getString(R.string.book_save_changes)
            }
            // The overlay receives the data first. overlayType 1 also notifies the view model
            // through onErrorOverlayShown. The list stays visible only for overlayType 0. For
            // example, overlayType 2 makes no view-model call and still hides the list.
            10 -> {
                val fragment = owner as ProMembershipRefundFragment
                val overlayData = value as NitroOverlayData
                fragment.overlay?.setItem(overlayData)
                if (overlayData.overlayType == 1) {
                    fragment.viewModel.onErrorOverlayShown()
                }
                val isContentVisible = overlayData.overlayType == 0
                fragment.recyclerView?.visibility = if (isContentVisible) View.VISIBLE else View.GONE
            }
            // Only a RefreshTrBookingPageActionData payload reaches updateRefreshData, and any
            // other payload, including null, is passed as null. The refresh data is handed over
            // before reloadPage runs.
            14 -> {
                val fragment = owner as TrBookingFragment
                val event = value as Event
                val viewModel = fragment.viewModel
                val eventData = event.data
                viewModel.updateRefreshData(if (eventData is RefreshTrBookingPageActionData) eventData else null)
                fragment.reloadPage()
            }
            // The emitted value is not read: any emission calls onDrawerEvent, and nothing happens
            // when the listener is null.
            15 -> {
                val fragment = owner as DrawerFragment
                fragment.listener?.onDrawerEvent()
            }
            // A null state is ignored. LOADED always hides the loader and reaches the adapter.
            // Other states take the full-screen overlay only while the adapter exists and holds no
            // items; otherwise they go to the adapter. For example, FAILED with three items
            // reaches the adapter and shows no overlay.
            16 -> {
                val fragment = owner as BeenHereFragment
                val state = value as LoadState?
                if (state != null) {
                    if (state == LoadState.LOADED) {
                        fragment.hideLoader()
                        fragment.adapter?.setLoadState(state)
                    } else {
                        val adapter = fragment.adapter
                        // The full screen overlay is used only while the list is empty
                        if (adapter != null && adapter.itemCount == 0) {
                            when (state) {
                                LoadState.LOADED -> fragment.hideLoader()
                                // Each emission builds a new NitroOverlayData and hands it to the
                                // binding's overlay. Earlier overlay objects are not reused.
                                LoadState.LOADING -> {
                                    val overlayData = NitroOverlayData()
                                    overlayData.sizeType = 3
                                    overlayData.overlayType = 2
                                    overlayData.progressBarType = 0
                                    fragment.binding.overlay.setItem(overlayData)
                                }
                                // The empty state sets ncvType and the NoContentViewData type to
                                // -1, uses the been-there empty title and the EMPTY image, and
                                // attaches its own refresh listener.
                                LoadState.NO_CONTENT -> {
                                    val overlayData = NitroOverlayData()
                                    overlayData.sizeType = 2
                                    overlayData.overlayType = 1
                                    overlayData.ncvRefreshClickListener = androidx.camera.view.k(fragment, 5)
                                    overlayData.ncvType = -1
                                    val noContentViewData = NoContentViewData()
                                    noContentViewData.type = -1
                                    noContentViewData.setTitle(R.string.ncv_empty_been_there)
                                    noContentViewData.imageType = NoContentImageType.EMPTY
                                    overlayData.noContentViewData = noContentViewData
                                    fragment.binding.overlay.setItem(overlayData)
                                }
                                // ncvType is decided when the emission arrives: 1 if the network
                                // is connected at that moment, otherwise 0. Going offline and then
                                // failing gives 0.
                                LoadState.FAILED -> {
                                    val ncvType = if (NetworkUtils.isNetworkConnected()) 1 else 0
                                    val overlayData = NitroOverlayData()
                                    overlayData.sizeType = 3
                                    overlayData.overlayType = 1
                                    overlayData.ncvRefreshClickListener = k0(fragment, 4)
                                    overlayData.ncvType = ncvType
                                    fragment.binding.overlay.setItem(overlayData)
                                }
                                else -> {
                                }
                            }
                        } else {
                            // With items already listed, or with a null adapter, the state goes
                            // only to the adapter, and the safe call skips it when the adapter is
                            // null.
                            fragment.adapter?.setLoadState(state)
                        }
                    }
                }
            }
            // Only a SUCCESS resource reaches handleMatchResponse. Every other status is dropped.
            // When a successful resource has null data, null is passed as the response.
            17 -> {
                val viewModel = owner as ZPLMatchVM
                val resource = value as Resource<ZPLMatchAPIResponseWrapper>
                if (resource.status == Resource.Status.SUCCESS) {
                    viewModel.handleMatchResponse(resource.data?.response, true)
                }
            }
            // Receiving the bottom sheet as an argument, GenericBottomSheet.onItemsUpdated gets
            // the list as it arrived, null included.
            18 -> GenericBottomSheet.onItemsUpdated(owner as GenericBottomSheet, value as List<UniversalRvData>?)
            // A null list becomes a new empty ArrayList, so submitItems always receives a list.
            // With a null adapter nothing is submitted.
            19 -> {
                val fragment = owner as CrystalBottomSheetFragmentV2
                val items = value as List<UniversalRvData>?
                fragment.adapter?.submitItems(items ?: ArrayList(), true)
            }
            // The binding is cast to FrameCompositeBinding and its map view to CrystalMapView, and
            // a wrong type throws. The Pair is passed on as it is, even when it is null.
            20 -> {
                val fragment = owner as CrystalTopFragmentV2
                val mapData = value as Pair<*, *>?
                ((fragment.getBinding() as FrameCompositeBinding).mapContainer.mapView as CrystalMapView)
                    .setMapData(mapData)
            }
            // Cases 26 and 27, like the default, delegate to the handlers below with the raw
            // value.
            26 -> handleDeleteComment(value)
            27 -> setInstructionsList(value)
            else -> updateMenuFabTour(value)
        }
}

/**
 * Nothing is posted when the event's data is null or is not a DeleteCommentPayload. Only the exact
 * status "success" posts the payload to shouldUpdateOrderState. Any other status, null included,
 * posts the generic error string to errorMessage.
 */
internal fun ScreenObserver.handleDeleteComment(value: Any?) {
        val this_ = owner as BaseFeedViewModel
        val deleteCommentEvent = value as Event
        val payload: Any? = deleteCommentEvent.data
        val deleteCommentPayload = if (payload is DeleteCommentPayload) payload else null
        if (deleteCommentPayload != null) {
            if (deleteCommentPayload.status == "success") {
                // postValue, unlike setValue, can be called off the main thread; the LiveData
                // delivers the latest posted value on the main thread.
                this_.shouldUpdateOrderState.postValue(deleteCommentPayload)
            } else {
                this_.errorMessage.postValue(ResourceHelper.getString(R.string.something_went_wrong_generic))
            }
        }
    }

/**
 * The cast to MutableList is unchecked as to its element type, and a null value fails the non-null
 * cast.
 */
internal fun ScreenObserver.setInstructionsList(value: Any?) {
        val fragment = owner as InstructionsFragment
        val list = value as MutableList<UniversalRvData?>
        fragment.setData(list)
    }

/**
 * The tour is offered only when a non-zero tooltip TTL and the remote flag are both present, the
 * TTL has passed since the last stored showing, neither tooltip is pending and the menu has no
 * blocker items. The stored timestamp is only read here, never written.
 */
internal fun ScreenObserver.updateMenuFabTour(value: Any?) {
        val menuTabFragmentViewModelImpl = owner as MenuTabFragmentViewModelImpl
        // Any null along the chain, such as missing fab data or tooltip config, gives a TTL of 0,
        // and a TTL of 0 turns the tour off.
        val ttl = menuTabFragmentViewModelImpl.getMenuFabButtonData()?.value?.tooltipConfig?.tooltipTtlInDays ?: 0L
        var shouldShowFabTour = false
        if (ttl != 0L && FirebaseRemoteConfig.getInstance().getBoolean("should_show_fab_tour")) {
            // The default of 0 stands for a tour never shown, so any positive TTL has already
            // expired against the current time.
            val lastShownTime = SharedPrefs.getLong("last_fab_tour_shown_time_in_mill_sec", 0L)
            val currentTime = System.currentTimeMillis()
            // ttl is in days, 86400000 is one day in milliseconds
            val ttlInMillis = ttl * 86400000
            // For example, a TTL of 3 gives 259200000 ms. A tour last shown at time T is due again
            // only when the current time is strictly greater than T + 259200000, and equal times
            // do not qualify.
            if (ttlInMillis != 0L && lastShownTime + ttlInMillis < currentTime) {
                shouldShowFabTour = true
            }
        }
        // An eligible tour is still skipped while the fab tooltip or the cart tooltip LiveData
        // holds any value.
        if (shouldShowFabTour && menuTabFragmentViewModelImpl.fabTooltipData.value == null &&
            menuTabFragmentViewModelImpl.getCartTooltipData().value == null
        ) {
            val menuInfo = menuTabFragmentViewModelImpl.getMenuData().menuInfo
            // The tour is posted only when the menu info is null or its blocker items are null or
            // empty. Posting true to the show-fab-tour LiveData is this function's only output.
            if (ListUtils.isNullOrEmpty(menuInfo?.blockerItems)) {
                menuTabFragmentViewModelImpl.getShowFabTour().postValue(true)
            }
        }
    }
