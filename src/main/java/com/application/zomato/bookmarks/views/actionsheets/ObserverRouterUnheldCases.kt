// Codes of ObserverRouter that nothing in the source constructs: the project builds ObserverRouter only for
// codes 0, 2, 5, 8, 10, 16, 22, 23, 24 and 26. These codes need members the source does not hold
// (ProMembershipRefundSuccessFragment's overlay state, ReviewDisplayFragment.loaderView/errorView,
// DrawerFragment's gold gradient and accelerometer, GenericBottomSheet.bindButton/bottomSheetConfig,
// HeightMeasurableData, CrystalTopFragmentV2's map container), so they stay outside the build. ObserverRouter
// does not call this function; the codes' lines stand here as they stood in its when.
package com.application.zomato.bookmarks.views.actionsheets

import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.hardware.SensorManager
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.application.zomato.activities.SnippetClickListener
import com.application.zomato.app.uikit.resolveActionItem
import com.application.zomato.bookmarks.data.NextPageBookmarkActionItem
import com.application.zomato.bookmarks.data.NextPageBookmarkCollectionData
import com.application.zomato.bookmarks.data.NextPageBookmarkCollectionSelectionItem
import com.application.zomato.bookmarks.data.NextPageBookmarkInputTextItem
import com.application.zomato.bookmarks.views.snippets.data.BookmarkCollectionActionSnippetData
import com.application.zomato.bookmarks.views.snippets.data.BookmarkCollectionPrivateSnippetData
import com.application.zomato.bookmarks.views.snippets.data.BookmarkCollectionSelectionSnippetData
import com.application.zomato.bookmarks.views.snippets.data.BookmarkCollectionTextInputSnippetData
import com.application.zomato.brandreferral.view.BrandReferralActivity
import com.application.zomato.collections.v14.models.CollectionApiResponse
import com.application.zomato.collections.v14.views.CollectionDetailsFragment
import com.application.zomato.gold.newgold.cart.views.ClickDispatcher
import com.application.zomato.gold.newgold.cart.views.GoldCartFragment
import com.application.zomato.legendsCalendar.view.LegendsCalendarFragment
import com.application.zomato.location.share.SaveSharedAddressActivity
import com.application.zomato.location.share.SharedAddressEvent
import com.application.zomato.newRestaurant.view.TabbedRestaurantActivity
import com.application.zomato.newRestaurant.viewmodel.SwitchingClickListener as NewRestaurantSwitchingClickListener
import com.application.zomato.nitro.home.listfragment.rv.data.HomeSmallCardData
import com.application.zomato.notification.NotificationPrefsFragment
import com.application.zomato.phoneverification.viewmodel.PhoneVerificationViewModel
import com.application.zomato.pro.membership.data.ProMembershipPageModel
import com.application.zomato.pro.membership.view.ProMembershipFragment
import com.application.zomato.qrScanner.view.QrCaptureActivity
import com.application.zomato.red.screens.faq.GoldFaqFragment
import com.application.zomato.red.screens.refundMembership.model.RefundMembershipBottomContainerData
import com.application.zomato.red.screens.refundMembership.view.ProMembershipRefundFragment
import com.application.zomato.red.screens.refundMembership.view.ProMembershipRefundSuccessFragment
import com.application.zomato.reviewv2.views.ReviewDisplayFragment
import com.application.zomato.tabbed.fragment.TabsFragment
import com.application.zomato.tabbed.home.AeroBarDeeplinkCallback
import com.application.zomato.tabbed.home.InstantCartManagerImpl
import com.application.zomato.tabbed.showcase.ShowcaseActivity
import com.application.zomato.tracking.TrackingHelper
import com.application.zomato.user.drawer.DrawerFragment
import com.application.zomato.user.genericlisting.view.GenericListingFragment
import com.calvizo.calvizoCommonsKit.ui.snippets.typeheader.SwitchingClickListener
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.genericbottomsheet.GenericBottomSheet
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.view.CrystalBottomSheetFragmentV2
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.view.CrystalTopFragmentV2
import com.library.zomato.commonskit.phoneverification.model.PhoneVerificationResponse
import com.library.zomato.commonskit.phoneverification.model.VerifyPhoneResponse
import com.library.zomato.ordering.common.OrderSDK
import com.library.zomato.ordering.crystalrevolution.postorderpayment.PostOrderPaymentActivity
import com.library.zomato.ordering.crystalrevolution.view.InstructionsBottomSheet
import com.library.zomato.ordering.db.SavedCartIdentifier
import com.library.zomato.ordering.dine.commons.snippets.bottomSheet.DineBottomSheet
import com.library.zomato.ordering.dine.commons.snippets.bottomSheet.ZDineBottomSheetData
import com.library.zomato.ordering.dine.history.orderDetails.view.DineHistoryOrderFragment
import com.library.zomato.ordering.dine.paymentStatus.data.DinePaymentStatusPageModel
import com.library.zomato.ordering.dine.paymentStatus.view.DinePaymentStatusActionRunnable
import com.library.zomato.ordering.dine.paymentStatus.view.DinePaymentStatusFragment
import com.library.zomato.ordering.dine.tableReview.domain.DineTableReviewViewModelImpl
import com.library.zomato.ordering.dine.tableReview.view.DineTableReviewFragment
import com.library.zomato.ordering.dine.tableReview.view.TableReviewBottomSheetListener
import com.library.zomato.ordering.feed.model.action.payload.PostCommentPayload
import com.library.zomato.ordering.feed.ui.fragment.base.BaseFeedPostFragment
import com.library.zomato.ordering.feed.ui.viewmodel.base.BaseFeedViewModel
import com.library.zomato.ordering.listeners.OrderingActionListener
import com.library.zomato.ordering.utils.SearchTextUtils
import com.library.zomato.ordering.views.ActionsBottomSheet
import com.library.zomato.ordering.zStories.StoriesHelper
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.android.zcommons.nocontentview.NoContentViewResources
import com.zomato.android.zcommons.nocontentview.NoContentViewState
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.events.EventBus
import com.zomato.commons.events.EventMessage
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.commons.logging.CrashReporter
import com.zomato.commons.network.Resource
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.ui.android.aerobar.AeroBarData
import com.zomato.ui.android.baseClasses.StatusBarConfig
import com.zomato.ui.android.baseClasses.StatusBarListener
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.uitracking.AtomicTrackingInteraction
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.data.action.HeaderData
import com.zomato.ui.lib.data.action.NextPageActionSheetData
import com.zomato.ui.lib.data.action.ToastActionData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.ProgressiveImageView
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetDataType17
import com.zomato.ui.lib.utils.rv.data.HeightMeasurableData
import java.util.SortedSet

