/*
 * Routes LiveData emissions to many different screens and view models. Each ObserverRouter
 * instance pairs a target object with an integer callbackId, and onChanged switches on that id.
 * Each branch casts target and value to the types it expects, then pushes the value into the
 * target's views, adapters or its own LiveData. The router holds no state of its own: every branch
 * reads and writes members of target. Some branches unpack a Resource by status, others apply a
 * page model whose flags pick what to redraw, and the rest show toasts, sheets or aero bars. A
 * wrong target or value type fails at the cast, and any id without its own branch falls into the
 * last one, which expects a BaseFeedViewModel.
 */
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
import java.util.SortedSet

/**
 * Shared observer that forwards a LiveData update to the screen or view model in [target],
 * picking the handling by [callbackId].
 */
class ObserverRouter(
    @JvmField val target: Any,
    @JvmField val callbackId: Int
) : Observer<Any?> {

    /**
     * The casts are plain as, so a null value reaching a branch that casts to a non-null type
     * throws NullPointerException. This covers ids 0, 9, 24, 25, 26, 27, 28 and the last branch.
     * Branches that cast to a nullable type or end in ?: return tolerate null. LiveData calls
     * observers on the main thread, which is why branches touch views directly.
     */
    override fun onChanged(value: Any?) {
        when (callbackId) {
            0 -> {
                // The bookmark branch takes BookmarkCollectionViewModel through a whole page load.
                // Loading shows the loader, success rebuilds the title, snippets, footer and
                // selection state, and any other status shows the no-content view with the
                // resource message.
                val bookmarkCollectionViewModel = target as BookmarkCollectionViewModel
                val resource = value as Resource<*>
                when (resource.status) {
                    Resource.Status.LOADING -> bookmarkCollectionViewModel.showLoading()
                    Resource.Status.SUCCESS -> {
                        (resource.data as NextPageBookmarkCollectionData?)?.pageTitle?.takeIf {
                            // A title whose text is null or blank, for example "   ", is skipped,
                            // so titleLiveData keeps whatever it held before.
                            val text = it.text
                            (text != null) && (!text.isBlank())
                        }?.let {
                            bookmarkCollectionViewModel.titleLiveData.setValue(ZTextData.create(26, it))
                        }
                        // Collects the page snippets in server order; it stays empty when the data
                        // or its pageItems are null.
                        val list = ArrayList<UniversalRvData>()
                        (resource.data as NextPageBookmarkCollectionData?)?.pageItems?.let { pageItems ->
                            val curatedItems = ArrayList<UniversalRvData>()
                            for (item in pageItems) {
                                // Items of any type other than the three handled here are dropped,
                                // leaving no placeholder in the list.
                                when (item) {
                                    is NextPageBookmarkInputTextItem -> {
                                        // An input item without a textInputField yields no
                                        // snippet; otherwise the curator builds the input snippet,
                                        // passing an empty-text ZTextData.
                                        item.textInputField?.let { textInputField ->
                                            curatedItems.add(bookmarkCollectionViewModel.curator.build(textInputField, ZTextData.create(24, text = "")))
                                        }
                                    }
                                    is NextPageBookmarkActionItem -> curatedItems.add(
                                        BookmarkCollectionActionSnippetData(
                                            ZTextData.create(25, item.title),
                                            item.imageData,
                                            item.actionItemData
                                        )
                                    )
                                    is NextPageBookmarkCollectionSelectionItem -> curatedItems.add(
                                        BookmarkCollectionSelectionSnippetData(
                                            ZTextData.create(24, item.title),
                                            ZTextData.create(22, item.subtitle, color = R.color.sushi_grey_700),
                                            item.imageData,
                                            item.postbackParams,
                                            item.isSelected == 1,
                                            bookmarkCollectionViewModel.curator.getSpacingConfiguration()
                                        ).apply { extractAndSaveBaseTrackingData(item) }
                                    )
                                    else -> {}
                                }
                            }
                            list.addAll(curatedItems)
                        }
                        // With items present the loader is hidden. With none the no-content view
                        // is shown instead, yet snippetsLiveData is still set to the empty list
                        // further down.
                        if (list.isNotEmpty()) {
                            bookmarkCollectionViewModel.loadingLiveData.setValue(false)
                        } else {
                            bookmarkCollectionViewModel.showNoContentView(null)
                        }
                        (resource.data as NextPageBookmarkCollectionData?)?.footerSection?.let { footerSection ->
                            footerSection.buttonData?.apply { isActionDisabled = 1 }
                            // isActionDisabled is set to 1 on the response's own button data
                            // before it is published, so every fresh load starts the button with
                            // that value whatever the server sent.
                            bookmarkCollectionViewModel.actionButtonLiveData.setValue(footerSection.buttonData)
                            // Publishing null when the footer has no note clears a note input left
                            // from an earlier load, and the private snippet works the same way.
                            // When footerSection itself is null, none of the three footer LiveData
                            // are touched and their old values stay.
                            bookmarkCollectionViewModel.textInputLiveData.setValue(footerSection.note?.let {
                                bookmarkCollectionViewModel.curator.build(it, ZTextData.create(12, text = ""))
                            })
                            bookmarkCollectionViewModel.privateSnippetLiveData.setValue(footerSection.collectionPrivateSnippet?.let { snippet ->
                                BookmarkCollectionPrivateSnippetData(
                                    ZTextData.create(23, snippet.title, color = R.color.sushi_grey_700),
                                    ZTextData.create(22, snippet.subtitle, color = R.color.sushi_grey_500),
                                    snippet.isSelected == 1,
                                    snippet.key
                                )
                            })
                        }
                        // This must come before the selection scan. setValue on the main thread
                        // updates the value at once, so the getValue calls that follow return
                        // exactly this list.
                        bookmarkCollectionViewModel.snippetsLiveData.setValue(list)
                        // The selection state is seeded from what was just published: rvItems, the
                        // private snippet and the note are read back from their LiveData rather
                        // than taken from the locals above.
                        val paramsHolder = bookmarkCollectionViewModel.selectionState
                        val rvItems = bookmarkCollectionViewModel.snippetsLiveData.getValue()
                        val privateSnippetData = bookmarkCollectionViewModel.privateSnippetLiveData.getValue()
                        val noteData = bookmarkCollectionViewModel.textInputLiveData.getValue()
                        val formBodyBuilder = okhttp3.FormBody.Builder()
                        val initialMap = paramsHolder.keyedSelections
                        // Walks the published snippets in order; text inputs and selection
                        // snippets each go to their BookmarkCollectionSelections helper with
                        // initialMap, and action snippets are skipped.
                        rvItems?.let {
                            for (item in it) {
                                when (item) {
                                    is BookmarkCollectionTextInputSnippetData -> BookmarkCollectionSelections.applyTextInputSnippet(initialMap, item)
                                    is BookmarkCollectionSelectionSnippetData -> BookmarkCollectionSelections.applySelectionSnippet(initialMap, item)
                                }
                            }
                        }
                        // The private toggle and the footer note are applied after all list items,
                        // the note through the same text-input helper that list inputs use.
                        privateSnippetData?.let { BookmarkCollectionSelections.applyPrivateSnippet(initialMap, it) }
                        noteData?.let { BookmarkCollectionSelections.applyTextInputSnippet(initialMap, it) }
                        // The current selection starts as a copy of the initial params
                        paramsHolder.keyedSelections.entries.forEach {
                            // Each key gets a fresh sorted set, so postbackParams never shares a
                            // set object with keyedSelections. Editing the current selection later
                            // leaves the initial values intact. Values also come out ordered, e.g.
                            // ["veg", "cafe"] becomes ["cafe", "veg"].
                            val values = sortedSetOf<String>()
                            values.addAll(it.value)
                            (paramsHolder.postbackParams as HashMap<String, SortedSet<String>>)[it.key] = values
                        }
                        formBodyBuilder.build()
                        // An impression is tracked only when the payload implements
                        // AtomicTrackingInteraction and the logger and its tracking provider are
                        // both present.
                        val data = resource.data
                        (data as? AtomicTrackingInteraction)?.let { trackingData ->
                            com.zomato.crystal.data.ResourceHelper.logger?.getTrackingProvider()?.trackImpression(trackingData)
                        }
                    }
                    else -> bookmarkCollectionViewModel.showNoContentView(resource.message)
                }
            }
            1 -> {
                // The overlay is made visible before its item is set, and a null overlay data is
                // still handed to setItem.
                val brandReferralActivity = target as BrandReferralActivity
                val nitroOverlayData = value as NitroOverlayData?
                brandReferralActivity.nitroOverlay?.visibility = View.VISIBLE
                brandReferralActivity.nitroOverlay?.setItem(nitroOverlayData)
            }
            2 -> {
                // Collection details tells first-page loads from pagination by the repository's
                // current request type, read again as each status arrives.
                val collectionDetailsFragment = target as CollectionDetailsFragment
                // A null resource is ignored entirely.
                val resource = value as Resource<*>? ?: return
                when (resource.status) {
                    Resource.Status.SUCCESS -> {
                        // Success first ends the adapter's load-more state and resets the overlay,
                        // even when the response body turns out to be null.
                        collectionDetailsFragment.adapter.updateLoadMoreState(UniversalAdapter.LoadMoreRequestState.FINISHED)
                        collectionDetailsFragment.homeNitroOverlay.setOverlayType(0)
                        val collectionDetailsResponse = resource.data as CollectionApiResponse?
                        collectionDetailsResponse?.let { response ->
                            when (collectionDetailsFragment.collectionDetailsViewModel.repository.getRequestType()) {
                                RequestType.NORMAL -> {
                                    val items = ArrayList<UniversalRvData>()
                                    // A first-page load puts a header card built from the
                                    // collection fields first, with numRestaurants defaulting to
                                    // 0. The curated snippets follow, and the whole list replaces
                                    // the adapter contents.
                                    items.add(HomeSmallCardData(response.name, response.subtitle, response.numRestaurants ?: 0, response.imageUrl, null, null, 2, null))
                                    CollectionDetailsFragment.addCuratedSnippets(response, items)
                                    collectionDetailsFragment.adapter.setItems(items)
                                }
                                RequestType.LOAD_MORE -> {
                                    val items = ArrayList<UniversalRvData>()
                                    CollectionDetailsFragment.addCuratedSnippets(response, items)
                                    // A load-more response gets no header card; only the new
                                    // snippets are appended after the items already shown.
                                    collectionDetailsFragment.adapter.appendAll(items)
                                }
                                else -> {}
                            }
                        }
                    }
                    Resource.Status.LOADING -> {
                        val requestType = collectionDetailsFragment.collectionDetailsViewModel.repository.getRequestType()
                        // Only non-pagination loads switch the overlay on, so a load-more request
                        // keeps the current list visible while it runs.
                        if (requestType != RequestType.LOAD_MORE) {
                            collectionDetailsFragment.homeNitroOverlay.setOverlayType(2)
                        }
                    }
                    Resource.Status.ERROR -> {
                        when (collectionDetailsFragment.collectionDetailsViewModel.repository.getRequestType()) {
                            // A failed first-page load changes the overlay's size and type. A
                            // failed load-more only marks the adapter's load-more state as ERROR
                            // and keeps the loaded items.
                            RequestType.NORMAL -> {
                                collectionDetailsFragment.homeNitroOverlay.setSizeType(1)
                                collectionDetailsFragment.homeNitroOverlay.setOverlayType(1)
                            }
                            RequestType.LOAD_MORE -> {
                                collectionDetailsFragment.adapter.updateLoadMoreState(UniversalAdapter.LoadMoreRequestState.ERROR)
                            }
                            else -> {}
                        }
                    }
                    else -> {}
                }
            }
            3 -> {
                val goldCartFragment = target as GoldCartFragment
                // A null emission stops the cart button's loading state; nothing happens while
                // binding or cartButtonView is null.
                val booleanValue = value as Boolean?
                goldCartFragment.binding?.cartButtonView?.setLoading(booleanValue ?: false)
            }
            4 -> {
                val legendsCalendarFragment = target as LegendsCalendarFragment
                val message = value as String?
                if (legendsCalendarFragment.isAdded) {
                    val fragmentActivity2 = legendsCalendarFragment.activity
                    if (fragmentActivity2 != null && !fragmentActivity2.isFinishing && !fragmentActivity2.isDestroyed &&
                        !message.isNullOrEmpty() && legendsCalendarFragment.context != null) {
                        Toast.makeText(legendsCalendarFragment.context, message, Toast.LENGTH_LONG).show()
                    }
                }
            }
            5 -> {
                val saveSharedAddressActivity = target as SaveSharedAddressActivity
                val sharedAddressEvent = value as SharedAddressEvent?
                if (sharedAddressEvent == SharedAddressEvent.Idle) {
                    saveSharedAddressActivity.finish()
                } else if (sharedAddressEvent is SharedAddressEvent.ShowToast) {
                    Toast.makeText(saveSharedAddressActivity, sharedAddressEvent.msg, Toast.LENGTH_LONG).show()
                }
            }
            6 -> {
                val tabbedRestaurantActivity = target as TabbedRestaurantActivity
                // The emitted value is not read: each emission appends 1 to pendingEvents, and
                // nothing happens when pendingEvents is null.
                tabbedRestaurantActivity.pendingEvents?.add(1)
            }
            7 -> {
                val notificationPrefsFragment = target as NotificationPrefsFragment
                val message = value as String?
                Toast.makeText(notificationPrefsFragment.context, message, Toast.LENGTH_SHORT).show()
            }
            8 -> {
                // Phone verification follows the OTP request. LOADING sets sendingState to true.
                // Every terminal path sets it back to false, sets either toastEvent or
                // errorMessage, and logs one tracking record.
                val phoneVerificationViewModel = target as PhoneVerificationViewModel
                val resource = value as Resource<*>? ?: return
                when (resource.status) {
                    Resource.Status.SUCCESS -> {
                        val phoneVerificationResponse = resource.data as PhoneVerificationResponse?
                        if (phoneVerificationResponse != null) {
                            if (phoneVerificationResponse.isSuccess) {
                                // The toast event carries the phone number (empty if null), the
                                // resend time and the message id. resendTime is read only from a
                                // VerifyPhoneResponse and defaults to 0, so any other response
                                // type gives 0.
                                phoneVerificationViewModel.toastEvent.setValue(Triple(phoneVerificationViewModel.phoneNumber.orEmpty(), if (phoneVerificationResponse is VerifyPhoneResponse) phoneVerificationResponse.resendTime ?: 0 else 0, phoneVerificationResponse.messageUuid))
                                phoneVerificationViewModel.sendingState.setValue(false)
                            } else {
                                // A response that reports failure uses its own message, falling
                                // back to the error_not_generated_otp string when it has none.
                                phoneVerificationViewModel.errorMessage.setValue(phoneVerificationResponse.message ?: ResourceHelper.getString(R.string.error_not_generated_otp))
                                phoneVerificationViewModel.sendingState.setValue(false)
                            }
                            // The record is logged after errorMessage is updated, so a failed
                            // response's own error is sent. On success errorMessage is not set
                            // here, so its earlier value, or "", is logged, together with "true"
                            // as the fifth argument.
                            TrackingHelper.trackRecord("otp_request_status_phone_verification", phoneVerificationViewModel.countryCode.value?.first?.toString(), phoneVerificationViewModel.phoneNumber, phoneVerificationViewModel.errorMessage.getValue() ?: "", phoneVerificationResponse.isSuccess.toString(), "", "")
                        } else {
                            // A SUCCESS status with no body is handled as an error, using the
                            // resource message or the fallback string, and logs an empty success
                            // flag.
                            phoneVerificationViewModel.sendingState.setValue(false)
                            phoneVerificationViewModel.errorMessage.setValue(resource.message ?: ResourceHelper.getString(R.string.error_not_generated_otp))
                            TrackingHelper.trackRecord("otp_request_status_phone_verification", phoneVerificationViewModel.countryCode.value?.first?.toString(), phoneVerificationViewModel.phoneNumber, phoneVerificationViewModel.errorMessage.getValue() ?: "", "", "", "")
                        }
                    }
                    Resource.Status.ERROR -> {
                        // ERROR follows the same route as a success with no body.
                        phoneVerificationViewModel.errorMessage.setValue(resource.message ?: ResourceHelper.getString(R.string.error_not_generated_otp))
                        phoneVerificationViewModel.sendingState.setValue(false)
                        TrackingHelper.trackRecord("otp_request_status_phone_verification", phoneVerificationViewModel.countryCode.value?.first?.toString(), phoneVerificationViewModel.phoneNumber, phoneVerificationViewModel.errorMessage.getValue() ?: "", "", "", "")
                    }
                    Resource.Status.LOADING -> phoneVerificationViewModel.sendingState.setValue(true)
                    else -> {}
                }
            }
            9 -> {
                val proMembershipFragment = target as ProMembershipFragment
                // The page model's flags decide what changes. The overlay updates only when
                // shouldShowOverlay is set, the whole list only under overlayDismissable, and
                // single rows only under rvItemsUpdated.
                val pageModel = value as ProMembershipPageModel
                if (pageModel.shouldShowOverlay) {
                    proMembershipFragment.overlay.setItem(pageModel.nitroOverlayData)
                }
                if (pageModel.overlayDismissable) {
                    // The repo sets this flag wherever it replaces the list. An empty list clears
                    // the adapter rather than setting an empty list.
                    if (pageModel.rvItems.isEmpty()) {
                        proMembershipFragment.adapter?.clearItems()
                    } else {
                        proMembershipFragment.adapter?.setItems(pageModel.rvItems)
                    }
                }
                if (pageModel.rvItemsUpdated) {
                    // Row patches run after any full replacement in the same emission; each pair
                    // gives a position and the item to put there.
                    pageModel.rvUpdateItemPayload.forEach {
                        proMembershipFragment.adapter?.setItem(it.first, it.second)
                    }
                }
            }
            10 -> {
                val qrCaptureActivity = target as QrCaptureActivity
                val actionItemData = value as ActionItemData?
                if (actionItemData != null) {
                    resolveActionItem(qrCaptureActivity, actionItemData, null)
                    // The action is always resolved first. A toast action then resumes scanning,
                    // while any other action posts the dine_event_master_order_created message on
                    // EventBus. The loader is hidden on both paths.
                    if (actionItemData.actionData !is ToastActionData) {
                        EventBus.post(EventMessage(SearchTextUtils, "dine_event_master_order_created"))
                    } else {
                        qrCaptureActivity.resumeScanning()
                    }
                    qrCaptureActivity.hideLoader()
                }
            }
            11 -> {
                val goldFaqFragment = target as GoldFaqFragment
                val buttonData = value as ButtonData?
                if (buttonData != null) {
                    goldFaqFragment.listener?.setHeaderButton(buttonData)
                }
            }
            12 -> {
                val proMembershipRefundFragment = target as ProMembershipRefundFragment
                val refundMembershipBottomContainerData = value as RefundMembershipBottomContainerData?
                proMembershipRefundFragment.disclaimerText.setTextData(ZTextData.create(21, refundMembershipBottomContainerData?.disclaimer, color = R.color.sushi_grey_700))
                // Only the first button in the list is used; when getItemAt yields null the button
                // keeps its previous data and click listener.
                val buttonData = getItemAt(0, refundMembershipBottomContainerData?.buttons)
                buttonData?.let {
                    proMembershipRefundFragment.button?.setButtonData(it, R.dimen.dimen_0)
                    proMembershipRefundFragment.button?.setOnClickListener(NewRestaurantSwitchingClickListener(it, 4, proMembershipRefundFragment))
                }
            }
            // Codes 13, 14, 17, 19, 20 and 21 stand in ObserverRouterUnheldCases.kt (nothing builds
            // ObserverRouter for them).
            15 -> {
                val tabsFragment = target as TabsFragment
                val adapter = tabsFragment.headerAdapter
                // The whole update is wrapped in try, so any exception is sent to CrashReporter
                // instead of escaping the observer; its cause is logged when it has one.
                try {
                    val storiesList = StoriesHelper.findStoryList(adapter)
                    val arrayList = storiesList as? ArrayList<V2ImageTextSnippetDataType17>
                    // Nothing changes unless the watched_stories_catch preference holds a
                    // non-empty string; its content is only checked for emptiness, never parsed
                    // here.
                    val watchedStoryIds = SharedPrefs.getString("watched_stories_catch", "")
                    if (watchedStoryIds.isNotEmpty()) {
                        // An empty storyIds collection becomes null, so no snippet is marked, yet
                        // the list is still written back at the end.
                        val clickedStoryIds = if (StoriesHelper.storyIds.size > 0) StoriesHelper.storyIds else null
                        clickedStoryIds?.forEach { storyId: String ->
                            if (arrayList != null) {
                                // For each clicked id only the first snippet with that id is
                                // marked CLICKED, and an id of "0" never matches.
                                arrayList.find { snippetData ->
                                    (snippetData.id == storyId) && (storyId != "0")
                                }?.progressiveImageData?.setLoadingState(ProgressiveImageView.Status.CLICKED)
                            }
                        }
                        // The same list object, now changed in place, is handed back to the
                        // adapter; if the found stories list was not an ArrayList, null is passed
                        // instead.
                        StoriesHelper.replaceStoryList(adapter, arrayList as ArrayList<UniversalRvData>?)
                    }
                } catch (e: Exception) {
                    CrashReporter.logException(e.cause ?: e)
                }
            }
            16 -> {
                val showcaseActivity = target as ShowcaseActivity
                val aeroBarData = value as AeroBarData?
                if (aeroBarData != null) {
                    val cartSummary = InstantCartManagerImpl.getCartSummary()
                    val aeroBarData2 = AeroBarData(9)
                    aeroBarData2.setTitleTextData(TextData(InstantCartManagerImpl.restaurantName, ColorData("black", "500"), TextSizeData("semibold", "300")))
                    aeroBarData2.setSubtitleTextData(TextData(ResourceHelper.getString(R.string.view_full_menu), ColorData("red", "500"), TextSizeData("medium", "100"), null, IconData("e875")))
                    aeroBarData2.setCompoundBtnActionSubtitleData(TextData(cartSummary, ColorData("white", "500")))
                    aeroBarData2.setCompoundBtnActionTitleData(TextData(ResourceHelper.getString(R.string.view_cart), ColorData("white", "500"), null, null, IconData("e875")))
                    aeroBarData2.setShowLeftIconAction(false)
                    aeroBarData2.setShowRightIconAction(false)
                    aeroBarData2.setImageUrl(InstantCartManagerImpl.restaurantImage)
                    aeroBarData2.setId("SAVED_INSTANT_CART")
                    aeroBarData2.setPersistantState(false)
                    aeroBarData2.setDeeplink(OrderSDK.getMenuDeeplink(false, InstantCartManagerImpl.restaurantId, SavedCartIdentifier.INSTANT_CART, "showcase", null))
                    aeroBarData2.setCompoundDeeplink(OrderSDK.getCartDeeplink(InstantCartManagerImpl.restaurantId, "showcase"))
                    aeroBarData2.setAeroBarClickListener(showcaseActivity.aeroBarClickListener)
                    val aeroBarItem = showcaseActivity.aeroBarItem
                    if (aeroBarItem != null) {
                        aeroBarItem.onItemSelected(aeroBarData2)
                        return
                    }
                }
                // Reached when the value is null or aeroBarItem is null. This simpler bar is shown
                // only through aeroBarItem?., so when aeroBarItem is null neither bar appears.
                val aeroBarData3 = AeroBarData(9)
                aeroBarData3.setTitleTextData(TextData(InstantCartManagerImpl.restaurantName, ColorData("black", "500"), TextSizeData("extrabold", "500")))
                aeroBarData3.setImageUrl(InstantCartManagerImpl.restaurantImage)
                // This bar's id is the restaurant id as text, whereas the cart bar above uses the
                // fixed id SAVED_INSTANT_CART.
                aeroBarData3.setId(InstantCartManagerImpl.restaurantId.toString())
                aeroBarData3.setShowLeftIconAction(false)
                aeroBarData3.setShowRightIconAction(false)
                aeroBarData3.setRightActionTextData(TextData(ResourceHelper.getString(R.string.view_full_menu), ColorData("red", "500"), TextSizeData("bold", "300"), null, IconData("e875")))
                aeroBarData3.setRightActionTackbackText(ResourceHelper.getString(R.string.view_full_menu))
                aeroBarData3.setAeroBarClickListener(AeroBarDeeplinkCallback())
                aeroBarData3.setPersistantState(false)
                aeroBarData3.setDeeplink(OrderSDK.getMenuDeeplink(false, InstantCartManagerImpl.restaurantId, SavedCartIdentifier.INSTANT_CART, "showcase", null))
                aeroBarData3.setAeroBarClickListener(showcaseActivity.aeroBarClickListener)
                showcaseActivity.aeroBarItem?.onItemSelected(aeroBarData3)
            }
            18 -> {
                val genericListingFragment = target as GenericListingFragment
                // Null header data is passed through unchanged, so showHeader receives it as well.
                val headerData = value as HeaderData?
                genericListingFragment.showHeader(headerData)
            }
            22 -> {
                val postOrderPaymentActivity = target as PostOrderPaymentActivity
                // The handler is created once and reused. Handler() binds to the calling thread's
                // looper, which for a LiveData observer is the main thread.
                if (postOrderPaymentActivity.handler == null) {
                    postOrderPaymentActivity.handler = Handler()
                }
                // Every emission schedules one more run 1000 ms later, and earlier posts are not
                // removed, so two quick emissions run it twice.
                postOrderPaymentActivity.handler?.postDelayed(com.google.firebase.firestore.local.n(postOrderPaymentActivity, 13), 1000L)
            }
            23 -> {
                val instructionsBottomSheet = target as InstructionsBottomSheet
                // A null emission counts as the keyboard being hidden.
                instructionsBottomSheet.isKeyboardVisible = value as Boolean? ?: false
            }
            24 -> {
                val dineHistoryOrderFragment = target as DineHistoryOrderFragment
                val actionItemData = value as ActionItemData
                // The action runs only while the fragment is attached and its activity is alive,
                // and it is dropped when orderingHost is null.
                if (dineHistoryOrderFragment.isAdded) {
                    val fragmentActivity = dineHistoryOrderFragment.activity
                    if (fragmentActivity != null && !fragmentActivity.isFinishing && !fragmentActivity.isDestroyed) {
                        OrderSDK.getInstance().orderingHost?.handleItemAction(fragmentActivity, actionItemData, null)
                    }
                }
            }
            25 -> {
                // Each block below is gated by its own flag on the page model and runs in order:
                // overlay, page colour, header, top container, list, bottom button. The refresh
                // loader is the exception: its visibility is set on every emission.
                val dinePaymentStatusFragment = target as DinePaymentStatusFragment
                val dinePaymentStatusPageModel = value as DinePaymentStatusPageModel
                if (dinePaymentStatusPageModel.updateOverlay) {
                    dinePaymentStatusFragment.overlay.setItem(dinePaymentStatusPageModel.nitroOverlayData)
                    // A non-zero overlay type sets isFirstLayout, so the next non-empty list set
                    // further down plays the layout animation once.
                    if (dinePaymentStatusPageModel.nitroOverlayData.overlayType != 0) {
                        dinePaymentStatusFragment.isFirstLayout = true
                    }
                }
                if (dinePaymentStatusPageModel.showRefreshLoader) {
                    // The loader's background copies the page colour only when the page background
                    // is a ColorDrawable, and its spinner is tinted with the contrast of that
                    // colour; otherwise both keep their old colours.
                    val background = dinePaymentStatusFragment.pageContainer.background
                    val colorDrawable = background as? ColorDrawable
                    if (colorDrawable != null) {
                        val color = colorDrawable.color
                        dinePaymentStatusFragment.refreshLoaderBgView.setBackgroundColor(color)
                        dinePaymentStatusFragment.refreshLoader.indeterminateDrawable?.setColorFilter(ViewUtils.getContrastColor(color), PorterDuff.Mode.SRC_IN)
                    }
                    dinePaymentStatusFragment.refreshLoaderView.visibility = View.VISIBLE
                } else {
                    dinePaymentStatusFragment.refreshLoaderView.visibility = View.GONE
                }
                if (dinePaymentStatusPageModel.updatePageColor) {
                    val pageBgColor = dinePaymentStatusPageModel.pageBgColor
                    if (pageBgColor != null) {
                        // A null page colour removes the background entirely. Otherwise the status
                        // bar is recoloured as well, but only while the fragment is attached and
                        // its activity is alive.
                        dinePaymentStatusFragment.pageContainer.setBackgroundColor(pageBgColor.getColor(dinePaymentStatusFragment.pageContainer.context))
                        if (dinePaymentStatusFragment.isAdded) {
                            val fragmentActivity3 = dinePaymentStatusFragment.activity
                            if (fragmentActivity3 != null && !fragmentActivity3.isFinishing && !fragmentActivity3.isDestroyed) {
                                val statusBarConfig = StatusBarConfig(true, StatusBarConfig.StatusBarColorType.DARK, pageBgColor.getColor(fragmentActivity3))
                                val listener = dinePaymentStatusFragment.get(StatusBarListener::class.java)
                                listener?.setStatusBarConfig(statusBarConfig)
                            }
                        }
                    } else {
                        dinePaymentStatusFragment.pageContainer.background = null
                    }
                }
                if (dinePaymentStatusPageModel.updatePageHeader) {
                    val dinePaymentPageHeaderData = dinePaymentStatusPageModel.pageHeaderData
                    if (dinePaymentPageHeaderData != null) {
                        val zIconFontTextView = dinePaymentStatusFragment.crossButton
                        // With header data the close icon turns white and the title shows either
                        // the selected active order or the plain header title. Without header data
                        // the icon turns black, and the title, icon and active-orders list are
                        // hidden.
                        zIconFontTextView.setTextColor(zIconFontTextView.context.resources.getColor(R.color.sushi_white))
                        val activeOrdersDatum = dinePaymentPageHeaderData.activeOrdersData
                        if (activeOrdersDatum != null) {
                            val size = activeOrdersDatum.orders?.size ?: 0
                            // The header icon shows only when there are at least two orders; a
                            // single order or a null list hides it.
                            dinePaymentStatusFragment.pageHeaderIcon.visibility = if (size > 1) View.VISIBLE else View.GONE
                            val item = activeOrdersDatum.orders?.let {
                                getItemAt(activeOrdersDatum.selectedIndex, it)
                            }
                            dinePaymentStatusFragment.pageHeaderTitle.setTextData(item?.title)
                            if (dinePaymentPageHeaderData.showTooltip) {
                                val tooltipMessage = dinePaymentPageHeaderData.tooltipText
                                // The tooltip is posted to the title view to run 200 ms later, and
                                // only for the active-orders header.
                                dinePaymentStatusFragment.pageHeaderTitle.postDelayed(androidx.asynclayoutinflater.view.b(dinePaymentStatusFragment, 22, tooltipMessage), 200L)
                            }
                        } else {
                            dinePaymentStatusFragment.pageHeaderTitle.setTextData(dinePaymentPageHeaderData.title)
                            dinePaymentStatusFragment.pageHeaderIcon.visibility = View.GONE
                        }
                        dinePaymentStatusFragment.pageTitleContainer.setOnClickListener(SwitchingClickListener(dinePaymentStatusFragment, 12))
                    } else {
                        val zIconFontTextView2 = dinePaymentStatusFragment.crossButton
                        zIconFontTextView2.setTextColor(zIconFontTextView2.context.resources.getColor(R.color.sushi_black))
                        dinePaymentStatusFragment.pageHeaderTitle.visibility = View.GONE
                        dinePaymentStatusFragment.pageHeaderIcon.visibility = View.GONE
                        dinePaymentStatusFragment.activeOrdersRv.visibility = View.GONE
                    }
                }
                if (dinePaymentStatusPageModel.updateTopContainerData) {
                    val topContainerData = dinePaymentStatusPageModel.topContainerData
                    if (topContainerData != null) {
                        dinePaymentStatusFragment.topContainer.visibility = View.VISIBLE
                        dinePaymentStatusFragment.topContainerTitle.setTextData(topContainerData.title)
                        dinePaymentStatusFragment.topContainerSubtitle.setTextData(topContainerData.subtitle)
                        dinePaymentStatusFragment.topContainerSubtitle1.setTextData(topContainerData.subtitle1)
                        dinePaymentStatusFragment.topContainerSubtitle2.setTextData(topContainerData.subtitle2)
                        dinePaymentStatusFragment.topContainerSubtitle3.setTextData(topContainerData.subtitle3)
                        // The animation takes 30% of the screen width in both dimensions
                        val lottieSize = ViewUtils.getScreenWidth() * 30 / 100
                        // For a 1080 px wide screen the size is 1080 * 30 / 100 = 324 px; integer
                        // division drops any fraction.
                        val layoutParams = dinePaymentStatusFragment.topContainerLottieView.layoutParams
                        layoutParams.width = lottieSize
                        layoutParams.height = lottieSize
                        dinePaymentStatusFragment.topContainerLottieView.layoutParams = layoutParams
                        val animationData = topContainerData.image?.animationData
                        val url = animationData?.url
                        val imageName = animationData?.imageName
                        // The animation counts as unchanged when the new url is non-empty and
                        // matches the one shown, or the new image name is non-empty and matches.
                        // For example, url "x.json" twice skips the reload, while null url and
                        // name on both sides still reload.
                        val equal = !url.isNullOrEmpty() && dinePaymentStatusFragment.animationData?.url == url
                        val equal2 = !imageName.isNullOrEmpty() && dinePaymentStatusFragment.animationData?.imageName == imageName
                        // Only reload the animation when it differs from the one already shown
                        if (!equal && !equal2) {
                            // The new animation data is stored before loading, so the next
                            // emission compares against it; null data hides the view and stops the
                            // current animation.
                            dinePaymentStatusFragment.animationData = animationData
                            if (animationData != null) {
                                val lottieAnimationView = dinePaymentStatusFragment.topContainerLottieView
                                dinePaymentStatusFragment.stopTopLottieAnimation()
                                val repeat = animationData.repeat
                                // When repeat is null or true, repeatCount is used, or -1 if it is
                                // absent, which Lottie treats as infinite. When repeat is false,
                                // the count is 0, so the animation plays once.
                                lottieAnimationView.setRepeatCount(if (repeat != false) (animationData.repeatCount ?: -1) else 0)
                                lottieAnimationView.setRepeatMode(1)
                                val animationImageName = animationData.imageName
                                val animationUrl = animationData.url
                                if (animationImageName != null) {
                                    // A bundled image name takes precedence over a url when both
                                    // are set.
                                    lottieAnimationView.setAnimation(animationImageName)
                                } else if (animationUrl != null) {
                                    lottieAnimationView.setAnimationFromUrl(animationUrl)
                                }
                                // Unless animate is false, playback starts through
                                // DinePaymentStatusActionRunnable after 400 ms; when it is false
                                // the view jumps to progress 1.0 without playing.
                                if (animationData.animate != false) {
                                    lottieAnimationView.postDelayed(DinePaymentStatusActionRunnable(dinePaymentStatusFragment, 0), 400L)
                                } else {
                                    lottieAnimationView.setProgress(1.0f)
                                }
                                lottieAnimationView.setVisibility(View.VISIBLE)
                            } else {
                                dinePaymentStatusFragment.topContainerLottieView.visibility = View.GONE
                                dinePaymentStatusFragment.stopTopLottieAnimation()
                            }
                        }
                    } else {
                        dinePaymentStatusFragment.topContainer.visibility = View.GONE
                        val recyclerView = dinePaymentStatusFragment.rv
                        // Without a top container the list's top padding becomes zeroDimenPx while
                        // the other sides keep theirs.
                        recyclerView.setPadding(recyclerView.paddingLeft, dinePaymentStatusFragment.zeroDimenPx, recyclerView.paddingRight, recyclerView.paddingBottom)
                    }
                }
                if (dinePaymentStatusPageModel.updateRvItems) {
                    val universalAdapter5 = dinePaymentStatusFragment.adapter
                    // An empty list clears the adapter. Otherwise the items are set, and the
                    // layout animation plays only if isFirstLayout is set, after which the flag is
                    // cleared.
                    if (dinePaymentStatusPageModel.rvItems.isEmpty()) {
                        universalAdapter5.clearItems()
                    } else {
                        universalAdapter5.setItems(dinePaymentStatusPageModel.rvItems)
                        if (dinePaymentStatusFragment.isFirstLayout) {
                            dinePaymentStatusFragment.rv.scheduleLayoutAnimation()
                            dinePaymentStatusFragment.isFirstLayout = false
                        }
                    }
                }
                if (dinePaymentStatusPageModel.updateBottomButton) {
                    val buttonData3 = dinePaymentStatusPageModel.bottomButtonData
                    // A null bottom button hides the view; non-null data rebinds it and sends its
                    // clicks through ClickDispatcher.
                    if (buttonData3 != null) {
                        dinePaymentStatusFragment.bottomButton.setButtonData(buttonData3, R.dimen.dimen_0)
                        dinePaymentStatusFragment.bottomButton.setOnClickListener(ClickDispatcher(dinePaymentStatusFragment, buttonData3, 22))
                    } else {
                        dinePaymentStatusFragment.bottomButton.visibility = View.GONE
                    }
                }
            }
            26 -> {
                val dineTableReviewViewModelImpl = target as DineTableReviewViewModelImpl
                // Only an event whose data is the dine_event_payment_success string triggers
                // onPaymentSuccess; any other event data is ignored.
                if ((value as EventMessage).data as? String == "dine_event_payment_success") {
                    dineTableReviewViewModelImpl.onPaymentSuccess.invoke()
                }
            }
            27 -> {
                val dineTableReviewFragment = target as DineTableReviewFragment
                val zDineBottomSheetData = value as ZDineBottomSheetData
                if (dineTableReviewFragment.isAdded) {
                    val fragmentActivity32 = dineTableReviewFragment.activity
                    // Runs only while the fragment is attached and its activity is alive. A sheet
                    // already shown under the DineBottomSheet tag has its listener cleared and is
                    // dismissed. A fresh sheet is then shown under the same tag.
                    if (fragmentActivity32 != null && !fragmentActivity32.isFinishing && !fragmentActivity32.isDestroyed) {
                        val fragment = fragmentActivity32.supportFragmentManager.findFragmentByTag("DineBottomSheet")
                        val dineBottomSheet = fragment as? DineBottomSheet
                        if (dineBottomSheet != null) {
                            dineBottomSheet.listener = null
                            dineBottomSheet.dismiss()
                        }
                        DineBottomSheet(
                            zDineBottomSheetData,
                            TableReviewBottomSheetListener(dineTableReviewFragment)
                        ).show(fragmentActivity32.supportFragmentManager, "DineBottomSheet")
                    }
                }
            }
            28 -> {
                val baseFeedPostFragment = target as BaseFeedPostFragment<*>
                val nextPageActionSheetData = value as NextPageActionSheetData
                // The sheet is shown in the child fragment manager, so it belongs to this
                // fragment. Its model travels in the arguments bundle under model_data, and each
                // emission shows a new sheet without looking for an earlier one.
                val childFragmentManager = baseFeedPostFragment.childFragmentManager
                val actionsBottomSheet = ActionsBottomSheet()
                val bundle = Bundle()
                bundle.putSerializable("model_data", nextPageActionSheetData)
                actionsBottomSheet.arguments = bundle
                actionsBottomSheet.show(childFragmentManager, "ActionsBottomSheet")
            }
            else -> {
                // The fallback branch expects an EventMessage whose data is a PostCommentPayload,
                // and other data is ignored. postValue queues the update for the main thread, so
                // the view model's observers see it after this call returns rather than during it.
                val baseFeedViewModel = target as BaseFeedViewModel
                val postCommentPayload = (value as EventMessage).data as? PostCommentPayload
                if (postCommentPayload != null) {
                    baseFeedViewModel.mutableActions.postValue(postCommentPayload)
                }
            }
        }
    }
}