/**
 * Routes one observed value to a screen chosen by callbackId. Each code casts target to the one
 * fragment type it serves and casts the value to the shape that screen expects, then sets that
 * screen's views directly. Codes 13 and 14 drive loader, overlay and error visibility from a
 * Resource or from a pair of Booleans. Codes 17 and 21 switch a gold effect or the map on and off
 * from a Boolean, code 19 binds a bottom button from ButtonData, and code 20 walks the visible
 * rows of a grid. No state is kept between calls, a code outside these does nothing, and a target
 * or value of the wrong type throws ClassCastException.
 */
internal fun ObserverRouter.unheldOnChanged(value: Any?) {
        when (callbackId) {
            13 -> {
                // The fragment cast runs before the null check, so a wrong target throws even when
                // the value is null.
                val proMembershipRefundSuccessFragment = target as ProMembershipRefundSuccessFragment
                // A null value returns early and leaves the loader and overlay as they were.
                val resource = value as Resource<*>? ?: return
                // Statuses other than SUCCESS, LOADING and ERROR fall to the empty branch and
                // change nothing.
                when (resource.status) {
                    Resource.Status.SUCCESS -> {
                        // A successful resource must carry a non-null list, or this throws.
                        val items = resource.data!! as List<UniversalRvData>
                        // On success the loader is hidden and the overlay is reset before the rows
                        // are handed to the adapter, so an empty list still clears the loader.
                        proMembershipRefundSuccessFragment.loaderContainer?.visibility = View.GONE
                        proMembershipRefundSuccessFragment.overlay?.setOverlayType(0)
                        proMembershipRefundSuccessFragment.adapter.setItems(items)
                    }
                    Resource.Status.LOADING -> {
                        // Loading and error both leave the loader container visible; only success
                        // hides it.
                        proMembershipRefundSuccessFragment.loaderContainer?.visibility = View.VISIBLE
                        proMembershipRefundSuccessFragment.overlay?.setOverlayType(2)
                    }
                    Resource.Status.ERROR -> {
                        val statusMessage = resource.message
                        proMembershipRefundSuccessFragment.loaderContainer?.visibility = View.VISIBLE
                        // apply runs on the overlay's current data object, so the overlay type and
                        // the no-content state are written into that object, and the same object
                        // is then passed back to setItem.
                        val overlayData = proMembershipRefundSuccessFragment.overlay?.data?.apply {
                            setOverlayType(1)
                            val noContentViewState = NoContentViewState()
                            // With no network, the overlay shows type 0. With a network and an
                            // empty message, it shows type 1. With a network and a message, it
                            // shows type -1 with the default image and that message.
                            if (NetworkUtils.isNetworkConnected()) {
                                if (TextUtils.isEmpty(statusMessage)) {
                                    noContentViewState.type = 1
                                } else {
                                    noContentViewState.type = -1
                                    noContentViewState.imageResId = NoContentViewResources.nothingHereIcon
                                    // This branch is reached only with a non-empty message, since
                                    // TextUtils.isEmpty treats null as empty, so the text shown is
                                    // the resource's own message.
                                    noContentViewState.message = statusMessage ?: ResourceHelper.getString(R.string.nothing_here_yet)
                                }
                            } else {
                                noContentViewState.type = 0
                            }
                            // The state is attached whichever branch set its type.
                            setNoContentViewData(noContentViewState)
                        }
                        // When nitroOverlay or its data is null, overlayData is null and no error
                        // state is built.
                        proMembershipRefundSuccessFragment.overlay?.setItem(overlayData)
                    }
                    else -> {}
                }
            }
            14 -> {
                val reviewDisplayFragment = target as ReviewDisplayFragment
                // The value must be a Pair of two Booleans: the first for the loader, the second
                // for the error view.
                val pair = value as Pair<*, *>
                // Both casts are to non-null Boolean, so a pair that holds null throws. For
                // example, Pair(true, false) shows the loader and hides the error view.
                val showLoader = pair.first as Boolean
                val showError = pair.second as Boolean
                // 0 and 8 are View.VISIBLE and View.GONE.
                reviewDisplayFragment.loaderView?.visibility = if (showLoader) 0 else 8
                // Either view may be null, and then only the other one is updated.
                reviewDisplayFragment.errorView?.visibility = if (showError) 0 else 8
            }
            17 -> {
                val drawerFragment = target as DrawerFragment
                // Only true turns the gold effect on. False or null only clears the gradient, and
                // only while the fragment has a context.
                if ((value as Boolean?) == true) {
                    // Without a context the gradient is skipped, but the sensor setup below still
                    // runs.
                    val context = drawerFragment.context
                    if (context != null) {
                        // The gradient runs from pink shade 300 to pink shade 600.
                        val gradientColorData = GradientColorData(
                            listOf(
                                ColorData("pink", "300"),
                                ColorData("pink", "600")
                            )
                        )
                        // The corner radius is the sushi_spacing_extra dimension in pixels, and it
                        // is set on the data before the drawable is built from it.
                        gradientColorData.setCornerRadius(context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_extra).toFloat())
                        drawerFragment.goldGradientImage.background = gradientColorData.getLinearGradientColorDrawable(context, 0, null, 1)
                    }
                    // "sensor" is the SensorManager service name, and sensor type 1 is the
                    // accelerometer.
                    val systemService = drawerFragment.activity?.getSystemService("sensor")
                    // This is a safe cast, so a missing activity or a service of another type
                    // leaves sensorManager null.
                    val sensorManager = systemService as? SensorManager
                    // The manager and the sensor are stored on the fragment first, and the
                    // registration below reads the manager back from that field.
                    drawerFragment.sensorManager = sensorManager
                    val sensor = sensorManager?.getDefaultSensor(1)
                    drawerFragment.accelerometer = sensor
                    // The fragment itself is registered as the listener, sampling at delay
                    // constant 2, which is SENSOR_DELAY_UI. When no SensorManager is available,
                    // nothing is registered.
                    drawerFragment.sensorManager?.registerListener(drawerFragment, sensor, 2, 2)
                } else if (drawerFragment.context != null) {
                    drawerFragment.goldGradientImage.background = null
                }
            }
            19 -> {
                val genericBottomSheet = target as GenericBottomSheet
                // The cast is nullable, so a null value is accepted and handled below, while a
                // value of another type throws.
                val buttonData2 = value as ButtonData?
                if (buttonData2 == null) {
                    // A null button hides the bottom button row.
                    genericBottomSheet.binding.bottomButton.root.visibility = View.GONE
                } else {
                    // Missing type and size default to "solid" and "large" before binding, and
                    // existing values are kept.
                    buttonData2.type = buttonData2.type ?: "solid"
                    buttonData2.size = buttonData2.size ?: "large"
                    val linearLayout = genericBottomSheet.binding.bottomButton.root
                    // The click listener is only attached when the button has a clickAction.
                    buttonData2.clickAction?.let { clickAction ->
                        linearLayout.setOnClickListener(SnippetClickListener(genericBottomSheet, 3, clickAction, buttonData2))
                    }
                    // Binding runs after the defaults and the click listener are set, so the bound
                    // view gets the filled-in type and size.
                    GenericBottomSheet.bindButton(genericBottomSheet.binding.bottomButton.root, buttonData2)
                    // A sheet without a second button gets a fixed height and an extra bottom
                    // margin under its single button.
                    if (genericBottomSheet.bottomSheetConfig?.bottomButton2Exists != true) {
                        // The height is fixed whenever bottomButton2Exists is not true, and that
                        // includes a null bottomSheetConfig.
                        genericBottomSheet.fixSheetHeight()
                        // This is a safe cast: when the root's layout params are not margin
                        // params, no margin is set.
                        val layoutParams = genericBottomSheet.binding.bottomButton.root.layoutParams as? ViewGroup.MarginLayoutParams
                        layoutParams?.bottomMargin = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
                    }
                    // Only sheets of TYPE_WITH_TOP_MARGIN get a top margin above the button.
                    if (genericBottomSheet.sheetData?.type == GenericBottomSheet.TYPE_WITH_TOP_MARGIN) {
                        // The params are read again here, so when both conditions hold, both
                        // margins land on the same params object.
                        val layoutParams2 = genericBottomSheet.binding.bottomButton.root.layoutParams as? ViewGroup.MarginLayoutParams
                        layoutParams2?.topMargin = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
                    }
                }
            }
            20 -> {
                val crystalBottomSheetFragmentV2 = target as CrystalBottomSheetFragmentV2
                // The layout manager is safe-cast, so with any other kind of layout manager no row
                // is walked.
                val layoutManager = crystalBottomSheetFragmentV2.recyclerView.layoutManager as? SpanLayoutConfigGridLayoutManager
                if (layoutManager != null) {
                    val firstPosition = layoutManager.findFirstVisibleItemPosition()
                    val lastPosition = layoutManager.findLastVisibleItemPosition()
                    var currentPosition = firstPosition
                    // Positions from first to last are visited inclusively. When first is past
                    // last, no item is visited.
                    if (currentPosition <= lastPosition) {
                        while (true) {
                            // When the adapter is null, the safe call yields null, the type check
                            // fails and the position is passed over.
                            if (crystalBottomSheetFragmentV2.adapter?.getItem(currentPosition) is HeightMeasurableData) {
                                // findViewByPosition gives null for a position that has no
                                // laid-out view, and then no height is read for it.
                                layoutManager.findViewByPosition(currentPosition)?.height
                            }
                            // The break comes before the increment, so lastPosition itself is
                            // visited and currentPosition never goes past it. With first 2 and
                            // last 4, positions 2, 3 and 4 are checked.
                            if (currentPosition == lastPosition) {
                                break
                            }
                            currentPosition++
                        }
                    }
                }
            }
            21 -> {
                val crystalTopFragmentV2 = target as CrystalTopFragmentV2
                val showMap = value as Boolean?
                val crystalMapView = crystalTopFragmentV2.binding.mapContainer.mapFragmentContainer
                // Only true shows the map, so false and null both hide it.
                crystalMapView.visibility = if (showMap == true) 0 else 8
            }
            else -> {}
        }
}
